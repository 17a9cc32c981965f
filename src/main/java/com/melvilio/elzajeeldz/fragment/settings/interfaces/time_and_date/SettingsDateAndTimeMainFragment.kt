/*
 * Lets the user pick one of five time ranges for the main screen and stores the pick in the
 * "date_and_time" preferences under "time_method_main". The view is inflated first, then titled
 * and given a group listener, and on every start the saved value is read back and the matching
 * radio button is checked. A restoring flag shared by onStart and the listener keeps that
 * read-back from being saved again, so only user taps reach the save methods, each of which writes
 * one value with apply() and shows a toast.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces.time_and_date

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeMainBinding

class SettingsDateAndTimeMainFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by onViewCreated and onStart, which Android calls
     * afterwards.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeMainBinding

    /**
     * Set by onStart around its button updates so the listener skips them; false at all other
     * times.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        // Raised before any button is touched; a check made while it is false would store the
        // value that was just read and show a toast.
        restoring = true

        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        // Defaults to "all" when nothing has been saved yet. An unknown stored value checks no
        // button, since none of the branches below match it.
        val timeMethodSharedPreferences = sharedPreferences.getString("time_method_main", "all").toString()

        if (timeMethodSharedPreferences == "today") {
            binding.radioButtonMainTimeMethodToday.isChecked = true
        }
        if (timeMethodSharedPreferences == "yesterday") {
            binding.radioButtonMainTimeMethodYesterday.isChecked = true
        }
        if (timeMethodSharedPreferences == "week") {
            binding.radioButtonMainTimeMethodWeek.isChecked = true
        }
        if (timeMethodSharedPreferences == "one_month") {
            // The stored text for this button is "one_month"; the save method for Month writes
            // that same string.
            binding.radioButtonMainTimeMethodMonth.isChecked = true
        }
        if (timeMethodSharedPreferences == "all") {
            binding.radioButtonMainTimeMethodAll.isChecked = true
        }
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            "${context?.getString(R.string.main)}"

        // Called only when the checked button changes, so re-tapping the current choice writes
        // nothing.
        binding.radioGroupMainTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            // The ids are tested one after another; since each button has its own id, one change
            // runs at most one save. Picking Yesterday, for example, runs only
            // saveMapsTimeMethodYesterday.
            if (checkedId == binding.radioButtonMainTimeMethodToday.id) saveMapsTimeMethodToday()
            if (checkedId == binding.radioButtonMainTimeMethodYesterday.id) saveMapsTimeMethodYesterday()
            if (checkedId == binding.radioButtonMainTimeMethodWeek.id) saveMapsTimeMethodWeek()
            if (checkedId == binding.radioButtonMainTimeMethodMonth.id) saveMapsTimeMethodMonth()
            if (checkedId == binding.radioButtonMainTimeMethodAll.id) saveMapsTimeMethodAll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager places it in the container.
        binding = FragmentSettingsDateAndTimeMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each save method writes one fixed value under "time_method_main" in the shared
     * "date_and_time" file and confirms it with a toast; only the value and label differ.
     */
    private fun saveMapsTimeMethodToday() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            "date_and_time",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("time_method_main", "today")
        // apply() changes the in-memory copy at once and saves to disk in the background, so the
        // next onStart already sees the new value.
        editor.apply()
        // Shows the localized label of the chosen range.
        Toast.makeText(
            context,
            "${context?.getString(R.string.today)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodYesterday() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            "date_and_time",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("time_method_main", "yesterday")
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.yesterday)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodWeek() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            "date_and_time",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("time_method_main", "week")
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.week)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodMonth() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            "date_and_time",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Must match the "one_month" string that onStart compares against, or this choice would
        // not be restored.
        editor.putString("time_method_main", "one_month")
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.one_month)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodAll() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            "date_and_time",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Same value onStart uses as its fallback, so saving All and never saving give the same
        // checked button.
        editor.putString("time_method_main", "all")
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.all)}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
