/*
 * Binds one ride advertisement row in a Groupie list, showing its departure time, price, name,
 * departure date, a relative "posted" label and an image from Firebase Storage. bind parses the
 * posting date and the departure date as dd/MM/yyyy and compares each with today by year and day
 * of year. It collapses the row to height 0 when the departure is today or earlier, or when the
 * posting date falls outside the time filter saved in shared preferences. A hidden row stays in
 * the adapter and only takes no space, so bind first restores its height before any check can
 * shrink it again.
 */
package com.melvilio.elzajeeldz.recyclerview.take_me_with_you

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem127Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouListAdvertisement
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

/**
 * Suppresses the lint warning about building displayed text by concatenation, which every label in
 * bind does.
 */
@SuppressLint("SetTextI18n")
class TakeMeWithYouListAdvertisementItem(
    val uid: String,
    val takeMeWithYouListAdvertisement: TakeMeWithYouListAdvertisement,
    val context : Context
) : com.xwray.groupie.kotlinandroidextensions.Item(){

    /**
     * Created on first access, which only happens when an advertisement has a non-empty
     * profileImage path.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Wraps the generated binding for recycler_view_item_127; bind itself works through Groupie's
     * GroupieViewHolder and findViewById instead.
     */
    inner class ViewHolder(val binding: RecyclerViewItem127Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with the parent's inflater but without passing the parent, so the view
     * is not attached to it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem127Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The filter is one of "today", "yesterday", "week" or "one_month"; the default "all", or
        // any other value, skips every time filter below.
        val timeMethod = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE).getString("time_method_take_me_with_you", "all").toString()

        // Both dates must be in day/month/year form such as 05/03/2024; text that cannot be parsed
        // makes parse throw and bind fails.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date = takeMeWithYouListAdvertisement.date
        val dateOfProduction = takeMeWithYouListAdvertisement.dateOfProduction
        val dateTime = dateFormat.parse(date)
        val dateOfProductionTime = dateFormat.parse(dateOfProduction)

        // All three calendars start at the current moment; two are then moved to the parsed dates,
        // and currentCalendar keeps today.
        val calendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        val productionDateCalendar = Calendar.getInstance()

        productionDateCalendar.time = dateOfProductionTime!!
        calendar.time = dateTime!!
        val year = calendar.get(Calendar.YEAR)
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        val productionYear = productionDateCalendar.get(Calendar.YEAR)
        val productionDay = productionDateCalendar.get(Calendar.DAY_OF_YEAR)

        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR)

        // Rows are recycled, so a view collapsed for an earlier item must be set back to
        // WRAP_CONTENT before this item's checks run.
        val resetParams = viewHolder.itemView.layoutParams
        resetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = resetParams
        // A departure in an earlier year is always past, so the row is hidden whatever the filter.
        if(productionYear < currentYear){
            val params = viewHolder.itemView.layoutParams
            params.height = 0
            viewHolder.itemView.layoutParams = params
        }
        // Within the same year, a departure on today's day or earlier is hidden, so only future
        // trips stay visible; a departure in a later year passes both checks.
        if(productionYear == currentYear && productionDay <= currentDay){
            val params = viewHolder.itemView.layoutParams
            params.height = 0
            viewHolder.itemView.layoutParams = params
        }

        // Label how long ago the advertisement was posted
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text = ""
        // Only posting dates in the current or the previous year get a label; a later date gives a
        // negative count and older ones match no branch, leaving the label empty.
        if(year == currentYear) {
            val dayGone = currentDay - day
            if(dayGone == 0){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    context.getString(R.string.today)
            }
            if(dayGone in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$dayGone ${context.getString(R.string.day)}"
            }
            if(dayGone in 7..29){
                if(dayGone in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        context.getString(R.string.week)
                }
                if(dayGone in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "2 ${context.getString(R.string.weeks)}"
                }
                if(dayGone in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "3 ${context.getString(R.string.weeks)}"
                }
                // Day 30 matches both this range and the month range below; the month branch runs
                // later, so 30 days shows "1 month".
                if(dayGone in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }
            if(dayGone in 30..354){
                // Integer division rounds down, for example 45 days gives 45 / 30 = 1 month and
                // 354 gives 11.
                val dateGoneInMonths = abs(dayGone / 30)
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$dateGoneInMonths ${context.getString(R.string.month)}"
            }
        }
        if(year + 1 ==  currentYear) {
            // This spans the year boundary by adding the length of last year to today's day of year. For example, day
            // 360 last year and day 10 now gives 10 + 365 - 360 = 15 days, shown as "2 weeks".
            val timeSinceArticlePostedInDays = currentDay + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - day
            if(timeSinceArticlePostedInDays == 0){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    context.getString(R.string.today)
            }
            if(timeSinceArticlePostedInDays in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$timeSinceArticlePostedInDays ${context.getString(R.string.day)}"
            }
            if(timeSinceArticlePostedInDays in 7..29){
                if(timeSinceArticlePostedInDays in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        context.getString(R.string.week)
                }
                if(timeSinceArticlePostedInDays in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "2 ${context.getString(R.string.weeks)}"
                }
                if(timeSinceArticlePostedInDays in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "3 ${context.getString(R.string.weeks)}"
                }
                if(timeSinceArticlePostedInDays in 28..30){
                    viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }
            if(timeSinceArticlePostedInDays in 30..354){
                val dateGoneInMonths = abs(timeSinceArticlePostedInDays / 30)
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    "$dateGoneInMonths ${context.getString(R.string.month)}"
            }
            // A full year or more since posting, for example day 20 last year and day 25 now
            // giving 370, is shown as one year.
            if(timeSinceArticlePostedInDays >= 365){
                viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDate).text =
                    context.getString(R.string.one_year)
            }
        }

        // Collapse items outside the selected time filter
        if(timeMethod == "today"){
            // Within the current year only the same day of year passes, for example posted on day
            // 120 and today 120.
            if(currentDay != day && year == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // For "today", an item from a different year is hidden.
            if(year != currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        if(timeMethod == "yesterday"){
            // Same-year rows stay only when posted today or on the day before, for example day 119
            // or 120 when today is 120.
            if(currentDay != day && year == currentYear){
                if(currentDay != day + 1){
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // The last day of last year counts as yesterday only when today is day 1.
            if(year + 1 == currentYear && day == calendar.getActualMaximum(Calendar.DAY_OF_YEAR)){
                if(currentDay != 1){
                    val params = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Rows from other years are hidden unless posted on the last day of their year; that
            // day is then judged by the check above.
            if(year != currentYear && day != calendar.getActualMaximum(Calendar.DAY_OF_YEAR)){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if(timeMethod == "week"){
            // Within the current year a row posted seven or more days ago is hidden, for example
            // day 100 is hidden on day 107 but shown on day 106.
            if(currentDay >= day + 7 && year == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // For the end of last year the day count adds 365, for example posted on day 358 and
            // today day 1 gives 366 >= 365, so the row is hidden.
            if(currentDay + 365 >= day + 7 && day >= 358 && year + 1 == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Rows from any other year posted on day 358 or earlier are hidden by the week filter.
            if(year != currentYear && day <= 358){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if(timeMethod == "one_month"){
            // Within the current year a row posted thirty or more days ago is hidden, for example
            // day 40 on day 70, except a row posted on day 335.
            if(currentDay >= day + 30 && day != 335 && year == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Late last-year posts on day 335 or later are compared with 365 added to today, for
            // example day 340 and today 10 gives 375 >= 370, so hidden.
            if(currentDay + 365 >= day + 30 && day >= 335 && year + 1 == currentYear){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Rows from any other year posted on day 335 or earlier are hidden by the month
            // filter.
            if(year != currentYear && day <= 335){
                val params = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        // These labels are set for hidden rows too, since hiding only changes the row's height.
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDeparture).text = " ${context.getString(R.string.departure_time)} "+ takeMeWithYouListAdvertisement.time
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementPrice).text = " ${context.getString(R.string.price)} " + takeMeWithYouListAdvertisement.price
        viewHolder.root.findViewById<TextView>(R.id.textView2TakeMeWithYouListAdvertisementName).text = takeMeWithYouListAdvertisement.name
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouListAdvertisementDateStart).text = " ${context.getString(R.string.departure_date)} " + takeMeWithYouListAdvertisement.dateOfProduction
        // The stored path is turned into a Storage reference for Glide, with the placeholder shown
        // until the image arrives.
        if(takeMeWithYouListAdvertisement.profileImage.isNotEmpty()){
            GlideApp.with(context).load(storageInstance.getReference(takeMeWithYouListAdvertisement.profileImage)).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement))
        }else{
            // Clearing cancels any load still pending from a recycled row, so a late image cannot
            // replace the placeholder set next.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement))
            viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouListAdvertisement).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row, and it must contain every view id that bind looks
     * up.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_127
    }
}
