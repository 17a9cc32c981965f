/*
 * Holds one read-only mosque record: image and name strings, one string per key from ar to th, a
 * date, uniteVal, two integers and currentMosqueId.
 */
package com.melvilio.elzajeeldz.model.mosque

/**
 * Every property has a default, so MosqueList() needs no arguments; currentMosqueId then holds the
 * text "null", not a Kotlin null. As a plain class, not a data class, equality compares
 * references.
 */
class MosqueList(
    val image: String = "",
    val name: String = "",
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
    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = "",
    val date: String = "",
    val uniteVal: String = "",
    val sortMosqueUnit: Int = 0,
    val unite: Int = 0,
    val currentMosqueId: String = "null"
)
