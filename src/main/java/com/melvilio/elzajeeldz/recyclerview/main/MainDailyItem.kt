/*
 * Fills one list row from a MainDaily record. It picks the caption and product text for the
 * current language, adds an optional second-language caption, turns the stored post date into a
 * relative age label, loads the row images with Glide, and builds status, age and quantity labels
 * from numeric codes. All of the work happens in bind. It writes the views in a fixed order, and
 * several views take more than one write, so the last write to a view decides what it shows. For
 * travel posts, where takeMeWithYouMyListVar is at least 1, bind also starts four Firestore reads
 * under maps/{mCountry}/state, and their callbacks replace four texts with localized place names.
 * The top-level language, secondLanguage and mCountry values are read at bind time, so a change to
 * them shows up the next time a row is bound.
 */
package com.melvilio.elzajeeldz.recyclerview.main

import android.content.ContentValues.TAG
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem145Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.MainDaily

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

/**
 * The context supplies every label string through getString and also scopes the Glide requests.
 * Each instance keeps its own Storage and Firestore handles next to the record it shows.
 */
class MainDailyItem(val uid: String,
                    val mainDaily: MainDaily,
                    val context: Context) : Item() {

    /**
     * The storage handle is created on first access. That happens only when a row has a non-empty
     * profileImage path. getInstance returns the default app's instance, so separate items resolve
     * to the same storage service.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * The default Firestore instance is taken when the item is constructed. Only the travel branch
     * at the end of bind uses it, for its four place-name lookups.
     */
    private val db = Firebase.firestore

    /**
     * Inflates the generated binding for the row layout with the parent's inflater and wraps it in
     * the inner ViewHolder. The call passes no parent, so the root's layout parameters are not
     * resolved against the RecyclerView. The method has no override modifier, so it is an extra
     * method on this class and not part of the Item contract that bind relies on.
     */
    fun onCreateViewHolder(parent: ViewGroup): MainDailyItem.ViewHolder {
        val binding =
            RecyclerViewItem145Binding.inflate(
                LayoutInflater.from(parent.context),
            )
        return ViewHolder(binding)
    }

    /**
     * An inner class, so it can reach the enclosing item's members. It only holds the binding and
     * hands its root view to RecyclerView.ViewHolder.
     */
    inner class ViewHolder(val binding: RecyclerViewItem145Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout and passes the result to bind inside a GroupieViewHolder. Every
     * id that bind looks up must exist in this layout, or findViewById returns null and the text
     * assignment fails.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_145
    }

    /**
     * Views are found by id on each call, not cached. The steps run top to bottom. Later steps
     * rewrite textMainDailySex, textMainDailyAge, textMainDailyProduct and textMainDailyQuantity
     * when their own conditions hold, and the travel lookups may write four views again after bind
     * has returned.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {


        // The language checks are separate ifs, not an else-if chain, but language holds one
        // value, so at most one branch matches. Each branch writes the caption and the product
        // line from the two fields named after that code. For example, "fr" writes mainDaily.fr
        // and mainDaily.frProduct. If language matches none of the codes, neither view is written
        // here.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ar
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.arProduct
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.en
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.enProduct
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.es
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.esProduct
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.fr
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.frProduct
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.pt
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.ptProduct
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.zh
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.zhProduct
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.hi
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.hiProduct
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.fa
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.faProduct
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.it
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.itProduct
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.vi
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.viProduct
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.jv
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.jvProduct
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.pa
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.paProduct
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.bn
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.bnProduct
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ru
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.ruProduct
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ja
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.jaProduct
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.tr
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.trProduct
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.de
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                 .text = mainDaily.deProduct
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ps
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.psProduct
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ur
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.urProduct
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ms
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.msProduct
        }
        // The code "in" reads the field ind for the caption but inProduct for the product line.
        // The second-language step below also reads ind for this code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ind
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.inProduct
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.uk
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.ukProduct
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.am
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.amProduct
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.sw
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.swProduct
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ko
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.koProduct
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.pl
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.plProduct
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.sq
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.sqProduct
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.el
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.elProduct
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.th
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.thProduct
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.ta
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.taProduct
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.te
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.teProduct
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDaily)
                .text = mainDaily.mr
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                .text = mainDaily.mrProduct
        }
        //second language
        if (secondLanguage == "in" && language != "in") {
            // Every second-language check also needs language to differ from the code, so the
            // second line never repeats the main caption. Only the plain caption field is used
            // here, never the product field. When secondLanguage equals language, or matches none
            // of the codes, textMainDailySecond is not written in this step.
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                .text = mainDaily.mr
        }
        // The poster's name is written on every bind without a condition. The text comes from
        // mainDaily.name as it stands.
        viewHolder.root.findViewById<TextView>(R.id.textMainDailyName).text =
                mainDaily.name
        // A price is written only when the field is non-empty. The text is a space, the price
        // label, a space, then the stored value. For example, a price of 1500 gives " <price
        // label> 1500". An empty price leaves the view unwritten.
        if (mainDaily.price != "") {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyPrice).text =
                " " + context.getString(R.string.price) + " " + mainDaily.price
        }

        //date


        val dateStringFormat = SimpleDateFormat("dd/MM/yyyy")
        // The stored date must match day/month/four-digit-year. The parsed value is midnight of
        // that day in the device's default time zone. A string that doesn't match makes parse
        // throw, which ends bind before any later step runs.
        val date = dateStringFormat.parse(mainDaily.date)

        // Both calendars use the default time zone and locale. The first is moved to the post date
        // on the next line; the second keeps the current moment.
        val dateCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()

        dateCalendar.time = date

        // Only the year and the day of the year are compared, never the time of day. So a post
        // from late on one day counts as 1 day old a few minutes after midnight, and one posted
        // earlier today counts as 0.
        val dateYear = dateCalendar.get(Calendar.YEAR)
        val dateDay = dateCalendar.get(Calendar.DAY_OF_YEAR)

        val nowYear = nowCalendar.get(Calendar.YEAR)
        val nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR)

        // Handles posts from the current calendar year. The gap is a plain difference of
        // day-of-year numbers, which stays correct inside one year whether or not it is a leap
        // year.
        if (dateYear == nowYear) {
            // Example: posted on day 100 and today is day 112 gives 12, which shows the one-week
            // label.
            val dateLong = nowDay - dateDay
            // A gap of 0 means the post is from the current calendar day, whatever the hour.
            if (dateLong == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    context.getString(R.string.today)
            }
            // Gaps from 1 to 6 show the number, a space and the day label. For example, 3 gives "3
            // <day label>". The same day string is used for every count in this range.
            if (dateLong in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        "$dateLong" + " " + context.getString(R.string.day)
            }
            // This block splits 7 to 29 into seven-day buckets, so 10 shows the week label and 16
            // shows the weeks label with 2. The inner tests are separate ifs, and their ranges
            // don't overlap up to 27.
            if (dateLong in 7..29) {
                if (dateLong in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        context.getString(R.string.week)
                }
                if (dateLong in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                         "2" + " " + context.getString(R.string.weeks)
                }
                if (dateLong in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        "3" + " " + context.getString(R.string.weeks)
                }
                // This range reaches 30, which also falls in the month range of the next step.
                // That step runs later and overwrites the text, so a gap of exactly 30 ends up as
                // 1 month. 28 and 29 keep the four-weeks label.
                if (dateLong in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        "4" + " " + context.getString(R.string.weeks)
                }
            }
            // Whole months come from integer division by 30: 59 days gives 1, 60 gives 2, 95 gives
            // 3. From 355 days on, the label reads one year.
            if (dateLong in 30..354) {
                // Inside 30..354 the quotient runs from 1 to 11, since 354 / 30 is 11, so this
                // label never shows 12 months. The quotient is never negative here, so Math.abs
                // leaves it unchanged.
                val dateLongMonth = Math.abs(dateLong / 30)
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    "$dateLongMonth" + " " + context.getString(R.string.month)
            }
            // There is no upper cap. Any larger gap within the same year, up to day 365 or 366
            // minus day 1, shows the one-year label.
            if (dateLong >= 355) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    context.getString(R.string.one_year)
            }
        }
        // Posts from the previous calendar year get their gap from the length of that year.
        // Example: posted on day 350 of a 365-day year and today is day 20 gives 20 + 365 - 350 =
        // 35, shown as 1 month. Posts
        // two or more calendar years old get the one-year label from the step after this block.
        if (dateYear + 1 == nowYear) {
            // getActualMaximum is taken from the post's calendar, so a post from a leap year
            // counts 366 days in that year. Example: posted on day 360 of a 366-day year and today
            // is day 3 gives 3 + 366 - 360 = 9, which shows the one-week label.
            val dateLongYear = nowDay + dateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - dateDay
            if (dateLongYear == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    context.getString(R.string.today)
            }
            // The thresholds below match the same-year branch, so a post made a few days before
            // the year changed reads the same as one made a few days ago within the year. Example:
            // day 364 of a 365-day year to day 2 gives 3.
            if (dateLongYear in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    "$dateLongYear" + " " + context.getString(R.string.day)
            }
            // These are the same seven-day buckets as in the same-year branch, applied to the
            // cross-year gap. Example: posted on day 355 of a 365-day year and today is day 12
            // gives 22, which shows 3 weeks.
            if (dateLongYear in 7..29) {
                if (dateLongYear in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        context.getString(R.string.week)
                }
                if (dateLongYear in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        "2" + " " + context.getString(R.string.weeks)
                }
                if (dateLongYear in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        "3" + " " + context.getString(R.string.weeks)
                }
                // As in the same-year branch, a gap of exactly 30 also matches the month range
                // that follows. The month step runs later, so it sets the final text.
                if (dateLongYear in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                        "4" + " " + context.getString(R.string.weeks)
                }
            }
            if (dateLongYear in 30..354) {
                // The same integer division by 30 as above. Example: a gap of 95 gives 3 months
                // and a gap of 354 gives 11.
                val dateLongMonth = Math.abs(dateLongYear / 30)
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    "$dateLongMonth" + " " + context.getString(R.string.month)
            }
            // Reached from 355 days on. Example: posted on day 100 and today is day 120 gives 385,
            // which shows the one-year label.
            if (dateLongYear >= 355) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                    context.getString(R.string.one_year)
            }
        }

        // No day count is computed for these rows. A post three or more calendar years back gets
        // the same one-year label as one from exactly two years back.
        if (dateYear + 1 < nowYear) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyDate).text =
                context.getString(R.string.one_year)
        }

        // An empty image URL clears any earlier Glide load and shows image_ss directly. The same
        // drawable is the placeholder while a URL loads.
        if (mainDaily.image.isNotEmpty()) {
            // The Glide request is tied to the lifecycle of the context it is given. into() on a
            // view cancels any earlier request aimed at that same view, so a reused row shows this
            // item's picture rather than a late result from a previous binding.
            GlideApp
                    .with(context)
                    .load(mainDaily.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageMainDaily))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMainDaily))
            // The drawable is set after the clear, so no pending request can replace it
            // afterwards.
            viewHolder.root.findViewById<ImageView>(R.id.imageMainDaily)
                    .setImageResource(R.drawable.image_ss)
        }

        // The country flag follows the same load-or-clear pattern as the main image. For travel
        // posts, the last step of bind loads a bundled drawable into this same view, and that
        // request cancels this one.
        if (mainDaily.flag.isNotEmpty()) {
            GlideApp
                    .with(context)
                    .load(mainDaily.flag)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyFlag))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyFlag))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyFlag)
                    .setImageResource(R.drawable.image_ss)
        }
        // The profile image is stored as a path, not a URL. getReference turns it into a
        // StorageReference in the default bucket, and Glide is asked to load that reference.
        if (mainDaily.profileImage.isNotEmpty()) {
            GlideApp
                    .with(context)
                    .load(storageInstance.getReference(mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyProfile))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyProfile))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyProfile)
                    .setImageResource(R.drawable.image_ss)
        }

        // The code 1 writes the male label and 2 the female label, each after the sex label and a
        // space. The code 3 writes the dimensions label, "= ", then length, "x" and width. For
        // example, length 4 and width 2 give "<dimensions>= 4x2". Any other value writes nothing
        // in this step.
        if (mainDaily.sex == 1) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.sex) + " " +
                    context.getString(R.string.male)
        }
        if (mainDaily.sex == 2) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.sex) + " " +
                    context.getString(R.string.female)
        }
        if (mainDaily.sex == 3) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.dimensions) + "= " +
                    mainDaily.length + "x" + mainDaily.width
        }
        // The status steps write to the same view as the sex step and run after it, so a match
        // replaces the sex or dimension text. Example: sex 2, sortUnit 4 and statusVar 1 show
        // "<status> : <frozen>". Sort units 4 and 5 share the same four status labels for
        // statusVar 0 to 3.
        if (mainDaily.statusVar == 0 && mainDaily.sortUnit == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.fresh)
        }
        if (mainDaily.statusVar == 1 && mainDaily.sortUnit == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.frozen)
        }
        if (mainDaily.statusVar == 2 && mainDaily.sortUnit == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.crunchy)
        }
        if (mainDaily.statusVar == 3 && mainDaily.sortUnit == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.dryer)
        }
        if (mainDaily.statusVar == 0 && mainDaily.sortUnit == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.fresh)
        }
        if (mainDaily.statusVar == 1 && mainDaily.sortUnit == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.frozen)
        }
        if (mainDaily.statusVar == 2 && mainDaily.sortUnit == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.crunchy)
        }
        if (mainDaily.statusVar == 3 && mainDaily.sortUnit == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.dryer)
        }
        // Sort unit 10 maps statusVar 0 to 3 to the seeds, air_layering, grafting and
        // plant_cutting labels, in that order.
        if (mainDaily.statusVar == 0 && mainDaily.sortUnit == 10) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.seeds)
        }
        if (mainDaily.statusVar == 1 && mainDaily.sortUnit == 10) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.air_layering)
        }
        if (mainDaily.statusVar == 2 && mainDaily.sortUnit == 10) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.grafting)
        }
        if (mainDaily.statusVar == 3 && mainDaily.sortUnit == 10) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.status) + " : " +
                    context.getString(R.string.plant_cutting)
        }
        // Sort unit 11 shows a duration built from quantity. statusVar 1 uses the day label, 2 the
        // weeks label and 3 the month label; 0 has no branch. Example: quantity 3 with statusVar 2
        // gives "<duration> : 3 <weeks>".
        if (mainDaily.statusVar == 1 && mainDaily.sortUnit == 11) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.duration) + " : " +
                    mainDaily.quantity + " " + context.getString(R.string.day)
        }
        if (mainDaily.statusVar == 2 && mainDaily.sortUnit == 11) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.duration) + " : " +
                    mainDaily.quantity + " " + context.getString(R.string.weeks)
        }
        if (mainDaily.statusVar == 3 && mainDaily.sortUnit == 11) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                    .text = context.getString(R.string.duration) + " : " +
                    mainDaily.quantity + " " + context.getString(R.string.month)
        }
        // Age codes 1 to 11 each map to one fixed period label. The text is a leading space, the
        // age label, then the period label with no space between them. Any other code leaves the
        // view unwritten here. The sortUnit 5 step and the travel branch later replace this text.
        if (mainDaily.age == 1) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                    .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.one_month)
        }
        if (mainDaily.age == 2) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.three_months)
        }
        if (mainDaily.age == 3) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.half_year)
        }
        if (mainDaily.age == 4) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.nine_months)
        }
        if (mainDaily.age == 5) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.one_year)
        }
        if (mainDaily.age == 6) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.year_and_a_half)
        }
        if (mainDaily.age == 7) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge).text = " " +
                context.getString(R.string.age) + context.getString(R.string.two_years)
        }
        if (mainDaily.age == 8) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.three_years)
        }
        if (mainDaily.age == 9) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                    .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.four_years)
        }
        if (mainDaily.age == 10) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge)
                .text = " " + context.getString(R.string.age) +
                    context.getString(R.string.five_years)
        }
        if (mainDaily.age == 11) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge).text = " " +
                context.getString(R.string.age) + context.getString(R.string.more_than_five_years_old)
        }

        // The unit label starts empty on every bind. If unite matches none of the branches for the
        // row's sort unit, it stays empty and the quantity shows with only a trailing space.
        // Example: sortUnit 1, unite 2 and quantity 5 give "5 <quintal>".
        var sortUnit: String = ""

        // INVISIBLE keeps the quantity view's space in the layout. This is the only step that
        // hides the view; other sort units show it, and the travel block below shows it again.
        if (mainDaily.sortUnit == 0) {
            // For sort unit 0 only the visibility changes; the quantity text is not written in
            // this case. The travel branch below makes the view visible again.
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).visibility =
                View.INVISIBLE
        } else {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).visibility =
                View.VISIBLE
        }

        // Sort units 1, 2 and 4 share kilogram and quintal at unite 1 and 2. Unit 1 has pound at 0
        // and tons at 3, unit 2 has bag at 0, and unit 4 has the unit label at 3.
        if (mainDaily.sortUnit == 1) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.pound)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.quintal)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.tons)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        if (mainDaily.sortUnit == 2) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.bag)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.quintal)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.tons)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        // Sort unit 3 counts in vehicle-load units: trailer, semi_trailer, semi_tipper and tipper
        // for unite 0 to 3.
        if (mainDaily.sortUnit == 3) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.trailer)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.semi_trailer)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.semi_tipper)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.tipper)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        if (mainDaily.sortUnit == 4) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.pound)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.quintal)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.unit)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        // Sort unit 5 adds the area units are, hectare and feddan at unite 4 to 6. It also
        // replaces the age text with dateOfProduction, so for this unit the age label set earlier
        // is not what the row shows.
        if (mainDaily.sortUnit == 5) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.pound)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.quintal)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.tons)
            }
            if (mainDaily.unite == 4) {
                sortUnit = context.getString(R.string.are)
            }
            if (mainDaily.unite == 5) {
                sortUnit = context.getString(R.string.hectare)
            }
            if (mainDaily.unite == 6) {
                sortUnit = context.getString(R.string.feddan)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge).text =
                    mainDaily.dateOfProduction
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        // Sort units 6 and 7 share kilogram, unit, tons and meter at unite 0 to 3. Only unit 6
        // adds the rolling label at 4.
        if (mainDaily.sortUnit == 6) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.unit)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.tons)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.meter)
            }
            if (mainDaily.unite == 4) {
                sortUnit = context.getString(R.string.rolling)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        if (mainDaily.sortUnit == 7) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.unit)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.tons)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.meter)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        // Sort unit 8 mixes weight, count and load units: kilogram, unit, tons, bag, trailer and
        // semi_tipper for unite 0 to 5.
        if (mainDaily.sortUnit == 8) {
            if (mainDaily.unite == 0) {
                sortUnit = context.getString(R.string.kilogram)
            }
            if (mainDaily.unite == 1) {
                sortUnit = context.getString(R.string.unit)
            }
            if (mainDaily.unite == 2) {
                sortUnit = context.getString(R.string.tons)
            }
            if (mainDaily.unite == 3) {
                sortUnit = context.getString(R.string.bag)
            }
            if (mainDaily.unite == 4) {
                sortUnit = context.getString(R.string.trailer)
            }
            if (mainDaily.unite == 5) {
                sortUnit = context.getString(R.string.semi_tipper)
            }
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).text =
                "${mainDaily.quantity}" + " " + sortUnit
        }
        // The main image is made visible on every bind because the travel branch below hides it.
        // Without this reset, a reused row that last showed a travel post would keep its image
        // hidden for an ordinary post.
        viewHolder.root.findViewById<ImageView>(R.id.imageMainDaily).visibility = View.VISIBLE
        // Travel posts reuse the listing views for route data. The quantity view is forced
        // visible, even for sort unit 0, because the start state name is written into it later.
        if (mainDaily.takeMeWithYouMyListVar >= 1) {
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).visibility =
                View.VISIBLE
            viewHolder.root.findViewById<ImageView>(R.id.imageMainDaily).visibility =
                View.INVISIBLE
            // The travel type replaces the product line set by the language step. Codes 1 to 3
            // pick take_me_with_you, shared_transport or road_companion; higher values keep the
            // language product text.
            if (mainDaily.takeMeWithYouMyListVar == 1) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct)
                        .text = context.getString(R.string.take_me_with_you)
            }
            if (mainDaily.takeMeWithYouMyListVar == 2) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct).text =
                    context.getString(R.string.shared_transport)
            }
            if (mainDaily.takeMeWithYouMyListVar == 3) {
                viewHolder.root.findViewById<TextView>(R.id.textMainDailyProduct).text =
                    context.getString(R.string.road_companion)
            }
            // The age view shows the travel date and time joined by " / ". This replaces any age
            // label or production date written earlier in bind.
            viewHolder.root.findViewById<TextView>(R.id.textMainDailyAge).text =
                mainDaily.dateOfProduction + " / " + mainDaily.time

            // Localized names of the arrival and start state/city
            val docRef = db.collection("maps")
                    .document(mCountry).collection("state")
                    .document(mainDaily.stateArrivals)

            // get() returns a Task. Listeners added without an executor run on the main thread, so
            // the callbacks can write to views directly. The document path is
            // maps/{mCountry}/state/{stateArrivals}, and each of its language fields holds the
            // state name in that language.
            docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            // Logs the whole snapshot map under the tag "exist" before the name is
                            // picked.
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // The name starts as "Country" and stays so when language matches none
                            // of the codes checked below. Each branch reads the document field
                            // named exactly like the language code, so "in" reads the field "in"
                            // here rather than ind.
                            var name = "Country"
                            if (language == "ar") {
                                name = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                name = document.getString("en").toString()
                            }
                            if (language == "es") {
                                name = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                name = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                name = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                name = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                name = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                name = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                name = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                name = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                name = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                name = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                name = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                name = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                name = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                name = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                name = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                name = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                name = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                name = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                name = document.getString("th").toString()
                            }
                            if (language == "te") {
                                name = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                name = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                name = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                name = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                name = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                name = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                name = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                name = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                name = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                name = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                name = document.getString("pl").toString()
                            }
                            // By the time the read completes, RecyclerView may have reused this
                            // holder for another row. Groupie's viewHolder.item is the item
                            // currently bound to it, so the identity check drops results meant for
                            // an earlier binding. Without it, fast scrolling could show one row's
                            // destination on another row. The other three lookups use the same
                            // check.
                            if (viewHolder.item !== this@MainDailyItem) return@addOnSuccessListener
                            // On success, the language caption in this view is replaced by the
                            // destination label, " :" and the name.
                            viewHolder.root.findViewById<TextView>(R.id.textMainDaily).setText(
                                context.getString(R.string.destination) + " :" + name
                            )
                        } else {
                            // If the snapshot is null nothing is written, and the caption keeps
                            // the language text from the start of bind.
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

            // The arrival city document sits under the arrival state:
            // maps/{mCountry}/state/{stateArrivals}/city/{cityArrivals}. Its name goes into the
            // second caption slot, so on travel rows a successful read replaces any
            // second-language text.
            val docRefCity = db.collection("maps")
                    .document(mCountry).collection("state")
                    .document(mainDaily.stateArrivals).collection("city")
                    .document(mainDaily.cityArrivals)

            // The four reads are independent and may finish in any order. Each one writes a
            // different view, so their completion order does not change the final row.
            docRefCity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Same fallback and field choice as the state lookup: "Country" unless
                            // language matches one of the listed codes.
                            var name = "Country"
                            if (language == "ar") {
                                name = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                name = document.getString("en").toString()
                            }
                            if (language == "es") {
                                name = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                name = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                name = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                name = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                name = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                name = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                name = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                name = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                name = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                name = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                name = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                name = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                name = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                name = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                name = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                name = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                name = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                name = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                name = document.getString("th").toString()
                            }
                            if (language == "te") {
                                name = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                name = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                name = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                name = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                name = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                name = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                name = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                name = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                name = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                name = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                name = document.getString("pl").toString()
                            }
                            // Same stale-binding check as the destination lookup. The city name
                            // then goes into textMainDailySecond with no label in front of it.
                            if (viewHolder.item !== this@MainDailyItem) return@addOnSuccessListener
                            viewHolder.root.findViewById<TextView>(R.id.textMainDailySecond)
                                    .setText(name)
                        } else {
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

            // The start state uses the same collection as the arrival state, keyed by stateStart
            // instead of stateArrivals.
            val docRefState = db.collection("maps")
                    .document(mCountry).collection("state")
                    .document(mainDaily.stateStart)

            // This read works like the arrival lookups. A success replaces the quantity text, and
            // a failure is only logged and leaves the quantity and unit text from the sort-unit
            // step.
            docRefState.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Same fallback value and language-named field choice as the other
                            // three lookups.
                            var name = "Country"
                            if (language == "ar") {
                                name = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                name = document.getString("en").toString()
                            }
                            if (language == "es") {
                                name = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                name = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                name = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                name = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                name = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                name = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                name = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                name = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                name = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                name = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                name = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                name = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                name = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                name = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                name = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                name = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                name = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                name = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                name = document.getString("th").toString()
                            }
                            if (language == "te") {
                                name = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                name = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                name = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                name = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                name = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                name = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                name = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                name = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                name = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                name = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                name = document.getString("pl").toString()
                            }
                            if (viewHolder.item !== this@MainDailyItem) return@addOnSuccessListener
                            // The quantity and unit text written earlier is replaced by the start
                            // label, " : " and the start state's name.
                            viewHolder.root.findViewById<TextView>(R.id.textMainDailyQuantity).setText(
                                context.getString(R.string.start) + " : " + name
                            )
                        } else {
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

            // The start city is read from the city subcollection of the start state, keyed by
            // cityStart.
            val docRefCityStart = db.collection("maps")
                    .document(mCountry).collection("state")
                    .document(mainDaily.stateStart).collection("city")
                    .document(mainDaily.cityStart)

            // A success here writes to the view that holds the sex or status text, so on travel
            // rows that text is replaced by the start city name.
            docRefCityStart.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // The name is chosen exactly as in the arrival lookups, from the field
                            // named after the current language code.
                            var name = "Country"
                            if (language == "ar") {
                                name = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                name = document.getString("en").toString()
                            }
                            if (language == "es") {
                                name = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                name = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                name = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                name = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                name = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                name = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                name = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                name = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                name = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                name = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                name = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                name = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                name = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                name = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                name = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                name = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                name = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                name = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                name = document.getString("th").toString()
                            }
                            if (language == "te") {
                                name = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                name = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                name = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                name = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                name = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                name = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                name = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                name = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                name = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                name = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                name = document.getString("pl").toString()
                            }
                            if (viewHolder.item !== this@MainDailyItem) return@addOnSuccessListener
                            // The bare city name goes into textMainDailySex, with no label in
                            // front of it.
                            viewHolder.root.findViewById<TextView>(R.id.textMainDailySex)
                                    .setText(name)
                        } else {
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

            // The flag view gets the bundled shared_transport drawable through Glide. Because
            // into() on the same view cancels the earlier flag request, travel rows show this
            // drawable whatever mainDaily.flag holds.
            GlideApp
                    .with(context)
                    .load(R.drawable.shared_transport)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageMainDailyFlag))
        }
    }
}
