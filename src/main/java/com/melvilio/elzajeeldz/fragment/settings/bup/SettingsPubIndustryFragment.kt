/*
 * Stores and restores the industry advert switches. The city, state and country switches from the
 * inflated layout are passed, with the "industry" suffix, to storeAdvertisementSwitches once the
 * view exists and to showAdvertisementSwitches on every start. The binding is assigned in
 * onCreateView, which the lifecycle runs before the other two methods read it.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubIndustryBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of industry: the city, state and country switches, kept under the "_industry" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubIndustryFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubIndustryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubIndustryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The host must be an AppCompatActivity or the cast throws. The title stays unchanged when
     * there is no support action bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.industry).toString()
        with(binding) { storeAdvertisementSwitches("industry", switchCityAdvertisementsIndustry, switchStateAdvertisementsIndustry, switchCountryAdvertisementsIndustry) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after onViewCreated, with the same suffix and switch order used
        // there.
        with(binding) { showAdvertisementSwitches("industry", switchCityAdvertisementsIndustry, switchStateAdvertisementsIndustry, switchCountryAdvertisementsIndustry) }
    }
}
