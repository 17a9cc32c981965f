/*
 * Holds one association record as read-only values: an image and 32 language-coded texts with a
 * name, then a product image and 32 product texts, followed by date, classification, a numeric
 * code reference, price and an advertising name. Nothing can change after construction, and the
 * no-argument constructor builds a default-filled instance.
 */
package com.melvilio.elzajeeldz.model.associations

class AddAssociations(val image:String,val ar:String,val en:String,val es:String,val fa:String,val fr:String,val hi:String,val de:String,val ps:String,val pt:String,val tr:String,val zh:String,val bn:String,val ru:String,val ja:String,val pa:String,val ms:String,val jv:String,val vi:String,val it:String,val ur:String,val ind:String,val pl:String,val sq:String,val el:String,val uk:String,val am:String,val sw:String,val ko:String,val te:String,val mr:String,val ta:String,val th:String,val name:String, val imageProduct:String,val arProduct:String,val enProduct:String,val esProduct:String,val faProduct:String,val frProduct:String,val hiProduct:String,val deProduct:String,val psProduct:String,val ptProduct:String,val trProduct:String,val zhProduct:String,val bnProduct:String,val ruProduct:String,val jaProduct:String,val paProduct:String,val msProduct:String,val jvProduct:String,val viProduct:String,val itProduct:String,val urProduct:String,val inProduct:String,val plProduct:String,val sqProduct:String,val elProduct:String,val ukProduct:String,val amProduct:String,val swProduct:String,val koProduct:String,val teProduct:String,val mrProduct:String,val taProduct:String,val thProduct:String,val date:String,val classification:String,val codeRef:Double,val price:String,val nameAdvertising:String){
    /**
     * Sets every string to empty except name, which gets the four-letter text "null" rather than a
     * Kotlin null, and sets codeRef to 0.0.
     */
    constructor():this("","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","null","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",0.0,"","")
}
