/*
 * Connects the tourist screen's city, state and country advert switches to
 * storeAdvertisementSwitches and showAdvertisementSwitches, passing the suffix "tourist" and the
 * switches in that order. onViewCreated sets the action bar title, then calls the store helper
 * once per view. onStart calls the show helper whenever the fragment starts, which is always after
 * onViewCreated.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubTouristBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of tourist: the city, state and country switches, kept under the "_tourist" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubTouristFragment : Fragment() {
    /**
     * Assigned in onCreateView before the other callbacks read it.
     */
    private lateinit var binding: FragmentSettingsPubTouristBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubTouristBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.tourist).toString()
        with(binding) { storeAdvertisementSwitches("tourist", switchCityAdvertisementsTourist, switchStateAdvertisementsTourist, switchCountryAdvertisementsTourist) }
    }

    override fun onStart() {
        super.onStart()
        // Repeats on each start, with the same suffix and order as the store call.
        with(binding) { showAdvertisementSwitches("tourist", switchCityAdvertisementsTourist, switchStateAdvertisementsTourist, switchCountryAdvertisementsTourist) }
    }
}
