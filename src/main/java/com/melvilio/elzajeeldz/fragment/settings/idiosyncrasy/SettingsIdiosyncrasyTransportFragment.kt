/*
 * Lets the user choose two transport settings with radio buttons and saves them in the same
 * "idiosyncrasy" preferences file the tourist screen uses. The keys end in _transport, so the two
 * screens keep separate values in one file. onCreateView inflates the binding, and onViewCreated
 * sets the title and attaches listeners that save a choice and show a toast. onStart then restores
 * the buttons from the stored strings. The restoring flag stops the listeners from saving while
 * onStart sets the buttons. The map choice lives in three true/false keys that every save method
 * rewrites together.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyTransportBinding

class SettingsIdiosyncrasyTransportFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onStart use it afterwards, relying on that
     * lifecycle order.
     */
    private lateinit var binding : FragmentSettingsIdiosyncrasyTransportBinding

    /**
     * Set only for the duration of onStart's restore, so button changes made there are not treated
     * as user choices.
     */
    private var restoring = false

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Runs on each return to the started state, so values saved elsewhere in the same file
        // show up when the screen comes back.
        restoring = true

        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Although named for tourist, these locals read the _transport keys; missing keys fall
        // back to "false" for the flags and "dialog" for the mode.
        val cityIdiosyncrasyTourist: String = "${sharedPreferences.getString("city_idiosyncrasy_transport", "false")}"
        val countryIdiosyncrasyTourist: String = "${sharedPreferences.getString("country_idiosyncrasy_transport", "false")}"
        val stateIdiosyncrasyTourist: String = "${sharedPreferences.getString("state_idiosyncrasy_transport", "false")}"
        val dialogIdiosyncrasyTourist: String = "${sharedPreferences.getString("dialog_idiosyncrasy_transport", "dialog")}"

        // Only "dialog" and "long_click" check a button here; any other stored string leaves the
        // group unchanged.
        if (dialogIdiosyncrasyTourist == "dialog") {
            binding.radioIdiosyncrasyTransportDialog.isChecked = true
        }
        if (dialogIdiosyncrasyTourist == "long_click") {
            binding.radioIdiosyncrasyTransportLongClick.isChecked = true
        }

        // Four nested levels map to four buttons: city alone, city and state, all three, or none
        // for the list. A mix such as country "true" with state "false" matches no branch.
        if (cityIdiosyncrasyTourist == "true" &&
            stateIdiosyncrasyTourist == "false" &&
            countryIdiosyncrasyTourist == "false") {
            // The listeners are already attached. They return at once while restoring is set, so
            // checking a button here saves nothing and shows no toast.
            binding.radioCityIdiosyncrasyTransport.isChecked = true
        }
        if (cityIdiosyncrasyTourist == "true" &&
            stateIdiosyncrasyTourist == "true" &&
            countryIdiosyncrasyTourist == "false") {
            binding.radioStateIdiosyncrasyTransport.isChecked = true
        }
        // Example: saveIdiosyncrasyCountry stores all three as "true", so on the next onStart only
        // this branch matches and the country button is checked.
        if (cityIdiosyncrasyTourist == "true" &&
            stateIdiosyncrasyTourist == "true" &&
            countryIdiosyncrasyTourist == "true") {
            binding.radioCountryIdiosyncrasyTransport.isChecked = true
        }
        if (cityIdiosyncrasyTourist == "false" &&
            stateIdiosyncrasyTourist == "false" &&
            countryIdiosyncrasyTourist == "false") {
            binding.radioListIdiosyncrasyTransport.isChecked = true
        }
        // Reset so that later user taps are saved and confirmed with a toast.
        restoring = false
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires an AppCompatActivity host and throws for any other host or when no
        // host is attached.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "${context?.getString(R.string.transport)}"

        // Called by RadioGroup only when the checked id changes; it stores the choice under
        // dialog_idiosyncrasy_transport.
        binding.radioGroupIdiosyncrasyTransport.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyTransportDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyTransportLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }
        // Each branch calls a method that writes city, state and country together, keeping the
        // stored flags to the four combinations onStart handles.
        binding.radioMapsIdiosyncrasyTransport.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyTransport) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyTransport) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyTransport) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyTransport) {
                saveIdiosyncrasyList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the returned view to the container.
        binding = FragmentSettingsIdiosyncrasyTransportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * apply() makes the new value visible to the next read at once and writes the file in the
     * background, so onStart sees it even before the disk write finishes.
     */
    private fun saveIdiosyncrasyDialog() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("dialog_idiosyncrasy_transport", "dialog")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.dialog_box)}", Toast.LENGTH_SHORT).show()
    }
    private fun saveIdiosyncrasyLongClick() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("dialog_idiosyncrasy_transport", "long_click")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.long_click)}", Toast.LENGTH_SHORT).show()
    }
    /**
     * All three keys go through one editor, so a previous state or country level is cleared in the
     * same write.
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_transport", "true")
            putString("state_idiosyncrasy_transport", "false")
            putString("country_idiosyncrasy_transport", "false")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.city)}", Toast.LENGTH_SHORT).show()
    }
    /**
     * City "true", state "true", country "false" is the combination onStart maps to the state
     * button.
     */
    private fun saveIdiosyncrasyState() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_transport", "true")
            putString("state_idiosyncrasy_transport", "true")
            putString("country_idiosyncrasy_transport", "false")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.state)}", Toast.LENGTH_SHORT).show()
    }
    private fun saveIdiosyncrasyCountry() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_transport", "true")
            putString("state_idiosyncrasy_transport", "true")
            putString("country_idiosyncrasy_transport", "true")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.country)}", Toast.LENGTH_SHORT).show()
    }
    /**
     * The all-"false" combination, which onStart shows as the list button, matches what missing
     * keys read as.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_transport", "false")
            putString("state_idiosyncrasy_transport", "false")
            putString("country_idiosyncrasy_transport", "false")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.list)}", Toast.LENGTH_SHORT).show()
    }
}
