package com.melvilio.elzajeeldz.fragment.settings.interfaces.time_and_date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeAnimalsBinding

        /**
         * Settings screen for the animals time method. The choice is kept as one of five strings
         * under the key time_method_animals in the private "date_and_time" preferences file.
         */
        class SettingsDateAndTimeAnimalsFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated and onStart. Reading it earlier throws.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeAnimalsBinding

    private var restoring = false

    override fun onStart() {
        // The checked button is restored from the stored value each time the screen starts. The
        // listener is already set by then, in onViewCreated. It returns at once while restoring is
        // set, so checking a button here writes nothing back and shows no toast.
        super.onStart()
        restoring = true

        //get shared preferences to corresponding key
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)

        //make a variable for the shared preferences but if there is no value return all
        val savedTimeMethodAnimals = sharedPreferences.getString("time_method_animals", "all").toString()

        //view the time method in view variables
        if(savedTimeMethodAnimals=="today"){
            // A stored value that is none of the five strings leaves every button unchecked.
            binding.radioButtonAnimalsTimeMethodToday.isChecked = true
        }
        if(savedTimeMethodAnimals=="yesterday"){
            binding.radioButtonAnimalsTimeMethodYesterday.isChecked = true
        }
        if(savedTimeMethodAnimals=="week"){
            binding.radioButtonAnimalsTimeMethodWeek.isChecked = true
        }
        if(savedTimeMethodAnimals=="one_month"){
            binding.radioButtonAnimalsTimeMethodMonth.isChecked = true
        }
        if(savedTimeMethodAnimals=="all"){
            binding.radioButtonAnimalsTimeMethodAll.isChecked = true
        }
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be an AppCompatActivity. Any other type fails the cast, and a null
        // activity fails the !!. With no action bar the title is not set.
        val appCompatActivity = activity as AppCompatActivity?
        val ab = appCompatActivity!!.supportActionBar

        ab?.title = context?.getString(R.string.animals).toString()


        //for the radio checked observe the change that happens after click on and depending on the change you saved a specific variable
        //in sharedPreferences
        binding.radioGroupAnimalsTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonAnimalsTimeMethodToday) {
                // A checkedId of -1, sent when the group is cleared, matches no branch and saves
                // nothing.
                saveMapsTimeMethodToday()
            }
            if (checkedId == R.id.radioButtonAnimalsTimeMethodYesterday) {
                saveMapsTimeMethodYesterday()
            }
            if (checkedId == R.id.radioButtonAnimalsTimeMethodWeek) {
                saveMapsTimeMethodWeek()
            }
            if (checkedId == R.id.radioButtonAnimalsTimeMethodMonth) {
                saveMapsTimeMethodMonth()
            }
            if (checkedId == R.id.radioButtonAnimalsTimeMethodAll) {
                saveMapsTimeMethodAll()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSettingsDateAndTimeAnimalsBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * [saveMapsTimeMethodToday]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_animals] and store in it a value of [today]
     */
    private fun saveMapsTimeMethodToday() {
        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        // The key and file must match what onStart reads. Otherwise the choice is not shown again
        // on return.
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store today in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_animals", "today")
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The next onStart sees the value even if the write has not finished.
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodYesterday]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_animals] and store in it a value of [yesterday]
     */
    private fun saveMapsTimeMethodYesterday() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store yesterday in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_animals", "yesterday")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodWeek]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_animals] and store in it a value of [week]
     * */
    private fun saveMapsTimeMethodWeek() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        // The stored string must stay equal to the one onStart compares, here "week".
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store week in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_animals", "week")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodMonth]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_animals] and store in it a value of [one_month]
     * */
    private fun saveMapsTimeMethodMonth() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        // Stored as "one_month", not "month". onStart checks for this exact string.
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store one_month in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_animals", "one_month")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * [saveMapsTimeMethodAll]
     * is a method to store a sharedPreference variable in your app
     * called [time_method_animals] and store in it a value of [all]
     * */
    private fun saveMapsTimeMethodAll() {

        //make variable for shared preferences named date and time
        //private to this app, and store information in it
        val saveTimeMethodSharedPreferences = requireActivity().getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        val timeMethodSharedPreferencesEditor = saveTimeMethodSharedPreferences.edit()

        //store all in time methods and apply it in the end of the method
        timeMethodSharedPreferencesEditor.putString("time_method_animals", "all")
        timeMethodSharedPreferencesEditor.apply()

        //show a toast with the chosen time method
        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }

}
