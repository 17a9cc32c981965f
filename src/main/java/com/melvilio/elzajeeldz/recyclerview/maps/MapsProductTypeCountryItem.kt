/*
 * Binds one list row to a multilingual record: a text picked by the global language setting, an
 * optional second text in secondLanguage, a relative age label worked out from the record's
 * dd/MM/yyyy date, and an image. bind does all the work in a fixed order: texts first, then the
 * date label, then a height reset followed by the age filter, and the image last. The age filter
 * comes from shared preferences and collapses rows to zero height. getLayout names the layout that
 * Groupie inflates, and bind reaches that layout's views through the synthetic properties imported
 * from recycler_view_item_38.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem38Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeCountry

import kotlinx.android.synthetic.main.recycler_view_item_38.view.*

import java.util.Calendar

/**
 * context is used for the preferences read, string resources and Glide requests on every bind, so
 * it must stay valid for as long as the item can be bound.
 */
class MapsProductTypeCountryItem(val uid: String, val mapsProductTypeCountry: MapsProductTypeCountry, val context: Context) : Item() {

    /**
     * Wraps a view binding of the same layout that getLayout returns; bind itself works on
     * Groupie's GroupieViewHolder and synthetic views instead.
     */
    inner class ViewHolder(val binding: RecyclerViewItem38Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates without a parent view, so the root's layout width and height attributes are not
     * turned into parent LayoutParams here.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem38Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Runs on every bind, including for a recycled row, so every visual property it changes is set
     * again from this item's data.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // language holds a single value, so at most one of these independent checks matches; a
        // value outside these codes sets no text in this block.
        if(language == "ar") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ar
        }
        if(language == "en") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.en
        }
        if(language == "es") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.es
        }
        if(language == "fr") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.fr
        }
        if(language == "pt") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.pt
        }
        if(language == "zh") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.zh
        }
        if(language == "hi") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.hi
        }
        if(language == "fa") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.fa
        }
        if(language == "it") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.it
        }
        if(language == "vi") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.vi
        }
        if(language == "jv") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.jv
        }
        if(language == "pa") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.pa
        }
        if(language == "bn") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.bn
        }
        if(language == "ru") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ru
        }
        if(language == "ja") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ja
        }
        if(language == "tr") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.tr
        }
        if(language == "de") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.de
        }
        if(language == "ps") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ps
        }
        if(language == "ur") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ur
        }
        if(language == "ms") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ms
        }
        // The code "in" reads the record's field ind, not a field named in.
        if(language == "in") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ind
        }
        if(language == "uk") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.uk
        }
        if(language == "am") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.am
        }
        if(language == "sw") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.sw
        }
        if(language == "ko") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ko
        }
        if(language == "pl") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.pl
        }
        if(language == "sq") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.sq
        }
        if(language == "el") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.el
        }
        if(language == "th") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.th
        }
        if(language == "ta") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.ta
        }
        if(language == "te") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.te
        }
        if(language == "mr") {
            viewHolder.root.textMapsProductTypeCountry.text = mapsProductTypeCountry.mr
        }
        // Each check also needs language to differ, so when both settings name the same code the
        // second text view is not set. These checks run in a different order from the first block,
        // but at most one can match.
        if(secondLanguage == "in" && language != "in") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ind
        }
        if(secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.uk
        }
        if(secondLanguage == "am" && language != "am") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.am
        }
        if(secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.sw
        }
        if(secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ko
        }
        if(secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.pl
        }
        if(secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.sq
        }
        if(secondLanguage == "el" && language != "el") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.el
        }
        if(secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ar
        }
        if(secondLanguage == "en" && language != "en") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.en
        }
        if(secondLanguage == "es" && language != "es") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.es
        }
        if(secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.fr
        }
        if(secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.pt
        }
        if(secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.zh
        }
        if(secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.hi
        }
        if(secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.fa
        }
        if(secondLanguage == "it" && language != "it") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.it
        }
        if(secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.vi
        }
        if(secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.jv
        }
        if(secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.pa
        }
        if(secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.bn
        }
        if(secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ru
        }
        if(secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ja
        }
        if(secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.tr
        }
        if(secondLanguage == "de" && language != "de") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.de
        }
        if(secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ps
        }
        if(secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ur
        }
        if(secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ms
        }
        if(secondLanguage == "th" && language != "th") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.th
        }
        if(secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.ta
        }
        if(secondLanguage == "te" && language != "te") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.te
        }
        if(secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textMapsProductTypeCountrySecond.text = mapsProductTypeCountry.mr
        }

        // Preferences are read on every bind, so a changed filter takes effect the next time rows
        // are rebound.
        val packageViewPager2DatePreferences = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // These three literals, plus "today", are the values timeMethod is compared against below;
        // the default "all" matches none of them, so no row is hidden.
        val previousDay = "yesterday"
        val one_week = "week"
        val one_month = "one_month"

        // The string template always yields a non-null String for the comparisons below.
        val timeMethod =
                "${
                    packageViewPager2DatePreferences.getString(
                            "time_method_maps",
                            "all"
                    )
                }"

        // The stored date must follow day/month/year with slashes; text that does not parse makes
        // parse throw, and the exception leaves bind.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.parse((mapsProductTypeCountry.date))
        // storeCalendar holds the record's date and theCalendar holds the current moment; only
        // their year and day-of-year are compared, so the time of day plays no part.
        val storeCalendar = Calendar.getInstance()
        val theCalendar = Calendar.getInstance()
        storeCalendar.time = currentDate

        // day1 and day2 are 1-based positions within their own years; every interval below is
        // built from these four values.
        val year = storeCalendar.get(Calendar.YEAR)
        val day1 = storeCalendar.get(Calendar.DAY_OF_YEAR)
        val year2 = theCalendar.get(Calendar.YEAR)
        val day2 = theCalendar.get(Calendar.DAY_OF_YEAR)

        // For a date later than today in the same year, intervalDate is negative. No branch
        // matches, so the item's own date text stays.
        viewHolder.root.textMapsProductTypeCountryDate.text = mapsProductTypeCountry.date
        if(year == year2) {
            // Example: stored day 100, today day 103 gives 3, shown as "3 " followed by the day
            // string.
            val intervalDate = day2 - day1
            if(intervalDate == 0){
                viewHolder.root.textMapsProductTypeCountryDate.text = context.getString(R.string.today)
            }
            if(intervalDate in 1..6){
                viewHolder.root.textMapsProductTypeCountryDate.text = "$intervalDate " + context.getString(R.string.day)
            }
            // Intervals 28 to 30 set the four-weeks text, but 30 also falls in the month range
            // below, which runs later, so 30 ends up as "1 month".
            if(intervalDate in 7..29) {
                if(intervalDate in 7..13) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = context.getString(R.string.week)
                }
                if(intervalDate in 14..20) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = "2 " + context.getString(R.string.weeks)
                }
                if(intervalDate in 21..27) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = "3 " + context.getString(R.string.weeks)
                }
                if(intervalDate in 28..30) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Integer division: 45 days shows "1", 354 days shows "11". Same-year intervals of 355
            // to 364 keep the item's own date text.
            if(intervalDate in 30..354) {
                val value = (intervalDate / 30)
                viewHolder.root.textMapsProductTypeCountryDate.text = "${Math.abs(value)} " + context.getString(R.string.month)
            }
        }
        // The previous year is counted with its own length. Example: stored day 364 of a 365-day
        // year, today day 2 gives 2 + 365 - 364 = 3, shown as "3 day". Dates two or more years back
        // keep the item's own date text.
        if(year + 1 == year2) {
            // Intervals from 355 to 364 match no branch here and keep the item's own date text.
            val intervalDate = (day2 + storeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)) - day1
            if(intervalDate == 0){
                viewHolder.root.textMapsProductTypeCountryDate.text = context.getString(R.string.today)
            }
            if(intervalDate in 1..6){
                viewHolder.root.textMapsProductTypeCountryDate.text = "$intervalDate " + context.getString(R.string.day)
            }
            if(intervalDate in 7..29) {
                if(intervalDate in 7..13) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = context.getString(R.string.week)
                }
                if(intervalDate in 14..20) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = "2 " + context.getString(R.string.weeks)
                }
                if(intervalDate in 21..27) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = "3 " + context.getString(R.string.weeks)
                }
                if(intervalDate in 28..30) {
                    viewHolder.root.textMapsProductTypeCountryDate.text = "4 " + context.getString(R.string.weeks)
                }
            }
            if(intervalDate in 30..354) {
                val value = (intervalDate / 30)
                viewHolder.root.textMapsProductTypeCountryDate.text = "${Math.abs(value)} " + context.getString(R.string.month)
            }
            // Example: stored day 10 of a 365-day year, today day 20 gives 20 + 365 - 10 = 375,
            // shown as the one-year string.
            if(intervalDate >= 365){
                viewHolder.root.textMapsProductTypeCountryDate.text = context.getString(R.string.one_year)
            }
        }

        // Filtering sets the item height to 0 rather than removing the item, so it still counts in
        // the adapter.
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        // Each filter block below only ever sets the height to 0; the reset just above is what
        // makes a row visible again when the filter or date no longer hides it.
        if(timeMethod == "today") {
            // "today" hides same-year rows from another day, and rows from a different year.
            if(day2 != day1 && year == year2) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            if(year != year2) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if(timeMethod == previousDay) {
            // Same year: a row stays visible only on its own day or the next. Example: day1 = 50
            // is kept at day2 50 or 51 and hidden from day2 52.
            if(day2 != day1 && year == year2 && day2 != day1 + 1) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Across a year boundary, a row stays visible only when it is dated on the last day of
            // its year and today is day 1 of the next year.
            if(year + 1 == year2 && day1 == storeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                if(day2 != 1) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Any row from a different year is hidden unless it is dated on the last day of the
            // immediately previous year; that kept case is then handled by the check above.
            if(year != year2 && (day1 != storeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) || year + 1 != year2)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if(timeMethod == one_week) {
            // Same year: a row 7 or more days old is hidden. Example:
            // day1 = 100 is hidden from day2 = 107 and kept at 106.
            if(day2 >= day1 + 7 && year == year2) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Previous-year rows dated day 358 or later add that year's length to day2.
            if(day2 + storeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= day1 + 7 && day1 >= 358 && year + 1 == year2) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Previous-year rows dated on day 358 or earlier are hidden, as is every row two or
            // more years back; day 358 is caught by both this check and the one above.
            if(year != year2 && (day1 <= 358 || year + 1 != year2)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if(timeMethod == one_month) {
            // Same year: a row 30 or more days old is hidden. Example:
            // day1 = 100 is hidden from day2 = 130.
            if(day2 >= day1 + 30 && year == year2) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Previous-year rows dated day 335 or later add that year's length to day2.
            if(day2 + storeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= day1 + 30 && day1 >= 335 && year + 1 == year2) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Previous-year rows dated on day 335 or earlier are hidden, as is every row two or
            // more years back.
            if(year != year2 && (day1 <= 335 || year + 1 != year2)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        // The safe call and the comparison with true treat both a null image and an empty string
        // as no image.
        if(mapsProductTypeCountry.image?.isNotEmpty() == true) {
            // The placeholder drawable shows while the load is in progress, and also if the load
            // ends without a result.
            GlideApp.with(context)
                    .load(mapsProductTypeCountry.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.imageMapsProductTypeCountry)
        }
        else {
            // Clearing the request first cancels any Glide load still pending for this reused
            // view, so an earlier row's image cannot arrive after the placeholder is set.
            GlideApp.with(context).clear(viewHolder.root.imageMapsProductTypeCountry)
            viewHolder.root.imageMapsProductTypeCountry.setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * This id must be the layout whose synthetic views bind reads; pointing it at another layout
     * would leave those view lookups without matching views.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_38
    }

}
