/*
 * Holds one record: an image string, a set of text fields named by short codes from ar to th, a
 * flag string and a numeric codeRef. All of them are read-only vals fixed at construction. The
 * full constructor copies each argument into the field of the same name. The no-argument
 * constructor delegates to it with empty strings and 0L.
 */
package com.melvilio.elzajeeldz.model.handmade

class ListHandmade {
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
    val te: String
    val mr: String
    val ta: String
    val th: String
    val flag: String
    val codeRef: Long

    /**
     * Parameters are positional and, apart from codeRef, all String, so swapping two neighbours
     * still compiles; passing them by name keeps each value tied to the intended field.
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
        te: String,
        mr: String,
        ta: String,
        th: String,
        flag: String,
        codeRef: Long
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
        this.te = te
        this.mr = mr
        this.ta = ta
        this.th = th
        this.flag = flag
        this.codeRef = codeRef
    }

    /**
     * Passes 34 empty strings (image, the 32 coded fields and flag) plus 0L for codeRef, so an
     * instance built this way holds no text and a zero reference.
     */
    constructor() : this(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", 0L
    )
}
