/*
 * Keeps the handmade category's time range setting: five radio buttons map to the strings "today",
 * "yesterday", "week", "one_month" and "all", stored under "time_method_handmade" in the
 * "date_and_time" preferences file. onCreateView inflates the binding, and onViewCreated sets the
 * action bar title and the group listener. onStart, which runs after both, reads the stored string
 * and checks its button while the restoring flag is raised. Each user change goes through the
 * listener to a save method that writes the string and shows a short toast naming the range.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeHandmadeBinding

class SettingsDateAndTimeHandmadeFragment : Fragment() {

    /**
     * Only valid from onCreateView onward; the other lifecycle methods rely on that ordering.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeHandmadeBinding

    /**
     * Raised by onStart around its programmatic checks so that the listener ignores them.
     */
    private var restoring = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.search_products).toString()

        // The five ifs test one id against distinct button ids, so at most one save method runs
        // per change.
        binding.radioGroupHandmadeTimeMethod.setOnCheckedChangeListener { _, i ->
            if (restoring) return@setOnCheckedChangeListener

            if (i == R.id.radioButtonHandmadeTimeMethodToday)
                saveMapsTimeMethodToday()
            if (i == R.id.radioButtonHandmadeTimeMethodYesterday)
                saveMapsTimeMethodYesterday()
            if (i == R.id.radioButtonHandmadeTimeMethodWeek)
                saveMapsTimeMethodWeek()
            if (i == R.id.radioButtonHandmadeTimeMethodMonth)
                saveMapsTimeMethodMonth()
            if (i == R.id.radioButtonHandmadeTimeMethodAll)
                saveMapsTimeMethodAll()

        }

    }

    override fun onStart() {
        super.onStart()
        restoring = true

        // The default "all" applies when nothing has been saved yet, which checks the All button.
        val timeMethod =
            requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE)
                .getString("time_method_handmade", "all").toString()

        // The listener set in onViewCreated returns at once while restoring is set, so checking a
        // button here saves nothing and shows no toast. An unrecognised stored string
        // checks no button.
        if (timeMethod == "today")
            binding.radioButtonHandmadeTimeMethodToday.isChecked = true
        if (timeMethod == "yesterday")
            binding.radioButtonHandmadeTimeMethodYesterday.isChecked = true
        if (timeMethod == "week")
            binding.radioButtonHandmadeTimeMethodWeek.isChecked = true
        if (timeMethod == "one_month")
            binding.radioButtonHandmadeTimeMethodMonth.isChecked = true
        if (timeMethod == "all")
            binding.radioButtonHandmadeTimeMethodAll.isChecked = true

        restoring = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated attaches the listener to its radio group.
        binding =
            FragmentSettingsDateAndTimeHandmadeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The edit is committed with Editor.apply, which does not block on disk, and the value is
     * visible to the next read straight away.
     */
    private fun saveMapsTimeMethodToday() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_handmade", "today")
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
            putString("time_method_handmade", "yesterday")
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
            putString("time_method_handmade", "week")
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
     * The stored value is "one_month"; onStart matches this exact text, so renaming it in one
     * place unchecks the Month button on return.
     */
    private fun saveMapsTimeMethodMonth() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_handmade", "one_month")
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
     * Rewriting "all" gives the same result as the default read in onStart when the key is absent.
     */
    private fun saveMapsTimeMethodAll() {
        requireActivity().getSharedPreferences("date_and_time", MODE_PRIVATE).edit().apply {
            putString("time_method_handmade", "all")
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
