/*
 * Describes a restaurant's kitchen with the same image and per-language texts as a kitchen entry.
 * It adds an Int work value, a profile image, a rating, name and address text, job, sector, phone,
 * and latitude and longitude as doubles.
 */
package com.melvilio.elzajeeldz.model.kitchen

/**
 * The no-argument constructor fills parameters by position. Adding or reordering a parameter here
 * means editing that list too. It yields empty strings, work 0, rating 0.0 and coordinates 0.0,
 * 0.0.
 */
class KitchenRestaurantList(
    val image: String,
    val ar: String,
    val en: String,
    val es: String,
    val fa: String,
    val fr: String,
    val hi: String,
    val de: String,
    val ps: String,
    val pt: String,
    val tr: String,
    val zh: String,
    val bn: String,
    val ru: String,
    val ja: String,
    val pa: String,
    val ms: String,
    val jv: String,
    val vi: String,
    val it: String,
    val ur: String,
    val ind: String,
    val pl: String,
    val sq: String,
    val el: String,
    val uk: String,
    val am: String,
    val sw: String,
    val ko: String,
    val te: String,
    val mr: String,
    val ta: String,
    val th: String,
    val work: Int,
    val imageProfile: String,
    val ratingBar: Double,
    val name: String,
    val city: String,
    val state: String,
    val country: String,
    val job: String,
    val sector: String,
    val phone: String,
    val latitudeVar: Double,
    val longitudeVar: Double
) {
    // Empty instance, e.g. for deserialization
    constructor() : this("", "", "", "", "", "", "",
        "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "",
        0, "", 0.0, "",
        "", "", "", "", "", "",
        0.0, 0.0)
}
