/*
 * Holds one immutable record: an image string, thirty-two string fields from ar through th, and a
 * date string, all fixed at construction.
 */
package com.melvilio.elzajeeldz.model.navigation_main

/**
 * A plain class, so equality is by identity, not by field values.
 */
class MapsCountryCommodity(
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
    val date: String) {
    /**
     * Passes 34 empty strings, one for each primary parameter, in their order.
     */
    constructor(): this("","","","","","","","","","",
        "","","","","","","","","","",
        "","","","","","","","","","",
        "","","","")
    //Empty constructor

}
