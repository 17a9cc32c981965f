package com.melvilio.elzajeeldz.fragment.settings.interfaces.time_and_date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeAssociationsBinding

        /**
         * Settings screen for the associations time method. It uses the same "date_and_time" file
         * as the animals screen but its own key, time_method_associations. So the two choices
         * never overwrite each other.
         */
        class SettingsDateAndTimeAssociationsFragment : Fragment() {

    /**
     * Set in onCreateView before onViewCreated and onStart use it. An earlier access throws.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeAssociationsBinding

    private var restoring = false

    override fun onStart() {
        // Each start re-checks the button for the stored value. With no stored value this is
        // "all". The change listener is attached in onViewCreated, which runs first. It returns at
        // once while restoring is set, so a check made here saves nothing and shows no toast.
        super.onStart()
        restoring = true

        //get shared preferences to corresponding key
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)

        //make a variable for the shared preferences but if there is no value return all
        val savedTimeMethodAssociations = sharedPreferences.getString("time_method_associations", "all").toString()

        //view the time method in view variables
        if(savedTimeMethodAssociations=="today"){
            // Only the five exact strings are matched. Anything else leaves no button checked.
            binding.radioButtonAssociationsTimeMethodToday.isChecked = true
        }
        if(savedTimeMethodAssociations=="yesterday"){
            binding.radioButtonAssociationsTimeMethodYesterday.isChecked = true
        }
        if(savedTimeMethodAssociations=="week"){
            binding.radioButtonAssociationsTimeMethodWeek.isChecked = true
        }
        if(savedTimeMethodAssociations=="one_month"){
            binding.radioButtonAssociationsTimeMethodMonth.isChecked = true
        }
        if(savedTimeMethodAssociations=="all"){
            binding.radioButtonAssociationsTimeMethodAll.isChecked = true
        }
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the host is not an AppCompatActivity, and !! fails if the fragment has
        // no activity. A missing action bar just skips the title.
        val appCompatActivity = activity as AppCompatActivity?
        val ab = appCompatActivity!!.supportActionBar

        ab?.title = context?.getString(R.string.animals).toString()


        //for the radio checked observe the change that happens after click on and depending on the change you saved a specific variable
        //in sharedPreferences
        binding.radioGroupAssociationsTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonAssociationsTimeMethodToday) {
                // Cleared groups report -1, which no branch handles, so nothing is stored.
                saveMapsTimeMethodToday()
            }
            if (checkedId == R.id.radioButtonAssociationsTimeMethodYesterday) {
                saveMapsTimeMethodYesterday()
            }
            if (checkedId == R.id.radioButtonAssociationsTimeMethodWeek) {
                saveMapsTimeMethodWeek()
            }
            if (checkedId == R.id.radioButtonAssociationsTimeMethodMonth) {
                saveMapsTimeMethodMonth()
            }
            if (checkedId == R.id.radioButtonAssociationsTimeMethodAll) {
                saveMapsTimeMethodAll()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the view. Attaching it here as well would
        // add it twice.
        binding = FragmentSettingsDateAndTimeAssociationsBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * [saveMapsTimeMethodToday]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_associations] and store in it a value of [today]
     */
    private fun saveMapsTimeMethodToday() {
        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        // The file name and key must match onStart exactly, or the saved choice will not be
        // restored.
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store today in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_associations", "today")
        // apply() makes the value visible to later reads at once and persists it asynchronously.
        // Nothing reports a failed disk write.
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodYesterday]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_associations] and store in it a value of [yesterday]
     */
    private fun saveMapsTimeMethodYesterday() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store yesterday in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_associations", "yesterday")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodWeek]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_associations] and store in it a value of [week]
     * */
    private fun saveMapsTimeMethodWeek() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store week in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_associations", "week")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodMonth]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_associations] and store in it a value of [one_month]
     * */
    private fun saveMapsTimeMethodMonth() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        // "one_month" is the exact string onStart tests for this button.
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store one_month in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_associations", "one_month")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodAll]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_associations] and store in it a value of [all]
     * */
    private fun saveMapsTimeMethodAll() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        // "all" is also the default onStart uses when the key is absent. So saving it gives the
        // same result as never choosing.
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store all in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_associations", "all")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }
}
