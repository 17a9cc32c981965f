/*
 * Holds one record as read-only properties: a String for each language-code key, an image, route
 * and trip fields, contact fields and two Double coordinates. Every parameter has a default, so
 * callers can pass any subset by name. On the JVM, Kotlin also generates a no-argument constructor
 * for it.
 */
package com.melvilio.elzajeeldz.model.take_me_with_you

/**
 * This is a plain class, not a data class, so equals, hashCode and toString come from Any, and two
 * instances with the same field values are not equal. Unset Strings read as empty, and unset
 * coordinates read as 0.0, 0.0.
 */
class TakeMeWithYouLocationList(
    val image : String = "" ,
    val ar : String = "",
    val en : String  = "",
    val es : String = "",
    val fa : String = "",
    val fr : String = "",
    val hi : String = "",
    val de : String = "",
    val ps : String = "",
    val pt : String = "",
    val tr : String = "" ,
    val zh : String = "",
    val bn : String = "",
    val ru : String = "" ,
    val ja : String = "" ,
    val pa : String = "" ,
    val ms : String = "" ,
    val jv : String = "" ,
    val vi : String = "" ,
    val it : String = "" ,
    val ur : String = "",
    val ind : String = "" ,
    val pl : String = "" ,
    val sq : String = "" ,
    val el : String = "" ,
    val uk : String = "" ,
    val am : String = "" ,
    val sw : String = "" ,
    val ko : String = "" ,
    val te : String = "" ,
    val mr : String = "" ,
    val ta : String = "" ,
    val th : String = "",
    val name: String = "",
    val date: String = "",
    val departure: String = "",
    val price: String = "",
    val profileImage: String = "",
    val time: String = "",
    val country: String = "",
    val stateStart: String  = "",
    val cityStart: String = "",
    val stateArrivals: String = "",
    val cityArrivals: String = "",
    val places: String = "",
    val sector: String = "",
    val job: String = "",
    val state : String = "",
    val city : String = "",
    val phone : String = "",
    val latitudeVar : Double = 0.0 ,
    val longitudeVar : Double = 0.0 ,
    val dateOfProduction : String = "" ,
    val facebook : String = ""

) {
}
