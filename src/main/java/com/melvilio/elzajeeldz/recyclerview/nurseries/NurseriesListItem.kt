/*
 * Shows one nursery listing as a Groupie row. bind fills the row's text views with several parts
 * of the listing: its name in the current language and, if set, a second language, plus its age
 * and generation codes turned into strings. It also sets the scientific name, the price and a
 * label for how long ago the listing was dated, then loads two images with Glide. A time filter,
 * read from shared preferences on every bind, decides whether the row is collapsed to zero height.
 * The row is never removed, so the adapter's item count does not change. Groupie inflates the
 * layout from getLayout before calling bind, and bind then finds every view by id. The global
 * language and secondLanguage values and the stored filter are read on each bind, so a change to
 * any of them shows only when rows are bound again.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem81Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.nurseries.NurseriesList

import java.util.Calendar

/**
 * Holds one listing together with the Context that bind uses for string lookups, the shared
 * preferences read and the Glide requests.
 */
class NurseriesListItem(val uid: String, val nurseriesList: NurseriesList, val context: Context) : Item(){
    /**
     * Wraps a generated view binding. bind works on the GroupieViewHolder it is given, not on this
     * class.
     */
    inner class ViewHolder(val binding: RecyclerViewItem81Binding): RecyclerView.ViewHolder(binding.root){

    }

