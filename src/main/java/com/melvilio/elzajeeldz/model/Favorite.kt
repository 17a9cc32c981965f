/*
 * Holds one favorite merchant record as an immutable value: merchant name and uid, date, job,
 * image, many short-named text fields, a rating, sector, phone, and country, state, city and
 * coordinates.
 */
package com.melvilio.elzajeeldz.model

/**
 * Every property defaults to an empty string or 0.0, so Kotlin also generates a no-argument
 * constructor on the JVM. Equality, hashing and copy cover all properties.
 */
data class Favorite(
	val merchant: String = "",
	val merchant_uid: String = "",
	val date: String = "",
	val job: String = "",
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
	val ratingBarVar: Double = 0.0,
	val te: String = "",
	val mr: String = "",
	val ta: String = "",
	val th: String = "",
	val sector: String = "",
	val phone: String = "",
	val country: String = "",
	val state: String = "",
	val city: String = "",
	val latitudeVar: Double = 0.0,
	val longitudeVar: Double = 0.0
)
