/*
 * Adds company details to the category layout: after image and the ar-to-th fields come state,
 * city, country, phone, two Double coordinates, name, sector and job.
 */
package com.melvilio.elzajeeldz.model.marketplace

class MarketplaceCompany(
    val image:String,
    val ar:String,
    val en:String,
    val es:String,
    val fa:String,
    val fr:String,
    val hi:String,
    val de:String,
    val ps:String,
    val pt:String,
    val tr:String,
    val zh:String,
    val bn:String,
    val ru:String,
    val ja:String,
    val pa:String,
    val ms:String,
    val jv:String,
    val vi:String,
    val it:String,
    val ur:String,
    val ind:String,
    val pl:String,
    val sq:String,
    val el:String,
    val uk:String,
    val am:String,
    val sw:String,
    val ko:String,
    val te:String,
    val mr:String,
    val ta:String,
    val th:String,
    val state:String,
    val city: String,
    val country:String,
    val phone:String,
    val latitudeVar:Double,
    val longitudeVar:Double,
    val name:String,
    val sector:String,
    val job: String
    ){
    /**
     * Fills forty-two parameters by position: thirty-seven empty strings up through phone, 0.0 for
     * both coordinates, then empty name, sector and job.
     */
    constructor(): this("","","","","","","","","","","","","","",
        "","","","","","","","","","","","","",
        "","","","","","","","","","",
        0.0,0.0,"","","")
}
