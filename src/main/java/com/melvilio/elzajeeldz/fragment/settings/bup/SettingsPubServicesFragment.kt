/*
 * Wires the services screen's three advert switches, city, state and country in that order, to
 * storeAdvertisementSwitches and showAdvertisementSwitches under the suffix "services". The
 * binding inflated in onCreateView is used by onViewCreated, which sets the action bar title and
 * calls the store helper once per view. onStart also uses it, calling the show helper on every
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubServicesBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of services: the city, state and country switches, kept under the "_services" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubServicesFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsPubServicesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.services).toString()
        with(binding) { storeAdvertisementSwitches("services", switchCityAdvertisementsServices, switchStateAdvertisementsServices, switchCountryAdvertisementsServices) }
    }

    override fun onStart() {
        super.onStart()
        // Must use the same suffix and switch order as onViewCreated.
        with(binding) { showAdvertisementSwitches("services", switchCityAdvertisementsServices, switchStateAdvertisementsServices, switchCountryAdvertisementsServices) }
    }
}
