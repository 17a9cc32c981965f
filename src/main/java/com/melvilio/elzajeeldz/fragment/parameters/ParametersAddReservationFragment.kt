/*
 * Shows a parameters screen whose back button leads to the health settings list instead of popping
 * the stack. The "Parameters" string it received is passed along, so the list can forward it
 * again.
 */
package com.melvilio.elzajeeldz.fragment.parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddReservationBinding

class ParametersAddReservationFragment : Fragment() {

    private lateinit var binding: FragmentParametersAddReservationBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the callback is tied to the view lifecycle, it is removed when the view is
        // destroyed. While it is active, it consumes the back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle: Bundle = Bundle()
            // If the arguments or the key are missing, toString() on the null gives the text
            // "null", and that text is what gets forwarded.
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())

            view.findNavController().navigate(R.id.action_parametersAddReservationFragment_to_parametersAddHealthFragment,bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentParametersAddReservationBinding.inflate(inflater, container, false)
        return binding.root
    }
}
