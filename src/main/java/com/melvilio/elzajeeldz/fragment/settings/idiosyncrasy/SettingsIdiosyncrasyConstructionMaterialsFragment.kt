/*
 * Lets the user pick two settings for construction materials, both kept as strings in the
 * "idiosyncrasy" shared preferences: whether the item opens by dialog or by long click, and a
 * scope of city, state, country or list. onCreateView inflates the binding, onViewCreated attaches
 * a listener to each of the two radio groups, and onStart checks the radios that match the stored
 * strings. Each user change goes through one private save method, which writes its keys with
 * apply() and shows a toast naming the choice. The restoring flag is the only state shared between
 * onStart and the listeners, and it stops a restored choice from being saved again.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyConstructionMaterialsBinding

class SettingsIdiosyncrasyConstructionMaterialsFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onStart; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentSettingsIdiosyncrasyConstructionMaterialsBinding

    /**
     * True only during onStart, while stored values are pushed onto the radios.
     */
    private var restoring = false

    /**
     * This runs after onViewCreated, so both group listeners are already attached. They return at
     * once while restoring is set, so checking a radio here writes nothing back and shows no
     * toast.
     */
    override fun onStart() {
        super.onStart()
        restoring = true

        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        // The three scope keys default to "false" when absent, so on first launch the list radio
        // ends up checked. toString turns a stored null into the text "null", which matches no
        // branch below.
        val cityMaterialsStringValue =
            idiosyncrasyPreference.getString("city_idiosyncrasy_construction_materials",
                "false").toString()
        val countryMaterialsStringValue =
            idiosyncrasyPreference.getString("country_idiosyncrasy_construction_materials",
                "false").toString()
        val stateMaterialsStringValue =
            idiosyncrasyPreference.getString("state_idiosyncrasy_construction_materials",
                "false").toString()
        // An absent mode key reads as "dialog", so the dialog radio starts checked.
        val dialogMaterialsStringValue =
            idiosyncrasyPreference.getString("dialog_idiosyncrasy_construction_materials",
                "dialog").toString()

        val resultDialogMaterialsStringValue: Boolean = dialogMaterialsStringValue == "dialog"

        if (resultDialogMaterialsStringValue) {
            binding.radioIdiosyncrasyConstructionMaterialsDialog.isChecked = true
        }

        // A mode value other than "dialog" or "long_click" leaves both mode radios as the layout
        // set them.
        if (dialogMaterialsStringValue == "long_click") {
            binding.radioIdiosyncrasyConstructionMaterialsLongClick.isChecked = true
        }

        // The scope keys nest: city alone means city, city plus state means state, all three mean
        // country, and none means list. Only these four patterns, which are the ones the save
        // methods write, check a radio. For example, city "false" with state "true" matches no
        // branch, and the scope group is left as laid out.
        if (cityMaterialsStringValue == "true" && stateMaterialsStringValue == "false" && countryMaterialsStringValue == "false") {
            binding.radioCityIdiosyncrasyConstructionMaterials.isChecked = true
        }

        if (cityMaterialsStringValue == "true" && stateMaterialsStringValue == "true" && countryMaterialsStringValue == "false") {
            binding.radioStateIdiosyncrasyConstructionMaterials.isChecked = true
        }

        if (cityMaterialsStringValue == "true" && stateMaterialsStringValue == "true" && countryMaterialsStringValue == "true") {
            binding.radioCountryIdiosyncrasyConstructionMaterials.isChecked = true
        }

        if (cityMaterialsStringValue == "false" && stateMaterialsStringValue == "false" && countryMaterialsStringValue == "false") {
            binding.radioListIdiosyncrasyConstructionMaterials.isChecked = true
        }

        // Cleared so that later taps by the user are saved again.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.animals).toString()

        // Checking a radio in a RadioGroup unchecks its siblings and passes the newly checked id
        // as i; each id matches at most one branch.
        binding.radioGroupIdiosyncrasyConstructionMaterials.setOnCheckedChangeListener { group, i ->
            if (restoring) return@setOnCheckedChangeListener
            //for Construction Materials
            if (i == R.id.radioIdiosyncrasyConstructionMaterialsDialog) {
                saveIdiosyncrasyDialog()
            }

            if (i == R.id.radioIdiosyncrasyConstructionMaterialsLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // The scope group; every branch rewrites all three scope keys together.
        binding.radioMapsIdiosyncrasyConstructionMaterials.setOnCheckedChangeListener { group, i ->
            if (restoring) return@setOnCheckedChangeListener

            //for Construction Materials
            if (i == R.id.radioCityIdiosyncrasyConstructionMaterials) {
                saveIdiosyncrasyCity()
            }

            if (i == R.id.radioStateIdiosyncrasyConstructionMaterials) {
                saveIdiosyncrasyState()
            }

            if (i == R.id.radioCountryIdiosyncrasyConstructionMaterials) {
                saveIdiosyncrasyCountry()
            }

            if (i == R.id.radioListIdiosyncrasyConstructionMaterials) {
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

        binding = FragmentSettingsIdiosyncrasyConstructionMaterialsBinding.inflate(inflater,
            container,
            false)

        return binding.root
    }

    /**
     * Stores the mode as "dialog" and confirms it with a toast. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so the next onStart already reads
     * the new value.
     */
    private fun saveIdiosyncrasyDialog(){
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("dialog_idiosyncrasy_construction_materials", "dialog")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick(){
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("dialog_idiosyncrasy_construction_materials", "long_click")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes all three scope keys in one edit so they always form a pattern onStart can map. Here
     * city is "true" and the others are "false".
     */
    private fun saveIdiosyncrasyCity(){
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_construction_materials", "true")
        idiosyncrasyEditor.putString("state_idiosyncrasy_construction_materials", "false")
        idiosyncrasyEditor.putString("country_idiosyncrasy_construction_materials", "false")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * City and state "true", country "false": the pattern onStart maps back to the state radio.
     */
    private fun saveIdiosyncrasyState(){
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_construction_materials", "true")
        idiosyncrasyEditor.putString("state_idiosyncrasy_construction_materials", "true")
        idiosyncrasyEditor.putString("country_idiosyncrasy_construction_materials", "false")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * All three "true", which onStart maps back to the country radio.
     */
    private fun saveIdiosyncrasyCountry(){
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_construction_materials", "true")
        idiosyncrasyEditor.putString("state_idiosyncrasy_construction_materials", "true")
        idiosyncrasyEditor.putString("country_idiosyncrasy_construction_materials", "true")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * All three "false", the same result as on first launch with no keys stored, so onStart checks
     * the list radio.
     */
    private fun saveIdiosyncrasyList(){
        val idiosyncrasyPreference: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
        val idiosyncrasyEditor = idiosyncrasyPreference.edit()
        idiosyncrasyEditor.putString("city_idiosyncrasy_construction_materials", "false")
        idiosyncrasyEditor.putString("state_idiosyncrasy_construction_materials", "false")
        idiosyncrasyEditor.putString("country_idiosyncrasy_construction_materials", "false")
        idiosyncrasyEditor.apply()
        Toast.makeText(context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT)
            .show()
    }


}
