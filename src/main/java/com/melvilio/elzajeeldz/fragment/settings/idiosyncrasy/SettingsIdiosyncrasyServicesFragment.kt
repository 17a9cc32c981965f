/*
 * Stores the user's two services display settings in the shared "idiosyncrasy" preferences file,
 * using keys ending in _services so they stay apart from the nurseries keys there. One radio group
 * picks "dialog" or "long_click". The other encodes city, state, country or list as three
 * "true"/"false" strings. onStart checks the radios that match the stored values with restoring
 * set, which makes the listeners return without saving. Later taps go through a save method that
 * writes the keys and shows a toast naming the choice.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyServicesBinding

class SettingsIdiosyncrasyServicesFragment: Fragment() {

    /**
     * Filled by onCreateView, which runs before onViewCreated and onStart use it.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyServicesBinding

    /**
     * Raised only for the length of onStart's restore pass, so that checking a radio from code
     * does not write the value back or show a toast.
     */
    private var restoring = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsIdiosyncrasyServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless the host activity is an AppCompatActivity.
        val activity = this.activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (actionBar != null) actionBar.title = context?.getString(R.string.services).toString()
        // Setting isChecked from code also fires these listeners; the restoring check keeps that
        // from saving.
        binding.radioGroupIdiosyncrasyServices.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            // A cleared group reports -1, which matches neither id and saves nothing.
            if(checkedId == R.id.radioIdiosyncrasyServicesDialog) { saveIdiosyncrasyDialog() }
            if(checkedId == R.id.radioIdiosyncrasyServicesLongClick) { saveIdiosyncrasyLongClick() }
        }
        binding.radioMapsIdiosyncrasyServices.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if(checkedId == R.id.radioCityIdiosyncrasyServices) { saveIdiosyncrasyCity() }
            if(checkedId == R.id.radioStateIdiosyncrasyServices) { saveIdiosyncrasyState() }
            if(checkedId == R.id.radioCountryIdiosyncrasyServices) { saveIdiosyncrasyCountry() }
            if(checkedId == R.id.radioListIdiosyncrasyServices) { saveIdiosyncrasyList() }
        }
    }

    override fun onStart() {
        super.onStart()
        restoring = true
        // Reads the file the save methods write, in the same mode.
        requireActivity().getSharedPreferences("idiosyncrasy",AppCompatActivity.MODE_PRIVATE).apply {
            // "false" is returned for absent keys, so a first run reads all false and ends on the
            // List radio.
            val city = getString("city_idiosyncrasy_services","false").toString()
            val country = getString("country_idiosyncrasy_services","false").toString()
            val state = getString("state_idiosyncrasy_services","false").toString()
            // Absent means "dialog", so the Dialog radio is checked by default.
            val dialogLongClick = getString("dialog_idiosyncrasy_services","dialog").toString()
            if (dialogLongClick == "dialog"){ binding.radioIdiosyncrasyServicesDialog.isChecked=true }
            if (dialogLongClick == "long_click"){ binding.radioIdiosyncrasyServicesLongClick.isChecked=true }
            // Each saved triple matches exactly one of these four tests: city only, city plus
            // state, all three, or none. A mix the save methods never write, such as country
            // "true" alone, leaves the map group unchecked.
            if(city=="true" && state == "false" && country == "false") { binding.radioCityIdiosyncrasyServices.isChecked=true }
            if(city=="true" && state == "true" && country == "false") { binding.radioStateIdiosyncrasyServices.isChecked=true }
            if(city=="true" && state == "true" && country == "true") { binding.radioCountryIdiosyncrasyServices.isChecked=true }
            if(city=="false" && state == "false" && country == "false") { binding.radioListIdiosyncrasyServices.isChecked=true }
        }
        // Must be reset here, or the listeners would drop every later user choice.
        restoring = false
    }

    private fun saveIdiosyncrasyDialog(){
        // The value is written to memory at once and to disk later by apply(), so the next onStart
        // reads it back.
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("dialog_idiosyncrasy_services", "dialog")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.dialog_box).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick(){
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            putString("dialog_idiosyncrasy_services", "long_click")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.long_click).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyCity() {
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            // Writing all three keys together keeps the triple in a form onStart can decode as
            // City.
            putString("city_idiosyncrasy_services", "true")
            putString("state_idiosyncrasy_services", "false")
            putString("country_idiosyncrasy_services", "false")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.city).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyState() {
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            // city and state "true" with country "false" decodes as State.
            putString("city_idiosyncrasy_services", "true")
            putString("state_idiosyncrasy_services", "true")
            putString("country_idiosyncrasy_services", "false")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.state).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyCountry(){
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            // All "true" decodes as Country.
            putString("city_idiosyncrasy_services", "true")
            putString("state_idiosyncrasy_services", "true")
            putString("country_idiosyncrasy_services", "true")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.country).toString(),Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyList(){
        requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE).edit().apply {
            // All "false" decodes as List, the same as the defaults when nothing was saved.
            putString("city_idiosyncrasy_services", "false")
            putString("state_idiosyncrasy_services", "false")
            putString("country_idiosyncrasy_services", "false")
            apply()
        }
        Toast.makeText(context,context?.getString(R.string.list).toString(),Toast.LENGTH_SHORT).show()
    }
}
