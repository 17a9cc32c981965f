/*
 * Holds one immutable record of String, Int and Long values with no behaviour of its own, and
 * every property has a default, so callers set only the fields they need.
 */
package com.melvilio.elzajeeldz.model.animals.add_animal

/**
 * Being a data class, equals and hashCode compare all 41 properties, and copy(sex = 1) returns a
 * new instance that changes only sex while keeping the other 40 values.
 */
data class AddAnimals (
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
    val sex: Int = 0,
    val eye: Int = 0,
    val color: Int = 0,
    val colorSecond: Int = 0,
    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = "",
    val codeRef: Long = 0L
)
