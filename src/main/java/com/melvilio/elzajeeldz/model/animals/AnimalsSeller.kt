/*
 * Holds fourteen read-only fields, each with a default, so it builds with no arguments; the
 * generated equality and copy cover all of them.
 */
package com.melvilio.elzajeeldz.model.animals

data class AnimalsSeller(
    val merchant: String = "", val merchant_uid: String = "", val image: String = "",
    val date: String = "", val ratingBarVar: Double = 0.0, val job: String = "", val occupation: String = "",
    val sector: String = "", val city: String = "", val country: String = "",
    val state: String = "", val phone: String = "", val latitudeVar: Double = 0.0, val longitudeVar: Double = 0.0
)
