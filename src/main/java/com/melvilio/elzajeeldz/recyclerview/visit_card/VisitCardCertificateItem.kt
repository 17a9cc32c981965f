/*
 * Declares VisitCardCertificateItem as an empty class with no members.
 */
package com.melvilio.elzajeeldz.recyclerview.visit_card

class VisitCardCertificateItem
