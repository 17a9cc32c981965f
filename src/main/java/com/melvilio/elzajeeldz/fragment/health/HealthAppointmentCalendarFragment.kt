/*
 * Lets a user pick an appointment day on a CalendarView and refuses days that a seller's settings
 * mark as closed. onCreateView inflates the binding, onViewCreated bounds the calendar and
 * installs the date listener, and onStart reads the users/{id}/health/settings Firestore document
 * into string flag fields. The listener reads those same fields on each pick, so its answers
 * depend on whether the fetch has finished: until then the "0" defaults refuse every weekday. A
 * refused day shows a toast and leaves a message in the text view, while an accepted day is
 * written there as day/month/year.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHealthAppointmentCalendarBinding
import java.util.Calendar

class HealthAppointmentCalendarFragment : Fragment() {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated and onStart, so
     * both can use it without a check.
     */
    private lateinit var binding : FragmentHealthAppointmentCalendarBinding
    /**
     * Fields of the most recently picked date, rewritten by the date listener before any check
     * runs; monthVal is 1-based while the CalendarView month is 0-based.
     */
    private var dayOfYear = 0
    private var dayOfWeek = 0
    private var yearVal = 0
    private var monthVal = 0
    private var dayVal = 0
    /**
     * Firestore instance used by onStart to read the seller's settings document.
     */
    val db = Firebase.firestore

    // day of the year of eid al-fitr
    private val eidAlFitr = "0"

    // day of the year of eid al-adha
    private val eidAlAdha = "0"

    // first day of muharram
    private val firstOfMuharram = "0"

    /**
     * Weekday flags filled from the settings document. Only the exact string "0" refuses that
     * weekday; a field missing from the document becomes the string "null" through toString and so
     * lets the day through.
     */
    private var dayOfWeekSaturday = "0"
    private var dayOfWeekSunday = "0"
    private var dayOfWeekMonday = "0"
    private var dayOfWeekTuesday = "0"
    private var dayOfWeekWednesday = "0"
    private var dayOfWeekThursday = "0"
    private var dayOfWeekFriday = "0"
    /**
     * Fixed-date and holiday flags, where only "1" refuses the matching day. They start at "0", so
     * no holiday is refused until the settings arrive.
     */
    private var firstOfMay = "0"
    private var firstOfJanuary = "0"
    private var january13 = "0"
    private var revolutionDayVal = "0"
    private var independenceDayVal = "0"
    private var firstOfMuharramVal = "0"
    private var eidAlFitrVal = "0"
    private var eidAlAdhaVal = "0"
    private var eidAlFitrVal1 = "0"
    private var eidAlAdhaVal1 = "0"

    override fun onStart() {
        super.onStart()
        // The document path is built from the "currentSellerId" fragment argument; a missing
        // argument gives the id "null" through toString.
        val docRef = db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("health").document("settings")
        // The read is asynchronous and is repeated on every onStart, so the flags change under the
        // listener only when this callback runs; dates picked before then are judged against the
        // "0" defaults.
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // Each getString result passes through toString, so a missing or non-string field
                // is stored as the text "null" rather than as a Kotlin null.
                firstOfMay = document.getString("firstOfMay").toString()
                eidAlAdhaVal1 = document.getString("eidAlAdhaVal1").toString()
                eidAlFitrVal1 = document.getString("eidAlFitrVal1").toString()
                eidAlAdhaVal = document.getString("eidAlAdhaVal").toString()
                eidAlFitrVal = document.getString("eidAlFitrVal").toString()
                firstOfMuharramVal = document.getString("firstOfMuharramVal").toString()
                independenceDayVal = document.getString("independenceDayVal").toString()
                revolutionDayVal = document.getString("revolutionDayVal").toString()
                dayOfWeekSaturday = document.getString("dayOfWeekSaturday").toString()
                dayOfWeekSunday = document.getString("dayOfWeekSunday").toString()
                dayOfWeekMonday = document.getString("dayOfWeekMonday").toString()
                dayOfWeekTuesday = document.getString("dayOfWeekTuesday").toString()
                dayOfWeekWednesday = document.getString("dayOfWeekWednesday").toString()
                dayOfWeekThursday = document.getString("dayOfWeekThursday").toString()
                dayOfWeekFriday = document.getString("dayOfWeekFriday").toString()
                firstOfJanuary = document.getString("firstOfJanuary").toString()
                january13 = document.getString("january13").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // The fragment may be detached by the time the read fails; without a context no
                // dialog is shown.
                val ctx = context ?: return@addOnFailureListener
                AlertDialog.Builder(ctx)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->
                    }
                    .show()
            }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set the min and max range
        // max range is 130 days on
        val mxDate = Calendar.getInstance()
        // Moves to the last day of the current month, keeping the current time of day.
        mxDate.set(Calendar.DAY_OF_MONTH, mxDate.getActualMaximum(Calendar.DAY_OF_MONTH))
        // The last day that can be picked lies 130 days after the end of the current month.
        mxDate.add(Calendar.DAY_OF_YEAR, 130)
        // Example: on 10 March the date first moves to 31 March and then 130 days on, to 8 August.
        val max = mxDate.timeInMillis


        //min range is the first day of the current month
        val startDate: Calendar = Calendar.getInstance()
        // With the hour set to 0 the minimum falls on the first of the month; minutes and seconds
        // keep the current time's values.
        startDate.set(Calendar.DAY_OF_MONTH, 1)
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        val min = startDate.timeInMillis

        // max and min range in the calendar view
        binding.calendarHealthAppointment.maxDate = max
        binding.calendarHealthAppointment.minDate = min

        // Runs on every pick and tests the refusals in a fixed order: weekdays, Eid al-Fitr, Eid
        // al-Adha, the Muharram days, then the fixed calendar dates. The first match returns
        // early, so later checks never run for that pick.
        binding.calendarHealthAppointment.setOnDateChangeListener { view: CalendarView, year: Int, month: Int, dayOfMonth: Int ->
            val today = Calendar.getInstance()
            // Starting from now and replacing year, month and day keeps the current time of day;
            // only the date fields feed the checks.
            today.set(Calendar.MONTH, month);
            today.set(Calendar.YEAR, year);
            today.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // DAY_OF_YEAR is 1-based, so 5 July of a non-leap year gives 186. DAY_OF_WEEK runs
            // from 1 for Sunday to 7 for Saturday.
            dayOfYear = today.get(Calendar.DAY_OF_YEAR)
            dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
            yearVal = year
            dayVal = dayOfMonth
            // CalendarView passes a 0-based month, so July arrives as 6 and monthVal becomes 7.
            monthVal = month + 1
            // Friday (6) and Saturday (7) refusals use the week_end message, while the other
            // weekdays use not_working.
            if (dayOfWeek == 6 && dayOfWeekFriday == "0") {
                val toast = Toast.makeText(this.context, R.string.week_end, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(R.string.select_another_date)
                return@setOnDateChangeListener
            }

            if (dayOfWeek == 7 && dayOfWeekSaturday == "0") {
                val toast = Toast.makeText(this.context, R.string.week_end, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(R.string.select_another_date)
                return@setOnDateChangeListener
            }

            // In Calendar numbering Sunday is 1, Monday 2, and so on through Thursday at 5.
            if (dayOfWeek == 1 && dayOfWeekSunday == "0") {
                val toast = Toast.makeText(this.context, R.string.not_working, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.date_selected_not_working)
                return@setOnDateChangeListener
            }
            if (dayOfWeek == 2 && dayOfWeekMonday == "0") {
                val toast = Toast.makeText(this.context, R.string.not_working, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.date_selected_not_working)
                return@setOnDateChangeListener
            }
            if (dayOfWeek == 3 && dayOfWeekTuesday == "0") {
                val toast = Toast.makeText(this.context, R.string.not_working, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.date_selected_not_working)
                return@setOnDateChangeListener
            }
            if (dayOfWeek == 4 && dayOfWeekWednesday == "0") {
                val toast = Toast.makeText(this.context, R.string.not_working, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.date_selected_not_working)
                return@setOnDateChangeListener
            }
            if (dayOfWeek == 5 && dayOfWeekThursday == "0") {
                val toast = Toast.makeText(this.context, R.string.not_working, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.date_selected_not_working)
                return@setOnDateChangeListener
            }
            // Set before the holiday checks, so an Eid or Muharram refusal, which changes no text
            // itself, leaves this message showing instead of a previously accepted date.
            binding.textHealthAppointmentCalendar.setText(R.string.select_another_date)
            // eidAlFitrVal switches the check on, and eidAlFitrVal1, from 0 to 3, picks the single
            // day after eidAlFitr that is refused. With eidAlFitr at "0" and eidAlFitrVal1 at "2",
            // only day 2 of the year is refused. Because && short-circuits, eidAlFitrVal1.toInt()
            // is reached only when the day-of-year half of a condition matches.
            if (eidAlFitrVal == "1") {
                if (dayOfYear == eidAlFitr.toInt() && eidAlFitrVal1.toInt() == 0) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_fitr, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                } else if (dayOfYear == eidAlFitr.toInt() + 1 && eidAlFitrVal1.toInt() == 1) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_fitr, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                } else if (dayOfYear == eidAlFitr.toInt() + 2 && eidAlFitrVal1.toInt() == 2) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_fitr, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                } else if (dayOfYear == eidAlFitr.toInt() + 3 && eidAlFitrVal1.toInt() == 3) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_fitr, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                }
            }
            // Same scheme with eidAlAdha and eidAlAdhaVal1: for example, a value of 1 refuses only
            // eidAlAdha + 1.
            if (eidAlAdhaVal == "1") {
                if (dayOfYear == eidAlAdha.toInt() && eidAlAdhaVal1.toInt() == 0) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_adha, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                } else if (dayOfYear == eidAlAdha.toInt() + 1 && eidAlAdhaVal1.toInt() == 1) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_adha, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                } else if (dayOfYear == eidAlAdha.toInt() + 2 && eidAlAdhaVal1.toInt() == 2) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_adha, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                } else if (dayOfYear == eidAlAdha.toInt() + 3 && eidAlAdhaVal1.toInt() == 3) {
                    val toast =
                        Toast.makeText(this.context, R.string.eid_al_adha, Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnDateChangeListener
                }
            }
            // When firstOfMuharramVal is "1" two days are refused: firstOfMuharram itself and the
            // day ten after it. Both show the same message.
            if (dayOfYear == firstOfMuharram.toInt() && firstOfMuharramVal == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.first_of_muharram, Toast.LENGTH_SHORT)
                toast.show()
                return@setOnDateChangeListener
            }
            if (dayOfYear == firstOfMuharram.toInt() + 10 && firstOfMuharramVal == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.first_of_muharram, Toast.LENGTH_SHORT)
                toast.show()
                return@setOnDateChangeListener
            }
            // These checks compare monthVal and dayVal. When a flag is "1", only that holiday date
            // is refused.
            if (monthVal == 5 && dayVal == 1 && firstOfMay == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.first_of_may, Toast.LENGTH_SHORT)
                toast.show()
                // Unlike the Eid and Muharram refusals, these date checks write the holiday name
                // into the text view as well as into the toast.
                binding.textHealthAppointmentCalendar.setText(
                    R.string.first_of_may)
                return@setOnDateChangeListener
            }
            // January has two independent flags, one for the 1st and one for the 13th, so either
            // day can be refused without the other.
            if (monthVal == 1 && dayVal == 1 && firstOfJanuary == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.first_of_january, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.first_of_january)
                return@setOnDateChangeListener
            }
            if (monthVal == 1 && dayVal == 13 && january13 == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.january_13, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.january_13)
                return@setOnDateChangeListener
            }
            if (monthVal == 11 && dayVal == 1 && revolutionDayVal == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.revolution_day, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.revolution_day)
                return@setOnDateChangeListener
            }
            if (monthVal == 7 && dayVal == 5 && independenceDayVal == "1") {
                val toast =
                    Toast.makeText(this.context, R.string.independence_day, Toast.LENGTH_SHORT)
                toast.show()
                binding.textHealthAppointmentCalendar.setText(
                    R.string.independence_day)
                return@setOnDateChangeListener
            }
            // Reached only when no check refused the day. The date is shown day/month/year with
            // the 1-based month and no zero padding, so 5 July appears as 5/7/ followed by the
            // year.
            binding.textHealthAppointmentCalendar.text = "$dayOfMonth/$monthVal/$year"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHealthAppointmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }
}
