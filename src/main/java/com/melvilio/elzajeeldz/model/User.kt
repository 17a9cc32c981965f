/*
 * Holds one user's profile as a read-only data class. Every property has a default, so an instance
 * can be built with no arguments and changed only through copy.
 */
package com.melvilio.elzajeeldz.model

/**
 * Empty strings, zero counts and 0.0 coordinates mean a value is unset. However,
 * currentUsersIdJob, currentUsersIdGuarantor and associationsClassification default to the text
 * "null", so a check for an unset value must compare against that string, not Kotlin null or "".
 * equals and hashCode compare every property.
 */
data class User(
    val  name: String = "",
    val email: String = "",
    val password: String = "",

   val firstName: String = "",
    val familyName: String = "",
    val profileImage: String = "",
    val birthDay: String = "",
    val ratingBarVar: Double = 0.0,
    val job: String = "",
    val level: Int = 0 ,
    val phone: String = "",
    val address: String = "",
    val pinCode: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,

    //social life
    val facebook: String = "",
    val youtube: String = "",
    val whatsapp: String = "",

    //market place
    val products: Int = 0,

    //job
    val jobClaas: String = "",
    val realEstate: Int = 0,
    val mosque: Int = 0,
    val currentUsersIdJob: String ="null",

    //support field
    val associations: Int = 0,
    val kitchen: Int = 0,
    val currentUsersIdGuarantor: String = "null",
    val associationsName: String = "",
    val latitudeVar: Double = 0.0,
    val longitudeVar: Double = 0.0,
    val associationsClassification: String = "null",

    // service field
    val health: Int = 0,
    val nurseries: Int = 0,
    val industry: Int = 0,
    val handmade: Int = 0,
    val marketplace: Int = 0,
    val services: Int = 0,
    val transport: Int = 0,
    val takeMeWithYou: Int = 0,
    val animals: Int = 0,
    val tourist: Int = 0,
    val visitCard: Int = 0,
    val country: String = "",
    val state: String = "",
    val city: String = ""
)
