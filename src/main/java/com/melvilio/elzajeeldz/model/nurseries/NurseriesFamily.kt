/*
 * Immutable record holding an image, a nameScientific and one String per short code such as ar or
 * en; unlike NurseriesCategory it has no origin, flag or codeRef, so every value is a String.
 */
package com.melvilio.elzajeeldz.model.nurseries

/**
 * Every parameter is a read-only val, so an instance cannot change after construction; te, mr, ta
 * and th sit after nameScientific, not with the other codes.
 */
class NurseriesFamily(val image: String,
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
                        val te: String,
                        val mr: String,
                        val ta: String,
                        val th: String) {
    /**
     * Passes an empty string for each parameter in order, giving an instance with no content; a
     * new primary parameter needs one more argument here.
     */
    @Suppress("unused")
    constructor() : this("", "","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","")
}
