/*
 * Lets the user choose, for the health category, how an item is opened (dialog or long click) and
 * a map scope of city, state, country or list, and keeps both in the "idiosyncrasy"
 * SharedPreferences file. onCreateView inflates the binding, onViewCreated sets the toolbar title
 * and hooks up the two radio groups, and onStart then reads the stored strings and checks the
 * matching buttons. The restoring flag is the only state shared between the restore and the
 * listeners. It stops that restore from flowing back into the save methods. Each save method
 * writes its keys and shows a toast naming the choice.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyHealthBinding

class SettingsIdiosyncrasyHealthFragment : Fragment() {

    /**
     * Assigned in onCreateView. onStart and both listeners read it, so they may only run once the
     * view exists.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyHealthBinding

    /**
     * True only while onStart's body runs. It starts false, so taps the user makes are saved.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        // Listeners are attached in onViewCreated, which runs before this. They return at once
        // while restoring is set, so checking a button here rewrites nothing and shows no toast.
        val sharedPreferences = (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE))
        // Flags are stored as the strings "true" and "false", not as booleans. A missing key reads
        // as "false", so with nothing saved the list option below is checked.
        val cityHealth = sharedPreferences.getString("city_idiosyncrasy_health", "false").toString()
        val countryHealth = sharedPreferences.getString("country_idiosyncrasy_health", "false").toString()
        val stateHealth = sharedPreferences.getString("state_idiosyncrasy_health", "false").toString()
        // A missing key gives "dialog". toString turns a null result into "null", which matches
        // neither branch and leaves the group as the layout set it.
        val dialogHealth = sharedPreferences.getString("dialog_idiosyncrasy_health", "dialog").toString()

        if (dialogHealth == "dialog") {
            binding.radioIdiosyncrasyHealthDialog.isChecked = true
        }

        if (dialogHealth == "long_click") {
            binding.radioIdiosyncrasyHealthLongClick.isChecked = true
        }

        // The flags build on each other: city alone means city, city plus state means state, and
        // all three mean country. Any other mix, such as state true with city false, checks none
        // of the four buttons.
        if (cityHealth == "true" && stateHealth == "false" && countryHealth == "false") {
            binding.radioCityIdiosyncrasyHealth.isChecked = true
        }

        if (cityHealth == "true" && stateHealth == "true" && countryHealth == "false") {
            binding.radioStateIdiosyncrasyHealth.isChecked = true
        }

        if (cityHealth == "true" && stateHealth == "true" && countryHealth == "true") {
            binding.radioCountryIdiosyncrasyHealth.isChecked = true
        }

        // All three false selects the list option, which is also what a fresh install shows.
        if (cityHealth == "false" && stateHealth == "false" && countryHealth == "false") {
            binding.radioListIdiosyncrasyHealth.isChecked = true
        }
        // Cleared after the last isChecked so that later user changes reach the save methods.
        restoring = false
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsIdiosyncrasyHealthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.health).toString()

        // checkedId is the id of the newly checked button; each of the two ids leads to one save
        // method.
        binding.radioGroupIdiosyncrasyHealth.setOnCheckedChangeListener{ group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyHealthDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyHealthLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // Each of the four ids maps to one save method, and each of those rewrites all three scope
        // flags.
        binding.radioMapsIdiosyncrasyHealth.setOnCheckedChangeListener{ group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyHealth) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyHealth) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyHealth) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyHealth) {
                saveIdiosyncrasyList()
            }
        }
    }

    /**
     * Only the dialog key changes and the scope flags are untouched. apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private fun saveIdiosyncrasyDialog() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("dialog_idiosyncrasy_health", "dialog")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("dialog_idiosyncrasy_health", "long_click")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * All three keys go through one editor and one apply, so the stored set always matches a
     * pattern onStart recognises. For example, moving from country to city turns state and country
     * back to "false".
     */
    private fun saveIdiosyncrasyCity() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_health", "true")
            it.putString("state_idiosyncrasy_health", "false")
            it.putString("country_idiosyncrasy_health", "false")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyState() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_health", "true")
            it.putString("state_idiosyncrasy_health", "true")
            it.putString("country_idiosyncrasy_health", "false")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyCountry() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_health", "true")
            it.putString("state_idiosyncrasy_health", "true")
            it.putString("country_idiosyncrasy_health", "true")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Writing all three as "false" is the pattern onStart reads back as the list option.
     */
    private fun saveIdiosyncrasyList() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_health", "false")
            it.putString("state_idiosyncrasy_health", "false")
            it.putString("country_idiosyncrasy_health", "false")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT).show()
    }
}
