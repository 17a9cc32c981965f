/*
 * Holds one mutable Double rating that starts at 0.0 unless given.
 */
package com.melvilio.elzajeeldz.model

data class RatingSeller(var ratingBarVar: Double = 0.0
)
