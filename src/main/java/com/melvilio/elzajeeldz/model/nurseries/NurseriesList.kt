/*
 * Immutable record combining a String per short code such as ar or en with nameScientific, origin,
 * merchant and merchant_uid, image, date, job, sector, city, state, country and price, plus the
 * numeric ratingBarVar, age and generation.
 */
package com.melvilio.elzajeeldz.model.nurseries

/**
 * date and price are kept as Strings, so this class does no date or number parsing; only
 * ratingBarVar, age and generation are numeric.
 */
class NurseriesList(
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
                        val nameScientific: String,
                        val origin: String,
                        val merchant: String,
                        val merchant_uid: String,
                        val image: String,
                        val date: String,
                        val job: String,
                        val sector: String,
                        val ratingBarVar: Double,
                        val city: String,
                        val state: String,
                        val country: String,
                        val age: Int,
                        val price: String,
                        val generation: Int,
                        val te: String,
                        val mr: String,
                        val ta: String,
                        val th:String
) {
    // Positional defaults: the first line supplies the 32 Strings up to merchant_uid, the next
    // four cover image through sector, then 0.0 lands on ratingBarVar, 0 on age and on generation,
    // and empty strings fill the rest; inserting a parameter shifts these slots.
    @Suppress("unused")
    constructor() : this("", "","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",
        "","","","",0.0,"","","",0,"",0,"","","","")
}
