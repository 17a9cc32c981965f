/*
 * Holds two strings and an Int image; as a data class it compares by value and supports copy.
 */
package com.melvilio.elzajeeldz.model.settings

data class Settings(
    val en: String,
    val valString: String,
    val image: Int
)
