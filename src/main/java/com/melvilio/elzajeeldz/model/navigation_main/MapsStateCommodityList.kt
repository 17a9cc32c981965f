/*
 * Holds eighteen read-only values: strings, doubles for the rating and coordinates, and three Int
 * fields. It is not a data class, so equality is by reference.
 */
package com.melvilio.elzajeeldz.model.navigation_main

class MapsStateCommodityList(val merchant: String, val merchant_uid: String, val image: String ,val date: String
                             ,val ratingBarVar: Double, val price: String, val dateOfProduction: String, val quantity: String
                             ,val sortUnit: Int, val unite: Int, val statusVar: Int,
                             val city: String, val state: String, val country: String
                             , val phone: String, val latitudeVar: Double, val longitudeVar: Double, val job: String) {
/**
 * The no-argument constructor uses empty strings, 0.0 for the doubles and 0 for the Int fields.
 */
constructor(): this("","", "","", 0.0, "","","",0,0,0,"","","","",0.0,0.0,"") {}

}
