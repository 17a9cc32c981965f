/*
 * Lets the user choose two tourist settings with radio buttons and stores them as strings in the
 * "idiosyncrasy" shared preferences file. onCreateView inflates the view binding. onViewCreated
 * sets the action bar title and attaches listeners that save each choice and show a toast.
 * onStart, which Android calls after both, reads the stored strings back and checks the matching
 * buttons. The restoring flag, shared between onStart and the listeners, keeps that restore from
 * saving the same values again. The map choice is kept as three true/false keys that each save
 * method writes together.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyTouristBinding

class SettingsIdiosyncrasyTouristFragment : Fragment() {

    /**
     * Set in onCreateView; onViewCreated and onStart read it, so both rely on Android calling
     * onCreateView first.
     */
    private lateinit var binding : FragmentSettingsIdiosyncrasyTouristBinding

    /**
     * True only while onStart checks buttons from stored values; both listeners test it before
     * doing anything else.
     */
    private var restoring = false

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment becomes visible, so stored values are
        // reapplied then as well, not only on first display.
        restoring = true

        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // A missing key yields the default, so a fresh install reads city, state and country as
        // "false" and the mode as "dialog", which checks the list and dialog buttons.
        val cityIdiosyncrasyTourist: String = "${sharedPreferences.getString("city_idiosyncrasy_tourist", "false")}"
        val countryIdiosyncrasyTourist: String = "${sharedPreferences.getString("country_idiosyncrasy_tourist", "false")}"
        val stateIdiosyncrasyTourist: String = "${sharedPreferences.getString("state_idiosyncrasy_tourist", "false")}"
        val dialogIdiosyncrasyTourist: String = "${sharedPreferences.getString("dialog_idiosyncrasy_tourist", "dialog")}"

        // A stored value other than "dialog" or "long_click" leaves both buttons in this group as
        // the layout set them.
        if (dialogIdiosyncrasyTourist == "dialog") {
            binding.radioIdiosyncrasyTouristDialog.isChecked = true
        }
        if (dialogIdiosyncrasyTourist == "long_click") {
            binding.radioIdiosyncrasyTouristLongClick.isChecked = true
        }

        // The three flags encode four nested levels: city alone, city plus state, all three, or
        // none for the list. Any other mix, such as state "true" with city "false", matches no
        // branch and checks no map button.
        if (cityIdiosyncrasyTourist == "true" &&
            stateIdiosyncrasyTourist == "false" &&
            countryIdiosyncrasyTourist == "false") {
            // The listeners from onViewCreated are already attached. They return at once while
            // restoring is set, so checking a button here saves nothing and shows no toast.
            binding.radioCityIdiosyncrasyTourist.isChecked = true
        }
        // Example: after saveIdiosyncrasyState stores city "true", state "true", country "false",
        // only this branch matches and the state button is checked.
        if (cityIdiosyncrasyTourist == "true" &&
            stateIdiosyncrasyTourist == "true" &&
            countryIdiosyncrasyTourist == "false") {
            binding.radioStateIdiosyncrasyTourist.isChecked = true
        }
        if (cityIdiosyncrasyTourist == "true" &&
            stateIdiosyncrasyTourist == "true" &&
            countryIdiosyncrasyTourist == "true") {
            binding.radioCountryIdiosyncrasyTourist.isChecked = true
        }
        if (cityIdiosyncrasyTourist == "false" &&
            stateIdiosyncrasyTourist == "false" &&
            countryIdiosyncrasyTourist == "false") {
            binding.radioListIdiosyncrasyTourist.isChecked = true
        }
        // Cleared before returning, so later taps by the user reach the save methods again.
        restoring = false
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the host to be an AppCompatActivity; any other host, or none, makes it
        // throw.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "${context?.getString(R.string.tourist)}"

        // RadioGroup calls this when its checked id changes, so re-checking the already selected
        // button saves nothing.
        binding.radioGroupIdiosyncrasyTourist.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyTouristDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyTouristLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // Each map button leads to one save method that rewrites all three flags, so only the four
        // combinations onStart recognises are written from here.
        binding.radioMapsIdiosyncrasyTourist.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyTourist) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyTourist) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyTourist) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyTourist) {
                saveIdiosyncrasyList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsIdiosyncrasyTouristBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every save method follows this pattern: one editor, then apply(), which updates the
     * in-memory values at once and writes to disk in the background, then a short toast with the
     * chosen option's label.
     */
    private fun saveIdiosyncrasyDialog() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("dialog_idiosyncrasy_tourist", "dialog")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.dialog_box)}", Toast.LENGTH_SHORT).show()
    }
    private fun saveIdiosyncrasyLongClick() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("dialog_idiosyncrasy_tourist", "long_click")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.long_click)}", Toast.LENGTH_SHORT).show()
    }
    /**
     * Writing all three keys in one editor resets state and country even if an earlier choice had
     * set them to "true".
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_tourist", "true")
            putString("state_idiosyncrasy_tourist", "false")
            putString("country_idiosyncrasy_tourist", "false")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.city)}", Toast.LENGTH_SHORT).show()
    }
    private fun saveIdiosyncrasyState() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_tourist", "true")
            putString("state_idiosyncrasy_tourist", "true")
            putString("country_idiosyncrasy_tourist", "false")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.state)}", Toast.LENGTH_SHORT).show()
    }
    private fun saveIdiosyncrasyCountry() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_tourist", "true")
            putString("state_idiosyncrasy_tourist", "true")
            putString("country_idiosyncrasy_tourist", "true")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.country)}", Toast.LENGTH_SHORT).show()
    }
    /**
     * All three "false" is the combination onStart reads as the list choice, and it is also what
     * an install with no saved keys reads.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("city_idiosyncrasy_tourist", "false")
            putString("state_idiosyncrasy_tourist", "false")
            putString("country_idiosyncrasy_tourist", "false")
            apply()
        }
        Toast.makeText(context,"${context?.getString(R.string.list)}", Toast.LENGTH_SHORT).show()
    }
}
