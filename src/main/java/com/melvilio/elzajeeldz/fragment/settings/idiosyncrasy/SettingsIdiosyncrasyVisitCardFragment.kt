/*
 * Lets the user choose how the visit card opens (a dialog or a long click) and how far its map
 * reaches (city, state, country or a plain list), and keeps both choices as strings in the private
 * "idiosyncrasy" SharedPreferences file. onCreateView inflates the binding, which onViewCreated
 * and onStart then use. onViewCreated attaches one listener per radio group, and each listener
 * writes the checked option through a save method. Each time the fragment starts, onStart reads
 * the stored strings back and checks the matching buttons. It raises the restoring flag while it
 * does so, so these restores are not written again.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyVisitCardBinding

class SettingsIdiosyncrasyVisitCardFragment : Fragment() {

    private lateinit var binding: FragmentSettingsIdiosyncrasyVisitCardBinding

    /**
     * True only between the two assignments in onStart. While it is true, both radio-group
     * listeners return before saving anything.
     */
    private var restoring = false


    private fun saveIdiosyncrasyDialog() {
        // This key holds either "dialog" or "long_click", and
        // onStart treats a missing key as "dialog".
        val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onStart sees the new value the next time it runs.
        editor.putString("dialog_idiosyncrasy_visit_card", "dialog")
        editor.apply()

        Toast.makeText(
            context,
            getContext()?.getString(R.string.dialog_box).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyLongClick() {
        val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        editor.putString("dialog_idiosyncrasy_visit_card", "long_click")
        editor.apply()

        Toast.makeText(
            context,
            getContext()?.getString(R.string.long_click).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyCity() {
        val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        // The map scope is stored as three cumulative flags: city alone means City, city and state
        // mean State, all three mean Country, and none means List. onStart decodes this same
        // pattern, so every save method must write all three keys.
        editor.putString("city_idiosyncrasy_visit_card", "true")
        editor.putString("state_idiosyncrasy_visit_card", "false")
        editor.putString("country_idiosyncrasy_visit_card", "false")

        editor.apply()

        Toast.makeText(
            context,
            getContext()?.getString(R.string.city).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyState() {
        val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        // State also sets city to "true", because onStart only checks the State button for
        // city=true, state=true, country=false.
        editor.putString("city_idiosyncrasy_visit_card", "true")
        editor.putString("state_idiosyncrasy_visit_card", "true")
        editor.putString("country_idiosyncrasy_visit_card", "false")

        editor.apply()

        Toast.makeText(
            context,
            getContext()?.getString(R.string.state).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyCountry() {
        val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        editor.putString("city_idiosyncrasy_visit_card", "true")
        editor.putString("state_idiosyncrasy_visit_card", "true")
        editor.putString("country_idiosyncrasy_visit_card", "true")

        editor.apply()

        Toast.makeText(
            context,
            getContext()?.getString(R.string.country).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyList() {
        val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        // All three set to "false" is also what onStart gets when the keys have never been
        // written, so a fresh install shows List.
        editor.putString("city_idiosyncrasy_visit_card", "false")
        editor.putString("state_idiosyncrasy_visit_card", "false")
        editor.putString("country_idiosyncrasy_visit_card", "false")

        editor.apply()

        Toast.makeText(
            context,
            getContext()?.getString(R.string.list).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = getContext()?.getString(R.string.visit_card).toString()

        // RadioGroup calls this listener whenever a child becomes checked, including when onStart
        // sets isChecked. While onStart restores the state, the restoring flag makes these
        // listeners do nothing.
        binding.radioGroupIdiosyncrasyVisitCard.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            // These are separate ifs rather than an else chain, and checkedId is -1 when the group
            // is cleared. An id that matches no branch, such as -1, saves nothing.
            if (checkedId == R.id.radioIdiosyncrasyVisitCardDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyVisitCardLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        binding.radioMapsIdiosyncrasyVisitCard.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if(checkedId == R.id.radioCityIdiosyncrasyVisitCard) {
                saveIdiosyncrasyCity()
            }
            if(checkedId == R.id.radioStateIdiosyncrasyVisitCard) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyVisitCard) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyVisitCard) {
                saveIdiosyncrasyList()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        val sharedPreference =  requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        // Each read falls back to "false", so missing keys decode as the List option.
        val city: String = sharedPreference.getString("city_idiosyncrasy_visit_card", "false").toString()
        val country: String = sharedPreference.getString("country_idiosyncrasy_visit_card", "false").toString()
        val state: String = sharedPreference.getString("state_idiosyncrasy_visit_card", "false").toString()

        val visitFirstTime: String = sharedPreference.getString("dialog_idiosyncrasy_visit_card", "dialog").toString()

        // Must be set before any isChecked assignment below, because each assignment fires the
        // group listener synchronously.
        restoring = true
        if(visitFirstTime == "dialog") {
            binding.radioIdiosyncrasyVisitCardDialog.isChecked = true
        }
        if(visitFirstTime == "long_click") {
            binding.radioIdiosyncrasyVisitCardLongClick.isChecked = true
        }

        // Only these four exact combinations check a map button. For example, a stored city=false,
        // state=true, country=false matches none of them, so no map button is checked by this
        // method.
        if(city == "true" && state == "false" && country == "false") {
            binding.radioCityIdiosyncrasyVisitCard.isChecked = true
        }

        // Example: stored city="true", state="true", country="false" fails the City test (state is
        // not "false") and passes this one, so the State button is checked.
        if(city == "true" && state == "true" && country == "false") {
            binding.radioStateIdiosyncrasyVisitCard.isChecked = true
        }
        if(city == "true" && state == "true" && country == "true") {
            binding.radioCountryIdiosyncrasyVisitCard.isChecked = true
        }
        if(city == "false" && state == "false" && country == "false") {
            binding.radioListIdiosyncrasyVisitCard.isChecked = true
        }
        // Cleared after restoring so that later taps by the user are saved again.
        restoring = false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentSettingsIdiosyncrasyVisitCardBinding.inflate(inflater, container, false)
        return binding.root
    }
}
