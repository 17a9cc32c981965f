/*
 * Sends the take-me-with-you screen's city, state and country advert switches to the shared
 * helpers under the suffix "take_me_with_you". storeAdvertisementSwitches is called from
 * onViewCreated, once for each created view, and showAdvertisementSwitches from onStart, each time
 * the fragment starts. The binding comes from onCreateView, and onViewCreated also sets the action
 * bar title.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubTakeMeWithYouBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of take-me-with-you rides: the city, state and country switches, kept under the "_take_me_with_you" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubTakeMeWithYouFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubTakeMeWithYouBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubTakeMeWithYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The host must be an AppCompatActivity or the cast throws; without a support action bar only
     * the title is skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.take_me_with_you).toString()
        with(binding) { storeAdvertisementSwitches("take_me_with_you", switchCityAdvertisementsTakeMeWithYou, switchStateAdvertisementsTakeMeWithYou, switchCountryAdvertisementsTakeMeWithYou) }
    }

    override fun onStart() {
        super.onStart()
        // Follows onViewCreated, so the store call for this view has already run.
        with(binding) { showAdvertisementSwitches("take_me_with_you", switchCityAdvertisementsTakeMeWithYou, switchStateAdvertisementsTakeMeWithYou, switchCountryAdvertisementsTakeMeWithYou) }
    }
}
