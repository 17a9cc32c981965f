/*
 * Binds one list row to a construction-materials category entry. It shows a label in the current
 * language, an optional label in a second language, an age label computed from the entry's date,
 * the dimensions, a price line and an image. Groupie inflates the layout given by getLayout and
 * then calls bind with a holder for that view. bind finds each view by id on the holder's root
 * every time it runs, and reads the package-level language and secondLanguage values at that
 * moment, so a change to them shows on the next bind. The context passed in supplies every string
 * resource and is also the context the Glide requests use.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem165Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterialsCategory

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A Groupie item wrapping one MyListConstructionsMaterialsCategory entry; the entry's fields are
 * copied into the row's views in bind, and the context is used for string resources and image
 * loading.
 */
class MyListConstructionsMaterialsCategoryItem(val uid: String,
    val myListConstructionsMaterialsCategory: MyListConstructionsMaterialsCategory, val context: Context): com.xwray.groupie.kotlinandroidextensions.Item()
{

    /**
     * Holds a generated view binding whose root becomes the holder's item view, so the binding's
     * fields and the item view refer to the same inflated layout.
     */
    inner class ViewHolder(val binding: RecyclerViewItem165Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding through the parent's inflater but does not pass the parent, so the new
     * view is created without being attached to it and the ViewHolder wraps the binding's root.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem165Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

/**
 * The first chain of if-expressions sets the main label from the field that matches language, one
 * check per code. Only the matching check writes, and the else branches just yield the root view,
 * which is discarded. The code "in" reads the field ind. If language matches no code, the main
 * label is not written and keeps whatever text it had. The second chain does the same for the
 * second label, but only when secondLanguage differs from language; when they are equal, that
 * label is not written either.
 */
override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {

    (if (language=="ar")
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
            .setText(myListConstructionsMaterialsCategory.ar)
    else viewHolder.root)
    (if (language=="en") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.en) else viewHolder.root)
    (if (language=="es") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.es) else viewHolder.root)
    (if (language=="fr") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.fr) else viewHolder.root)
    (if (language=="pt") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.pt) else viewHolder.root)
    (if (language=="zh") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.zh) else viewHolder.root)
    (if (language=="hi") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.hi) else viewHolder.root)
    (if (language=="fa") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.fa) else viewHolder.root)
    (if (language=="it") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.it) else viewHolder.root)
    (if (language=="vi") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.vi) else viewHolder.root)
    (if (language=="jv") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.jv) else viewHolder.root)
    (if (language=="pa") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.pa) else viewHolder.root)
    (if (language=="bn") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.bn) else viewHolder.root)
    (if (language=="ru") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ru) else viewHolder.root)
    (if (language=="ja") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ja) else viewHolder.root)
    (if (language=="tr") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.tr) else viewHolder.root)
    (if (language=="de") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.de) else viewHolder.root)
    (if (language=="ps") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ps) else viewHolder.root)
    (if (language=="ur") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ur) else viewHolder.root)
    (if (language=="ms") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ms) else viewHolder.root)
    (if (language=="in") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ind) else viewHolder.root)
    (if (language=="uk") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.uk) else viewHolder.root)
    (if (language=="am") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.am) else viewHolder.root)
    (if (language=="sw") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.sw) else viewHolder.root)
    (if (language=="ko") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ko) else viewHolder.root)
    (if (language=="pl") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.pl) else viewHolder.root)
    (if (language=="sq") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.sq) else viewHolder.root)
    (if (language=="el") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.el) else viewHolder.root)
    (if (language=="th") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.th) else viewHolder.root)
    (if (language=="ta") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.ta) else viewHolder.root)
    (if (language=="te") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.te) else viewHolder.root)
    (if (language=="mr") viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategory)
        .setText(myListConstructionsMaterialsCategory.mr) else viewHolder.root)


    (if (secondLanguage!=language && secondLanguage=="in")
        viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategorySecond)
            .setText(myListConstructionsMaterialsCategory.ind) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="uk") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.uk) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="am") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.am) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="sw") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.sw) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ko") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ko) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="pl") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.pl) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="sq") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.sq) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="el") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.el) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ar") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ar) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="en") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.en) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="es") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.es) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="fr") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.fr) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="pt") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.pt) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="zh") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.zh) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="hi") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.hi) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="fa") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.fa) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="it") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.it) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="vi") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.vi) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="jv") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.jv) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="pa") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.pa) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="bn") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.bn) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ru") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ru) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ja") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ja) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="tr") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.tr) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="de") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.de) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ps") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ps) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ur") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ur) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ms") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ms) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="th") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.th) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="ta") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.ta) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="te") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.te) else viewHolder.root)
    (if (secondLanguage!=language && secondLanguage=="mr") viewHolder.root.findViewById<TextView>(
        R.id.textMyListConstructionsMaterialsCategorySecond).setText(myListConstructionsMaterialsCategory.mr) else viewHolder.root)

    // Label showing how long ago the item's date was, by day of year
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    // The text is read with the day/month/four-digit-year pattern in the default locale; text that
    // does not fit the pattern makes parse throw ParseException, and the result is then asserted
    // non-null with !! before use.
    val d1 = sdf.parse(myListConstructionsMaterialsCategory.date)

    // Both calendars start at the current moment in the default time zone; only d1C is then moved
    // to the parsed date, so todayC stays at now and the two can be compared field by field.
    val d1C = Calendar.getInstance()
    val todayC = Calendar.getInstance()
    d1C.time = d1!!
    val yearD1 = d1C.get(Calendar.YEAR)
    // weekD1 and weekToday hold the day of the year, from 1 to 365, or 366 in a leap year, not a
    // week number, so every difference computed below is a count of days.
    val weekD1 = d1C.get(Calendar.DAY_OF_YEAR)
    val yearToday = todayC.get(Calendar.YEAR)
    val weekToday = todayC.get(Calendar.DAY_OF_YEAR)
    // Only dates in the current or the previous calendar year get a label. Future dates, and dates
    // two or more years back, keep the empty label set here.
    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("")
    // In the same year the gap is weekToday - weekD1. A date later this year gives a negative gap,
    // which matches no range below. The ranges cover only 0 to 354, so a gap of 355 to 365 leaves
    // the label empty too.
    if (yearD1 == yearToday)
    {
        // A gap of zero means the entry's day of year equals today's, so the today string is
        // shown.
        if (weekToday - weekD1 == 0)
        {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(context.getString(
                R.string.today))
        }
        // For one to six days the number itself is shown before the day string; for example a gap
        // of 4 gives "4 " followed by the day string.
        if (weekToday - weekD1 in 1..6)
        {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText((weekToday - weekD1).toString()
                    + " " + context.getString(R.string.day))
        }
        // Gaps of 7 to 29 are grouped in steps of seven: 7 to 13 gives the single week string, 14
        // to 20 two weeks, 21 to 27 three, and 28 or 29 four. The inner 28..30 test can only see
        // 28 or 29 here, because this outer range ends at 29.
        if (weekToday - weekD1 in 7..29)
        {
            if (weekToday - weekD1 in 7..13)
            {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(context.getString(
                    R.string.week))
            }
            if (weekToday - weekD1 in 14..20)
            {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("2 "
                        + context.getString(R.string.weeks))
            }
            if (weekToday - weekD1 in 21..27)
            {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("3 " + context.getString(R.string.weeks))
            }
            if (weekToday - weekD1 in 28..30)
            {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("4 " + context.getString(R.string.weeks))
            }
        }
        // Months are whole 30-day blocks counted by integer division. A gap of 30 gives 1, 59
        // still gives 1, 60 gives 2 and 354 gives 11, so a gap of exactly 30 lands here rather
        // than in the weeks branch.
        if (weekToday - weekD1 in 30..354)
        {
            val number: Int = ( (weekToday - weekD1)/30 )
            val numberToStringMonth = Math.abs(number).toString()
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(numberToStringMonth + " "
                    + context.getString(R.string.month))
        }
    }
    // For a date in the previous year, the gap adds the length of that year, 365 or 366 days. For
    // example, today as day 2 and the entry as day 364 gives 2 + 365 - 364 = 3 days. If the
    // previous year is a leap year, 31 December is day 366, and 1 January gives 1 + 366 - 366 = 1.
    if (yearD1+1 == yearToday)
    {
        // getActualMaximum is taken on the entry's calendar, so it gives the length of the entry's
        // year. The gap below is the days left in that year after the entry plus the days gone in
        // the current year.
        val daysInYearD1 = d1C.getActualMaximum(Calendar.DAY_OF_YEAR)
        // The gap here is at least 1, so zero is not reached.
        if (weekToday + daysInYearD1 - weekD1 == 0)
        {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(context.getString(
                R.string.today))
        }
        // The same day, week and month ranges are applied to the cross-year gap. For example,
        // today as day 10 and the entry as day 360 of a 365-day year gives 10 + 365 - 360 = 15,
        // which shows "2 " and the weeks string.
        if (weekToday + daysInYearD1 - weekD1 in 1..6)
        {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText((weekToday + daysInYearD1 - weekD1).toString()
                    + " " + context.getString(R.string.day))
        }
        if (weekToday + daysInYearD1 - weekD1 in 7..29)
        {
            // As in the same-year case, a gap of 30 does not reach the four-weeks test because the
            // outer range stops at 29; it is shown as one month instead.
            if (weekToday + daysInYearD1 - weekD1 in 7..13) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(context.getString(
                    R.string.week))
            }
            if (weekToday + daysInYearD1 - weekD1 in 14..20) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("2 "
                        + context.getString(R.string.weeks))
            }
            if (weekToday + daysInYearD1 - weekD1 in 21..27) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("3 " + context.getString(R.string.weeks))
            }
            if (weekToday + daysInYearD1 - weekD1 in 28..30) {
                viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText("4 " + context.getString(R.string.weeks))
            }
        }
        // Months are again counted as whole 30-day blocks; for example today as day 100 and the
        // entry as day 200 of a 365-day year gives 100 + 365 - 200 = 265, and 265 / 30 = 8 months.
        if (weekToday + daysInYearD1 - weekD1 in 30..354)
        {
            val number: Int = ( (weekToday + daysInYearD1 - weekD1)/30 )
            val numberToStringMonth = Math.abs(number).toString()
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(numberToStringMonth + " " + context.getString(
                R.string.month))
        }
        // A cross-year gap of 365 or more shows the one-year string; today as day 200 and the
        // entry as day 100 of a 365-day year gives 465. Gaps of 355 to 364 match no branch, so the
        // label stays empty.
        if (weekToday + daysInYearD1 - weekD1 >= 365)
        {
            viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDate).setText(context.getString(
                R.string.one_year))
        }
    }

    // Length and width are joined as they are, with no number formatting; for example length 2 and
    // width 3 give a space, the dimensions string, "= 2x3". The price line that follows is written
    // only when unit is 0, as price then the kilogram string. Any other unit sets the price view
    // to an empty string, so a reused view never keeps an old price.
    viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryDimensions).setText(" " + context.getString(
        R.string.dimensions) + "= " + myListConstructionsMaterialsCategory.length + "x" + myListConstructionsMaterialsCategory.width)

    (if (myListConstructionsMaterialsCategory.unit == 0) viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryPrice).setText(" " + context.getString(
        R.string.price) + "= " + myListConstructionsMaterialsCategory.price + "  " + context.getString(
        R.string.kilogram)) else viewHolder.root.findViewById<TextView>(R.id.textMyListConstructionsMaterialsCategoryPrice).setText(""))

    // A non-empty image string is handed to Glide as the load source; an empty string takes the
    // else branch, where no request is started.
    if (myListConstructionsMaterialsCategory.image.isNotEmpty())
    {
        // Glide shows image_ss while the request runs. Loading into a view that already has a
        // request replaces that request, so a reused row does not receive the previous entry's
        // image.
        GlideApp.with(context).load(myListConstructionsMaterialsCategory.image)
            .placeholder(R.drawable.image_ss)
            .into(viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterialsCategory))
    }
    else
    {
        // This clears any earlier Glide load on the view and sets the drawable directly, for an
        // entry without an image.
        val imageView = viewHolder.root.findViewById<ImageView>(R.id.imageMyListConstructionsMaterialsCategory)
        GlideApp.with(context).clear(imageView)
        // The resource is set after the clear, so image_ss is what stays on the view once any
        // earlier request has been removed.
        imageView.setImageResource(R.drawable.image_ss)
    }

}



    /**
     * Groupie inflates this layout for the row, and bind looks up all its views by id in it. By
     * default Groupie also uses the layout id as the view type, so rows of this layout can reuse
     * each other's views; that is why bind writes or clears every view it touches on each call.
     */
    override fun getLayout() =R.layout.recycler_view_item_165
}
