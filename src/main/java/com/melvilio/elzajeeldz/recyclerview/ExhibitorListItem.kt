package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem20Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.ExhibitorList

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

import kotlin.math.abs

/**
 * Groupie row for one exhibitor. It shows the merchant, the rating, an age label built from the
 * "dd/MM/yyyy" date and a Storage image, and it collapses the row when the date falls outside the
 * saved time filter.
 */
class ExhibitorListItem(val uid: String, val exhibitorList: ExhibitorList, val context: Context): Item() {

    /**
     * This is lazy, so the Storage instance is fetched only the first time a row with a non-empty
     * image path binds.
     */
    internal val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListMerchant).text = exhibitorList.merchant
        viewHolder.root.findViewById<RatingBar>(R.id.ratingExhibitorListListMerchant).rating = exhibitorList.ratingBarVar.toFloat()

        // A missing key gives "all", which matches no branch of the filter below, so no row is
        // collapsed. Calling toString() on a null result gives the text "null", which also matches
        // no branch.
        val dateAndTime = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE).getString("time_method_maps", "all").toString()
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        // Text that does not fit the dd/MM/yyyy pattern makes parse throw, and bind fails.
        val date = simpleDateFormat.parse(exhibitorList.date)
        val previousDate = Calendar.getInstance()
        previousDate.time = date
        // Only the year and the day of the year are compared from here on, so the time of day
        // never affects the label or the filter.
        val yearTimeOfDate = previousDate.get(Calendar.YEAR)
        val dayOfTheYearTimeOfDate = previousDate.get(Calendar.DAY_OF_YEAR)

        val currentTime = Calendar.getInstance()
        val dayOfTheYearTimeOfCurrentTime = currentTime.get(Calendar.DAY_OF_YEAR)
        val yearTimeOfCurrentTime = currentTime.get(Calendar.YEAR)


        // Same-year label. The whens below are independent, so where ranges overlap the later one
        // wins. A gap of 30 matches both 28..30 and 30..354, and it ends as "1 month". A gap of
        // 355 or more reads one year. A negative gap sets nothing, and the label keeps whatever
        // text the view already held.
        when (yearTimeOfCurrentTime == yearTimeOfDate) {
            true -> {
                val check = dayOfTheYearTimeOfCurrentTime - dayOfTheYearTimeOfDate

                when (check == 0) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                            .text = context.getString(R.string.today)
                    }

                    else -> {

                    }
                }
                when (check in 1..6) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                            .text = "$check ${context.getString(R.string.day)}" }

                    else -> {

                    }
                }
                when (check in 7..29) {
                    true -> {
                        when (check in 7..13) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = context.getString(R.string.week)
                            }

                            else -> {

                            }
                        }
                        when (check in 14..20) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = "2 ${context.getString(R.string.weeks)}"
                            }

                            else -> {

                            }
                        }
                        when (check in 21..27) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = "3 ${context.getString(R.string.weeks)}"
                            }

                            else -> {

                            }
                        }
                        // With check 28 or 29 the label is "4 weeks". A check of 30 is overwritten
                        // by the month branch below.
                        when (check in 28..30) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = "4 ${context.getString(R.string.weeks)}"
                            }

                            else -> {

                            }
                        }
                    }

                    else -> {

                    }
                }
                when (check in 30..354) {
                    true -> {
                        // Integer division rounds down, so a gap of 95 days gives 95 / 30 = 3,
                        // which shows "3 month".
                        val oneMonthCheck = abs(check / 30)
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                            .text = "$oneMonthCheck ${context.getString(R.string.month)}"
                    }

                    else -> {

                    }
                }
                when (check >= 355) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate).text = context.getString(R.string.one_year)
                    }

                    else -> {

                    }
                }
            }

            else -> {
                // Dates two or more years back get the year label.
                when (yearTimeOfDate + 1 < yearTimeOfCurrentTime) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate).text = context.getString(R.string.one_year)
                    }

                    else -> {
                        // do nothing here
                    }
                }
            }
        }

        // Date from the previous calendar year. Adding the length of that year bridges the year
        // end: in a 365-day year, date day 360 and today day 3 give 3 + 365 - 360 = 8, which shows
        // "week". This branch and the same-year one cannot both run, because their year
        // conditions exclude each other.
        when ((yearTimeOfDate + 1) == yearTimeOfCurrentTime) {
            true -> {
                // The date lies in last year, so this is at least 1.
                val nextCheck = ((dayOfTheYearTimeOfCurrentTime + previousDate.getActualMaximum(Calendar.DAY_OF_YEAR)) - dayOfTheYearTimeOfDate)

                when (nextCheck == 0) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                            .text = context.getString(R.string.today)
                    }

                    else -> {

                    }
                }
                when (nextCheck in 1..6) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                            .text = "$nextCheck ${context.getString(R.string.day)}"
                    }

                    else -> {

                    }
                }
                when (nextCheck in 7..29) {
                    true -> {
                        when (nextCheck in 7..13) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = context.getString(R.string.week)
                            }

                            else -> {

                            }
                        }
                        when (nextCheck in 14..20) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = "2 ${context.getString(R.string.weeks)}"
                            }

                            else -> {

                            }
                        }
                        when (nextCheck in 21..27) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = "3 ${context.getString(R.string.weeks)}"
                            }

                            else -> {

                            }
                        }
                        when (nextCheck in 28..30) {
                            true -> {
                                viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                                    .text = "4 ${context.getString(R.string.weeks)}"
                            }

                            else -> {

                            }
                        }
                    }

                    else -> {

                    }
                }
                when (nextCheck in 30..354) {
                    true -> {
                        val oneMonthCheck = abs(nextCheck / 30)
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate)
                            .text = "$oneMonthCheck ${context.getString(R.string.month)}"
                    }

                    else -> {

                    }
                }
                // A gap of 355 or more gives "one year", for example the same day of the year one
                // year later: 365.
                when (nextCheck >= 355) {
                    true -> {
                        viewHolder.root.findViewById<TextView>(R.id.textViewExhibitorListListDate).text = context.getString(R.string.one_year)
                    }

                    else -> {
                        // do nothing here
                    }
                }
            }

            else -> {
                // do nothing here
            }
        }

        // Collapse items that fall outside the selected time filter. A recycled row first gets
        // back the layout's wrap_content height.
        viewHolder.itemView.apply {
            layoutParams = layoutParams.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it
            }
        }
        when (dateAndTime) {
            "today" -> {
                when (dayOfTheYearTimeOfCurrentTime != dayOfTheYearTimeOfDate && yearTimeOfDate == yearTimeOfCurrentTime) {
                    true -> {
                        viewHolder.itemView.apply {
                            // Assigning layoutParams back, rather than only mutating the object,
                            // goes through View.setLayoutParams, which requests a new layout so
                            // the zero height takes effect.
                            layoutParams = layoutParams.let { layoutParams ->
                                layoutParams.height = 0
                                layoutParams
                            }
                        }
                    }

                    else -> {
                        //do nothing
                    }
                }

                // Any date from a different year is also hidden under "today".
                when (yearTimeOfDate != yearTimeOfCurrentTime) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height  = 0
                                it
                            }
                        }
                    }

                    else -> {
                        //do nothing
                    }
                }
            }

            "yesterday" -> {
                // Same year: the row stays only when the date is today or exactly one day earlier.
                when ((dayOfTheYearTimeOfCurrentTime != dayOfTheYearTimeOfDate) && (yearTimeOfDate == yearTimeOfCurrentTime) && (dayOfTheYearTimeOfCurrentTime != (dayOfTheYearTimeOfDate + 1))) {

                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing here
                    }
                }

                // A date on the last day of last year counts as yesterday only when today is day 1.
                // Otherwise it is hidden.
                when ((yearTimeOfDate + 1) == yearTimeOfCurrentTime && dayOfTheYearTimeOfDate == previousDate.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                    true -> {
                        when (dayOfTheYearTimeOfCurrentTime != 1) {
                            true -> {
                                viewHolder.itemView.apply {
                                    layoutParams = layoutParams.let {
                                        it.height = 0
                                        it
                                    }
                                }
                            }

                            else -> {
                                // do nothing here
                            }
                        }
                    }

                    else -> {
                        // do nothing here
                    }
                }

                // Any other date from a different year, one not on last year's last day, is hidden
                // under "yesterday".
                when (yearTimeOfDate != yearTimeOfCurrentTime && (dayOfTheYearTimeOfDate != previousDate.getActualMaximum(Calendar.DAY_OF_YEAR) || (yearTimeOfDate + 1) != yearTimeOfCurrentTime)) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            "week" -> {
                // Same year: a row is hidden once it is 7 or more days old.
                when ((dayOfTheYearTimeOfCurrentTime >= (dayOfTheYearTimeOfDate + 7)) && yearTimeOfDate == yearTimeOfCurrentTime) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }

                // Last year's dates from day 358 onward, counted with the length of last year: date
                // day 360 of a 365-day year and today day 2 give 367 >= 367, so the row is hidden.
                when ((((dayOfTheYearTimeOfCurrentTime + previousDate.getActualMaximum(Calendar.DAY_OF_YEAR)) >= (dayOfTheYearTimeOfDate + 7)) && (dayOfTheYearTimeOfDate >= 358)) && ((yearTimeOfDate + 1) == yearTimeOfCurrentTime)) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing here
                    }
                }

                // Dates from a different year on day 358 or earlier, or from any year other than
                // last year, are hidden under "week".
                when (yearTimeOfDate != yearTimeOfCurrentTime && (dayOfTheYearTimeOfDate <= 358 || (yearTimeOfDate + 1) != yearTimeOfCurrentTime)) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }
                    else -> {
                        // do nothing here
                    }
                }
            }

            "one_month" -> {
                // Same year: a row is hidden once it is 30 or more days old.
                when ((dayOfTheYearTimeOfCurrentTime >= (dayOfTheYearTimeOfDate + 30)) && yearTimeOfDate == yearTimeOfCurrentTime) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }

                // Last year's dates from day 335 onward: date day 340 of a 365-day year and today
                // day 5 give 370 >= 370, so the row is hidden.
                when ((((dayOfTheYearTimeOfCurrentTime + previousDate.getActualMaximum(Calendar.DAY_OF_YEAR)) >= (dayOfTheYearTimeOfDate + 30)) && (dayOfTheYearTimeOfDate >= 335)) && ((yearTimeOfDate + 1) == yearTimeOfCurrentTime)) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing here
                    }
                }

                // Dates from a different year on day 335 or earlier, or from any year other than
                // last year, are hidden under "one_month".
                when (yearTimeOfDate != yearTimeOfCurrentTime && (dayOfTheYearTimeOfDate <= 335 || (yearTimeOfDate + 1) != yearTimeOfCurrentTime)) {
                    true -> {
                        viewHolder.itemView.apply {
                            layoutParams = layoutParams.let {
                                it.height = 0
                                it
                            }
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            else -> {
                // do nothing here
            }
        }

        // The image field holds a Firebase Storage path that is resolved through a reference. An
        // empty path clears any earlier load and sets the placeholder directly.
        when (exhibitorList.image.isNotEmpty()) {
            true -> {
                GlideApp.with(context).load(storageInstance.getReference(exhibitorList.image)).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<CircleImageView>(R.id.imageExhibitorListList))
            }

            else -> {
                GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageExhibitorListList))
                viewHolder.root.findViewById<CircleImageView>(R.id.imageExhibitorListList).setImageResource(R.drawable.image_ss)
            }
        }
    }

    override fun getLayout() = R.layout.recycler_view_item_20

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The binding is inflated with no parent, so the root's layout_* attributes have no parent
        // to be applied against.
        val binding = RecyclerViewItem20Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem20Binding): RecyclerView.ViewHolder(binding.root) {

    }
}
