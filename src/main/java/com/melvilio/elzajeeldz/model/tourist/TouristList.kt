/*
 * Holds one immutable record: an image string, thirty-two short-named text fields, city, state and
 * country text, latitude and longitude as Double, and a phone string.
 */
package com.melvilio.elzajeeldz.model.tourist

/**
 * There are no default values, so a caller must pass all 39 arguments in this order, and swapping
 * two String arguments still compiles.
 */
class TouristList(val image: String, val ar: String, val en: String, val es: String, val fa: String,
                  val fr: String, val hi: String, val de: String, val ps: String,

                  val  pt: String, val tr: String, val zh:String, val bn: String, val ru: String,
                  val ja: String, val pa: String, val ms: String, val jv: String,
                  val vi: String, val it: String, val ur: String, val ind: String, val pl: String,
                  val sq: String, val el: String, val uk: String, val am: String,
                  val sw: String, val ko: String, val te: String, val mr: String,
                  val ta: String, val th: String,val city: String, val state: String, val country : String,
                  val latitude: Double, val longitude: Double, val phone: String
)
{

    /**
     * Lets the class be created with no arguments: every String is empty and both coordinates are
     * 0.0.
     */
    constructor() : this("","","","","","","","","","","","","","","","","","","",""
        ,"","","","","","","","","","","","","","","","",0.0,0.0,"")
}
