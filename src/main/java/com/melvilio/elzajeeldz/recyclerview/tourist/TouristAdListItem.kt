/*
 * Builds one row of a Groupie list of tourist ads and fills it from a TouristAdList each time the
 * row is bound. bind reads the shared language and secondLanguage values to pick which translated
 * field goes into the main and secondary titles. It then loads the ad image and profile image with
 * Glide, writes the name, price, start and time labels, and turns the ad's date string into a
 * relative age label. Views are found with findViewById on the GroupieViewHolder root, using ids
 * from the layout that getLayout returns. The age label is set to the one-year string first and
 * then overwritten by whichever gap range matches, so the last matching assignment wins.
 */
package com.melvilio.elzajeeldz.recyclerview.tourist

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem176Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.tourist.TouristAdList

import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * The row keeps no state beyond its constructor values. context is used both to start Glide
 * requests and to read the label strings, and touristAdList supplies every text and image shown.
 */
class TouristAdListItem(
    val uid: String,
    val touristAdList: TouristAdList,
    val context: Context
) :
    Item() {

    /**
     * Wraps the generated binding for the same layout and hands its root view to RecyclerView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem176Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row, and every id that bind looks up must exist in it.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_176

    /**
     * Inflates the binding with the parent's context and wraps it in ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RecyclerViewItem176Binding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    /**
     * SetTextI18n is suppressed because several labels are built by joining a resource string with
     * raw data.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The main title takes the translation that matches the shared language code. The checks
        // are separate ifs on one value, so at most one fires. If the code matches none of them,
        // the view is left untouched and keeps whatever text it already had, which for a reused
        // row is the previous ad's title.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ms
        }
        // The code "in" reads the field named ind, while every other code here reads the field
        // with the same name as the code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdList).text =
                touristAdList.mr
        }


        // The secondary title uses the same field mapping keyed by secondLanguage, but each branch
        // also requires the code to differ from language. With both set to "en", for example,
        // nothing is written here, so the secondary view keeps its earlier text instead of
        // repeating the main title.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ms
        }

        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListSecond).text =
                touristAdList.mr
        }




        // An empty URL clears any pending load and sets the placeholder drawable directly. While a
        // non-empty URL is loading, the same drawable is shown as the placeholder.
        if (touristAdList.image.isNotEmpty()) {
            // Glide's into() replaces any earlier request on this ImageView, so a reused row does
            // not end up showing the previous ad's image once this load finishes.
            GlideApp.with(context).load(touristAdList.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageTouristAdList))
        }else{
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTouristAdList))
            viewHolder.root.findViewById<ImageView>(R.id.imageTouristAdList).setImageResource(R.drawable.image_ss)
        }

        if (touristAdList.profileImage.isNotEmpty()) {
            GlideApp.with(context).load(touristAdList.profileImage).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageProfileTouristAdList))
        }else{
            // clear runs before setImageResource so that a load started on this view by an earlier
            // bind cannot finish later and cover the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageProfileTouristAdList))
            viewHolder.root.findViewById<ImageView>(R.id.imageProfileTouristAdList).setImageResource(R.drawable.image_ss)
        }

        // The name is written as stored, with no language selection.
        viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListName).text =
            touristAdList.name


        // Price, start and time each show a localized label, a space, a colon and then the raw
        // value; a price of 120 becomes the price label followed by " :120".
        viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListPrice).text =
            "${context.getString(R.string.price)} :${touristAdList.price}"
        viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDateOfStart).text =
            "${context.getString(R.string.start)} :${touristAdList.dateOfProduction}"
        viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListTime).text =
            "${context.getString(R.string.time)} :${touristAdList.time} 2131887011  "

        // The ad date is read as day, month and year separated by slashes. DateFormat.parse throws
        // a ParseException on a string it cannot read, so bind stops before setting the age label.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        val d1: Date? = formatter.parse(touristAdList.date)
        // c1 receives the parsed date below, and c2 stays at the current moment; both use the
        // default time zone.
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()
        // From here on only c1's YEAR and DAY_OF_YEAR fields are used, plus its year length in the
        // previous-year branch.
        c1.time = d1

        // Only the year and the day-of-year are compared, so the time of day never changes the
        // gap. A post made late yesterday and viewed early today still gives a gap of 1 day.
        val year1 = c1.get(Calendar.YEAR)
        val year2 = c2.get(Calendar.YEAR)

        // DAY_OF_YEAR runs from 1 to 365, or to 366 in a leap year, so a same-year gap is never
        // larger than 365.
        var days1 = c1.get(Calendar.DAY_OF_YEAR)
        var days2 = c2.get(Calendar.DAY_OF_YEAR)

        // dif is reassigned in whichever year branch runs. It stays 0 only when neither branch
        // runs, and it is not read in that case.
        var dif = 0

        // Older ads, two or more years back, keep this label.
        viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
            context.getString(R.string.one_year)

        // Same-year case. Posted on day 40 and shown on day 52 gives 52 - 40 = 12, which displays
        // the single "week" string. A date later than today gives a negative gap, which matches no
        // range and keeps one_year.
        if (year1 == year2) {
            // Counts whole calendar days between the posting date and today within the same year.
            dif = days2 - days1
            if (dif == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    context.getString(R.string.today)
            }
            // A gap of 1 to 6 days shows the count followed by the day string; a gap of 3 gives
            // "3" and then that string.
            if (dif in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    "$dif ${context.getString(R.string.day)}"
            }
            // The week label is the gap rounded down to whole weeks: 7..13 is one week, 14..20
            // two, 21..27 three. The inner 28..30 check can only see 28 and 29 because the outer
            // range stops at 29, so a gap of 30 goes to the month branch.
            if (dif in 7..29) {
                if (dif in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        context.getString(R.string.week)
                }
                if (dif in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        "2 ${context.getString(R.string.weeks)}"
                }
                if (dif in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        "3 ${context.getString(R.string.weeks)}"
                }
                if (dif in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }
            // 30..354 days show whole months. A same-year gap of 355 or more matches no range here
            // and keeps one_year.
            if (dif in 30..354) {
                // Integer division rounds down to whole months: 59 days gives 1, 60 gives 2 and
                // 354 gives 11.
                dif = abs(dif / 30)
                // The month label is the count, a space and the month string, and the same month
                // string is used for every count.
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    "$dif ${context.getString(R.string.month)}"
            }
        }

        // Previous-year case. Adding the earlier year's length to today's day-of-year puts both
        // days on one scale. Posted on day 360 of a 365-day year and shown on day 5 gives
        // 370 - 360 = 10, so "week". Dates two or more years back match neither
        // branch and keep one_year.
        if (year1 + 1 == year2) {
            // getActualMaximum on c1 gives the length of the posting year, 365 or 366 in a leap
            // year, so the combined gap counts the leap day when the posting year has one.
            days2 += c1.getActualMaximum(Calendar.DAY_OF_YEAR)
            dif = days2 - days1
            if (dif == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    context.getString(R.string.today)
            }
            // The same day, week and month ranges as in the same-year branch apply to the combined
            // gap, so the labels step on smoothly across the year boundary.
            if (dif in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    "$dif ${context.getString(R.string.day)}"
            }
            // A post on day 350 of a 365-day year viewed on day 2 gives 367 - 350 = 17, which
            // shows two weeks.
            if (dif in 7..29) {
                if (dif in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        context.getString(R.string.week)
                }
                if (dif in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        "2 ${context.getString(R.string.weeks)}"
                }
                if (dif in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        "3 ${context.getString(R.string.weeks)}"
                }
                if (dif in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }
            // From the previous year this range covers posts 30 to 354 days back. A post on day
            // 300 of a 365-day year viewed on day 40 gives 405 - 300 = 105, and 105 / 30 shows 3
            // months.
            if (dif in 30..354) {
                dif = abs(dif / 30)
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    "$dif ${context.getString(R.string.month)}"
            }
            // Only this branch can see 365 or more. Posted on day 10 and shown on day 20 of the
            // next year gives 385 - 10 = 375, which shows the one-year string. 355..364 matches
            // nothing here either and keeps one_year.
            if (dif >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.textViewTouristAdListDate).text =
                    context.getString(R.string.one_year)
            }

        }

    }
}
