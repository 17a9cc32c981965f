/*
 * Stores which of five time ranges applies to the transport screen, as one of "today",
 * "yesterday", "week", "one_month" or "all" under "time_method_transport" in the "date_and_time"
 * preferences. onCreateView builds the binding, onViewCreated titles the action bar and hooks up
 * the radio group, and onStart turns the stored string back into a checked button. A user pick
 * flows from the group listener into one save method, which persists the string and confirms it
 * with a toast. The restoring flag separates these picks from onStart's own checks.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeTransportBinding

class SettingsDateAndTimeTransportFragment : Fragment() {

    /**
     * Must be assigned by onCreateView before the other lifecycle methods touch it; no code here
     * clears it.
     */
    private lateinit var binding : FragmentSettingsDateAndTimeTransportBinding

    /**
     * Read by the group listener; only onStart sets it, and only for the restore.
     */
    private var restoring = false


    /**
     * Runs after onViewCreated, so the checked-change listener is live; it returns at once while
     * restoring is set, so checking a button here saves nothing and shows no toast.
     */
    override fun onStart() {
        super.onStart()
        restoring = true

        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // The default "all" covers a key that was never written; with a stored "one_month", for
        // example, only the Month branch below matches.
        val timeMethod = sharedPreferences.getString("time_method_transport","all").toString()

        if (timeMethod=="today") binding.radioButtonTransportTimeMethodToday.isChecked = true
        if (timeMethod=="yesterday") binding.radioButtonTransportTimeMethodYesterday.isChecked = true
        if (timeMethod=="week") binding.radioButtonTransportTimeMethodWeek.isChecked = true
        if (timeMethod=="one_month") binding.radioButtonTransportTimeMethodMonth.isChecked = true
        if (timeMethod=="all") binding.radioButtonTransportTimeMethodAll.isChecked = true

        // Cleared once the restore is done so that later taps by the user save again; if it were
        // left true, no pick would be stored.
        restoring = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The title comes from a string resource; the cast fails if the host is not an
        // AppCompatActivity.
        actionBar?.title = context?.getString(R.string.transport).toString()


        // Each of the five ids leads to exactly one save method; an id matching none of them, such
        // as -1 from a cleared group, saves nothing.
        binding.radioGroupTransportTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId==R.id.radioButtonTransportTimeMethodToday)
                saveMapsTimeMethodToday()
            if (checkedId==R.id.radioButtonTransportTimeMethodYesterday)
                saveMapsTimeMethodYesterday()
            if (checkedId==R.id.radioButtonTransportTimeMethodWeek)
                saveMapsTimeMethodWeek()
            if (checkedId==R.id.radioButtonTransportTimeMethodMonth)
                saveMapsTimeMethodMonth()
            if (checkedId==R.id.radioButtonTransportTimeMethodAll)
                saveMapsTimeMethodAll()

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettingsDateAndTimeTransportBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * Writes "today" for the transport key with apply(), so the in-memory value changes at once
     * and the disk write finishes in the background; the short toast then names the range.
     */
    private fun saveMapsTimeMethodToday(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_transport","today")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodYesterday(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_transport","yesterday")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodWeek(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_transport","week")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodMonth(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_transport","one_month")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Storing "all" gives the same result onStart falls back to when the key is absent.
     */
    private fun saveMapsTimeMethodAll(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_transport","all")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }


}
