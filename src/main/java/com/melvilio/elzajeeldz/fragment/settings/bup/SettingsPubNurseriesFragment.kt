/*
 * Passes the city, state and country advert switches of one category, with the suffix "nurseries",
 * to the shared helpers storeAdvertisementSwitches and showAdvertisementSwitches. onViewCreated
 * titles the action bar and calls the store helper once per view. onStart calls the show helper
 * each time the fragment starts, always after the view exists.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubNurseriesBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of nurseries: the city, state and country switches, kept under the "_nurseries" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubNurseriesFragment : Fragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated and onStart read it.
     */
    private lateinit var binding: FragmentSettingsPubNurseriesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.nurseries).toString()
        with(binding) { storeAdvertisementSwitches("nurseries", switchCityAdvertisementsNurseries, switchStateAdvertisementsNurseries, switchCountryAdvertisementsNurseries) }
    }

    override fun onStart() {
        super.onStart()
        // Same suffix and city, state, country order as in onViewCreated, so both helpers address
        // the same three switches.
        with(binding) { showAdvertisementSwitches("nurseries", switchCityAdvertisementsNurseries, switchStateAdvertisementsNurseries, switchCountryAdvertisementsNurseries) }
    }
}
