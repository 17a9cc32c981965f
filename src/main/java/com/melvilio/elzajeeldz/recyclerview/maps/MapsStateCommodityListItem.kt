/*
 * Renders one commodity entry as a Groupie list row, showing merchant, price, quantity with a unit
 * word, production date, an image from Firebase Storage and an age label worked out from the
 * entry's date. bind parses the entry's dd/MM/yyyy date and compares its year and day of year with
 * today's. Later label assignments overwrite earlier ones. It then reads the time_method_maps
 * preference and shrinks rows outside the chosen window, so the visible list depends on that
 * preference at bind time.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem26Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsStateCommodityList

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

import kotlin.math.abs

/**
 * Each instance binds one MapsStateCommodityList record. The context supplies string resources,
 * the shared preferences and the Glide request scope.
 */
class MapsStateCommodityListItem(
    val uid: String,
    val mapsStateCommodityList: MapsStateCommodityList,
    val context: Context
    ): Item() {

    /**
     * Created on first use, which happens only when an entry has a non-empty image path.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }


    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        //get the layout inflater
        val inflater = LayoutInflater.from(parent.context)
        //inflate the binding
        val binding: RecyclerViewItem26Binding = RecyclerViewItem26Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem26Binding): RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        /**
         * Views are looked up with findViewById on every bind, so the layout returned by getLayout
         * must contain each id used here.
         */
        viewHolder.root.findViewById<TextView>(R.id.textStateCommodityList).text = mapsStateCommodityList.merchant
        val preferences = context.getSharedPreferences("date_and_time", AppCompatActivity.MODE_PRIVATE)
        /**
         * Only "today", "yesterday", "week" and "one_month" hide rows below. The default "all", or
         * any other value, keeps every row at full height.
         */
        val methodPreference = preferences.getString("time_method_maps", "all").toString()

        /**
         * The entry's date must follow this pattern. The parsed result is non-null-asserted below
         * before it is used.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val d1 = sdf.parse(mapsStateCommodityList.date)

        /**
         * Both calendars start as now in the default zone. date is then moved to the parsed day,
         * and only year and day of year are compared, never the time of day.
         */
        val date = Calendar.getInstance()
        val currentDate = Calendar.getInstance()

        date.time = d1!!

        val dateYear = date.get(Calendar.YEAR)
        val dateDayOfTheYear = date.get(Calendar.DAY_OF_YEAR)

        val currentYear = currentDate.get(Calendar.YEAR)
        val currentDayOfTheYear = currentDate.get(Calendar.DAY_OF_YEAR)

        // Ages that no label below covers keep the item's own date text.
        viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text = mapsStateCommodityList.date
        if (dateYear == currentYear) {

            // For example, an entry on day 40 shown on day 52 gives 12, which falls in 7..13 and
            // shows the week string.
            val diffDay = currentDayOfTheYear - dateDayOfTheYear
            if (diffDay == 0)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text = context.getString(R.string.today)
            if (diffDay in 1..6)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text = diffDay.toString() + " " + context.getString(R.string.day)

            if (diffDay in 7..29) {
                if (diffDay in 7..13)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text = context.getString(R.string.week)
                if (diffDay in 14..20)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                        "2 " + context.getString(R.string.weeks)
                if (diffDay in 21..27)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                        "3 " + context.getString(R.string.weeks)
                // The value 30 also falls in the month range below. That assignment runs later, so
                // 30 ends up as "1" plus the month string.
                if (diffDay in 28..30)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                        "4 " + context.getString(R.string.weeks)
            }

            if (diffDay in 30..354) {
                // Integer division gives whole months, from 1 to 11 across 30..354. For example,
                // 45 gives 1 and 354 gives 11.
                val diffMonth = abs(diffDay / 30)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                    diffMonth.toString() + " " + context.getString(R.string.month)
            }
        }

        /**
         * The previous year is bridged by adding its length to today's day of year. For example,
         * day 360 of a 365-day year shown on day 3 gives 8, which is "week". Only this branch
         * reaches the one-year label.
         */
        if (dateYear+1 == currentYear) {

            // The previous year's real length (365 or 366) is added, so leap years shift the
            // result by one day.
            val diffDayWhenCurrentYear = (currentDayOfTheYear + date.getActualMaximum(Calendar.DAY_OF_YEAR)) - dateDayOfTheYear

            if (diffDayWhenCurrentYear == 0)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text = context.getString(R.string.today)

            if (diffDayWhenCurrentYear in 1..6)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                    diffDayWhenCurrentYear.toString() + " " + context.getString(R.string.day)

            if (diffDayWhenCurrentYear in 7..29) {
                if (diffDayWhenCurrentYear in 7..13)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text = context.getString(R.string.week)
                if (diffDayWhenCurrentYear in 14..20)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                        "2 " + context.getString(R.string.weeks)
                if (diffDayWhenCurrentYear in 21..27)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                        "3 " + context.getString(R.string.weeks)
                if (diffDayWhenCurrentYear in 28..30)
                    viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                        "4 " + context.getString(R.string.weeks)
            }

            if (diffDayWhenCurrentYear in 30..354) {
                val diffMonth = abs(diffDayWhenCurrentYear / 30)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                    diffMonth.toString() + " " + context.getString(R.string.month)
            }

            // For example, day 10 of a 365-day previous year shown on day 10 gives 10 + 365 - 10 =
            // 365, which shows the one-year string. Values from 355 to 364 match no range and keep
            // the raw date.
            if (diffDayWhenCurrentYear >= 365)
                viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListDate).text =
                    context.getString(R.string.one_year)
        }

        /**
         * Filtering sets the height to 0 instead of removing the item, so the row stays in the
         * adapter.
         */
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        /**
         * The filters below only ever set the height to 0. Because several conditions can hit the
         * same row, a row stays visible only if none of them matches.
         */
        if (methodPreference == "today") {
            // Same-year rows from any other day of the year are hidden, including dates later than
            // today.
            if (currentDayOfTheYear != dateDayOfTheYear && dateYear == currentYear) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // A row from a different year is not today.
            if (dateYear != currentYear) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
        }

        if (methodPreference == "yesterday") {
            // Same-year rows are kept only for today and the day before. For example, on day 100,
            // day 99 stays and day 98 is hidden.
            if (currentDayOfTheYear != dateDayOfTheYear && dateYear == currentYear && currentDayOfTheYear != dateDayOfTheYear + 1) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // A previous-year row on that year's last day is kept only when today is day 1.
            if (dateYear+1 == currentYear && dateDayOfTheYear == date.getActualMaximum(Calendar.DAY_OF_YEAR) && currentDayOfTheYear != 1) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // Every other different-year row is hidden, so the only previous-year survivor is that
            // year's last day, and only when it passed the check above.
            if (dateYear != currentYear && (dateDayOfTheYear != date.getActualMaximum(Calendar.DAY_OF_YEAR) || dateYear + 1 != currentYear)) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
        }

        if (methodPreference == "week") {
            // Same-year rows 7 or more days old are hidden.
            if (currentDayOfTheYear >= dateDayOfTheYear + 7 && dateYear == currentYear) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // This covers the last seven days of the previous year across the boundary. For
            // example, day 360 of a 365-day year shown on day 2 gives 367 ≥ 367, so it is hidden.
            if (currentDayOfTheYear + date.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDayOfTheYear + 7 && dateDayOfTheYear >= 358 && dateYear+1 == currentYear) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // Rows from the previous year on or before day 358, and rows from any older or later
            // year, are hidden. Only late-December rows that the boundary check left visible
            // remain.
            if (dateYear != currentYear && (dateDayOfTheYear <= 358 || dateYear + 1 != currentYear)) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
        }

        if (methodPreference == "one_month") {
            // For example, day 50 shown on day 80 gives 80 >= 80, so it is hidden. On day 79 it
            // stays.
            if (currentDayOfTheYear >= dateDayOfTheYear + 30 && dateYear == currentYear) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // This is the same 30-day window across the year boundary. For example, day 340 of a
            // 365-day year shown on day 5 gives 370 >= 370 and is hidden, while on day 4 it gives
            // 369 and stays.
            if (currentDayOfTheYear + date.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDayOfTheYear + 30 && dateDayOfTheYear >= 335 && dateYear+1 == currentYear) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
            // Previous-year rows on or before day 335, and rows from any other non-current year,
            // are hidden.
            if (dateYear != currentYear && (dateDayOfTheYear <= 335 || dateYear + 1 != currentYear)) {
                val paramsO = viewHolder.itemView.layoutParams
                paramsO.height = 0
                viewHolder.itemView.layoutParams = paramsO
            }
        }

        /**
         * The price is shown exactly as stored, with no formatting.
         */
        viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListPrice).text = mapsStateCommodityList.price

        if (mapsStateCommodityList.image.isNotEmpty()) {
            // The image field is used as a path within the default Firebase Storage bucket. Glide
            // loads the reference and shows the placeholder until the load completes.
            val storageRef: StorageReference = storageInstance.getReference(mapsStateCommodityList.image)
            //loadImage
            GlideApp.with(context)
                .load(storageRef)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageStateCommodityList))
        } else {
            // Clearing cancels any request still attached to this recycled view, so an image from
            // an earlier bind cannot replace the placeholder set next.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageStateCommodityList))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageStateCommodityList).setImageResource(R.drawable.image_ss)
        }

        /**
         * The unit word depends on both sortUnit and unite. Under sortUnit 4, index 3 means the
         * unit string. Under sortUnit 5, index 3 means tons and indexes 4 to 6 are area units. Any
         * other pair leaves the word empty.
         */
        var unite = ""
        if (mapsStateCommodityList.sortUnit == 4) {
            if (mapsStateCommodityList.unite == 0)
                unite = context.getString(R.string.pound)
            if (mapsStateCommodityList.unite == 1)
                unite = context.getString(R.string.kilogram)
            if (mapsStateCommodityList.unite == 2)
                unite = context.getString(R.string.quintal)
            if (mapsStateCommodityList.unite == 3)
                unite = context.getString(R.string.unit)
        }
        if (mapsStateCommodityList.sortUnit == 5) {
            if (mapsStateCommodityList.unite == 0)
                unite = context.getString(R.string.pound)
            if (mapsStateCommodityList.unite == 1)
                unite = context.getString(R.string.kilogram)
            if (mapsStateCommodityList.unite == 2)
                unite = context.getString(R.string.quintal)
            if (mapsStateCommodityList.unite == 3)
                unite = context.getString(R.string.tons)
            if (mapsStateCommodityList.unite == 4)
                unite = context.getString(R.string.are)
            if (mapsStateCommodityList.unite == 5)
                unite = context.getString(R.string.hectare)
            if (mapsStateCommodityList.unite == 6)
                unite = context.getString(R.string.feddan)
        }
        /**
         * For example, quantity 12 with sortUnit 5 and unite 5 shows 12, a space and the hectare
         * string. With no unit word, the text ends in a trailing space.
         */
        viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListQuantity).text = mapsStateCommodityList.quantity.toString() + " " + unite

        /**
         * The production date is shown as stored and gets none of the relative age labels.
         */
        viewHolder.root.findViewById<TextView>(R.id.textStateCommodityListProductionDate).text = mapsStateCommodityList.dateOfProduction
    }

    /**
     * This layout must provide every view id that bind looks up.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_26
}
