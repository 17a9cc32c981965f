package com.melvilio.elzajeeldz.model

/**
 * The fields of users/{uid} that the start screens read. As in UsersInformation, text fields
 * default to the literal string "null"; phone and profileImage default to empty.
 */
data class UsersInformationStart(
    val name: String = "null",
    val email: String = "null",
    val password: String = "null",
    val profileImage: String = "",
    val phone: String = "",
    val job: String = "null",
    val sector: String = "null",
    val occupation: String = "null",
    val country: String = "null",
    val state: String = "null",
    val city: String = "null"
)
