/*
 * Holds one image string and 33 further strings as read-only properties, which the full
 * constructor sets once and nothing changes afterwards. The no-argument constructor passes 34
 * empty strings to the full one, so a default instance has every property set to empty rather than
 * null. It is a plain class, not a data class, so it compares by reference: two instances holding
 * identical strings are not equal under ==.
 */
package com.melvilio.elzajeeldz.model.animals

class AnimalsProductsCategory
{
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
    val exten: String
    val te: String
    val mr: String
    val ta: String
    val th: String

    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "")


    // All 34 parameters are Strings taken by position in the same order as the property
    // declarations, so a shifted or swapped argument still compiles and silently lands in the
    // wrong property; named arguments avoid this.
    constructor(
        image: String, ar: String, en: String, es: String, fa: String, fr: String, hi: String, de: String, ps: String, pt: String, tr: String, zh: String, bn: String, ru: String, ja: String, pa: String,
        ms: String, jv: String, vi: String, it: String, ur: String, ind: String, pl: String, sq: String, el: String, uk: String, am: String, sw: String, ko: String, exten: String,
        te: String, mr: String, ta: String, th: String)
    {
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
        this.exten = exten
        this.te = te
        this.mr = mr
        this.ta = ta
        this.th = th
    }
}
