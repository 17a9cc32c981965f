/*
 * Shows a list of six year-and-month entries, counting forward from the year and month passed in
 * the fragment arguments, and sends the chosen month on to the day-selection screen. onCreateView
 * builds the list and binds it to the RecyclerView, with clicks going to listItemClicked.
 * onViewCreated registers a back handler that returns to the appointment screen. Both routes pass
 * on the seller, location, health and specialization strings received in the arguments, so the
 * next screen gets the same context.
 */
package com.melvilio.elzajeeldz.fragment.health.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHealthAppointmentMonthBinding
import com.melvilio.elzajeeldz.model.health.HealthAppointmentMonth
import com.melvilio.elzajeeldz.recyclerview.health.HealthAppointmentMonthItem
import java.util.ArrayList
import java.util.Calendar

class HealthAppointmentMonthFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding : FragmentHealthAppointmentMonthBinding
    /**
     * Working copies for generateDummyList; they are reset from the arguments on every call, so
     * rebuilding the view does not keep advancing them.
     */
    private var year = 0
    private var month = 0
    private var yearNow = 0
    private var monthNow = 0
    private var dayNow = 0
    private var dayOfYearNow = 0
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"

    override fun onStart() {
        super.onStart()
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR)
        monthNow = calendar.get(Calendar.MONTH)
        dayNow = calendar[Calendar.DAY_OF_YEAR]
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR]
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR)
        monthNow = calendar.get(Calendar.MONTH)
        dayNow = calendar[Calendar.DAY_OF_YEAR]
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR]
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // later onViewCreated does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle().apply {
                // When a key is absent, the null from getString becomes the text "null" through
                // toString, and that text is forwarded as the value.
                putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                putString("cityList", arguments?.getString("cityList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("countryList", arguments?.getString("countryList").toString())
                putString("health", arguments?.getString("health").toString())
                putString("specialization", arguments?.getString("specialization").toString())
            }
            // Back navigation forwards six keys but not "appointment", which only the click path
            // passes on.
            view.findNavController().navigate(R.id.action_healthAppointmentMonthFragment_to_healthAppointmentFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthAppointmentMonthBinding.inflate(layoutInflater)
        val list = generateDummyList()
        // Each row click calls listItemClicked with that row's HealthAppointmentMonth.
        binding.healthAppointmentMonthRecycler.adapter = HealthAppointmentMonthItem(list){ listItemClicked(it) }
        binding.healthAppointmentMonthRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.healthAppointmentMonthRecycler.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Precondition: "yearNow" and "monthNow" must hold integer text; otherwise toInt throws,
     * including on the "null" text produced for a missing key.
     */
    private fun generateDummyList(): List<HealthAppointmentMonth> {
        val list = ArrayList<HealthAppointmentMonth>()
        year = arguments?.getString("yearNow").toString().toInt()
        month = arguments?.getString("monthNow").toString().toInt()
        var count = 1
        // count runs from 1 to 6, giving exactly six entries.
        while (count < 7){
            // The month is advanced before the first item is built, so the month passed in is
            // never listed. For example, month 11 of year Y yields 12/Y, then 1 through 5 of Y+1.
            month += 1
            // Months are treated as 1 to 12 here, so reaching 13 wraps to 1 and moves the year
            // forward.
            if (month == 13){
                month = 1
                year++
            }
            val item = HealthAppointmentMonth("Item $count", "", "$year", "$month")
            list += item
            count++
        }
        return list
    }

    private fun listItemClicked(healthAppointmentMonth: HealthAppointmentMonth) {
        // Each branch compares the month as text, so only the exact strings "1" to "12" show a
        // name; any other value shows no toast but still navigates.
        if (healthAppointmentMonth.monthVal == "1") {
            Toast.makeText(context, context?.getString(R.string.january).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "2") {
            Toast.makeText(context, context?.getString(R.string.february).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "3") {
            Toast.makeText(context, context?.getString(R.string.march).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "4") {
            Toast.makeText(context, context?.getString(R.string.april).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "5") {
            Toast.makeText(context, context?.getString(R.string.may).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "6") {
            Toast.makeText(context, context?.getString(R.string.joan).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "7") {
            Toast.makeText(context, context?.getString(R.string.july).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "8") {
            Toast.makeText(context, context?.getString(R.string.august).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "9") {
            Toast.makeText(context, context?.getString(R.string.september).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "10") {
            Toast.makeText(context, context?.getString(R.string.october).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "11") {
            Toast.makeText(context, context?.getString(R.string.november).toString(), Toast.LENGTH_LONG).show()
        }
        if (healthAppointmentMonth.monthVal == "12") {
            Toast.makeText(context, context?.getString(R.string.december).toString(), Toast.LENGTH_LONG).show()
        }
        // Builds on the same forwarded keys as the back handler, adding the chosen year and month
        // so the day screen knows which month to list.
        val bundle = Bundle().apply {
            putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            putString("cityList", arguments?.getString("cityList").toString())
            putString("stateList", arguments?.getString("stateList").toString())
            putString("countryList", arguments?.getString("countryList").toString())
            putString("health", arguments?.getString("health").toString())
            putString("specialization", arguments?.getString("specialization").toString())
            putString("appointment", arguments?.getString("appointment").toString())
            putString("year", healthAppointmentMonth.valYear)
            putString("month", healthAppointmentMonth.monthVal)
        }
        // The safe call on view skips navigation silently if the fragment has no view when the
        // click arrives.
        view?.findNavController()?.navigate(R.id.action_healthAppointmentMonthFragment_to_healthAppointmentDayFragment, bundle)
    }

}
