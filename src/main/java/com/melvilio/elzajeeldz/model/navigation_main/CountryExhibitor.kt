/*
 * Holds one merchant record with place, coordinates, rating and phone, each defaulting to empty or
 * zero.
 */
package com.melvilio.elzajeeldz.model.navigation_main

/**
 * As a data class, its equals and copy cover all thirteen properties.
 */
data class CountryExhibitor(
    val merchant: String = "", val merchant_uid: String = "", val image: String = "",
    val date: String = "", val ratingBarVar: Double = 0.0, val sector: String = "",
    val job: String = "", val country: String = "", val state: String = "", val city: String = "",
    val latitudeVar: Double = 0.0, val longitudeVar: Double = 0.0, val phone: String = ""
)
