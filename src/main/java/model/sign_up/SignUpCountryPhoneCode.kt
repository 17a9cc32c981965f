/*
 * Holds one country's image, its name under many language codes, and its phone code, country code
 * and phone series number, all as strings.
 */
package model.sign_up

class SignUpCountryPhoneCode(val image: String, val ar: String, val en: String, val es: String, val fa: String, val fr: String, val hi: String, val de: String, val ps: String, val pt: String, val tr: String, val zh: String, val bn: String, val ru: String, val ja: String, val pa: String, val ms: String, val jv: String, val vi: String, val it: String, val ur: String, val pl: String, val sq: String, val el: String, val uk: String, val am: String, val sw: String, val ko: String, val ind: String, val phoneCode: String, val countryCode: String, val phoneSeriesNumber: String, val te: String, val mr: String, val ta: String, val th: String) {
    /**
     * The no-argument constructor sets each of the 36 fields to an empty string, so an instance
     * can be created before any values are known.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
}
