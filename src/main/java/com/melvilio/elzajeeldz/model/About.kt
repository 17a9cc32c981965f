/*
 * Holds two read-only strings, en and valString, with no logic.
 */
package com.melvilio.elzajeeldz.model

class About(
    val en: String,
    val valString: String,
)
