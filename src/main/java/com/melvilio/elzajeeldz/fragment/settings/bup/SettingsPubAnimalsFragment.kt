/*
 * Settings screen for animal advertisements, backed by the private preferences file
 * "advertisements". Three switches each store "true" or "false" under their own key. A radio group
 * stores one of "my_choice", "origin" or "type" under ad_method_animals. onCreateView inflates the
 * binding, onViewCreated sets the action bar title and attaches all listeners, and onStart reads
 * every key and sets the controls to match. The switch listeners write silently on every change.
 * The radio group's writes go through three save methods that also show a toast, and the restoring
 * flag suppresses them during onStart.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubAnimalsBinding

class SettingsPubAnimalsFragment : Fragment() {

    /**
     * Listeners are attached here, before onStart restores state. Restoring the switches therefore
     * triggers them: each rewrites the value it just read. The radio group's listener returns at
     * once while restoring is set, so the radio restore saves nothing and shows no toast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title Bar
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.setTitle(
            context?.getString(R.string.animals)
                .toString()
        )

        // Switches
        binding.switchCityAdvertisementsAnimals.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                // Each branch writes the literal string "true" or "false", not a boolean. onStart
                // reads the value back as a string and matches only these two spellings, so any
                // other value would leave the switch untouched.
                val sharedPreferences: SharedPreferences =
                    requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("city_advertisements_animals", "true")
                editor.apply()
            } else {
                val sharedPreferences: SharedPreferences =
                    requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("city_advertisements_animals", "false")
                editor.apply()
            }

        }
        // Same pattern for the state key. The three switches are independent, so any combination
        // may be on.
        binding.switchStateAdvertisementsAnimals.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                val sharedPreferences: SharedPreferences =
                    requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("state_advertisements_animals", "true")
                editor.apply()
            } else {
                val sharedPreferences: SharedPreferences =
                    requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("state_advertisements_animals", "false")
                editor.apply()
            }
        }
        binding.switchCountryAdvertisementsAnimals.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                val sharedPreferences: SharedPreferences =
                    requireActivity().getSharedPreferences(
                        "advertisements",
                        Context.MODE_PRIVATE
                    )
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("country_advertisements_animals", "true")
                editor.apply()
            } else {
                val sharedPreferences: SharedPreferences =
                    requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("country_advertisements_animals", "false")
                editor.apply()
            }

        }

        // Radio Buttons
        binding.radioGroupAdMethodAnimals.setOnCheckedChangeListener { _, id ->
            if (restoring) return@setOnCheckedChangeListener
            // The ids are distinct, so at most one save runs per change. No branch matches an id
            // of -1, which is sent when the group is cleared.
            if (id == R.id.radioButtonAnimalsMyChoice) {
                saveIdiosyncrasyMyChoice()
            }
            if (id == R.id.radioButtonAnimalsOrigin) {
                saveIdiosyncrasyOrigin()
            }
            if (id == R.id.radioButtonAnimalsType) {
                saveIdiosyncrasyType()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Set before the first isChecked assignment below and held until every control has been
        // set.
        restoring = true
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)

        // Missing keys default to "false", and the method key to "my_choice". On a first launch,
        // all three switches show off and the my-choice button is checked.
        val cityAdvertisementsAnimals =
            sharedPreferences.getString("city_advertisements_animals", "false").toString()
        val countryAdvertisementsAnimals =
            sharedPreferences.getString("country_advertisements_animals", "false")
                .toString()
        val stateAdvertisementsAnimals =
            sharedPreferences.getString("state_advertisements_animals", "false").toString()
        val idiosyncrasyAnimalsAdvertisements =
            sharedPreferences.getString("ad_method_animals", "my_choice").toString()

        if (cityAdvertisementsAnimals == "true") {
            binding.switchCityAdvertisementsAnimals.isChecked = true
        }
        // Setting a switch to the state it already holds does not call its listener, so only a
        // changed state leads to a write.
        if (cityAdvertisementsAnimals == "false") {
            binding.switchCityAdvertisementsAnimals.isChecked = false
        }
        if (stateAdvertisementsAnimals == "true") {
            binding.switchStateAdvertisementsAnimals.isChecked = true
        }
        if (stateAdvertisementsAnimals == "false") {
            binding.switchStateAdvertisementsAnimals.isChecked = false
        }
        if (countryAdvertisementsAnimals == "true") {
            binding.switchCountryAdvertisementsAnimals.isChecked = true
        }
        if (countryAdvertisementsAnimals == "false") {
            binding.switchCountryAdvertisementsAnimals.isChecked = false
        }

        // A stored method other than the three known strings checks no button and leaves the group
        // as it was.
        if (idiosyncrasyAnimalsAdvertisements == "my_choice") {
            binding.radioButtonAnimalsMyChoice.isChecked = true
        }
        if (idiosyncrasyAnimalsAdvertisements == "origin") {
            binding.radioButtonAnimalsOrigin.isChecked = true
        }
        if (idiosyncrasyAnimalsAdvertisements == "type") {
            binding.radioButtonAnimalsType.isChecked = true
        }
        restoring = false
    }

    /**
     * Called only from the radio group listener. Each of the three save methods writes its own
     * code under ad_method_animals and shows the matching label as a toast.
     */
    private fun saveIdiosyncrasyMyChoice() {
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("ad_method_animals", "my_choice")
        editor.apply()
        Toast.makeText(
            context,
            context?.getString(R.string.my_choice).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyOrigin() {
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("ad_method_animals", "origin")
        editor.apply()
        Toast.makeText(
            context,
            context?.getString(R.string.origin).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyType() {
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("ad_method_animals", "type")
        editor.apply()
        // context is null only when the fragment is detached, and in that case requireActivity
        // above would already have thrown.
        Toast.makeText(
            context,
            context?.getString(R.string.type).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    // View Binding
    private lateinit var binding: FragmentSettingsPubAnimalsBinding

    /**
     * Guards the radio group listener and is true only for the span of onStart. The switch
     * listeners do not read it.
     */
    private var restoring = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before onViewCreated and onStart, which both read the lateinit binding. A new
        // binding is made each time the view is recreated.
        binding = FragmentSettingsPubAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

}
