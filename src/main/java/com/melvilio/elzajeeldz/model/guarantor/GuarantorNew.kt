/*
 * Holds one record as read-only strings: an image reference, a text for each of 32 language codes,
 * then a title image and 32 language titles. Callers read the field for the language they want;
 * the class does no lookup or fallback.
 */
package com.melvilio.elzajeeldz.model.guarantor

/**
 * Positional order is image, the 32 texts, imageTitle, then the 32 titles in the same language
 * order, 66 strings in all. A shifted argument silently lands in the wrong language.
 */
class GuarantorNew(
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
    val imageTitle: String,
    val arTitle: String,
    val enTitle: String,
    val esTitle: String,
    val faTitle: String,
    val frTitle: String,
    val hiTitle: String,
    val deTitle: String,
    val psTitle: String,
    val ptTitle: String,
    val trTitle: String,
    val zhTitle: String,
    val bnTitle: String,
    val ruTitle: String,
    val jaTitle: String,
    val paTitle: String,
    val msTitle: String,
    val jvTitle: String,
    val viTitle: String,
    val itTitle: String,
    val urTitle: String,
    val indTitle: String,
    val plTitle: String,
    val sqTitle: String,
    val elTitle: String,
    val ukTitle: String,
    val amTitle: String,
    val swTitle: String,
    val koTitle: String,
    val teTitle: String,
    val mrTitle: String,
    val taTitle: String,
    val thTitle: String

) {
    // Fills all 66 parameters with empty strings (7 rows of 9, plus 3). Adding or removing a field
    // means changing this count too, or compilation fails.
    constructor() : this(
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", ""
    )

}
