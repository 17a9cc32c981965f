/*
 * Holds one exhibitor's listing as read-only values: merchant identity, image, date, rating, trade
 * sector and job, location and phone.
 */
package com.melvilio.elzajeeldz.model

/**
 * Every parameter has a default (empty strings, 0.0 numbers), so a no-argument construction is
 * possible.
 */
class ExhibitorList(val merchant: String = "",
                    val merchant_uid: String = "",
                    val image: String = "",
                    val date: String = "",
                    val ratingBarVar: Double = 0.0,
                    val sector: String = "", // مجال / Secteur
                    val job: String = "", // Métier
                    val country: String = "", // Pays
                    val state: String = "", // Wilaya(محافظة)
                    val city: String = "", // Daira
                    val latitudeVar: Double = 0.0,
                    val longitudeVar: Double = 0.0,
                    val phone: String = "")
