/*
 * A settings screen that stores three mosque-related choices as strings in the "idiosyncrasy"
 * SharedPreferences file and shows them again as checked radio buttons. onCreateView inflates the
 * binding, onViewCreated attaches one listener to each of the three radio groups, and onStart
 * reads the stored strings and checks the matching buttons. The restoring flag is shared by
 * onStart and all three listeners: while it is set, a check made during restore writes nothing
 * back. Each listener maps the checked button id to one save method, which writes its keys with
 * apply and shows a toast naming the choice.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyMosqueBinding

class SettingsIdiosyncrasyMosqueFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onStart; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyMosqueBinding

    /**
     * True only while onStart sets the buttons; every listener tests it first.
     */
    private var restoring = false

    /**
     * The listeners are attached in onViewCreated, which runs before onStart. They return at once
     * while restoring is set, so an isChecked = true below saves nothing and shows no toast.
     */
    override fun onStart() {
        super.onStart()
        // Must be set before the first isChecked change, because the listener runs synchronously
        // inside that assignment.
        restoring = true

        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // getString returns a nullable value; toString turns a stored null into the text "null",
        // which matches no case below, so that group is left unchanged.
        val cityIdiosyncrasyMosque = sharedPreferences.getString("city_idiosyncrasy_mosque", "false").toString()
        val countryIdiosyncrasyMosque = sharedPreferences.getString("country_idiosyncrasy_mosque","false").toString()
        val stateIdiosyncrasyMosque = sharedPreferences.getString("state_idiosyncrasy_mosque", "false").toString()
        // With no stored value, "my_choice" and "dialog" are used, so on first run those two
        // buttons are checked.
        val statusIdiosyncrasyMosque = sharedPreferences.getString("status_idiosyncrasy_mosque", "my_choice").toString()
        val dialogIdiosyncrasyMosque = sharedPreferences.getString("dialog_idiosyncrasy_mosque", "dialog").toString()

        val myChoiceIdiosyncrasyMosque = (statusIdiosyncrasyMosque == "my_choice")
        // Only the three known status strings check a button; any other stored string leaves the
        // group as the layout sets it.
        if (myChoiceIdiosyncrasyMosque) binding.radioButtonMosqueMyChoice.isChecked = true

        if (statusIdiosyncrasyMosque == "mosque") binding.radioButtonMosqueMosque.isChecked = true

        if (statusIdiosyncrasyMosque == "order") binding.radioButtonMosqueOrder.isChecked = true

        if (dialogIdiosyncrasyMosque == "dialog") binding.radioIdiosyncrasyMosqueDialog.isChecked = true

        if (dialogIdiosyncrasyMosque == "long_click") binding.radioIdiosyncrasyMosqueLongClick.isChecked = true

        // The three flags encode nested scopes: city only gives city, city and state give state,
        // all three give country, none gives list. For example, saveIdiosyncrasyState stores true,
        // true, false, which matches the next condition. A mix such as city false and state true
        // matches no branch.
        if (cityIdiosyncrasyMosque == "true" && stateIdiosyncrasyMosque == "false" && countryIdiosyncrasyMosque == "false") binding.radioCityIdiosyncrasyMosque.isChecked = true

        if (cityIdiosyncrasyMosque == "true" && stateIdiosyncrasyMosque == "true" && countryIdiosyncrasyMosque == "false") binding.radioStateIdiosyncrasyMosque.isChecked = true

        if (cityIdiosyncrasyMosque == "true" && stateIdiosyncrasyMosque == "true" && countryIdiosyncrasyMosque == "true") binding.radioCountryIdiosyncrasyMosque.isChecked = true

        // All three keys default to "false", so on first run the list button is checked.
        if (cityIdiosyncrasyMosque == "false" && stateIdiosyncrasyMosque == "false" && countryIdiosyncrasyMosque == "false") binding.radioListIdiosyncrasyMosque.isChecked = true

        // From here on, a checked change comes from the user and is saved.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.mosque).toString()

        // The listener also runs for checks made in code. An id that matches none of the buttons,
        // such as -1 after a clear, saves nothing.
        binding.radioGroupAdMethodMosque.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonMosqueMyChoice) {
                saveIdiosyncrasyMyChoice()
            }
            if (checkedId == R.id.radioButtonMosqueOrder) {
                saveIdiosyncrasyMosqueOrder()
            }
            if (checkedId == R.id.radioButtonMosqueMosque) {
                saveIdiosyncrasyMosqueMosque()
            }
        }

        // Same pattern as above, for the "dialog_idiosyncrasy_mosque" key.
        binding.radioGroupIdiosyncrasyMosque.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyMosqueDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyMosqueLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // Same pattern, for the three scope flags; each branch rewrites all three together.
        binding.radioMapsIdiosyncrasyMosque.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyMosque) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyMosque) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyMosque) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyMosque) {
                saveIdiosyncrasyList()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToParent is false: container only supplies layout parameters, and the fragment
        // manager adds the returned root.
        binding = FragmentSettingsIdiosyncrasyMosqueBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun saveIdiosyncrasyMyChoice() {

        // Every save method opens the same file that onStart reads, so key names and values must
        // match those comparisons exactly.
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("status_idiosyncrasy_mosque", "my_choice")
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later onStart reads the new value.
        editor.apply()

        // The toast text comes from the same string resource that names the option.
        Toast.makeText(context, context?.getString(R.string.my_choice).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyMosqueOrder() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("status_idiosyncrasy_mosque", "order")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.order).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyMosqueMosque() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("status_idiosyncrasy_mosque", "mosque")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.mosque).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyDialog() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_mosque", "dialog")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveIdiosyncrasyLongClick() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_mosque", "long_click")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * State and country are set to false as well, so the flags match the city condition in onStart
     * even if a wider scope was stored before.
     */
    private fun saveIdiosyncrasyCity() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_mosque", "true")
        editor.putString("state_idiosyncrasy_mosque", "false")
        editor.putString("country_idiosyncrasy_mosque", "false")
        // One apply commits all three flags together; without the other two keys, older values
        // would remain and could form a mix onStart does not map.
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes true, true, false, the only mix onStart reads as state.
     */
    private fun saveIdiosyncrasyState() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_mosque", "true")
        editor.putString("state_idiosyncrasy_mosque", "true")
        editor.putString("country_idiosyncrasy_mosque", "false")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * All three flags true is the widest scope, read by onStart as country.
     */
    private fun saveIdiosyncrasyCountry() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_mosque", "true")
        editor.putString("state_idiosyncrasy_mosque", "true")
        editor.putString("country_idiosyncrasy_mosque", "true")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * All three flags false, which onStart reads as list and which also equals the defaults.
     */
    private fun saveIdiosyncrasyList() {

        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_mosque", "false")
        editor.putString("state_idiosyncrasy_mosque", "false")
        editor.putString("country_idiosyncrasy_mosque", "false")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT).show()
    }
}
