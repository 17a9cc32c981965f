/*
 * Lets the user pick one of five time ranges (today, yesterday, week, one month, all) for the
 * industry screen and keeps the pick in the "date_and_time" preferences under the key
 * "time_method_industry". onCreateView inflates the binding, onViewCreated sets the bar title and
 * attaches the group listener, and onStart then checks the stored button; this order matters
 * because binding is lateinit and both later steps read it. The restoring flag is shared between
 * onStart and the listener, so only a user tap reaches a save method, and each save method writes
 * one value and shows a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeIndustryBinding

class SettingsDateAndTimeIndustryFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it in onViewCreated or onStart before that throws an
     * uninitialized-property error.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeIndustryBinding

    /**
     * True only while onStart pushes stored state into the buttons; the group listener reads it to
     * tell those programmatic checks from user taps.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        // Falls back to "all" when the key was never written, so a first run checks the All
        // button. A stored value other than the five known strings matches no branch below and
        // leaves the group unchanged.
        val timeMethodSharedPreferences = sharedPreferences.getString("time_method_industry", "all").toString()

        // This runs on every start, after onViewCreated has attached the group listener. That
        // listener returns at once while restoring is set, so checking a button here writes
        // nothing back and shows no toast.
        if (timeMethodSharedPreferences == "today") {
            binding.radioButtonIndustryTimeMethodToday.isChecked = true
        }
        if (timeMethodSharedPreferences == "yesterday") {
            binding.radioButtonIndustryTimeMethodYesterday.isChecked = true
        }
        if (timeMethodSharedPreferences == "week") {
            binding.radioButtonIndustryTimeMethodWeek.isChecked = true
        }
        if (timeMethodSharedPreferences == "one_month") {
            binding.radioButtonIndustryTimeMethodMonth.isChecked = true
        }
        if (timeMethodSharedPreferences == "all") {
            binding.radioButtonIndustryTimeMethodAll.isChecked = true
        }
        // Cleared only after every branch has run, so any check made above is still ignored by the
        // listener.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            "${context?.getString(R.string.industry)}"

        // RadioGroup calls this only when the checked button changes; tapping the button that is
        // already checked saves nothing and shows no toast.
        binding.radioGroupIndustryTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            // Each id is tested in turn and at most one matches; tapping Week, for example, gives
            // the week button's id and runs only saveMapsTimeMethodWeek. A checkedId of -1, which
            // RadioGroup passes when the selection is cleared, matches none.
            if (checkedId == binding.radioButtonIndustryTimeMethodToday.id) saveMapsTimeMethodToday()
            if (checkedId == binding.radioButtonIndustryTimeMethodYesterday.id) saveMapsTimeMethodYesterday()
            if (checkedId == binding.radioButtonIndustryTimeMethodWeek.id) saveMapsTimeMethodWeek()
            if (checkedId == binding.radioButtonIndustryTimeMethodMonth.id) saveMapsTimeMethodMonth()
            if (checkedId == binding.radioButtonIndustryTimeMethodAll.id) saveMapsTimeMethodAll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsDateAndTimeIndustryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each save method reopens the same preferences file, stores one fixed value under
     * "time_method_industry" and shows the matching label; the five differ only in that value and
     * string resource.
     */
    private fun saveMapsTimeMethodToday() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_industry",
            "today"
        )
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later onStart reads the new value even before the write finishes.
        editor.apply()
        // Shows the localized name of the range just saved, the same label the user tapped.
        Toast.makeText(
            context,
            "${context?.getString(R.string.today)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Stores "yesterday", which onStart maps back to the Yesterday button.
     */
    private fun saveMapsTimeMethodYesterday() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_industry",
            "yesterday"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.yesterday)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Stores "week", which onStart maps back to the Week button.
     */
    private fun saveMapsTimeMethodWeek() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_industry",
            "week"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.week)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Stores "one_month", not "month"; onStart compares against this exact string, so the two must
     * change together.
     */
    private fun saveMapsTimeMethodMonth() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_industry",
            "one_month"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.one_month)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Stores "all", the same value onStart uses as its default when the key is missing.
     */
    private fun saveMapsTimeMethodAll() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_industry",
            "all"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.all)}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
