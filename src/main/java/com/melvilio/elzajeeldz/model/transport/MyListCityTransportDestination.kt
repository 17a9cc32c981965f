/*
 * Holds one transport destination entry: an image, a label per language code, driver, car type,
 * day and night prices and a date, all as strings.
 */
package com.melvilio.elzajeeldz.model.transport

class MyListCityTransportDestination (val image: String, val ar: String, val en: String, val es: String, val fa: String, val fr: String, val hi: String, val de: String, val ps: String, val pt: String, val tr: String, val zh: String, val bn: String, val ru: String, val ja: String,val pa: String,val ms: String,val jv: String,val vi: String,val it: String,val ur: String,val ind: String,val pl: String,val sq: String,val el: String,val uk: String,val am: String,val sw: String,val ko: String,val driver: String, val carType: String, val priceNight: String, val price: String, val date: String,val te : String,val mr : String,val ta : String,val th : String) {
    /**
     * The no-argument constructor sets every field to an empty string, so a default instance has
     * no prices or date.
     */
    constructor() : this("","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","")
}
