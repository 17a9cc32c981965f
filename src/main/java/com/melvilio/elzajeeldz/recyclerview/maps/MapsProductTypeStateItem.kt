/*
 * Builds one row of a Groupie list for a MapsProductTypeState: a relative age label for its date,
 * its name in the main and second language, and its image. bind reads a time filter from the
 * "date_and_time" shared preferences and parses the item's dd/MM/yyyy date. It compares the item's
 * year and day-of-year with today's to choose the label, and collapses the row to zero height when
 * the item falls outside the filter. It then fills the two text views from the global language and
 * secondLanguage values and loads or clears the image with Glide. onCreateViewHolder and the inner
 * ViewHolder wrap the generated view binding, while bind reaches views through synthetic accessors
 * on the Groupie view holder.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem37Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeState
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_37.view.*
import java.util.Calendar
import kotlin.math.abs

/**
 * The context is used for shared preferences, string resources and Glide. mapsProductTypeState
 * supplies the date, the per-language names and the image URL.
 */
class MapsProductTypeStateItem(
    val uid: String,
    val mapsProductTypeState: MapsProductTypeState,
    val context:Context
): Item() {

    /**
     * Inflates the view binding without a parent, so the root is not attached here, and wraps it
     * in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem37Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Works in four steps that each write to the row: date label, height reset then filter, texts,
     * then image. The height reset must come before the filter checks, because each check can only
     * shrink the row to zero and never restores it.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        var imageExit = 1
        // Only "today", "yesterday", "week" and "one_month" are matched below. Any other value,
        // including the default "all", leaves the row at full height.
        val timeMethod = "${context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE).getString("time_method_maps", "all")}"
        // mapsProductTypeState.date must follow dd/MM/yyyy; parse throws on text it cannot read,
        // which aborts the whole bind.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.parse(mapsProductTypeState.date)
        // c is set to the item's date, while calendar keeps the current time in the default time
        // zone and locale.
        val c = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        c.time = currentDate
        val currentYear = c.get(Calendar.YEAR)
        val currentDay = c.get(Calendar.DAY_OF_YEAR)
        val currentYear2 = calendar.get(Calendar.YEAR)
        // The item's year plus one; it equals the current year only for items from last year,
        // which the wrap-around branches use.
        val currentYearNew2 = currentYear+1
        val currentDay2 = calendar.get(Calendar.DAY_OF_YEAR)

        // The raw date is the fallback; the branches below overwrite it only when the age falls in
        // one of their ranges.
        viewHolder.root.textMapsProductTypeStateDate.text = mapsProductTypeState.date
        // Same year: the age is the plain difference of day-of-year values.
        if(currentYear == currentYear2){
            // For example, an item on day 100 viewed on day 112 gives 12, which is shown as
            // "week".
            val diffDates = currentDay2 - currentDay
            // A negative or 355+ age matches no range below and keeps the item's own date text.
            if(diffDates == 0){
                viewHolder.root.textMapsProductTypeStateDate.text = context.getString(R.string.today)
            }
            // A day count is prefixed to the day string, for example 3 becomes "3 " followed by
            // R.string.day.
            if(diffDates in 1..6){
                viewHolder.root.textMapsProductTypeStateDate.text = "$diffDates ${context.getString(R.string.day)}"
            }
            if(diffDates in 7..29){
                if(diffDates in 7..13){
                    viewHolder.root.textMapsProductTypeStateDate.text = context.getString(R.string.week)
                }
                if(diffDates in 14..20){
                    viewHolder.root.textMapsProductTypeStateDate.text = "2 ${context.getString(R.string.weeks)}"
                }
                if(diffDates in 21..27){
                    viewHolder.root.textMapsProductTypeStateDate.text = "3 ${context.getString(R.string.weeks)}"
                }
                // The 28..30 range overlaps 30..354 at 30. That check runs later, so an age of
                // exactly 30 ends up as "1 month".
                if(diffDates in 28..30){
                    viewHolder.root.textMapsProductTypeStateDate.text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            // Integer division counts whole 30-day blocks, for example 45 gives 1 and 354 gives
            // 11. Ages from 31 to 59 also show as 1 month.
            if(diffDates in 30..354){
                val diffDatesNew = diffDates / 30
                val diffDatesNew2 = abs(diffDatesNew)
                viewHolder.root.textMapsProductTypeStateDate.text = "$diffDatesNew2 ${context.getString(R.string.month)}"
            }
        }
        // Item from last year: today's day-of-year plus that year's length bridges the year end.
        // For example, item on day 360 of a 365-day year and today day 5 gives 5 + 365 - 360 = 10,
        // shown as "week". Items two or more years old match neither branch and keep their date.
        if(currentYearNew2 == currentYear2){
            // c.getActualMaximum gives the length of the item's year, 365 or 366, so leap years
            // are counted correctly.
            val diffDates = currentDay2+c.getActualMaximum(Calendar.DAY_OF_YEAR) - currentDay
            if(diffDates == 0){
                viewHolder.root.textMapsProductTypeStateDate.text = context.getString(R.string.today)
            }
            if(diffDates in 1..6){
                viewHolder.root.textMapsProductTypeStateDate.text = "$diffDates ${context.getString(R.string.day)}"
            }
            if(diffDates in 7..29){
                if(diffDates in 7..13){
                    viewHolder.root.textMapsProductTypeStateDate.text = context.getString(R.string.week)
                }
                if(diffDates in 14..20){
                    viewHolder.root.textMapsProductTypeStateDate.text = "2 ${context.getString(R.string.weeks)}"
                }
                if(diffDates in 21..27){
                    viewHolder.root.textMapsProductTypeStateDate.text = "3 ${context.getString(R.string.weeks)}"
                }
                if(diffDates in 28..30){
                    viewHolder.root.textMapsProductTypeStateDate.text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            // Same month rule as the same-year branch. Wrapped ages from 355 to 364 match no range
            // and keep the raw date.
            if(diffDates in 30..354){
                val diffDatesNew = diffDates / 30
                val diffDatesNew2 = abs(diffDatesNew)
                viewHolder.root.textMapsProductTypeStateDate.text = "$diffDatesNew2 ${context.getString(R.string.month)}"
            }
            // Only the wrap-around branch can reach this, for example an item on day 1 of a
            // 365-day year viewed on day 365 of the next year gives 365 + 365 - 1 = 729.
            if(diffDates >= 365){
                viewHolder.root.textMapsProductTypeStateDate.text = context.getString(R.string.one_year)
            }
        }

        // Items outside the selected time filter are collapsed to zero height
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        // Each filter block only sets height to 0; the reset above is what lets a row hidden under
        // one binding show again under the next.
        if(timeMethod == "today"){
            // "today" hides a same-year item from another day, or an item from another year.
            if(currentDay2 != currentDay && currentYear == currentYear2){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            if(currentYear != currentYear2){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if(timeMethod == "yesterday"){
            // Keeps a same-year item only from today or the day before. For example, an item on
            // day 50 stays when today is day 50 or 51 and is hidden from day 52.
            if(currentDay2 != currentDay && currentYear == currentYear2 && currentDay2 != currentDay+1){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Across New Year, only an item on the last day of last year survives, and only when
            // today is day 1.
            if(currentYearNew2 == currentYear2 && currentDay == c.getActualMaximum(Calendar.DAY_OF_YEAR) && currentDay2 != 1){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Any other different-year item is hidden unless it is from the last day of last year.
            if(currentYear != currentYear2 && (currentDay != c.getActualMaximum(Calendar.DAY_OF_YEAR) || currentYearNew2 != currentYear2)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        // Together the three checks keep same-year items younger than seven days and late-December
        // items from last year whose wrapped age is under seven.
        if(timeMethod == "week"){
            // Same year: hidden once seven or more days have passed.
            if(currentDay2 >= currentDay+7 && currentYear == currentYear2){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Item from day 358 on in last year: hidden when the wrapped age reaches 7. For
            // example, item day 360 of a 365-day year: today day 1 gives 366 < 367, so it is
            // shown; today day 2 gives 367, so it is hidden.
            if(currentDay2+c.getActualMaximum(Calendar.DAY_OF_YEAR) >= currentDay+7 && currentDay >= 358 && currentYearNew2 == currentYear2){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Hides any item from another year unless it is from last year and after day 358. So a
            // last-year item on exactly day 358 is hidden here even though the check above would
            // allow it.
            if(currentYear != currentYear2 && (currentDay <= 358 || currentYearNew2 != currentYear2)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if(timeMethod == "one_month"){
            // Same as the week filter with a 30-day window.
            if(currentDay2 >= currentDay+30 && currentYear == currentYear2){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // For example, item day 340 of a 365-day year: today day 4 gives 369 < 370, so it is
            // shown; today day 5 gives 370, so it is hidden.
            if(currentDay2+c.getActualMaximum(Calendar.DAY_OF_YEAR) >= currentDay+30 && currentDay >= 335 && currentYearNew2 == currentYear2){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Last-year items survive only from day 336 on, because day 335 itself is caught by
            // the <= 335 test.
            if(currentYear != currentYear2 && (currentDay <= 335 || currentYearNew2 != currentYear2)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        // Each supported code sets the main text from the matching field. A language not listed
        // here sets nothing, so a recycled view keeps the text from its previous binding.
        if(language == "ar"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ar
        }
        if(language == "en"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.en
        }
        if(language == "es"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.es
        }
        if(language == "fr"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.fr
        }
        if(language == "pt"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.pt
        }
        if(language == "zh"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.zh
        }
        if(language == "hi"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.hi
        }
        if(language == "fa"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.fa
        }
        if(language == "it"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.it
        }
        if(language == "vi"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.vi
        }
        if(language == "jv"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.jv
        }
        if(language == "pa"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.pa
        }
        if(language == "bn"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.bn
        }
        if(language == "ru"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ru
        }
        if(language == "ja"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ja
        }
        if(language == "tr"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.tr
        }
        if(language == "de"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.de
        }
        if(language == "ps"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ps
        }
        if(language == "ur"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ur
        }
        if(language == "ms"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ms
        }
        // The "in" code reads the property named ind.
        if(language == "in"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ind
        }
        if(language == "uk"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.uk
        }
        if(language == "am"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.am
        }
        if(language == "sw"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.sw
        }
        if(language == "ko"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ko
        }
        if(language == "pl"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.pl
        }
        if(language == "sq"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.sq
        }
        if(language == "el"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.el
        }
        if(language == "th"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.th
        }
        if(language == "ta"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.ta
        }
        if(language == "te"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.te
        }
        if(language == "mr"){
            viewHolder.root.textMapsProductTypeState.text = mapsProductTypeState.mr
        }

        // Language 2
        if(secondLanguage == "in" && language != "in"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ind
        }
        if(secondLanguage == "uk" && language != "uk"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.uk
        }
        if(secondLanguage == "am" && language != "am"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.am
        }
        if(secondLanguage == "sw" && language != "sw"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.sw
        }
        if(secondLanguage == "ko" && language != "ko"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ko
        }
        if(secondLanguage == "pl" && language != "pl"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.pl
        }
        if(secondLanguage == "sq" && language != "sq"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.sq
        }
        if(secondLanguage == "el" && language != "el"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.el
        }
        if(secondLanguage == "ar" && language != "ar"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ar
        }
        if(secondLanguage == "en" && language != "en"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.en
        }
        if(secondLanguage == "es" && language != "es"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.es
        }
        if(secondLanguage == "fr" && language != "fr"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.fr
        }
        if(secondLanguage == "pt" && language != "pt"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.pt
        }
        if(secondLanguage == "zh" && language != "zh"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.zh
        }
        if(secondLanguage == "hi" && language != "hi"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.hi
        }
        if(secondLanguage == "fa" && language != "fa"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.fa
        }
        if(secondLanguage == "it" && language != "it"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.it
        }
        if(secondLanguage == "vi" && language != "vi"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.vi
        }
        if(secondLanguage == "jv" && language != "jv"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.jv
        }
        if(secondLanguage == "pa" && language != "pa"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.pa
        }
        if(secondLanguage == "bn" && language != "bn"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.bn
        }
        if(secondLanguage == "ru" && language != "ru"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ru
        }
        if(secondLanguage == "ja" && language != "ja"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ja
        }
        if(secondLanguage == "tr" && language != "tr"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.tr
        }
        if(secondLanguage == "de" && language != "de"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.de
        }
        if(secondLanguage == "ps" && language != "ps"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ps
        }
        if(secondLanguage == "ur" && language != "ur"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ur
        }
        if(secondLanguage == "ms" && language != "ms"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ms
        }
        if(secondLanguage == "th" && language != "th"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.th
        }
        if(secondLanguage == "ta" && language != "ta"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.ta
        }
        if(secondLanguage == "te" && language != "te"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.te
        }
        if(secondLanguage == "mr" && language != "mr"){
            viewHolder.root.textMapsProductTypeStateSecond.text = mapsProductTypeState.mr
        }

        // A non-empty image URL is loaded with image_ss shown until it arrives. imageExit stays 1
        // within this method, so only the URL decides which branch runs.
        if (mapsProductTypeState.image.isNotEmpty() && imageExit != 0){
            GlideApp.with(context)
                .load(mapsProductTypeState.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageMapsProductTypeState)
        } else {
            // Clearing cancels any load still pending for this recycled view. Without it, an older
            // request could finish later and replace the placeholder.
            GlideApp.with(context).clear(viewHolder.root.imageMapsProductTypeState)
            viewHolder.root.imageMapsProductTypeState.setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row. The synthetic accessors used in bind come from the
     * same recycler_view_item_37 layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_37
    }

    /**
     * The ViewHolder holds the binding and passes its root to RecyclerView.ViewHolder. Being
     * inner, each instance also keeps a reference to the enclosing item.
     */
    inner class ViewHolder(val binding: RecyclerViewItem37Binding) : RecyclerView.ViewHolder(binding.root)
}
