/*
 * Renders one commodity as a Groupie list row. bind fills the row through the synthetic view
 * accessors on viewHolder.root, using the name for the app-wide language and secondLanguage
 * values, the price as stored, an age label and a Glide image. The age label compares the calendar
 * year and day-of-year of the commodity date with the device clock. A separate path handles a date
 * in the year before today by adding that year's length. getLayout names the row layout Groupie
 * inflates, and ViewHolder wraps a view binding of the same layout.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem10Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Commodity
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_10.view.*
import java.util.Calendar
import kotlin.math.abs

/**
 * context supplies the label strings and is the scope Glide requests are made in; commodity
 * provides every displayed value.
 */
class CommodityItem(val uid: String,val commodity: Commodity, val context: Context) : Item()
{

    /**
     * Inflates the binding with no parent, so the root gets no layout params from a parent;
     * Groupie's bind path below works on a GroupieViewHolder instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem10Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each check compares against the shared language value, so at most one matches and the
        // name comes from that locale's field; code "in" reads the ind field. If language matches
        // none of these codes, the text from an earlier bind of this recycled view stays.
        if (language == "ar"){viewHolder.root.itemTextViewCo.text = commodity.ar}
        if (language == "en"){viewHolder.root.itemTextViewCo.text = commodity.en}
        if (language == "es"){viewHolder.root.itemTextViewCo.text = commodity.es}
        if (language == "fr"){viewHolder.root.itemTextViewCo.text = commodity.fr}
        if (language == "pt"){viewHolder.root.itemTextViewCo.text = commodity.pt}
        if (language == "zh"){viewHolder.root.itemTextViewCo.text = commodity.zh}
        if (language == "hi"){viewHolder.root.itemTextViewCo.text = commodity.hi}
        if (language == "fa"){viewHolder.root.itemTextViewCo.text = commodity.fa}
        if (language == "it"){viewHolder.root.itemTextViewCo.text = commodity.it}
        if (language == "vi"){viewHolder.root.itemTextViewCo.text = commodity.vi}
        if (language == "jv"){viewHolder.root.itemTextViewCo.text = commodity.jv}
        if (language == "pa"){viewHolder.root.itemTextViewCo.text = commodity.pa}
        if (language == "bn"){viewHolder.root.itemTextViewCo.text = commodity.bn}
        if (language == "ru"){viewHolder.root.itemTextViewCo.text = commodity.ru}
        if (language == "ja"){viewHolder.root.itemTextViewCo.text = commodity.ja}
        if (language == "tr"){viewHolder.root.itemTextViewCo.text = commodity.tr}
        if (language == "de"){viewHolder.root.itemTextViewCo.text = commodity.de}
        if (language == "ps"){viewHolder.root.itemTextViewCo.text = commodity.ps}
        if (language == "ur"){viewHolder.root.itemTextViewCo.text = commodity.ur}
        if (language == "ms"){viewHolder.root.itemTextViewCo.text = commodity.ms}
        if (language == "in"){viewHolder.root.itemTextViewCo.text = commodity.ind}
        if (language == "uk"){viewHolder.root.itemTextViewCo.text = commodity.uk}
        if (language == "am"){viewHolder.root.itemTextViewCo.text = commodity.am}
        if (language == "sw"){viewHolder.root.itemTextViewCo.text = commodity.sw}
        if (language == "ko"){viewHolder.root.itemTextViewCo.text = commodity.ko}
        if (language == "pl"){viewHolder.root.itemTextViewCo.text = commodity.pl}
        if (language == "sq"){viewHolder.root.itemTextViewCo.text = commodity.sq}
        if (language == "el"){viewHolder.root.itemTextViewCo.text = commodity.el}

        // The second name is written only when secondLanguage differs from language; when both are
        // equal, or secondLanguage matches no code, this view keeps its earlier text. This list
        // also covers th, ta, te and mr, which the primary list does not.
        if (secondLanguage == "in" && language != "in"){viewHolder.root.itemTextViewCoSecond.text = commodity.ind}
        if (secondLanguage == "uk" && language != "uk"){viewHolder.root.itemTextViewCoSecond.text = commodity.uk}
        if (secondLanguage == "am" && language != "am"){viewHolder.root.itemTextViewCoSecond.text = commodity.am}
        if (secondLanguage == "sw" && language != "sw"){viewHolder.root.itemTextViewCoSecond.text = commodity.sw}
        if (secondLanguage == "ko" && language != "ko"){viewHolder.root.itemTextViewCoSecond.text = commodity.ko}
        if (secondLanguage == "pl" && language != "pl"){viewHolder.root.itemTextViewCoSecond.text = commodity.pl}
        if (secondLanguage == "sq" && language != "sq"){viewHolder.root.itemTextViewCoSecond.text = commodity.sq}
        if (secondLanguage == "el" && language != "el"){viewHolder.root.itemTextViewCoSecond.text = commodity.el}
        if (secondLanguage == "ar" && language != "ar"){viewHolder.root.itemTextViewCoSecond.text = commodity.ar}
        if (secondLanguage == "en" && language != "en"){viewHolder.root.itemTextViewCoSecond.text = commodity.en}
        if (secondLanguage == "es" && language != "es"){viewHolder.root.itemTextViewCoSecond.text = commodity.es}
        if (secondLanguage == "fr" && language != "fr"){viewHolder.root.itemTextViewCoSecond.text = commodity.fr}
        if (secondLanguage == "pt" && language != "pt"){viewHolder.root.itemTextViewCoSecond.text = commodity.pt}
        if (secondLanguage == "zh" && language != "zh"){viewHolder.root.itemTextViewCoSecond.text = commodity.zh}
        if (secondLanguage == "hi" && language != "hi"){viewHolder.root.itemTextViewCoSecond.text = commodity.hi}
        if (secondLanguage == "fa" && language != "fa"){viewHolder.root.itemTextViewCoSecond.text = commodity.fa}
        if (secondLanguage == "it" && language != "it"){viewHolder.root.itemTextViewCoSecond.text = commodity.it}
        if (secondLanguage == "vi" && language != "vi"){viewHolder.root.itemTextViewCoSecond.text = commodity.vi}
        if (secondLanguage == "jv" && language != "jv"){viewHolder.root.itemTextViewCoSecond.text = commodity.jv}
        if (secondLanguage == "pa" && language != "pa"){viewHolder.root.itemTextViewCoSecond.text = commodity.pa}
        if (secondLanguage == "bn" && language != "bn"){viewHolder.root.itemTextViewCoSecond.text = commodity.bn}
        if (secondLanguage == "ru" && language != "ru"){viewHolder.root.itemTextViewCoSecond.text = commodity.ru}
        if (secondLanguage == "ja" && language != "ja"){viewHolder.root.itemTextViewCoSecond.text = commodity.ja}
        if (secondLanguage == "tr" && language != "tr"){viewHolder.root.itemTextViewCoSecond.text = commodity.tr}
        if (secondLanguage == "de" && language != "de"){viewHolder.root.itemTextViewCoSecond.text = commodity.de}
        if (secondLanguage == "ps" && language != "ps"){viewHolder.root.itemTextViewCoSecond.text = commodity.ps}
        if (secondLanguage == "ur" && language != "ur"){viewHolder.root.itemTextViewCoSecond.text = commodity.ur}
        if (secondLanguage == "ms" && language != "ms"){viewHolder.root.itemTextViewCoSecond.text = commodity.ms}
        if (secondLanguage == "th" && language != "th"){viewHolder.root.itemTextViewCoSecond.text = commodity.th}
        if (secondLanguage == "ta" && language != "ta"){viewHolder.root.itemTextViewCoSecond.text = commodity.ta}
        if (secondLanguage == "te" && language != "te"){viewHolder.root.itemTextViewCoSecond.text = commodity.te}
        if (secondLanguage == "mr" && language != "mr"){viewHolder.root.itemTextViewCoSecond.text = commodity.mr}

        // The price string is shown exactly as stored, with no number formatting.
        viewHolder.root.itemTextViewPriceCo.text = commodity.price

        // Show how long ago the commodity was dated, relative to today
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        // The date must be day/month/year with slashes; ICU's parse throws ParseException for
        // other input, which propagates out of bind. Parsing uses the default time zone.
        val datee = sdf.parse(commodity.date)
        // cal holds the commodity date and iniCal the current moment; only year and day-of-year
        // are compared, so time of day plays no part.
        val cal = Calendar.getInstance()
        val iniCal = Calendar.getInstance()
        cal.time = datee
        val year = cal.get(Calendar.YEAR)
        var dayOfYear = cal.get(Calendar.DAY_OF_YEAR)
        val year2 = iniCal.get(Calendar.YEAR)
        var dayOfYear2 = iniCal.get(Calendar.DAY_OF_YEAR)

        // Same year: the age is the difference in day-of-year, e.g. a date of Mar 1 (day 60 in a
        // common year) seen on Mar 11 (day 70) gives 10, shown as one week. A date later in the
        // year than today gives a negative count, which matches no range and leaves the label
        // unchanged.
        if (year == year2)
        {
            var day = dayOfYear2 - dayOfYear

            if (day == 0)
            {
                viewHolder.root.itemTextViewDateCo.text = context.getString(R.string.today)
            }


            if (day in 1..6)
            {
                    viewHolder.root.itemTextViewDateCo.text = "$day ${context.getString(
                            R.string.day
                    )}"
            }



            if (day in 7..29){
            if (day in 7..13){viewHolder.root.itemTextViewDateCo.text = context.getString(
                    R.string.week
            )}

            if (day in 14..20){viewHolder.root.itemTextViewDateCo.text = "2 ${context.getString(
                    R.string.weeks
            )}"}

            if (day in 21..27){viewHolder.root.itemTextViewDateCo.text = "3 ${context.getString(
                    R.string.weeks
            )}"}

            // Day 30 first gets four weeks here, then the month check below sets 1 month in its
            // place.
            if (day in 28..30){viewHolder.root.itemTextViewDateCo.text = "4 ${context.getString(
                    R.string.weeks
            )}"}}



            // Can only hold for a date early in the year seen near its end, e.g. Jan 5 (day 5)
            // seen on Dec 31 (day 365) gives 360.
            if (day >= 355){
                viewHolder.root.itemTextViewDateCo.text = context.getString(R.string.one_year)
            }

            if (day in 30..354){
                // Integer division by 30: 95 days gives 3 months. Counts of 355 and above take
                // the one-year label above.
                day = abs(day/30)
                viewHolder.root.itemTextViewDateCo.text = "$day ${context.getString(
                        R.string.month
                )}"
            }

        }


        // Previous calendar year: the length of that year is added to today's day-of-year. For
        // example, a date of Dec 30 (day 364 of a 365-day year) and today as Jan 2 (day 2) give
        // 367 - 364 = 3 days. Dates two or more years back take the one-year label.
        if (year + 1 < year2)
        {
            viewHolder.root.itemTextViewDateCo.text = context.getString(R.string.one_year)
        }
        if (year + 1 == year2)
        {
            // The maximum is read from cal, so it is the length of the commodity date's year, 365
            // or 366, not of the current year.
            dayOfYear2 += cal.getActualMaximum(Calendar.DAY_OF_YEAR)
            val day = dayOfYear2 - dayOfYear

            if (day == 0)
            {
                viewHolder.root.itemTextViewDateCo.text = context.getString(R.string.today)
            }


            if (day in 1..6)
            {
                viewHolder.root.itemTextViewDateCo.text = "$day ${context.getString(
                    R.string.day
                )}"
            }



            if (day in 7..29){
                if (day in 7..13){viewHolder.root.itemTextViewDateCo.text = context.getString(
                    R.string.week
                )}

                if (day in 14..20){viewHolder.root.itemTextViewDateCo.text = "2 ${context.getString(
                    R.string.weeks
                )}"}

                if (day in 21..27){viewHolder.root.itemTextViewDateCo.text = "3 ${context.getString(
                    R.string.weeks
                )}"}

                if (day in 28..30){viewHolder.root.itemTextViewDateCo.text = "4 ${context.getString(
                    R.string.weeks
                )}"}}



            // Counts from 30 to 354 become whole months, e.g. 75 days gives 2. Here the count can
            // run far higher, e.g. Jan 10 (day 10) seen on Dec 20 of the next common year (day
            // 354, plus 365) gives 709 and takes the one-year label.
            if (day in 30..354){
                val dayM = abs(day/30)
                viewHolder.root.itemTextViewDateCo.text = "$dayM ${context.getString(
                    R.string.month
                )}"
            }



            // From 355 days on, the label reads one year.
            if (day >= 355){
                viewHolder.root.itemTextViewDateCo.text = context.getString(R.string.one_year)
            }

        }


        // An empty image string clears any earlier Glide load and shows the placeholder directly.
        // Otherwise Glide shows the same placeholder until the load finishes.
        if (commodity.image.isNotEmpty())
        {
            // The placeholder shows while loading, and loading into this recycled ImageView
            // replaces any request made for it by an earlier bind.
            GlideApp.with(context)
                    .load(commodity.image).placeholder(R.drawable.image_ss).into(viewHolder.root.itemImageViewCo)
        }
        else{
            GlideApp.with(context).clear(viewHolder.root.itemImageViewCo)
            viewHolder.root.itemImageViewCo.setImageResource(R.drawable.image_ss)}
    }

    /**
     * Groupie inflates this layout for the row and by default also uses its id as the view type.
     */
    override fun getLayout() = R.layout.recycler_view_item_10

    /**
     * Being inner, each instance keeps a reference to its CommodityItem; it exposes only the
     * binding and passes its root to RecyclerView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem10Binding) : RecyclerView.ViewHolder(binding.root)

}
