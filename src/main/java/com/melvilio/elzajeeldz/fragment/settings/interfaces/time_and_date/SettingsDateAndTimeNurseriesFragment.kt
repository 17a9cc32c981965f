/*
 * Lets the user choose the time range for the nurseries section, stored as one of five tokens
 * under time_method_nurseries in the private date_and_time preferences file. The call order is
 * fixed: onCreateView creates the binding, onViewCreated sets the title and hooks the radio-group
 * listener, and onStart checks the button for the stored token. A change of selection routes
 * through the listener to one save method. That method writes its token with apply() and toasts
 * the translated label. Because onStart runs after the listener is hooked, restoring the selection
 * can itself trigger a save.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeNurseriesBinding

class SettingsDateAndTimeNurseriesFragment : Fragment() {

    /**
     * Only onCreateView assigns this; the later lifecycle calls onViewCreated and onStart depend
     * on it, since lateinit throws when unset.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeNurseriesBinding

    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        val dateAndTimePrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // With no stored value the token is "all". An unknown token checks no button, so the group
        // shows no selection until the user picks one.
        val nurseriesTimeMethod = dateAndTimePrefs.getString("time_method_nurseries", "all").toString()
        // Checking a button that is not yet checked fires the listener from onViewCreated, which
        // returns at once while restoring is set.
        if (nurseriesTimeMethod == "today") {
            binding.radioButtonNurseriesTimeMethodToday.isChecked = true
        }
        if (nurseriesTimeMethod == "yesterday") {
            binding.radioButtonNurseriesTimeMethodYesterday.isChecked = true
        }
        if (nurseriesTimeMethod == "week") {
            binding.radioButtonNurseriesTimeMethodWeek.isChecked = true
        }
        if (nurseriesTimeMethod == "one_month") {
            binding.radioButtonNurseriesTimeMethodMonth.isChecked = true
        }
        if (nurseriesTimeMethod == "all") {
            binding.radioButtonNurseriesTimeMethodAll.isChecked = true
        }
        restoring = false
    }

    /**
     * The title line below casts activity to AppCompatActivity, which throws for any other host
     * type; a missing action bar is skipped through the safe call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.nurseries).toString()

        // Only a button that becomes checked produces a callback; checkedId is compared with each
        // layout id and runs the single matching save method.
        binding.radioGroupNurseriesTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener

            if(checkedId == R.id.radioButtonNurseriesTimeMethodToday){
                saveMapsTimeMethodToday()
            }
            if(checkedId == R.id.radioButtonNurseriesTimeMethodYesterday){
                saveMapsTimeMethodYesterday()
            }
            if(checkedId == R.id.radioButtonNurseriesTimeMethodWeek){
                saveMapsTimeMethodWeek()
            }
            if(checkedId == R.id.radioButtonNurseriesTimeMethodMonth){
                saveMapsTimeMethodMonth()
            }
            if(checkedId == R.id.radioButtonNurseriesTimeMethodAll){
                saveMapsTimeMethodAll()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // false keeps the root unattached here, because the fragment manager places it in
        // container.
        binding = FragmentSettingsDateAndTimeNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every save method follows the same steps: open date_and_time, put one token under
     * time_method_nurseries, and apply(), which is visible to reads at once and reaches disk
     * later.
     */
    private fun saveMapsTimeMethodToday(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_nurseries","today")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodYesterday(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_nurseries","yesterday")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodWeek(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_nurseries","week")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodMonth(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // one_month is the exact token onStart looks for; renaming it on one side only would stop
        // the Month button being restored.
        editor.putString("time_method_nurseries","one_month")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodAll(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // "all" equals the default in onStart, so choosing it restores the same state as having no
        // saved value.
        editor.putString("time_method_nurseries","all")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }

}
