/*
 * Holds an image string and 32 read-only text strings named by short codes, in the same order as
 * IndustryType. As a data class, it gets equals, hashCode and copy based on its values.
 */
package com.melvilio.elzajeeldz.model.job

data class Job(
    val image: String,
    val ar : String,
    val en : String,
    val es : String,
    val fa : String,
    val fr : String,
    val hi : String,
    val de : String,
    val ps : String,
    val pt : String,
    val tr : String,
    val zh : String,
    val bn : String,
    val ru : String,
    val ja : String,
    val pa : String,
    val ms : String,
    val jv : String,
    val vi : String,
    val it : String,
    val ur : String,
    val ind : String,
    val pl : String,
    val sq : String,
    val el : String,
    val uk : String,
    val am : String,
    val sw : String,
    val ko : String,
    val te : String,
    val mr : String,
    val ta : String,
    val th : String
){
    /**
     * The no-argument form sets all 33 properties to empty strings, matched by position.
     */
    constructor(): this("", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "")
}
