/*
 * Extends the HealthHome key set with merchant, place, contact, rating and coordinate fields; it
 * only stores values and never validates them.
 */
package com.melvilio.elzajeeldz.model.health

/**
 * Positional calls must follow this mixed order (ko comes before merchant, te after ratingBarVar),
 * so named arguments are the safer choice; the 0.0 defaults for rating and coordinates look the
 * same as a real zero.
 */
class HealthList(
    val image: String = "",
    val ar: String = "", val en: String = "", val es: String = "",
    val fa: String = "", val fr: String = "", val hi: String = "",
    val de: String = "", val ps: String = "", val pt: String = "",
    val tr: String = "", val zh: String = "", val bn: String = "",
    val ru: String = "", val ja: String = "", val pa: String = "",
    val ms: String = "", val jv: String = "", val vi: String = "",
    val it: String = "", val ur: String = "", val ind: String = "",
    val pl: String = "", val sq: String = "", val el: String = "",
    val uk: String = "", val am: String = "", val sw: String = "",
    val ko: String = "",
    val merchant: String="",
    val merchant_uid:String = "",
    val date: String = "",
    val ratingBarVar: Double = 0.0,
    val te: String = "", val mr: String = "",
    val ta: String = "",
    val city: String = "",
    val state:String = "",
    val phone:String = "",
    val th: String = "",
    val country: String = "",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0
)
