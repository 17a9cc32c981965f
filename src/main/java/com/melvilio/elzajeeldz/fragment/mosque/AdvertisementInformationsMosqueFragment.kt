/*
 * Shows the mosque advertisement information screen from a view-binding layout and registers a
 * back-press handler tied to the view lifecycle. The handler copies the five string arguments this
 * fragment received into a new bundle, then navigates to the mosque list with them.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAdvertisementInformationsMosqueBinding

/**
 * A simple [Fragment] subclass.
 */
class AdvertisementInformationsMosqueFragment : Fragment() {

    /**
     * Set in onCreateView before any view callback reads it.
     */
    private lateinit var binding: FragmentAdvertisementInformationsMosqueBinding
    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false registers the callback disabled, so back presses skip it until its
        // isEnabled becomes true.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ){
            val bundle = Bundle()
            // toString on a nullable string turns a missing argument into the text "null", not an
            // absent key.
            bundle.putString("countryList", (arguments?.getString("countryList")).toString())
            bundle.putString("stateList", (arguments?.getString("stateList")).toString())
            bundle.putString("cityList", (arguments?.getString("cityList")).toString())
            bundle.putString("mosque", (arguments?.getString("mosque")).toString())
            bundle.putString(
                "mosqueBacList",
                (arguments?.getString("mosqueBacList")).toString()
            )

            view.findNavController().navigate(
                R.id.action_advertisementInformationsMosqueFragment_to_mosqueListFragment,
                bundle
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAdvertisementInformationsMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

}
