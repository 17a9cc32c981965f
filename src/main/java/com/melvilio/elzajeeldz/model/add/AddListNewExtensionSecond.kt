/*
 * Holds one immutable record of thirty-four string properties and a Long codeRef, every one
 * defaulting to an empty string or zero. The explicit no-argument constructor passes those same
 * defaults positionally.
 */
package com.melvilio.elzajeeldz.model.add

/**
 * As a data class, equals, hashCode, copy and toString use all thirty-five properties. Positional
 * calls such as the secondary constructor depend on declaration order, so adding or reordering
 * properties means updating them.
 */
data class AddListNewExtensionSecond (
    val image : String = "",
    val ar : String = "",
    val en : String = "",
    val es : String = "",
    val fa : String = "",
    val fr : String = "",
    val hi : String = "",
    val de : String = "",
    val ps : String = "",
    val pt : String = "",
    val tr : String = "",
    val zh : String = "",
    val bn : String = "",
    val ru : String = "",
    val ja : String = "",
    val pa : String = "",
    val ms : String = "",
    val jv : String = "",
    val vi : String = "",
    val it : String = "",
    val ur : String = "",
    val ind : String = "",
    val pl : String = "",
    val sq : String = "",
    val el : String = "",
    val uk : String = "",
    val am : String = "",
    val sw : String = "",
    val ko : String = "",
    val exten : String = "",
    val te : String = "",
    val mr : String = "",
    val ta : String = "",
    val th : String = "",
    val codeRef : Long = 0
){
    // No-argument constructor: every text empty, codeRef 0
    constructor() : this("", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "",
        "", "", "", "", "", "", "",
        "", "", "", "", "", 0)
}
