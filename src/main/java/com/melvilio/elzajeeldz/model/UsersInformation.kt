/*
 * Holds one user's profile as read-only properties, including a Double rating and a latitude and
 * longitude.
 */
package com.melvilio.elzajeeldz.model

class UsersInformation(
    val name: String,
    val firstName: String,
    val familyName: String,
    val profileImage: String,
    val job: String,
    val sector: String,
    val occupation: String,
    val phone: String,
    val ratingBarVar: Double,
    val address: String,
    val city: String,
    val state: String,
    val country: String,
    val email: String,
    val pinCode: String,
    val latitude: Double,
    val longitude: Double,
    val facebook: String,
    val youtube: String,
    val whatsapp: String,
    val birthDay: String
) {
    /**
     * Defaults most strings to the literal text "null", not a Kotlin null; phone and address
     * default to empty, and all three Doubles default to 0.0.
     */
    constructor():this("null","null","null","null"
        ,"null","null","null","",0.0
        ,"","null","null","null","null"
        ,"null",0.0,0.0,"null","null"
        ,"null","null")
}
