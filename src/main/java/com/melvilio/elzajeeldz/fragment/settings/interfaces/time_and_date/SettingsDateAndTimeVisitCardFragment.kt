/*
 * Lets the user pick one of five time ranges for visit cards and keeps that choice under the key
 * "time_method_visit_card" in the "date_and_time" shared preferences. onCreateView inflates the
 * binding. onViewCreated sets the action bar title and attaches a radio group listener that sends
 * each button id to its own save method. onStart then reads the stored value back into the group.
 * The restoring flag is the only state shared between onStart and that listener, and each save
 * method writes one fixed string and shows a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeVisitCardBinding

class SettingsDateAndTimeVisitCardFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeVisitCardBinding

    /**
     * True only while onStart restores the saved choice; the listener reads it to tell a
     * programmatic check from a user tap.
     */
    private var restoring = false


    /**
     * This runs after onViewCreated has registered the listener. It returns at once while
     * restoring is set, so checking a button here rewrites nothing and shows no toast.
     */
    override fun onStart() {
        super.onStart()
        // Set before any isChecked change, because checking a button calls the listener at once;
        // without it every restore would save the value again and show a toast.
        restoring = true

        val sharedPrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)

        // With no saved key the default "all" applies. A stored string outside the five compared
        // below matches no branch, so the group keeps whatever check it already had.
        val selectedTimeMethod = sharedPrefs.getString("time_method_visit_card", "all").toString()

        if (selectedTimeMethod == "today") {
            binding.radioButtonVisitCardTimeMethodToday.isChecked = true
        }

        if (selectedTimeMethod == "yesterday") {
            binding.radioButtonVisitCardTimeMethodYesterday.isChecked = true
        }

        if (selectedTimeMethod == "week") {
            binding.radioButtonVisitCardTimeMethodWeek.isChecked = true
        }

        if (selectedTimeMethod == "one_month") {
            binding.radioButtonVisitCardTimeMethodMonth.isChecked = true
        }

        if (selectedTimeMethod == "all") {
            binding.radioButtonVisitCardTimeMethodAll.isChecked = true
        }

        // Cleared once the checks are done, so later taps are saved again.
        restoring = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.visit_card).toString()


        // Fires once per change; an id matching none of the five buttons falls through every
        // branch and saves nothing.
        binding.radioGroupVisitCardTimeMethod
            .setOnCheckedChangeListener { _, checkedId ->
                if (restoring) return@setOnCheckedChangeListener

                if (checkedId == R.id.radioButtonVisitCardTimeMethodToday) {
                    saveMapsTimeMethodToday()
                }

                if (checkedId == R.id.radioButtonVisitCardTimeMethodYesterday) {
                    saveMapsTimeMethodYesterday()
                }

                if (checkedId == R.id.radioButtonVisitCardTimeMethodWeek) {
                    saveMapsTimeMethodWeek()
                }

                if (checkedId == R.id.radioButtonVisitCardTimeMethodMonth) {
                    saveMapsTimeMethodMonth()
                }

                if (checkedId == R.id.radioButtonVisitCardTimeMethodAll) {
                    saveMapsTimeMethodAll()
                }

            }


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentSettingsDateAndTimeVisitCardBinding.inflate(inflater, container, false)
        return binding.root

    }


    private fun saveMapsTimeMethodToday() {

        val sharedPrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)

        val editor = sharedPrefs.edit()

        editor.putString("time_method_visit_card", "today")

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later onStart already reads the new choice.
        editor.apply()

        // The toast text is the localized label of the range just saved.
        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodYesterday() {

        val sharedPrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)

        val editor = sharedPrefs.edit()

        editor.putString("time_method_visit_card", "yesterday")

        editor.apply()

        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodWeek() {

        val sharedPrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)

        val editor = sharedPrefs.edit()

        editor.putString("time_method_visit_card", "week")

        editor.apply()

        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodMonth() {

        val sharedPrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)

        val editor = sharedPrefs.edit()

        // The stored string is "one_month", not "month"; onStart compares against this exact
        // value, so the two must change together.
        editor.putString("time_method_visit_card", "one_month")

        editor.apply()

        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()

    }

    private fun saveMapsTimeMethodAll() {

        val sharedPrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)

        val editor = sharedPrefs.edit()

        editor.putString("time_method_visit_card", "all")

        editor.apply()

        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()

    }

}
