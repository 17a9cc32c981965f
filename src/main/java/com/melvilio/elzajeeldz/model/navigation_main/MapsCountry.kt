package com.melvilio.elzajeeldz.model.navigation_main

/**
 * Holds one name per language code plus an image; a name not supplied stays an empty string. All
 * parameters default, giving a no-argument constructor, and equality compares every field.
 */
data class MapsCountry (
    val image: String = "",
    val ar: String = "",//Arabic
    val en: String = "",//English
    val es: String = "",//Spanish
    val fa: String = "",//Persian
    val fr: String = "",//French
    val hi: String = "",//Hindi
    val de: String = "",//German
    val ps: String = "",//Pashto
    val pt: String = "",//Portuguese
    val tr: String = "",//Turkish
    val zh: String = "",//Chinese
    val bn: String = "",//Bengali
    val ru: String = "",//Russian
    val ja: String = "",//Japanese
    val pa: String = "",//Punjabi
    val ms: String = "",//Malay
    val jv: String = "",//Javanese
    val vi: String = "",//Vietnamese
    val it: String = "",//Italian
    val ur: String = "",//Urdu
    val ind: String = "",//Indonesian
    val pl: String = "",//Polish
    val sq: String = "",//Shqipe
    val el: String = "",//Greek
    val uk: String = "",//Ukrainian
    val am: String = "",//Amharic
    val sw: String = "",//Swahili
    val ko: String = "",//Korean
    val te: String = "",//Telugu
    val mr: String = "",//Marathi
    val ta: String = "",//Tamil
    val th: String = "",//Thai
) {
}
