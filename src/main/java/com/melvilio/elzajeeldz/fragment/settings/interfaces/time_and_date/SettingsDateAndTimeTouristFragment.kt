/*
 * Keeps the user's time-range choice for the tourist screen. Five radio buttons map one-to-one to
 * the strings "today", "yesterday", "week", "one_month" and "all", stored under
 * "time_method_tourist" in the "date_and_time" preferences; the other time-and-date screens use
 * the same file with their own keys. The binding made in onCreateView is used by onViewCreated,
 * which wires the group listener, and by onStart, which restores the saved button. The restoring
 * flag keeps that restore from writing back or showing a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeTouristBinding

class SettingsDateAndTimeTouristFragment : Fragment() {

    /**
     * Lateinit; set in onCreateView before onViewCreated and onStart, the two places that read it.
     */
    private lateinit var binding : FragmentSettingsDateAndTimeTouristBinding

    private var restoring = false


    override fun onStart() {
        super.onStart()
        // Set before any button is checked. Checking a button in the group fires the listener
        // attached in onViewCreated, and with this flag set that listener returns without saving
        // or toasting. Checking the button that is already checked fires nothing.
        restoring = true

        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // Defaults to "all" when nothing has been saved for this screen yet.
        val timeMethod = sharedPreferences.getString("time_method_tourist","all").toString()

        if (timeMethod=="today") binding.radioButtonTouristTimeMethodToday.isChecked = true
        if (timeMethod=="yesterday") binding.radioButtonTouristTimeMethodYesterday.isChecked = true
        if (timeMethod=="week") binding.radioButtonTouristTimeMethodWeek.isChecked = true
        if (timeMethod=="one_month") binding.radioButtonTouristTimeMethodMonth.isChecked = true
        if (timeMethod=="all") binding.radioButtonTouristTimeMethodAll.isChecked = true

        restoring = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = context?.getString(R.string.tourist).toString()


        // Dispatches on the id of the newly checked button; for example, tapping Month calls
        // saveMapsTimeMethodMonth, which stores "one_month", not "month".
        binding.radioGroupTouristTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId==R.id.radioButtonTouristTimeMethodToday)
                saveMapsTimeMethodToday()
            if (checkedId==R.id.radioButtonTouristTimeMethodYesterday)
                saveMapsTimeMethodYesterday()
            if (checkedId==R.id.radioButtonTouristTimeMethodWeek)
                saveMapsTimeMethodWeek()
            if (checkedId==R.id.radioButtonTouristTimeMethodMonth)
                saveMapsTimeMethodMonth()
            if (checkedId==R.id.radioButtonTouristTimeMethodAll)
                saveMapsTimeMethodAll()

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettingsDateAndTimeTouristBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * Each save method builds an editor, puts one string and calls apply(), which returns before
     * the disk write is done; the toast then names the chosen range.
     */
    private fun saveMapsTimeMethodToday(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_tourist","today")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodYesterday(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_tourist","yesterday")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodWeek(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_tourist","week")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodMonth(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_tourist","one_month")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodAll(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_tourist","all")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }


}
