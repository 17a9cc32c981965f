/*
 * Binds one construction-materials category record into a Groupie list row: the name in the main
 * and second app languages, a relative age label, dimensions, a kilogram price and an image. All
 * of this happens in bind, which reads the shared language and secondLanguage values, a time
 * filter stored in shared preferences, and the record's dd/MM/yyyy date compared with today's
 * calendar date. The age label and the time filter both use year and day-of-year arithmetic, with
 * separate branches for records from the previous calendar year. Rows that fail the filter stay in
 * the list but are collapsed to zero height. Each bind first restores a collapsed row, so recycled
 * rows do not keep an earlier row's state.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem165Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.secondLanguage

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Holds one record and the context used for shared preferences, string resources and Glide; bind
 * looks up every view in the row by id on each call rather than through the binding.
 */
class ListConstructionsMaterialsCategoryItem(val uid: String,val myListConstructionsMaterialsCategory: MyListConstructionsMaterialsCategory,
                                    val context: Context) : Item(){

    /**
     * Wraps the generated binding for the row layout, with its root as the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem165Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the row binding from the parent's context without passing the parent, so the root
     * gets no layout parameters from it, then wraps the binding in ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem165Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row, and bind finds its views by id, so every id used
     * in bind must exist in this layout.
     */
    override fun getLayout(): Int {
       return R.layout.recycler_view_item_165
    }

    /**
     * Row texts are built by joining resource strings with numbers and record values, which is the
     * pattern this suppressed lint check reports.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Picks the main name from the record field that matches the global language code. The
        // checks are separate ifs, not else-if, and at most one can match; if the code matches
        // none, the text view keeps whatever it held before.
        if (language=="ar"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ar}

        if (language=="en"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.en}
        if (language=="es"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.es}
        if (language=="fr"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.fr}
        if (language=="pt"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.pt}
        if (language=="zh"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.zh}
        if (language=="hi"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.hi}
        if (language=="fa"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.fa}
        if (language=="it"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.it}
        if (language=="vi"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.vi}
        if (language=="jv"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.jv}
        if (language=="pa"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.pa}
        if (language=="bn"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.bn}
        if (language=="ru"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ru}
        if (language=="ja"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ja}
        if (language=="tr"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.tr}
        if (language=="de"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.de}
        if (language=="ps"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ps}
        if (language=="ur"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ur}
        if (language=="ms"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ms}
        // The code in reads the record field named ind.
        if (language=="in"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ind}
        if (language=="uk"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.uk}
        if (language=="am"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.am}
        if (language=="sw"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.sw}
        if (language=="ko"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ko}
        if (language=="pl"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.pl}
        if (language=="sq"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.sq}
        if (language=="el"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.el}
        if (language=="th"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.th}
        if (language=="ta"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.ta}
        if (language=="te"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.te}
        if (language=="mr"){viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory).text = myListConstructionsMaterialsCategory.mr}


        // The second name line uses secondLanguage only when it differs from language. When the
        // two codes are equal, or secondLanguage matches no code, this bind does not write the
        // second text view.
        if (secondLanguage == "in" && language != "in") {
           viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory. am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ar
        }

        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond).text = myListConstructionsMaterialsCategory.mr
        }

       // The time filter is read from the date_and_time preferences under time_method_transport,
       // with all as the default when it is unset. Only today, yesterday, week and one_month
       // collapse rows below, so all or any other value leaves every row visible.
       val timeMethodMyListConstructionsMaterialsLivestockAnimalFeed = context.getSharedPreferences("date_and_time", MODE_PRIVATE)
        val timeMethod = timeMethodMyListConstructionsMaterialsLivestockAnimalFeed.getString("time_method_transport", "all")
        // Turns the nullable preference value into a String for the equality checks of the filter
        // branches.
        val dateList = "${timeMethod}"

        // Set date format in order to parse the string into a date
        val format = SimpleDateFormat("dd/MM/yyyy")

        // Now call parse to parse the string into a date
        val date: Date = format.parse(myListConstructionsMaterialsCategory.date)

        // Create two instances of Calendar, the first holding the item's date and the second today
        val calendarListExchangeCarts = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // The parsed date must come from dd/MM/yyyy text, because parse throws on text it cannot
        // read and that fails the whole bind. After this assignment, the first calendar reports
        // the record's year and day, and the second still holds the current time.
        calendarListExchangeCarts.time = date

        // Get the years, day year in both dates
        val listExchangeCarts_year: Int = calendarListExchangeCarts.get(Calendar.YEAR)
        // Day of year of the record, from 1 up to 365 or 366.
        val listExchangeCarts_dayOfYear: Int = calendarListExchangeCarts[Calendar.DAY_OF_YEAR]
        // Length of the record's own year, 365 or 366, used to count days across the new year for
        // records from the previous year.
        val listExchangeCarts_daysInYear: Int = calendarListExchangeCarts.getActualMaximum(Calendar.DAY_OF_YEAR)
        val post_year: Int = calendar.get(Calendar.YEAR)
        // Today's day of year. The same-year difference can be negative when the record is dated
        // later in the year than today.
        val day_of_year_day_of_year: Int = calendar.get(Calendar.DAY_OF_YEAR)

        // get the days difference between the current date and the item's date
        val dayDifference = day_of_year_day_of_year - listExchangeCarts_dayOfYear

        // The year after the record's year. When it equals today's year, the record is from last
        // calendar year and the cross-year branches apply. Records two or more years old match
        // neither that branch nor the same-year one, so their date text stays empty.
        val listExchangeCartsYear = listExchangeCarts_year + 1

        // The date text starts empty, and a matching range below replaces it.
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text = ""

        // In this case, the item's date
        // is in the current year
        if (listExchangeCarts_year == post_year) {
            // Show the age in days
            // For example: if difference
            // is 5 then it would be 5 days ago
            if (dayDifference == 0) {
               // Only 0 shows today. A negative difference, from a date later in the year than
               // today, matches no range and leaves the text empty.
               viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text = context.getString(R.string.today)
            }
            // One to six days shows the count followed by the day string; for example, a
            // difference of 4 gives 4 and the day label.
            if (dayDifference in 1..6) {
               viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                    dayDifference.toString() + " " + context.getString(R.string.day)
            }
            // Show the age in weeks
            // For example: if difference
            // is 2 then it would be 2
            // weeks ago
            if (dayDifference in 7..29) {
                // This represents 1 week
                if (dayDifference in 7..13) {
                   // Seven to thirteen days shows only the week label, with no number in front.
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        context.getString(R.string.week)
                }
                // This represents 2 weeks
                if (dayDifference in 14..20) {
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        "2" + " " + context.getString(R.string.weeks)
                }
                // This represents 3 weeks
                if (dayDifference in 21..27) {
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        "3" + " " + context.getString(R.string.weeks)
                }
                // This represents 4 weeks
                if (dayDifference in 28..30) {
                   // Only 28 and 29 reach this line, because the outer range stops at 29; a
                   // difference of 30 is labelled as one month below.
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        "4" + " " + context.getString(R.string.weeks)
                }
            }
            // Show the age in months
            // For example: if difference
            // is 2 then it would be 2
            // months ago
            if(dayDifference in 30..354){
                // Whole months come from integer division by 30: 30 to 59 days give 1 and 354
                // gives 11. Differences from 355 up fall outside every same-year range and leave
                // the text empty.
                val months = dayDifference / 30
                // The range is positive, so abs leaves the value unchanged.
                val month = abs(months)
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                    month.toString() + " " + context.getString(R.string.month)
            }

        }
        if (listExchangeCartsYear == post_year) {
            // The item is from the previous calendar year, so that year's length is added to
            // today's day of year to count across the year boundary. For example, in a 365-day
            // year, an item on day 362 seen on day 3 gives 3 + 365 - 362 = 6, shown as 6 days.
            val post_day_of_year = day_of_year_day_of_year + listExchangeCarts_daysInYear
            // For example, a record on day 300 of a 365-day year seen on day 100 gives 100 + 365 -
            // 300 = 165, which the month branch shows as 5 months.
            val finalDifferenceInDays = post_day_of_year - listExchangeCarts_dayOfYear
            if (finalDifferenceInDays == 0) {
               viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text = context.getString(R.string.today)
               }
            if (finalDifferenceInDays in 1..6) {
               viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                    finalDifferenceInDays.toString() + " " + context.getString(R.string.day)
            }

            // Same week buckets as the same-year path; here too, 30 skips the four-week label and
            // goes to months.
            if (finalDifferenceInDays in 7..29) {
                // This represents 1 week
                if (finalDifferenceInDays in 7..13) {
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        context.getString(R.string.week)
                }
                // This represents 2 weeks
                if (finalDifferenceInDays in 14..20) {
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        "2" + " " + context.getString(R.string.weeks)
                }
                // This represents 3 weeks
                if (finalDifferenceInDays in 21..27) {
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        "3" + " " + context.getString(R.string.weeks)
                }
                // This represents 4 weeks
                if (finalDifferenceInDays in 28..30) {
                   viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                        "4" + " " + context.getString(R.string.weeks)
                }
            }
            // Same 30-day months as the same-year path. A cross-year difference from 355 to 364
            // matches no range and leaves the text empty.
            if(finalDifferenceInDays in 30..354){
                val months = finalDifferenceInDays / 30
                val month = abs(months)
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                    month.toString() + " " + context.getString(R.string.month)
            }
            // One year or more shows the one-year label. For example, in a 365-day year, day 10 of
            // last year seen on day 20 gives 20 + 365 - 10 = 375.
            if(finalDifferenceInDays>=365){
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).text =
                    context.getString(R.string.one_year)
                    }

        }
        // Hide items outside the selected time filter by collapsing their height
        viewHolder.itemView.layoutParams?.let { parms ->
            if (parms.height == 0) {
                // An earlier bind may have collapsed this recycled row, so its height returns to
                // wrap content before the filters decide again; without this, a row hidden once
                // would stay hidden for any record bound into it.
                parms.height = ViewGroup.LayoutParams.WRAP_CONTENT
                viewHolder.itemView.layoutParams = parms
            }
        }
        // The today filter keeps only rows dated on today's day of today's year.
        if(dateList == "today"){
            if(day_of_year_day_of_year != listExchangeCarts_dayOfYear && listExchangeCarts_year == post_year) {
                // Setting the height to 0 and assigning the params back makes the view lay out
                // again, so the row takes no space but keeps its adapter position.
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // An item from another year is also hidden.
            if(listExchangeCarts_year != post_year){
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }

        }
        if(dateList == "yesterday"){
            // In the same year, a row stays when its day is today or the day before, so this
            // filter also keeps today's rows. For example, on day 50 it keeps days 50 and 49 and
            // collapses day 48.
            if(day_of_year_day_of_year != listExchangeCarts_dayOfYear  && listExchangeCarts_year == post_year && day_of_year_day_of_year != listExchangeCarts_dayOfYear +1) {
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // An item from the last day of last year stays only when today is day 1.
            if(listExchangeCartsYear == post_year && listExchangeCarts_dayOfYear == listExchangeCarts_daysInYear && day_of_year_day_of_year != 1){
                // For example, a record on day 365 of a 365-day year is kept on day 1 of the next
                // year and collapsed on day 2.
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // Any other item from a different year is hidden unless it is on the last day of last
            // year.
            if(listExchangeCarts_year != post_year && (listExchangeCarts_dayOfYear != listExchangeCarts_daysInYear || listExchangeCartsYear != post_year)){
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
        }
        // The week filter keeps same-year rows less than seven days old. Rows dated later this
        // year also stay, because today's day is below their day plus 7.
        if(dateList == "week"){
            // A same-year record on day 358 is exempt from this check, so this condition never
            // collapses it.
            if(day_of_year_day_of_year>=listExchangeCarts_dayOfYear+7 && listExchangeCarts_dayOfYear!=358  && listExchangeCarts_year == post_year) {
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // Previous-year items from day 358 on are kept while under 7 days old, counted across
            // the boundary with the length of that year. For example, in a 365-day year, with item
            // day 362 and today day 3, 368 >= 369 is false, so the row stays visible.
            if((day_of_year_day_of_year+listExchangeCarts_daysInYear)>=listExchangeCarts_dayOfYear+7 && listExchangeCarts_dayOfYear >= 358 && listExchangeCartsYear == post_year){
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // Any other item from a different year at day 358 or earlier, or from before last
            // year, is collapsed.
            if(listExchangeCarts_year != post_year && (listExchangeCarts_dayOfYear <= 358 || listExchangeCartsYear != post_year)){
                // Under this check, a previous-year record on exactly day 358 is collapsed, so
                // only days 359 and later of last year depend on the seven-day count above.
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }

        }
        // The one_month filter follows the week filter but uses 30 days and a threshold of day
        // 335.
        if(dateList == "one_month"){
            // Same-year rows 30 or more days old are collapsed, except a record on day 335, which
            // this check skips.
            if(day_of_year_day_of_year>=listExchangeCarts_dayOfYear+30 && listExchangeCarts_dayOfYear!=335  && listExchangeCarts_year == post_year) {
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // For example, in a 365-day year, a record from day 340 of last year seen on day 4
            // gives 4 + 365 = 369, which is below 370, so it stays; on day 5 the sum reaches 370
            // and the row is collapsed.
            if((day_of_year_day_of_year+listExchangeCarts_daysInYear)>=listExchangeCarts_dayOfYear+30 && listExchangeCarts_dayOfYear >= 335 && listExchangeCartsYear == post_year){
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }
            // Any other item from a different year at day 335 or earlier, or from before last
            // year, is collapsed.
            if(listExchangeCarts_year != post_year && (listExchangeCarts_dayOfYear <= 335 || listExchangeCartsYear != post_year)){
                val parms: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                parms.height = 0
                viewHolder.itemView.layoutParams = parms
            }

        }
        // Shows the dimensions label, then = and length x width; for example, length 2 and width 3
        // give the label followed by = 2x3.
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDimensions).text = " " +context.getString(R.string.dimensions)+ "= " + myListConstructionsMaterialsCategory.length+"x"+myListConstructionsMaterialsCategory.width

        // Price text is written only when unit is 0, and it is labelled in kilograms. Any other
        // unit leaves the price view empty.
        if(myListConstructionsMaterialsCategory.unit==0){
            // For example, a price of 15 shows the price label, = 15, two spaces and the kilogram
            // label.
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryPrice).text = " " + context.getString(R.string.price)+ "= " + myListConstructionsMaterialsCategory.price + "  "+context.getString(R.string.kilogram)
        }else{
            // The text is written as empty so that a recycled row does not keep another record's
            // price.
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryPrice).text = ""
        }

        // An empty image string clears any earlier Glide request and shows the placeholder
        // directly. Otherwise the placeholder shows until the load completes.
        if(myListConstructionsMaterialsCategory.image.isNotEmpty()) {
            // Glide, started with this context, loads the record's image string into the row's
            // ImageView and shows the placeholder drawable until the result arrives.
            GlideApp.with(context)
                .load(myListConstructionsMaterialsCategory.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterialsCategory))
        }else{
            // Clearing cancels any load still pending for this recycled view, so a late result
            // cannot overwrite the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterialsCategory))
            viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterialsCategory).setImageResource(R.drawable.image_ss)
        }
           }
}
