/*
 * Pairs a country name string with an integer flag value.
 */
package com.melvilio.elzajeeldz.model

class CountryData(
        val countryName: String,
        val flag: Int
)
