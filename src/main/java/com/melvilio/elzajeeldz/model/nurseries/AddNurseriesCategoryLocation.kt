/*
 * Holds one read-only record: an image string, a name for each language code, origin, scientific
 * name, flag, location text and a numeric codeRef. Because it is a plain class and not a data
 * class, instances compare by reference.
 */
package com.melvilio.elzajeeldz.model.nurseries

class AddNurseriesCategoryLocation(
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
    val flag: String,
    val te: String,
    val mr: String,
    val ta: String,
    val th: String,
    val location: String,
    val codeRef: Double
) {
    /**
     * Passes 37 empty strings and then 0.0 in declaration order. A new field needs its default
     * added here at the same position.
     */
    constructor() : this("","","","","","","","","","",
        "","","","","","","","","","",
    "","","","","","","","","","",
    "","","","","","","",0.0
        ) {}
}
