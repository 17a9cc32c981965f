/*
 * Holds thirteen read-only values as a data class, so equals, hashCode, copy and toString work
 * from the property values.
 */
package com.melvilio.elzajeeldz.model.navigation_main

data class StateExhibitor(val merchant: String, val merchant_uid: String, val image: String
, val date: String, val ratingBarVar: Double, val sector: String, val job: String,val country: String, val state: String
, val city: String, val latitudeVar: Double, val longitudeVar: Double, val phone: String) {
    /**
     * Sets every field to an empty string or zero.
     */
    constructor() : this("","","","",0.0,"","","","","",0.0,0.0,"") {}
}
