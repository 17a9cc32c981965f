/*
 * Shows and stores the associations advert settings: three switches for city, state and country,
 * and a radio group that chooses among "my_choice", "associations" and "order". All of them are
 * kept as strings in the private "advertisements" preferences file. onCreateView inflates the
 * binding. onViewCreated sets the toolbar title and attaches listeners that save each change at
 * once. onStart, which the fragment lifecycle runs after both, reads the stored strings back into
 * the widgets, and the restoring flag it shares with the radio group listener keeps that read-back
 * from being saved again or toasted.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubAssociationsBinding

class SettingsPubAssociationsFragment : Fragment() {
    /**
     * Set in onCreateView. onViewCreated and onStart both depend on the lifecycle running that
     * method first, because a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentSettingsPubAssociationsBinding

    /**
     * True only while onStart copies stored values into the widgets, and false the rest of the
     * time. Only the radio group listener checks it; the switch listeners ignore it.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        /*Get Values For Working Of The Switch*/
        val pref : SharedPreferences = requireActivity().getSharedPreferences("advertisements",
            AppCompatActivity.MODE_PRIVATE)
        // Each flag is stored as the text "true" or "false", and a missing key reads as "false".
        // Any other stored text matches neither branch below, so that switch keeps whatever state
        // it already had, for example the layout default on a first start.
        val cityAdvertisementsAssociations = pref.getString("city_advertisements_associations", "false").toString()
        val countryAdvertisementsAssociations = pref.getString("country_advertisements_associations", "false").toString()
        val stateAdvertisementsAssociations = pref.getString("state_advertisements_associations", "false").toString()
        // A missing key reads as "my_choice", so on a first visit the my-choice button ends up
        // checked.
        val statusIdiosyncrasy = pref.getString("status_idiosyncrasy_associations", "my_choice").toString()

        /*City Associations Update*/
        if (cityAdvertisementsAssociations == "true"){
            // The listeners from onViewCreated are already attached here, so a change of state
            // fires the switch listeners and writes the same value back. The radio group's
            // listener returns at once while restoring is set.
            binding.switchCityAdvertisementsAssociations.isChecked = true
        }else if (cityAdvertisementsAssociations == "false"){
            binding.switchCityAdvertisementsAssociations.isChecked = false
        }

        /*State Associations Update*/
        if (stateAdvertisementsAssociations == "true"){
            binding.switchStateAdvertisementsAssociations.isChecked = true
        }else if (stateAdvertisementsAssociations == "false"){
            binding.switchStateAdvertisementsAssociations.isChecked = false
        }

        /*Country Associations Update*/
        if (countryAdvertisementsAssociations == "true"){
            binding.switchCountryAdvertisementsAssociations.isChecked = true
        }else if (countryAdvertisementsAssociations == "false"){
            binding.switchCountryAdvertisementsAssociations.isChecked = false
        }

        /*Idiosyncrasy Update*/
        if (statusIdiosyncrasy == "my_choice"){ binding.radioButtonAssociationsMyChoice.isChecked = true; }
        // Checking one button in the group unchecks the others. A stored value other than the
        // three known strings checks none of them, which leaves the group as the layout or an
        // earlier start left it.
        if (statusIdiosyncrasy == "associations"){ binding.radioButtonAssociationsAssociations.isChecked = true; }
        if (statusIdiosyncrasy == "order"){ binding.radioButtonAssociationsOrder.isChecked = true; }
        // Cleared only after every widget has been set, so later taps on the radio group are saved
        // again. onStart runs on every return to the fragment, so the flag is set and cleared on
        // each start.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*Set Toolbar Title*/
        val appCompatActivity: AppCompatActivity = activity as AppCompatActivity
        // The cast throws if the host activity is not an AppCompatActivity. The title is set only
        // when that activity has a support action bar.
        val toolBar = appCompatActivity.supportActionBar
        if ((toolBar != null)) { toolBar.title = context?.getString(R.string.associations).toString() }

        /*City Associations Change*/
        binding.switchCityAdvertisementsAssociations.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so the next onStart already reads the new value. Both branches write
                // the same key and differ only in "true" or "false".
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("city_advertisements_associations", "true")
                editor.apply()
            } else {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("city_advertisements_associations", "false")
                editor.apply()
            }
        }

        /*State Associations Change*/
        binding.switchStateAdvertisementsAssociations.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("state_advertisements_associations", "true")
                editor.apply()
            } else {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("state_advertisements_associations", "false")
                editor.apply()
            }
        }

        /*Country Associations Change*/
        binding.switchCountryAdvertisementsAssociations.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("country_advertisements_associations", "true")
                editor.apply()
            } else {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("country_advertisements_associations", "false")
                editor.apply()
            }
        }

        /*Idiosyncrasy Change*/
        binding.radioGroupAdMethodAssociations.setOnCheckedChangeListener { _, i ->
            if (restoring) return@setOnCheckedChangeListener
            // i is the id of the newly checked button, and each id maps to one stored string: the
            // order button saves "order" and the associations button saves "associations". An id
            // that matches none of the three, such as -1 when the group is cleared, saves nothing.
            if (i ==binding.radioButtonAssociationsMyChoice.id) { saveIdiosyncrasyMyChoice(); }
            if (i ==binding.radioButtonAssociationsOrder.id) { saveIdiosyncrasyMosqueOrder(); }
            if (i ==binding.radioButtonAssociationsAssociations.id) { saveIdiosyncrasyMosqueMosque(); }
        }
    }

    /**
     * Passing false keeps the inflated view unattached, so the fragment manager can add the
     * returned root to container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubAssociationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each save method writes one value of "status_idiosyncrasy_associations" and then shows a
     * short toast naming the choice. They are reached only through the radio group listener, and
     * only when restoring is false.
     */
    private fun saveIdiosyncrasyMyChoice(){
        val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
        editor.putString("status_idiosyncrasy_associations", "my_choice")
        editor.apply()
        Toast.makeText(context, context?.getString(R.string.my_choice).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyMosqueOrder(){
        val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
        editor.putString("status_idiosyncrasy_associations", "order")
        editor.apply()
        Toast.makeText(context, context?.getString(R.string.order).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores "associations", which is the value onStart maps back to the associations button.
     */
    private fun saveIdiosyncrasyMosqueMosque(){
        val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
        editor.putString("status_idiosyncrasy_associations", "associations")
        editor.apply()
        Toast.makeText(context, context?.getString(R.string.associations).toString(), Toast.LENGTH_SHORT).show()
    }
}
