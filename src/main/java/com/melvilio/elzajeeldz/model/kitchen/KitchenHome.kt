package com.melvilio.elzajeeldz.model.kitchen

/**
 * Kitchen home entry with an image, a label per language and a [work] count.
 */
class KitchenHome(
    val image: String = "", val ar: String = "", val en: String = "", val es: String = "",
    val fa: String = "", val fr: String = "", val hi: String = "", val de: String = "",
    val ps: String = "", val pt: String = "", val tr: String = "", val zh: String = "",
    val bn: String = "", val ru: String = "", val ja: String = "", val pa: String = "",
    val ms: String = "", val jv: String = "", val vi: String = "", val it: String = "",
    val ur: String = "", val ind: String = "", val pl: String = "", val sq: String = "",
    val el: String = "", val uk: String = "", val am: String = "", val sw: String = "",
    val ko: String = "", val te: String = "", val mr: String = "", val ta: String = "",
    val th: String = "", val work: Int = 0
)
