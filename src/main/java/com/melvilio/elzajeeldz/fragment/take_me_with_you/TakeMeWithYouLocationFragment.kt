package com.melvilio.elzajeeldz.fragment.take_me_with_you

/**
 * Package-level mutable state. The city and state defaults are the text "null", not null.
 */
var meWithYouLocation = 0.01
var meWithYouCity = "null"
var meWithYouState = "null"
