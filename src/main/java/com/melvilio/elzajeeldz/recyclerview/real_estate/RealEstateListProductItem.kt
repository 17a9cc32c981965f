/*
 * Binds one real-estate listing into a list row: a label in the app's current language, the name,
 * the price, a relative age built from the listing's dd/MM/yyyy date, and an image loaded with
 * Glide. Both the age text and the row's visibility come from comparing the posted year and day of
 * year with today's. A filter read from the date_and_time preferences hides a row by setting its
 * height to 0, so the row stays in the list. For that reason bind first restores WRAP_CONTENT
 * before filtering. Each text step sets a default and lets later checks overwrite it, so the order
 * of the checks decides what is shown.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem92Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct

import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * Groupie item for one listing; context serves the preference read, string resources and Glide
 * requests in bind.
 */
class RealEstateListProductItem(
    val uid: String,
    val realEstateListProduct: RealEstateListProduct,
    val context: Context
) : Item() {

    /**
     * Holds a generated binding for the same layout; bind below reaches its views through
     * GroupieViewHolder.root and findViewById rather than through this holder.
     */
    inner class ViewHolder(val binding:RecyclerViewItem92Binding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Inflates the binding from the parent's context without passing the parent, so the view is
     * not attached to it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem92Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    /**
     * Groupie inflates this layout, and every id looked up in bind must exist in it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_92
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each check compares the global language code with one code and copies the matching
        // translated field. The code "in" reads the field ind. If no code matches, the TextView
        // keeps whatever text it already held, which on a recycled row is the previous item's
        // label.
        if (language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ar }
        if (language == "en") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.en }
        if (language == "es") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.es }
        if (language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.fr }
        if (language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.pt }
        if (language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.zh }
        if (language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.hi }
        if (language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.fa }
        if (language == "it") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.it }
        if (language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.vi }
        if (language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.jv }
        if (language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.pa }
        if (language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.bn }
        if (language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ru }
        if (language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ja }
        if (language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.tr }
        if (language == "de") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.de }
        if (language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ps }
        if (language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ur }
        if (language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ms }
        if (language == "in") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ind }
        if (language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.uk }
        if (language == "am") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.am }
        if (language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.sw }
        if (language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ko }
        if (language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.pl }
        if (language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.sq }
        if (language == "el") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.el }
        if (language == "th") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.th }
        if (language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.ta }
        if (language == "te") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.te }
        if (language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProduct).text = realEstateListProduct.mr }

        viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductName).text = realEstateListProduct.name
        viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductPrice).text = realEstateListProduct.price

        val sharedPreferences = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // The filter falls back to "all" when no value is stored. Only today, yesterday, week and
        // one_month hide rows; any other value leaves every row visible.
        val timeMethod = sharedPreferences.getString("time_method_real_estate", "all").toString()

        // Parses with the default locale and time zone. Text that does not fit dd/MM/yyyy makes
        // parse throw a ParseException, which leaves bind.
        val date = SimpleDateFormat("dd/MM/yyyy").parse(realEstateListProduct.date)
        val calendart = Calendar.getInstance()
        val calendarn = Calendar.getInstance()
        calendart.time = date
        // y and t are the posted year and day of year; yn and tn are the same for now. All age and
        // filter logic compares these four numbers.
        val y = calendart.get(Calendar.YEAR)
        val t = calendart.get(Calendar.DAY_OF_YEAR)
        val yn = calendarn.get(Calendar.YEAR)
        val tn = calendarn.get(Calendar.DAY_OF_YEAR)
        // one_year is the default, and the blocks below overwrite it only when a range matches. A
        // same-year date later than today gives a negative difference and keeps one_year. So does
        // a difference of 355 to 364.
        viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.one_year)
        if (y == yn) {
            if ((tn - t) == 0) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.today) }
            // A difference of 1 to 6 shows the count, e.g. posted on day 40 and viewed on day 43
            // gives "3" followed by the day string.
            if ((tn - t) in 1..6) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "${tn-t} ${context.getString(R.string.day)}" }
            if ((tn - t) in 7..29) {
                if ((tn - t) in 7..13) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.week) }
                if ((tn - t) in 14..20) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "2 ${context.getString(R.string.weeks)}" }
                if ((tn - t) in 21..27) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "3 ${context.getString(R.string.weeks)}" }
                // This step only sees 28 and 29, because the enclosing check stops at 29. A
                // difference of exactly 30 is handled by the month line next.
                if ((tn - t) in 28..30) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "4 ${context.getString(R.string.weeks)}" }
            }
            // Months are whole 30-day blocks, e.g. a difference of 95 gives 95 / 30 = 3, and 59
            // gives 1.
            if ((tn - t) in 30..354) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "${((tn - t)/30).absoluteValue} ${context.getString(R.string.month)}" }
        }
        // Adding 365 carries the count across the new year. Posted on day 360 and viewed on day 3
        // gives 3 - 360 + 365 = 8, which shows "week". Ages of 365 or more show one_year. Posts
        // from two or more years back match neither block and keep the one_year set before them.
        if ((y+1) == yn) {
            if ((tn - t + 365) == 0) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.today) }
            // Posted on day 364 and viewed on day 2 gives 2 - 364 + 365 = 3, shown as a day count.
            if ((tn - t + 365) in 1..6) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "${tn-t+365} ${context.getString(R.string.day)}" }
            if ((tn - t + 365) in 7..29) {
                if ((tn - t + 365) in 7..13) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.week) }
                if ((tn - t + 365) in 14..20) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "2 ${context.getString(R.string.weeks)}" }
                if ((tn - t + 365) in 21..27) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "3 ${context.getString(R.string.weeks)}" }
                if ((tn - t + 365) in 28..30) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "4 ${context.getString(R.string.weeks)}" }
            }
            if ((tn - t + 365) in 30..354) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = "${((tn - t + 365)/30).absoluteValue} ${context.getString(R.string.month)}" }
            // The shifted difference reaches 365 only when tn is at least t, meaning today's day
            // of year has caught up with the posting day.
            if ((tn - t + 365) >= 365) { viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductDate).text = context.getString(R.string.one_year) }
        }

        // The same view is reused for other items, and an earlier bind may have set its height to
        // 0. Resetting to WRAP_CONTENT here keeps a recycled view from staying hidden when its new
        // item passes the filter.
        val restoredParams: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
        restoredParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = restoredParams
        if (timeMethod == "today") {
            // Under "today", a different day or a different year is hidden.
            if (tn != t || y != yn) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            if (tn == t && y != yn) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "yesterday") {
             // In the current year, a row stays visible only when it was posted today or exactly
             // one day ago, e.g. posted on day 50 stays visible on day 50 or 51.
             if (tn != t && y == yn && tn != (t + 1)) {
                 val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                 params.height = 0
                 viewHolder.itemView.layoutParams = params
             }
            // The last day of last year counts as yesterday only when today is day 1.
            if ((y+1) == yn && t == calendart.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                if (tn != 1) {
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Rows from any other year are hidden, except those posted on the final day of the
            // previous year. getActualMaximum gives 365 or 366 depending on the posting year.
            if (y != yn && ((y+1) != yn || t != calendart.getActualMaximum(Calendar.DAY_OF_YEAR))) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "week") {
            // Same-year rows at least 7 days old are hidden, e.g. posted on day 100 and viewed on
            // day 107. A posting day of 358 does not pass this check.
            if (tn >= (t+7) && t != 358 && y == yn) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Posts from the last days of the previous year are judged by shifting today by 365.
            // Posted on day 360: on day 1 of the new year, 366 < 367 keeps it visible, while on
            // day 2, 367 >= 367 hides it.
            if ((tn+365) >= (t+7) && t >= 358 && (y+1) == yn) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Any other year is hidden unless the post is from the previous year with a day of
            // year above 358.
            if (y != yn && (t <= 358 || (y+1) != yn)) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }
        if (timeMethod == "one_month") {
            // Same-year rows at least 30 days old are hidden, e.g. posted on day 100 and viewed on
            // day 130. A posting day of 335 does not pass this check.
            if (tn >= (t+30) && t != 335 && y == yn) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Posted on day 340 of last year: on day 4, 369 < 370 keeps it visible, while on day
            // 5, 370 >= 370 hides it.
            if ((tn+365) >= (t+30) && t >= 335 && (y+1) == yn) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
            // Any other year is hidden unless the post is from the previous year with a day of
            // year above 335.
            if (y != yn && (t <= 335 || (y+1) != yn)) {
                val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                params.height = 0
                viewHolder.itemView.layoutParams = params
            }
        }

        // An empty image string clears any pending Glide load and shows the placeholder at once. With an image
        // string, the placeholder shows while Glide loads it.
        if (realEstateListProduct.image.isNotEmpty()) {
            // The request is tied to context, and the placeholder fills the ImageView until the
            // image arrives.
            GlideApp.with(context).load(realEstateListProduct.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProduct))
        } else {
            // Clearing first keeps a request still running for this recycled ImageView from
            // landing after the placeholder is set.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProduct))
            viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProduct).setImageResource(R.drawable.image_ss)
        }
    }
}
