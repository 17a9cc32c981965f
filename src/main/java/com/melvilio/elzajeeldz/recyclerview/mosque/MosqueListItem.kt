/*
 * Renders one row of a Groupie RecyclerView for a mosque posting: a name, a text chosen by the
 * app's language code, a relative age worked out from the posting date, a quantity with a unit
 * label, and an image loaded through Glide. Each bind also reads a time filter from the
 * "date_and_time" shared preferences. When the posting date falls outside that filter, bind
 * collapses the row to zero height, so the item stays in the adapter but takes no space. Because
 * Groupie reuses views, bind resets the row height, date text and quantity visibility before
 * applying each item's values.
 */
package com.melvilio.elzajeeldz.recyclerview.mosque

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem119Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.mosque.MosqueList

import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * The context is used on every bind for shared preferences, string resources and Glide, so it must
 * stay usable for as long as the item can be bound.
 */
class MosqueListItem(val uid: String, val mosqueList: MosqueList, val context: Context):
    Item() {
    /**
     * Fills every view from mosqueList and keeps no state between calls, so any value a recycled
     * row may still hold has to be overwritten or reset here.
     */
    @SuppressLint("SimpleDateFormat")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.textMosqueListName).text = mosqueList.name

        // Each supported code is tested in turn and at most one can match. A code not listed
        // leaves textMosqueList as it was. The code "in" reads the ind field.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ms
        }
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueList).text = mosqueList.mr
        }

        // A missing key yields "all", which matches none of the filter branches below, so every
        // row stays at full height.
        var timeMethodOld = context
            .getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
            .getString("time_method_mosque", "all").toString()

        val dateFormat2 = SimpleDateFormat("dd/MM/yyyy")
        // mosqueList.date has to be in dd/MM/yyyy form and is read in the default locale and time
        // zone; a string that can't be parsed makes parse throw, and bind has no catch.
        val dateFormat2Format = dateFormat2.parse(mosqueList.date)

        // calendar2 takes the posting date and calendar3 stays at the current moment. Only year
        // and day of year are compared from here on, so the time of day plays no part.
        val calendar2: Calendar = Calendar.getInstance()
        val calendar3: Calendar = Calendar.getInstance()
        calendar2.time = dateFormat2Format
        val year2: Int = calendar2.get(Calendar.YEAR)
        val day2: Int = calendar2.get(Calendar.DAY_OF_YEAR)

        val year3: Int = calendar3.get(Calendar.YEAR)
        val day3: Int = calendar3.get(Calendar.DAY_OF_YEAR)

        // A relative age is written for a date in the current year or the year before. Older
        // dates are shown as one year, and a later date shows no age.
        viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate).text = ""
        if (year2 == year3){
            // Days elapsed within the same year. A later date gives a negative value, which
            // matches no range below. Example: posted on day 100 and today is day 175, which gives
            // 75 and is shown as 2 months through 75 / 30.
            val dayFinalCal = day3 - day2
            if (dayFinalCal == 0){
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = context.getString(R.string.today)
            }
            if (dayFinalCal in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = "$dayFinalCal " + context.getString(R.string.day)
            }
            if (dayFinalCal in 7..29){
                if (dayFinalCal in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = context.getString(R.string.week)
                }
                if (dayFinalCal in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = "2 " + context.getString(R.string.weeks)
                }
                if (dayFinalCal in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = "3 " + context.getString(R.string.weeks)
                }
                // Only 28 and 29 reach this branch, because it sits inside the 7..29 check. A gap
                // of exactly 30 goes to the month branch and shows 1 month.
                if (dayFinalCal in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Months are whole 30-day blocks with the remainder dropped, so 59 days still shows 1.
            if (dayFinalCal >= 30){
                val dayFinalDivided = dayFinalCal / 30
                val dayFinalDividedMath = dayFinalDivided.absoluteValue
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = "$dayFinalDividedMath " + context.getString(R.string.month)
            }
        }
        if (year2 + 1 == year3){
            // Across a year boundary the gap adds the days of the posting year. Posted on day 360
            // of a 365-day year, today day 3: 3 + 365 - 360 = 8, shown as one week.
            val dayFinalCal = day3 + calendar2.getActualMaximum(Calendar.DAY_OF_YEAR) - day2
            // With this formula the gap is at least 1 (posted on the last day of the year, today
            // day 1), so the today branch is never taken in this block.
            if (dayFinalCal == 0){
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = context.getString(R.string.today)
            }
            if (dayFinalCal in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = "$dayFinalCal " + context.getString(R.string.day)
            }
            if (dayFinalCal in 7..29){
                if (dayFinalCal in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = context.getString(R.string.week)
                }
                if (dayFinalCal in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = "2 " + context.getString(R.string.weeks)
                }
                if (dayFinalCal in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = "3 " + context.getString(R.string.weeks)
                }
                if (dayFinalCal in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                        .text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Gaps of 30 to 364 show months. At 365 and above the row switches to one year.
            if (dayFinalCal in 30..364){
                val dayFinalDivided = dayFinalCal / 30
                val dayFinalDividedMath = dayFinalDivided.absoluteValue
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = "$dayFinalDividedMath " + context.getString(R.string.month)
            }
            if (dayFinalCal >= 365){
                viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                    .text = context.getString(R.string.one_year)
            }
        }
        if (year2 + 1 < year3){
            viewHolder.root.findViewById<TextView>(R.id.textMosqueListDate)
                .text = context.getString(R.string.one_year)
        }
        // Items outside the selected time filter are hidden by collapsing their height
        val resetParams = viewHolder.itemView.layoutParams
        // WRAP_CONTENT has to be restored first because the row may be a recycled view that an
        // earlier bind collapsed. Without this, a matching item would stay hidden.
        resetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = resetParams
        // Together the two checks keep only a post from the same year and the same day of year.
        // Any other date, including a later one, gets height 0.
        if (timeMethodOld == "today"){
            if (day3 != day2) {
                if (year2 == year3) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            if (day3 == day2 || year2 != year3) {
                if (year2 != year3) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
        // In the same year, a post is hidden unless its day is exactly one before today. A post
        // made today also stays, because this check only runs when the days differ.
        if (timeMethodOld == "yesterday"){
            if (day3 != day2) {
                if (year2 == year3) {
                    if (day3 != day2 + 1) {
                        val params = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // Across New Year, only a post on the last day of the previous year is kept, and only
            // when today is day 1.
            if (year2 + 1 == year3){
                if (day2 == calendar2.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                    if (day3 != 1) {
                        val params = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // Any other year mismatch is hidden.
            if (year2 != year3){
                if (day2 != calendar2.getActualMaximum(Calendar.DAY_OF_YEAR) || year2 + 1 != year3) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
        // A same-year post is hidden once it is 7 or more days old, unless it was posted on day
        // 358. Later same-year dates are kept.
        if (timeMethodOld == "week"){
            if (day3 >= day2 + 7) {
                if (day2 != 358) {
                    if (year2 == year3) {
                        val params = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // For a previous-year post from day 358 on, the age is counted with a fixed 365 days.
            // Example: posted on day 362, today day 3 gives 368 against 369, so it stays visible;
            // on day 4 it is 369 against 369, so it is hidden.
            if (day3 + 365 >= day2 + 7) {
                if (day2 >= 358) {
                    if (year2 + 1 == year3) {
                        val params = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // Previous-year posts on day 358 or earlier, and posts from two or more years back, are
            // always hidden under this filter.
            if (year2 != year3){
                if (day2 <= 358 || year2 + 1 != year3) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
        // Follows the same scheme as the week filter, with a 30-day window and day 335 as the
        // cut-off. In the same year a post is hidden at 30 or more days old unless it was posted
        // on day 335. From the previous year only posts after day 335 can stay, aged with a fixed
        // 365. Example: posted on day 350, today day 10 gives 375 against 380 and stays; from day
        // 15 on it is hidden.
        if (timeMethodOld == "one_month"){
            if (day3 >= day2 + 30) {
                if (day2 != 335) {
                    if (year2 == year3) {
                        val params = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            if (day3 + 365 >= day2 + 30) {
                if (day2 >= 335) {
                    if (year2 + 1 == year3) {
                        val params = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            if (year2 != year3){
                if (day2 <= 335 || year2 + 1 != year3) {
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
        }

        // unite2 stays empty when sortMosqueUnit or unite is outside 0..3. The text then shows
        // only the number followed by two spaces.
        var unite2 = ""
        // Visibility is reset on every bind so that a recycled row hidden for a sortMosqueUnit of
        // 0 shows its quantity again.
        viewHolder.root.findViewById<TextView>(R.id.textMosqueListQuantity).visibility = View.VISIBLE
        // INVISIBLE keeps the view's space in the layout. The quantity text below is still set.
        if (mosqueList.sortMosqueUnit == 0){
            viewHolder.root.findViewById<TextView>(R.id.textMosqueListQuantity).visibility = View.INVISIBLE
        }
        // sortMosqueUnit picks a set of labels and unite picks the entry in it. Sets 1 and 2 share
        // kilogram, quintal and tons at 1 to 3 and differ only at 0 (pound or bag), while set 3
        // uses vehicle labels.
        if (mosqueList.sortMosqueUnit == 1){
            if (mosqueList.unite == 0){
                unite2 = context.getString(R.string.pound)
            }
            if (mosqueList.unite == 1){
                unite2 = context.getString(R.string.kilogram)
            }
            if (mosqueList.unite == 2){
                unite2 = context.getString(R.string.quintal)
            }
            if (mosqueList.unite == 3){
                unite2 = context.getString(R.string.tons)
            }
        }
        if (mosqueList.sortMosqueUnit == 2){
            if (mosqueList.unite == 0){
                unite2 = context.getString(R.string.bag)
            }
            if (mosqueList.unite == 1){
                unite2 = context.getString(R.string.kilogram)
            }
            if (mosqueList.unite == 2){
                unite2 = context.getString(R.string.quintal)
            }
            if (mosqueList.unite == 3){
                unite2 = context.getString(R.string.tons)
            }
        }
        if (mosqueList.sortMosqueUnit == 3){
            if (mosqueList.unite == 0){
                unite2 = context.getString(R.string.trailer)
            }
            if (mosqueList.unite == 1){
                unite2 = context.getString(R.string.semi_trailer)
            }
            if (mosqueList.unite == 2){
                unite2 = context.getString(R.string.semi_tipper)
            }
            if (mosqueList.unite == 3){
                unite2 = context.getString(R.string.tipper)
            }
        }
        viewHolder.root.findViewById<TextView>(R.id.textMosqueListQuantity)
            .text = "${mosqueList.uniteVal}  $unite2"

        // An empty image string skips the Glide load and shows image_ss directly. A non-empty one shows
        // image_ss while loading.
        if (mosqueList.image.isNotEmpty()){
            GlideApp.with(context)
                .load(mosqueList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageMosqueList))
        } else {
            // Clearing cancels any Glide request still pending for this recycled ImageView, so an
            // image from an earlier item can't arrive after the fallback drawable is set.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMosqueList))
            viewHolder.root.findViewById<ImageView>(R.id.imageMosqueList).setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row. Every view that bind looks up by id must exist in
     * it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_119
    }

    /**
     * Wraps the binding generated for recycler_view_item_119, the same layout that getLayout
     * returns.
     */
    inner class ViewHolder(val binding: RecyclerViewItem119Binding) : RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * The view is inflated with no parent view, so layout params declared on the XML root are
         * not applied to the returned view.
         */
        val itemBinding = RecyclerViewItem119Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itemBinding)
    }


}
