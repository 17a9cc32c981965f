/*
 * Binds one ride advertisement to a Groupie row and hides rows that don't match the current search
 * by shrinking their height to zero instead of removing them from the list. bind reads the search
 * centre, radius, arrival state and city from top-level values imported from the fragment
 * packages, plus a period filter saved in SharedPreferences, so changes to these only show after
 * the rows are bound again. Two dates drive each row: dateOfProduction decides whether the
 * departure is still ahead, while date is shown as an age label and tested against the period
 * filter. The text fields and the profile image from Firebase Storage are filled in last.
 */
package com.melvilio.elzajeeldz.recyclerview.take_me_with_you

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem127Binding
import com.melvilio.elzajeeldz.fragment.take_me_with_you.meWithYouCity
import com.melvilio.elzajeeldz.fragment.take_me_with_you.meWithYouLocation
import com.melvilio.elzajeeldz.fragment.take_me_with_you.meWithYouState
import com.melvilio.elzajeeldz.fragment.transport.mLatitude
import com.melvilio.elzajeeldz.fragment.transport.mLongitude
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouLocationList

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * The context supplies string resources, the SharedPreferences holding the period filter, and the
 * Glide request scope.
 */
class TakeMeWithYouLocationListItem(val uid:String, val takeMeWithYouListAdvertisement: TakeMeWithYouLocationList,
                                    val context: Context) : Item() {
    /**
     * Created only on first use, which happens only for rows whose profileImage is non-empty.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_127
    }

    inner class ViewHolder(val binding: RecyclerViewItem127Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the generated binding with no parent view and wraps it in ViewHolder; bind below
     * works on the GroupieViewHolder and looks views up by id instead of through this binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem127Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int){
        // Items outside the searched area or destination are collapsed to zero height
        val rowLayoutParams = viewHolder.itemView.layoutParams
        // Groupie reuses row views, so the height is restored first. Every later check only ever
        // sets it to zero, so the checks add up: any single failing test hides the row, and none
        // of them can show it again.
        rowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowLayoutParams
        // The row stays only when its position is strictly within meWithYouLocation of the search
        // point on both axes. Example with radius 0.5 around latitude 36.0: 35.4 gives 35.9 <=
        // 36.0 and is hidden, while 36.3 passes both tests because 36.8 > 36.0 and 35.8 < 36.0.
        if(takeMeWithYouListAdvertisement.latitudeVar+ meWithYouLocation <= mLatitude){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        if(takeMeWithYouListAdvertisement.longitudeVar+ meWithYouLocation <= mLongitude){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        if(takeMeWithYouListAdvertisement.latitudeVar- meWithYouLocation >= mLatitude){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        if(takeMeWithYouListAdvertisement.longitudeVar- meWithYouLocation >= mLongitude){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        // An exact != comparison, so any difference in the arrival state or city name hides the
        // row.
        if(takeMeWithYouListAdvertisement.stateArrivals!= meWithYouState){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        if(takeMeWithYouListAdvertisement.cityArrivals!= meWithYouCity){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        val sharedPreferences = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // Defaults to "all", which matches none of the period branches below, so with no saved
        // choice no period filter is applied.
        val timeValue = sharedPreferences?.getString("time_method_take_me_with_you","all").toString()
        val date = takeMeWithYouListAdvertisement.date
        val dateOfProduction = takeMeWithYouListAdvertisement.dateOfProduction
        // Both dates must be in dd/MM/yyyy form. SimpleDateFormat.parse throws ParseException on
        // text it cannot read, which ends the bind before the text fields are filled.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val dateFrom: Date = dateFormat.parse(date)
        val dateProduction: Date = dateFormat.parse(dateOfProduction)
        val from = Calendar.getInstance()
        val present = Calendar.getInstance()
        val production = Calendar.getInstance()
        production.time = dateProduction
        from.time = dateFrom
        // Dates are compared as year and day-of-year pairs rather than as timestamps, and present
        // is the device's current date.
        val yearFrom = from[Calendar.YEAR]
        val dayFrom = from[Calendar.DAY_OF_YEAR]
        val yearProduction = production[Calendar.YEAR]
        val dayProduction = production[Calendar.DAY_OF_YEAR]
        val yearPresent = present[Calendar.YEAR]
        val dayPresent = present[Calendar.DAY_OF_YEAR]
        // Departures that are already past are hidden
        if (yearProduction<yearPresent){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        // A departure dated today already counts as past. Example: production on day 120 with
        // today also on day 120 gives 120 <= 120, so the row is hidden. Departures in later years
        // are kept.
        if (yearProduction==yearPresent){
            if (dayProduction<=dayPresent){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        // Age of the advertisement shown as days, weeks, months or a year
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = ""
        if (yearFrom == yearPresent){
            // Example: a date on day 100 with today on day 145 gives 45, which falls in 30..354
            // and shows 1 month.
            val result = dayPresent-dayFrom
            if(result==0){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = context.getString(R.string.today)
            }
            if(result in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "$result "+context.getString(R.string.day)
            }
            if(result in 7..29){
                if(result in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = context.getString(R.string.week)                }
                if(result in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "2 "+context.getString(R.string.weeks)                }
                if(result in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "3 "+context.getString(R.string.weeks)                }
                // A result of exactly 30 also matches the month range below, which runs later, so
                // it shows 1 month.
                if(result in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "4 "+context.getString(R.string.weeks)                }
            }
            if(result in 30..354){
                // Integer division truncates, so 59 days give 1 month and 60 give 2.
                val monthNumber = result/30
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "${abs(monthNumber)} "+context.getString(R.string.month)
            }
        }
        if(yearFrom+1 == yearPresent){
            // Across one year boundary, the length of the earlier year is added to today's day
            // number. For example, a date on day 360 of a 365-day year with today on day 3 gives
            // 368 - 360 = 8, which is "week".
            val plus = dayPresent+from.getActualMaximum(Calendar.DAY_OF_YEAR)
            val result = plus-dayFrom
            if(result==0){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = context.getString(R.string.today)                }
            if(result in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "$result "+context.getString(R.string.day)
            }
            if(result in 7..29){
                if(result in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =context.getString(R.string.week)                }
                if(result in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text ="2 "+context.getString(R.string.weeks)                }
                if(result in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text ="3 "+context.getString(R.string.weeks)                }
                if(result in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "4 "+context.getString(R.string.weeks)                }
            }
            if(result in 30..354){
                val monthNumber = result/30
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = "${abs(monthNumber)} "+context.getString(R.string.month)
            }
            // Only this branch has a one-year label. Because plus adds the whole earlier year,
            // result reaches 365 once today's day number catches up with the earlier date's.
            if(result>=365){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = context.getString(R.string.one_year)
            }
        }
        // Filter by the publication period chosen by the user
        if(timeValue == "today"){
            // In the current year the row stays only when its date is today.
            if(dayPresent!=dayFrom && yearFrom == yearPresent){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
            // Catches any date in a different year, which the check above lets through.
            if(yearFrom != yearPresent){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
        }
        if(timeValue == "yesterday"){
            // In the current year the row stays when its date is today or the day before. For
            // example, with today on day 50, dates on days 49 and 50 are kept.
            if (dayPresent != dayFrom && yearFrom == yearPresent) {
                if (dayPresent != dayFrom + 1) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams                }
            }
            // Across the year boundary, "yesterday" means the last day of the previous year and day 1
            // of this one.
            if (yearFrom +1 == yearPresent && dayFrom == from.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                if (dayPresent != 1) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams                }
            }
            // Any other year hides the row unless the date is that year's last day, which the
            // check above has already judged.
            if(yearFrom != yearPresent && dayFrom != from.getActualMaximum(Calendar.DAY_OF_YEAR)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
        }
        if(timeValue=="week"){
            // Same year: the row is kept for 0 to 6 days after its date. Example: a date on day 40
            // gives a sum of 47, so the row is hidden from day 47 on.
            val sum = dayFrom+7
            if (dayPresent >= sum && yearFrom == yearPresent) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Across the year boundary a fixed 365 is used, and only dates from day 358 on are
            // tested. Example: a date on day 360 last year with today on day 1 gives 366 >= 367,
            // false, so the row is kept; on day 2, 367 >= 367 hides it.
            if (dayPresent + 365 >= sum && dayFrom >= 358 && yearFrom + 1 == yearPresent) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
            // Dates in other years up to day 358 are hidden outright.
            if (yearFrom != yearPresent && dayFrom <= 358) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
        }
        if(timeValue=="one_month"){
            val sum = dayFrom+30
            // Same year: the row is kept while fewer than 30 days have passed since its date, and
            // a date on day 335 is left out of this test.
            if (dayPresent >= sum && dayFrom != 335 && yearFrom == yearPresent) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Example: a date on day 340 last year gives a sum of 370. With today on day 4, 369 >=
            // 370 is false and the row is kept; from day 5 on it is hidden.
            if (dayPresent + 365 >= sum && dayFrom >= 335 && yearFrom + 1 == yearPresent) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
            // Dates in other years up to day 335 are hidden outright.
            if (yearFrom != yearPresent && dayFrom <= 335) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams            }
        }
        // These labels are filled on every bind whether or not the row was hidden above.
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDeparture).text = " "+context.getString(R.string.departure_time)+" "+takeMeWithYouListAdvertisement.time
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementPrice).text = " "+context.getString(R.string.price)+" "+takeMeWithYouListAdvertisement.price
        viewHolder.root.findViewById<TextView>(R.id.textView2TakeMeWithYouListAdvertisementName).text = takeMeWithYouListAdvertisement.name
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDateStart).text = " "+context.getString(R.string.departure_date)+" "+takeMeWithYouListAdvertisement.dateOfProduction
        // A non-empty profileImage is treated as a Firebase Storage path and loaded through Glide,
        // showing image_ss until the image arrives.
        if(takeMeWithYouListAdvertisement.profileImage.isNotEmpty()) {
            GlideApp.with(context)
                .load(storageInstance.getReference(takeMeWithYouListAdvertisement.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement))
        }
        else{
            // Clearing cancels any load still aimed at this reused ImageView, so a late image from
            // an earlier row cannot replace the placeholder set next.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement))
            viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement).setImageResource(R.drawable.image_ss)
        }
    }
}
