/*
 * Holds one set of language details as read-only String properties, with no methods or logic.
 * Every parameter defaults to an empty string, which also gives Kotlin's generated no-argument
 * constructor. Being a plain class rather than a data class, two instances with equal values are
 * not == and there is no copy().
 */
package com.melvilio.elzajeeldz.model.visit_card

/**
 * There are thirty-seven String parameters, and the short-named run from ar to ko matches the
 * order in AddInformationComputerPrograms. Here option sits between ko and te, and certificates,
 * varReading and varWriting come after th. A positional call that is off by one still compiles, so
 * named arguments keep values in the right place.
 */
class AddInformationLanguages (val image: String = "",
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
                                    val option: String = "",
                                    val te: String = "",
                                    val mr: String = "",
                                    val ta: String = "",
                                    val th: String = "",
                                    val certificates: String = "",
                                    val varReading: String = "",
                                    val varWriting: String = "")
