package com.melvilio.elzajeeldz.model.industry

/**
 * Holds an image and 32 language labels, all non-null Strings. Callers that pass arguments by
 * position must keep the declared order.
 */
class IndustryOption(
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
     * Passes 33 empty strings, which gives an instance with every label blank.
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
