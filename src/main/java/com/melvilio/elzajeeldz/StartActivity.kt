/*
 * Keeps app-wide state in mutable top-level properties that any code in the package can read and
 * write, plus renamed accessor functions for some of them.
 */
package com.melvilio.elzajeeldz

/**
 * The defaults here are the four-character text "null", not a Kotlin null, so an unset value reads
 * as that string.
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
var nCountry: String = "null"
var jobTypeVar: String = "null"
var mainVar: Int = 0
var ik: String = ""
val versionVal: String = "1.0"

// The accessor forms in which callers read and write the values above.
@JvmName("languageValue") fun getLanguage() = language
@JvmName("languageAssign") fun setLanguage(value: String) { language = value }
@JvmName("secondLanguageValue") fun getSecondLanguage() = secondLanguage
@JvmName("aFragmentViewValue") fun getAFragmentView() = aFragmentView
@JvmName("aFragmentViewAssign") fun setAFragmentView(fragment: String) { aFragmentView = fragment }
@JvmName("classIdiosyncrasyMainGoAssign") fun setClassIdiosyncrasyMainGo(value: String) { classIdiosyncrasyMainGo = value }
@JvmName("mainCountryValue") fun getMainCountry() = mainCountry
@JvmName("mainStateValue") fun getMainState() = mainState
@JvmName("mCountryValue") fun getMCountry() = mCountry
@JvmName("mStateValue") fun getMState() = mState
@JvmName("mCityValue") fun getMCity() = mCity
@JvmName("jobTypeVarValue") fun getJobTypeVar() = jobTypeVar
