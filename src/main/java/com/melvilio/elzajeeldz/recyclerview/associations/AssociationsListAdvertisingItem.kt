/*
 * Renders one advertisement row of a Groupie-backed RecyclerView list by writing the ad's fields
 * straight into views it finds by id under the row's root. The bind method runs in a fixed
 * sequence. It fills the main and product texts in the language held in the shared `language`
 * value and an optional second line in `secondLanguage`. It then sets the name and price and
 * builds a relative age label from the ad's dd/MM/yyyy date. Next it applies the time filter
 * stored in the "date_and_time" preferences by collapsing the row's height to zero, and last it
 * loads the ad image and the profile image through Glide, the profile one from a Firebase Storage
 * reference.
 */
package com.melvilio.elzajeeldz.recyclerview.associations

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem149Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.associations.AssociationsListAdvertising

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

import kotlin.math.abs

/**
 * One list entry per advertisement. The context passed in is used to read preferences and string
 * resources and as the Glide request scope, so it must outlive the rows that are shown.
 */
class AssociationsListAdvertisingItem(
    val uid: String,
    val associationsListAdvertising: AssociationsListAdvertising,
    val context: Context
): com.xwray.groupie.kotlinandroidextensions.Item() {
    /**
     * Created on first access, which happens only when a row has a non-empty profile image path.
     * The instance then stays with this item for later binds.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Wraps the generated binding and hands its root to RecyclerView. Only onCreateViewHolder
     * below builds it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem149Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Every view is looked up with findViewById on the recycled GroupieViewHolder root, so each
     * field that can be absent is reset on purpose (second text, price, date, height, images).
     * Otherwise values from the row bound to that view earlier would remain.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        //textView
        if(language == "ar") {
            // Each block compares the shared `language` code against one literal, so at most one
            // block writes the two texts. If the code matches none of them, neither view is
            // written during this bind.
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ar
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.arProduct
        }
        if(language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.en
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.enProduct
        }
        if(language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.es
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.esProduct
        }
        if(language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.fr
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.frProduct
        }
        if(language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.pt
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.ptProduct
        }
        if(language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.zh
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.zhProduct
        }
        if(language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.hi
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.hiProduct
        }
        if(language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.fa
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.faProduct
        }
        if(language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.it
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.itProduct
        }
        if(language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.vi
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.viProduct
        }
        if(language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.jv
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.jvProduct
        }
        if(language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.pa
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.paProduct
        }
        if(language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.bn
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.bnProduct
        }
        if(language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ru
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.ruProduct
        }
        if(language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ja
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.jaProduct
        }
        if(language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.tr
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.trProduct
        }
        if(language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.de
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.deProduct
        }
        if(language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ps
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.psProduct
        }
        if(language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ur
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.urProduct
        }
        if(language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ms
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.msProduct
        }
        /**
         * The code "in" reads the model field `ind`, both here and in the second-language block.
         */
        if(language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ind
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.inProduct
        }
        if(language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.uk
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.ukProduct
        }
        if(language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.am
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.amProduct
        }
        if(language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.sw
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.swProduct
        }
        if(language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ko
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.koProduct
        }
        if(language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.pl
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.plProduct
        }
        if(language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.sq
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.sqProduct
        }
        if(language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.el
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.elProduct
        }
        if(language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.th
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.thProduct
        }
        if(language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.ta
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.taProduct
        }
        if(language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.te
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.teProduct
        }
        if(language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertising).text = associationsListAdvertising.mr
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingType).text = associationsListAdvertising.mrProduct
        }
        //text secondLanguage
        viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = ""
        if(secondLanguage == "in" && language != "in") {
            // The second line is filled only when the second language differs from the first, and
            // it shows only the main text, not the product text. When both languages are equal
            // it stays empty.
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ind
        }
        /**
         * As in the block above, a second-language code equal to `language` leaves the line blank.
         * Example: language "uk" and secondLanguage "uk" skip this block.
         */
        if(secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.uk
        }
        if(secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.am
        }
        if(secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.sw
        }
        if(secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ko
        }
        if(secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.pl
        }
        if(secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.sq
        }
        if(secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.el
        }
        /**
         * The second-language checks list codes in a different order from the main-language
         * checks. That order does not matter, because only one code can equal `secondLanguage`.
         */
        if(secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ar
        }
        if(secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.en
        }
        if(secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.es
        }
        if(secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.fr
        }
        if(secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.pt
        }
        if(secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.zh
        }
        if(secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.hi
        }
        if(secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.fa
        }
        if(secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.it
        }
        if(secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.vi
        }
        if(secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.jv
        }
        if(secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.pa
        }
        if(secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.bn
        }
        if(secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ru
        }
        if(secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ja
        }
        if(secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.tr
        }
        if(secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.de
        }
        if(secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ps
        }
        if(secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ur
        }
        if(secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ms
        }
        if(secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.th
        }
        if(secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.ta
        }
        if(secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.te
        }
        if(secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingSecond).text = associationsListAdvertising.mr
        }
        //textName
        viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingName).text = associationsListAdvertising.nameAdvertising
        //textPrice
        if(associationsListAdvertising.price != "") {
            // An empty price clears the view's text.
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingVal).text = associationsListAdvertising.price
        } else {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingVal).text = ""
        }
        //textDate
        val getTimePreference = context.getSharedPreferences(
            "date_and_time",
            MODE_PRIVATE
        )
        /**
         * getString may return null. toString() then turns it into the text "null", which, like
         * the default "false", matches none of the filter names below, so such rows are never
         * hidden.
         */
        val timeMethod = getTimePreference.getString(
            "time_method_associations",
            "false"
        ).toString()
        /**
         * The pattern is day/month/four-digit year. The ad's stored date string has to follow it
         * for the parse on the next line to give the intended day.
         */
        val format = SimpleDateFormat("dd/MM/yyyy")
        /**
         * ICU's parse(String) throws ParseException when the text does not fit the pattern, and
         * nothing here catches it.
         */
        val getDate = format.parse(associationsListAdvertising.date)
        /**
         * Both calendars use the default time zone and locale. calendarNow keeps the current
         * moment, and calendarDate is moved to the parsed ad date.
         */
        val calendarDate = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        calendarDate.time = getDate
        val getAdvertisingDateYear = calendarDate.get(Calendar.YEAR)
        /**
         * DAY_OF_YEAR starts at 1 on the first of January and reaches 365 or 366 on the last day,
         * so all day arithmetic below works on that scale.
         */
        val getAdvertisingDateDay = calendarDate.get(Calendar.DAY_OF_YEAR)
        val getNowDateYear = calendarNow.get(Calendar.YEAR)
        val getNowDateDay = calendarNow.get(Calendar.DAY_OF_YEAR)
        /**
         * The date label is cleared before the age checks, because some ages (future dates, 355 to
         * 364 days, two or more years) match no branch and would otherwise keep the previous text.
         */
        viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = ""

        /**
         * give is the number of days between the posting day and today, taken from day-of-year
         * within the same year. Example: posted on day 100, today day 110, give is 10. Ads two or
         * more years old match neither this block nor the next and are left with an empty date
         * text.
         */
        if(getAdvertisingDateYear == getNowDateYear) {
            // Adding 0L widens the Int day numbers to Long so the difference compares against the
            // Long checks below. A future date in the same year gives a negative give and matches
            // no label.
            val advertisingLong = getAdvertisingDateDay + 0L
            val nowLong = getNowDateDay + 0L
            val give = nowLong - advertisingLong
            // The checks are separate ifs, not else-ifs, so a later matching range overwrites an
            // earlier one.
            if(give == 0L) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = context.getString(R.string.today)
            // Example: posted on day 200, today day 203, give is 3 and the label is "3 " followed
            // by the day string.
            if(give in 1..6) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "$give " + context.getString(R.string.day)
            if(give in 7..29) {
                // Weeks are 7-day bands: give 7 to 13 shows the single week string, and 14 to 20
                // shows "2 " with the plural string.
                if(give in 7..13) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = context.getString(R.string.week)
                if(give in 14..20) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "2 " + context.getString(R.string.weeks)
                if(give in 21..27) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "3 " + context.getString(R.string.weeks)
                // The enclosing check only lets give 7 to 29 through, so this line is reached for
                // 28 and 29 only. Give 30 is labelled by the month block.
                if(give in 28..30) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "4 " + context.getString(R.string.weeks)
            }
            // Months are whole 30-day blocks, rounded down: give 30 to 59 shows 1 and give 354
            // shows 11. give 355 to 364 matches no range, so the date text stays empty.
            if(give in 30..354) {
                // Integer division rounds down. Example: give 95 gives 95 / 30 = 3, so the label
                // reads "3 " with the month string.
                val time = give / 30
                val getTime = abs(time)
                viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "$getTime " + context.getString(R.string.month)
            }
        }
        /**
         * For an ad from the previous calendar year, that year's length is added to today's day
         * number so both days sit on one scale. Example: posted on day 360 of a 365-day year,
         * today is day 3, so give is 3 + 365 - 360 = 8 and the label reads one week.
         */
        if(getAdvertisingDateYear+1 == getNowDateYear) {
            val advertisingLong = getAdvertisingDateDay + 0L
            // getActualMaximum is read from the ad's calendar, so it is the length of the previous
            // year, 365 or 366. That puts today on a scale that continues from the ad's day
            // numbers.
            val nowLong = getNowDateDay + calendarDate.getActualMaximum(Calendar.DAY_OF_YEAR) + 0L
            val give = nowLong - advertisingLong
            // The labels repeat the same-year bands. Give is at least 1 here because day numbers
            // never exceed the year length, so "today" cannot match.
            if(give == 0L) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = context.getString(R.string.today)
            if(give in 1..6) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "$give " + context.getString(R.string.day)
            if(give in 7..29) {
                if(give in 7..13) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = context.getString(R.string.week)
                if(give in 14..20) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "2 " + context.getString(R.string.weeks)
                if(give in 21..27) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "3 " + context.getString(R.string.weeks)
                if(give in 28..30) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "4 " + context.getString(R.string.weeks)
            }
            if(give in 30..354) {
                val time = give / 30
                val getTime = abs(time)
                viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = "$getTime " + context.getString(R.string.month)
            }
            // Only this cross-year block has a one-year label. Example: posted on day 10 of a
            // 365-day year, today day 20, give is 20 + 365 - 10 = 375, so the one-year string is
            // shown. A same-year post can never reach 365 days.
            if(give >= 365) viewHolder.root.findViewById<TextView>(R.id.textAssociationsListAdvertisingDate).text = context.getString(R.string.one_year)
        }
        //hide items outside the selected time filter
        val rowLayoutParams = viewHolder.itemView.layoutParams
        /**
         * The height is reset to WRAP_CONTENT on every bind before any filter runs. A recycled
         * view collapsed to 0 for a hidden ad would otherwise stay invisible when bound to an ad
         * that should show.
         */
        rowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = rowLayoutParams
        if(timeMethod == "today") {
            // Under "today" a row is hidden by collapsing its height to 0, not by removing it from
            // the list. It is hidden when it is from this year but another day, or from another
            // year.
            if(getNowDateDay != getAdvertisingDateDay && getAdvertisingDateYear == getNowDateYear) {
                // Reading, changing and then assigning the layout params back is needed so the
                // view picks up the new height. Setting the field alone would not request a new
                // layout.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            if(getAdvertisingDateYear != getNowDateYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        if(timeMethod == "yesterday") {
            // Within one year, a post from today or from exactly the day before stays visible.
            // Example: today is day 100, so posts on days 100 and 99 show and a post on day 98 is
            // hidden.
            if(getNowDateDay != getAdvertisingDateDay && getAdvertisingDateYear == getNowDateYear) {
                if(getNowDateDay != getAdvertisingDateDay+1) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // Across a year boundary, only a post on the last day of the previous year counts as
            // yesterday, and only when today is day 1.
            if(getAdvertisingDateYear+1 == getNowDateYear) {
                if(getAdvertisingDateDay == calendarDate.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                    if(getNowDateDay != 1) {
                        val layoutParams = viewHolder.itemView.layoutParams
                        layoutParams.height = 0
                        viewHolder.itemView.layoutParams = layoutParams
                    }
                }
            }
            // Every other-year post is hidden unless it is from the last day of the previous year.
            if(getAdvertisingDateYear != getNowDateYear) {
                if(getAdvertisingDateDay != calendarDate.getActualMaximum(Calendar.DAY_OF_YEAR) || getAdvertisingDateYear+1 != getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
        if(timeMethod == "week") {
            // Under "week" a same-year post is hidden once seven or more days have passed.
            // Example: posted on day 100, it shows through day 106 and is hidden from day 107.
            val addWeek = getAdvertisingDateDay + 7
            if(getNowDateDay >= addWeek) {
                if(getAdvertisingDateYear == getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // For a previous-year post on day 358 or later, today's number is shifted by that
            // year's length. Example: posted on day 360 of a 365-day year, today day 1 gives 366
            // against 367, so it stays visible. On day 2 it is hidden.
            if(getNowDateDay + calendarDate.getActualMaximum(Calendar.DAY_OF_YEAR) >= addWeek) {
                if(getAdvertisingDateDay >= 358 && getAdvertisingDateYear+1 == getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // Other-year posts on day 358 or earlier, and posts two or more years old, are hidden
            // whatever today's date is.
            if(getAdvertisingDateYear != getNowDateYear) {
                // Combined with the block above, a previous-year post stays visible under "week"
                // only when it falls on day 359 or later and today is early enough in the new
                // year.
                if(getAdvertisingDateDay <= 358 || getAdvertisingDateYear+1 != getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
        /**
         * The month filter follows the same three-step pattern as the week filter, with a 30-day
         * span and 335 as the cut-off day.
         */
        if(timeMethod == "one_month") {
            // Example: posted on day 100 of this year, the row shows through day 129 and is hidden
            // from day 130 on.
            val addMonth = getAdvertisingDateDay + 30
            if(getNowDateDay >= addMonth) {
                if(getAdvertisingDateYear == getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            if(getNowDateDay + calendarDate.getActualMaximum(Calendar.DAY_OF_YEAR) >= addMonth) {
                // Example: posted on day 340 of a 365-day last year, today day 4 gives 369 against
                // 370 and stays visible. From day 5 it is hidden.
                if(getAdvertisingDateDay >= 335 && getAdvertisingDateYear+1 == getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            if(getAdvertisingDateYear != getNowDateYear) {
                // Other-year posts on day 335 or earlier, and posts two or more years old, are
                // hidden.
                if(getAdvertisingDateDay <= 335 || getAdvertisingDateYear+1 != getNowDateYear) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
        //imageView
        if(associationsListAdvertising.image.isNotEmpty()) {
            // A non-empty image value is passed to Glide as is. The placeholder shows while the
            // request runs, and Glide ties the request to the given context.
            GlideApp.with(context).load(associationsListAdvertising.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsListAdvertising))
        } else {
            // clear() cancels any request still running for this recycled ImageView before the
            // fallback is set. Without it, an earlier ad's image could finish loading later and
            // replace the fallback.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsListAdvertising))
            viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsListAdvertising).setImageResource(R.drawable.image_ss)
        }
        //imageProfile
        if(associationsListAdvertising.profileImage.isNotEmpty()) {
            // The profile value is treated as a Firebase Storage path. It becomes a
            // StorageReference that Glide loads, not a direct URL like the ad image above.
            GlideApp.with(context).load(storageInstance.getReference(associationsListAdvertising.profileImage)).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<CircleImageView>(R.id.imageAssociationsListAdvertisingProfile))
        } else {
            // As for the ad image, the pending request is cleared first and then the same fallback
            // drawable is shown.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageAssociationsListAdvertisingProfile))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageAssociationsListAdvertisingProfile).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie uses this layout id to inflate the row's view and to decide which views can be
     * recycled for this item.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_149
    }

    /**
     * Builds the ViewHolder from a binding without going through Groupie. The bind method above
     * receives a GroupieViewHolder instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated without a parent ViewGroup, so the root's layout parameters come
        // from RecyclerView when it adds the view, not from the parent passed in here.
        val binding = RecyclerViewItem149Binding.inflate(inflater)
        return ViewHolder(binding)
    }
}
