package com.melvilio.elzajeeldz.model.industry

/**
 * Has the same image and 32 language fields as IndustryOption, with no merchant or rating data.
 * All fields are non-null, so a missing label is an empty string.
 */
class Industry(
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
    val te: String, //Telugu
    val mr: String, //Marathi
    val ta: String, //Tamil
    val th: String, //Thai
){
    /**
     * Passes 33 empty strings, one per parameter. Adding a language means adding one here too, or
     * the call stops compiling.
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
        "")
}
