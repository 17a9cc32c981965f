/*
 * Holds two strings and an Int image, all fixed at construction.
 */
package com.melvilio.elzajeeldz.model.settings

class Interfaces(
    val en: String,
    val languagesVar: String,
    val image: Int
)
