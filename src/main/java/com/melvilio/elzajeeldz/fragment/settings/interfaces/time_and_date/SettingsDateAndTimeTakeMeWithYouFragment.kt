/*
 * Shows five radio buttons for a time range (today, yesterday, week, one month, all) and stores
 * the chosen one as a string under "time_method_take_me_with_you" in the "date_and_time"
 * preferences. The lifecycle runs the steps in order: onCreateView inflates the binding,
 * onViewCreated sets the action bar title and attaches the group listener, and onStart checks the
 * button that matches the stored string. The restoring flag is shared between onStart and the
 * listener, so a restored check is not taken for a user pick. Each pick calls one save method,
 * which writes its string and shows a short toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeTakeMeWithYouBinding

class SettingsDateAndTimeTakeMeWithYouFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onStart read it, so they must run after
     * inflation or the lateinit access throws.
     */
    private lateinit var binding : FragmentSettingsDateAndTimeTakeMeWithYouBinding

    /**
     * True only while onStart checks buttons from the stored value; the group listener returns
     * early whenever it is set.
     */
    private var restoring = false


    override fun onStart() {
        super.onStart()
        restoring = true

        // onViewCreated has already attached the group listener, which returns at once while
        // restoring is set, so checking a button here saves nothing and shows no toast.
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // An absent key yields "all", so a first visit checks the All button. A stored string
        // outside the five values matches no branch below and leaves the buttons as they were.
        val timeMethod = sharedPreferences.getString("time_method_take_me_with_you","all").toString()

        if (timeMethod=="today") binding.radioButtonTakeMeWithYouTimeMethodToday.isChecked = true
        if (timeMethod=="yesterday") binding.radioButtonTakeMeWithYouTimeMethodYesterday.isChecked = true
        if (timeMethod=="week") binding.radioButtonTakeMeWithYouTimeMethodWeek.isChecked = true
        if (timeMethod=="one_month") binding.radioButtonTakeMeWithYouTimeMethodMonth.isChecked = true
        if (timeMethod=="all") binding.radioButtonTakeMeWithYouTimeMethodAll.isChecked = true

        restoring = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; a null action bar only leaves
        // the title unchanged.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = context?.getString(R.string.search_products).toString()


        // checkedId is the id of the newly checked button, so each change runs at most one save
        // method; for example, tapping Week stores "week". An id matching none of the five, such
        // as -1 from a cleared group, saves nothing.
        binding.radioGroupTakeMeWithYouTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId==R.id.radioButtonTakeMeWithYouTimeMethodToday)
                saveMapsTimeMethodToday()
            if (checkedId==R.id.radioButtonTakeMeWithYouTimeMethodYesterday)
                saveMapsTimeMethodYesterday()
            if (checkedId==R.id.radioButtonTakeMeWithYouTimeMethodWeek)
                saveMapsTimeMethodWeek()
            if (checkedId==R.id.radioButtonTakeMeWithYouTimeMethodMonth)
                saveMapsTimeMethodMonth()
            if (checkedId==R.id.radioButtonTakeMeWithYouTimeMethodAll)
                saveMapsTimeMethodAll()

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettingsDateAndTimeTakeMeWithYouBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later onStart reads "today" even before the write finishes; the toast shows the matching
     * label.
     */
    private fun saveMapsTimeMethodToday(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_take_me_with_you","today")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodYesterday(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_take_me_with_you","yesterday")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodWeek(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_take_me_with_you","week")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodMonth(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_take_me_with_you","one_month")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Storing "all" gives the same result onStart assumes when the key has never been written.
     */
    private fun saveMapsTimeMethodAll(){
        val sharedPreferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("time_method_take_me_with_you","all")
        edit.apply()
        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }


}
