/*
 * Hands the real estate screen's city, state and country advert switches, with the suffix
 * "real_estate", to storeAdvertisementSwitches and showAdvertisementSwitches, the helpers every
 * settings fragment here calls. onViewCreated sets the action bar title and runs the store helper
 * once for each new view. onStart runs the show helper on every start, which always comes after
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubRealEstateBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of real estate: the city, state and country switches, kept under the "_real_estate" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubRealEstateFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubRealEstateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container.
        binding = FragmentSettingsPubRealEstateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.real_estate).toString()
        with(binding) { storeAdvertisementSwitches("real_estate", switchCityAdvertisementsRealEstate, switchStateAdvertisementsRealEstate, switchCountryAdvertisementsRealEstate) }
    }

    override fun onStart() {
        super.onStart()
        // Runs again on each return to the started state.
        with(binding) { showAdvertisementSwitches("real_estate", switchCityAdvertisementsRealEstate, switchStateAdvertisementsRealEstate, switchCountryAdvertisementsRealEstate) }
    }
}
