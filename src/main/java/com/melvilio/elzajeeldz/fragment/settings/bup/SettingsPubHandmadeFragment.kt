/*
 * Stores and restores the handmade advert switches. The three switches from the inflated layout
 * are handed, with the "handmade" suffix, to the shared helpers storeAdvertisementSwitches and
 * showAdvertisementSwitches. The lifecycle runs onCreateView first, so the binding exists when
 * onViewCreated hands the switches over and again when onStart asks for them to be shown on each
 * start.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubHandmadeBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of handmade: the city, state and country switches, kept under the "_handmade" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubHandmadeFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubHandmadeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubHandmadeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cast requires an AppCompatActivity host, and the title is skipped when that activity has
     * no support action bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.handmade).toString()
        // Passes the same "handmade" suffix and the same switch order as onStart, so both helpers
        // get matching arguments.
        with(binding) { storeAdvertisementSwitches("handmade", switchCityAdvertisementsHandmade, switchStateAdvertisementsHandmade, switchCountryAdvertisementsHandmade) }
    }

    override fun onStart() {
        super.onStart()
        with(binding) { showAdvertisementSwitches("handmade", switchCityAdvertisementsHandmade, switchStateAdvertisementsHandmade, switchCountryAdvertisementsHandmade) }
    }
}
