/*
 * Binds one construction-materials record into a list row, showing its name, a translation chosen
 * by the app-wide language code, a relative age label and an image. The bind parses the record's
 * date and compares its year and day of year with the current date to pick a label such as today,
 * a number of days, weeks or months, or one year. It then reads a saved time filter from shared
 * preferences and collapses rows outside that filter to zero height. Images load through Glide
 * with a placeholder drawable.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem161Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterials
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

/**
 * Wraps one record for a Groupie list; context supplies strings, shared preferences and the Glide
 * request scope for each bind.
 */
class ListConstructionsMaterialsItem(
    val uid : String,
    val myListConstructionsMaterials: MyListConstructionsMaterials,
    val context: Context
) : Item() {

    /**
     * The lint suppression covers building SimpleDateFormat without an explicit locale, so parsing
     * follows the device's default locale.
     */
    @SuppressLint("SimpleDateFormat")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Every view is looked up again through findViewById on each bind, since this item does
        // not use the binding class for its rows.
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsName).text =
            myListConstructionsMaterials.name

        // The branches compare the shared language value for exact equality and at most one can
        // match. A code not listed here leaves the translation text as it was, which on a recycled
        // row is the previous item's text.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ar
        }

        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.en

        }

        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.es
        }

        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.fr
        }

        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.pt
        }

        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.zh
        }

        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.hi
        }

        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.fa
        }

        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.it
        }

        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.vi
        }

        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.jv
        }

        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.pa
        }

        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.bn
        }

        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ru
        }

        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ja
        }

        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.tr
        }

        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.de
        }

        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ps
        }

        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ur
        }

        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ms
        }

        // The language code "in" reads the field named ind.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ind
        }

        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.uk
        }

        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.am
        }

        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.sw
        }

        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ko
        }

        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.pl
        }

        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.sq
        }

        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.el
        }

        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.th
        }

        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.ta
        }

        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.te
        }

        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text =
                myListConstructionsMaterials.mr
        }

        // The filter key lives in the "date_and_time" preferences file. The default "all" matches
        // none of the filter branches below, so with no saved value every row keeps full height.
        val timeMethod = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
            .getString("time_method_construction_materials", "all")
            .toString()

        // The stored date must follow the day/month/four-digit-year pattern for the calendar
        // comparisons to work.
        val date = SimpleDateFormat("dd/MM/yyyy").parse(myListConstructionsMaterials.date)

        val dateCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        // When parse yields null, dateCalendar keeps the current time, so the row is labelled
        // today and passes every filter.
        if (date != null) {
            dateCalendar.time = date
        }

        // Relative age label for the item's date
        val dateYear = dateCalendar[Calendar.YEAR]
        // Day of year runs from 1, so the same-year difference is a plain subtraction of two day
        // numbers.
        val dateDay = dateCalendar[Calendar.DAY_OF_YEAR]
        // This is 365, or 366 in a leap year. It bridges the year boundary in both the label and
        // the filters.
        val daysInDateYear = dateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        val currentYear = currentCalendar[Calendar.YEAR]
        val currentDay = currentCalendar[Calendar.DAY_OF_YEAR]
        // The label is cleared first so a recycled row never keeps an older item's text when no
        // branch below matches.
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = ""
        if (dateYear == currentYear) {
            // A future date in the current year gives a negative diff and matches no branch, so
            // the label stays empty.
            val diff = currentDay - dateDay
            if (diff == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    context.getString(R.string.today)
            }
            if (diff in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    diff.toString() + " " + context.getString(R.string.day)
            }
            // Within 7 to 29, diff 10 shows one week and diff 25 shows three weeks.
            if (diff in 7..29) {
                if (diff in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        context.getString(R.string.week)
                }
                if (diff in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        2.toString() + " " + context.getString(R.string.weeks)
                }
                if (diff in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        3.toString() + " " + context.getString(R.string.weeks)
                }
                // A diff of 28 or 29 shows four weeks. A diff of 30 also matches here, but the
                // month block below runs later and overwrites it with one month.
                if (diff in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        4.toString() + " " + context.getString(R.string.weeks)
                }
            }
            // Months are whole 30-day blocks: diff 95 gives 3, and 354 gives 11. A same-year diff
            // from 355 to 365 matches no branch, so the label stays empty.
            if (diff in 30..354) {
                val months = abs(diff / 30)
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    months.toString() + " " + context.getString(R.string.month)
            }
        }

        // A date two or more years back, or in the future, matches neither block, so the date text
        // stays empty.
        if (dateYear + 1 == currentYear) {
            // Dates from the previous year count as that year's length plus today's day of year.
            // Day 360 of a 365-day year seen on day 3 gives 8, shown as a week; 365 or more shows
            // one year.
            val diffNextYear = (currentDay + daysInDateYear) - dateDay
            if (diffNextYear == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    context.getString(R.string.today)
            }
            if (diffNextYear in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    diffNextYear.toString() + " " + context.getString(R.string.day)
            }
            // These ranges mirror the same-year labels above, applied to the boundary-adjusted
            // difference.
            if (diffNextYear in 7..29) {
                if (diffNextYear in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        context.getString(R.string.week)
                }
                if (diffNextYear in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        2.toString() + " " + context.getString(R.string.weeks)
                }
                if (diffNextYear in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        3.toString() + " " + context.getString(R.string.weeks)
                }
                if (diffNextYear in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                        4.toString() + " " + context.getString(R.string.weeks)
                }
            }
            if (diffNextYear in 30..354) {
                val months = abs(diffNextYear / 30)
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    months.toString() + " " + context.getString(R.string.month)
            }

            // A previous-year difference from 355 to 364 matches no branch and leaves the label
            // empty.
            if (diffNextYear >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text =
                    context.getString(R.string.one_year)
            }
        }

        // Collapse items outside the selected time filter
        val resetParams = viewHolder.itemView.layoutParams
        // View holders are recycled, so a row collapsed for an earlier item would stay hidden
        // without this reset to WRAP_CONTENT.
        resetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = resetParams
        // For "today" the two checks together hide every date except the current day of the
        // current year.
        if (timeMethod == "today") {
            if (currentDay != dateDay && dateYear == currentYear) {
                // Rows are hidden by zero height, not removed, so the item keeps its adapter
                // position. The height is reset before the filter checks run.
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Any date in a different year is hidden too, so only today's date passes.
            if (dateYear != currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "yesterday") {
            // In the same year a row stays visible only when its day equals today or today minus
            // one. On day 50, day 49 stays visible and day 48 is hidden.
            if ((currentDay != dateDay) && dateYear == currentYear && currentDay != (dateDay + 1)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // A date on the last day of the previous year counts as yesterday only when today is day 1.
            if ((dateYear + 1 == currentYear) && dateDay == daysInDateYear) {
                if (currentDay != 1) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Any other year is hidden unless its date falls on the last day of the previous year,
            // which the check above handles.
            if (dateYear != currentYear && (dateDay != daysInDateYear || dateYear + 1 != currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        // For "week", a same-year date hides once the current day reaches seven days past it. With
        // a date on day 100, day 106 still shows the row and day 107 hides it.
        if (timeMethod == "week") {
            if ((currentDay >= (dateDay + 7)) && (dateDay != 358) && (dateYear == currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Across a year boundary the current day is shifted by the length of that year, so a
            // date on day 360 of a 365-day year stays through day 1 and hides from day 2
            // (2 + 365 >= 360 + 7).
            if (((currentDay + daysInDateYear) >= (dateDay + 7)) && (dateDay >= 358) && ((dateYear + 1) == currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // An earlier year is hidden unless its date falls after day 358 of the previous year,
            // where the year-boundary check above decides.
            if ((dateYear != currentYear) && ((dateDay <= 358) || ((dateYear + 1) != currentYear))) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        // For "one_month", a same-year date hides once the current day reaches thirty days past
        // it. With a date on day 100, day 129 still shows the row and day 130 hides it.
        if (timeMethod == "one_month") {
            if ((currentDay >= (dateDay + 30)) && (dateDay != 335) && (dateYear == currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Across the year boundary, a date on day 340 of a 365-day year stays visible through
            // day 4 and hides from day 5, since 5 + 365 >= 340 + 30.
            if (((currentDay + daysInDateYear) >= (dateDay + 30)) && (dateDay >= 335) && ((dateYear + 1) == currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Previous-year dates on day 335 or earlier, and every date two or more years back,
            // are always hidden by this filter.
            if ((dateYear != currentYear) && ((dateDay <= 335) || ((dateYear + 1) != currentYear))) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        // An empty image value clears any earlier Glide request on the view and sets the
        // placeholder drawable directly. Otherwise the placeholder shows until the load finishes.
        if (myListConstructionsMaterials.image.isNotEmpty()) {
            // Glide ties the request to the given context and sets the loaded image into the row's
            // image view, replacing the placeholder.
            GlideApp.with(context)
                .load(myListConstructionsMaterials.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById(R.id.imageMyListConstructionsMaterials))
        }
        else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterials))
            viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterials)
                .setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row. The ids looked up in bind must exist in it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_161
    }

    /**
     * Holds a view binding for the same layout that bind reads through plain view lookups.
     */
    inner class ViewHolder(val binding: RecyclerViewItem161Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The layout is inflated without a parent, so layout parameters declared on its root element
     * are not applied.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem161Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
}
