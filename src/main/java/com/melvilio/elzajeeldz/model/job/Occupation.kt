/*
 * Holds one record of string fields, including an image, a level and a jobDaily value, plus a
 * no-argument constructor that sets every field to an empty string.
 */
package com.melvilio.elzajeeldz.model.job

/**
 * Only level is a var, and the data class includes it in equals and hashCode, so changing it
 * alters hashing for stored instances.
 */
data class Occupation(val image: String,val ar: String,
                      val en: String,
                      val es: String,
                      val fa:String,val fr:String,val hi:String,
                      val de:String,val ps:String,val pt:String,
                      val tr:String,val zh:String,val bn:String,
                      val ru:String,val ja:String,val pa:String,
                      val ms:String,val jv:String, val vi:String,
                      val it:String, val ur:String,val ind:String,
                      val pl:String,val sq:String,val el:String,
                      val uk:String, val am:String, val sw:String,
                      val ko:String, var level: String,
                      val jobDaily: String,
                      val te:String, val mr:String,val ta:String,val th : String){
    /**
     * Passes 35 empty strings by position, one for each primary parameter, so any added or
     * reordered parameter needs this list changed to match.
     */
    constructor() : this(
        "","","","","","","","",
        "","","","","","","","","",
        "","","","","", "", "","",
        "", "" ,"","","","","","","",""
    )
}
