/*
 * Shows and stores two guarantor settings in the "idiosyncrasy" shared preferences: the open mode,
 * dialog or long click, and a scope of city, state, country or list. onCreateView builds the
 * binding, onViewCreated hooks one listener onto each radio group, and onStart reads the stored
 * strings back onto the radios. A user change calls one private save method, which writes with
 * apply() and shows a toast. The restoring flag keeps onStart's own radio changes from being
 * written back.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyGuarantorBinding

class SettingsIdiosyncrasyGuarantorFragment : Fragment() {

    /**
     * Assigned in onCreateView, which the fragment runs before onViewCreated and onStart, the two
     * places that use it.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyGuarantorBinding

    /**
     * Set only while onStart copies stored values onto the radios.
     */
    private var restoring = false

    /**
     * The listeners from onViewCreated are attached by now. They return at once while restoring is
     * set, so setting a radio here rewrites nothing and shows no toast.
     */
    override fun onStart() {
        super.onStart()
        restoring = true

        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        // Missing scope keys read as "false", so with nothing stored the list radio is the one
        // checked. A stored null becomes the text "null" through toString and matches no branch.
        val cityGuarantorStringValue =
            idiosyncrasyPreference.getString("city_idiosyncrasy_guarantor",
                "false").toString()
        val countryGuarantorStringValue =
            idiosyncrasyPreference.getString("country_idiosyncrasy_guarantor",
                "false").toString()
        val stateGuarantorStringValue =
            idiosyncrasyPreference.getString("state_idiosyncrasy_guarantor",
                "false").toString()
        // With no mode stored, the default "dialog" checks the dialog radio.
        val dialogGuarantorStringValue =
            idiosyncrasyPreference.getString("dialog_idiosyncrasy_guarantor",
                "dialog").toString()

        val resultDialogGuarantorStringValue: Boolean = dialogGuarantorStringValue == "dialog"

        if (resultDialogGuarantorStringValue) {
            binding.radioIdiosyncrasyGuarantorDialog.isChecked = true
        }

        // Any other stored mode string checks neither mode radio.
        if (dialogGuarantorStringValue == "long_click") {
            binding.radioIdiosyncrasyGuarantorLongClick.isChecked = true
        }

        // Reading the three keys as nested levels: city only → city, city and state → state, all
        // three → country, none → list. Any other mix, such as only country "true", checks no
        // scope radio.
        if (cityGuarantorStringValue == "true" && stateGuarantorStringValue == "false" && countryGuarantorStringValue == "false") {
            binding.radioCityIdiosyncrasyGuarantor.isChecked = true
        }

        if (cityGuarantorStringValue == "true" && stateGuarantorStringValue == "true" && countryGuarantorStringValue == "false") {
            binding.radioStateIdiosyncrasyGuarantor.isChecked = true
        }

        if (cityGuarantorStringValue == "true" && stateGuarantorStringValue == "true" && countryGuarantorStringValue == "true") {
            binding.radioCountryIdiosyncrasyGuarantor.isChecked = true
        }

        if (cityGuarantorStringValue == "false" && stateGuarantorStringValue == "false" && countryGuarantorStringValue == "false") {
            binding.radioListIdiosyncrasyGuarantor.isChecked = true
        }

        // Cleared so that taps made from now on are saved.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.marketplace).toString()


        // i is the id now checked in the mode group; at most one branch matches it.
        binding.radioGroupIdiosyncrasyGuarantor.setOnCheckedChangeListener { group, i ->
            if (restoring) return@setOnCheckedChangeListener
            //for Guarantor
            if (i == R.id.radioIdiosyncrasyGuarantorDialog) {
                saveIdiosyncrasyDialog()
            }

            if (i == R.id.radioIdiosyncrasyGuarantorLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // Scope group; each branch rewrites all three scope keys in a single edit.
        binding.radioMapsIdiosyncrasyGuarantor.setOnCheckedChangeListener { group, i ->
            if (restoring) return@setOnCheckedChangeListener

            //for Guarantor
            if (i == R.id.radioCityIdiosyncrasyGuarantor) {
                saveIdiosyncrasyCity()
            }

            if (i == R.id.radioStateIdiosyncrasyGuarantor) {
                saveIdiosyncrasyState()
            }

            if (i == R.id.radioCountryIdiosyncrasyGuarantor) {
                saveIdiosyncrasyCountry()
            }

            if (i == R.id.radioListIdiosyncrasyGuarantor) {
                saveIdiosyncrasyList()
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = FragmentSettingsIdiosyncrasyGuarantorBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Stores mode "dialog" and shows a toast. apply() changes the in-memory values at once and
     * saves to disk asynchronously, so onStart reads the new value straight away.
     */
    private fun saveIdiosyncrasyDialog() {
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("dialog_idiosyncrasy_guarantor", "dialog")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick() {
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("dialog_idiosyncrasy_guarantor", "long_click")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets city "true" and clears state and country in the same edit, so no stale level survives
     * from an earlier choice.
     */
    private fun saveIdiosyncrasyCity() {
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_guarantor", "true")
        idiosyncrasyEditor.putString("state_idiosyncrasy_guarantor", "false")
        idiosyncrasyEditor.putString("country_idiosyncrasy_guarantor", "false")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * City and state "true", country "false", which onStart restores as the state radio.
     */
    private fun saveIdiosyncrasyState() {
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_guarantor", "true")
        idiosyncrasyEditor.putString("state_idiosyncrasy_guarantor", "true")
        idiosyncrasyEditor.putString("country_idiosyncrasy_guarantor", "false")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Every level "true", which onStart restores as the country radio.
     */
    private fun saveIdiosyncrasyCountry() {
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_guarantor", "true")
        idiosyncrasyEditor.putString("state_idiosyncrasy_guarantor", "true")
        idiosyncrasyEditor.putString("country_idiosyncrasy_guarantor", "true")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Every level "false", which matches the defaults used when nothing is stored and restores as
     * the list radio.
     */
    private fun saveIdiosyncrasyList() {
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_guarantor", "false")
        idiosyncrasyEditor.putString("state_idiosyncrasy_guarantor", "false")
        idiosyncrasyEditor.putString("country_idiosyncrasy_guarantor", "false")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT)
            .show()
    }

}
