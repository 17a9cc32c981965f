package com.melvilio.elzajeeldz.model.tourist

/**
 * A tourist place at mapsTourist/{tourist}/touristUid/{uid}. Every property has a default, so
 * Kotlin also generates a no-argument constructor.
 */
data class TouristInformation(
    val image: String = "",
    val tourist: String = "",
    val country: String = "",
    val state: String = "",
    val city: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
