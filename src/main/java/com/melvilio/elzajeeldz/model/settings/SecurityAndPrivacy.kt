/*
 * Holds two display strings and an Int image, all read-only.
 */
package com.melvilio.elzajeeldz.model.settings

class SecurityAndPrivacy(
    val en: String,
    val valString: String,
    val image: Int
)
