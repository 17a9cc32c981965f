/*
 * Pairs a language name with a string value and an image.
 */
package com.melvilio.elzajeeldz.model

/**
 * No parameter has a default, and image is an Int.
 */
class Language (val languages: String, val valString: String ,val image: Int )
