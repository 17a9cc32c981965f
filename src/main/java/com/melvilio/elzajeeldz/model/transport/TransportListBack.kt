/*
 * Carries one transport listing as read-only values, with both coordinates defaulting to 0.0 and
 * both Int flags to 0; because every parameter has a default, Kotlin also generates a no-argument
 * constructor.
 */
package com.melvilio.elzajeeldz.model.transport

class TransportListBack
(val image: String = "",
 val longitude: Double = 0.0,
 val latitude: Double = 0.0,
 val transportType: String = "",
 val transport: String = "",
 val date: String = "",
 val profileImage: String = "",
 val usersName: String = "",
 val currentUsersId: String = "",
 val state: String = "",
 val city: String = "",
 val timeValMinute: String = "",
 val timeValHour: String = "",
 val phone: String = "",
 val facebook: String = "",
 val situation: Int = 0,
 val situationPhone: Int= 0,
 val stateBack: String = "",
 val cityBack: String = "",
 val dateBack: String = "")
