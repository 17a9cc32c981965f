/*
 * Lets the user pick one of five time ranges (today, yesterday, week, one month, all) for the
 * screen titled by search_products and saves it in the "date_and_time" preferences under
 * "time_method_maps". onCreateView builds the binding, onViewCreated sets the title and the group
 * listener, and onStart reads the stored value and checks its button each time the fragment
 * starts. The restoring flag links onStart and the listener: while it is set, checks are not
 * saved, so only user taps call the save methods, which each write one value and show a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeMapsBinding

class SettingsDateAndTimeMapsFragment : Fragment() {

    /**
     * Holds the inflated views from onCreateView; it must be set before onViewCreated and onStart
     * read it.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeMapsBinding

    /**
     * Only onStart sets this, and only for the span of its button updates, so the listener can
     * skip them.
     */
    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true

        val sharedPreferences = requireActivity().getSharedPreferences(
            "date_and_time",
            Context.MODE_PRIVATE
        )
        // With no saved value the default "all" applies and the All button is checked. A value
        // that is none of the five strings matches no branch and leaves the current check as it
        // is.
        val timeMethodSharedPreferences = sharedPreferences.getString("time_method_maps", "all").toString()

        // The branches are independent but the stored string can equal only one of them, so at
        // most one button is checked here.
        if (timeMethodSharedPreferences == "today") {
            binding.radioButtonMapsTimeMethodToday.isChecked = true
        }
        if (timeMethodSharedPreferences == "yesterday") {
            binding.radioButtonMapsTimeMethodYesterday.isChecked = true
        }
        if (timeMethodSharedPreferences == "week") {
            binding.radioButtonMapsTimeMethodWeek.isChecked = true
        }
        if (timeMethodSharedPreferences == "one_month") {
            binding.radioButtonMapsTimeMethodMonth.isChecked = true
        }
        if (timeMethodSharedPreferences == "all") {
            binding.radioButtonMapsTimeMethodAll.isChecked = true
        }
        // Reset after the last branch so that later user taps are saved again.
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            "${context?.getString(R.string.search_products)}"

        // Runs on each change of the checked button; tapping the button that is already checked
        // causes no call and no save.
        binding.radioGroupMapsTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            // For example, tapping Month passes the month button's id, so only
            // saveMapsTimeMethodMonth runs. A cleared group passes -1, which matches none.
            if (checkedId == binding.radioButtonMapsTimeMethodToday.id) saveMapsTimeMethodToday()
            if (checkedId == binding.radioButtonMapsTimeMethodYesterday.id) saveMapsTimeMethodYesterday()
            if (checkedId == binding.radioButtonMapsTimeMethodWeek.id) saveMapsTimeMethodWeek()
            if (checkedId == binding.radioButtonMapsTimeMethodMonth.id) saveMapsTimeMethodMonth()
            if (checkedId == binding.radioButtonMapsTimeMethodAll.id) saveMapsTimeMethodAll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false since the fragment manager adds the returned root to the
        // container.
        binding = FragmentSettingsDateAndTimeMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each save method writes one fixed value under "time_method_maps" in the "date_and_time" file
     * and shows the matching label; the five differ only in value and string resource.
     */
    private fun saveMapsTimeMethodToday() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_maps",
            "today"
        )
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // onStart on a later start reads the new choice.
        editor.apply()
        // Confirms the saved range with its localized label.
        Toast.makeText(
            context,
            "${context?.getString(R.string.today)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodYesterday() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_maps",
            "yesterday"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.yesterday)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodWeek() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(
            "time_method_maps",
            "week"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.week)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodMonth() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // "one_month" is the exact text onStart checks for; changing one without the other stops
        // this choice from being restored.
        editor.putString(
            "time_method_maps",
            "one_month"
        )
        editor.apply()
        Toast.makeText(
            context,
            "${context?.getString(R.string.one_month)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveMapsTimeMethodAll() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "date_and_time",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Matches the default used in onStart, so choosing All and never choosing anything restore
        // the same button.
        editor.putString(
            "time_method_maps",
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
