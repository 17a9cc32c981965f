package com.melvilio.elzajeeldz.recyclerview.favorite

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
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.favorite.ListTakeMeWithYouFavorite
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

class ListTakeMeWithYouFavoriteItem(
    val uid: String,
    val takeMeWithYouListAdvertisement: ListTakeMeWithYouFavorite,
    val context: Context,
): Item() {

    /**
     * Resolved only when a profile image path is present.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    inner class ViewHolder(val binding: RecyclerViewItem127Binding): RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem127Binding =
            RecyclerViewItem127Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.recycler_view_item_127
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {


        //Display advertisement with the time specified by the user
        val getPreferences = context.getSharedPreferences("date_and_time" ,Context.MODE_PRIVATE)
        // A missing key gives "all", which matches none of the filters below, so only the
        // departure checks can hide the row.
        val selectedTime = getPreferences
            .getString("time_method_take_me_with_you", "all")
            .toString()

        // format of the stored advertisement dates
        val newFormat = SimpleDateFormat("dd/MM/yyyy")

        val firebaseTime = takeMeWithYouListAdvertisement.date // advertisement date
        val productionTime = takeMeWithYouListAdvertisement.dateOfProduction // departure date
        // SimpleDateFormat without a locale uses the device default and is lenient, so
        // "32/01/2024" rolls over to 1 February; text not in dd/MM/yyyy form throws ParseException
        // here.
        val databaseTime = newFormat.parse(firebaseTime)
        val productionDatabaseTime = newFormat.parse(productionTime)
        val advCal = Calendar.getInstance()
        val nCal = Calendar.getInstance()
        val proCal = Calendar.getInstance()
        proCal.time = productionDatabaseTime!!
        advCal.time = databaseTime!!

        val advYear = advCal[Calendar.YEAR] // year of the advertisement
        val advDay = advCal[Calendar.DAY_OF_YEAR] // day of the advertisement

        val proYear = proCal[Calendar.YEAR] // year of the departure
        val proDay = proCal[Calendar.DAY_OF_YEAR] // day of the departure

        val toYear = nCal[Calendar.YEAR] // year for get today day
        val toDay = nCal[Calendar.DAY_OF_YEAR] // day for get today day

        val resetParams = viewHolder.itemView.layoutParams
        resetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = resetParams
        // Setting height 0 collapses the row in place; it stays in the adapter and keeps its
        // position. The departure checks run before the age filters and are not undone by them.
        if (proYear < toYear) {
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        // Also collapses rows whose departure day is today or earlier this year.
        if (proYear == toYear && proDay <= toDay){
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        // show how long ago the advertisement was written

        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
            firebaseTime
        if (advYear == toYear) { // if the year is the same
            val day = toDay - advDay // subtract the two days
            if (day == 0) { // if the day is 0
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    context.getString(R.string.today)
            }
            if (day in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$day "+ context.getString(R.string.day)
            }

            if (day in 7..29) {
                if (day in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        context.getString(R.string.week)
                }
                if (day in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "2 "+context.getString(R.string.weeks)
                }
                if (day in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "3 "+context.getString(R.string.weeks)
                }
                if (day in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "4 "+context.getString(R.string.weeks)
                }
            }
            // Month count is whole 30-day blocks, e.g. day 75 gives 2. Day 30 skips the weeks
            // block (its guard ends at 29), so only 28 and 29 show "4 weeks".
            if (day in 30..354) { // if the day be bigger than 30 days and small that 355 days give what month past of current time
                var d = day/30 // get month from that day's
                d = abs(d) // get the absolute
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$d "+ context.getString(R.string.month)
            }
        }

        // check if the difference between two times is one year and a number of days

        if (advYear + 1 == toYear) { // if the advertisement is from the previous year
            // Days since a previous-year ad, counted with the length of that year: posted on day
            // 360 of a 365-day year, today day 3 gives 3 + 365 - 360 = 8, shown as one week.
            val day = toDay + advCal.getActualMaximum(Calendar.DAY_OF_YEAR) - advDay//subtract the two days + the days of that year
            if (day == 0) { // if the day is 0
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    context.getString(R.string.today)
            }
            if (day in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$day "+context.getString(R.string.day)
            }
            if (day in 7..29) {
                if (day in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        context.getString(R.string.week)
                }
                if (day in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "2 "+context.getString(R.string.weeks)
                }
                if (day in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "3 "+context.getString(R.string.weeks)
                }
                if (day in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "4 "+context.getString(R.string.weeks)
                }
            }
            if (day in 30..354) { // if the day be bigger than 30 days and small that 355 days give what month past of current time
                var d = day/30 // get month from that day's
                d = abs(d) // get the absolute
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$d "+context.getString(R.string.month)
            }

            // Reached only when today's day of year is at or past the ad's own day of year.
            if (day >= 365){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    context.getString(R.string.one_year)
            }

        }

        // display date the same the user optioned
        if (selectedTime == "today") {
            // "today" keeps only ads whose day of year and year both match now.
            if (toDay != advDay && advYear == toYear) { // check if the current day and advertisement day are not equal
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            if (advYear != toYear) { // any ad from a different year
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        var displayImage = true

        if (selectedTime == "yesterday") {
            if (toDay != advDay && advYear == toYear) { // check if the current day and advertisement day are not equal
                // Same year: keep only when the ad is exactly one day of year before today.
                if (toDay != advDay + 1) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }

            }
            val advLastDay = advCal.getActualMaximum(Calendar.DAY_OF_YEAR) // last day of the advertisement's year
            // advLastDay is 31 December of the ad's year; such an ad survives only on 1 January.
            if (advYear + 1 == toYear && advDay == advLastDay) { // advertisement from the last day of the previous year
                if (toDay != 1) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // Every other ad from a different year is hidden under "yesterday".
            if (advYear != toYear && (advDay != advLastDay || advYear + 1 != toYear)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if (selectedTime == "week") {
            // Same-year ads 7 or more days old are hidden.
            if (toDay >= advDay + 7  && advYear == toYear) { // hide if the advertisement is older than a week
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Previous-year ads from day 358 on count the days of that year: posted day 360 of a
            // 365-day year, today day 2 gives 367 >= 367, so the row is hidden.
            if (toDay + advCal.getActualMaximum(Calendar.DAY_OF_YEAR) >= advDay + 7  && advDay >= 358 && advYear + 1 == toYear) { // hide if the advertisement is older than a week
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Previous-year ads up to day 358, and ads from any other year, are hidden under
            // "week".
            if (advYear != toYear && (advDay <= 358 || advYear + 1 != toYear)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if (selectedTime == "one_month") {
            // Same pattern as "week" with a 30-day window and day 335 as the year-end cut-off.
            if (toDay >= advDay + 30  && advYear == toYear) { // hide if the advertisement is older than 30 days
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Example: posted day 340, today day 5 gives 370 >= 370, so the row is hidden.
            if (toDay + advCal.getActualMaximum(Calendar.DAY_OF_YEAR) >= advDay + 30  && advDay >= 335 && advYear + 1 == toYear) { // hide if the advertisement is older than 30 days
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            if (advYear != toYear && (advDay <= 335 || advYear + 1 != toYear)){
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

        }






        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDeparture).text =
            " ${context.getString(R.string.departure_time)} ${takeMeWithYouListAdvertisement.time}"

        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementPrice).text =
            " ${context.getString(R.string.price)} ${takeMeWithYouListAdvertisement.price}"

        viewHolder.root.findViewById<TextView>(R.id.textView2TakeMeWithYouListAdvertisementName)
            .text = takeMeWithYouListAdvertisement.name

        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDateStart).text =
            " ${context.getString(R.string.departure_date)} ${takeMeWithYouListAdvertisement.dateOfProduction}"



        /*****************take me wit you advertisement image load profile image*******************/
        if ((takeMeWithYouListAdvertisement.profileImage.isNotEmpty()) && (displayImage)){
            // profileImage is treated as a path in the default Cloud Storage bucket, and Glide is
            // given the StorageReference rather than a URL.
            val imageRef = storageInstance.getReference(takeMeWithYouListAdvertisement.profileImage)
            GlideApp.with(context)
                .load(imageRef)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement))
        }else{
            // Clearing the view and setting the placeholder here drop an image or a pending load
            // left in a recycled view by an earlier row.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement))
            viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement).setImageResource(R.drawable.image_ss)
        }

    }

}
