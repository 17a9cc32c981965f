/*
 * Holds four read-only strings for one month entry, with month and year kept as text; the single
 * constructor requires all four values.
 */
package com.melvilio.elzajeeldz.model.health

class HealthAppointmentMonth {
    val en: String
    val valMonth: String
    val valYear: String
    val monthVal: String

    constructor(en: String,
                valMonth: String,
                valYear: String,
                monthVal: String) {
        this.en = en
        this.valMonth = valMonth
        this.valYear = valYear
        this.monthVal = monthVal
    }
}
