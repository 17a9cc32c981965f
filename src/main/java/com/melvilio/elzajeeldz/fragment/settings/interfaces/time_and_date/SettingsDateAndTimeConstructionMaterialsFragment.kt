/*
 * Lets the user pick one of five time ranges for construction materials, stores the choice as a
 * string under "time_method_construction_materials" in the "date_and_time" shared preferences
 * file, and checks the matching button again on each start. The framework calls onCreateView, then
 * onViewCreated, then onStart, and that order keeps the lateinit binding set before the other two
 * use it. onViewCreated attaches a radio group listener that routes the checked id to one of five
 * save methods, each writing its fixed string and showing a short toast. The restoring flag,
 * shared by onStart and the listener, keeps the restore in onStart from writing back.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeConstructionMaterialsBinding

class SettingsDateAndTimeConstructionMaterialsFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeConstructionMaterialsBinding

    /**
     * True only between the first and last lines of onStart, while buttons are set from storage;
     * the listener checks it before saving.
     */
    private var restoring = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.search_products).toString()

        // Called with the id of the newly checked button. Tapping a button that is already checked
        // raises no event, so nothing is saved and no toast appears. An id matching none of the
        // five, such as -1 when the group is cleared, calls nothing.
        binding.radioGroupConstructionMaterialsTimeMethod.setOnCheckedChangeListener { _, i ->
            if (restoring) return@setOnCheckedChangeListener

            if (i == R.id.radioButtonConstructionMaterialsTimeMethodToday)
                saveMapsTimeMethodToday()
            if (i == R.id.radioButtonConstructionMaterialsTimeMethodYesterday)
                saveMapsTimeMethodYesterday()
            if (i == R.id.radioButtonConstructionMaterialsTimeMethodWeek)
                saveMapsTimeMethodWeek()
            if (i == R.id.radioButtonConstructionMaterialsTimeMethodMonth)
                saveMapsTimeMethodMonth()
            if (i == R.id.radioButtonConstructionMaterialsTimeMethodAll)
                saveMapsTimeMethodAll()

        }

    }

    override fun onStart() {
        super.onStart()
        restoring = true

        // Falls back to "all" when the key has never been written, so a first visit shows the All
        // button checked.
        val timeMethod =
            requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE)
                .getString("time_method_construction_materials", "all").toString()

        // The listener is already attached. It returns at once while restoring is set, so
        // checking a button here writes nothing back and shows no toast. A stored
        // string matching none of these leaves the group unchanged.
        if (timeMethod == "today")
            binding.radioButtonConstructionMaterialsTimeMethodToday.isChecked = true
        if (timeMethod == "yesterday")
            binding.radioButtonConstructionMaterialsTimeMethodYesterday.isChecked = true
        if (timeMethod == "week")
            binding.radioButtonConstructionMaterialsTimeMethodWeek.isChecked = true
        if (timeMethod == "one_month")
            binding.radioButtonConstructionMaterialsTimeMethodMonth.isChecked = true
        if (timeMethod == "all")
            binding.radioButtonConstructionMaterialsTimeMethodAll.isChecked = true

        restoring = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves it to the fragment framework to add the returned root to container.
        binding =
            FragmentSettingsDateAndTimeConstructionMaterialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun saveMapsTimeMethodToday() {
        // Inside this scope, apply() resolves to Editor.apply, which updates the in-memory values
        // at once and writes to disk in the background, so a later onStart reads the new value.
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_construction_materials", "today")
            apply()
        }
        // The toast shows the localized label of the chosen range; for example, picking Today
        // stores "today" and shows R.string.today.
        Toast.makeText(
            context,
            context?.getString(R.string.today).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun saveMapsTimeMethodYesterday() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_construction_materials", "yesterday")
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
            putString("time_method_construction_materials", "week")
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
     * Stores "one_month", not "month"; onStart compares against this exact string, so the two must
     * change together.
     */
    private fun saveMapsTimeMethodMonth() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_construction_materials", "one_month")
            apply()
        }
        Toast.makeText(
            context,
            context?.getString(R.string.one_month).toString(),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun saveMapsTimeMethodAll() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_construction_materials", "all")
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
