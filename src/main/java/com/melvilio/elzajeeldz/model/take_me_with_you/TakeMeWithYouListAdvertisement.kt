/*
 * Describes one listing as a flat set of read-only fields. It starts with an image string and a
 * text for each language code. Then come trip and poster details such as start and arrival state
 * and city, price, phone, coordinates and the creating user's uid. Every value except the two
 * coordinates is a String, so dates, times and prices stay as unparsed text.
 */
package com.melvilio.elzajeeldz.model.take_me_with_you

class TakeMeWithYouListAdvertisement(
    val image: String,
    val ar: String,
    val en: String,
    val es: String,
    val fa: String,
    val fr: String,
    val hi: String,
    val de: String,
    val ps: String,
    val pt: String,
    val tr: String,
    val zh: String,
    val bn: String,
    val ru: String,
    val ja: String,
    val pa: String,
    val ms: String,
    val jv: String,
    val vi: String,
    val it: String,
    val ur: String,
    val ind: String,
    val pl: String,
    val sq: String,
    val el: String,
    val uk: String,
    val am: String,
    val sw: String,
    val ko: String,
    val te: String,
    val mr: String,
    val ta: String,
    val th: String,
    val name: String,
    val date: String,
    val departure: String,
    val price: String,
    val profileImage: String,
    val time: String,
    val country: String,
    val stateStart: String,
    val cityStart: String,
    val stateArrivals: String,
    val cityArrivals: String,
    val places: String,
    val sector: String,
    val job: String,
    val state: String,
    val city: String,
    val phone: String,
    val latitudeVar: Double,
    val longitudeVar: Double,
    val dateOfProduction: String,
    val currentUserUid: String
) {
    /**
     * The parameterless constructor sets every String to empty and both coordinates to 0.0. This
     * lets an instance be created with no arguments and filled afterwards. Read before that, it
     * yields empty texts and the position 0.0, 0.0.
     */
    constructor() : this(
        image = "", ar = "", en = "", es = "", fa = "", fr = "", hi = "", de = "", ps = "", pt = "",
        tr = "", zh = "", bn = "", ru = "", ja = "", pa = "", ms = "", jv = "", vi = "", it = "",
        ur = "", ind = "", pl = "", sq = "", el = "", uk = "", am = "", sw = "", ko = "", te = "",
        mr = "", ta = "", th = "", name = "", date = "", departure = "", price = "",
        profileImage = "", time = "", country = "", stateStart = "", cityStart = "",
        stateArrivals = "", cityArrivals = "", places = "", sector = "", job = "", state = "",
        city = "", phone = "", latitudeVar = 0.0, longitudeVar = 0.0, dateOfProduction = "",
        currentUserUid = ""
    )
}
