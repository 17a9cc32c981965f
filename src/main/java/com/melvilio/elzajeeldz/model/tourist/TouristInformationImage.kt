package com.melvilio.elzajeeldz.model.tourist

/**
 * One image of a tourist place. An empty image reads as "" and shows the placeholder.
 */
data class TouristInformationImage(
    val image: String = ""
)
