/*
 * Merchant record that, as a data class, compares by field values.
 */
package com.melvilio.elzajeeldz.model

data class Merchant (
    val merchant: String, val merchant_uid: String, val image: String, val date: String, val ratingBarVar: Double
) {
    constructor() : this("", "", "", "", 0.0)

}
