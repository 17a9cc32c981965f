/*
 * Holds read-only en and valString texts plus an Int image.
 */
package com.melvilio.elzajeeldz.model.industry

class ListMarketIndustry (
    val en : String,
    val valString : String,
    val image : Int
)
