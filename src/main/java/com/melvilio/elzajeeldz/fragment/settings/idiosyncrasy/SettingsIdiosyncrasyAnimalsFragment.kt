/*
 * Stores two choices for the animals section in the "idiosyncrasy" shared preferences. The first
 * is how an item opens, either "dialog" or "long_click". The second is a map scope kept as three
 * string flags for city, state and country. onCreateView inflates the binding, onViewCreated
 * attaches a listener to each radio group, and onStart reads the stored values back into the
 * buttons each time the fragment starts. Each listener calls one save method, which writes its
 * keys with apply() and shows a short toast naming the choice. The restoring field is shared by
 * onStart and both listeners, so restored checks are not saved again.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyAnimalsBinding

class SettingsIdiosyncrasyAnimalsFragment : Fragment() {
    /**
     * Set in onCreateView; onViewCreated and onStart both read it, so neither may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyAnimalsBinding

    /**
     * True only while onStart is restoring the buttons; both listeners test it before saving
     * anything.
     */
    private var restoring = false

    /**
     * This runs after onViewCreated, so the listeners are already attached. They return at once
     * while restoring is set, so checking a button here saves nothing and shows no toast.
     */
    override fun onStart() {
        super.onStart()
        restoring = true
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Missing keys default to "false" for every flag and to "dialog" for the mode, so a first
        // launch checks the Dialog and List buttons.
        val city = sharedPreferences.getString("city_idiosyncrasy_animals", "false").toString()
        val country = sharedPreferences.getString("country_idiosyncrasy_animals", "false").toString()
        val state = sharedPreferences.getString("state_idiosyncrasy_animals", "false").toString()
        val dialog = sharedPreferences.getString("dialog_idiosyncrasy_animals", "dialog").toString()

        if(dialog == "dialog")
            binding.radioIdiosyncrasyAnimalsDialog.isChecked = true
        if(dialog == "long_click")
            binding.radioIdiosyncrasyAnimalsLongClick.isChecked = true

        // The four tests mirror the four save methods below, which always write all three flags
        // together. For example, saveIdiosyncrasyState stores city "true", state "true" and
        // country "false", and only the second test matches that. A triple that matches none of
        // them checks no maps button.
        if(city == "true" && state == "false" && country == "false")
            binding.radioCityIdiosyncrasyAnimals.isChecked = true
        if(city == "true" && state == "true" && country == "false")
            binding.radioStateIdiosyncrasyAnimals.isChecked = true
        if(city == "true" && state == "true" && country == "true")
            binding.radioCountryIdiosyncrasyAnimals.isChecked = true
        if(city == "false" && state == "false" && country == "false")
            binding.radioListIdiosyncrasyAnimals.isChecked = true
        restoring = false
    }

    /**
     * Attaches both listeners once per view. The cast of activity to AppCompatActivity throws if
     * the host is another type, and a missing action bar just skips the title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set title in top bar
        (activity as AppCompatActivity).supportActionBar?.title = getContext()?.getString(R.string.animals).toString()

        // Listen to any change in Idiosyncrasy Animals Dialog Settings
        binding.radioGroupIdiosyncrasyAnimals.setOnCheckedChangeListener { _, buttonId ->
            if (restoring) return@setOnCheckedChangeListener
            // Each branch matches one button ID; any other ID, such as -1 after the group is
            // cleared, saves nothing.
            if(buttonId == R.id.radioIdiosyncrasyAnimalsDialog) { saveIdiosyncrasyDialog() }
            if(buttonId == R.id.radioIdiosyncrasyAnimalsLongClick) { saveIdiosyncrasyLongClick() }
        }
        // Listen to any change in Idiosyncrasy Animals Maps Settings
        binding.radioMapsIdiosyncrasyAnimals.setOnCheckedChangeListener { _, buttonId ->
            if (restoring) return@setOnCheckedChangeListener
            if(buttonId == R.id.radioCityIdiosyncrasyAnimals) { saveIdiosyncrasyCity() }
            if(buttonId == R.id.radioStateIdiosyncrasyAnimals) { saveIdiosyncrasyState() }
            if(buttonId == R.id.radioCountryIdiosyncrasyAnimals) { saveIdiosyncrasyCountry() }
            if(buttonId == R.id.radioListIdiosyncrasyAnimals) { saveIdiosyncrasyList() }
        }

    }

    /**
     * Runs before onViewCreated, which is where binding is first needed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsIdiosyncrasyAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun saveIdiosyncrasyDialog() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next read in onStart already sees the new value.
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_animals", "dialog")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_animals", "long_click")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes all three flags in one edit so the stored triple is always one that onStart can
     * match; city alone set to "true" restores the City button.
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_animals", "true")
        editor.putString("state_idiosyncrasy_animals", "false")
        editor.putString("country_idiosyncrasy_animals", "false")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyState() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_animals", "true")
        editor.putString("state_idiosyncrasy_animals", "true")
        editor.putString("country_idiosyncrasy_animals", "false")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Country sets every flag to "true", the only triple that checks the Country button on
     * restore.
     */
    private fun saveIdiosyncrasyCountry() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_animals", "true")
        editor.putString("state_idiosyncrasy_animals", "true")
        editor.putString("country_idiosyncrasy_animals", "true")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.country).toString(), Toast.LENGTH_SHORT).show()
    }
    /**
     * All three flags "false" is the pattern onStart maps to the List button, the same result as
     * when no flags are stored.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_animals", "false")
        editor.putString("state_idiosyncrasy_animals", "false")
        editor.putString("country_idiosyncrasy_animals", "false")
        editor.apply() // Save edit changes
        Toast.makeText(getContext(), getContext()?.getString(R.string.list).toString(), Toast.LENGTH_SHORT).show()
    }
}
