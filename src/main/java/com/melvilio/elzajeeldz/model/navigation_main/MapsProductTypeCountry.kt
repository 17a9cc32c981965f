/*
 * Holds one immutable record with the same 35 string fields, in the same order, as
 * MapsProductTypeCity: image, ar through ko, products, date, then te, mr, ta and th. Because every
 * parameter is a String, swapping two positional arguments still compiles, so callers must match
 * this order. The parameterless constructor leaves every field empty.
 */
package com.melvilio.elzajeeldz.model.navigation_main

/**
 * Shares no supertype with MapsProductTypeCity, so one cannot stand in for the other despite
 * identical fields.
 */
class MapsProductTypeCountry(val image: String,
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
                             val mr: String, val ta: String, val th: String) {
    // Supplies 35 empty strings, one for each primary parameter.
    constructor(): this("","","","","","","","","","",
    "","","","","","","","","","",
    "","","","","","","","","","",
    "","","","","")
}
