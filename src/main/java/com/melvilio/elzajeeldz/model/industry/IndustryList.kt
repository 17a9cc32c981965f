package com.melvilio.elzajeeldz.model.industry

/**
 * The merchant fields, date and ratingBarVar sit between ko and te. Positional calls must follow
 * this declared order rather than keeping all the languages together.
 */
class IndustryList(
    val image: String,
    val ar: String, //Arabic
    val en: String, //English
    val es: String, //Spanish
    val fa: String, //Persian
    val fr: String, //French
    val hi: String, //Hindi
    val de: String, //German
    val ps: String, //Pashtu
    val pt: String, //Portuguese
    val tr: String, //Turkish
    val zh: String, //Chinese
    val bn: String, //Bengali
    val ru: String, //Russian
    val ja: String, //Japanese
    val pa: String, //Punjabi
    val ms: String, //Malay
    val jv: String, //Javanese
    val vi: String, //Vietnamese
    val it: String, //Italian
    val ur: String, //Urdu
    val ind: String, //Indonesian

    val pl: String, //Polish
    val sq: String, //Albanian
    val el: String, //Greek
    val uk: String, //Ukrainian
    val am: String, //Amharic
    val sw: String, //Swahili
    val ko: String, //Korean
    val merchant: String,
    val merchant_uid: String,
    val date: String,
    val ratingBarVar: Double,
    val te: String, //Telugu
    val mr: String, //Marathi
    val ta: String, //Tamil
    val th: String, //Thai
){
    /**
     * The 0.0 must stay the 33rd argument so that it lands on ratingBarVar. Shifting it onto a
     * String slot fails to compile.
     */
    constructor() : this("" ,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0.0,
            "",
            "",
            "",
            "")
}
