/*
 * Lets the user pick two marketplace settings with radio buttons, storing them in the private
 * "idiosyncrasy" preferences file under keys ending in "_marketplace". The first group writes
 * "dialog" or "long_click" under dialog_idiosyncrasy_marketplace. The second writes three
 * "true"/"false" flags, city, state and country, which grow together: each wider choice also keeps
 * the narrower ones true. onViewCreated sets the action bar title and attaches listeners that
 * route each checked id to one save method, and each save method writes its keys and shows a
 * toast. onStart reads the keys back and checks the matching buttons, with restoring raised so the
 * listeners ignore those programmatic checks.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyMarketplaceBinding

class SettingsIdiosyncrasyMarketplaceFragment : Fragment() {

    /**
     * Filled in onCreateView, which runs before onViewCreated and onStart, the two places that use
     * it.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyMarketplaceBinding

    /**
     * Raised only for the length of onStart's restore; while it is true the listeners neither save
     * nor toast.
     */
    private var restoring = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.marketplace)
            .toString()
        // Compared against both mode buttons; any other id, including -1 from a cleared group,
        // saves nothing.
        binding.radioGroupIdiosyncrasyMarketplace.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyMarketplaceDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyMarketplaceLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }
        // Four buttons map to four flag sets, and the save methods below give the exact values.
        binding.radioMapsIdiosyncrasyMarketplace.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyMarketplace) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyMarketplace) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyMarketplace) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyMarketplace) {
                saveIdiosyncrasyList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here, since the fragment manager attaches the returned root.
        binding = FragmentSettingsIdiosyncrasyMarketplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Overwrites any earlier mode; apply changes the in-memory value at once and persists it
     * asynchronously, so the next onStart already sees "dialog".
     */
    private fun saveIdiosyncrasyDialog() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_marketplace", "dialog")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.dialog_box).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Same key as saveIdiosyncrasyDialog, so only the last of the two choices is kept.
     */
    private fun saveIdiosyncrasyLongClick() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_marketplace", "long_click")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.long_click).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Writes all three flags every time, so a state or country choice made earlier is fully
     * replaced by city true, state false, country false.
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_marketplace", "true")
        editor.putString("state_idiosyncrasy_marketplace", "false")
        editor.putString("country_idiosyncrasy_marketplace", "false")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.city).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * City stays true with state; onStart checks the state button only for exactly true, true,
     * false.
     */
    private fun saveIdiosyncrasyState() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_marketplace", "true")
        editor.putString("state_idiosyncrasy_marketplace", "true")
        editor.putString("country_idiosyncrasy_marketplace", "false")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.state).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * All three true is the only combination onStart maps to the country button.
     */
    private fun saveIdiosyncrasyCountry() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_marketplace", "true")
        editor.putString("state_idiosyncrasy_marketplace", "true")
        editor.putString("country_idiosyncrasy_marketplace", "true")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.country).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * All three false matches the read defaults, so a never-saved marketplace setting shows the
     * list button checked.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_marketplace", "false")
        editor.putString("state_idiosyncrasy_marketplace", "false")
        editor.putString("country_idiosyncrasy_marketplace", "false")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.list).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onStart() {
        super.onStart()
        // Must be raised before the isChecked assignments below, because each one calls a listener
        // synchronously.
        restoring = true
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Missing flags default to "false" and a missing mode to "dialog"; toString makes each
        // result a non-null String for the comparisons.
        val cityIdiosyncrasy =
            sharedPreferences.getString("city_idiosyncrasy_marketplace", "false").toString()
        val countryIdiosyncrasy =
            sharedPreferences.getString("country_idiosyncrasy_marketplace", "false").toString()
        val stateIdiosyncrasy =
            sharedPreferences.getString("state_idiosyncrasy_marketplace", "false").toString()
        val dialogIdiosyncrasy =
            sharedPreferences.getString("dialog_idiosyncrasy_marketplace", "dialog").toString()

        // Assigning isChecked triggers the listener set in onViewCreated, which returns at once
        // while restoring is set, so restoring a choice saves nothing and shows no toast.
        if (dialogIdiosyncrasy == "dialog") {
            binding.radioIdiosyncrasyMarketplaceDialog.isChecked = true
        }
        if (dialogIdiosyncrasy == "long_click") {
            binding.radioIdiosyncrasyMarketplaceLongClick.isChecked = true
        }

        // Example: stored city "true", state "false", country "false" passes only this test and
        // checks the city button. A set the save methods never write, such as country "true" with
        // state "false", passes none of the four tests, so no button in that group is checked
        // here.
        if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false" && countryIdiosyncrasy == "false") {
            binding.radioCityIdiosyncrasyMarketplace.isChecked = true
        }
        if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true" && countryIdiosyncrasy == "false") {
            binding.radioStateIdiosyncrasyMarketplace.isChecked = true
        }
        if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true" && countryIdiosyncrasy == "true") {
            binding.radioCountryIdiosyncrasyMarketplace.isChecked = true
        }
        if (cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false" && countryIdiosyncrasy == "false") {
            binding.radioListIdiosyncrasyMarketplace.isChecked = true
        }
        // Lowered only after every assignment, so later user taps save again.
        restoring = false
    }

}
