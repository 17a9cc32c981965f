/*
 * Holds one listing record as a flat set of read-only properties: an image, a block of short-keyed
 * text fields each paired with a matching Product field, and details such as name, price,
 * quantity, location, coordinates, trip start and arrival places, dimensions and a user uid. The
 * class has no behavior beyond construction, and values come either from the full primary
 * constructor or as defaults from the no-argument one.
 */
package com.melvilio.elzajeeldz.model

/**
 * Not a data class, so instances compare by identity and get no generated copy. Price, quantity,
 * length, width and dates are Strings, so arithmetic or ordering on them needs parsing first.
 */
class MainDaily(
    val image: String, val ar: String, val en: String, val es: String, val fa: String,
    val fr: String, val hi: String, val de: String, val ps: String, val pt: String, val tr: String, val zh: String,
    val bn: String, val ru: String, val ja: String, val pa: String, val ms: String, val jv: String, val vi: String,
    val it: String, val ur: String, val ind: String, val pl: String, val sq: String, val el: String, val uk: String,
    val am: String, val sw: String, val ko: String, val te: String, val mr: String, val ta: String, val th: String,
    val arProduct: String, val enProduct: String, val esProduct: String, val faProduct: String,
    val frProduct: String, val hiProduct: String, val deProduct: String, val psProduct: String, val ptProduct: String,
    val trProduct: String, val zhProduct: String, val bnProduct: String, val ruProduct: String,
    val jaProduct: String, val paProduct: String, val msProduct: String, val jvProduct: String, val viProduct: String,
    val itProduct: String, val urProduct: String, val inProduct: String, val plProduct: String, val sqProduct: String,
    val elProduct: String, val ukProduct: String, val amProduct: String, val swProduct: String, val koProduct: String,
    val teProduct: String, val mrProduct: String, val taProduct: String, val thProduct: String, val name: String,
                    val price: String, val date: String, val quantity: String, val sex: Int, val flag: String,
    val age: Int, val profileImage: String, val time: String, val unite: Int,
    val sortUnit: Int, val city: String, val state: String, val country: String, val codeRef: Long,
    val job: String, val sector: String, val phone: String, val latitudeVar: Double,
    val longitudeVar: Double, val quantityUnit: Int, val statusVar: Int, val dateOfProduction: String,
    val takeMeWithYouMyListVar: Int, val stateStart: String, val cityStart: String, val  stateArrivals: String,
    val cityArrivals: String, val length: String, val width: String, val places: String, val currentUserUid: String
) {
    // Fills each parameter by position with an empty string or a zero of the matching type (0, 0L
    // or 0.0), so this list must follow the primary constructor's order whenever a field is added
    // or moved.
    constructor() : this(
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", 0,
        "", 0, "", "",
        0, 0, "", "",
        "", 0L, "", "",
        "", 0.0, 0.0,
        0, 0, "", 0,
        "", "", "", "", "", "", "", ""
        )

}
