/*
 * Renders one AddList entry as a Groupie row. bind fills in a price, a caption in the app-wide
 * language, an optional caption in the app-wide secondLanguage, a relative age label worked out
 * from the entry's date, and an image loaded through Glide. Both language codes are top-level
 * values read on every bind, so a change to them shows only on rows bound after it. The age label
 * compares the entry's day of the year with today's day of the year. It adds a 365-day carry for
 * entries from the previous calendar year and uses a fixed label for anything older.
 */
package com.melvilio.elzajeeldz.recyclerview.add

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem1Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddList
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar
import kotlin.math.abs

/**
 * Holds the AddList entry to show and the Context used for string lookups and Glide requests.
 * Groupie calls getLayout to inflate the row and then bind to fill it.
 */
class AddListItem(
    val uid: String,
    val list: AddList,
    val context: Context
): Item() {

    /**
     * bind finds its views by id inside this layout, so every id it uses must exist here.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_1
    }

    /**
     * Wraps the generated binding, whose root becomes the RecyclerView item view.
     */
    inner class ViewHolder(
        val binding: RecyclerViewItem1Binding
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the generated binding with only the parent's context. The new view is not attached
     * to parent.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem1Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * All views are looked up by id on viewHolder.root from the layout returned by getLayout. Apart
     * from the date label, which is cleared first, text is assigned only in matching branches, so a
     * view whose branch is not taken keeps its earlier content.
     */
    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        // The price string is shown exactly as stored, with no formatting or currency handling.
        viewHolder.root.findViewById<TextView>(R.id.itemTextViewPriceList).text = list.price

            // Each check compares the top-level language code with one fixed code, so at most one
            // branch runs. The code "in" reads the field named ind.
            if (language == "ar") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ar}
            if (language == "en") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.en}
            if (language == "es") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.es}
            if (language == "fr") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.fr}
            if (language == "pt") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.pt}
            if (language == "zh") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.zh}
            if (language == "hi") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.hi}
            if (language == "fa") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.fa}
            if (language == "it") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.it}
            if (language == "vi") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.vi}
            if (language == "jv") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.jv}
            if (language == "pa") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.pa}
            if (language == "bn") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.bn}
            if (language == "ru") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ru}
            if (language == "ja") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ja}
            if (language == "tr") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.tr}
            if (language == "de") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.de}
            if (language == "ps") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ps}
            if (language == "ur") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ur}
            if (language == "ms") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ms}
            if (language == "in") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ind}
            if (language == "uk") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.uk}
            if (language == "am") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.am}
            if (language == "sw") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.sw}
            if (language == "ko") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ko}
            if (language == "pl") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.pl}
            if (language == "sq") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.sq}
            if (language == "el") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.el}
            if (language == "th") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.th}
            if (language == "ta") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.ta}
            if (language == "te") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.te}
            if (language == "mr") {viewHolder.root.findViewById<TextView>(R.id.itemTextViewList).text = list.mr}

        // The second caption is set only when secondLanguage differs from language. Picking the
        // same code for both leaves this label untouched instead of repeating the main caption. As
        // above, "in" maps to the field named ind.
        if (secondLanguage == "in" && language != "in"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ind}
        if (secondLanguage == "uk" && language != "uk"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.uk}
        if (secondLanguage == "am" && language != "am"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.am}
        if (secondLanguage == "sw" && language != "sw"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.sw}
        if (secondLanguage == "ko" && language != "ko"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ko}
        if (secondLanguage == "pl" && language != "pl"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.pl}
        if (secondLanguage == "sq" && language != "sq"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.sq}
        if (secondLanguage == "el" && language != "el"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.el}

        // These checks follow the same rule as the group above. Their order does not matter,
        // because secondLanguage can equal at most one code.
        if (secondLanguage == "ar" && language != "ar"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ar}
        if (secondLanguage == "en" && language != "en"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.en}
        if (secondLanguage == "es" && language != "es"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.es}
        if (secondLanguage == "fr" && language != "fr"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.fr}
        if (secondLanguage == "pt" && language != "pt"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.pt}
        if (secondLanguage == "zh" && language != "zh"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.zh}
        if (secondLanguage == "hi" && language != "hi"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.hi}
        if (secondLanguage == "fa" && language != "fa"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.fa}
        if (secondLanguage == "it" && language != "it"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.it}
        if (secondLanguage == "vi" && language != "vi"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.vi}
        if (secondLanguage == "jv" && language != "jv"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.jv}
        if (secondLanguage == "pa" && language != "pa"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.pa}
        if (secondLanguage == "bn" && language != "bn"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.bn;}
        if (secondLanguage == "ru" && language != "ru"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ru;}
        if (secondLanguage == "ja" && language != "ja"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ja;}
        if (secondLanguage == "tr" && language != "tr"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.tr;}
        if (secondLanguage == "de" && language != "de"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.de;}
        if (secondLanguage == "ps" && language != "ps"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ps;}
        if (secondLanguage == "ur" && language != "ur"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ur;}
        if (secondLanguage == "ms" && language != "ms"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ms}
        if (secondLanguage == "th" && language != "th"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.th}
        if (secondLanguage == "ta" && language != "ta"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.ta}
        if (secondLanguage == "te" && language != "te"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.te}
        if (secondLanguage == "mr" && language != "mr"){viewHolder.root.findViewById<TextView>(R.id.itemTextViewList_second).text = list.mr}

        // Date
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        // list.date must be in dd/MM/yyyy form and is read in the default time zone, so the result
        // is the start of that day locally. If the text cannot be parsed, parse throws, and bind
        // stops before the date and image views are updated.
        val date = simpleDateFormat.parse(list.date)
        val messageDate = Calendar.getInstance()
        // The current time is read on each bind. The label therefore reflects when the row was
        // last bound, not when it is on screen.
        val now = Calendar.getInstance()
        messageDate.time = date
        val yearMessage = messageDate.get(Calendar.YEAR)
        val yearNow = now.get(Calendar.YEAR)
        // A leap previous year has 366 days, so its day numbers are shifted back by one to keep the
        // 365-day offset below counting whole days.
        val dayOfYearMessage = messageDate.get(Calendar.DAY_OF_YEAR) -
            (if (yearMessage + 1 == yearNow) messageDate.getActualMaximum(Calendar.DAY_OF_YEAR) - 365 else 0)
        // Only the entry's day number is shifted; today's day number is used as is. For example,
        // the last day of a 366-day year has day 366 and becomes 365.
        val dayOfYearNow = now.get(Calendar.DAY_OF_YEAR)
        // The date label is cleared first, then set inside this same-year block, the previous-year
        // block or the older-years block below. If the difference is negative, because the date is
        // after today, none of these ranges match and the label stays empty.
        viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = ""
        // The three year tests are yearMessage == yearNow, yearMessage + 1 == yearNow and
        // yearMessage + 1 < yearNow, so at most one of the blocks below runs on any bind.
        if (yearMessage == yearNow) {
            // A difference of 0 means the entry's date is today's calendar day, whatever the time.
            if (dayOfYearNow - dayOfYearMessage == 0)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.today)
            }
            if (dayOfYearNow - dayOfYearMessage in 1..6)
            {
                // For example, today at day 100 and the entry at day 97 give "3" plus a space plus
                // the day string. The unit string stays the same for every count from 1 to 6.
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = (dayOfYearNow - dayOfYearMessage).toString() + " " + context.getString(R.string.day)
            }
            // The nested ranges split this span into weeks. 7..13 shows the week string alone,
            // 14..20 and 21..27 show 2 and 3 weeks, and 28 and 29 fall into the 4-weeks branch
            // because the outer range ends at 29.
            if (dayOfYearNow - dayOfYearMessage in 7..29)
            {
                if (dayOfYearNow - dayOfYearMessage in 7..13) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.week)}
                if (dayOfYearNow - dayOfYearMessage in 14..20) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = "2 " + context.getString(R.string.weeks)}
                if (dayOfYearNow - dayOfYearMessage in 21..27) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = "3 " + context.getString(R.string.weeks)}
                if (dayOfYearNow - dayOfYearMessage in 28..30) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = "4 " + context.getString(R.string.weeks)}
            }
            // Integer division truncates the month count. For example, 30..59 days shows 1, 45
            // days shows 1, and 354 days shows 11. The abs call never changes the value, because
            // the difference is already at least 30 here. From 355 days on, the label reads one
            // year.
            if (dayOfYearNow - dayOfYearMessage in 30..354)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = abs((dayOfYearNow - dayOfYearMessage) / 30).toString() + " " + context.getString(R.string.month)
            }
            // This is only reached late in a year. For example, an entry at day 5 viewed at day
            // 360 gives 355.
            if (dayOfYearNow - dayOfYearMessage >= 355)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.one_year)
            }
        }
        // The difference here counts across the year boundary. For example, an entry at day 359 of
        // a 365-day year, viewed on day 3, gives 365 + 3 - 359 = 9, which is the week label. An
        // entry on the last day of a leap year, shifted to 365, viewed on day 1, gives 1 day.
        if (yearMessage + 1 == yearNow)
        {
            if (365 + dayOfYearNow - dayOfYearMessage == 0)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.today)
            }
            // The same cutoffs as in the same-year block apply here to the carried difference.
            if (365 + dayOfYearNow - dayOfYearMessage in 1..6)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text =
                    (365 + dayOfYearNow - dayOfYearMessage).toString() + " " + context.getString(R.string.day)
            }
            if (365 + dayOfYearNow - dayOfYearMessage in 7..29)
            {
                // As in the same-year block, 28 and 29 carried days give 4 weeks, and 30 moves on
                // to the month branch.
                if (365 + dayOfYearNow - dayOfYearMessage in 7..13) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.week)}
                if (365 + dayOfYearNow - dayOfYearMessage in 14..20) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = "2 " + context.getString(R.string.weeks)}
                if (365 + dayOfYearNow - dayOfYearMessage in 21..27) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = "3 " + context.getString(R.string.weeks)}
                if (365 + dayOfYearNow - dayOfYearMessage in 28..30) {viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = "4 " + context.getString(R.string.weeks)}
            }
            // For example, an entry at day 300 viewed on day 40 gives 365 + 40 - 300 = 105, and
            // 105 / 30 truncates to 3 months.
            if (365 + dayOfYearNow - dayOfYearMessage in 30..354)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = abs((365 + dayOfYearNow - dayOfYearMessage) / 30).toString() + " " + context.getString(R.string.month)
            }
            // Any difference of 355 or more is collapsed into a single one-year label, however
            // many extra days it holds.
            if (365 + dayOfYearNow - dayOfYearMessage >= 355)
            {
                viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.one_year)
            }
        }
        // An entry two or more calendar years back always gets the one-year label, however many
        // days have passed.
        if (yearMessage + 1 < yearNow)
        {
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewDateList).text = context.getString(R.string.one_year)
        }

        // An empty image string clears any earlier Glide request and sets the placeholder
        // directly. A non-empty string shows the same placeholder until the load completes.
        if (list.image.isNotEmpty()) {
            // The request is tied to the Context given to the constructor, not to the row's view.
            // The placeholder shows until the image arrives and stays if the load fails.
            GlideApp.with(context)
                .load(list.image)
                .placeholder(R.drawable.image_ss)
                .into(
                    viewHolder.root.findViewById<ImageView>(R.id.itemImageViewList)
                )
        } else {
            // Clearing first stops an earlier request for a recycled row from finishing later and
            // drawing its image over the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.itemImageViewList))
            viewHolder.root.findViewById<ImageView>(R.id.itemImageViewList)
                .setImageResource(R.drawable.image_ss)
        }
    }
}
