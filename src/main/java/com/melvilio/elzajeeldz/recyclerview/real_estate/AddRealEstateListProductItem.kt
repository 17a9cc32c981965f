/*
 * Shows one real-estate listing as a row in a Groupie list. bind finds each view by id on the
 * itemView that Groupie inflates from getLayout. It writes a localized label picked by the global
 * language code, then the name and price, a relative-age label computed from the listing's
 * dd/MM/yyyy date, and the listing image. The age label starts as one_year and is overwritten only
 * when the post falls in the current or the previous calendar year. The Context passed in is used
 * both for string resources and for Glide.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem92Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct
import java.util.Calendar
import kotlin.math.abs

/**
 * An item built from a uid, the listing data and a Context; bind reads only the listing and the
 * Context.
 */
class AddRealEstateListProductItem(val uid: String, val realEstateListProduct: RealEstateListProduct, val context: Context): Item() {
    /**
     * Wraps a generated view binding, using the binding's root as the holder's item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem92Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with no parent view, so layout parameters that depend on a parent are
     * not resolved at this point.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem92Binding.inflate(inflater)
        return ViewHolder(binding)
    }
    /**
     * Fills every view of the row from realEstateListProduct. The language checks are separate ifs
     * and the codes are all distinct, so at most one of them matches. If the language code matches
     * none of them, the label is left with whatever text it already had.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ar
        }
        if (language == "en") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.en
        }
        if (language == "es") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.es
        }
        if (language == "fr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.fr
        }
        if (language == "pt") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.pt
        }
        if (language == "zh") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.zh
        }
        if (language == "hi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.hi
        }
        if (language == "fa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.fa
        }
        if (language == "it") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.it
        }
        if (language == "vi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.vi
        }
        if (language == "jv") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.jv
        }
        if (language == "pa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.pa
        }
        if (language == "bn") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.bn
        }
        if (language == "ru") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ru
        }
        if (language == "ja") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ja
        }
        if (language == "tr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.tr
        }
        if (language == "de") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.de
        }
        if (language == "ps") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ps
        }
        if (language == "ur") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ur
        }
        if (language == "ms") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ms
        }
        // The language code "in" reads the property named ind, not a property named in.
        if (language == "in") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ind
        }
        if (language == "uk") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.uk
        }
        if (language == "am") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.am
        }
        if (language == "sw") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.sw
        }
        if (language == "ko") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ko
        }
        if (language == "pl") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.pl
        }
        if (language == "sq") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.sq
        }
        if (language == "el") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.el
        }
        if (language == "th") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.th
        }
        if (language == "ta") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ta
        }
        if (language == "te") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.te
        }
        if (language == "mr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.mr
        }
        // Name and price go in unchanged whatever the language, so price must already be a display
        // string.
        viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductName).text = realEstateListProduct.name
        viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductPrice).text = realEstateListProduct.price

        // The date must be day/month/four-digit year with slashes; parse throws ParseException on
        // text that does not fit, and the default locale and time zone apply.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val dateFormatted = dateFormat.parse(realEstateListProduct.date)
        // Both calendars start at the current moment; only postDateCalendar is then moved to the
        // posted date.
        val postDateCalendar = Calendar.getInstance()
        val currentDateCalendar = Calendar.getInstance()
        postDateCalendar.time = dateFormatted
        val postDateYear = postDateCalendar.get(Calendar.YEAR)
        // DAY_OF_YEAR counts from 1 to 365, or 366 in a leap year, so day numbers can only be
        // compared within one year; that is why the code below branches on the year first.
        val postDateDay = postDateCalendar.get(Calendar.DAY_OF_YEAR)
        val currentDateYear = currentDateCalendar.get(Calendar.YEAR)
        // The current date is read once per bind, so the label reflects the moment the row was
        // bound and changes only when the row is bound again.
        val currentDateDay = currentDateCalendar.get(Calendar.DAY_OF_YEAR)

        // Older posts, two or more years back, keep this label.
        viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.one_year)
        // Less than One Year
        if (postDateYear == currentDateYear) {
            // For example, posted on day 40 and today is day 100 gives 60 days, and 60 / 30 gives
            // "2" months. Integer division truncates, so 59 days gives 1. A post dated later this
            // year gives a negative difference, which matches no range, so the date text keeps
            // one_year.
            val differenceOfDays = currentDateDay - postDateDay
            // The month count is the whole number of 30-day blocks, for example 95 days gives "3".
            val differenceOfMonths = abs(differenceOfDays / 30).toString()

            // Today
            if (differenceOfDays == 0) {
                // A difference of 0 means the post has the same year and the same day of year as
                // today.
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.today)
            }

            // Several Days
            if (differenceOfDays in 1..6) {
                // For example, a post on day 97 viewed on day 100 shows "3" followed by the day
                // string.
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "$differenceOfDays ${context.getString(R.string.day)}"
            }

            // Several Weeks
            if (differenceOfDays in 7..29) {
                // The week labels split 7 to 29 days into 7-day bands. The last band is written as
                // 28 to 30, but the outer range stops at 29, so only 28 and 29 show 4 weeks. Day
                // 30 goes to the month branch and shows "1" month.
                if (differenceOfDays in 7..13) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.week)
                }
                if (differenceOfDays in 14..20) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (differenceOfDays in 21..27) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                // This range can only be met at 28 or 29, because the enclosing check excludes 30.
                if (differenceOfDays in 28..30) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }

            // Several Months
            if (differenceOfDays in 30..354) {
                // Differences from 355 up to the end of the year match no branch here and keep
                // one_year.
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "$differenceOfMonths ${context.getString(R.string.month)}"
            }
        }

        // One Year
        if (postDateYear + 1 == currentDateYear) {
            // A post from last year counts as last year's length back, plus today's day-of-year.
            // For example, posted on day 360 of a 365-day year and today is day 5 gives
            // 5 + 365 - 360 = 10, which shows as a week.
            val differenceOfDays = currentDateDay + postDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - postDateDay
            // The difference here adds today's day of year, which is at least 1, to the rest of
            // last year, so it is always positive; the quotient therefore needs no abs. For
            // example, 100 days gives "3".
            val differenceOfMonths = (differenceOfDays / 30).toString()

            // Today
            if (differenceOfDays == 0) {
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.today)
            }

            // Several Days
            if (differenceOfDays in 1..6) {
                // For example, a post on day 365 of a 365-day year viewed on day 2 of the next
                // year gives 2 + 365 - 365 = 2 days.
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "$differenceOfDays ${context.getString(R.string.day)}"
            }

            // Several Weeks
            if (differenceOfDays in 7..29) {
                if (differenceOfDays in 7..13) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.week)
                }
                if (differenceOfDays in 14..20) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "2 ${context.getString(R.string.weeks)}"
                }
                if (differenceOfDays in 21..27) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "3 ${context.getString(R.string.weeks)}"
                }
                if (differenceOfDays in 28..30) {
                    // As in the same-year case, the outer 7 to 29 check limits this band to 28 and
                    // 29 days.
                    viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "4 ${context.getString(R.string.weeks)}"
                }
            }

            // Several Months
            if (differenceOfDays in 30..354) {
                // Differences from 355 to 364 match neither this range nor the one below, so the
                // row keeps the one_year text set before the year checks.
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "$differenceOfMonths ${context.getString(R.string.month)}"
            }

            // One Year
            if (differenceOfDays > 364) {
                // More than 364 days means the post is more than a year back across the year
                // boundary. For example, day 10 of a 365-day year viewed on day 20 of the next
                // gives 20 + 365 - 10 = 375.
                viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.one_year)
            }
        }

        // An empty image string clears any pending Glide load. The placeholder is set directly, so a
        // recycled row does not keep another listing's picture.
        if (realEstateListProduct.image.isNotEmpty()) {
            // Glide shows image_ss while the URL or path loads, then puts the result into the
            // row's ImageView, found by id on the bound itemView.
            GlideApp.with(context).load(realEstateListProduct.image).placeholder(R.drawable.image_ss).into(viewHolder.itemView.findViewById(R.id.imageRealEstateListProduct))
        }
        else {
            GlideApp.with(context).clear(viewHolder.itemView.findViewById<ImageView>(R.id.imageRealEstateListProduct))
            viewHolder.itemView.findViewById<ImageView>(R.id.imageRealEstateListProduct).setImageResource(R.drawable.image_ss)
        }
    }
    /**
     * Groupie inflates this layout as the itemView, and bind looks up each of its TextView and
     * ImageView ids there.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_92
    }
}
