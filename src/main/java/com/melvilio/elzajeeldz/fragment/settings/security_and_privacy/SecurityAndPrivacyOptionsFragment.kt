/*
 * Shows and edits the screen-lock settings, which are kept as strings in the
 * "security_and_privacy" SharedPreferences file under an on/off key and a method key. onStart
 * reads both keys and sets the switch and the radio buttons to match. The switch listener writes
 * the on/off key and enables or disables the radios. The radio group listener writes the chosen
 * method through one of three save helpers. The restoring flag stays set for the whole of onStart,
 * so radio checks made while loading are not saved back as user picks; binding is set in
 * onCreateView, which runs before onViewCreated and onStart use it.
 */
package com.melvilio.elzajeeldz.fragment.settings.security_and_privacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSecurityAndPrivacyOptionsBinding

class SecurityAndPrivacyOptionsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSecurityAndPrivacyOptionsBinding

    /**
     * True only while onStart copies stored values into the views; the radio group listener
     * returns early while it is set.
     */
    private var restoring = false

    // SharedPreferences "security_and_privacy":
    // security_and_privacy_enabled ( "true" or "false" )
    // security_and_privacy_method ( password or pin or drawing )


    override fun onStart() {
        super.onStart()
        // Set before any isChecked change below, because checking a radio makes the group listener
        // run, which would otherwise rewrite the method key and show a toast.
        restoring = true

        val getSocialID = requireActivity().getSharedPreferences("security_and_privacy",
            Context.MODE_PRIVATE
        )
        // Both reads fall back to defaults when a key is missing, so a fresh install shows the
        // switch off with the password radio checked.
        val getSecurityPrivacy = getSocialID.getString("security_and_privacy_enabled", "false")
            .toString()
        val getSecurityPrivacyMethod =
            getSocialID.getString("security_and_privacy_method", "password").toString()


        // A stored value other than "true" or "false" matches neither branch, which leaves the
        // switch and radios as the layout or an earlier call left them.
        if (getSecurityPrivacy == "true") {
            binding.switchSecurityAndPrivacyStatus.isChecked = true
            binding.radioGroupSecurityAndPrivacyStatus.isEnabled = true
            binding.radioGroupSecurityAndPrivacyStatus.isEnabled = true
        }
        if (getSecurityPrivacy == "false") {
            binding.switchSecurityAndPrivacyStatus.isChecked = false
            binding.radioGroupSecurityAndPrivacyStatus.isEnabled = false
            binding.radioSecurityAndPrivacyStatusPassword.isEnabled = false
            binding.radioSecurityAndPrivacyStatusPin.isEnabled = false
            binding.radioSecurityAndPrivacyStatusDrawing.isEnabled = false
        }

        // Method values are matched exactly, so an unknown value checks no radio here; checking
        // one radio unchecks the others in the group.
        if (getSecurityPrivacyMethod == "password") {
            binding.radioSecurityAndPrivacyStatusPassword.isChecked = true
        }

        if (getSecurityPrivacyMethod == "pin") {
            binding.radioSecurityAndPrivacyStatusPin.isChecked = true
        }

        if (getSecurityPrivacyMethod == "drawing") {
            binding.radioSecurityAndPrivacyStatusDrawing.isChecked = true
        }

        // Cleared only after all checks are applied, so later taps on the radios are saved.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs for user toggles, and also when onStart sets isChecked to a value different from
        // the current one; either way the stored flag and the radios' enabled state follow the
        // switch.
        binding.switchSecurityAndPrivacyStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val prefs = requireActivity().getSharedPreferences(
                    "security_and_privacy",
                    Context.MODE_PRIVATE
                ).edit()

                prefs.putString("security_and_privacy_enabled", "true")
                // apply() writes to disk in the background, and the new value is visible to later
                // reads of these preferences at once.
                prefs.apply()

                binding.radioGroupSecurityAndPrivacyStatus.isEnabled = true
                binding.radioSecurityAndPrivacyStatusPassword.isEnabled = true
                binding.radioSecurityAndPrivacyStatusPin.isEnabled = true
                binding.radioSecurityAndPrivacyStatusDrawing.isEnabled = true
            } else {
                val prefs =
                    requireActivity().getSharedPreferences("security_and_privacy", Context.MODE_PRIVATE).edit()

                prefs.putString("security_and_privacy_enabled", "false")
                prefs.apply()

                binding.radioGroupSecurityAndPrivacyStatus.isEnabled = false
                binding.radioSecurityAndPrivacyStatusPassword.isEnabled = false
                binding.radioSecurityAndPrivacyStatusPin.isEnabled = false
                binding.radioSecurityAndPrivacyStatusDrawing.isEnabled = false
            }
        }


        // checkedId is the view id of the newly checked radio; an id that is not one of the three
        // radios writes nothing.
        binding.radioGroupSecurityAndPrivacyStatus.setOnCheckedChangeListener { group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener

            if (checkedId == R.id.radioSecurityAndPrivacyStatusPassword) {
                saveSecurityAndPrivacyStatusPassword()
            }

            if (checkedId == R.id.radioSecurityAndPrivacyStatusPin) {
                saveSecurityAndPrivacyStatusPin()
            }

            if (checkedId == R.id.radioSecurityAndPrivacyStatusDrawing) {
                saveSecurityAndPrivacyStatusDrawing()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSecurityAndPrivacyOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores "password" as the method and confirms with a short toast; the pin and drawing helpers
     * below do the same with their own values.
     */
    private fun saveSecurityAndPrivacyStatusPassword() {
        val prefs = requireActivity().getSharedPreferences("security_and_privacy", Context.MODE_PRIVATE).edit()

        prefs.putString("security_and_privacy_method", "password")

        prefs.apply()

        Toast.makeText(context, "password", Toast.LENGTH_SHORT).show()


    }

    private fun saveSecurityAndPrivacyStatusPin() {
        val prefs = requireActivity().getSharedPreferences("security_and_privacy", Context.MODE_PRIVATE).edit()

        prefs.putString("security_and_privacy_method", "pin")

        prefs.apply()

        Toast.makeText(context, "pin cod", Toast.LENGTH_SHORT).show()

    }

    private fun saveSecurityAndPrivacyStatusDrawing() {
        val prefs = requireActivity().getSharedPreferences("security_and_privacy", Context.MODE_PRIVATE).edit()

        prefs.putString("security_and_privacy_method", "drawing")

        prefs.apply()

        Toast.makeText(context, "Drawing", Toast.LENGTH_SHORT).show()
    }




}
