/*
 * Holds two display strings, an Int image and one extra string, all read-only.
 */
package com.melvilio.elzajeeldz.model.settings

class IdiosyncrasyMainSettings(
    val en: String,
    val valString: String,
    val image: Int,
    val classIdiosyncrasyMainGoVal: String
)
