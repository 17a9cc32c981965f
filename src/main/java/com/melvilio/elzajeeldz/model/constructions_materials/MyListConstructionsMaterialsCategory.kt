/*
 * Holds one category entry for construction materials: an image and per-code text fields, plus
 * date, price, length, width and a numeric unit, all read-only and defaulted.
 */
package com.melvilio.elzajeeldz.model.constructions_materials

/**
 * unit is the only Int here and defaults to 0, so a missing unit cannot be told apart from an
 * explicit 0. price, length and width stay strings, so a value such as "2.5" must be parsed before
 * any arithmetic, and "" must be handled as unset. Because every parameter has a default, a
 * no-argument constructor exists. Without the data modifier, two instances holding equal values
 * still compare unequal.
 */
class MyListConstructionsMaterialsCategory(val image: String = "",
                                           val ar: String = "", val en: String = "",
                                           val es: String = "", val fa: String = "",
                                           val fr: String = "", val hi: String = "",
                                           val de: String = "", val ps: String = "",
                                           val pt: String = "", val tr: String = "",
                                           val zh: String = "", val bn: String = "",
                                           val ru: String = "", val ja: String = "",
                                           val pa: String = "", val ms: String = "",
                                           val jv: String = "", val vi: String = "",
                                           val it: String = "", val ur: String = "",
                                           val ind: String = "",
                                           val pl: String = "", val sq: String = "",
                                           val el: String = "", val uk: String = "",
                                           val am: String = "", val sw: String = "",
                                           val ko: String = "",
                                           val te: String = "", val mr: String = "",
                                           val ta: String = "", val date: String = "",
                                           val th: String = "",
                                           val unit: Int = 0,
                                           val price: String = "",
                                           val length: String = "",
                                           val width: String = "")
