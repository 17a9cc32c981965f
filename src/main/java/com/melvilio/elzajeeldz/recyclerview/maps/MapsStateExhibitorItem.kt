/*
 * Binds one exhibitor record as a Groupie list row: merchant name, rating, an age label built from
 * the record's dd/MM/yyyy date, and an avatar loaded through Glide from a Firebase Storage path.
 * In bind the date is parsed once and reduced to year and day-of-year, and the same numbers drive
 * both the age label and a time filter read from shared preferences. The filter hides rows by
 * setting their height to 0 rather than removing them from the adapter, so every bind first
 * restores the height. Groupie inflates the row from getLayout; the binding-based
 * onCreateViewHolder and inner ViewHolder are not part of that path.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem22Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.StateExhibitor
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import kotlin.math.abs

/**
 * Each item keeps one exhibitor record and the Context used for strings, shared preferences and
 * Glide for as long as the item lives.
 */
class MapsStateExhibitorItem(
    val uid: String,
    val stateExhibitor: StateExhibitor,
    val context: Context
) : Item() {

    /**
     * Lazy, so only items with a non-empty image path ever obtain the FirebaseStorage instance.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Groupie inflates this layout for the row, so every view id looked up in bind must exist in
     * it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_22
    }

    /**
     * Inflates the generated binding without a parent and wraps it in the inner ViewHolder; this
     * is not an override of Groupie's Item methods.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem22Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem22Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Recycled rows come through here too, so every view touched is set again from this item's
     * data: texts, rating, height and image.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitor).text = stateExhibitor.merchant
        viewHolder.root.findViewById<RatingBar>(R.id.ratingStateCattle).rating = stateExhibitor.ratingBarVar.toFloat()

        /**
         * Mode 0 is MODE_PRIVATE. With no saved value the mode is "all", which matches none of the
         * filter branches below, so nothing is hidden.
         */
        var theTime = context.getSharedPreferences("date_and_time", 0).getString("time_method_maps","all")

        val sdf = SimpleDateFormat("dd/MM/yyyy")
        /**
         * The formatter and both Calendars use the device's default time zone, so the day numbers
         * compared below are local calendar days.
         */
        val d = sdf.parse(stateExhibitor.date)!!

        val calendar = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        calendar.time = d
        val calendarYear = calendar.get(Calendar.YEAR)
        /**
         * Only year and day-of-year are compared, so every difference below is a count of whole
         * calendar days.
         */
        val calendarDate = calendar.get(Calendar.DAY_OF_YEAR)
        val curYear = calendarNow.get(Calendar.YEAR)
        val curDate = calendarNow.get(Calendar.DAY_OF_YEAR)

        /**
         * The raw date goes in first, so a date with no matching range, or a recycled row that
         * held another item's label, ends up showing this item's date.
         */
        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = stateExhibitor.date
        /**
         * Only posts from this year or last year get a relative label. Older dates keep the item's
         * own date text.
         */
        if (calendarYear == curYear){
            // yearsDiff holds days here. A date later this year gives a negative value that
            // matches no range, so the raw date stays.
            val yearsDiff = curDate - calendarDate
            if (yearsDiff == 0){
                viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = context.getString(R.string.today)
            } else {
                if (yearsDiff in 1..6){
                    viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = yearsDiff.toString() + " " + context.getString(R.string.day)
                }
                // These are separate ifs, not else-if, but the ranges only touch at 30: the
                // enclosing 7..29 limits 28..30 to days 28 and 29, so day 30 reaches only the
                // month branch.
                if (yearsDiff in 7..29){
                    if (yearsDiff in 7..13){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = context.getString(R.string.week)
                    }
                    if (yearsDiff in 14..20){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = "2 " + context.getString(R.string.weeks)
                    }
                    if (yearsDiff in 21..27){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = "3 " + context.getString(R.string.weeks)
                    }
                    if (yearsDiff in 28..30){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = "4 " + context.getString(R.string.weeks)
                    }
                }
                if (yearsDiff in 30..354){
                    // Months are whole 30-day blocks rounded down: 45 days gives 1, 75 gives 2,
                    // 354 gives 11. yearsDiff is at least 30 here, so abs leaves it unchanged;
                    // from 355 days on the raw date stays.
                    val temp = abs(yearsDiff / 30)
                    val helloMonth = "$temp ${context.getString(R.string.month)}"
                    viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = helloMonth
                }
            }
        }

        if (calendarYear + 1 == curYear){
            // The previous year is counted with its own length. Posted on day 365 of a 365-day
            // year and viewed on day 2, this gives 2 + 365 - 365 = 2 days.
            val yearsDiff = curDate + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendarDate
            if (yearsDiff == 0){
                viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = context.getString(R.string.today)
            } else {
                if (yearsDiff in 1..6){
                    viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = yearsDiff.toString() + " " + context.getString(R.string.day)
                }
                if (yearsDiff in 7..29){
                    if (yearsDiff in 7..13){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = context.getString(R.string.week)
                    }
                    if (yearsDiff in 14..20){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = "2 " + context.getString(R.string.weeks)
                    }
                    if (yearsDiff in 21..27){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = "3 " + context.getString(R.string.weeks)
                    }
                    if (yearsDiff in 28..30){
                        viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = "4 " + context.getString(R.string.weeks)
                    }
                }
                if (yearsDiff in 30..354){
                    val temp = abs(yearsDiff / 30)
                    val helloMonth = "$temp ${context.getString(R.string.month)}"
                    viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = helloMonth
                }
                // Only the previous-year case gets the one-year label; a gap of 355 to 364 days
                // matches no range and keeps the raw date.
                if (yearsDiff >= 365){
                    viewHolder.root.findViewById<TextView>(R.id.textStateExhibitorDate).text = context.getString(R.string.one_year)
                }
            }
        }

        // Items outside the chosen time filter are hidden by collapsing their height
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        /**
         * Under "today" only a same-year item on the current day of the year stays visible; any
         * item from another year is hidden.
         */
        if (theTime == "today"){
            if (curDate != calendarDate && calendarYear == curYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            if (calendarYear != curYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

        }

        if (theTime == "yesterday"){
            // Keeps same-year items from today or the day before, e.g. posted day 40 and viewed
            // day 41; the next two checks handle the year boundary.
            if (curDate != calendarDate && calendarYear == curYear && curDate != calendarDate + 1){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // A post from the last day of last year stays visible only when today is day 1.
            if (calendarYear + 1 == curYear && calendarDate == calendar.getActualMaximum(Calendar.DAY_OF_YEAR)){
                if (curDate != 1){
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }

            // Hides every other-year item except one from the final day of the previous year,
            // which the check above has already judged against curDate.
            if (calendarYear != curYear && (calendarDate != calendar.getActualMaximum(Calendar.DAY_OF_YEAR) || calendarYear + 1 != curYear)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if (theTime == "week"){
            // Same-year items from 0 to 6 days ago stay; posted day 100 and viewed day 107 is
            // hidden.
            if (curDate >= calendarDate + 7 && calendarYear == curYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // For cross-year items from day 358 on, the item is hidden once a week has passed.
            // Posted day 360 of a 365-day year and viewed day 3 gives 368 >= 367, so it is hidden.
            // Viewed on day 1 it stays visible.
            if (curDate + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= calendarDate + 7 && calendarDate >= 358 && calendarYear + 1 == curYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            
            // Hides every other-year item except those from day 359 on of the previous year, which
            // the check above judges; day 358 itself is hidden here by the <= 358 test.
            if (calendarYear != curYear && (calendarDate <= 358 || calendarYear + 1 != curYear)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            
        }

        if (theTime == "one_month"){
            // Same-year items stay for 0 to 29 days; posted day 100 and viewed day 130 is hidden.
            if (curDate >= calendarDate + 30 && calendarYear == curYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Same rule with a 30-day window. Posted day 340 of a 365-day year and viewed day 5
            // gives 370 >= 370, so it is hidden.
            if (curDate + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= calendarDate + 30 && calendarDate >= 335 && calendarYear + 1 == curYear){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Matches the week rule with 335 as the cutoff: other-year items are hidden unless
            // posted after day 335 of the previous year, which the check above judges.
            if (calendarYear != curYear && (calendarDate <= 335 || calendarYear + 1 != curYear)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        /**
         * An empty image path means the row shows the default image instead of a loaded avatar.
         */
        val avatar = stateExhibitor.image.isNotEmpty()
        if (avatar) {
            // Loads from the Storage reference built from the stored path, showing image_ss until
            // the image arrives.
            GlideApp.with(context)
                .load(storageInstance.getReference(stateExhibitor.image))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageStateExhibitor))
        } else {
            // Clearing cancels any Glide load still pending on this recycled view, which could
            // otherwise replace the default image set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageStateExhibitor))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageStateExhibitor).setImageResource(R.drawable.image_ss)
        }

    }
}
