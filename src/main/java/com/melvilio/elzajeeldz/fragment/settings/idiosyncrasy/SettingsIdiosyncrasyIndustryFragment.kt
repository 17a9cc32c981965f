/*
 * Gives the industry category its own choice of opening mode (dialog or long click) and map scope
 * (city, state, country or list). The choices are stored as strings under "_industry" keys in the
 * "idiosyncrasy" preferences file. The view is inflated first, then onViewCreated titles the
 * toolbar and attaches the two group listeners, and onStart reflects the saved values onto the
 * radio buttons. While onStart does that, a restoring flag makes the listeners do nothing, so only
 * real user changes reach the save methods. Every save method is followed by a short confirmation
 * toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyIndustryBinding

class SettingsIdiosyncrasyIndustryFragment : Fragment() {

    /**
     * Set in onCreateView and used by onStart and the listeners, which the fragment lifecycle
     * calls later.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyIndustryBinding

    /**
     * Raised for the length of onStart's restore and lowered at its end. It is false otherwise, so
     * user taps are saved.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        // onViewCreated has already attached the listeners. They return at once while restoring is
        // set, so setting isChecked below saves nothing and shows no toast.
        val sharedPreferences = (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE))
        // Missing keys default to "false", so with no saved choice all three flags are off.
        val cityIndustry = sharedPreferences.getString("city_idiosyncrasy_industry", "false").toString()
        val countryIndustry = sharedPreferences.getString("country_idiosyncrasy_industry", "false").toString()
        val stateIndustry = sharedPreferences.getString("state_idiosyncrasy_industry", "false").toString()
        // With no saved value this yields "dialog". A null would become the text "null" and check
        // neither button.
        val dialogIndustry = sharedPreferences.getString("dialog_idiosyncrasy_industry", "dialog").toString()

        if (dialogIndustry == "dialog") {
            binding.radioIdiosyncrasyIndustryDialog.isChecked = true
        }

        if (dialogIndustry == "long_click") {
            binding.radioIdiosyncrasyIndustryLongClick.isChecked = true
        }

        // Scope is read from the three flags together. Here only city is "true".
        if (cityIndustry == "true" && stateIndustry == "false" && countryIndustry == "false") {
            binding.radioCityIdiosyncrasyIndustry.isChecked = true
        }

        // City and state "true" with country "false" selects state.
        if (cityIndustry == "true" && stateIndustry == "true" && countryIndustry == "false") {
            binding.radioStateIdiosyncrasyIndustry.isChecked = true
        }

        // All three "true" selects country.
        if (cityIndustry == "true" && stateIndustry == "true" && countryIndustry == "true") {
            binding.radioCountryIdiosyncrasyIndustry.isChecked = true
        }

        // No flag set selects list. Other mixes, such as country "true" alone, match no branch and
        // check nothing.
        if (cityIndustry == "false" && stateIndustry == "false" && countryIndustry == "false") {
            binding.radioListIdiosyncrasyIndustry.isChecked = true
        }
        // Lowered only after all isChecked calls, because each one can fire a group listener.
        restoring = false
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root
        // itself.
        binding = FragmentSettingsIdiosyncrasyIndustryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.industry).toString()

        // The group holds the dialog and long-click buttons. Any other id falls through without
        // saving.
        binding.radioGroupIdiosyncrasyIndustry.setOnCheckedChangeListener{ group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyIndustryDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyIndustryLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // Each scope id calls a method that writes all three flags at once.
        binding.radioMapsIdiosyncrasyIndustry.setOnCheckedChangeListener{ group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyIndustry) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyIndustry) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyIndustry) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyIndustry) {
                saveIdiosyncrasyList()
            }
        }
    }

    /**
     * Touches only the dialog key, so the scope choice is kept. apply saves in the background and
     * does not block the UI thread.
     */
    private fun saveIdiosyncrasyDialog() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("dialog_idiosyncrasy_industry", "dialog")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("dialog_idiosyncrasy_industry", "long_click")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * One editor and one apply cover the three flags, so they are replaced together. Switching
     * from state to city, for instance, writes city "true", state "false" and country "false".
     */
    private fun saveIdiosyncrasyCity() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_industry", "true")
            it.putString("state_idiosyncrasy_industry", "false")
            it.putString("country_idiosyncrasy_industry", "false")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyState() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_industry", "true")
            it.putString("state_idiosyncrasy_industry", "true")
            it.putString("country_idiosyncrasy_industry", "false")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyCountry() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_industry", "true")
            it.putString("state_idiosyncrasy_industry", "true")
            it.putString("country_idiosyncrasy_industry", "true")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * All three set to "false" is what onStart reads back as the list option.
     */
    private fun saveIdiosyncrasyList() {
        (requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)).edit().also {
            it.putString("city_idiosyncrasy_industry", "false")
            it.putString("state_idiosyncrasy_industry", "false")
            it.putString("country_idiosyncrasy_industry", "false")
            it.apply()
        }
        Toast.makeText(context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT).show()
    }
}
