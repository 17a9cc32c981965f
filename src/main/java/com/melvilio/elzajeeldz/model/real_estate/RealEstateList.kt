/*
 * Holds one record as read-only properties: an image string, a run of short-named text fields,
 * merchant, sector, job, phone and location strings, and a latitudeVar/longitudeVar pair. Nothing
 * is computed or checked here, so every value is fixed at construction and read back through
 * getters.
 */
package com.melvilio.elzajeeldz.model.real_estate

/**
 * Every parameter has a default, so Kotlin also emits a no-argument JVM constructor. Omitted
 * strings become empty, and omitted coordinates become 0.0, which can't be told apart from a real
 * zero. As a plain class rather than a data class, two instances with equal fields still compare
 * unequal under equals.
 */
class RealEstateList(

    val image: String = "",
    val ar: String = "",
    val en: String = "",
    val es: String = "",
    val fa: String = "",
    val fr: String = "",
    val hi: String = "",
    val de: String = "",
    val ps: String = "",
    val pt: String = "",
    val tr: String = "",
    val zh: String = "",
    val bn: String = "",
    val ru: String = "",
    val ja: String = "",
    val pa: String = "",
    val ms: String = "",
    val jv: String = "",
    val vi: String = "",
    val it: String = "",
    val ur: String = "",
    val ind: String = "",
    val pl: String = "",
    val sq: String = "",
    val el: String = "",
    val uk: String = "",
    val am: String = "",
    val sw: String = "",
    val ko: String = "",
    val merchant_uid: String = "",
    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = "",
    val merchant: String = "",
    val country: String = "",
    val state: String = "",
    val city: String = "",
    val profileImage: String = "",
    val phone: String = "",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0,
    val sector: String = "",
    val job: String = ""


)
