/*
 * Holds one advertising entry: an image string, a text for each language code, an Int sort value
 * and a Double reference, all read-only once built.
 */
package com.melvilio.elzajeeldz.model.associations.add

class AssociationsAdvertising (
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
    val sortMosqueUnit: Int,
    val codeRef: Double
)   {
    /**
     * Fills all 33 strings (image, then 32 language fields) with empty text and the numbers with 0
     * and 0.0, so an instance can be built with no arguments.
     */
    constructor() : this("","","","","","",
        "","","","","",
        "","","","","", "","",
        "","","","","", "","",
        "","","","","", "","",
        "", 0, 0.0)
}
