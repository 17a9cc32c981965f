/*
 * Binds one ListMosque record into a RecyclerView row for Groupie: bind fills the name, picks the
 * translated text by the global language code, turns the record's dd/MM/yyyy date into a relative
 * age label, and loads the image with Glide. The same bind pass reads the "time_method_mosque"
 * preference and shrinks the row to zero height when its date falls outside the chosen window, so
 * filtering happens per row while every item stays in the adapter. Because rows are recycled, bind
 * first resets the label text and the row height before deciding them again.
 */
package com.melvilio.elzajeeldz.recyclerview.mosque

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem120Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.mosque.ListMosque

import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * context supplies the shared preferences, string resources and Glide requests used in bind.
 */
class ListMosqueItem (
    val uid: String,
    val listMosque: ListMosque,
    val context: Context,
) : Item(){

    /**
     * Inflates the row binding without attaching it to parent and wraps it in ViewHolder; bind
     * below works through GroupieViewHolder and findViewById rather than this binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val binding = RecyclerViewItem120Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem120Binding) : RecyclerView.ViewHolder(binding.root)

    override fun getLayout(): Int {
        return R.layout.recycler_view_item_120
    }

    /**
     * Runs on every bind of a possibly recycled view, so each view it touches has to be set again
     * on every path.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.root
        view.findViewById<TextView>(R.id.textListMosqueName).text = listMosque.name
        // Each language check is a separate if, so at most one matches; for a code not listed none
        // runs and textListMosque keeps the text it had before.
        if (language == "ar"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ar }
        if (language == "en"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.en }
        if (language == "es"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.es
        }
        if (language == "fr"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.fr
        }
        if (language == "pt"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.pt
        }
        if (language == "zh"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.zh
        }
        if (language == "hi"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.hi
        }
        if (language == "fa"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.fa
        }
        if (language == "it"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.it
        }
        if (language == "vi"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.vi
        }
        if (language == "jv"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.jv
        }
        if (language == "pa"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.pa
        }
        if (language == "bn"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.bn
        }
        if (language == "ru"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ru
        }
        if (language == "ja"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ja
        }
        if (language == "tr"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.tr
        }
        if (language == "de"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.de
        }
        if (language == "ps"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ps
        }
        if (language == "ur"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ur
        }
        if (language == "ms"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ms
        }
        // The code "in" reads the field ind.
        if (language == "in"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ind
        }
        if (language == "uk"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.uk
        }
        if (language == "am"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.am
        }
        if (language == "sw"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.sw
        }
        if (language == "ko"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ko
        }
        if (language == "pl"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.pl
        }
        if (language == "sq"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.sq
        }
        if (language == "el"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.el
        }
        if (language == "th"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.th
        }
        if (language == "ta"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.ta
        }
        if (language == "te"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.te
        }
        if (language == "mr"){ view.findViewById<TextView>(R.id.textListMosque).text = listMosque.mr
        }
        // The filter is read on every bind; a missing key gives "all", which matches none of the
        // filter branches below, so the row stays full height.
        val timeInArray = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val timeImport = timeInArray.getString("time_method_mosque", "all")
        // The string template turns a null result into the text "null", which likewise matches no
        // filter branch.
        val timeMethod = "$timeImport"
        val format = SimpleDateFormat("dd/MM/yyyy")
        // Parses text such as "05/03/2024" as 5 March 2024; text that does not fit the pattern
        // makes parse throw, which aborts the bind.
        val dateOfMosque = format.parse(listMosque.date)
        val mosqueCalendar: Calendar = GregorianCalendar.getInstance()
        val currentCalendar: Calendar = GregorianCalendar.getInstance()
        mosqueCalendar.time = dateOfMosque
        val mosqueYear = mosqueCalendar.get(Calendar.YEAR)
        // Only year and day-of-year are compared, so the time of day is ignored and age is
        // measured in calendar days.
        val mosqueDay = mosqueCalendar.get(Calendar.DAY_OF_YEAR)
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR)
        // Cleared first so a recycled row never shows a stale label, and a daysLater that fits no
        // range below shows nothing: a date after today (negative) or 355 to 365 days back in the
        // same year.
        view.findViewById<TextView>(R.id.textListMosqueDate).text = ""
        if (mosqueYear == currentYear){
            // Example: mosque day 60 seen on current day 75 gives 15, shown as "2 weeks".
            val daysLater = currentDay - mosqueDay
            if (daysLater == 0){
                view.findViewById<TextView>(R.id.textListMosqueDate).text = context.getString(R.string.today)
            }
            if (daysLater in 1..6){
                view.findViewById<TextView>(R.id.textListMosqueDate).text = daysLater.toString() + " ${context.getString(R.string.day)}"
            }
            // A value of 30 never enters this block, so the 28..30 branch only serves 28 and 29,
            // and 30 falls to the month branch.
            if (daysLater in 7..29){
                if (daysLater in 7..13){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = context.getString(R.string.week)
                }
                if (daysLater in 14..20){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (daysLater in 21..27){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (daysLater in 28..30){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            if (daysLater in 30..354){
                // Integer division rounds down: 45 gives 1 month, 100 gives 3; daysLater is
                // non-negative here, so abs changes nothing.
                val monthLater = abs(daysLater / 30)
                view.findViewById<TextView>(R.id.textListMosqueDate).text = monthLater.toString() + " ${context.getString(R.string.month)}"
            }
        }
        // Dates two or more years back match neither year block and keep the empty label.
        if (mosqueYear + 1 == currentYear){
            // The number of days in the previous year (366 in a leap year).
            val fullDays = mosqueCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            // Counts across the year boundary: 31 December of a 365-day year (day 365) seen on 2
            // January (day 2) gives 2 + 365 - 365 = 2, shown as "2 day".
            val daysLater = currentDay + fullDays - mosqueDay
            if (daysLater == 0){
                view.findViewById<TextView>(R.id.textListMosqueDate).text = context.getString(R.string.today)
            }
            if (daysLater in 1..6){
                view.findViewById<TextView>(R.id.textListMosqueDate).text = daysLater.toString() + " ${context.getString(R.string.day)}"
            }
            if (daysLater in 7..29){
                if (daysLater in 7..13){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = context.getString(R.string.week)
                }
                if (daysLater in 14..20){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (daysLater in 21..27){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (daysLater in 28..30){
                    view.findViewById<TextView>(R.id.textListMosqueDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            if (daysLater in 30..354){
                val monthLater = abs(daysLater / 30)
                view.findViewById<TextView>(R.id.textListMosqueDate).text = monthLater.toString() + " ${context.getString(R.string.month)}"
            }
            // Only this previous-year block can show the one-year label; 355 to 364 days match no
            // range and stay empty.
            if (daysLater >= 365){
                view.findViewById<TextView>(R.id.textListMosqueDate).text = context.getString(R.string.one_year)
            }
        }
        // Rows outside the selected time filter are collapsed to zero height
        val restoreParams = viewHolder.itemView.layoutParams
        // A recycled row may have been collapsed by an earlier bind, so its height is reset to
        // wrap content before the filter decides again.
        restoreParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = restoreParams
        // Only a row with the same year and day-of-year as today keeps its height.
        if (timeMethod == "today"){
            if (currentDay != mosqueDay && mosqueYear == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // A date in a different year is not today, so it is collapsed as well.
            if (mosqueYear != currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "yesterday"){
            // Within the current year a row stays visible when it is from today or exactly one day
            // before, e.g. days 41 and 40 when today is day 41.
            if (currentDay != mosqueDay && mosqueYear == currentYear && currentDay != mosqueDay + 1){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // The last day of the previous year only counts as yesterday when today is day 1.
            if (mosqueYear + 1 == currentYear && mosqueDay == mosqueCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) && currentDay != 1){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Every other year is collapsed, leaving the previous year's last day as the only
            // visible exception.
            if (mosqueYear != currentYear && (mosqueDay != mosqueCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) || mosqueYear + 1 != currentYear)){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "week"){
            // Same-year rows stay visible while currentDay - mosqueDay is at most 6, e.g. day 20
            // keeps day 14 and hides day 13; day 358 and dates after today are never hidden by
            // this check.
            if (currentDay >= mosqueDay + 7 && mosqueDay != 358 && mosqueYear == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // The previous year is counted as 365 days whatever its length: with mosqueDay 362 and
            // currentDay 2, 367 >= 369 is false and the row stays; with mosqueDay 359, 367 >= 366
            // hides it.
            if (currentDay + 365 >= mosqueDay + 7 && mosqueDay >= 358 && mosqueYear + 1 == currentYear ){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Hides every other past year and previous-year days up to 358, so only days 359 and
            // later of last year reach the window check above.
            if (mosqueYear != currentYear && (mosqueDay <= 358 || mosqueYear + 1 != currentYear)){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "one_month"){
            // Same pattern with a 30-day window: day 50 keeps day 21 and hides day 20, and day 335
            // is never hidden by this check.
            if (currentDay >= mosqueDay + 30 && mosqueDay != 335 && mosqueYear == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Example: mosqueDay 350 stays visible on day 10 (375 < 380) and is hidden from day 15
            // (380 >= 380).
            if (currentDay + 365 >= mosqueDay + 30 && mosqueDay >= 335 && mosqueYear + 1 == currentYear ){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Only previous-year days from 336 on reach the window check above; all other years
            // are hidden.
            if (mosqueYear != currentYear && (mosqueDay <= 335 || mosqueYear + 1 != currentYear)){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        // A non-empty image string is loaded with the placeholder shown meanwhile; for an empty
        // one, clear cancels any Glide request this recycled view still holds, so it cannot
        // overwrite the placeholder set next.
        val underURL = 0 < listMosque.image.length
        if(underURL){
            GlideApp.with(context).load(listMosque.image)
                .placeholder(R.drawable.image_ss).into(view.findViewById<ImageView>(R.id.imageListMosque))
        } else { GlideApp.with(context).clear(view.findViewById<ImageView>(R.id.imageListMosque))
            view.findViewById<ImageView>(R.id.imageListMosque).setImageResource(R.drawable.image_ss) }
    }

}
