/*
 * Binds one MapsProductTypeCity record into a row of a Groupie list. For that row it shows the
 * record's date as a relative age label and its name in the app's main and second language. It
 * also loads the record's image and collapses the row when the record falls outside the time
 * window saved in shared preferences. All of this happens in bind, which Groupie calls with a view
 * holder for the layout that getLayout returns, and again whenever a recycled row is reused.
 * Because rows are reused, the raw date is written before any relative label and the row height is
 * reset before any filter runs. Dates are compared by calendar year and day of year, so relative
 * labels and window checks cover only the current year and the one before it.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem39Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeCity

import java.util.Calendar
import kotlin.math.abs

/**
 * Groupie item for one MapsProductTypeCity record. The stored context, not the row view's own
 * context, supplies the shared preferences, the string resources and the Glide request in bind. It
 * must therefore stay usable for as long as the item can be bound.
 */
class MapsProductTypeCityItem(val uid: String, val mapsProductTypeCity: MapsProductTypeCity, val context: Context) : Item() {

    inner class ViewHolder(val binding: RecyclerViewItem39Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the item layout through its generated binding with no parent view, so the root gets
     * no layout params from a parent when it is inflated. Returns the binding wrapped in the inner
     * ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem39Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row and by default also uses the id as the view type,
     * so every instance of this item shares one pool of recycled rows.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_39
    }

