/*
 * Gives the shared helpers storeAdvertisementSwitches and showAdvertisementSwitches the transport
 * screen's city, state and country advert switches, under the suffix "transport". The store helper
 * is called once per view from onViewCreated, after the action bar title is set. The show helper
 * is called from onStart, on every start of the fragment.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubTransportBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Advert settings of transport: the city, state and country switches, kept under the "_transport" keys
 * as SettingsPubMapsFragment keeps the daily update's (AdvertisementSwitches.kt).
 */
class SettingsPubTransportFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubTransportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubTransportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The activity cast requires an AppCompatActivity host; context is attached at this point, so
     * the title is the resource text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.transport).toString()
        with(binding) { storeAdvertisementSwitches("transport", switchCityAdvertisementsTransport, switchStateAdvertisementsTransport, switchCountryAdvertisementsTransport) }
    }

    override fun onStart() {
        super.onStart()
        // Keep the suffix and switch order identical to onViewCreated.
        with(binding) { showAdvertisementSwitches("transport", switchCityAdvertisementsTransport, switchStateAdvertisementsTransport, switchCountryAdvertisementsTransport) }
    }
}
