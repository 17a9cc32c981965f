/*
 * Keeps three groups of radio buttons in step with the "idiosyncrasy" SharedPreferences file.
 * onCreateView inflates the binding, onViewCreated sets the action bar title and attaches one
 * listener per group, and onStart reads the stored strings back into checked buttons. The
 * restoring flag links the two: it is raised during onStart so the listeners skip saving. Each
 * save method writes its choice with apply and shows a toast naming the option. The map group is
 * stored as three "true"/"false" strings forming a ladder: list sets all false, city sets city,
 * state adds state, and country sets all three.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyHandmadeBinding

class SettingsIdiosyncrasyHandmadeFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by onViewCreated and onStart, so it depends on the
     * Fragment lifecycle calling onCreateView before either of them.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyHandmadeBinding

    /**
     * True only while onStart is checking buttons; every checked-change listener tests it before
     * writing anything.
     */
    private var restoring = false

    /**
     * Restores the radio states each time the fragment starts. The listeners are already attached
     * in onViewCreated; they return at once while restoring is set, so checking a button here
     * saves nothing.
     */
    override fun onStart() {
        super.onStart()
        restoring = true
        // Values are stored as strings, never booleans, and the same file name is used by every
        // save method below.
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // With an empty file the defaults apply: ad method "my_choice", dialog "dialog" and all
        // three flags "false", so the list button ends up checked; toString turns the nullable
        // result into a plain String for the comparisons.
        val cityUndertaking = sharedPreferences.getString("city_idiosyncrasy_handmade", "false").toString()
        val countryUndertaking = sharedPreferences.getString("country_idiosyncrasy_handmade", "false").toString()
        val stateUndertaking = sharedPreferences.getString("state_idiosyncrasy_handmade", "false").toString()
        val adMethodHandmade = sharedPreferences.getString("ad_method_handmade", "my_choice").toString()
        val dialogIdiosyncrasyHandmade = sharedPreferences.getString("dialog_idiosyncrasy_handmade", "dialog").toString()
        // These checks are independent ifs, so a stored value matching none of the literals leaves
        // that group's buttons as the layout or an earlier check left them.
        if (adMethodHandmade == "my_choice") binding.radioButtonHandmadeMyChoice.isChecked = true
        if (adMethodHandmade == "origin") binding.radioButtonHandmadeOrigin.isChecked = true
        if (adMethodHandmade == "type") binding.radioButtonHandmadeType.isChecked = true
        if (dialogIdiosyncrasyHandmade == "dialog") binding.radioIdiosyncrasyHandmadeDialog.isChecked = true
        if (dialogIdiosyncrasyHandmade == "long_click") binding.radioIdiosyncrasyHandmadeLongClick.isChecked = true
        // Only four flag combinations map to a button; for example city "true", state "true",
        // country "false" checks the state button, while a mix such as city "false" with state
        // "true" checks none.
        if (cityUndertaking == "true" &&
            stateUndertaking == "false" &&
            countryUndertaking == "false"
        ) binding.radioCityIdiosyncrasyHandmade.isChecked = true
        if (cityUndertaking == "true" &&
            stateUndertaking == "true" &&
            countryUndertaking == "false"
        ) binding.radioStateIdiosyncrasyHandmade.isChecked = true
        if (cityUndertaking == "true" &&
            stateUndertaking == "true" &&
            countryUndertaking == "true"
        ) binding.radioCountryIdiosyncrasyHandmade.isChecked = true
        if (cityUndertaking == "false" &&
            stateUndertaking == "false" &&
            countryUndertaking == "false"
        ) binding.radioListIdiosyncrasyHandmade.isChecked = true
        // Cleared only after every check, because RadioGroup calls its listener synchronously
        // while isChecked is being set above.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.handmade)
                .toString()
        // The checked id picks the save method; an id not listed here, such as the -1 RadioGroup
        // reports when cleared, saves nothing.
        binding.radioGroupAdMethodHandmade.setOnCheckedChangeListener { _, optionId ->
            if (restoring) return@setOnCheckedChangeListener
            if (optionId == R.id.radioButtonHandmadeMyChoice) saveIdiosyncrasyMyChoice()
            if (optionId == R.id.radioButtonHandmadeOrigin) saveIdiosyncrasyOrigin()
            if (optionId == R.id.radioButtonHandmadeType) saveIdiosyncrasyType()
        }
        binding.radioGroupIdiosyncrasyHandmade.setOnCheckedChangeListener { _, optionId ->
            if (restoring) return@setOnCheckedChangeListener
            if (optionId == R.id.radioIdiosyncrasyHandmadeDialog) saveIdiosyncrasyDialog()
            if (optionId == R.id.radioIdiosyncrasyHandmadeLongClick) saveIdiosyncrasyLongClick()
        }
        // Any user pick in this group rewrites all three map flags together through the matching
        // save method.
        binding.radioMapsIdiosyncrasyHandmade.setOnCheckedChangeListener { _, optionId ->
            if (restoring) return@setOnCheckedChangeListener
            if (optionId == R.id.radioCityIdiosyncrasyHandmade) saveIdiosyncrasyCity()
            if (optionId == R.id.radioStateIdiosyncrasyHandmade) saveIdiosyncrasyState()
            if (optionId == R.id.radioCountryIdiosyncrasyHandmade) saveIdiosyncrasyCountry()
            if (optionId == R.id.radioListIdiosyncrasyHandmade) saveIdiosyncrasyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the Fragment framework adds the returned root
        // to the container itself.
        binding = FragmentSettingsIdiosyncrasyHandmadeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later onStart already sees "my_choice".
     */
    private fun saveIdiosyncrasyMyChoice() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("ad_method_handmade", "my_choice")
        editor.apply()
        // The toast label comes from the same string resource family as the option, giving the
        // user a confirmation of what was stored.
        val toast = Toast.makeText(
            context, context?.getString(R.string.my_choice).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Same pattern as saveIdiosyncrasyMyChoice, storing "origin" under the ad method key that
     * onStart compares against.
     */
    private fun saveIdiosyncrasyOrigin() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("ad_method_handmade", "origin")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.origin).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Stores "type"; onStart checks radioButtonHandmadeType only for this exact string.
     */
    private fun saveIdiosyncrasyType() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("ad_method_handmade", "type")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.type).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Writes the "dialog" value that is also onStart's default when the key is missing.
     */
    private fun saveIdiosyncrasyDialog() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_handmade", "dialog")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Stores "long_click", the only other dialog value onStart recognises.
     */
    private fun saveIdiosyncrasyLongClick() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("dialog_idiosyncrasy_handmade", "long_click")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * All three keys go through one editor and one apply, so the stored flags always form one of
     * the four patterns onStart matches, never a partial mix.
     */
    private fun saveIdiosyncrasyCity() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_handmade", "true")
        editor.putString("state_idiosyncrasy_handmade", "false")
        editor.putString("country_idiosyncrasy_handmade", "false")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Sets city and state true with country false, the pattern onStart maps to the state button.
     */
    private fun saveIdiosyncrasyState() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_handmade", "true")
        editor.putString("state_idiosyncrasy_handmade", "true")
        editor.putString("country_idiosyncrasy_handmade", "false")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Sets every flag true, matching onStart's country case.
     */
    private fun saveIdiosyncrasyCountry() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_handmade", "true")
        editor.putString("state_idiosyncrasy_handmade", "true")
        editor.putString("country_idiosyncrasy_handmade", "true")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }

    /**
     * Sets every flag false, the same pattern an empty preferences file yields through the
     * defaults.
     */
    private fun saveIdiosyncrasyList() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("city_idiosyncrasy_handmade", "false")
        editor.putString("state_idiosyncrasy_handmade", "false")
        editor.putString("country_idiosyncrasy_handmade", "false")
        editor.apply()
        val toast = Toast.makeText(
            context, context?.getString(R.string.list).toString(), Toast.LENGTH_SHORT
        )
        toast.show()
    }
}
