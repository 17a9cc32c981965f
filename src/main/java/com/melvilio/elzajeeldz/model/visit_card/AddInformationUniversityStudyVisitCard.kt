/*
 * Holds university study details as nine read-only strings, each defaulting to empty. Because all
 * nine have defaults, Kotlin also generates a no-argument constructor, and as a plain class its ==
 * compares identity.
 */
package com.melvilio.elzajeeldz.model.visit_card

class AddInformationUniversityStudyVisitCard(val university: String = "",
                                                  val faculty: String = "",
                                                  val phase: String = "",
                                                  val specialization: String = "",
                                                  val image: String = "",
                                                  val academicYear: String = "",
                                                  val country: String = "",
                                                  val state: String = "",
                                                  val option: String = "")
