package com.melvilio.elzajeeldz.model.navigation_main

/**
 * Represents a city commodity with a text for each language.
 *
 * This class holds an image, a date and one text per language code.
 * @property image - the image.
 * @property ar - the text in Arabic.
 * @property en - the text in English.
 * @property es - the text in Spanish.
 * @property fa - the text in Persian.
 * @property fr - the text in French.
 * @property hi - the text in Hindi.
 * @property date - the date.
 */
class MapsCityCommodity(

    val image: String = "",

    val ar: String = "",

    val en: String = "",

    val es: String = "",

    val fa: String = "",

    val fr: String = "",

    val hi: String = "",

    val de: String = "",

    val ps: String = "",

    val pt: String = "",

    val tr: String = "",

    val zh: String = "",

    val bn: String = "",

    val ru: String = "",

    val ja: String = "",

    val pa: String = "",

    val ms: String = "",

    val jv: String = "",

    val vi: String = "",

    val it: String = "",

    val ur: String = "",

    val pl: String = "",

    val sq: String = "",

    val el: String = "",

    val uk: String = "",

    val am: String = "",

    val sw: String = "",

    val ko: String = "",

    val date: String = "",

    val ind: String = "",

    val te: String = "",

    val mr: String = "",

    val ta: String = "",

    val th: String = ""

)
