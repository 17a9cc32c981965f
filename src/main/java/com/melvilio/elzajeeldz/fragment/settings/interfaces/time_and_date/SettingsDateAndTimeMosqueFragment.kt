/*
 * Lets the user choose which time range applies to the mosque section, stored under
 * time_method_mosque in the private date_and_time preferences file. That file is also used by the
 * marketplace and nurseries screens, each with its own key. The view is inflated in onCreateView.
 * onViewCreated then sets the title and wires the radio group, and onStart restores the saved
 * choice. Each radio id leads to one save method, which writes a fixed token, applies it and
 * toasts the chosen label. While onStart restores the choice, the listener already attached
 * returns at once, so the stored token is not rewritten.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeMosqueBinding

class SettingsDateAndTimeMosqueFragment : Fragment() {

    /**
     * Set only in onCreateView; onStart and onViewCreated would throw on this lateinit field if it
     * had not run first.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeMosqueBinding

    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        val dateAndTimePrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // The default "all" applies when nothing was saved. Only the five exact tokens check a
        // button; any other string leaves the group with nothing selected.
        val mosqueTimeMethod = dateAndTimePrefs.getString("time_method_mosque", "all").toString()
        // Setting isChecked on an unchecked button notifies the group listener, which returns at
        // once while restoring is set, so nothing is saved and no toast is shown.
        if (mosqueTimeMethod == "today") {
            binding.radioButtonMosqueTimeMethodToday.isChecked = true
        }
        if (mosqueTimeMethod == "yesterday") {
            binding.radioButtonMosqueTimeMethodYesterday.isChecked = true
        }
        if (mosqueTimeMethod == "week") {
            binding.radioButtonMosqueTimeMethodWeek.isChecked = true
        }
        if (mosqueTimeMethod == "one_month") {
            binding.radioButtonMosqueTimeMethodMonth.isChecked = true
        }
        if (mosqueTimeMethod == "all") {
            binding.radioButtonMosqueTimeMethodAll.isChecked = true
        }
        restoring = false
    }

    /**
     * The title line below needs the host to be an AppCompatActivity, or the cast throws; if
     * supportActionBar is null, the title is skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.visit_card).toString()

        // The group reports the id of the button that just became checked; the five ids below are
        // tested in turn, and at most one matches.
        binding.radioGroupMosqueTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener

            if(checkedId == R.id.radioButtonMosqueTimeMethodToday){
                saveMapsTimeMethodToday()
            }
            if(checkedId == R.id.radioButtonMosqueTimeMethodYesterday){
                saveMapsTimeMethodYesterday()
            }
            if(checkedId == R.id.radioButtonMosqueTimeMethodWeek){
                saveMapsTimeMethodWeek()
            }
            if(checkedId == R.id.radioButtonMosqueTimeMethodMonth){
                saveMapsTimeMethodMonth()
            }
            if(checkedId == R.id.radioButtonMosqueTimeMethodAll){
                saveMapsTimeMethodAll()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated without attaching, because the returned root is attached to
        // container by the fragment manager.
        binding = FragmentSettingsDateAndTimeMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Writes to time_method_mosque only, leaving the other screens' keys in the same file
     * untouched. apply() makes the value visible to later reads at once, while the disk write
     * finishes asynchronously.
     */
    private fun saveMapsTimeMethodToday(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_mosque","today")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodYesterday(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_mosque","yesterday")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodWeek(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_mosque","week")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodMonth(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // The token one_month must match the string tested in onStart exactly, or the Month button
        // will not be restored.
        editor.putString("time_method_mosque","one_month")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodAll(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // Saving "all" matches the fallback used when the key is absent.
        editor.putString("time_method_mosque","all")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }

}
