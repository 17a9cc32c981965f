/*
 * Holds one immutable merchant listing that mixes text, a rating, unit and status codes, and
 * coordinates, built once and never changed.
 */
package com.melvilio.elzajeeldz.model.navigation_main

class MapsCountryCommodityList(val merchant: String, val merchant_uid: String, val image: String, val date: String, val ratingBarVar: Double, val price: String, val dateOfProduction: String, val quantity: String, val sortUnit: Int, val unite: Int, val statusVar: Int, val city: String, val state: String, val country: String, val phone: String, val latitudeVar: Double, val longitudeVar: Double, val job: String){
    /**
     * Defaults: every String is empty, every Int is 0 and every Double is 0.0.
     */
    constructor(): this("","","",  "", 0.0, "", "", "", 0, 0, 0, "", "", "", "", 0.0, 0.0, "")
}