    /**
     * Runs on every bind, including rebinds of recycled rows. It reads the filter setting and the
     * global language values afresh each time, so a change to any of them shows on the next bind.
     * The steps run in a fixed order: date label, visibility filter, names, then image.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        val sharedPreferencesTimeMethod = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // A missing key yields "all". Any stored value other than "today", "yesterday", "week" or
        // "one_month" matches no filter below, so the row stays visible. If the stored value is
        // null, toString turns it into the text "null", which also matches nothing.
        val mapsMappingsTimeMethod = sharedPreferencesTimeMethod.getString("time_method_maps", "all").toString()

        // Read as day/month/four-digit year. This same text is what the row shows when no relative
        // label applies.
        val dateString = mapsProductTypeCity.date
        // Parses with the default locale and time zone. Parsing is lenient by default, so an
        // out-of-range field such as day 32 rolls forward into the next month instead of failing.
        // Text that cannot be parsed at all makes parse throw, and bind exits before any view is
        // written.
        val date = SimpleDateFormat("dd/MM/yyyy").parse(dateString)
        // Both calendars use the default time zone. The current one is taken at bind time, so
        // labels and filters reflect the moment of the bind, not any later redraw.
        val calendarD = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        calendarD.time = date
        // Only calendar year and day of year are compared, so the time of posting plays no part.
        // Anything dated on today's calendar day counts as zero days old.
        val year = calendarD.get(Calendar.YEAR)
        // DAY_OF_YEAR runs from 1 to 365, or to 366 in a leap year. Subtracting two such values
        // only gives an age within one year, which is why the previous-year branch adds that
        // year's length.
        val day = calendarD.get(Calendar.DAY_OF_YEAR)
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentDay = currentDate.get(Calendar.DAY_OF_YEAR)
        // Written first on every bind so that, when no range below matches, a recycled row shows
        // this item's date rather than the label left by the item it showed before.
        viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = dateString
        // Dates two or more years back match neither this branch nor the next, so the item's own
        // date text stays.
        if (year == currentYear) {
            // Posted on day 40 with today on day 52 gives 12, which falls in the week range below.
            // A future date gives a negative value and keeps the item's own date text.
            val remainingDays = currentDay - day
            // Zero means the record is dated on the current calendar day.
            if (remainingDays == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = context.getString(R.string.today)
            }
            // Three days back gives "3 " followed by the day string.
            if (remainingDays in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "$remainingDays " + context.getString(R.string.day)
            }
            if (remainingDays in 7..29) {
                // Integer division turns 7 to 13 days into 1, 14 to 20 into 2, 21 to 27 into 3,
                // and 28 or 29 into 4. Each value in 7 to 29 therefore gets exactly one of the
                // four labels below.
                val weekNumber = remainingDays / 7
                if (weekNumber in 1..1) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = context.getString(R.string.week)
                }
                if (weekNumber in 2..2) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (weekNumber in 3..3) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (weekNumber in 4..4) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Integer division by 30 gives 1 to 11 here: 75 days gives 2, and 354 gives 11.
            // Same-year ages of 355 and above match no range, so the raw date text stays.
            if (remainingDays in 30..354) {
                val monthNumber = abs(remainingDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "$monthNumber " + context.getString(R.string.month)
            }
        }

        // Tested separately from the same-year branch, but both conditions cannot hold at once, so
        // at most one branch rewrites the label.
        if (year + 1 == currentYear) {
            // Adding the length of the posting year bridges the year end. In a 365-day year, posted
            // on day 360 with today on day 5 gives 10 days.
            val remainingDays = currentDay + calendarD.getActualMaximum(Calendar.DAY_OF_YEAR) - day
            if (remainingDays == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = context.getString(R.string.today)
            }
            // Posted on the last day of a 365-day year with today on day 3 gives 3 + 365 - 365 =
            // 3, shown as "3 " plus the day string.
            if (remainingDays in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "$remainingDays " + context.getString(R.string.day)
            }
            if (remainingDays in 7..29) {
                // Same week split as in the current-year branch. Posted on day 355 of a 365-day
                // year with today on day 10 gives 20 days, which shows "2 " plus the weeks string.
                val weekNumber = remainingDays / 7
                if (weekNumber in 1..1) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = context.getString(R.string.week)
                }
                if (weekNumber in 2..2) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (weekNumber in 3..3) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (weekNumber in 4..4) {
                    viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "4 " + context.getString(R.string.weeks)
                }
            }
            if (remainingDays in 30..354) {
                // Posted on day 300 of a 366-day year with today on day 60 gives 126 days, and 126
                // / 30 gives 4 months.
                val monthNumber = abs(remainingDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = "$monthNumber " + context.getString(R.string.month)
            }
            // Results from 355 to 364 match no range here and keep the item's own date text.
            if (remainingDays >= 365) {
                // Posted on day 100 of a 365-day year with today on day 120 gives 385, which shows
                // the one-year string.
                viewHolder.root.findViewById<TextView>(R.id.textMapsProductTypeCityDate).text = context.getString(R.string.one_year)
            }
        }

        // Filtering hides a row by setting its height to 0 instead of removing it from the
        // adapter, so positions stay the same. "all" matches no mode here, so nothing is hidden.
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        // Each mode below only ever sets the height to 0 and never restores it. The reset just
        // above is what lets a row reappear after the setting changes or the row is reused for
        // another record.
        if (mapsMappingsTimeMethod == "today") {
            // Any other day this year is hidden, later dates in the year included.
            if (currentDay != day && year == currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // An item from another year is hidden.
            if (year != currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        if (mapsMappingsTimeMethod == "yesterday") {
            // Within the same year a row survives only if it is from yesterday or from today. This
            // outer check lets today's rows through, and the inner one hides every other day
            // except day + 1 == currentDay.
            if (currentDay != day && year == currentYear) {
                if (currentDay != day + 1) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Across the year end, only an item posted on the last day of the previous year
            // survives, and only when today is day 1.
            if (year + 1 == currentYear && day == calendarD.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                if (currentDay != 1) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Every other-year item not on the last day of the previous year is hidden.
            if (year != currentYear && (day != calendarD.getActualMaximum(Calendar.DAY_OF_YEAR) || year + 1 != currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        if (mapsMappingsTimeMethod == "week") {
            // Under "week" an item from this year is hidden once seven or more days have passed.
            if (currentDay >= day + 7 && year == currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // A previous-year item from day 358 on is measured across the year end by adding that
            // year's length to today's day. Posted on day 360 of a 365-day year, today day 2 gives
            // 367 >= 367, so it is hidden; on day 1 it stays.
            if (currentDay + calendarD.getActualMaximum(Calendar.DAY_OF_YEAR) >= day + 7 && day >= 358 && year + 1 == currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Catches every other-year row that the span check above does not: older years, and
            // previous-year rows up to day 358, so day 358 itself is always hidden. Example for
            // the span check: posted on day 365 of a 365-day year, the row stays through today's
            // day 6 (371 < 372) and is hidden from day 7 (7 + 365 = 372 = 365 + 7).
            if (year != currentYear && (day <= 358 || year + 1 != currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        if (mapsMappingsTimeMethod == "one_month") {
            // Same rule as "week" with a 30-day window.
            if (currentDay >= day + 30 && year == currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Posted on day 350 of a 365-day last year: today day 14 gives 379 >= 380, false, so it
            // is kept; on day 15 it gives 380 >= 380 and it is hidden.
            if (currentDay + calendarD.getActualMaximum(Calendar.DAY_OF_YEAR) >= day + 30 && day >= 335 && year + 1 == currentYear) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // As with "week", day 335 of the previous year falls into this check and is always
            // hidden. Days 336 onward are left to the span check above, and all older years are
            // hidden here.
            if (year != currentYear && (day <= 335 || year + 1 != currentYear)) {
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        // Each language code is tested by its own if. The literals all differ, so at most one
        // branch writes the name. A code that matches none leaves the TextView holding whatever
        // text it already had.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ms
        }
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCity).text =
                mapsProductTypeCity.mr
        }

        // The second name is written only when the second language differs from the main one. When
        // the two are equal, or the code matches no branch, the second TextView keeps the text it
        // already held, so the same name is not written into both views.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewMapsProductTypeCitySecond).text =
                mapsProductTypeCity.mr
        }

        // An empty URL clears any pending load and shows the placeholder at once. Otherwise the placeholder
        // shows until the load completes.
        if (mapsProductTypeCity.image.isNotEmpty()) {
            // Loading straight into the view lets Glide cancel any earlier request on the same
            // ImageView when a recycled row is bound to a new record.
            val glideImage = viewHolder.root.findViewById<ImageView>(R.id.imageMapsProductTypeCity)
            GlideApp
                .with(context)
                .load(mapsProductTypeCity.image)
                .placeholder(R.drawable.image_ss)
                .into(glideImage)
        } else {
            // Without this clear, a load started while the recycled row showed another record
            // could finish later and overwrite the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMapsProductTypeCity))
            viewHolder.root.findViewById<ImageView>(R.id.imageMapsProductTypeCity).setImageResource(R.drawable.image_ss)
        }
    }
}
