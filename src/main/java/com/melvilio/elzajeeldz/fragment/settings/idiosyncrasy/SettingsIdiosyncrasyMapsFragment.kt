/*
 * Keeps two settings in the private "idiosyncrasy" preferences file, driven by two radio groups.
 * The first group stores "dialog" or "long_click" under dialog_idiosyncrasy_maps. The second
 * stores three cumulative "true"/"false" flags for city, state and country. onCreateView inflates
 * the binding, and onViewCreated sets the action bar title and attaches listeners that map each
 * checked button to one save method, which writes the keys and shows a toast. onStart reads the
 * same keys back and checks the matching buttons while restoring is set, so that restore does not
 * save again. Every key ends in "_maps", keeping it apart from other entries in the shared file.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyMapsBinding

class SettingsIdiosyncrasyMapsFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onStart both dereference it, so neither may run
     * before inflation.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyMapsBinding

    /**
     * True only while onStart pushes stored values into the buttons; both listeners return early
     * on it, so a restore rewrites no preferences and shows no toast.
     */
    private var restoring = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.search_products)
            .toString()
        // The checked id is compared with both buttons; an id matching neither, such as -1 when
        // the group is cleared, saves nothing.
        binding.radioGroupIdiosyncrasyMaps.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyMapsDialog) {
                saveIdiosyncrasyMapsDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyMapsLongClick) {
                saveIdiosyncrasyMapsLongClick()
            }
        }
        // Each of the four buttons selects one flag set; the exact values are written by the save
        // methods below.
        binding.radioMapsIdiosyncrasyMaps.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyMaps) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyMaps) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyMaps) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyMaps) {
                saveIdiosyncrasyList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentSettingsIdiosyncrasyMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later onStart reads the new value even before the write finishes.
     */
    private fun saveIdiosyncrasyMapsDialog() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_maps", "dialog")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.dialog_box).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyMapsLongClick() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_maps", "long_click")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.long_click).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The flags are cumulative: city sets only city true, state sets city and state, country sets
     * all three, and list clears all three. onStart recognises only these four combinations.
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_maps", "true")
        editor.putString("state_idiosyncrasy_maps", "false")
        editor.putString("country_idiosyncrasy_maps", "false")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.city).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyState() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_maps", "true")
        editor.putString("state_idiosyncrasy_maps", "true")
        editor.putString("country_idiosyncrasy_maps", "false")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.state).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveIdiosyncrasyCountry() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_maps", "true")
        editor.putString("state_idiosyncrasy_maps", "true")
        editor.putString("country_idiosyncrasy_maps", "true")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.country).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * All three false is also what onStart gets when no key was ever written, because each read
     * defaults to "false", so on first use the list button is the one checked.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_maps", "false")
        editor.putString("state_idiosyncrasy_maps", "false")
        editor.putString("country_idiosyncrasy_maps", "false")
        editor.apply()

        Toast.makeText(
            context,
            context?.getString(R.string.list).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onStart() {
        super.onStart()
        // Set before any isChecked assignment below, because each assignment calls the group
        // listener synchronously.
        restoring = true
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // The read defaults are "false" for each flag and "dialog" for the mode; toString turns
        // the nullable result into a String for the equality tests.
        val cityIdiosyncrasy =
            sharedPreferences.getString("city_idiosyncrasy_maps", "false").toString()
        val countryIdiosyncrasy =
            sharedPreferences.getString("country_idiosyncrasy_maps", "false").toString()
        val stateIdiosyncrasy =
            sharedPreferences.getString("state_idiosyncrasy_maps", "false").toString()
        val dialogIdiosyncrasy =
            sharedPreferences.getString("dialog_idiosyncrasy_maps", "dialog").toString()

        // Setting isChecked fires the group listener attached in onViewCreated, which returns at
        // once while restoring is set, so nothing is saved again.
        if (dialogIdiosyncrasy == "dialog") {
            binding.radioIdiosyncrasyMapsDialog.isChecked = true
        }
        if (dialogIdiosyncrasy == "long_click") {
            binding.radioIdiosyncrasyMapsLongClick.isChecked = true
        }

        // Example: city "true", state "true", country "false" passes only the second test and
        // checks the state button. A combination the save methods never write, such as city
        // "false" with state "true", passes none, and this code checks no button in that group.
        if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false" && countryIdiosyncrasy == "false") {
            binding.radioCityIdiosyncrasyMaps.isChecked = true
        }
        if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true" && countryIdiosyncrasy == "false") {
            binding.radioStateIdiosyncrasyMaps.isChecked = true
        }
        if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true" && countryIdiosyncrasy == "true") {
            binding.radioCountryIdiosyncrasyMaps.isChecked = true
        }
        if (cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false" && countryIdiosyncrasy == "false") {
            binding.radioListIdiosyncrasyMaps.isChecked = true
        }
        // Cleared only after every assignment, so the user's later taps are saved again.
        restoring = false
    }

}
