/*
 * Holds an image reference as a String plus one text for each language code, every field a
 * read-only String. Nothing here picks a language, so callers read whichever property matches the
 * code they want.
 */
package com.melvilio.elzajeeldz.model.settings.help

class Help(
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
    val th: String
) {
    /**
     * The no-argument constructor sets every field to an empty string. Code that needs a
     * parameterless constructor can create the object this way and fill it afterwards. Read before
     * filling, it gives an empty image and empty texts.
     */
    constructor() : this(
        image = "",
        ar = "",
        en = "",
        es = "",
        fa = "",
        fr = "",
        hi = "",
        de = "",
        ps = "",
        pt = "",
        tr = "",
        zh = "",
        bn = "",
        ru = "",
        ja = "",
        pa = "",
        ms = "",
        jv = "",
        vi = "",
        it = "",
        ur = "",
        ind = "",
        pl = "",
        sq = "",
        el = "",
        uk = "",
        am = "",
        sw = "",
        ko = "",
        te = "",
        mr = "",
        ta = "",
        th = ""
    )
}
