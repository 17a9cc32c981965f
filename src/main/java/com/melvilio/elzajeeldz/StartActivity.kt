package com.melvilio.elzajeeldz

/**
 * These hold the literal text "null", not a Kotlin null.
 */
var secondLanguage: String =  "null"
var aFragmentView: String = "1"
var classIdiosyncrasyMainGo: String = "0"
var language: String =  "en"
var mainCountry: String = "null"
var mainState: String = "null"
var mainCity : String = "null"
var mCountry: String = ""
var mState: String = ""
var mCity: String = ""
