/*
 * Routes the visit card screen's city, state and country advert switches to
 * storeAdvertisementSwitches and showAdvertisementSwitches, keyed by the suffix "visit_card". The
 * binding made in onCreateView serves both later callbacks. onViewCreated titles the action bar
 * and calls the store helper once per view, and onStart calls the show helper each time the
 * fragment starts.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubVisitCardBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of visit cards: the city, state and country switches, kept under the "_visit_card" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubVisitCardFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubVisitCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the returned root, so attachToParent is false.
        binding = FragmentSettingsPubVisitCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.visit_card).toString()
        with(binding) { storeAdvertisementSwitches("visit_card", switchCityAdvertisementsVisitCard, switchStateAdvertisementsVisitCard, switchCountryAdvertisementsVisitCard) }
    }

    override fun onStart() {
        super.onStart()
        // Same suffix and switch order as in onViewCreated.
        with(binding) { showAdvertisementSwitches("visit_card", switchCityAdvertisementsVisitCard, switchStateAdvertisementsVisitCard, switchCountryAdvertisementsVisitCard) }
    }
}
