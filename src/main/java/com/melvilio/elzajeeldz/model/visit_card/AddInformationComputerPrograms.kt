/*
 * Holds one set of computer-program details as read-only String properties, with no methods or
 * logic. Every parameter defaults to an empty string, so Kotlin also generates a no-argument
 * constructor, and a field left unset reads as "", which cannot be told apart from a value set to
 * empty on purpose. It is not a data class, so == compares identity rather than contents and there
 * is no copy(); changing any field means building a new instance.
 */
package com.melvilio.elzajeeldz.model.visit_card

/**
 * All forty parameters are Strings, so a positional call that skips or swaps one still compiles
 * and quietly shifts every later value into the wrong property. Pass named arguments. Note that
 * the run from ar to ko comes before computerProgramsCertificate, and te to th follows it, so
 * adding or moving a parameter also shifts positional callers.
 */
class AddInformationComputerPrograms(val uid: String = "",
                                     val city: String = "",
                                     val computerPrograms: String = "",
                                     val computerProgramsType: String = "",
                                     val image: String = "",
                                     val ar: String = "",
                                     val en: String = "",
                                     val es: String = "",
                                     val fa: String = "",
                                     val fr: String = "",
                                     val hi: String = "",
                                     val de: String = "",
                                     val ps: String = "",
                                     val pt: String = "",
                                     val tr: String = "",
                                     val zh: String = "",
                                     val bn: String = "",
                                     val ru: String = "",
                                     val ja: String = "",
                                     val pa: String = "",
                                     val ms: String = "",
                                     val jv: String = "",
                                     val vi: String = "",
                                     val it: String = "",
                                     val ur: String = "",
                                     val ind: String = "",
                                     val pl: String = "",
                                     val sq: String = "",
                                     val el: String = "",
                                     val uk: String = "",
                                     val am: String = "",
                                     val sw: String = "",
                                     val ko: String = "",
                                     val computerProgramsCertificate: String = "",
                                     val te: String = "",
                                     val mr: String = "",
                                     val ta: String = "",
                                     val th: String = "",
                                     val varLevel: String = "",
                                     val country: String = "")
