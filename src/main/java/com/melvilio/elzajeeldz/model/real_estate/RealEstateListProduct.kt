/*
 * Holds one record as read-only properties: an image string, the same short-named text fields as
 * RealEstateList, and name, date, price, cityEn, stateEn, countryEn, realEstate and realEstateType
 * strings, plus a coordinate pair. No logic lives here, and callers read the fields directly.
 */
package com.melvilio.elzajeeldz.model.real_estate

/**
 * price and date are plain Strings, so nothing checks their number or date format, and an absent
 * value is just empty. Because every parameter has a default, a no-argument JVM constructor exists
 * and missing coordinates become 0.0. Equality is by reference, since this isn't a data class.
 */
class RealEstateListProduct(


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


    val name: String = "",


    val date: String = "",


    val price: String = "",

    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = "",

    val cityEn: String = "",

    val stateEn: String = "",


    val countryEn: String = "",
    val realEstate: String = "",

    val realEstateType: String = "",


    val latitudeVar: Double = 0.0,

    val longitudeVar: Double = 0.0


)
