/*
 * Shows one construction-materials entry as a Groupie list row, filling its views from a
 * MyListConstructionsMaterials model each time the row is bound. The row shows the entry's name, a
 * label picked by the global language code, a relative age worked out from the entry's dd/MM/yyyy
 * date string, and an image loaded through Glide. All views are looked up on the row's root with
 * findViewById on every bind. Groupie inflates the layout returned by getLayout and then calls
 * bind, so bind must set every view again, since the row may still hold an earlier entry's values.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem161Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterials
import java.util.Calendar
import kotlin.math.abs

/**
 * The context passed in is used both for string resources in the date text and as the Glide
 * request context.
 */
class MyListConstructionsMaterialsItem(val uid: String, val myListConstructionsMaterials: MyListConstructionsMaterials, val context: Context): Item() {
    inner class ViewHolder(val binding: RecyclerViewItem161Binding): RecyclerView.ViewHolder(binding.root)
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem161Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie calls this for every row shown, including recycled rows, so each view here is
     * overwritten rather than assumed empty. Steps run in order: name, localized label, date text,
     * image.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsName).text = myListConstructionsMaterials.name

        // Each block compares the shared language value with one code and, on a match, copies the
        // model field of the same code into the label view. At most one block matches. If the code
        // matches none of them, the label view is not written in this bind and keeps what it
        // showed before.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ms
        }
        // The code "in" reads the model field named ind, not one named after the code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterials).text = myListConstructionsMaterials.mr
        }

        // The stored text must follow day/month/year, such as 07/03 followed by a four-digit year.
        // Parsing uses the device's default time zone, and text that does not fit the pattern
        // makes parse throw, which this method does not catch.
        val date = SimpleDateFormat("dd/MM/yyyy").parse(myListConstructionsMaterials.date)
        // Both calendars are compared only by calendar year and day of year, so the time of day
        // plays no part in the age.
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val daysOfTheYear = calendar[Calendar.DAY_OF_YEAR]
        val years = now[Calendar.YEAR]
        val days = now[Calendar.DAY_OF_YEAR]

        // Only dates in the current or the previous calendar year get date text. Older dates, or
        // dates in a later year, keep the empty text set here.
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = ""
        // Same calendar year: the age is the plain difference in day of year. For example, now on
        // day 100 and stored on day 90 gives 10. A date later in the year gives a negative value,
        // which matches no branch, so the text stays empty.
        if (year == years) {
            val daysInt: Int = days - daysOfTheYear
            if (daysInt == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = context.getString(
                    R.string.today)
            }
            // One to six days shows the count followed by the day string, such as 3 with it.
            if (daysInt in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "$daysInt ${context.getString(R.string.day)}"
            }
            // Seven to 29 days are grouped into 7-day steps: 7 to 13 shows the week string, 14 to
            // 20 shows 2 weeks, 21 to 27 shows 3, and 28 or 29 shows 4. A value of 30 never
            // reaches the inner 28..30 check, because the outer range stops at 29.
            if (daysInt in 7..29) {
                //week or weeks
                if (daysInt in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = context.getString(R.string.week)
                }
                if (daysInt in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (daysInt in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (daysInt in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            // Months use integer division by 30, so 30 to 59 days shows 1 and 330 to 354 shows 11.
            // Values from 355 up match no branch in this block, so those rows keep the empty text.
            if (daysInt in 30..354) {
                //month
                val months = (daysInt / 30)
                val month = abs(months)
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "$month ${context.getString(R.string.month)}"
            }
        }
        // Previous calendar year: the days left in the stored year are added to today's day of
        // year. getActualMaximum gives 365 or 366 for the stored date's year. For example, a
        // stored day 360 in a 365-day year with now on day 5 gives 5 + 365 − 360 = 10, which shows
        // the week string.
        if (year+1 == years) {
            val daysInt: Int = days + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - daysOfTheYear
            if (daysInt == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = context.getString(
                    R.string.today)
            }
            // The same day, week and month buckets as the same-year block follow, so the two
            // blocks must be changed together to keep the labels consistent.
            if (daysInt in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "$daysInt ${context.getString(R.string.day)}"
            }
            if (daysInt in 7..29) {
                //week or weeks
                if (daysInt in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = context.getString(R.string.week)
                }
                if (daysInt in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (daysInt in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (daysInt in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            if (daysInt in 30..354) {
                //month
                val months = (daysInt / 30)
                val month = abs(months)
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = "$month ${context.getString(R.string.month)}"
            }
            // Only this previous-year block has a year label. Any count from 365 up, which can
            // reach 731 here, shows the single one-year string. Counts from 355 to 364 match no
            // branch and keep the empty text.
            if (daysInt >= 365) {
                //one year
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text = context.getString(R.string.one_year)
            }
        }

        // An empty image string clears any earlier Glide request and shows the placeholder
        // drawable directly. When an image is given, the same drawable shows while it loads.
        if (myListConstructionsMaterials.image.isNotEmpty()) {
            // Starting a new load into the view also replaces any load Glide still had pending for
            // it, so a recycled row does not end up with an earlier entry's image. The request
            // follows the lifecycle of the context it was given.
            GlideApp.with(context)
                .load(myListConstructionsMaterials.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById(R.id.imageMyListConstructionsMaterials))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterials))
            viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterials).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row and, by default, also uses it as the row's view
     * type. Every view id looked up in bind must therefore exist in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_161
    }
}
