/*
 * Binds one animal seller listing into a list row for a Groupie adapter. bind fills the row's
 * views from the AnimalsSellerList record, finding each one by id in the layout that getLayout
 * names. It chooses the title by the global language code and a second title by secondLanguage. It
 * turns the record's dd/MM/yyyy date into a relative age label and collapses the row to zero
 * height when that date falls outside the time filter stored in shared preferences. Finally it
 * loads the listing image and flag through Glide and maps the numeric age, eye, color and sex
 * codes to string resources, using three private fields to carry color and sex text.
 */
package com.melvilio.elzajeeldz.recyclerview.animals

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem53Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

import kotlin.math.abs

/**
 * Each instance wraps one record; the Context supplies string resources, the shared preferences
 * that hold the time filter, and the Glide request manager.
 */
class AnimalsSellerListItem(val uid: String, val animalsSellerList: AnimalsSellerList, val context: Context) : Item() {
    inner class ViewHolder(val binding: RecyclerViewItem53Binding): RecyclerView.ViewHolder(binding.root) {

    }
    /**
     * Sex text built during bind. It starts empty, and a sex code other than 1 or 2 leaves
     * whatever value an earlier bind of this same item stored.
     */
    private var sexVar = ""
    /**
     * First color text built during bind. Codes 1, 5 and 6 get a leading space. A code outside 1
     * to 10 leaves the previous value, which is empty on the first bind.
     */
    private var colorsVar = ""
    /**
     * Second color text, filled from colorSecond with the same code table as colorsVar and the
     * same carry-over when no code matches.
     */
    private var colorsSecondVar = ""

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflate = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem53Binding.inflate(layoutInflate)
        return ViewHolder(binding)
    }

    /**
     * Groupie calls this each time the row is shown, and the view holder may last have shown
     * another item. Any view that no branch below writes can therefore still show that other
     * item's value, which is why the height reset and the empty date label come before the checks
     * that depend on them.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // language holds a single code, so at most one of these checks matches. If it is none of
        // the listed codes, the title view is not written in this call.
        if(language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ar
        }
        if(language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.en
        }
        if(language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.es
        }
        if(language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.fr
        }
        if(language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.pt
        }
        if(language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.zh
        }
        if(language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.hi
        }
        if(language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.fa
        }
        if(language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.it
        }
        if(language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.vi
        }
        if(language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.jv
        }
        if(language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.pa
        }
        if(language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.bn
        }
        if(language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ru
        }
        if(language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ja
        }
        if(language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.tr
        }
        if(language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.de
        }
        if(language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ps
        }
        if(language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ur
        }
        if(language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ms
        }
        // The code "in" reads the property named ind, not a property named in.
        if(language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ind
        }
        if(language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.uk
        }
        if(language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.am
        }
        if(language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.sw
        }
        if(language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ko
        }
        if(language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.pl
        }
        if(language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.sq
        }
        if(language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.el
        }
        if(language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.th
        }
        if(language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.ta
        }
        if(language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.te
        }
        if(language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerList).text = animalsSellerList.mr
        }

        // Each second-title check also requires that the code differs from the first language.
        // When both codes are equal, the second title view is not written, so these checks never
        // put the same record field in both views.
        if(secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ind
        }
        if(secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.uk
        }
        if(secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.am
        }
        if(secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.sw
        }
        if(secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ko
        }
        if(secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.pl
        }
        if(secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.sq
        }
        if(secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.el
        }
        if(secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ar
        }
        if(secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.en
        }
        if(secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.es
        }
        if(secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.fr
        }
        if(secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.pt
        }
        if(secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.zh
        }
        if(secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.hi
        }
        if(secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.fa
        }
        if(secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.it
        }
        if(secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.vi
        }
        if(secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.jv
        }
        if(secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.pa
        }
        if(secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.bn
        }
        if(secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ru
        }
        if(secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ja
        }
        if(secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.tr
        }
        if(secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.de
        }
        if(secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ps
        }
        if(secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ur
        }
        if(secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ms
        }
        if(secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.th
        }
        if(secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.ta
        }
        if(secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.te
        }
        if(secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSecond).text = animalsSellerList.mr
        }

        //Dates
        val sharedPrefDateAndTime = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // Name of the active filter for this list. With no stored value it is "all", which matches
        // none of the filter blocks below, so no row is collapsed.
        val timeMethod = sharedPrefDateAndTime.getString("time_method_animals", "all").toString()

        // Parsed with the pattern day/month/four-digit year. A date string the pattern cannot
        // parse makes parse throw, and nothing in bind catches it.
        val postDate = SimpleDateFormat("dd/MM/yyyy").parse(animalsSellerList.date)
        val postDateCalendar = Calendar.getInstance()
        // Both calendars use the device's default time zone. The current one is taken at the
        // moment of this bind, so labels and filters reflect the date on which the row was last
        // bound.
        val currentDateCalendar = Calendar.getInstance()
        postDateCalendar.time = postDate
        val postDateYear = postDateCalendar[Calendar.YEAR]
        // Every comparison below uses the year plus the day of the year (1 to 365, or 366 in a
        // leap year), so the time of day plays no part.
        val postDateDay = postDateCalendar[Calendar.DAY_OF_YEAR]
        val currentDateYear = currentDateCalendar[Calendar.YEAR]
        val currentDateDay = currentDateCalendar[Calendar.DAY_OF_YEAR]
        // Only posts from this year or last year get an age label. Older or future-dated posts
        // get an empty date view.
        viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = ""
        // Same-year case: the age is a plain subtraction of day-of-year values. Only this branch
        // or the next can run for a given post, since they test different years.
        if(postDateYear == currentDateYear) {
            // Negative when the post is dated later this year. No range below matches then, so the
            // label stays empty.
            val diffAsDay = currentDateDay - postDateDay
            if(diffAsDay == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = context.getString(R.string.today)
            }
            // For example, posted on day 40 and today is day 43: the difference is 3, shown as "3"
            // followed by the day string.
            if(diffAsDay in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = diffAsDay.toString() + " " + context.getString(R.string.day)
            }
            // The outer range stops at 29, so the inner 28..30 check only ever sees 28 or 29. A
            // difference of exactly 30 falls to the month branch as 1 month.
            if(diffAsDay in 7..29) {
                if(diffAsDay in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = context.getString(R.string.week)
                }
                if(diffAsDay in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = "2 " +context.getString(R.string.weeks)
                }
                if(diffAsDay in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = "3 " +context.getString(R.string.weeks)
                }
                if(diffAsDay in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = "4 " +context.getString(R.string.weeks)
                }
            }
            if(diffAsDay in 30..354) {
                // Integer division rounds down: 30 to 59 days give 1, 95 days give 3 and 354 days
                // give 11. Same-year differences of 355 to 364 match no range and keep the empty
                // label.
                val diffAsMonth = abs(diffAsDay / 30)
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = diffAsMonth.toString() + " " + context.getString(R.string.month)
            }
        }
        if(postDateYear == currentDateYear - 1) {
            // The previous year is counted by its own length. For example, posted on day 360 of a
            // 365-day year and today is day 3: 3 + 365 - 360 = 8, which shows the one-week label.
            val diffAsDay = (currentDateDay + postDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)) - postDateDay
            if(diffAsDay == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = context.getString(R.string.today)
            }
            if(diffAsDay in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = diffAsDay.toString() + " " + context.getString(R.string.day)
            }
            // The same week ranges as the same-year branch, applied to the difference computed
            // across the year boundary.
            if(diffAsDay in 7..29) {
                if(diffAsDay in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = context.getString(R.string.week)
                }
                if(diffAsDay in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = "2 " +context.getString(R.string.weeks)
                }
                if(diffAsDay in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = "3 " +context.getString(R.string.weeks)
                }
                if(diffAsDay in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = "4 " +context.getString(R.string.weeks)
                }
            }
            if(diffAsDay in 30..354) {
                // For example, posted on day 300 of a 365-day year and today is day 20: 20 + 365 -
                // 300 = 85, and 85 / 30 = 2, so it shows 2 months.
                val diffAsMonth = abs(diffAsDay / 30)
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = diffAsMonth.toString() + " " + context.getString(R.string.month)
            }
            // For example, posted on day 10 of a 365-day year and today is day 20: 20 + 365 - 10 =
            // 375, so the one-year label is shown. Differences of 355 to 364 match nothing and
            // stay empty.
            if(diffAsDay >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListDate).text = context.getString(R.string.one_year)
            }
        }
        //Date disappear
        val itemLayoutParams = viewHolder.itemView.layoutParams
        // Reset to wrap content before any filter runs. A recycled row may have been collapsed to
        // height 0 for another item, and without this reset it would stay invisible even when this
        // item passes the filter.
        itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = itemLayoutParams
        // Today filter: keeps only posts dated on the current day of the current year. Rows are
        // hidden by setting their height to 0 rather than by removing them from the adapter, so
        // they still take up list positions.
        if(timeMethod == "today") {
            // A same-year post from any other day, earlier or later, is collapsed.
            if(currentDateDay != postDateDay && postDateYear == currentDateYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // A post from another year passes the check above, so it is hidden here.
            if(postDateYear != currentDateYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        // Yesterday filter: keeps posts from today and the day before. It crosses into last year
        // only for that year's final day.
        if(timeMethod == "yesterday") {
            // Same-year posts are kept only when dated today or the day before. For example, if
            // today is day 50, posts from days 50 and 49 are kept and day 48 is collapsed. A post
            // dated later this year fails both inequalities and is collapsed too.
            if(currentDateDay != postDateDay && postDateYear == currentDateYear && currentDateDay != postDateDay + 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // A post on the last day of last year counts as yesterday only when today is day 1.
            if(postDateYear == currentDateYear - 1 && postDateDay == postDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) && currentDateDay != 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Any other year keeps only the last day of last year. Together with the check above,
            // that row is kept only on day 1.
            if(postDateYear != currentDateYear && (postDateDay != postDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) || postDateYear != currentDateYear - 1)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        // Week filter: keeps posts at most six days old. From last year, only posts dated after
        // day 358 can be kept, and only early in the current year.
        if(timeMethod == "week") {
            // A same-year post is collapsed once the difference reaches 7. Posted on day 100, it
            // stays visible through day 106 and is collapsed on day 107. A post dated later this
            // year passes this check.
            if(currentDateDay >= postDateDay + 7 && postDateYear == currentDateYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // For example, posted on day 360 of a 365-day year and today is day 5: 5 + 365 = 370,
            // which is at least 367, so the row is hidden. On day 1, 366 is less than 367, so kept.
            if(currentDateDay + postDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= postDateDay + 7 && postDateDay >= 358 && postDateYear == currentDateYear - 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Posts from other years on day 358 or earlier, or older than last year, can never be
            // within the week, so they are hidden.
            if(postDateYear != currentDateYear && (postDateDay <= 358 || postDateYear != currentDateYear - 1)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        // One-month filter: keeps posts less than 30 days old. From last year, only posts dated
        // after day 335 can be kept.
        if(timeMethod == "one_month") {
            // The same test as the week filter, but with 30 days. Posted on day 100, the row stays
            // visible through day 129 and is collapsed from day 130.
            if(currentDateDay >= postDateDay + 30 && postDateYear == currentDateYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // For example, posted on day 340 of a 365-day year and today is day 10: 375 is at least
            // 370, so the row is hidden. On day 4, 369 is less than 370, so the row is kept.
            if(currentDateDay + postDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= postDateDay + 30 && postDateDay >= 335 && postDateYear == currentDateYear - 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Posts from other years are collapsed unless they come from last year after day 335.
            // Those remaining posts are decided by the check above.
            if(postDateYear != currentDateYear && (postDateDay <= 335 || postDateYear != currentDateYear - 1)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        //Images
        if(animalsSellerList.image.isNotEmpty()) {
            // A non-empty URL is loaded by Glide, which shows the placeholder drawable until the
            // load finishes.
            GlideApp.with(context).load(animalsSellerList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageAnimalsSellerList))
        } else {
            // Clearing cancels any Glide request still tied to this recycled view. Without it, an
            // earlier item's image could finish later and replace the placeholder set on the next
            // line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAnimalsSellerList))
            viewHolder.root.findViewById<ImageView>(R.id.imageAnimalsSellerList).setImageResource(R.drawable.image_ss)
        }
        if(animalsSellerList.flag.isNotEmpty()) {
            // The flag follows the same rules as the listing image, in the circular view: load
            // when a URL is present, otherwise clear any request and show the placeholder.
            GlideApp.with(context).load(animalsSellerList.flag).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<CircleImageView>(R.id.imageAnimalsSellerListFlag))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageAnimalsSellerListFlag))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageAnimalsSellerListFlag).setImageResource(R.drawable.image_ss)
        }

        //Age, Eye, Color, Sex
        if(animalsSellerList.age == 1) {
            // Age codes 1 to 11 each choose one period string, placed after a leading space and
            // the age label with no space between them. Any other code leaves this view unwritten.
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.one_month)
        }
        if(animalsSellerList.age == 2) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.three_months)
        }
        if(animalsSellerList.age == 3) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.half_year)
        }
        if(animalsSellerList.age == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.nine_months)
        }
        if(animalsSellerList.age == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.one_year)
        }
        if(animalsSellerList.age == 6) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.year_and_a_half)
        }
        if(animalsSellerList.age == 7) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.two_years)
        }
        if(animalsSellerList.age == 8) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.three_years)
        }
        if(animalsSellerList.age == 9) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.four_years)
        }
        if(animalsSellerList.age == 10) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.five_years)
        }
        if(animalsSellerList.age == 11) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListAge).text = " " + context.getString(R.string.age) + context.getString(R.string.more_than_five_years_old)
        }
        // Eye codes 1 to 6 each map to one color string after the eye-color label. Any other code
        // leaves this view unwritten, so it keeps the recycled row's text.
        if(animalsSellerList.eye == 1) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListEye).text = context.getString(R.string.eye_color) + " " + context.getString(R.string.green)
        }
        if(animalsSellerList.eye == 2) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListEye).text = context.getString(R.string.eye_color) + " " + context.getString(R.string.blue)
        }
        if(animalsSellerList.eye == 3) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListEye).text = context.getString(R.string.eye_color) + " " + context.getString(R.string.brown)
        }
        if(animalsSellerList.eye == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListEye).text = context.getString(R.string.eye_color) + " " + context.getString(R.string.black)
        }
        if(animalsSellerList.eye == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListEye).text = context.getString(R.string.eye_color) + " " + context.getString(R.string.colored)
        }
        if(animalsSellerList.eye == 6) {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListEye).text = context.getString(R.string.eye_color) + " " + context.getString(R.string.nawazat)
        }
        // Color codes 1 to 10 set only the field, not the view. The view is written once below,
        // after both colors are known.
        if(animalsSellerList.color == 1) {
            colorsVar = " " + context.getString(R.string.black)
        }
        if(animalsSellerList.color == 2) {
            colorsVar = context.getString(R.string.brown)
        }
        if(animalsSellerList.color == 3) {
            colorsVar = context.getString(R.string.white)
        }
        if(animalsSellerList.color == 4) {
            colorsVar = context.getString(R.string.grey)
        }
        if(animalsSellerList.color == 5) {
            colorsVar = " " + context.getString(R.string.green)
        }
        if(animalsSellerList.color == 6) {
            colorsVar = " " + context.getString(R.string.blue)
        }
        if(animalsSellerList.color == 7) {
            colorsVar = context.getString(R.string.yellow)
        }
        if(animalsSellerList.color == 8) {
            colorsVar = context.getString(R.string.red)
        }
        if(animalsSellerList.color == 9) {
            colorsVar = context.getString(R.string.crimson)
        }
        if(animalsSellerList.color == 10) {
            colorsVar = context.getString(R.string.orange)
        }
        // Second color uses the same ten codes, and the same leading spaces for codes 1, 5 and 6,
        // as the first color.
        if(animalsSellerList.colorSecond == 1) {
            colorsSecondVar = " " + context.getString(R.string.black)
        }
        if(animalsSellerList.colorSecond == 2) {
            colorsSecondVar = context.getString(R.string.brown)
        }
        if(animalsSellerList.colorSecond == 3) {
            colorsSecondVar = context.getString(R.string.white)
        }
        if(animalsSellerList.colorSecond == 4) {
            colorsSecondVar = context.getString(R.string.grey)
        }
        if(animalsSellerList.colorSecond == 5) {
            colorsSecondVar = " " + context.getString(R.string.green)
        }
        if(animalsSellerList.colorSecond == 6) {
            colorsSecondVar = " " + context.getString(R.string.blue)
        }
        if(animalsSellerList.colorSecond == 7) {
            colorsSecondVar = context.getString(R.string.yellow)
        }
        if(animalsSellerList.colorSecond == 8) {
            colorsSecondVar = context.getString(R.string.red)
        }
        if(animalsSellerList.colorSecond == 9) {
            colorsSecondVar = context.getString(R.string.crimson)
        }
        if(animalsSellerList.colorSecond == 10) {
            colorsSecondVar = context.getString(R.string.orange)
        }
        // The label and both colors are joined with single spaces. An empty second color leaves a
        // trailing space, and codes with a leading space produce a double space.
        viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListColor).text = context.getString(R.string.color) + " " + colorsVar + " " + colorsSecondVar
        // The price is appended exactly as stored in the record, with no number or currency
        // formatting.
        viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListPrice).text = context.getString(R.string.price) + " " + animalsSellerList.price
        // Only codes 1 and 2 are mapped. For any other code, sexVar keeps its earlier value, which
        // is empty on this item's first bind.
        if(animalsSellerList.sex == 1) {
            sexVar = context.getString(R.string.male)
        }
        if(animalsSellerList.sex == 2) {
            sexVar = context.getString(R.string.female)
        }
        viewHolder.root.findViewById<TextView>(R.id.textAnimalsSellerListSex).text = context.getString(R.string.sex) + " " + sexVar
    }

    /**
     * Groupie inflates this layout for the row. bind finds every view by an id in it, so an id
     * renamed in the layout must also change here.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_53
    }
}
