package com.melvilio.elzajeeldz.fragment.settings.bup

import android.content.Context
import android.widget.CompoundButton
import androidx.fragment.app.Fragment

/**
 * The city, state and country advert switches of one area, kept as SettingsPubMapsFragment keeps
 * the daily update's: in the "advertisements" preferences, as the strings "true" and "false", under
 * "city_advertisements_<area>", "state_advertisements_<area>" and "country_advertisements_<area>".
 * The layouts' Messages switch has no key in the first commit (nor in SettingsPubMapsFragment).
 */
private val places = listOf("city", "state", "country")

/** Writes each switch's state under its key whenever it changes (attached in onViewCreated). */
internal fun Fragment.storeAdvertisementSwitches(area: String, vararg cityStateCountry: CompoundButton) {
    cityStateCountry.forEachIndexed { i, switch ->
        switch.setOnCheckedChangeListener { _, isChecked ->
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                .putString("${places[i]}_advertisements_$area", isChecked.toString()).apply()
        }
    }
}

/** Sets each switch from its key (in onStart): a missing key reads "false", other texts leave the switch. */
internal fun Fragment.showAdvertisementSwitches(area: String, vararg cityStateCountry: CompoundButton) {
    val pref = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
    cityStateCountry.forEachIndexed { i, switch ->
        when (pref.getString("${places[i]}_advertisements_$area", "false")) {
            "true" -> switch.isChecked = true
            "false" -> switch.isChecked = false
        }
    }
}
