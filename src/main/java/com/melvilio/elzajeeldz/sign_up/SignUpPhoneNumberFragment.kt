/*
 * Shows a phone-number sign-up screen whose binding is made in onCreateView and then used in
 * onViewCreated. onViewCreated reads three string arguments and wires two buttons. The WhatsApp
 * button opens an ACTION_VIEW smsto intent to the typed number with a fixed body, and the Viber
 * button has no action.
 */
package com.melvilio.elzajeeldz.sign_up

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentSignUpPhoneNumberBinding

class SignUpPhoneNumberFragment : Fragment() {

    private lateinit var countryCode: String
    private lateinit var phoneCode: String
    private lateinit var phoneSeriesNumber: String

    private lateinit var binding: FragmentSignUpPhoneNumberBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the bundle or the key is missing, the value is null, and toString on null gives the
        // literal text "null", so these fields always get a value.
        countryCode = arguments?.getString("countryCode").toString()
        phoneCode = arguments?.getString("phoneCode").toString()
        phoneSeriesNumber = arguments?.getString("phoneSeriesNumber").toString()
        binding.btnSignUpPhoneNumberViber.setOnClickListener {
        }
        binding.btnSignUpPhoneNumberWhatsapp.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                // No type is set: setting one would clear this smsto data.
                data = Uri.parse("smsto:")
                // The number is read when the button is clicked, so it matches whatever the field
                // holds at that moment.
                putExtra("address", binding.phoneSignUpNumber.text.toString())
                putExtra("sms_body", "body  text")

                startActivity(this)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSignUpPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

}
