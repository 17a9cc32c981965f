/*
 * Holds one immutable record of 35 strings: an image, twenty-eight fields ar through ko, products,
 * date, then te, mr, ta and th. The parameter order differs from MapsCountryCommodity, where date
 * comes last, so positional calls must follow this class's own order. The parameterless
 * constructor fills every field with an empty string.
 */
package com.melvilio.elzajeeldz.model.navigation_main

/**
 * Plain class: there is no generated equals, hashCode or copy, so two instances with equal fields
 * are still unequal.
 */
class MapsProductTypeCity(val image: String,
                          val ar: String,
                          val en: String,
                          val es: String,
                          val fa: String,
                          val fr: String,
                          val hi: String,
                          val de: String,
                          val ps: String,
                          val pt: String,
                          val tr: String,
                          val zh: String,
                          val bn: String,
                          val ru: String,
                          val ja: String,
                          val pa: String,
                          val ms: String,
                          val jv: String,
                          val vi: String,
                          val it: String,
                          val ur: String,
                          val ind: String,
                          val pl: String,
                          val sq: String,
                          val el: String,
                          val uk: String,
                          val am: String,
                          val sw: String,
                          val ko: String,
                          val products: String,
                          val date: String
                          , val te: String,
                          val mr: String,
                          val ta: String,
                          val th: String) {
    /**
     * Passes 35 empty strings; the count must match the primary parameters.
     */
    constructor(): this("","","","","","","","","","",
        "","","","","","","","","","",
        "","","","","","","","","","",
        "","","","","")
}
