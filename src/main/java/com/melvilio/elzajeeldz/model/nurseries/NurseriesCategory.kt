/*
 * Immutable record holding an image, origin, nameScientific, flag, numeric codeRef and one String
 * per short code such as ar or en.
 */
package com.melvilio.elzajeeldz.model.nurseries

class NurseriesCategory(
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
    val origin: String,
    val nameScientific: String,
    val flag:String,
    val te: String,
    val mr: String,
    val ta: String,
    val th: String,
    val codeRef: Double) {
    /**
     * Sets every String to empty and codeRef to 0.0; arguments are positional, so a changed
     * primary parameter list needs matching edits here.
     */
    @Suppress("unused")
    constructor() : this("", "","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",0.0)
}
