package com.melvilio.elzajeeldz.fragment.transport

// Latitude and longitude coordinates
var mLatitude: Double = 0.0
var mLongitude: Double = 0.0
/**
 * These file-level values are shared across the whole process and outlive fragment instances.
 */
var transportLocation: Double = 0.02
var transportType: String = ""
