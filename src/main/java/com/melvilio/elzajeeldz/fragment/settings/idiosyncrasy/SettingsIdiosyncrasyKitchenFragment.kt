/*
 * Lets the user pick three kitchen preferences with radio groups and keeps them as strings in the
 * "idiosyncrasy" shared preferences file. onCreateView inflates the binding, onViewCreated sets
 * the action bar title and attaches one checked-change listener per group, and onStart then reads
 * the stored strings and checks the matching buttons. Each listener maps the checked button id to
 * one save method, which writes fixed values with apply() and shows a toast naming the choice. The
 * restoringKitchenChoices flag is shared between the restore step and the listeners, so restoring
 * never writes back.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyKitchenBinding

class SettingsIdiosyncrasyKitchenFragment : Fragment() {

    /**
     * Assigned in onCreateView. onViewCreated and onStart can use it only because they run after
     * onCreateView; reading it earlier makes lateinit throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyKitchenBinding

    /**
     * Starts false, so a user click saves. Only onStart sets it, and onStart clears it again
     * before returning.
     */
    private var restoringKitchenChoices = false

    override fun onStart() {
        super.onStart()
        val kitchenSettingsIdiosyncrasyPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // A default is used when a key was never written. On a first run the three flags read
        // "false", the ad method reads "my_choice" and the dialog reads "dialog", so the list,
        // my-choice and dialog buttons get checked.
        val cityKitchen =
            kitchenSettingsIdiosyncrasyPreferences.getString("city_idiosyncrasy_kitchen", "false")
                .toString()
        val countryKitchen =
            kitchenSettingsIdiosyncrasyPreferences.getString("country_idiosyncrasy_kitchen", "false")
                .toString()
        val stateKitchen =
            kitchenSettingsIdiosyncrasyPreferences.getString("state_idiosyncrasy_kitchen", "false")
                .toString()
        val adMethodKitchen =
            kitchenSettingsIdiosyncrasyPreferences.getString("ad_method_kitchen", "my_choice")
                .toString()
        val dialogIdiosyncrasyKitchen =
            kitchenSettingsIdiosyncrasyPreferences.getString("dialog_idiosyncrasy_kitchen", "dialog")
                .toString()
        // onStart runs after onViewCreated, so the listeners are already attached. Checking a
        // button that was not checked fires its group's listener, which returns early while
        // restoringKitchenChoices is set, so nothing is saved again and no toast is shown.
        restoringKitchenChoices = true
        // Values are matched as exact strings. A stored value outside the known ones matches no
        // branch, and the group stays as it was inflated.
        if (adMethodKitchen == "my_choice") {
            binding.radioButtonKitchenMyChoice.isChecked = true
        }
        if (adMethodKitchen == "origin") {
            binding.radioButtonKitchenOrigin.isChecked = true
        }
        if (adMethodKitchen == "type") {
            binding.radioButtonKitchenType.isChecked = true
        }
        if (dialogIdiosyncrasyKitchen == "dialog") {
            binding.radioIdiosyncrasyKitchenDialog.isChecked = true
        }
        if (dialogIdiosyncrasyKitchen == "long_click") {
            binding.radioIdiosyncrasyKitchenLongClick.isChecked = true
        }
        // The city/state/country flags together encode the selected scope
        if (cityKitchen == "true" && stateKitchen == "false" && countryKitchen == "false") {
            binding.radioCityIdiosyncrasyKitchen.isChecked = true
        }
        if (cityKitchen == "true" && stateKitchen == "true" && countryKitchen == "false") {
            binding.radioStateIdiosyncrasyKitchen.isChecked = true
        }
        if (cityKitchen == "true" && stateKitchen == "true" && countryKitchen == "true") {
            binding.radioCountryIdiosyncrasyKitchen.isChecked = true
        }
        if (cityKitchen == "false" && stateKitchen == "false" && countryKitchen == "false") {
            binding.radioListIdiosyncrasyKitchen.isChecked = true
        }
        restoringKitchenChoices = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingsIdiosyncrasyKitchenActionBar =
            (activity as AppCompatActivity).supportActionBar
        // supportActionBar is null when the activity has no action bar, so the title is set only
        // when one exists. The cast requires the host to be an AppCompatActivity.
        if (settingsIdiosyncrasyKitchenActionBar != null) {
            settingsIdiosyncrasyKitchenActionBar.title =
                context?.getString(R.string.kitchen).toString()
        }
        // checkedId is the button that was just checked, and the if chain sends it to one save
        // method. An id not listed, such as -1 when the group is cleared, falls through without a
        // write.
        binding.radioGroupAdMethodKitchen.setOnCheckedChangeListener { group, checkedId ->
            if (restoringKitchenChoices) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonKitchenMyChoice) saveIdiosyncrasyMyChoice()
            if (checkedId == R.id.radioButtonKitchenOrigin) saveIdiosyncrasyOrigin()
            if (checkedId == R.id.radioButtonKitchenType) saveIdiosyncrasyType()
        }
        binding.radioGroupIdiosyncrasyKitchen.setOnCheckedChangeListener { group, checkedId ->
            if (restoringKitchenChoices) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyKitchenDialog) saveIdiosyncrasyDialog()
            if (checkedId == R.id.radioIdiosyncrasyKitchenLongClick) saveIdiosyncrasyLongClick()
        }
        // Each scope save method writes all three flags in one edit. A choice made here therefore
        // always leaves one of the four combinations that onStart recognises.
        binding.radioMapsIdiosyncrasyKitchen.setOnCheckedChangeListener { group, checkedId ->
            if (restoringKitchenChoices) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyKitchen) saveIdiosyncrasyCity()
            if (checkedId == R.id.radioStateIdiosyncrasyKitchen) saveIdiosyncrasyState()
            if (checkedId == R.id.radioCountryIdiosyncrasyKitchen) saveIdiosyncrasyCountry()
            if (checkedId == R.id.radioListIdiosyncrasyKitchen) saveIdiosyncrasyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsIdiosyncrasyKitchenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. A
     * later onStart read on the same preferences object therefore already sees the new value.
     */
    private fun saveIdiosyncrasyMyChoice() {
        val idiosyncrasyMyChoice =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val adMethodKitchen = idiosyncrasyMyChoice.edit()
        adMethodKitchen.putString("ad_method_kitchen", "my_choice")
        adMethodKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.my_choice).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyOrigin() {
        val idiosyncrasyOrigin =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val adMethodKitchen = idiosyncrasyOrigin.edit()
        adMethodKitchen.putString("ad_method_kitchen", "origin")
        adMethodKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.origin).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyType() {
        val idiosyncrasyType =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val adMethodKitchen = idiosyncrasyType.edit()
        adMethodKitchen.putString("ad_method_kitchen", "type")
        adMethodKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.type).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Follows the same pattern as the ad-method savers, but for the dialog_idiosyncrasy_kitchen
     * key. onStart maps that key's two values to the dialog and long-click buttons.
     */
    private fun saveIdiosyncrasyDialog() {
        val idiosyncrasyDialog =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val dialogIdiosyncrasyKitchen = idiosyncrasyDialog.edit()
        dialogIdiosyncrasyKitchen.putString("dialog_idiosyncrasy_kitchen", "dialog")
        dialogIdiosyncrasyKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    private fun saveIdiosyncrasyLongClick() {
        val idiosyncrasyLongClick =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val dialogIdiosyncrasyKitchen = idiosyncrasyLongClick.edit()
        dialogIdiosyncrasyKitchen.putString("dialog_idiosyncrasy_kitchen", "long_click")
        dialogIdiosyncrasyKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * The flags build on each other. City sets only city, state sets city and state, country sets
     * all three, and list clears all three.
     */
    private fun saveIdiosyncrasyCity() {
        val idiosyncrasyCity =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyKitchen = idiosyncrasyCity.edit()
        cityIdiosyncrasyKitchen.putString("city_idiosyncrasy_kitchen", "true")
        cityIdiosyncrasyKitchen.putString("state_idiosyncrasy_kitchen", "false")
        cityIdiosyncrasyKitchen.putString("country_idiosyncrasy_kitchen", "false")
        cityIdiosyncrasyKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * After this runs, city is "true", state is "true" and country is "false". That is the second
     * case onStart checks, so the state button is restored.
     */
    private fun saveIdiosyncrasyState() {
        val idiosyncrasyState =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyKitchen = idiosyncrasyState.edit()
        cityIdiosyncrasyKitchen.putString("city_idiosyncrasy_kitchen", "true")
        cityIdiosyncrasyKitchen.putString("state_idiosyncrasy_kitchen", "true")
        cityIdiosyncrasyKitchen.putString("country_idiosyncrasy_kitchen", "false")
        cityIdiosyncrasyKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Setting all three flags to "true" is the only combination onStart maps to the country
     * button.
     */
    private fun saveIdiosyncrasyCountry() {
        val idiosyncrasyCountry =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyKitchen = idiosyncrasyCountry.edit()
        cityIdiosyncrasyKitchen.putString("city_idiosyncrasy_kitchen", "true")
        cityIdiosyncrasyKitchen.putString("state_idiosyncrasy_kitchen", "true")
        cityIdiosyncrasyKitchen.putString("country_idiosyncrasy_kitchen", "true")
        cityIdiosyncrasyKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Writing all three flags as "false" gives the same combination as the unread defaults. The
     * list option and a never-configured kitchen therefore restore the same way.
     */
    private fun saveIdiosyncrasyList() {
        val idiosyncrasyList =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyKitchen = idiosyncrasyList.edit()
        cityIdiosyncrasyKitchen.putString("city_idiosyncrasy_kitchen", "false")
        cityIdiosyncrasyKitchen.putString("state_idiosyncrasy_kitchen", "false")
        cityIdiosyncrasyKitchen.putString("country_idiosyncrasy_kitchen", "false")
        cityIdiosyncrasyKitchen.apply()
        Toast.makeText(context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT).show()
    }
}
