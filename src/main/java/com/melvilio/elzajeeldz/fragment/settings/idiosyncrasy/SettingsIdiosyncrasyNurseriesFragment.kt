/*
 * Lets the user pick two nurseries display settings with radio buttons and keeps them in the
 * "idiosyncrasy" shared-preferences file. One group stores "dialog" or "long_click" under
 * dialog_idiosyncrasy_nurseries. The other stores a choice of city, state, country or list as
 * three "true"/"false" strings. onStart turns the stored strings back into checked radios while
 * restoring is set, so the listeners registered in onViewCreated skip saving. After that, each
 * user tap calls one save method, which writes the new value and shows a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyNurseriesBinding

class SettingsIdiosyncrasyNurseriesFragment: Fragment() {

    /**
     * Set in onCreateView and used in onStart and the listeners, which all run after it, so the
     * lateinit is filled before any read.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyNurseriesBinding

    /**
     * True only while onStart checks radios from stored values; the listeners read it to tell a
     * restore from a user tap.
     */
    private var restoring = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsIdiosyncrasyNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, because the cast throws otherwise. If there is no
        // action bar, the title is left as it is.
        val activity = this.activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (actionBar != null) actionBar.title = context?.getString(R.string.nurseries).toString()
        // These listeners are attached before onStart runs. A radio check made while restoring
        // state also reaches them; they return at once while restoring is set.
        binding.radioGroupIdiosyncrasyNurseries.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            // checkedId is -1 when a group is cleared; that matches no branch, so nothing is
            // saved.
            if(checkedId == R.id.radioIdiosyncrasyNurseriesDialog) { saveIdiosyncrasyDialog() }
            if(checkedId == R.id.radioIdiosyncrasyNurseriesLongClick) { saveIdiosyncrasyLongClick() }
        }
        binding.radioMapsIdiosyncrasyNurseries.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if(checkedId == R.id.radioCityIdiosyncrasyNurseries) { saveIdiosyncrasyCity() }
            if(checkedId == R.id.radioStateIdiosyncrasyNurseries) { saveIdiosyncrasyState() }
            if(checkedId == R.id.radioCountryIdiosyncrasyNurseries) { saveIdiosyncrasyCountry() }
            if(checkedId == R.id.radioListIdiosyncrasyNurseries) { saveIdiosyncrasyList() }
        }
    }

    override fun onStart() {
        super.onStart()
        restoring = true
        // This reads the file the save methods write, in the same mode.
        requireActivity().getSharedPreferences("idiosyncrasy",AppCompatActivity.MODE_PRIVATE).apply {
            // Missing keys default to "false", so on first run all three are false and the List
            // radio is checked.
            val city = getString("city_idiosyncrasy_nurseries","false").toString()
            val country = getString("country_idiosyncrasy_nurseries","false").toString()
            val state = getString("state_idiosyncrasy_nurseries","false").toString()
            // Defaults to "dialog", so the Dialog radio stays checked until the user picks long
            // click.
            val dialogLongClick = getString("dialog_idiosyncrasy_nurseries","dialog").toString()
            if (dialogLongClick == "dialog"){ binding.radioIdiosyncrasyNurseriesDialog.isChecked=true }
            if (dialogLongClick == "long_click"){ binding.radioIdiosyncrasyNurseriesLongClick.isChecked=true }
            // The patterns are nested: city only gives City, city and state give State, all three
            // give Country, and none gives List. Any other mix, such as state "true" with city
            // "false", checks no map radio.
            if(city=="true" && state == "false" && country == "false") { binding.radioCityIdiosyncrasyNurseries.isChecked=true }
            if(city=="true" && state == "true" && country == "false") { binding.radioStateIdiosyncrasyNurseries.isChecked=true }
            if(city=="true" && state == "true" && country == "true") { binding.radioCountryIdiosyncrasyNurseries.isChecked=true }
            if(city=="false" && state == "false" && country == "false") { binding.radioListIdiosyncrasyNurseries.isChecked=true }
        }
        // Cleared once all radios are set; if it stayed true, every later tap would be ignored and
        // nothing saved.
        restoring = false
    }

    private fun saveIdiosyncrasyDialog(){
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following onStart already sees the new value.
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("dialog_idiosyncrasy_nurseries", "dialog")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.dialog_box).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick(){
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("dialog_idiosyncrasy_nurseries", "long_click")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.long_click).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyCity() {
        // All three keys go through one editor and one apply(). A reader therefore sees the whole
        // triple, which matches the City test in onStart.
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("city_idiosyncrasy_nurseries", "true")
            putString("state_idiosyncrasy_nurseries", "false")
            putString("country_idiosyncrasy_nurseries", "false")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.city).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyState() {
        // city and state "true" with country "false" is the State pattern onStart looks for.
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("city_idiosyncrasy_nurseries", "true")
            putString("state_idiosyncrasy_nurseries", "true")
            putString("country_idiosyncrasy_nurseries", "false")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.state).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyCountry(){
        // All three "true" is the Country pattern.
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("city_idiosyncrasy_nurseries", "true")
            putString("state_idiosyncrasy_nurseries", "true")
            putString("country_idiosyncrasy_nurseries", "true")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.country).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyList(){
        // All "false" is the same triple as the first-run defaults, so a fresh install also shows
        // List.
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("city_idiosyncrasy_nurseries", "false")
            putString("state_idiosyncrasy_nurseries", "false")
            putString("country_idiosyncrasy_nurseries", "false")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.list).toString(),Toast.LENGTH_SHORT).show()
    }
}
