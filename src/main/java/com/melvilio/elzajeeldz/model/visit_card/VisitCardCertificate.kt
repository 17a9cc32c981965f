/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.melvilio.elzajeeldz.model.visit_card

class VisitCardCertificate
