/*
 * Holds one construction-materials listing: an image, a text for each of 32 language codes, and
 * the contact and location details of the entry. Every property is read-only and set through the
 * primary constructor, so changing a value means building a new instance.
 */
package com.melvilio.elzajeeldz.model.constructions_materials

class ConstructionMaterialsList (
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
    val profileImage: String,
    val currentConstructionMaterialsId: String,
    val name: String,
    val latitudeVar: Double,
    val longitudeVar: Double,
    val phone: String,
    val job: String,
    val sector: String,
    val city: String,
    val state: String,
) {
    /**
     * Builds a placeholder where every string is empty and both coordinates are 0.0. Arguments are
     * positional, so any new property must be added here at the same position.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0.0, 0.0, "", "", "", "", "")
}
