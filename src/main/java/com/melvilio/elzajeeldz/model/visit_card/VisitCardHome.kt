/*
 * Requires all three values at construction, since none has a default.
 */
package com.melvilio.elzajeeldz.model.visit_card

class VisitCardHome(val en: String, val valString: String, val image: Int)
