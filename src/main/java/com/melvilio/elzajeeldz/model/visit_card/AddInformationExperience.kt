/*
 * Holds one experience entry as read-only strings, each defaulting to the four-character text
 * "null" rather than a null reference, so checks for unset fields must compare against that text.
 */
package com.melvilio.elzajeeldz.model.visit_card

class AddInformationExperience(val uid: String = "null",
                               val profileImage: String = "null",
                               val nameCompany: String = "null",
                               val sector: String = "null",
                               val job: String = "null",
                               val image: String = "null",
                               val occupation: String = "null",
                               val country: String = "null",
                               val endDateVal: String = "null",
                               val startDateVal: String = "null")
