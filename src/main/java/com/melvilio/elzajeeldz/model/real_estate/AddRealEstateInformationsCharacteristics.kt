/*
 * Holds one characteristic entry as read-only strings: an image value, one value per short key
 * such as ar or en, then realtorId and extension, all fixed at construction.
 */
package com.melvilio.elzajeeldz.model.real_estate

// characteristics
class AddRealEstateInformationsCharacteristics(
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
    val realtorId: String,
    val extension: String,
    val te: String,
    val mr: String,
    val ta: String,
    val th : String
) {
    /**
     * Fills all 35 primary parameters by position with empty strings, so adding a property needs
     * one more entry here.
     */
    constructor() : this("", "", "", "", "", "", "","", "", "","", "", "", "","", "", "","", "", "","", "", "", "","", "","", "", "", "","", "", "", "", "") // every field empty
}
