/*
 * Builds one row of a Groupie list for an exhibitor, showing its merchant name, rating, a relative
 * age label and a circular image. bind parses the item's dd/MM/yyyy date and compares its year and
 * day of year with today's to choose a label such as today, N days, weeks, months or one year. It
 * then reads a saved filter choice from the "date_and_time" preferences and collapses the row to
 * zero height when the date falls outside that filter. The image is loaded from a Firebase Storage
 * path through Glide, or replaced by a placeholder when the path is empty.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem24Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.CountryExhibitor

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Holds one exhibitor and the Context used for preferences, strings and Glide; bind looks its
 * views up by id on the Groupie view holder.
 */
class MapsCountryExhibitorItem(val uid: String, val countryExhibitor: CountryExhibitor,
                               val context: Context)
    : Item() {

    /**
     * Created on first use, which only happens when a bound row has a non-empty image path.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }

    /**
     * Groupie inflates this layout for the row, and bind finds the text, rating and image views in
     * it by id.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_24

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem24Binding =
            RecyclerViewItem24Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem24Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie calls this for each binding, including on recycled views, so every view it changes
     * must be set again on each call.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitor).text =
            countryExhibitor.merchant
        viewHolder.root.findViewById<RatingBar>(R.id.ratingCountryExhibitor).rating =
            countryExhibitor.ratingBarVar.toFloat()

        /**
         * The filter key "time_method_maps" defaults to "all", which matches none of the filter
         * branches below, so every row stays visible.
         */
        val sharedPrefDate = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val methodOfDate = sharedPrefDate.getString("time_method_maps", "all").toString()

        //parse the exhibitor date string (dd/MM/yyyy)
        val snapshotTime = countryExhibitor.date
        /**
         * The string must follow the dd/MM/yyyy pattern; a string in another form makes parse
         * throw, so bind does not finish.
         */
        val clientDate: Date = SimpleDateFormat("dd/MM/yyyy").parse(snapshotTime)!!

        //year and day of year of the exhibitor date and of the current date
        val snapshotTimeCalendar: Calendar = Calendar.getInstance()
        /**
         * A fresh Calendar holds the current date and time, so labels and filters are relative to
         * the moment of binding.
         */
        val mainDateC: Calendar = Calendar.getInstance()
        snapshotTimeCalendar.time = clientDate

        /**
         * Day-of-year values only compare directly within one year, which is why each later test
         * also checks the years.
         */
        val clientDay = snapshotTimeCalendar.get(Calendar.DAY_OF_YEAR)
        val currentDay = mainDateC.get(Calendar.DAY_OF_YEAR)

        val clientYear = snapshotTimeCalendar.get(Calendar.YEAR)
        val currentYear = mainDateC.get(Calendar.YEAR)

        /**
         * The raw date string is set first, and the blocks below overwrite it only when a range
         * matches, so other dates keep it.
         */
        viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text = snapshotTime
        //filter time for TODAY & before time with postfix words of (day, weeks, month)
        if (clientYear == currentYear) {
            // A negative value (a later date in this year) matches no branch, so the item's own
            // date text stays.
            val diffDays: Int = currentDay - clientDay
            if (diffDays == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                    context.getString(R.string.today)
            }

            if (diffDays in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                    "$diffDays ${context.getString(R.string.day)}"
            }

            // Week labels round down, so 13 days shows one week and 20 days shows 2 weeks.
            if (diffDays in 7..29) {
                if (diffDays in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        context.getString(R.string.week)
                }

                if (diffDays in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        "2 ${context.getString(R.string.weeks)}"
                }

                if (diffDays in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        "3 ${context.getString(R.string.weeks)}"
                }

                // At 30 days both this block and the month block match; the month block runs later
                // and leaves "1 month".
                if (diffDays in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }

            if (diffDays in 30..354) {
                // Integer division rounds down, so 45 days gives 1 and 354 gives 11.
                val diffInMonths: Int = abs(diffDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate)
                    .text = "$diffInMonths ${context.getString(R.string.month)}"
            }
        }

        //filter time for year, month & day when the date is from the previous year
        if (clientYear + 1 == currentYear) {

            // Across a year boundary, the length of the item's year is added to today's day of
            // year. For example, in a 365-day year an item from day 360 seen on day 5 gives 5 + 365
            // - 360 = 10 days, which shows the week label.
            val diffDays: Int = (currentDay + snapshotTimeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)) - clientDay
            if (diffDays == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                    context.getString(R.string.today)
            }

            if (diffDays in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                    "$diffDays ${context.getString(R.string.day)}"
            }

            if (diffDays in 7..29) {
                if (diffDays in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        context.getString(R.string.week)
                }

                if (diffDays in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        "2 ${context.getString(R.string.weeks)}"
                }

                if (diffDays in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        "3 ${context.getString(R.string.weeks)}"
                }

                if (diffDays in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }

            // Same month arithmetic as above. For example, an item from day 300 seen on day 20 of
            // the next year, where the item's year has 365 days, gives 85 days, shown as 2 months.
            if (diffDays in 30..354) {
                val diffInMonths: Int = abs(diffDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate)
                    .text = "$diffInMonths ${context.getString(R.string.month)}"
            }
            // A value of 365 or more means a year or more has passed. Values from 355 to 364 keep
            // the item's own date text.
            if (diffDays >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.textCountryExhibitorDate).text =
                    context.getString(R.string.one_year)
            }
        }

        //filter date based on sharedPref filter
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        /**
         * Hiding sets the row's height to 0 instead of removing the item, so the adapter's item
         * count and positions stay the same.
         */
        if (methodOfDate == "today") {
            // The "today" filter hides same-year items from any other day and all other-year
            // items.
            if (currentDay != clientDay && clientYear == currentYear) {
                val cardViewSharedContainer: View = viewHolder.itemView
                val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                cvContainer.height = 0
                cardViewSharedContainer.layoutParams = cvContainer
            }
            if (clientYear != currentYear) {
                val cardViewSharedContainer: View =
                    viewHolder.itemView
                val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                cvContainer.height = 0
                cardViewSharedContainer.layoutParams = cvContainer
            }
        }
        /**
         * Same-year items are kept only when exactly one day old, for example day 49 when today is
         * day 50.
         */
        if (methodOfDate == "yesterday") {
            if (currentDay != clientDay && clientYear == currentYear) {
                if (currentDay != clientDay + 1) {
                    val cardViewSharedContainer: View = viewHolder.itemView
                    val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                    cvContainer.height = 0
                    cardViewSharedContainer.layoutParams = cvContainer
                }
            }
            if (clientYear + 1 == currentYear) {
                // Only items from the last day of the previous year can be "yesterday" on day 1.
                if (clientDay == snapshotTimeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                    if (currentDay != 1) {
                        val cardViewSharedContainer: View = viewHolder.itemView
                        val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                        cvContainer.height = 0
                        cardViewSharedContainer.layoutParams = cvContainer
                    }
                }
            }
            // Any other year is hidden unless it is the previous year and the item is from that
            // year's last day. The block above also hides such an item when today is not day 1.
            if (clientYear != currentYear) {
                if (clientDay != snapshotTimeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) || clientYear + 1 != currentYear) {
                    val cardViewSharedContainer: View = viewHolder.itemView
                    val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                    cvContainer.height = 0
                    cardViewSharedContainer.layoutParams = cvContainer
                }
            }
        }
        if (methodOfDate == "week") {
            // Same-year items 7 or more days old are hidden.
            if (currentDay >= clientDay + 7 && clientYear == currentYear) {
                val cardViewSharedContainer: View = viewHolder.itemView
                val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                cvContainer.height = 0
                cardViewSharedContainer.layoutParams = cvContainer
            }
            // Across the year boundary the item's year length is added, as in the label code. For
            // example, an item from day 362 of a 365-day year seen on day 2 gives 367, under 369,
            // so it stays.
            if (currentDay + snapshotTimeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= clientDay + 7 && clientDay >= 358 && clientYear + 1 == currentYear) {
                val cardViewSharedContainer: View = viewHolder.itemView
                val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                cvContainer.height = 0
                cardViewSharedContainer.layoutParams = cvContainer
            }
            if (clientYear != currentYear) {
                // Previous-year items up to day 358 and all older years are hidden, so only
                // previous-year items after day 358 can remain, subject to the 7-day check above.
                if (clientDay <= 358 || clientYear + 1 != currentYear) {
                    val cardViewSharedContainer: View = viewHolder.itemView
                    val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                    cvContainer.height = 0
                    cardViewSharedContainer.layoutParams = cvContainer
                }
            }
        }
        if (methodOfDate == "one_month") {
            // Same-year items 30 or more days old are hidden.
            if (currentDay >= clientDay + 30 && clientYear == currentYear) {
                val cardViewSharedContainer: View = viewHolder.itemView
                val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                cvContainer.height = 0
                cardViewSharedContainer.layoutParams = cvContainer
            }
            // Same pattern with a 30-day window. For example, an item from day 350 of a 365-day
            // year seen on day 10 gives 375, under 380, so it stays.
            if (currentDay + snapshotTimeCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= clientDay + 30 && clientDay >= 335 && clientYear + 1 == currentYear) {
                val cardViewSharedContainer: View = viewHolder.itemView
                val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                cvContainer.height = 0
                cardViewSharedContainer.layoutParams = cvContainer
            }
            if (clientYear != currentYear) {
                // Previous-year items up to day 335 and all older years are hidden, so only later
                // previous-year items can pass the 30-day check above.
                if (clientDay <= 335 || clientYear + 1 != currentYear) {
                    val cardViewSharedContainer: View = viewHolder.itemView
                    val cvContainer: ViewGroup.LayoutParams = cardViewSharedContainer.layoutParams
                    cvContainer.height = 0
                    cardViewSharedContainer.layoutParams = cvContainer
                }
            }
        }

        //exhibitor image set
        if (countryExhibitor.image.isNotEmpty()) {
            // The image field is used as a path in the default storage bucket, and the reference
            // is passed to Glide, which shows image_ss until the load completes.
            val imageInstance = storageInstance.getReference(countryExhibitor.image)
            GlideApp.with(context).load(imageInstance)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageCountryExhibitor))
        } else {
            // Clearing cancels any request still attached to a recycled view, so that request
            // cannot later replace the placeholder set next.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageCountryExhibitor))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageCountryExhibitor)
                .setImageResource(R.drawable.image_ss)
        }
    }
}
