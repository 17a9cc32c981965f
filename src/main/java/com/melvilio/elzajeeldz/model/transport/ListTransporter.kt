/*
 * Holds one immutable record of 51 values: an image, short-named text fields, driver and transport
 * details, situation and situationPhone as Int, start and close times, location text, and profile
 * fields through currentUsersId.
 */
package com.melvilio.elzajeeldz.model.transport

/**
 * All 51 parameters are positional, and situation and situationPhone are the only ones that are
 * not String.
 */
class ListTransporter(val image: String, val ar: String, val en: String, val es: String, val fa: String,
                      val fr: String, val hi: String, val de: String, val ps: String,

                      val  pt: String, val tr: String, val zh:String, val bn: String, val ru: String,
                      val ja: String, val pa: String, val ms: String, val jv: String,
                      val vi: String, val it: String, val ur: String, val ind: String, val pl: String,
                      val sq: String, val el: String, val uk: String, val am: String,
                      val sw: String, val ko: String, val driver: String, val transportType: String, val transport: String,
                      val imageType: String,  val price: String, val date: String, val te: String, val mr: String,
                      val ta: String, val th: String, val situation: Int, val situationPhone: Int, val timeStart: String,
                      val timeClose: String,
                      val stateTransport: String,
                      val cityTransport: String,
                      val addressTransport: String,
                      val carName: String,
                      val profileImage: String,
                      val usersName: String,
                      val phone: String,
                      val currentUsersId: String
)
{

    /**
     * Defaults are mixed. Driver, transportType, transport, timeStart, timeClose, stateTransport,
     * cityTransport, addressTransport and carName get the text "null", not a Kotlin null. The
     * other strings are empty and both Ints are 0, so an isEmpty() check does not treat the "null"
     * fields as unset.
     */
    constructor() : this("","","","","","","","","","","","","","","","","","","","","","","","","","","","","",
        "null", "null", "null", "","","","","","","",0,0,"null", "null",
        "null","null","null","null","","","","")
}
