/*
 * Holds one record of read-only strings, with no behaviour of its own: an image value, a flag
 * value and text values under short code names.
 */
package com.melvilio.elzajeeldz.model.animals.add_animal

/**
 * Every parameter defaults to an empty string, so Kotlin also emits a no-argument JVM constructor.
 * As a plain class, two instances with equal fields still compare unequal.
 */
class AddAnimalsTypes(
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
    val flag: String = "",
    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = ""
)
