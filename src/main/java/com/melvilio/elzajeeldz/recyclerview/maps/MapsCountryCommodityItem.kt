/*
 * Renders one commodity row in a Groupie list. bind writes the commodity's name in the main
 * language, and in the second language when that differs, then a relative age label computed from
 * the item's dd/MM/yyyy date. It then collapses the row to zero height when the saved time filter
 * excludes it, and finally loads the image with Glide. The language codes come from the top-level
 * language and secondLanguage values, and the filter comes from the date_and_time shared
 * preferences, both read afresh on every bind. Groupie inflates the layout from getLayout and
 * hands its GroupieViewHolder to bind, which looks up each view by id.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem31Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountryCommodity
import com.melvilio.elzajeeldz.secondLanguage

import java.util.Calendar

import kotlin.math.abs

/**
 * Show Country Commodity categories items
 *
 * [uid] - user uid
 * [mapsCountryCommodity] - data
 */
class MapsCountryCommodityItem(
    val uid: String,
    val mapsCountryCommodity: MapsCountryCommodity,
    val context: Context): Item() {

    /**
     * Builds the inner ViewHolder around a freshly inflated RecyclerViewItem31Binding. bind works
     * on Groupie's GroupieViewHolder and finds its views by id, so it does not go through this
     * holder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The inflater is given no parent, so the layout_ attributes on the binding's root view
        // are not resolved against the parent here.
        val binding = RecyclerViewItem31Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Binds the commodity names, the relative date and the image, and hides items outside the chosen time range.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        //Name in the main language
        if (language == "ar") {
            // The checks below are separate ifs rather than an else chain, but each tests a
            // distinct code, so at most one assignment runs. If the code matches none of them, the
            // TextView keeps whatever text it already had, which on a recycled row is the text of
            // the row bound there before.
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ms
        }
        if (language == "in") {
            // The "in" code reads the ind property; the other codes read a property with the same
            // name as the code.
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodity).text = mapsCountryCommodity.mr
        }

        // The second-language name is written only when the second code differs from the main one.
        // When both codes are equal, no branch matches and textViewCountryCommoditySecond is left
        // as it was.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommoditySecond).text = mapsCountryCommodity.mr
        }

        // The preferences are read on every bind, so a changed filter applies to rows as they are
        // bound again. If the key is missing, the default "all" matches none of the filter
        // branches below and no row is hidden.
        val sharedPreference =  context.getSharedPreferences("date_and_time",Context.MODE_PRIVATE)
        val timeMethod = sharedPreference.getString("time_method_maps", "all").toString() // values: today, yesterday, week, one_month, all

        // The pattern must match the stored date exactly. A string in another form makes parse
        // throw, and the exception escapes bind. Parsed dates fall at midnight in the device's
        // default time zone.
        val dateEntered = SimpleDateFormat("dd/MM/yyyy").parse(mapsCountryCommodity.date)
        val dateEntered2 = Calendar.getInstance()
        val dateCurrent = Calendar.getInstance()
        // Both Calendars use the default time zone, so the YEAR and DAY_OF_YEAR values below are
        // compared in the same zone. DAY_OF_YEAR starts at 1.
        dateEntered2.time = dateEntered!!

        //date entered: year
        val dateEnteredYear = dateEntered2.get(Calendar.YEAR)
        //date entered: day of the year
        val dateEnteredDay = dateEntered2.get(Calendar.DAY_OF_YEAR)
        //date current: year
        val dateCurrentYear = dateCurrent.get(Calendar.YEAR)
        //date current: day of the year
        val dateCurrentDay = dateCurrent.get(Calendar.DAY_OF_YEAR)

        // Ages that no label below covers keep the item's own date text.
        viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = mapsCountryCommodity.date
        // This year.
        if (dateEnteredYear == dateCurrentYear) {
            //few days
            val diffDays = dateCurrentDay - dateEnteredDay
            // Inside one year the age in days is just the difference of day-of-year values. For
            // example, an entry on day 40 viewed on day 52 gives 12.
            if (diffDays == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = context.getString(R.string.today)
            }
            // For example, an age of 3 days shows as "3 " followed by the day string.
            if (diffDays in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "$diffDays " + context.getString(R.string.day)
            }
            //week
            if (diffDays in 7..29) {
                // The sub-ranges split the span into 7-day buckets. An age of 12 falls in 7..13
                // and shows the single-week string without a number.
                if (diffDays in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = context.getString(R.string.week)
                }
                if (diffDays in 14..20) {
                    // For example, an age of 16 days shows "2 " followed by the weeks string.
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (diffDays in 21..27) {
                    // For example, an age of 25 days shows "3 " followed by the weeks string.
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (diffDays in 28..30) {
                    // Ages 28 and 29 show "4 " followed by the weeks string.
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "4 " + context.getString(R.string.weeks)
                }
            }

            //month
            if (diffDays in 30..354) {
                // Integer division rounds down to whole 30-day months. For example, an age of 95
                // gives 95 / 30 = 3, shown as "3 " followed by the month string.
                val month = abs(diffDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "$month " + context.getString(R.string.month)
            }
        }

        // last year
        if (dateEnteredYear + 1 == dateCurrentYear) {
            //few days
            val diffDays = dateCurrentDay + dateEntered2.getActualMaximum(Calendar.DAY_OF_YEAR) - dateEnteredDay
            // Across the year boundary the previous year is counted with its own length. An entry
            // made on day 365 of a 365-day year, viewed on day 2, gives 2 + 365 - 365 = 2, which
            // shows "2 day".
            if (diffDays == 0) {
                // A previous-year entry reaches 0 here only if the current day plus the old year's
                // length equals the entered day. Because the entered day is at most that length
                // and the current day is at least 1, that cannot happen.
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = context.getString(R.string.today)
            }
            if (diffDays in 1..6) {
                // The day, week and month buckets below repeat the ones used for same-year
                // entries, applied to the cross-year age.
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "$diffDays " + context.getString(R.string.day)
            }
            //week
            if (diffDays in 7..29) {
                if (diffDays in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = context.getString(R.string.week)
                }
                if (diffDays in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (diffDays in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (diffDays in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "4 " + context.getString(R.string.weeks)
                }
            }

            //month
            if (diffDays in 30..354) {
                // For example, an entry on day 300 of a 365-day year viewed on day 50 gives 50 +
                // 365 - 300 = 115, so 115 / 30 = 3 and "3 " followed by the month string is shown.
                val month = abs(diffDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = "$month " + context.getString(R.string.month)
            }

            //one year
            if (diffDays >= 365) {
                // The age reaches 365 once the current day-of-year is at least the entered one. An
                // entry on day 100 of a 365-day year, viewed on day 100, gives 100 + 365 - 100 =
                // 365 and shows the one-year string.
                viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityDate).text = context.getString(R.string.one_year)
            }
        }

        // Hide items outside the chosen time range
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        // Filtering hides a row by setting its height to 0 instead of removing it from the
        // adapter. The row keeps its position and is still bound, so this reset must come before
        // the checks below. Otherwise a reused row could stay collapsed after its new item passes
        // the filter.
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        if (timeMethod == "today") {
            // The "today" filter keeps an entry only if both the day-of-year and the year match
            // the current date. The first check hides other days in this year. The next check
            // hides entries from other years.
            if (dateCurrentDay != dateEnteredDay && dateEnteredYear == dateCurrentYear) {
                // Setting height 0 and then assigning layoutParams back requests a new layout, so
                // the row takes no space on screen.
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // This collapses every entry from another year, whatever its day number, so under
            // "today" only entries from the current day remain.
            if (dateEnteredYear != dateCurrentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        // This filter keeps entries from the current day as well as the day before. For example,
        // on day 100 of this year, entries from days 99 and 100 stay and an entry from day 98 is
        // collapsed.
        if (timeMethod == "yesterday") {
            if (dateCurrentDay != dateEnteredDay && dateEnteredYear == dateCurrentYear && dateCurrentDay != dateEnteredDay + 1) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // An entry from the last day of the previous year counts as "yesterday" only when today
            // is day 1.
            if (dateEnteredYear + 1 == dateCurrentYear && dateEnteredDay == dateEntered2.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                // Because the entered day equals the old year's last day, only day 1 of the new
                // year is one day later.
                if (dateCurrentDay != 1) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }

            // Entries from any other year are hidden, unless they were entered on the last day of
            // the previous year. The check above decides those.
            if (dateEnteredYear != dateCurrentYear && (dateEnteredDay != dateEntered2.getActualMaximum(Calendar.DAY_OF_YEAR) || dateEnteredYear + 1 != dateCurrentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "week") {
            // In the current year, an entry is hidden once it is 7 or more days old.
            if (dateCurrentDay >= dateEnteredDay + 7 && dateEnteredYear == dateCurrentYear) {
                // For example, on day 100, an entry from day 94 stays because 100 >= 101 is false.
                // An entry from day 93 is collapsed because 100 >= 100.
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // For previous-year entries from day 358 on, the age is counted with that year's
            // length. In a 365-day year, an entry from day 360 stays on day 1 (366 < 367) and is
            // hidden from day 2 (367 >= 367).
            if (dateCurrentDay + dateEntered2.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateEnteredDay + 7 && dateEnteredDay >= 358 && dateEnteredYear + 1 == dateCurrentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // This collapses entries from two or more years back, and previous-year entries up to
            // day 358. Together with the check above, only late-December entries from the previous
            // year can still be shown under "week".
            if (dateEnteredYear != dateCurrentYear && (dateEnteredDay <= 358 || dateEnteredYear + 1 != dateCurrentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "one_month") {
            // In the current year, an entry is hidden once it is 30 or more days old.
            if (dateCurrentDay >= dateEnteredDay + 30 && dateEnteredYear == dateCurrentYear) {
                // For example, on day 100, an entry from day 71 stays because 100 >= 101 is false.
                // An entry from day 70 is collapsed because 100 >= 100.
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // For previous-year entries from day 335 on, the age is again counted with that year's
            // length. In a 365-day year, an entry from day 340 stays on day 4 (369 < 370) and is
            // hidden from day 5.
            if (dateCurrentDay + dateEntered2.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateEnteredDay + 30 && dateEnteredDay >= 335 && dateEnteredYear + 1 == dateCurrentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // This collapses entries from two or more years back, and previous-year entries up to
            // day 335. Previous-year entries after that are left to the age check above.
            if (dateEnteredYear != dateCurrentYear && (dateEnteredDay <= 335 || dateEnteredYear + 1 != dateCurrentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        //Loading the image with Glide
        if (mapsCountryCommodity.image.isNotEmpty())
            // The placeholder is shown while Glide loads the image. Loading into the ImageView
            // replaces any earlier request on that view, so a recycled row does not show the
            // previous item's image once this load finishes.
            GlideApp.with(context)
                .load(mapsCountryCommodity.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageViewCountryCommodity))
        else {
            // The pending or finished Glide request on a recycled view is cleared first. Without
            // this, an earlier load could complete later and overwrite the placeholder set on the
            // next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageViewCountryCommodity))
            viewHolder.root.findViewById<ImageView>(R.id.imageViewCountryCommodity).setImageResource(R.drawable.image_ss)
        }

    }

    // View holder backed by the item's view binding
    inner class ViewHolder(val binding: RecyclerViewItem31Binding): RecyclerView.ViewHolder(binding.root)

    // used in groupie library
    override fun getLayout(): Int {
        /**
         * Groupie inflates this layout for the item and reuses views between items that return the
         * same layout. bind looks up every view by id inside it, so each id used there must exist
         * in this layout.
         */
        return R.layout.recycler_view_item_31
    }
}
