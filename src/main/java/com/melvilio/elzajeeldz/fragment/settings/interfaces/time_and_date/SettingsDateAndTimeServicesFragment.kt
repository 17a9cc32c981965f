/*
 * Stores the user's choice of one of five time ranges for the services section under
 * "time_method_services" in the private "date_and_time" preferences, the same file the real estate
 * screen writes under its own key. onCreateView creates the binding, onViewCreated sets the action
 * bar title and the radio group listener, and onStart then checks the button for the stored value.
 * Each button id leads to one save method that writes its value string and shows a toast, and the
 * restoring flag keeps onStart's checks from being written back.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeServicesBinding

class SettingsDateAndTimeServicesFragment : Fragment() {

    /**
     * Only valid from onCreateView on; onViewCreated and onStart dereference it.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeServicesBinding

    /**
     * Set only around onStart's restore, so the listener skips saving and toasting for checks made
     * by code.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        val sharedPrefGetTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // Falls back to "all" when the key has never been written.
        val getTimeMethod = sharedPrefGetTimeMethod.getString("time_method_services", "all").toString()

        // Setting isChecked on a button in the group fires the group's listener, which returns at
        // once because restoring is true; checking a button that is already checked fires nothing.
        if (getTimeMethod == "today") {
            binding.radioButtonServicesTimeMethodToday.isChecked = true
        }
        if (getTimeMethod == "yesterday") {
            binding.radioButtonServicesTimeMethodYesterday.isChecked = true
        }
        if (getTimeMethod == "week") {
            binding.radioButtonServicesTimeMethodWeek.isChecked = true
        }
        if (getTimeMethod == "one_month") {
            binding.radioButtonServicesTimeMethodMonth.isChecked = true
        }
        if (getTimeMethod == "all") {
            binding.radioButtonServicesTimeMethodAll.isChecked = true
        }


        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.title = context?.getString(R.string.services).toString()

        // Depends on checkedId alone. A tap on the button that is already selected does not call
        // this, so no duplicate save or toast happens.
        binding.radioGroupServicesTimeMethod.setOnCheckedChangeListener { group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioButtonServicesTimeMethodToday) {
                saveMapsTimeMethodToday()
            }

            if (checkedId == R.id.radioButtonServicesTimeMethodYesterday) {
                saveMapsTimeMethodYesterday()
            }

            if (checkedId == R.id.radioButtonServicesTimeMethodWeek) {
                saveMapsTimeMethodWeek()
            }

            if (checkedId == R.id.radioButtonServicesTimeMethodMonth) {
                saveMapsTimeMethodMonth()
            }

            if (checkedId == R.id.radioButtonServicesTimeMethodAll) {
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
        binding = FragmentSettingsDateAndTimeServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun saveMapsTimeMethodToday() {

        // Written with apply, so the in-memory value changes at once and the disk write happens
        // later; a following onStart already sees the new string.
        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_services", "today")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodYesterday() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_services", "yesterday")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodWeek() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        saveTimeMethod.putString("time_method_services", "week")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodMonth() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        // Stored as "one_month", not "month", and onStart compares against this exact spelling.
        saveTimeMethod.putString("time_method_services", "one_month")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodAll() {

        val sharedPrefSaveTimeMethod = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val saveTimeMethod = sharedPrefSaveTimeMethod.edit()
        // This matches the default read in onStart, so restoring after choosing All looks the same
        // as a first run.
        saveTimeMethod.putString("time_method_services", "all")
        saveTimeMethod.apply()

        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()

    }


}