    /**
     * Inflates the generated binding with the parent's context and wraps it in a ViewHolder. No
     * listing data is written here.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem81Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Steps run in a fixed order: names, age and generation, then the plain fields, the relative
     * date, the time filter and finally the images. Most fields are written only when a code
     * matches a branch, so an unmatched code leaves whatever a recycled view showed before. Only
     * the date text, the row height and the images are reset on every call.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // language holds a single code, so at most one of these blocks matches. If language is
        // none of the listed codes, the primary name view is not written at all.
        if (language == "ar"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ar
        }
        if (language == "en"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.en
        }
        if (language == "es"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.es
        }
        if (language == "fr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.fr
        }
        if (language == "pt"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.pt
        }
        if (language == "zh"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.zh
        }
        if (language == "hi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.hi
        }
        if (language == "fa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.fa
        }
        if (language == "it"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.it
        }
        if (language == "vi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.vi
        }
        if (language == "jv"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.jv
        }
        if (language == "pa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.pa
        }
        if (language == "bn"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.bn
        }
        if (language == "ru"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ru
        }
        if (language == "ja"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ja
        }
        if (language == "tr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.tr
        }
        if (language == "de"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.de
        }
        if (language == "ps"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ps
        }
        if (language == "ur"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ur
        }
        if (language == "ms"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ms
        }
        // The code "in" reads the property ind, not a property named after the code.
        if (language == "in"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ind
        }
        if (language == "uk"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.uk
        }
        if (language == "am"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.am
        }
        if (language == "sw"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.sw
        }
        if (language == "ko"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ko
        }
        if (language == "pl"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.pl
        }
        if (language == "sq"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.sq
        }
        if (language == "el"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.el
        }
        if (language == "th"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.th
        }
        if (language == "ta"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.ta
        }
        if (language == "te"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.te
        }
        if (language == "mr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesList).text = nurseriesList.mr
        }
        // The second name is written only when secondLanguage differs from language. For example,
        // if both are "fr", the second view is left as it was. This chain checks the same 32 codes
        // as the primary chain, in a different order.
        if (secondLanguage == "in" && language != "in"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ind
        }
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.uk
        }
        if (secondLanguage == "am" && language != "am"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ko
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.pl
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.el
        }
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ms
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListSecond).text = nurseriesList.mr
        }
        // age is a code from 1 to 11, mapped to a duration string; for example, 5 selects the
        // one-year string and 11 the more-than-five-years string. Each text starts with a space
        // followed by the age label. Any other code leaves the view unwritten.
        if (nurseriesList.age == 1){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.one_month)
        }
        if (nurseriesList.age == 2){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.three_months)
        }
        if (nurseriesList.age == 3){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.half_year)
        }
        if (nurseriesList.age == 4){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.nine_months)
        }
        if (nurseriesList.age == 5){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.one_year)
        }
        if (nurseriesList.age == 6){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.year_and_a_half)
        }
        if (nurseriesList.age == 7){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.two_years)
        }
        if (nurseriesList.age == 8){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.three_years)
        }
        if (nurseriesList.age == 9){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.four_years)
        }
        if (nurseriesList.age == 10){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.five_years)
        }
        if (nurseriesList.age == 11){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.more_than_five_years_old)
        }
        // Generation codes 1 to 4 select the seeds, air layering, grafting or plant cutting
        // string. Each is built with the same leading space and age label as the age text. Any
        // other code leaves the view unwritten.
        if (nurseriesList.generation == 1){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListGeneration).text = " " + context.getString(R.string.age) + context.getString(R.string.seeds)
        }
        if (nurseriesList.generation == 2){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListGeneration).text = " " + context.getString(R.string.age) + context.getString(R.string.air_layering)
        }
        if (nurseriesList.generation == 3){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListGeneration).text = " " + context.getString(R.string.age) + context.getString(R.string.grafting)
        }
        if (nurseriesList.generation == 4){
            viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListGeneration).text = " " + context.getString(R.string.age) + context.getString(R.string.plant_cutting)
        }
        // The scientific name and the price are copied into their views exactly as stored, with no
        // formatting.
        viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListScientific).text = nurseriesList.nameScientific
        viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListPrice).text = nurseriesList.price
        // The filter is stored under this preferences file and key. If the key is missing, "all"
        // is used. "all", or any value other than the four checked below, leaves every row at full
        // height.
        val time = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val methodTime = time.getString("time_method_nurseries", "all").toString()
        // The listing date must be a two-digit day, a two-digit month and a four-digit year,
        // separated by slashes, to match this pattern.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date = sdf.parse(nurseriesList.date)
        // Both calendars come from Calendar.getInstance, so they use the device's default time
        // zone and locale. Because only year and day of year are compared, the time of day never
        // matters.
        val now = Calendar.getInstance()
        val myTime = Calendar.getInstance()
        myTime.time = date
        val myYear = myTime[Calendar.YEAR]
        // Day of year runs from 1 to 365, or to 366 in a leap year. The year blocks and the
        // filters below compare only these year and day pairs.
        val myDay = myTime[Calendar.DAY_OF_YEAR]
        val thisYear = now[Calendar.YEAR]
        val thisDay = now[Calendar.DAY_OF_YEAR]
        // Elapsed time since the listing date, within the same year
        viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = ""
        if (myYear == thisYear){
            // For example, listed on day 40 and viewed on day 45 gives 5, shown as "5 day". A date
            // later in the same year gives a negative count, which matches no branch and leaves
            // the date empty.
            val nowTimeCount = thisDay - myDay
            if (nowTimeCount == 0){
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = context.getString(
                    R.string.today
                )
            }
            if (nowTimeCount in 1..6){
                val nowTime = nowTimeCount.toString()
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "$nowTime ${context.getString(R.string.day)}"
            }
            // Weeks are bucketed by sevens: 7 to 13 days show the week string, 14 to 20 show two
            // weeks and 21 to 27 show three weeks. The outer range stops at 29, so the inner
            // 28..30 range only ever sees 28 and 29. A count of exactly 30 skips this block and
            // shows 1 month.
            if (nowTimeCount in 7..29){
                if (nowTimeCount in 7..13){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = context.getString(R.string.week)
                }
                if (nowTimeCount in 14..20){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (nowTimeCount in 21..27){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (nowTimeCount in 28..30){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            // Months come from integer division. 95 days gives 3 and 354 gives 11. The negation
            // and Math.abs cancel, so the value shown is nowTimeCount / 30. Counts above 354 in
            // the same year show 11 or 12.
            if (nowTimeCount >= 30){
                val negative = nowTimeCount/30
                val month = negative * (-1)
                val nowTime = month.toString()
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "${Math.abs(nowTime.toInt())} ${context.getString(R.string.month)}"
            }
        }
        // Listing date falls in the previous year
        if (myYear + 1 == thisYear){
            // The previous year is counted with its own number of days (366 in a leap year).
            // Listed on day 360 of a 365-day year and viewed on day 3 gives 3 + 365 - 360 = 8,
            // which shows the week string.
            val nowTimeCount = thisDay + myTime.getActualMaximum(Calendar.DAY_OF_YEAR) - myDay
            if (nowTimeCount == 0){
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = context.getString(
                    R.string.today
                )
            }
            // This recomputes the same sum as nowTimeCount, giving the day count shown. For
            // example, listed on day 364 of a 365-day year and viewed on day 2, it shows 3 days.
            if (nowTimeCount in 1..6){
                val nowTime = (thisDay + myTime.getActualMaximum(Calendar.DAY_OF_YEAR)) - myDay
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "$nowTime ${context.getString(R.string.day)}"
            }
            // These are the same week buckets as in the same-year block. The outer range again
            // stops at 29, so 30 days falls to the month range below.
            if (nowTimeCount in 7..29){
                if (nowTimeCount in 7..13){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = context.getString(R.string.week)
                }
                if (nowTimeCount in 14..20){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (nowTimeCount in 21..27){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (nowTimeCount in 28..30){
                    viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            // Months come from integer division by 30. For example, 45 days shows 1, 200 shows 6,
            // and 360 to 364 show 12.
            if (nowTimeCount in 30..364){
                val nowTime = nowTimeCount/30
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = "${Math.abs(nowTime)} ${context.getString(R.string.month)}"
            }
            // A count of 365 or more shows the one-year string. Listings two or more years old
            // match neither year block and leave the date empty.
            if (nowTimeCount >= 365){
                viewHolder.itemView.findViewById<TextView>(R.id.textNurseriesListDate).text = context.getString(R.string.one_year)
            }
        }
        // Items outside the selected time filter are collapsed to zero height
        val shown = viewHolder.itemView.layoutParams
        // The height is reset to WRAP_CONTENT on every bind. Without this, a recycled view
        // collapsed for an earlier listing would stay at height 0 even when this listing passes
        // the filter.
        shown.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = shown
        // At most one filter block matches the stored string, and each of its checks can only
        // collapse the row, never restore it. Under "today", a row stays visible only when both
        // its year and its day of year equal the current ones.
        if (methodTime == "today"){
            // "today" hides rows from another day of the same year. It also hides rows from a
            // different year.
            if (thisDay != myDay && myYear == thisYear){
                // A row is hidden by setting its existing layout params to height 0. The item
                // stays in the list but takes no space. The height is reset before the filters run.
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            if (myYear != thisYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
        }
        if (methodTime == "yesterday"){
            // In the same year, the row stays visible if it was listed today or the day before.
            // For example, viewed on day 50, rows from days 50 and 49 show and a row from day 48
            // is hidden. A row dated later in the year than today is hidden too, because neither
            // equality holds.
            if (thisDay != myDay && myYear == thisYear && thisDay != myDay + 1){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // From the previous year, only its last day can count as "yesterday", and only when
            // today is day 1.
            if (myYear + 1 == thisYear){
                if (myDay == myTime.getActualMaximum(Calendar.DAY_OF_YEAR) && thisDay != 1){
                    val param = viewHolder.itemView.layoutParams
                    param.height = 0
                    viewHolder.itemView.layoutParams = param
                }
            }
            // Every other row from a different year is hidden unless it was listed on the last day
            // of the previous year. Together with the check above, that day stays visible only on
            // day 1.
            if (myYear != thisYear){
                if (myDay != myTime.getActualMaximum(Calendar.DAY_OF_YEAR) || myYear + 1 != thisYear){
                    val param = viewHolder.itemView.layoutParams
                    param.height = 0
                    viewHolder.itemView.layoutParams = param
                }
            }
        }
        if (methodTime == "week"){
            // In the same year, a row stays visible for seven days. Listed on day 100, it shows
            // through day 106 and is hidden from day 107, because 107 >= 100 + 7. Rows dated later
            // than today stay visible, and a row from day 358 is never hidden by this check.
            if (thisDay >= myDay + 7 && myDay != 358 && myYear == thisYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // For rows from the previous year, this check uses a fixed 365-day year, not that
            // year's actual length. Listed on day 362, the row shows on day 3 because 3 + 365 =
            // 368 is below 369, and it is hidden from day 4 on.
            if (thisDay + 365 >= myDay + 7 && myDay >= 358 && myYear + 1 == thisYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // This hides every row from another year unless it is from the previous year and its
            // day of year is above 358. So only the last days of the previous year can stay
            // visible, and then only as long as the check above allows.
            if (myYear != thisYear){
                if (myDay <= 358 || myYear + 1 != thisYear){
                    val param = viewHolder.itemView.layoutParams
                    param.height = 0
                    viewHolder.itemView.layoutParams = param
                }
            }
        }
        // This uses the same scheme as "week", with a 30-day window and day 335 as the boundary.
        // In the same year, a row listed on day 100 shows through day 129 and is hidden from day
        // 130. A row from day 335 is never hidden by this check.
        if (methodTime == "one_month"){
            if (thisDay >= myDay + 30 && myDay != 335 && myYear == thisYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // For a row from the previous year, listed on day 340, the row shows on day 4 because
            // 4 + 365 = 369 is below 370, and it is hidden from day 5. Previous-year rows from day
            // 335 or earlier are hidden by the next check whatever the current day.
            if (thisDay + 365 >= myDay + 30 && myDay >= 335 && myYear + 1 == thisYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            if (myYear != thisYear){
                if (myDay <= 335 || myYear + 1 != thisYear){
                    val param = viewHolder.itemView.layoutParams
                    param.height = 0
                    viewHolder.itemView.layoutParams = param
                }
            }
        }
        // An empty origin URL clears any pending Glide request on the view before setting the
        // placeholder. This way a recycled view cannot later receive the previous listing's image.
        // A non-empty URL shows the same placeholder while the image loads.
        if (nurseriesList.origin.isNotEmpty()){
            GlideApp.with(context).load(nurseriesList.origin).placeholder(R.drawable.image_ss).into(viewHolder.itemView.findViewById<ImageView>(R.id.imageNurseriesListOrigin))
        }
        else{
            GlideApp.with(context).clear(viewHolder.itemView.findViewById<ImageView>(R.id.imageNurseriesListOrigin))
            viewHolder.itemView.findViewById<ImageView>(R.id.imageNurseriesListOrigin).setImageResource(R.drawable.image_ss)
        }
        // The main image follows the same rule as the origin image: load with a placeholder when
        // the URL is set, otherwise clear the view and set the placeholder.
        if (nurseriesList.image.isNotEmpty()){
            GlideApp.with(context).load(nurseriesList.image).placeholder(R.drawable.image_ss).into(viewHolder.itemView.findViewById<ImageView>(R.id.imageNurseriesList))
        }
        else{
            GlideApp.with(context).clear(viewHolder.itemView.findViewById<ImageView>(R.id.imageNurseriesList))
            viewHolder.itemView.findViewById<ImageView>(R.id.imageNurseriesList).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row before calling bind. Every id that bind looks up
     * has to exist in it, because bind sets text and images on each view it finds without checking
     * for null.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_81
    }
}
