/*
 * Holds one immutable user record of text fields, a Double ratingBarVar and an Int products count.
 */
package com.melvilio.elzajeeldz.model.add

/**
 * Every field defaults to an empty string or zero, so callers can name only the values they set.
 */
class UsersJobAdd1(
    val name: String = "",
    val email: String = "",
    val password: String = "",
    val firstName: String = "",
    val familyName: String = "",
    val profileImage: String = "",
    val birthDay: String = "",
    val ratingBarVar: Double = 0.0,
    val job: String = "",
    val level: String = "",
    val phone: String = "",
    val address: String = "",
    val jobDaily: String = "",
    val sector : String = "",
    val occupation : String = "",
    val products : Int = 0,
    val te: String = "",
    val mr: String = "",
    val ta: String = "",
    val th: String = "",
)
