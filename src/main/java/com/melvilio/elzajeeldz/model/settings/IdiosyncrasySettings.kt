/*
 * Holds two display strings and an Int image, all fixed at construction.
 */
package com.melvilio.elzajeeldz.model.settings

class IdiosyncrasySettings(
    val en: String,
    val valString: String,
    val image: Int
)
