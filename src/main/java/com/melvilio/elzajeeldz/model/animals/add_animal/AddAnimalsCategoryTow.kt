/*
 * Holds one immutable record: an image string, a flag string, many string fields with short code
 * names, three view strings and four integers. Every value defaults to an empty string or zero.
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM. So the object can be built empty, and any field left unset reads as "" or 0.
 */
package com.melvilio.elzajeeldz.model.animals.add_animal

/**
 * This is a plain class, not a data class. So two instances holding the same values are not equal
 * under ==, and no field-wise copy or toString is generated.
 */
class AddAnimalsCategoryTow (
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
        val sexView: String = "",
        val eyeView: String = "",
        val colorView: String = "",
        val sex:Int = 0,
        val eye:Int = 0,
        val color:Int = 0,
        val colorSecond:Int = 0,
        val te: String = "",
        val mr: String = "",
        val ta: String = "",
        val th: String = "",
        val flag: String = "")
