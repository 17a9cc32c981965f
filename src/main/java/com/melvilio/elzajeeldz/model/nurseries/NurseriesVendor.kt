/*
 * Holds one nursery vendor's profile, contact details, location and rating as read-only values,
 * and can also be built without arguments.
 */
package com.melvilio.elzajeeldz.model.nurseries

/**
 * The coordinates are non-null doubles, so a vendor built without arguments sits at 0.0, 0.0
 * rather than having no location.
 */
class NurseriesVendor(
    val name: String,
    val currentSellerId: String,
    val profileImage: String,
    val date: String,
    val job: String,
    val sector: String,
    val ratingBarVar: Double,
    val city: String,
    val state: String,
    val country: String,
    val phone: String,
    val latitudeVar: Double,
    val longitudeVar: Double
) {
    // No-argument constructor with empty and zero values
    constructor() : this("", "", "", "", "","", 0.0, "","","", "", 0.0, 0.0)
}
