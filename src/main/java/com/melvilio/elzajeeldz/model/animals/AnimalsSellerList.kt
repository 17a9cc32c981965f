/*
 * Holds one animal sale listing: an image, text fields named by language code, date, flag, a price
 * kept as text, and age, eye, color, second color and sex stored as integers. Every property is
 * read-only and set once at construction.
 */
package com.melvilio.elzajeeldz.model.animals

class AnimalsSellerList(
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
    val date: String,
    val flag: String,
    val age: Int,
    val eye: Int,
    val color: Int,
    val colorSecond: Int,
    val price: String,
    val sex: Int,
    val te : String,
    val mr : String,
    val ta : String,
    val th : String

){
    /**
     * Fills each String with "" and each Int with 0. Its arguments are positional, so they must
     * follow the primary order, where te, mr, ta and th come after sex.
     */
    constructor() : this("", "", "", "", "","",
        "", "", "", "","",
        "", "", "", "","",
        "", "", "", "","",
        "", "", "", "","",
        "", "", "", "", "",
        0, 0, 0, 0, "", 0,
        "", "", "", ""
    )
}
