/*
 * Holds one record of read-only values, each with a default: profileImage, the same thirty-two
 * short-named strings as Handmade, then name, date, city, state, country, phone and job strings,
 * and two Double values.
 */
package com.melvilio.elzajeeldz.model.handmade

/**
 * date and phone are kept as raw strings with no parsing or checks. latitudeVar and longitudeVar
 * default to 0.0, so an unset value cannot be told apart from a real 0.0.
 */
class HandmadeList
    (
    val profileImage:String="",
    val ar:String="",
    val en:String="",
    val es:String="",
    val fa:String="",
    val fr:String="",
    val hi:String="",
    val de:String="",
    val ps:String="",
    val pt:String="",
    val tr:String="",
    val zh:String="",
    val bn:String="",
    val ru:String="",
    val ja:String="",
    val pa:String="",
    val ms:String="",
    val jv:String="",
    val vi:String="",
    val it:String="",
    val ur:String="",
    val ind:String="",
    val pl:String="",
    val sq:String="",
    val el:String="",
    val uk:String="",
    val am:String="",
    val sw:String="",
    val ko:String="",
    val te:String="",
    val mr:String="",
    val ta:String="",
    val th:String="",
    val name:String="",
    val date:String="",
    val city:String="",
    val state:String="",
    val country:String="",
    val phone: String="",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0,
    val job: String=""
    )
