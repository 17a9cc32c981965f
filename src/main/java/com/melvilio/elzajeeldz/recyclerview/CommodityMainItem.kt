/*
 * Renders one commodity as a row in a Groupie list. It shows the name in the app-wide `language`,
 * a second name in `secondLanguage`, the price, an age label worked out from a dd/MM/yyyy date
 * string, and an image loaded through Glide. Groupie inflates the layout from getLayout and calls
 * bind each time a row is shown or reused. bind looks up every view by id on viewHolder.root and
 * reads the two top-level language values at that moment, so a change to them shows on the next
 * bind. The date label is built in layers: the raw date first, then a relative label from the
 * same-year or last-year branch, then an exact-match check against today's formatted date that
 * runs last.
 */
package com.melvilio.elzajeeldz.recyclerview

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem10Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.CommodityMain
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the commodity whose per-language name fields, price, date and image are read in bind. The
 * constructor's context supplies string resources for the date labels and is the Glide request
 * scope. uid is kept as given.
 */
class CommodityMainItem(val uid: String,val commodityMain: CommodityMain, val context: Context) :Item() {


    /**
     * Inflates the row through view binding with the parent's inflater and wraps it in the inner
     * ViewHolder. bind does not use this holder; it works on the GroupieViewHolder that Groupie
     * builds from getLayout.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem10Binding.inflate(mInflater)
        return ViewHolder(binding)
    }


    /**
     * Fills the five views of a row that may be reused, so each step either overwrites a view or
     * resets it before any conditional write.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The first title comes from a chain of independent ifs; since language holds a single
        // value, at most one branch fires. A code outside this list leaves the TextView as it was,
        // so a reused row keeps its earlier text. The code "in" reads the field ind.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ms
        }
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCo).text = commodityMain.el
        }

        // The second title is filled only when it differs from the first language. When both
        // match, the second title is left empty. This list also accepts th, ta, te
        // and mr, which the first list does not.
        viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = ""
        // Only the branch equal to secondLanguage can fire, so the order of these checks does not
        // change the result. Example: language "en" with secondLanguage "fr" shows the en name
        // above and the fr name below. Language "fr" with secondLanguage "fr" keeps the empty text
        // set just above.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.tr
        }

        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.de
        }

        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewCoSecond).text = commodityMain.mr
        }

        // The price string is shown exactly as stored, with no number or currency formatting.
        viewHolder.root.findViewById<TextView>(R.id.itemTextViewPriceCo).text = commodityMain.price
        // Parses with the pattern "dd/MM/yyyy" in the default locale. A string that doesn't fit
        // the pattern makes parse throw ParseException, which bind does not catch.
        val date = commodityMain.date.let { SimpleDateFormat("dd/MM/yyyy").parse(it) }
        // calendar will hold the posting date and calendar2 the current moment, both in the
        // default time zone.
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar.time = date
        val dateYear = calendar.get(Calendar.YEAR)
        // DAY_OF_YEAR runs from 1 to 365 or 366. Subtracting two of them within one year counts
        // calendar days and ignores the time of day.
        val dateDay = calendar.get(Calendar.DAY_OF_YEAR)
        val currentYear = calendar2.get(Calendar.YEAR)
        val currentDay = calendar2.get(Calendar.DAY_OF_YEAR)
        // In the same year a future date gives a negative dayDiff that matches no range, so no
        // relative label is set and the raw date stays.
        viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text = commodityMain.date
        // Same-year branch. The ranges below are checked one after another without else, so when
        // ranges overlap, a later match overwrites an earlier label.
        if (dateYear == currentYear) {

            val dayDiff = currentDay - dateDay
            if (dayDiff == 0) {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    context.getString(R.string.today)
            }
            // Example: posted on day 40, today is day 43, so dayDiff = 3 and the label is "3 "
            // followed by the day string.
            if (dayDiff in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    dayDiff.toString() + " " + context.getString(R.string.day)
            }
            // The outer range stops at 29, so the inner 28..30 range only ever sees 28 and 29. A
            // difference of exactly 30 is labelled by the month branch below as 1 month.
            if (dayDiff in 7..29) {
                if (dayDiff in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        context.getString(R.string.week)
                }
                // Example: dayDiff 17 falls in 14..20 and shows "2 " followed by the plural weeks
                // string.
                if (dayDiff in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        "2" + " " + context.getString(R.string.weeks)
                }
                if (dayDiff in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        "3" + " " + context.getString(R.string.weeks)
                }
                if (dayDiff in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        "4" + " " + context.getString(R.string.weeks)
                }
            }
            // Whole months by integer division: 45 / 30 = 1 and 354 / 30 = 11. Values 355..364
            // match no branch and keep the raw date.
            if (dayDiff in 30..354) {
                val month = Math.abs(dayDiff / 30)
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    month.toString() + " " + context.getString(R.string.month)
            }

        }
        // Only last year's dates get here; older dates and future years set no relative label. The
        // length of last year is added. Example: posted on day 364 of a 365-day year, today is day
        // 2, so dayDiff = 2 + 365 - 364 = 3, shown as "3 day".
        if (dateYear + 1 == currentYear) {
            // Day difference counted across the turn of the year
            val dayDiff = currentDay + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - dateDay
            // Example: posted on day 365 of a 365-day year and today is day 1 of the next year, so
            // dayDiff = 1 + 365 - 365 = 1, shown as one day.
            if (dayDiff == 0) {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    context.getString(R.string.today)
            }
            if (dayDiff in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    dayDiff.toString() + " " + context.getString(R.string.day)
            }
            // Same week bucketing as the same-year branch, with the same split: 28 and 29 give "4
            // weeks", and 30 is left to the month branch.
            if (dayDiff in 7..29) {
                if (dayDiff in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        context.getString(R.string.week)
                }
                if (dayDiff in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        "2" + " " + context.getString(R.string.weeks)
                }
                if (dayDiff in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        "3" + " " + context.getString(R.string.weeks)
                }
                if (dayDiff in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                        "4" + " " + context.getString(R.string.weeks)
                }
            }
            // Integer division gives 1 to 11 months here. Differences from 355 to 364 match no
            // range below, so the raw date set earlier stays.
            if (dayDiff in 30..354) {
                val month = Math.abs(dayDiff / 30)
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    month.toString() + " " + context.getString(R.string.month)
            }
            // Example: posted on day 100 of a 365-day year and today is day 100, so dayDiff = 100
            // + 365 - 100 = 365, shown as the one-year string. Larger values, up to a day short of
            // two years, show the same text.
            if (dayDiff >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                    context.getString(R.string.one_year)
            }
        }
        // This check runs last; it sets today's label, and the raw date only for items outside
        // the two year branches above. Matching needs the exact zero-padded dd/MM/yyyy
        // string, so "5/3/2024" never equals today's "05/03/2024".
        if (commodityMain.date == SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date())
        ) {

            // Replaces whatever relative label the year branches produced, but only when the
            // stored string matches today's formatted date character for character.
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                context.getString(R.string.today)
        } else if (dateYear != currentYear && dateYear + 1 != currentYear) {

            // Dates two or more years back, or in a later year, show the stored string as is.
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateCo).text =
                commodityMain.date
        }

        // A non-empty URL is loaded with image_ss as the placeholder while the request runs. Glide
        // ties the request to this ImageView, so a new load on a reused row replaces the previous
        // one.
        if (commodityMain.image.isNotEmpty()) {
            GlideApp.with(context).load(commodityMain.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.itemImageViewCo))
        } else {
            // Clearing first cancels any request still pending from this view's earlier bind.
            // Without it, that load could finish later and overwrite the placeholder set on the
            // next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.itemImageViewCo))
            viewHolder.root.findViewById<ImageView>(R.id.itemImageViewCo)
                .setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Wraps the view-binding object and hands its root to RecyclerView as the item view. Being
     * inner, each instance is tied to the CommodityMainItem that created it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem10Binding): RecyclerView.ViewHolder(binding.root)


    /**
     * Groupie inflates this layout to build the GroupieViewHolder passed to bind. Every id that
     * bind looks up must exist in it, or findViewById returns null and the write fails.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_10
    }

}
