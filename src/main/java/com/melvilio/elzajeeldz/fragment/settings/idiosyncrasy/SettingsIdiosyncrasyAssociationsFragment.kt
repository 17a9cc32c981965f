/*
 * Keeps the associations section's settings in the "idiosyncrasy" shared preferences under keys
 * ending in "_associations", so they sit beside the animals keys in the same file without overlap.
 * The open mode is one string, "dialog" or "long_click". The map scope is three string flags for
 * city, state and country, which together encode one of four radio buttons. The view is inflated
 * in onCreateView, listeners are attached in onViewCreated, and onStart later pushes the stored
 * values into the buttons while the restoring flag is raised. A user click reaches one save
 * method, which writes the keys with apply() and shows a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyAssociationsBinding

class SettingsIdiosyncrasyAssociationsFragment : Fragment() {
    /**
     * Reading this lateinit before onCreateView has run throws, so onStart and onViewCreated rely
     * on the lifecycle order.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyAssociationsBinding

    /**
     * Guards the two listeners; it is raised only for the span of the restore in onStart.
     */
    private var restoring = false

    /**
     * Listeners from onViewCreated already exist here. They return at once while restoring is set,
     * so checking a button here saves nothing and shows no toast.
     */
    override fun onStart() {
        super.onStart()
        restoring = true
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // getString returns the given default when the key is absent, so with nothing stored all
        // flags read "false" and the mode reads "dialog".
        val city = sharedPreferences.getString("city_idiosyncrasy_associations", "false").toString()
        val country = sharedPreferences.getString("country_idiosyncrasy_associations", "false").toString()
        val state = sharedPreferences.getString("state_idiosyncrasy_associations", "false").toString()
        val dialog = sharedPreferences.getString("dialog_idiosyncrasy_associations", "dialog").toString()

        // A mode string other than "dialog" or "long_click" checks neither button, leaving the
        // group as the layout set it.
        if(dialog == "dialog")
            binding.radioIdiosyncrasyAssociationsDialog.isChecked = true
        if(dialog == "long_click")
            binding.radioIdiosyncrasyAssociationsLongClick.isChecked = true

        // The flags are read as a city/state/country triple: true/false/false is City,
        // true/true/false is State, true/true/true is Country and false/false/false is List. A
        // triple such as false/true/false matches no test.
        if(city == "true" && state == "false" && country == "false")
            binding.radioCityIdiosyncrasyAssociations.isChecked = true
        if(city == "true" && state == "true" && country == "false")
            binding.radioStateIdiosyncrasyAssociations.isChecked = true
        if(city == "true" && state == "true" && country == "true")
            binding.radioCountryIdiosyncrasyAssociations.isChecked = true
        if(city == "false" && state == "false" && country == "false")
            binding.radioListIdiosyncrasyAssociations.isChecked = true
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set title in top bar
        (activity as AppCompatActivity).supportActionBar?.title = getContext()?.getString(R.string.associations).toString()

        // Listen to any change in Idiosyncrasy Associations Dialog Settings
        binding.radioGroupIdiosyncrasyAssociations.setOnCheckedChangeListener { _, buttonId ->
            if (restoring) return@setOnCheckedChangeListener
            // Clicking the button that is already checked does not fire the listener again, so a
            // save happens only when the selection changes.
            if(buttonId == R.id.radioIdiosyncrasyAssociationsDialog) { saveIdiosyncrasyDialog() }
            if(buttonId == R.id.radioIdiosyncrasyAssociationsLongClick) { saveIdiosyncrasyLongClick() }
        }
        // Listen to any change in Idiosyncrasy Associations Maps Settings
        binding.radioMapsIdiosyncrasyAssociations.setOnCheckedChangeListener { _, buttonId ->
            if (restoring) return@setOnCheckedChangeListener
            // Only the four known IDs trigger a save; -1 from a cleared group falls through all
            // the tests.
            if(buttonId == R.id.radioCityIdiosyncrasyAssociations) { saveIdiosyncrasyCity() }
            if(buttonId == R.id.radioStateIdiosyncrasyAssociations) { saveIdiosyncrasyState() }
            if(buttonId == R.id.radioCountryIdiosyncrasyAssociations) { saveIdiosyncrasyCountry() }
            if(buttonId == R.id.radioListIdiosyncrasyAssociations) { saveIdiosyncrasyList() }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsIdiosyncrasyAssociationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The mode setting is a single key, so this write simply overwrites any earlier "long_click".
     */
    private fun saveIdiosyncrasyDialog() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_associations", "dialog")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_associations", "long_click")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * City keeps state and country "false" so that only the first test in onStart matches.
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_associations", "true")
        editor.putString("state_idiosyncrasy_associations", "false")
        editor.putString("country_idiosyncrasy_associations", "false")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyState() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_associations", "true")
        editor.putString("state_idiosyncrasy_associations", "true")
        editor.putString("country_idiosyncrasy_associations", "false")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Country sets every flag to "true"; when restored, this checks the Country button.
     */
    private fun saveIdiosyncrasyCountry() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_associations", "true")
        editor.putString("state_idiosyncrasy_associations", "true")
        editor.putString("country_idiosyncrasy_associations", "true")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.country).toString(), Toast.LENGTH_SHORT).show()
    }
    /**
     * All flags "false" is also what an empty store yields, so List is both the cleared choice and
     * the default.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_associations", "false")
        editor.putString("state_idiosyncrasy_associations", "false")
        editor.putString("country_idiosyncrasy_associations", "false")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.list).toString(), Toast.LENGTH_SHORT).show()
    }
}
