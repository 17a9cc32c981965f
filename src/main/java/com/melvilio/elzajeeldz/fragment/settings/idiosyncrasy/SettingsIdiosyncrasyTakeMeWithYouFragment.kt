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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyTakeMeWithYouBinding

/*
Settings Idiosyncrasy take me with you details fragment
The setting idiosyncrasy take me with you details fragment to fill in the take me with you idiosyncrasy details
*/
class SettingsIdiosyncrasyTakeMeWithYouFragment : Fragment() {

    //Settings Idiosyncrasy Take Me With You Fragment Binding
    private lateinit var binding: FragmentSettingsIdiosyncrasyTakeMeWithYouBinding

    private var restoring = false

    /*
    Put all of the onStart() stuff here!
    */
    override fun onStart() {
        // onViewCreated has already attached the radio group listeners by the time onStart runs.
        // They return at once while restoring is set, so an isChecked = true below saves nothing
        // and shows no toast.
        super.onStart()
        restoring = true

        /*
        1. Get the idiosyncrasy file
        2. Get the city_idiosyncrasy_take_me_with_you setting
        3. Get the country_idiosyncrasy_take_me_with_you setting
        4. Get the state_idiosyncrasy_take_me_with_you setting
        5. Get the take me with you method settings
        6. Get the dialog idiosyncrasy method settings
        7. Update the UI
        8. Maps settings update UI
        9. Set radio button of city to checked if on
        10. Set radio button of state to checked if on
        11. Set radio button of country to checked if on
        */
        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        //2
        val cityIdiosyncrasyTakeMeWithYou = idiosyncrasy.getString("city_idiosyncrasy_take_me_with_you", "false").toString()
        //3
        val countryIdiosyncrasyTakeMeWithYou = idiosyncrasy.getString("country_idiosyncrasy_take_me_with_you", "false").toString()
        //4
        val stateIdiosyncrasyTakeMeWithYou = idiosyncrasy.getString("state_idiosyncrasy_take_me_with_you", "false").toString()
        //5
        val adMethodTakeMeWithYou = idiosyncrasy.getString("ad_method_take_me_with_you", "my_choice").toString()
        //6
        val dialogIdiosyncrasy = idiosyncrasy.getString("dialog_idiosyncrasy_take_me_with_you", "dialog").toString()
        //7
        if (adMethodTakeMeWithYou == "my_choice") binding.radioButtonTakeMeWithYouMyChoice.isChecked = true
        // Only the exact strings written by the save methods check a button. Any other stored
        // value leaves the ad method group with nothing selected.
        if (adMethodTakeMeWithYou == "origin") binding.radioButtonTakeMeWithYouOrigin.isChecked = true
        if (adMethodTakeMeWithYou == "type") binding.radioButtonTakeMeWithYouType.isChecked = true
        // As with the ad method, a stored value other than "dialog" or "long_click" leaves this
        // group unchecked.
        if (dialogIdiosyncrasy == "dialog") binding.radioIdiosyncrasyTakeMeWithYouDialog.isChecked = true
        if (dialogIdiosyncrasy == "long_click") binding.radioIdiosyncrasyTakeMeWithYouLongClick.isChecked = true
        //8
        if (cityIdiosyncrasyTakeMeWithYou == "true" && stateIdiosyncrasyTakeMeWithYou == "false" && countryIdiosyncrasyTakeMeWithYou == "false")
            // The three map flags are cumulative, not exclusive. City alone is stored as city
            // "true", state "false", country "false". State is city "true", state "true", country
            // "false". Country sets all three to "true". Any other mix checks no map button, and
            // that includes the default of all three "false".
            binding.radioCityIdiosyncrasyTakeMeWithYou.isChecked = true

        if (cityIdiosyncrasyTakeMeWithYou == "true" && stateIdiosyncrasyTakeMeWithYou == "true" && countryIdiosyncrasyTakeMeWithYou == "false")
            binding.radioStateIdiosyncrasyTakeMeWithYou.isChecked = true

        if (cityIdiosyncrasyTakeMeWithYou == "true" && stateIdiosyncrasyTakeMeWithYou == "true" && countryIdiosyncrasyTakeMeWithYou == "true")
            binding.radioCountryIdiosyncrasyTakeMeWithYou.isChecked = true
        restoring = false
    }

