/*
 * Holds one merchant's commodity listing in a city, with seller, price, quantity, rating, contact
 * and map coordinates, each defaulting to an empty string or zero.
 */
package com.melvilio.elzajeeldz.model.navigation_main

/**
 * Not a data class, so instances compare by reference and get no copy method; the defaults on
 * every parameter also give it a no-argument constructor.
 */
class MapsCityCommodityList (
    val merchant: String = "",
    val merchant_uid: String = "",
    val image: String = "",
    val date: String = "",
    val ratingBarVar: Double = 0.0,
    val price: String = "",
    val dateOfProduction: String = "",
    val quantity: String = "",
    val sortUnit: Int = 0,
    val unite: Int = 0,
    val statusVar: Int = 0,
    val city: String = "",
    val state: String = "",
    val country: String = "",
    val phone: String = "",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0,
    val job: String = ""
) {
}
