package com.melvilio.elzajeeldz.model.kitchen

/**
 * Chef entry in the Kitchen category.
 *
 * @property name          Chef's display name
 * @property job           Job / role description
 * @property sector        Sector within the kitchen category
 * @property ratingBarVar  Numeric rating
 * @property latitudeVar   Latitude
 * @property longitudeVar  Longitude
 */
class KitchenChefList(
    val ar: String = "", val en: String = "", val es: String = "", val fa: String = "",
    val fr: String = "", val hi: String = "", val de: String = "", val ps: String = "",
    val pt: String = "", val tr: String = "", val zh: String = "", val bn: String = "",
    val ru: String = "", val ja: String = "", val pa: String = "", val ms: String = "",
    val jv: String = "", val vi: String = "", val it: String = "", val ur: String = "",
    val ind: String = "", val pl: String = "", val sq: String = "", val el: String = "",
    val uk: String = "", val am: String = "", val sw: String = "", val ko: String = "",
    val te: String = "", val mr: String = "", val ta: String = "",
    val name: String = "",
    val currentSellerId: String = "",
    val profileImage: String = "",
    val date: String = "",
    val job: String = "",
    val sector: String = "",
    val ratingBarVar: Double = 0.0,
    val city: String = "",
    val state: String = "",
    val country: String = "",
    val phone: String = "",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0,
    val th: String = ""
)
