/*
 * Holds one kitchen entry with an image string, one text per language-code field and a rating. The
 * no-argument constructor sets every string to empty and the rating to 0.0.
 */
package com.melvilio.elzajeeldz.model.kitchen

/**
 * All fields are read-only vals, so an instance is fixed once built. The secondary constructor
 * passes its 33 empty strings and 0.0 by position, so it must match this parameter order.
 */
class KitchenList(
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
    val ratingBar: Double,
) {
    // Empty instance, e.g. for deserialization
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "",
        "", "", 0.0)
}