    /*
    Put all of the on view created stuff here!
    */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this method and before onStart,
        // so the lateinit is initialised for both.
        super.onViewCreated(view, savedInstanceState)

        //Change the title of the app bar
        val activity = activity as AppCompatActivity
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        // supportActionBar is null when the theme has no action bar, which is why the title
        // assignment uses ?.
        val actionBar = activity.supportActionBar
        actionBar?.title = context?.getString(R.string.take_me_with_you).toString()

        /*
        Listen to the radio group for the take me with you ad method!
        1. Listen to the radio button for the my choice ad method
        2. Listen to the radio button for the origin ad method
        3. Listen to the radio button for the type ad method
        */
        binding.radioGroupAdMethodTakeMeWithYou.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonTakeMeWithYouMyChoice) saveIdiosyncrasyMyChoice() //1
            // checkedId is the newly selected button, so at most one of these saves runs per
            // change. An id not listed here saves nothing.
            if (checkedId == R.id.radioButtonTakeMeWithYouOrigin) saveIdiosyncrasyOrigin() //2
            if (checkedId == R.id.radioButtonTakeMeWithYouType) saveIdiosyncrasyType() //3
        }

        /*
        Listen to the radio group for the dialog idiosyncrasy for the take me with you ad method!
        1. Listen to the dialog radio button
        2. Listen to the long click radio button
        */
        binding.radioGroupIdiosyncrasyTakeMeWithYou.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyTakeMeWithYouDialog) saveIdiosyncrasyDialog() //1
            if (checkedId == R.id.radioIdiosyncrasyTakeMeWithYouLongClick) saveIdiosyncrasyLongClick() //2
        }

        /*
        Listen to the radio group for the maps idiosyncrasy of the take me with you ad method!
        1. Listen to the city radio button
        2. Listen to the state radio button
        3. Listen to the country radio button
        */
        binding.radioMapsIdiosyncrasyTakeMeWithYou.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyTakeMeWithYou) saveIdiosyncrasyCity() //1
            // Each map choice rewrites all three flags, so switching from country back to city
            // clears state and country too.
            if (checkedId == R.id.radioStateIdiosyncrasyTakeMeWithYou) saveIdiosyncrasyState() //2
            if (checkedId == R.id.radioCountryIdiosyncrasyTakeMeWithYou) saveIdiosyncrasyCountry() //3
        }
    }

    /*
    Put all of the layout inflater stuff here!
    1. Inflate the binding for the layout
    2. Return the root view
    */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //1
        binding = FragmentSettingsIdiosyncrasyTakeMeWithYouBinding.inflate(inflater, container, false)

        //2
        return binding.root
    }

    /*
    The save idiosyncrasy my choice functionality (TAKE ME WITH YOU)
    1. Set the ad type in the take me with you idiosyncrasy
    2. Apply the changes
    3. Display a toast message
    */
    private fun saveIdiosyncrasyMyChoice() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // This string must match the one compared in onStart, and it is also that read's default.
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        idiosyncrasy.putString("ad_method_take_me_with_you", "my_choice")

        //2
        idiosyncrasy.apply()

        //3
        Toast.makeText(context, context?.getString(R.string.my_choice).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy origin functionality (TAKE ME WITH YOU)
    1. Set the ad type in the take me with you idiosyncrasy
    2. Apply the changes
    3. Display a toast message
    */
    private fun saveIdiosyncrasyOrigin() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // "origin" must match the value onStart compares to check the origin button.
        idiosyncrasy.putString("ad_method_take_me_with_you", "origin")

        //2
        idiosyncrasy.apply()

        //3
        Toast.makeText(context, context?.getString(R.string.origin).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy type functionality (TAKE ME WITH YOU)
    1. Set the ad type in the take me with you idiosyncrasy
    2. Apply the changes
    3. Display a toast message
    */
    private fun saveIdiosyncrasyType() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // "type" must match the value onStart compares to check the type button.
        idiosyncrasy.putString("ad_method_take_me_with_you", "type")

        //2
        idiosyncrasy.apply()

        //3
        Toast.makeText(context, context?.getString(R.string.type).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy dialog functionality (TAKE ME WITH YOU)
    1. Set the dialog box functionality in the take me with you idiosyncrasy
    2. Apply the changes
    3. Display a toast message
    */
    private fun saveIdiosyncrasyDialog() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // "dialog" is also the default onStart uses when the key is absent.
        idiosyncrasy.putString("dialog_idiosyncrasy_take_me_with_you", "dialog")

        //2
        idiosyncrasy.apply()

        //3
        Toast.makeText(context, context?.getString(R.string.dialog_box).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy long click functionality (TAKE ME WITH YOU)
    1. Set the dialog box functionality in the take me with you idiosyncrasy
    2. Apply the changes
    3. Display a toast message
    */
    private fun saveIdiosyncrasyLongClick() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // "long_click" must match the value onStart compares for the long click button.
        idiosyncrasy.putString("dialog_idiosyncrasy_take_me_with_you", "long_click")

        //2
        idiosyncrasy.apply()

        //3
        Toast.makeText(context, context?.getString(R.string.long_click).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy city functionality (TAKE ME WITH YOU)
    1. Set the city idiosyncrasy in the take me with you idiosyncrasy
    2. Set the state idiosyncrasy in the take me with you idiosyncrasy
    3. Set the country idiosyncrasy in the take me with you idiosyncrasy
    4. Apply the changes
    5. Display a toast message
    */
    private fun saveIdiosyncrasyCity() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // All three flags go into one editor, so a single apply() stores them together as one of
        // the patterns onStart recognises.
        idiosyncrasy.putString("city_idiosyncrasy_take_me_with_you", "true")

        //2
        idiosyncrasy.putString("state_idiosyncrasy_take_me_with_you", "false")

        //3
        idiosyncrasy.putString("country_idiosyncrasy_take_me_with_you", "false")

        //4
        idiosyncrasy.apply()

        //5
        Toast.makeText(context, context?.getString(R.string.city).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy state functionality (TAKE ME WITH YOU)
    1. Set the city idiosyncrasy in the take me with you idiosyncrasy
    2. Set the state idiosyncrasy in the take me with you idiosyncrasy
    3. Set the country idiosyncrasy in the take me with you idiosyncrasy
    4. Apply the changes
    5. Display a toast message
    */
    private fun saveIdiosyncrasyState() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // State keeps city "true" as well, because onStart only maps this exact triple to the
        // state button.
        idiosyncrasy.putString("city_idiosyncrasy_take_me_with_you", "true")

        //2
        idiosyncrasy.putString("state_idiosyncrasy_take_me_with_you", "true")

        //3
        idiosyncrasy.putString("country_idiosyncrasy_take_me_with_you", "false")

        //4
        idiosyncrasy.apply()

        //5
        Toast.makeText(context, context?.getString(R.string.state).toString(), Toast.LENGTH_SHORT).show()
    }

    /*
    The save idiosyncrasy country functionality (TAKE ME WITH YOU)
    1. Set the city idiosyncrasy in the take me with you idiosyncrasy
    2. Set the state idiosyncrasy in the take me with you idiosyncrasy
    3. Set the country idiosyncrasy in the take me with you idiosyncrasy
    4. Apply the changes
    5. Display a toast message
    */
    private fun saveIdiosyncrasyCountry() {

        //1
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
        // Country must set all three flags to "true", the only triple onStart maps to the country
        // button.
        idiosyncrasy.putString("city_idiosyncrasy_take_me_with_you", "true")

        //2
        idiosyncrasy.putString("state_idiosyncrasy_take_me_with_you", "true")

        //3
        idiosyncrasy.putString("country_idiosyncrasy_take_me_with_you", "true")

        //4
        idiosyncrasy.apply()

        //5
        Toast.makeText(context, context?.getString(R.string.country).toString(), Toast.LENGTH_SHORT).show()
    }
}
