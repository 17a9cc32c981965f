/*
 * Stores the health category's chosen time range, one of "today", "yesterday", "week", "one_month"
 * or "all", under "time_method_health" in the "date_and_time" preferences file, and restores it
 * when the fragment starts. The binding is inflated in onCreateView, onViewCreated titles the
 * action bar and hooks the radio group, and onStart checks the saved button. Changes by the user
 * pass from the listener to one of five save methods, each writing its string and toasting the
 * range name. The restoring flag set by onStart makes the listener skip the restore's own checks.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces.time_and_date

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeHealthBinding

class SettingsDateAndTimeHealthFragment : Fragment() {

    /**
     * Needs onCreateView to have run; onViewCreated and onStart both dereference it.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeHealthBinding

    /**
     * Set to true only inside onStart; every other checked change reaches the save methods.
     */
    private var restoring = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.health).toString()

        // RadioGroup reports only real changes, so choosing the current button again neither saves
        // nor toasts; an unmatched id, such as -1, is ignored.
        binding.radioGroupHealthTimeMethod.setOnCheckedChangeListener { _, i ->
            if (restoring) return@setOnCheckedChangeListener

            if (i == R.id.radioButtonHealthTimeMethodToday)
                saveMapsTimeMethodToday()
            if (i == R.id.radioButtonHealthTimeMethodYesterday)
                saveMapsTimeMethodYesterday()
            if (i == R.id.radioButtonHealthTimeMethodWeek)
                saveMapsTimeMethodWeek()
            if (i == R.id.radioButtonHealthTimeMethodMonth)
                saveMapsTimeMethodMonth()
            if (i == R.id.radioButtonHealthTimeMethodAll)
                saveMapsTimeMethodAll()

        }

    }

    override fun onStart() {
        super.onStart()
        restoring = true

        // The key is read with "all" as the fallback, so a fresh install lands on the All button.
        val timeMethod =
            requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE)
                .getString("time_method_health", "all").toString()

        // Checking a button here goes through the listener set in onViewCreated, which returns at
        // once while restoring is set, so nothing is saved and no toast shown. A value outside
        // these five leaves no button checked by this code.
        if (timeMethod == "today")
            binding.radioButtonHealthTimeMethodToday.isChecked = true
        if (timeMethod == "yesterday")
            binding.radioButtonHealthTimeMethodYesterday.isChecked = true
        if (timeMethod == "week")
            binding.radioButtonHealthTimeMethodWeek.isChecked = true
        if (timeMethod == "one_month")
            binding.radioButtonHealthTimeMethodMonth.isChecked = true
        if (timeMethod == "all")
            binding.radioButtonHealthTimeMethodAll.isChecked = true

        restoring = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the returned root is added to container by the fragment
        // framework.
        binding =
            FragmentSettingsDateAndTimeHealthBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Editor.apply writes to memory now and to disk later, so the choice survives a return to this
     * screen without blocking the UI thread.
     */
    private fun saveMapsTimeMethodToday() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_health", "today")
            apply()
        }
        Toast.makeText(
            context,
            context?.getString(R.string.today).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun saveMapsTimeMethodYesterday() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_health", "yesterday")
            apply()
        }
        Toast.makeText(
            context,
            context?.getString(R.string.yesterday).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun saveMapsTimeMethodWeek() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_health", "week")
            apply()
        }
        Toast.makeText(
            context,
            context?.getString(R.string.week).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * The month choice is stored as "one_month" to match the comparison in onStart; both strings
     * must stay identical.
     */
    private fun saveMapsTimeMethodMonth() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_health", "one_month")
            apply()
        }
        Toast.makeText(
            context,
            context?.getString(R.string.one_month).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Writing "all" reproduces the fallback used in onStart, so explicitly choosing All and never
     * choosing give the same restored state.
     */
    private fun saveMapsTimeMethodAll() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_health", "all")
            apply()
        }
        Toast.makeText(
            context,
            context?.getString(R.string.all).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

}
