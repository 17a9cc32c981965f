/*
 * Holds two strings and an Int image, all read-only and set when constructed.
 */
package com.melvilio.elzajeeldz.model.settings.help

class HomeHelp(
    val en: String,
    val valString: String,
    val image: Int
)
