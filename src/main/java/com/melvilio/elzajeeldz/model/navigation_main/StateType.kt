package com.melvilio.elzajeeldz.model.navigation_main

/**
 * Every field defaults to an empty string, so an absent value reads as "" rather than null, and
 * Kotlin on the JVM also generates a no-argument constructor. Equality and copy cover all fields,
 * including image, products and level.
 */
data class StateType(
    val image: String = "",
    val ar: String = "",
    val en: String = "",
    val es: String = "",
    val fa: String = "",
    val fr: String = "",
    val hi: String = "",
    val de: String = "", // German 
    val ps: String = "", // Pashto
    val pt: String = "", //Portuguese
    val tr: String = "", //Turkey or Turkish
    val zh: String = "", //Chinese
    val bn: String = "", //Bengali
    val ru: String = "", //Russian(Russia)
    val ja: String = "", //Japanese
    val pn: String = "", //Panjabi
    val ms: String = "", //Malay
    val jv: String = "", //Javanese
    val vi: String = "", //Vietnamese
    val it: String = "", //Italian
    val ur: String = "", //Urdu
    val pl: String = "", //Polish
    val sq: String = "", //Albanian
    val el: String = "", //Greek
    val uk: String = "", //Ukrainian
    val am: String = "", //Amharic
    val sw: String = "", //Swahili
    val ko: String = "", //Korean
    val ind:String = "",// Indonesian
    val products:String = "",
    val level:String = "",
    val te:String = "", // Telugu
    val mr:String = "", //Marathi
    val ta:String = "", //Tamil
    val th:String = "", //Thai
    val pa:String = "" //Punjabi
)
