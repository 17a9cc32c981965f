/*
 * Holds one appointment-style record: an image, text fields named by short codes, merchant and
 * merchant_uid, a date string and a Double rating, all read-only once built. The merchant, date
 * and rating fields sit between ko and te in both the field list and the constructor, so the
 * positional order differs from the handmade models. The no-argument constructor delegates to the
 * full one with empty text and a zero rating.
 */
package com.melvilio.elzajeeldz.model.health

class HealthAppointment {
    val image: String
    val ar: String
    val en: String
    val es: String
    val fa: String
    val fr: String
    val hi: String
    val de: String
    val ps: String
    val pt: String
    val tr: String
    val zh: String
    val bn: String
    val ru: String
    val ja: String
    val pa: String
    val ms: String
    val jv: String
    val vi: String
    val it: String
    val ur: String
    val ind: String
    val pl: String
    val sq: String
    val el: String
    val uk: String
    val am: String
    val sw: String
    val ko: String
    val merchant: String
    val merchant_uid: String

    val date: String
    /**
     * This is the only non-String field; the no-argument constructor sets it to 0.0, which looks
     * the same as a genuine rating of zero.
     */
    val ratingBarVar: Double
    val te: String
    val mr: String
    val ta: String
    val th: String

    /**
     * Order is ko, merchant, merchant_uid, date, ratingBarVar, then te to th; passing te right
     * after ko fails to compile once a String reaches ratingBarVar, but swaps among String slots
     * compile silently.
     */
    constructor(
        image: String,
        ar: String,
        en: String,
        es: String,
        fa: String,
        fr: String,
        hi: String,
        de: String,
        ps: String,
        pt: String,
        tr: String,
        zh: String,
        bn: String,
        ru: String,
        ja: String,
        pa: String,
        ms: String,
        jv: String,
        vi: String,
        it: String,
        ur: String,
        ind: String,
        pl: String,
        sq: String,
        el: String,
        uk: String,
        am: String,
        sw: String,
        ko: String,
        merchant: String,
        merchant_uid: String,
        date: String,
        ratingBarVar: Double,
        te: String,
        mr: String,
        ta: String,
        th: String
    ) {
        this.image = image
        this.ar = ar
        this.en = en
        this.es = es
        this.fa = fa
        this.fr = fr
        this.hi = hi
        this.de = de
        this.ps = ps
        this.pt = pt
        this.tr = tr
        this.zh = zh
        this.bn = bn
        this.ru = ru
        this.ja = ja
        this.pa = pa
        this.ms = ms
        this.jv = jv
        this.vi = vi
        this.it = it
        this.ur = ur
        this.ind = ind
        this.pl = pl
        this.sq = sq
        this.el = el
        this.uk = uk
        this.am = am
        this.sw = sw
        this.ko = ko
        this.merchant = merchant
        this.merchant_uid = merchant_uid
        this.date = date
        this.ratingBarVar = ratingBarVar
        this.te = te
        this.mr = mr
        this.ta = ta
        this.th = th
    }

    /**
     * 32 empty strings fill image through date, 0.0 fills ratingBarVar, and the last four empty
     * strings cover te, mr, ta and th.
     */
    constructor() : this(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", 0.0, "", "", "", ""
    )
}
