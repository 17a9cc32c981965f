/*
 * Holds three read-only strings that default to the text "null", not a null reference.
 */
package com.melvilio.elzajeeldz.model.transport

class UsersTransport(val transports: String = "null",
                          val transportType: String = "null",
                          val imageTransports: String = "null")
