/*
 * Lets the user pick one of five time ranges for the real estate section and saves the choice in
 * the private "date_and_time" preferences under "time_method_real_estate". onCreateView builds the
 * binding that every later step uses. onViewCreated then sets the action bar title and attaches
 * the radio group listener, and onStart checks the button that matches the stored value. The
 * listener maps the checked button id to one save method, which writes the value string and shows
 * a toast, while the restoring flag keeps onStart's own checks from being saved again.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces.time_and_date

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeRealEstateBinding

class SettingsDateAndTimeRealEstateFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onStart read it afterwards, so any access before
     * onCreateView throws.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeRealEstateBinding

    /**
     * True only while onStart copies the stored value into the buttons; the listener reads it to
     * tell those checks made by code from user taps.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        val sharedPrefGetMaps = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // A missing key yields "all", so on first run the All button is checked. A stored string
        // outside the five handled values matches no branch and leaves the buttons unchanged.
        val getTimeMethod = sharedPrefGetMaps.getString("time_method_real_estate", "all").toString()

        // onViewCreated has already attached the listener. It returns at once while restoring is
        // set, so checking a button here writes nothing back and shows no toast.
        if (getTimeMethod == "today") {
            binding.radioButtonRealEstateTimeMethodToday.isChecked = true
        }
        if (getTimeMethod == "yesterday") {
            binding.radioButtonRealEstateTimeMethodYesterday.isChecked = true
        }
        if (getTimeMethod == "week") {
            binding.radioButtonRealEstateTimeMethodWeek.isChecked = true
        }
        if (getTimeMethod == "one_month") {
            binding.radioButtonRealEstateTimeMethodMonth.isChecked = true
        }
        if (getTimeMethod == "all") {
            binding.radioButtonRealEstateTimeMethodAll.isChecked = true
        }


        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host to be an AppCompatActivity, because the cast and !! throw otherwise;
        // if the action bar is absent, no title is set.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.title = context?.getString(R.string.real_estate).toString()

        // At most one branch below matches, since each compares checkedId to a different button
        // id; an id of -1, as when the group is cleared, saves nothing.
        binding.radioGroupRealEstateTimeMethod.setOnCheckedChangeListener { group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonRealEstateTimeMethodToday) {
                saveMapsTimeMethodToday()
            }

            if (checkedId == R.id.radioButtonRealEstateTimeMethodYesterday) {
                saveMapsTimeMethodYesterday()
            }

            if (checkedId == R.id.radioButtonRealEstateTimeMethodWeek) {
                saveMapsTimeMethodWeek()
            }

            if (checkedId == R.id.radioButtonRealEstateTimeMethodMonth) {
                saveMapsTimeMethodMonth()
            }

            if (checkedId == R.id.radioButtonRealEstateTimeMethodAll) {
                saveMapsTimeMethodAll()
            }



        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSettingsDateAndTimeRealEstateBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun saveMapsTimeMethodToday() {

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next onStart reads the new value even before the write ends. The other save methods
        // follow the same steps, and their value strings must match the ones onStart compares
        // against.
        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_real_estate", "today")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodYesterday() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_real_estate", "yesterday")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodWeek() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_real_estate", "week")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodMonth() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_real_estate", "one_month")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodAll() {

        // This is the same value onStart uses as its default, so choosing All restores exactly
        // like never choosing.
        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_real_estate", "all")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()

    }


}
