/*
 * Builds one row per day of a requested month and forwards the screen's navigation arguments when
 * a day is picked. onCreateView runs first. It calls generateDummyList, which parses the "year"
 * and "month" string arguments and returns one HealthAppointmentDay per calendar day. It then
 * fills the RecyclerView adapter with that list and sends clicks to listItemClicked. onViewCreated
 * parses the same arguments again and registers a back callback that navigates to the appointment
 * screen. On a click, the incoming argument strings are copied into a new Bundle before navigating
 * to the appointment list.
 */
package com.melvilio.elzajeeldz.fragment.health.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHealthAppointmentDayBinding
import com.melvilio.elzajeeldz.model.health.HealthAppointmentDay
import com.melvilio.elzajeeldz.recyclerview.health.HealthAppointmentDayItem
import java.util.ArrayList
import java.util.Calendar

/**
 * Lists every day of the month given by the "year" and "month" arguments and opens the
 * appointment list for a clicked day, forwarding the incoming arguments.
 */
class HealthAppointmentDayFragment : Fragment() {

    private lateinit var binding: FragmentHealthAppointmentDayBinding
    private var yearNow = 0
    private var monthNow = 0
    private var dayNow = 0
    private var dayOfYearNow = 0
    private var dayOfWeek: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"
    /**
     * Parsed from the string arguments; month is 1-based, from 1 to 12.
     */
    private var year = 0
    private var month = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR)
        monthNow = calendar.get(Calendar.MONTH)
        dayNow = calendar.get(Calendar.DAY_OF_YEAR)
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR)
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK).toString()
        timeValSecond = calendar.get(Calendar.SECOND).toString()
        timeValHour = calendar.get(Calendar.HOUR_OF_DAY).toString()
        // A missing argument becomes the text "null" through toString(), so toInt() throws
        // NumberFormatException, as it does for any non-numeric value.
        year = arguments?.getString("year").toString().toInt()
        month = arguments?.getString("month").toString().toInt()
        // The callback is registered disabled and tied to viewLifecycleOwner, so it is dropped
        // when the view is destroyed and handles no back press until its isEnabled is set to true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            // Absent arguments are copied as the literal text "null", not left out as missing
            // keys.
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            view.findNavController()
                .navigate(R.id.action_healthAppointmentMonthFragment_to_healthAppointmentFragment, bundle)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthAppointmentDayBinding.inflate(layoutInflater)

        // The list is built here, before onViewCreated runs, which is why generateDummyList parses
        // year and month itself instead of relying on the fields.
        val dummyList = generateDummyList()

        binding.HealthAppointmentDayRecycler.adapter = HealthAppointmentDayItem(dummyList,
            { selectedSettingItem: HealthAppointmentDay -> listItemClicked(selectedSettingItem) })
        binding.HealthAppointmentDayRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The list is built once for the month, so the adapter's size never changes.
        binding.HealthAppointmentDayRecycler.setHasFixedSize(true)
        val constraintLayout: FrameLayout = binding.root
        return constraintLayout
    }

    private fun generateDummyList(): List<HealthAppointmentDay> {
        val generated = ArrayList<HealthAppointmentDay>()
        year = arguments?.getString("year").toString().toInt()
        month = arguments?.getString("month").toString().toInt()
        // Day name is stored as the text of a string resource id
        var name = ""
        val monthCalendar = Calendar.getInstance()
        // clear() drops the current time, so set() gives midnight on day 1. getActualMaximum then
        // gives the month's length: month 4 gives 30 rows, and month 2 gives 28 or 29 depending on
        // the year.
        monthCalendar.clear()
        monthCalendar.set(year, month - 1, 1)
        for (i: Int in 1..monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // Each day gets a fresh instance that keeps the current time of day, but only the day
            // of week is read from it.
            val mCalendar = Calendar.getInstance()
            // "month" runs from 1 (January) to 12, as the month screen sends it; Calendar.MONTH is
            // zero-based.
            mCalendar.set(Calendar.MONTH, month - 1)
            mCalendar.set(Calendar.YEAR, year)
            mCalendar.set(Calendar.DAY_OF_MONTH, i)
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and every value is
            // matched below, so name is reassigned on each pass.
            val day = mCalendar.get(Calendar.DAY_OF_WEEK)
            if (day == 1) {
                name = "2131887248"
            }
            if (day == 2) {
                name = "2131887248"
            }
            if (day == 3) {
                name = "2131887181"
            }
            if (day == 4) {
                name = "2131887098"
            }
            if (day == 5) {
                name = "2131887224"
            }
            if (day == 6) {
                name = "2131886171"
            }
            if (day == 7) {
                name = "2131887248"
            }
            // Each row carries the label "Item i", the day-name text, and the year and 1-based
            // month as strings; for month 4 the loop yields Item 1 to Item 30.
            val item = HealthAppointmentDay(
                "Item $i",
                name,
                year.toString(),
                month.toString()
            )
            generated += item
        }

        return generated
    }

    private fun listItemClicked(healthAppointmentMonth: HealthAppointmentDay){
        // A click on a row whose en is empty does nothing.
        if (healthAppointmentMonth.en != "") {
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            // Unlike the back path, this also forwards appointment, year and month, passing the
            // original argument strings rather than the parsed ints.
            bundle.putString("appointment", arguments?.getString("appointment").toString())
            bundle.putString("year", arguments?.getString("year").toString())
            bundle.putString("month", arguments?.getString("month").toString())
            Toast.makeText(
                context,
                context?.getString(R.string.day).toString(), Toast.LENGTH_LONG
            )
                .show()
            // view is null once the fragment's view is destroyed; navigation is then skipped,
            // though the toast above has already been shown.
            view?.findNavController()
                ?.navigate(R.id.action_healthAppointmentDayFragment_to_healthAppointmentListhFragment, bundle)
        }
    }

}
