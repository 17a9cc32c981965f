/*
 * Holds one listing's fields as Strings, each with a default, so any subset can be passed by name.
 */
package com.melvilio.elzajeeldz.model.take_me_with_you

/**
 * Route fields default to the text "null" and takeMeWithYouMyListVar to "0", so checks for unset
 * values must compare against those strings.
 */
class TakeMeWithYouMyList(
    val name : String = "" ,
    val price : String = "" ,
    val nameAd : String = "" ,
    val dateOfStart : String = "" ,
    val timeOfStart : String = "" ,
    val currentUserUid : String = "" ,
    val stateArrivals : String = "null" ,
    val country : String = "null" ,
    val cityArrivals : String = "null" ,
    val takeMeWithYouMyListVar : String = "0" ,
    val stateStart : String = "null" ,
    val cityStart : String = "null" ,
    val image : String = "" ,
    val places : String = ""
)
