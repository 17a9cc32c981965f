/*
 * Binds one city commodity record into a Groupie row showing the merchant, the price, a relative
 * age label for its dd/MM/yyyy date, an image loaded through Glide from Firebase Storage, the
 * quantity with a unit name, and the production date. The age label compares the item's year and
 * day-of-year with today's and bridges a single year boundary only. A time filter read from the
 * "date_and_time" preferences under "time_method_maps" then collapses the row to zero height when
 * the item falls outside the chosen range. Groupie inflates the row from getLayout, and bind
 * reaches each view by id instead of through the ViewHolder binding class declared here.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem27Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodityList
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

/**
 * context supplies the shared preferences, the string resources and the Glide request scope used
 * in bind.
 */
class MapsCityCommodityListItem(val uid: String, val mapsCityCommodityList: MapsCityCommodityList, val context: Context): Item() {

    /**
     * Created on first use, which happens only when bind meets an item with a non-empty image
     * path.
     */
    internal val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }


    inner class ViewHolder(val binding: RecyclerViewItem27Binding): RecyclerView.ViewHolder(binding.root)


    /**
     * Wraps a freshly inflated generated binding; bind works on Groupie's holder and does not
     * receive this one.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RecyclerViewItem27Binding.inflate(LayoutInflater.from(parent.context))
        )
    }

    /**
     * Steps run in a fixed order: date label, height reset, time filter, image, quantity. The
     * reset must come before the filter so that a recycled row hidden for an earlier item shows
     * again when the new item passes.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityList).text = mapsCityCommodityList.merchant

        // Time checking

        val sharedPref12 = context.getSharedPreferences(
            "date_and_time", Context.MODE_PRIVATE)
        // The default "all" matches none of the filter branches below, so the row stays visible.
        val aTimeMethod = sharedPref12.getString("time_method_maps", "all")
        // Kotlin's toString on a null String gives the text "null", which also matches no filter.
        val theTimeMethod = aTimeMethod.toString()

        // Parses with the device's default locale and time zone. Text that does not fit the
        // pattern makes parse throw, and nothing here catches it.
        val date = SimpleDateFormat("dd/MM/yyyy").parse(mapsCityCommodityList.date)
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date
        // Only the year and day-of-year are compared, so the time of day plays no part in either
        // the label or the filter.
        val yearReal = calendar1.get(Calendar.YEAR)
        val realDayOfYear = calendar1.get(Calendar.DAY_OF_YEAR)
        val yearNow = calendar2.get(Calendar.YEAR)
        val nowDayOfYear = calendar2.get(Calendar.DAY_OF_YEAR)

        // Fallback text, kept whenever none of the branches below replaces it.
        viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = mapsCityCommodityList.date
        // In the same year the difference is plain day arithmetic. For example, day 100 seen on
        // day 103 gives 3 and the label "3" plus the day string.
        if (yearReal == yearNow) {

            // Negative differences (future dates) match no branch and keep the item's own date
            // text.
            when (nowDayOfYear - realDayOfYear) {
                (0) -> {
                    viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = context.getString(R.string.today)
                }
            }

            when (nowDayOfYear - realDayOfYear) {
                in 1..6 -> {
                    val dayDiff = nowDayOfYear - realDayOfYear
                    viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "$dayDiff ${context.getString(R.string.day)}"
                }
            }

            // The outer range bounds the inner ones, so the last inner branch can only catch 28 or
            // 29. A difference of 30 falls to the month branch.
            when (nowDayOfYear - realDayOfYear) {
                in 7..29 -> {
                    when (nowDayOfYear - realDayOfYear) {
                        in 7..13 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = context.getString(R.string.week)
                        }
                    }
                    when (nowDayOfYear - realDayOfYear) {
                        in 14..20 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "2 ${context.getString(R.string.weeks)}"
                        }
                    }
                    when (nowDayOfYear - realDayOfYear) {
                        in 21..27 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "3 ${context.getString(R.string.weeks)}"
                        }
                    }
                    when (nowDayOfYear - realDayOfYear) {
                        in 28..30 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "4 ${context.getString(R.string.weeks)}"
                        }
                    }
                }
            }

            // A difference of 355 or more within one year matches nothing here and keeps the raw
            // date.
            when (nowDayOfYear - realDayOfYear) {
                in 30..354 -> {
                    val dayDiff = nowDayOfYear - realDayOfYear
                    // Integer division floors the result: 30..59 days give 1 month, and 75 days
                    // give 2.
                    val monthNum = Math.abs(dayDiff/30)
                    viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "$monthNum ${context.getString(R.string.month)}"
                }
            }

        }

        // Adding the length of the item's year bridges the year boundary, e.g. in a 365-day year
        // day 360 shown on day 3 gives 368 - 360 = 8, the "week" label. Dates two or more years
        // back match neither block and keep the item's own date text.
        if (yearReal + 1 == yearNow) {

            // getActualMaximum is taken on the item's calendar, so the item year's own length (365
            // or 366) is used, not the current year's.
            when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                (0) -> {
                    viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = context.getString(R.string.today)
                }
            }

            when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                in 1..6 -> {
                    val dayDiff = (nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear
                    viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "$dayDiff ${context.getString(R.string.day)}"
                }
            }

            when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                in 7..29 -> {
                    when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                        in 7..13 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = context.getString(R.string.week)
                        }
                    }
                    when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                        in 14..20 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "2 ${context.getString(R.string.weeks)}"
                        }
                    }
                    when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                        in 21..27 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "3 ${context.getString(R.string.weeks)}"
                        }
                    }
                    when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                        in 28..30 -> {
                            viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "4 ${context.getString(R.string.weeks)}"
                        }
                    }
                }
            }

            when ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear) {
                in 30..354 -> {
                    val dayDiff = (nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear
                    // Example in a 365-day year: day 300 seen on day 20 gives 385 - 300 = 85 and
                    // 85 / 30 = 2 months.
                    val monthNum = Math.abs(dayDiff/30)
                    viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = "$monthNum ${context.getString(R.string.month)}"
                }
            }

            // This runs after the month branch and overrides it. Differences 355..364 match
            // nothing in this block and keep the item's own date text.
            if ((nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)) - realDayOfYear >= 365) {
                viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListDate).text = context.getString(R.string.one_year)
            }

        }

        // Items outside the selected time range are collapsed
        // A recycled row first gets back the layout's wrap_content height.
        val rowParams = viewHolder.itemView.layoutParams
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowParams
        // Only an item dated today stays visible.
        if (theTimeMethod == "today") {
            // Same-year items from any other day, earlier or later, are hidden.
            if (nowDayOfYear != realDayOfYear && yearReal == yearNow) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Any item from a different year is hidden as well.
            if (yearReal != yearNow) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if (theTimeMethod == "yesterday") {
            // Same-year items survive only when dated today or yesterday.
            if (nowDayOfYear != realDayOfYear && yearReal == yearNow && nowDayOfYear != realDayOfYear + 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Across the year boundary, only last year's last day survives, and only when today is
            // day 1.
            if (yearReal + 1 == yearNow && realDayOfYear == calendar1.getActualMaximum(Calendar.DAY_OF_YEAR) && nowDayOfYear != 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Hides every other-year item except last year's final day. Together with the check
            // above, that day stays visible only when today is day 1.
            if (yearReal != yearNow && (realDayOfYear != calendar1.getActualMaximum(Calendar.DAY_OF_YEAR) || yearReal + 1 != yearNow)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if (theTimeMethod == "week") {
            // Same-year items stay visible while the difference is below 7. Day 100 is hidden from
            // day 107 on. Later days of the same year are never hidden by this check.
            if (nowDayOfYear >= realDayOfYear + 7 && yearReal == yearNow) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // An item from day 360 of a 365-day year seen on day 2 gives 367 >= 367 and is hidden.
            if (nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR) >= realDayOfYear + 7 && realDayOfYear >= 358 && yearReal + 1 == yearNow) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Last-year items on day 358 or earlier, and items from any other year, earlier or
            // later, are hidden outright.
            if (yearReal != yearNow && (realDayOfYear <= 358 || yearReal + 1 != yearNow)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        if (theTimeMethod == "one_month") {
            // Same-year items stay visible while the difference is below 30.
            if (nowDayOfYear >= realDayOfYear + 30 && yearReal == yearNow) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Example in a 365-day year: day 350 seen on day 10 gives 375 < 380 and stays visible.
            // Seen on day 20 it gives 385 >= 380 and is hidden.
            if (nowDayOfYear + calendar1.getActualMaximum(Calendar.DAY_OF_YEAR) >= realDayOfYear + 30 && realDayOfYear >= 335 && yearReal + 1 == yearNow) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Last-year items on day 335 or earlier, and items from any other year, are hidden
            // outright.
            if (yearReal != yearNow && (realDayOfYear <= 335 || yearReal + 1 != yearNow)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        // Getting the price
        viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListPrice).text = mapsCityCommodityList.price
        // Getting the image
        if (mapsCityCommodityList.image.isNotEmpty()) {
            // Resolves the stored path against the lazily created storage instance. The
            // placeholder shows until Glide delivers the image.
            GlideApp.with(context)
                .load(storageInstance.getReference(mapsCityCommodityList.image))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.itemView.findViewById<CircleImageView>(R.id.imageCityCommodityList))
        } else {
            // Clearing cancels any load still bound to this recycled view, so a previous item's
            // image cannot arrive after the placeholder is set.
            GlideApp.with(context).clear(viewHolder.itemView.findViewById<CircleImageView>(R.id.imageCityCommodityList))
            viewHolder.itemView.findViewById<CircleImageView>(R.id.imageCityCommodityList).setImageResource(R.drawable.image_ss)
        }

        // Getting Merchandise Unit
        var merchandiseUnit = ""
        // Stays empty unless the sortUnit and unite pair below matches a known unit.
        var theMerchandiseUnit = merchandiseUnit.toString()
        // sortUnit 4 and 5 select different unit tables. Any other sortUnit, or a unite value
        // outside the selected table, leaves the unit empty.
        if (mapsCityCommodityList.sortUnit == 4) {
            if (mapsCityCommodityList.unite == 0) {
                merchandiseUnit = context.getString(R.string.pound)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 1) {
                merchandiseUnit = context.getString(R.string.kilogram)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 2) {
                merchandiseUnit = context.getString(R.string.quintal)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 3) {
                merchandiseUnit = context.getString(R.string.unit)
                theMerchandiseUnit = merchandiseUnit
            }
        }
        if (mapsCityCommodityList.sortUnit == 5) {
            if (mapsCityCommodityList.unite == 0) {
                merchandiseUnit = context.getString(R.string.pound)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 1) {
                merchandiseUnit = context.getString(R.string.kilogram)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 2) {
                merchandiseUnit = context.getString(R.string.quintal)
                theMerchandiseUnit = merchandiseUnit
            }
            // Index 3 names a different unit in this table than it does under sortUnit 4.
            if (mapsCityCommodityList.unite == 3) {
                merchandiseUnit = context.getString(R.string.tons)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 4) {
                merchandiseUnit = context.getString(R.string.are)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 5) {
                merchandiseUnit = context.getString(R.string.hectare)
                theMerchandiseUnit = merchandiseUnit
            }
            if (mapsCityCommodityList.unite == 6) {
                merchandiseUnit = context.getString(R.string.feddan)
                theMerchandiseUnit = merchandiseUnit
            }
        }
        // Example: quantity "20" with sortUnit 4 and unite 1 shows "20" followed by the kilogram
        // string. With no unit, the text ends in a bare space.
        viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListQuantity).text = mapsCityCommodityList.quantity + " " + theMerchandiseUnit

        viewHolder.itemView.findViewById<TextView>(R.id.textCityCommodityListProductionDate).text = mapsCityCommodityList.dateOfProduction

    }

    /**
     * Groupie inflates this layout for each row, and bind looks up its views by id.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_27
    }

}
