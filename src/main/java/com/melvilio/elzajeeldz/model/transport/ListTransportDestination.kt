/*
 * Holds one immutable record of thirty-eight String values: an image, short-named text fields, and
 * driver, carType, imageType, price and date.
 */
package com.melvilio.elzajeeldz.model.transport

/**
 * The fields driver, carType, imageType, price and date sit between ko and te. Positional callers
 * must follow this exact order rather than keeping the short-named fields together.
 */
class ListTransportDestination(val image: String, val ar: String, val en: String, val es: String, val fa: String,
                               val fr: String, val hi: String, val de: String, val ps: String,

                               val  pt: String, val tr: String, val zh:String, val bn: String, val ru: String,
                               val ja: String, val pa: String, val ms: String, val jv: String,
                               val vi: String, val it: String, val ur: String, val ind: String, val pl: String,
                               val sq: String, val el: String, val uk: String, val am: String,
                               val sw: String, val ko: String, val driver: String, val carType: String, val imageType: String,
                                val price: String, val date: String, val te: String, val mr: String,
                               val ta: String, val th: String
)
{

    /**
     * The no-argument form sets all 38 values to empty strings.
     */
    constructor() : this("","","","","","","","","","","","","","","","","","","",""
        ,"","","","","","","","","","","","","","","","","","")
}
