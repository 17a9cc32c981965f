/*
 * Holds a listed transport entry with per-language labels, vehicle details, opening and closing
 * times, location strings and two integer status flags.
 */
package com.melvilio.elzajeeldz.model.transport

/**
 * In the parameter list, driver comes right after ko and te, mr, ta and th come after date, so
 * positional calls must follow this order.
 */
class MyListTransport(val image: String, val ar: String, val en: String, val es: String, val fa: String, val fr: String, val hi: String, val de: String, val ps: String, val pt: String, val tr: String, val zh: String, val bn: String, val ru: String, val ja: String,val pa: String,val ms: String,val jv: String,val vi: String,val it: String,val ur: String,val ind: String,val pl: String,val sq: String,val el: String,val uk: String,val am: String,val sw: String,val ko: String,val driver: String,
                      val transport: String, val transportType: String, val carName: String,val date: String,val te : String,val mr : String,val ta : String,val th:String,val situation:Int
                      ,val situationPhone:Int,val timeStart : String,val timeClose:String,val stateTransport:String,val cityTransport:String,val addressTransport:String) {
    /**
     * Defaults set state, city and address to the text "null" instead of an empty string, so an
     * emptiness check will not treat them as missing.
     */
    constructor() : this("","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",0
        ,0,"","","null","null", "null")
}
