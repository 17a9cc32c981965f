/*
 * Holds three place-level flags as strings.
 */
package com.melvilio.elzajeeldz.model

/**
 * Each flag defaults to the text "false", not a Boolean.
 */
class Idiosyncrasy(val countryIdiosyncrasy:String = "false",
val stateIdiosyncrasy:String = "false",
val cityIdiosyncrasy:String = "false")
