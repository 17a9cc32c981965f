/*
 * Binds one commodity entry of a city to a list row. It fills the commodity name in the app's main
 * language and, when the second language differs, in that language too. It turns the entry's
 * dd/MM/yyyy date into a relative age label, collapses the row to zero height when the entry falls
 * outside the time range saved in shared preferences, and loads the entry's image with Glide.
 * Groupie inflates the layout from getLayout and then calls bind for each row, so every view is
 * looked up by id inside bind. The global language codes and the saved time range are read on
 * every bind, so a change to them shows only once rows are bound again.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem11Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodity
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar
import kotlin.math.abs

/**
 * A Groupie item that holds one MapsCityCommodity record, a uid kept as given, and a Context. The
 * Context is used for string resources, shared preferences and Glide requests during bind.
 */
class MapsCityCommodityItem(val uid: String,val mapsCityCommodity: MapsCityCommodity,val context: Context) : Item() {

    /**
     * Inflates the generated binding for this row and wraps it in the inner ViewHolder. It is not
     * marked override, and it returns a different holder type from the GroupieViewHolder that bind
     * receives.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem11Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * The lint check for concatenated text is silenced because the date labels join a number and a
     * string resource with a space.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each primary-language test compares the global code against one fixed code. The 32 codes
        // are all distinct, so at most one block writes textCityCommodity. A code that matches
        // none of them leaves the view with whatever text it already had.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ms
        }
        // The code "in" reads the field ind. It is the only code here whose field name differs
        // from the code itself.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommodity).text = mapsCityCommodity.mr
        }
        // The second text view is written only when the second code differs from the primary one.
        // If both codes are equal, or the second code matches no block, textCityCommoditySecond is
        // left unchanged. For example, language "en" with secondLanguage "fr" puts the en name in
        // the first view and the fr name in the second.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textCityCommoditySecond).text = mapsCityCommodity.mr
        }
        // Reads the saved time range. The default "all", and any value other than today,
        // yesterday, week and one_month, matches none of the filter blocks below, so the row keeps
        // its wrap_content height.
        val timeMethod = context.getSharedPreferences("date_and_time",Context.MODE_PRIVATE).getString("time_method_maps", "all").toString()
        // The pattern is day, month and four-digit year separated by slashes. The parser and both
        // Calendar instances use the device's default time zone, so the day numbers below are
        // compared in the same zone.
        val parser = SimpleDateFormat("dd/MM/yyyy")
        val date = parser.parse(mapsCityCommodity.date)
        // calendar will hold the item's date and now holds the current moment. All later age and
        // filter tests compare their year and day-of-year numbers, not elapsed time, so the time
        // of day plays no part.
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        // Moving the parsed Date into calendar is what makes dateYear and dateDay refer to the
        // item rather than to today.
        calendar.time = date
        val dateYear = calendar.get(Calendar.YEAR)
        // Day of year runs from 1 to 365, or to 366 in a leap year. Dates in different years
        // therefore cannot be compared by day number alone, which is why the previous-year
        // branches below exist.
        val dateDay = calendar.get(Calendar.DAY_OF_YEAR)
        val nowYear = now.get(Calendar.YEAR)
        val nowDay = now.get(Calendar.DAY_OF_YEAR)
        // A date later than today gives a negative diff, matches no label, and keeps the item's
        // own date text.
        viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text = mapsCityCommodity.date
        // In the same-year branch, diff is the number of calendar days between the two dates. For
        // example, day 120 seen on day 125 gives 5, shown as the number 5, a space and the day
        // string.
        if (dateYear == nowYear) {
            val diff: Int = nowDay - dateDay
            if (diff == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    context.getString(R.string.today)
            }
            // Days 1 to 6 each get their own count. Day 7 moves to the week labels.
            if (diff in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    diff.toString() + " " + context.getString(R.string.day)
            }
            if (diff in 7..29) {
                // Weeks are whole blocks of seven days. 7 to 13 shows the single-week string, 14
                // to 20 two weeks, and 21 to 27 three weeks. Four weeks covers only 28 and 29,
                // because this block is entered only up to 29.
                if (diff in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        context.getString(R.string.week)
                }
                if (diff in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        "2 " + context.getString(R.string.weeks)
                }
                if (diff in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        "3 " + context.getString(R.string.weeks)
                }
                if (diff in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        "4 " + context.getString(R.string.weeks)
                }
            }
            // A diff of 30 reaches only this branch, because the week block above stops at 29, so
            // it shows "1 month". Integer division rounds down: 95 gives 95 / 30 = 3. Values from
            // 355 to 364 set no label and keep the item's own date text.
            if (diff in 30..354) {
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    abs(diff / 30).toString() + " " + context.getString(R.string.month)
            }
        }
        if (dateYear + 1 == nowYear) {
            // Days from a previous-year date to today, counting the days of the date's own year.
            // For example, in a 365-day year, day 365 seen on day 2 gives 2 + 365 - 365 = 2, so the
            // same labels apply as within one year. Dates two or more years back skip both blocks
            // and keep the item's own date text.
            val diff: Int = nowDay + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - dateDay
            // Here nowDay is at least 1 and dateDay is at most the length of the date's year, so
            // the diff is at least 1.
            if (diff == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    context.getString(R.string.today)
            }
            if (diff in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    diff.toString() + " " + context.getString(R.string.day)
            }
            if (diff in 7..29) {
                if (diff in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        context.getString(R.string.week)
                }
                if (diff in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        "2 " + context.getString(R.string.weeks)
                }
                if (diff in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        "3 " + context.getString(R.string.weeks)
                }
                if (diff in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                        "4 " + context.getString(R.string.weeks)
                }
            }
            // This is the same month rule applied to the year-crossing count. Day 10 of last year
            // seen on day 200 of a 365-day year gives 200 + 365 - 10 = 555, which skips the month
            // label and gets the one-year label below.
            if (diff in 30..354) {
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    abs(diff / 30).toString() + " " + context.getString(R.string.month)
            }
            // Reached only through the previous-year count, so any such date shows as one
            // year.
            if (diff >= 365) {
                // Counts of 355 to 364 match neither this label nor the month label, so they keep
                // the item's own date text.
                viewHolder.root.findViewById<TextView>(R.id.textCityCommodityDate).text =
                    context.getString(R.string.one_year)
            }
        }
        // Items outside the selected time range are collapsed to zero height. A recycled row
        // first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        if (timeMethod == "today"){
            // "today" hides a same-year item from another day, and any item from another year.
            if (nowDay != dateDay && dateYear == nowYear){
                // Writing the params back onto itemView is what applies the new height, since
                // setting layout params asks the view for a new layout.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Under "today", a date in any other year, earlier or later, is hidden.
            if (dateYear != nowYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        if (timeMethod == "yesterday"){
            // Within one year, a different day is kept only when it is exactly the day before
            // today. Today day 100 keeps day 99 and hides day 98. Items dated today stay visible,
            // because the outer test needs the two days to differ.
            if (nowDay != dateDay && dateYear == nowYear){
                if (nowDay != dateDay + 1){
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // An item from the last day of the previous year counts as yesterday only when today is
            // day 1.
            if (dateYear + 1 == nowYear && dateDay == calendar.getActualMaximum(Calendar.DAY_OF_YEAR)){
                // For example, an item dated on day 365 of a 365-day year stays visible on day 1
                // and is hidden from day 2.
                if (nowDay != 1){
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // Any different-year item not on the last day of the previous year is hidden.
            if (dateYear != nowYear){
                if (dateDay != calendar.getActualMaximum(Calendar.DAY_OF_YEAR) || dateYear + 1 != nowYear){
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
        if (timeMethod == "week"){
            // Within one year, items 7 or more days old are hidden.
            if (nowDay >= dateDay + 7 && dateYear == nowYear){
                // For example, an item dated on day 50 stays visible through day 56 and is hidden
                // from day 57, when 57 >= 50 + 7.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // A date in the last week of the previous year is hidden once 7 days have passed
            // across the new year. With date day 360 of a 365-day year, today day 2 gives 367 >=
            // 367 and hides it, while today day 1 gives 366 and keeps it.
            if (nowDay + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDay + 7 && dateDay >= 358  && dateYear + 1 == nowYear){
                // The dateDay >= 358 limit confines this test to the last days of the previous
                // year. Any earlier day is caught by the different-year test that follows.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // An item from any different year with day 358 or earlier, or from a year other than
            // the previous one, is hidden here, whatever the test above decided.
            if (dateYear != nowYear){
                // Day 358 fails both tests. Only previous-year days from 359 to the year's last
                // day can stay visible, and only until the year-crossing count reaches 7.
                if (dateDay <= 358 || dateYear + 1 != nowYear){
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
        if (timeMethod == "one_month"){
            // Within one year, items 30 or more days old are hidden.
            if (nowDay >= dateDay + 30 && dateYear == nowYear){
                // For example, an item dated on day 50 stays visible through day 79 and is hidden
                // from day 80, when 80 >= 50 + 30.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // The same year-crossing test for 30 days. With date day 340 of a 365-day year, today
            // day 5 gives 370 >= 370 and hides it, while today day 4 keeps it.
            if (nowDay + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDay + 30 && dateDay >= 335  && dateYear + 1 == nowYear){
                // The dateDay >= 335 limit confines this test to the last days of the previous
                // year. Earlier days are caught by the different-year test that follows.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // An item from any different year with day 335 or earlier, or from a year other than
            // the previous one, is hidden here, whatever the test above decided.
            if (dateYear != nowYear){
                // Day 335 fails both tests. Only previous-year days from 336 onward can stay
                // visible, and only until the 30-day count is reached.
                if (dateDay <= 335 || dateYear + 1 != nowYear){
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
        // An empty image string clears any earlier Glide load and shows the placeholder directly.
        // Otherwise the placeholder shows until the load finishes.
        val image = mapsCityCommodity.image.isNotEmpty()
        if (image) {
            // Glide puts image_ss in the view until the request completes. A later into() on the
            // same ImageView replaces any earlier request for it, so a recycled row does not end
            // up showing the previous entry's image.
            GlideApp.with(context).load(mapsCityCommodity.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageCityCommodity))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageCityCommodity))
            // Setting the resource after clear makes the placeholder appear at once, with no
            // request involved.
            viewHolder.root.findViewById<ImageView>(R.id.imageCityCommodity).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for each row. bind then finds textCityCommodity,
     * textCityCommoditySecond, textCityCommodityDate and imageCityCommodity inside it, so all four
     * ids must exist in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_11
    }

    /**
     * Wraps the generated binding so that its root view serves as a RecyclerView holder. In this
     * class it is built only by onCreateViewHolder.
     */
    inner class ViewHolder(val binding: RecyclerViewItem11Binding) : RecyclerView.ViewHolder(binding.root)
}
