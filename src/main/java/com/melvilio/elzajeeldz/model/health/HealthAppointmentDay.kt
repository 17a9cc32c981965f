/*
 * Holds four read-only strings for one day entry, all set by the only constructor; there is no
 * no-argument form, so every value must be given.
 */
package com.melvilio.elzajeeldz.model.health

class HealthAppointmentDay {
    val en: String
    val valday: String
    val valDayNum: String
    val dayValName: String

    constructor(en: String,
                valday: String,
                valDayNum: String,
                dayValName: String) {
        this.en = en
        this.valday = valday
        this.valDayNum = valDayNum
        this.dayValName = dayValName

    }
}
