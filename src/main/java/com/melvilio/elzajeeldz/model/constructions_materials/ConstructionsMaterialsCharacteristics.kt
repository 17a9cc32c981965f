/*
 * Describes a construction-material characteristic with an image, a label per language code, and
 * reference and dimension values kept partly as numbers and partly as strings.
 */
package com.melvilio.elzajeeldz.model.constructions_materials

class ConstructionsMaterialsCharacteristics (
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
    val codeRef: Long,
    val codeRefVal: Int,
    val refDimension: Int,
    val unityDimensionsType: String,
    val width: String,
    val length: String
) {
    /**
     * Yields an empty instance: the 33 leading strings are empty, codeRef, codeRefVal and
     * refDimension are zero, and the unit type, width and length are empty.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", 0L, 0, 0, "", "", "")
}
