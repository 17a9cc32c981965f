package com.melvilio.elzajeeldz.model

/**Country List Main*/
data class CountryList (
    val country: String,
    val countryCode: String,
    val phoneCode: String,
    val phoneSeriesNumber: String,
    val image: Int
)
