package com.melvilio.elzajeeldz.model.health.add

/**
 * Holds an image and one label per language code, plus generation, price and codeRef. Every field
 * except codeRef is a non-null String, so a missing translation has to be passed as an empty
 * string.
 */
class HealthServicesListAdd(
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

    val generation: String,
    val price: String,
    val codeRef: Double
){
    /**
     * The no-argument form passes 35 empty strings and then 0.0 for codeRef. A wrong number of
     * strings will not compile.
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
        "",
        "",
        "", 0.0)
}
