/*
 * Holds one immutable record of text fields plus two coordinates; every value defaults to an empty
 * string or 0.0, so callers can build an instance by naming only the fields they have.
 */
package com.melvilio.elzajeeldz.model.marketplace

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor on the JVM. Since this is not a data class, equals, hashCode and toString are not
 * derived from the fields, so two instances with equal values still compare unequal.
 */
class MarketplaceList (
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
    val nameStore: String = "",
    val date: String = "",
    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = "",
    val state: String = "",
    val city: String = "",
    val country: String = "",
    val phone: String = "",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0,
    val name: String = "",
    val sector: String = "",
    val job: String = ""
) {
}
