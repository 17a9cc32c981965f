/*
 * Shows one association entry as a row in a Groupie list. The row holds a localized title, an
 * optional second-language title, a label for how long ago the entry was dated, two images, the
 * name, and the state and city names read from Firestore. Each call to bind fills the views in a
 * fixed order. It picks text by the shared language and secondLanguage codes, then compares the
 * entry's dd/MM/yyyy date with today's day-of-year to build the label. A stored time filter then
 * collapses rows outside the chosen window to zero height, but only after WRAP_CONTENT has been
 * restored. Glide loads the images, and two Firestore reads fill the state and city texts after
 * bind returns, each first checking that the holder still shows this item.
 */
package com.melvilio.elzajeeldz.recyclerview.associations

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem143Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.associations.AssociationsList

import kotlinx.android.synthetic.main.recycler_view_item_143.view.*

import java.util.Calendar

import kotlin.math.abs

/**
 * Each instance wraps one AssociationsList and the Context used for preferences, string resources
 * and Glide. Groupie hands the same views to other items as rows scroll, so every call to bind
 * rewrites each view it touches, or resets it first.
 */
@Suppress("NAME_SHADOWING")
class AssociationsListItem(
    val uid: String,
    val associationsList: AssociationsList,
    val context: Context
) :
    Item() {
    /**
     * Created on first access. In bind that happens only for an item whose profileImage is not
     * empty.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * The default Firestore instance, shared by the state and city reads in bind.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Inflates the item's binding from the parent's context without attaching it to the parent,
     * then wraps it in ViewHolder. bind works on GroupieViewHolder and the synthetic view
     * properties, not on this binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem143Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Declared inner, so each holder keeps a reference to its enclosing AssociationsListItem. The
     * binding's root becomes the holder's itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem143Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The lint suppression covers the date pattern built without an explicit locale. The order is
     * titles, date label, row height filter, images and name, then two asynchronous reads whose
     * results arrive after bind has returned.
     */
    @SuppressLint("SimpleDateFormat")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * Each if compares the shared language code with one code, so at most one branch matches.
         * The code "in" reads the ind property. When language is none of these codes,
         * textAssociationsList is not written and keeps the text from the view's previous binding.
         */
        if (language == "ar") {
            viewHolder.root.textAssociationsList.text = associationsList.ar
        }
        if (language == "en") {
            viewHolder.root.textAssociationsList.text = associationsList.en
        }
        if (language == "es") {
            viewHolder.root.textAssociationsList.text = associationsList.es
        }
        if (language == "fr") {
            viewHolder.root.textAssociationsList.text = associationsList.fr
        }
        if (language == "pt") {
            viewHolder.root.textAssociationsList.text = associationsList.pt
        }
        if (language == "zh") {
            viewHolder.root.textAssociationsList.text = associationsList.zh
        }
        if (language == "hi") {
            viewHolder.root.textAssociationsList.text = associationsList.hi
        }
        if (language == "fa") {
            viewHolder.root.textAssociationsList.text = associationsList.fa
        }
        if (language == "it") {
            viewHolder.root.textAssociationsList.text = associationsList.it
        }
        if (language == "vi") {
            viewHolder.root.textAssociationsList.text = associationsList.vi
        }
        if (language == "jv") {
            viewHolder.root.textAssociationsList.text = associationsList.jv
        }
        if (language == "pa") {
            viewHolder.root.textAssociationsList.text = associationsList.pa
        }
        if (language == "bn") {
            viewHolder.root.textAssociationsList.text = associationsList.bn
        }
        if (language == "ru") {
            viewHolder.root.textAssociationsList.text = associationsList.ru
        }
        if (language == "ja") {
            viewHolder.root.textAssociationsList.text = associationsList.ja
        }
        if (language == "tr") {
            viewHolder.root.textAssociationsList.text = associationsList.tr
        }
        if (language == "de") {
            viewHolder.root.textAssociationsList.text = associationsList.de
        }
        if (language == "ps") {
            viewHolder.root.textAssociationsList.text = associationsList.ps
        }
        if (language == "ur") {
            viewHolder.root.textAssociationsList.text = associationsList.ur
        }
        if (language == "ms") {
            viewHolder.root.textAssociationsList.text = associationsList.ms
        }
        if (language == "in") {
            viewHolder.root.textAssociationsList.text = associationsList.ind
        }
        if (language == "uk") {
            viewHolder.root.textAssociationsList.text = associationsList.uk
        }
        if (language == "am") {
            viewHolder.root.textAssociationsList.text = associationsList.am
        }
        if (language == "sw") {
            viewHolder.root.textAssociationsList.text = associationsList.sw
        }
        if (language == "ko") {
            viewHolder.root.textAssociationsList.text = associationsList.ko
        }
        if (language == "pl") {
            viewHolder.root.textAssociationsList.text = associationsList.pl
        }
        if (language == "sq") {
            viewHolder.root.textAssociationsList.text = associationsList.sq
        }
        if (language == "el") {
            viewHolder.root.textAssociationsList.text = associationsList.el
        }
        if (language == "th") {
            viewHolder.root.textAssociationsList.text = associationsList.th
        }
        if (language == "ta") {
            viewHolder.root.textAssociationsList.text = associationsList.ta
        }
        if (language == "te") {
            viewHolder.root.textAssociationsList.text = associationsList.te
        }
        if (language == "mr") {
            viewHolder.root.textAssociationsList.text = associationsList.mr
        }
        /**
         * The second line is written only when secondLanguage differs from language. When they are
         * equal, or the code is not listed, textAssociationsListSecond is left empty.
         */
        viewHolder.root.textAssociationsListSecond.text = ""
        /**
         * As with the title, "in" reads the ind property. secondLanguage holds one value, so at
         * most one of these branches writes the second line.
         */
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textAssociationsListSecond.text = associationsList.mr
        }
        /**
         * Reads the row filter chosen elsewhere. The default "false" equals none of today,
         * yesterday, week or one_month, so when no filter is stored every row keeps full height.
         */
        val sharedPreferencesTimeType =
            context.getSharedPreferences("date_and_time", MODE_PRIVATE)
        val timeMethod = sharedPreferencesTimeType.getString(
            "time_method_associations",
            "false"
        ).toString()
        /**
         * Parses the entry's date as day/month/year at midnight in the default time zone. ICU's
         * parse throws ParseException for text it cannot read, which ends bind before the images,
         * name and place names are set.
         */
        val date = SimpleDateFormat("dd/MM/yyyy").parse(associationsList.date)
        /**
         * getDate is set to the entry's date and now holds the current moment. Only YEAR and
         * DAY_OF_YEAR are compared below (day 1 to 365, or 366 in a leap year), so the time of day
         * plays no part.
         */
        val getDate = Calendar.getInstance()
        val now = Calendar.getInstance()
        getDate.time = date
        val dateYear = getDate[Calendar.YEAR]
        val dateDay = getDate[Calendar.DAY_OF_YEAR]
        val nowYear = now[Calendar.YEAR]
        val nowDay = now[Calendar.DAY_OF_YEAR]
        /**
         * Compares years only. The last day of one year and the first day of the next fall in
         * different years here, which is why the last-year branch below exists.
         */
        val sameYear = dateYear == nowYear
        /**
         * Cleared first so that a recycled row never keeps an earlier item's label when none of
         * the branches below matches.
         */
        viewHolder.root.textAssociationsListDate.text = ""
        if (sameYear) {
            // Day-of-year difference within one calendar year. A negative value (a later date this
            // year) and 355 to 364 match no branch below, so the date text stays empty for them.
            val currentDay = nowDay - dateDay
            // Each range is tested by a separate if, so where two ranges share a value, the
            // assignment that runs later wins.
            if (currentDay == 0) {
                viewHolder.root.textAssociationsListDate.text =
                    context.getString(R.string.today)
            }
            // Days 1 to 6 show the count before the day string, e.g. 4 days back gives "4 "
            // followed by the day string.
            if (currentDay in 1..6) {
                viewHolder.root.textAssociationsListDate.text =
                    currentDay.toString() + " " + context.getString(R.string.day)
            }
            // Whole weeks are cut at 7, 14, 21 and 28 days, e.g. 10 days back falls in 7..13 and
            // shows the one-week string.
            if (currentDay in 7..29) {
                if (currentDay in 7..13) {
                    viewHolder.root.textAssociationsListDate.text =
                        context.getString(R.string.week)
                }
                if (currentDay in 14..20) {
                    viewHolder.root.textAssociationsListDate.text =
                        "2 " + context.getString(R.string.weeks)
                }
                if (currentDay in 21..27) {
                    viewHolder.root.textAssociationsListDate.text =
                        "3 " + context.getString(R.string.weeks)
                }
                // At exactly 30 days, both this branch and the month branch below fire. The month
                // branch runs later, so 30 days shows "1 " with the month string.
                if (currentDay in 28..30) {
                    viewHolder.root.textAssociationsListDate.text =
                        "4 " + context.getString(R.string.weeks)
                }
            }
            // Integer division rounds down: 30 to 59 days give 1, 95 gives 3 and 354 gives 11. abs
            // leaves these positive values unchanged.
            if (currentDay in 30..354) {
                val month = abs(currentDay / 30)
                viewHolder.root.textAssociationsListDate.text =
                    month.toString() + " " + context.getString(R.string.month)
            }
        }
        /**
         * Covers only dates from the calendar year directly before the current one. Dates two or
         * more years back, or in a later year, match neither this block nor the same-year block,
         * so their date text stays empty.
         */
        val sameNextYear = dateYear + 1 == nowYear
        /**
         * The date-label arithmetic mirrors the same-year block, only with the distance carried
         * across the year boundary.
         */
        if (sameNextYear) {
            // Counts the date's year by its actual length. A date on day 360 of a 365-day year seen
            // on day 3 gives 3 + 365 - 360 = 8, shown as one week; 355 to 364 match no branch below.
            val nextYear = nowDay + getDate.getActualMaximum(Calendar.DAY_OF_YEAR) - dateDay
            if (nextYear == 0) {
                viewHolder.root.textAssociationsListDate.text =
                    context.getString(R.string.today)
            }
            if (nextYear in 1..6) {
                viewHolder.root.textAssociationsListDate.text =
                    nextYear.toString() + " " + context.getString(R.string.day)
            }
            if (nextYear in 7..29) {
                if (nextYear in 7..13) {
                    viewHolder.root.textAssociationsListDate.text =
                        context.getString(R.string.week)
                }
                if (nextYear in 14..20) {
                    viewHolder.root.textAssociationsListDate.text =
                        "2 " + context.getString(R.string.weeks)
                }
                if (nextYear in 21..27) {
                    viewHolder.root.textAssociationsListDate.text =
                        "3 " + context.getString(R.string.weeks)
                }
                if (nextYear in 28..30) {
                    viewHolder.root.textAssociationsListDate.text =
                        "4 " + context.getString(R.string.weeks)
                }
            }
            // Months again use integer division, e.g. an entry on day 300 of a 365-day year seen
            // on day 40 gives 40 + 365 - 300 = 105, shown as 3 months.
            if (nextYear in 30..354) {
                val month = abs(nextYear / 30)
                viewHolder.root.textAssociationsListDate.text =
                    month.toString() + " " + context.getString(R.string.month)
            }
            // A last-year entry whose day-of-year is not after today's gets here, e.g. day 100
            // seen on day 100 of the next year gives 100 + 365 - 100 = 365 and the one-year
            // string.
            if (nextYear >= 365) {
                viewHolder.root.textAssociationsListDate.text =
                    context.getString(R.string.one_year)
            }
        }
        /**
         * The filters below only ever shrink a row to 0. Restoring WRAP_CONTENT first keeps a
         * recycled row that was collapsed for an earlier item from staying hidden for this one.
         */
        val restoredParams = viewHolder.itemView.layoutParams
        restoredParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = restoredParams
        // Items outside the selected time range are collapsed to zero height
        if (timeMethod == "today") {
            // Keeps a same-year row only when its day-of-year equals today's. Later dates in the
            // year are hidden as well.
            if (nowDay != dateDay && sameYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Items from any other year are skipped by the same-year check above, so they are
            // hidden here.
            if (!sameYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        if (timeMethod == "yesterday") {
            // A same-year row stays only when dated today or the day before. On day 50, rows dated
            // day 50 or 49 stay, and rows dated day 48 or 51 are hidden.
            if (nowDay != dateDay && sameYear && nowDay != dateDay + 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Year boundary: an item on the last day of last year counts as yesterday only when
            // today is day 1.
            if (sameNextYear && dateDay == getDate.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                // Because of the later !sameYear test, this last-day entry is visible on day 1 and
                // hidden on every other day.
                if (nowDay != 1) {
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = 0
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // Items from any other year are hidden unless dated on the last day of last year.
            if (!sameYear && (dateDay != getDate.getActualMaximum(Calendar.DAY_OF_YEAR) || !sameNextYear)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        if (timeMethod == "week") {
            // Within the same year, items 7 or more days old are hidden.
            if (nowDay >= dateDay + 7 && sameYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // 358 is 365 - 7. Last-year items from day 358 on are hidden once nowDay plus last
            // year's length reaches dateDay + 7. An item dated day 360 of a 365-day year stays on
            // day 1 (366 < 367) and is hidden from day 2 (367 >= 367).
            if (nowDay + getDate.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDay + 7 && dateDay >= 358 && sameNextYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Items from any other year dated day 358 or earlier are hidden, and so are all items
            // from years other than last year.
            if (!sameYear && (dateDay <= 358 || !sameNextYear)) {
                // A last-year entry dated exactly day 358 meets both dateDay >= 358 above and
                // dateDay <= 358 here, so this test hides it on any day.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        if (timeMethod == "one_month") {
            // Within the same year, items 30 or more days old are hidden.
            if (nowDay >= dateDay + 30 && sameYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // 335 is 365 - 30, the same pattern as the week filter with a 30-day window. An item
            // dated day 340 of a 365-day last year stays on day 4 (369 < 370) and is hidden from
            // day 5 (370).
            if (nowDay + getDate.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDay + 30 && dateDay >= 335 && sameNextYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
            // Items from any other year dated day 335 or earlier are hidden, and so are all items
            // from years other than last year.
            if (!sameYear && (dateDay <= 335 || !sameNextYear)) {
                // Likewise, a last-year entry dated exactly day 335 is hidden by this test on any
                // day.
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        /**
         * profileImage is used as a path in the default Firebase Storage bucket, and the resulting
         * StorageReference is handed to Glide. The placeholder shows while the load is in
         * progress.
         */
        if (associationsList.profileImage.isNotEmpty()) {
            val storageReference = storageInstance.getReference(associationsList.profileImage)
            GlideApp.with(context)
                .load(storageReference)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageProfileAssociationsList)
        } else {
            // clear cancels any load still pending for this view from an earlier binding, so that
            // load cannot later replace the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageProfileAssociationsList)
            viewHolder.root.imageProfileAssociationsList.setImageResource(R.drawable.image_ss)
        }
        if (associationsList.image.isNotEmpty()) {
            // Unlike the profile image, image goes to Glide as the plain string, for Glide to
            // resolve itself (for example a URL), with no Storage lookup.
            GlideApp.with(context)
                .load(associationsList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAssociationsList)
        } else {
            GlideApp.with(context).clear(viewHolder.root.imageAssociationsList)
            viewHolder.root.imageAssociationsList.setImageResource(R.drawable.image_ss)
        }
        /**
         * Set at once during bind, while the state and city names arrive later from Firestore.
         */
        viewHolder.root.textAssociationsListName.text = associationsList.name
        /**
         * Points at the state document at maps/{country}/state/{state}. Its fields are keyed by
         * language code, and one of them becomes the state label.
         */
        val docRefState = db.collection("maps").document(associationsList.country)
            .collection("state").document(associationsList.state)
        /**
         * The listeners run after bind has returned and write to this viewHolder when the read
         * completes, unless the holder has since been bound to another item. A failure is only
         * logged, leaving the state text as it was.
         */
        docRefState.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AssociationsListItem) {
                    return@addOnSuccessListener
                }
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Starts as "Country" and keeps that value only when language matches none of
                    // the codes below. Otherwise the field named by the matching code is taken,
                    // and "in" is used as a field name here, unlike the ind property used for the
                    // titles.
                    var name = "Country"
                    name = if (language == "ar") {
                        document.getString("ar").toString()
                    } else name
                    name = if (language == "en") {
                        document.getString("en").toString()
                    } else name
                    name = if (language == "es") {
                        document.getString("es").toString()
                    } else name
                    name = if (language == "fr") {
                        document.getString("fr").toString()
                    } else name
                    name = if (language == "pt") {
                        document.getString("pt").toString()
                    } else name
                    name = if (language == "zh") {
                        document.getString("zh").toString()
                    } else name
                    name = if (language == "hi") {
                        document.getString("hi").toString()
                    } else name
                    name = if (language == "fa") {
                        document.getString("fa").toString()
                    } else name
                    name = if (language == "it") {
                        document.getString("it").toString()
                    } else name
                    name = if (language == "vi") {
                        document.getString("vi").toString()
                    } else name
                    name = if (language == "jv") {
                        document.getString("jv").toString()
                    } else name
                    name = if (language == "pa") {
                        document.getString("pa").toString()
                    } else name
                    name = if (language == "bn") {
                        document.getString("bn").toString()
                    } else name
                    name = if (language == "ru") {
                        document.getString("ru").toString()
                    } else name
                    name = if (language == "ja") {
                        document.getString("ja").toString()
                    } else name
                    name = if (language == "tr") {
                        document.getString("tr").toString()
                    } else name
                    name = if (language == "de") {
                        document.getString("de").toString()
                    } else name
                    name = if (language == "ps") {
                        document.getString("ps").toString()
                    } else name
                    name = if (language == "ur") {
                        document.getString("ur").toString()
                    } else name
                    name = if (language == "ms") {
                        document.getString("ms").toString()
                    } else name
                    name = if (language == "th") {
                        document.getString("th").toString()
                    } else name
                    name = if (language == "te") {
                        document.getString("te").toString()
                    } else name
                    name = if (language == "ta") {
                        document.getString("ta").toString()
                    } else name
                    name = if (language == "mr") {
                        document.getString("mr").toString()
                    } else name
                    name = if (language == "in") {
                        document.getString("in").toString()
                    } else name
                    name = if (language == "uk") {
                        document.getString("uk").toString()
                    } else name
                    name = if (language == "am") {
                        document.getString("am").toString()
                    } else name
                    name = if (language == "sw") {
                        document.getString("sw").toString()
                    } else name
                    name = if (language == "ko") {
                        document.getString("ko").toString()
                    } else name
                    name = if (language == "el") {
                        document.getString("el").toString()
                    } else name
                    name = if (language == "sq") {
                        document.getString("sq").toString()
                    } else name
                    name = if (language == "pl") {
                        document.getString("pl").toString()
                    } else name
                    // Only this success path writes the state text. After a failed read, or when
                    // the holder now shows another item, the view keeps what it showed before.
                    viewHolder.root.textAssociationsListState.text = name
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        /**
         * The city document is nested under the same state document. The two reads run
         * independently, so either may finish first, and each writes only its own text view.
         */
        val docRefCity = db.collection("maps").document(associationsList.country)
            .collection("state").document(associationsList.state)
            .collection("city").document(associationsList.city)
        docRefCity.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AssociationsListItem) {
                    return@addOnSuccessListener
                }
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Picks the city name by the same rule as the state name, with the same
                    // "Country" starting value when no code matches.
                    var nameCity = "Country"
                    nameCity = if (language == "ar") {
                        document.getString("ar").toString()
                    } else nameCity
                    nameCity = if (language == "en") {
                        document.getString("en").toString()
                    } else nameCity
                    nameCity = if (language == "es") {
                        document.getString("es").toString()
                    } else nameCity
                    nameCity = if (language == "fr") {
                        document.getString("fr").toString()
                    } else nameCity
                    nameCity = if (language == "pt") {
                        document.getString("pt").toString()
                    } else nameCity
                    nameCity = if (language == "zh") {
                        document.getString("zh").toString()
                    } else nameCity
                    nameCity = if (language == "hi") {
                        document.getString("hi").toString()
                    } else nameCity
                    nameCity = if (language == "fa") {
                        document.getString("fa").toString()
                    } else nameCity
                    nameCity = if (language == "it") {
                        document.getString("it").toString()
                    } else nameCity
                    nameCity = if (language == "vi") {
                        document.getString("vi").toString()
                    } else nameCity
                    nameCity = if (language == "jv") {
                        document.getString("jv").toString()
                    } else nameCity
                    nameCity = if (language == "pa") {
                        document.getString("pa").toString()
                    } else nameCity
                    nameCity = if (language == "bn") {
                        document.getString("bn").toString()
                    } else nameCity
                    nameCity = if (language == "ru") {
                        document.getString("ru").toString()
                    } else nameCity
                    nameCity = if (language == "ja") {
                        document.getString("ja").toString()
                    } else nameCity
                    nameCity = if (language == "tr") {
                        document.getString("tr").toString()
                    } else nameCity
                    nameCity = if (language == "de") {
                        document.getString("de").toString()
                    } else nameCity
                    nameCity = if (language == "ps") {
                        document.getString("ps").toString()
                    } else nameCity
                    nameCity = if (language == "ur") {
                        document.getString("ur").toString()
                    } else nameCity
                    nameCity = if (language == "ms") {
                        document.getString("ms").toString()
                    } else nameCity
                    nameCity = if (language == "th") {
                        document.getString("th").toString()
                    } else nameCity
                    nameCity = if (language == "te") {
                        document.getString("te").toString()
                    } else nameCity
                    nameCity = if (language == "ta") {
                        document.getString("ta").toString()
                    } else nameCity
                    nameCity = if (language == "mr") {
                        document.getString("mr").toString()
                    } else nameCity
                    nameCity = if (language == "in") {
                        document.getString("in").toString()
                    } else nameCity
                    nameCity = if (language == "uk") {
                        document.getString("uk").toString()
                    } else nameCity
                    nameCity = if (language == "am") {
                        document.getString("am").toString()
                    } else nameCity
                    nameCity = if (language == "sw") {
                        document.getString("sw").toString()
                    } else nameCity
                    nameCity = if (language == "ko") {
                        document.getString("ko").toString()
                    } else nameCity
                    nameCity = if (language == "el") {
                        document.getString("el").toString()
                    } else nameCity
                    nameCity = if (language == "sq") {
                        document.getString("sq").toString()
                    } else nameCity
                    nameCity = if (language == "pl") {
                        document.getString("pl").toString()
                    } else nameCity
                    // Written only when this holder still shows this item. A failed read leaves
                    // the city text unchanged.
                    viewHolder.root.textAssociationsListCity.text = nameCity
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Groupie inflates this layout for the item and uses it as the item's view type. The synthetic
     * view properties used in bind, such as textAssociationsList and imageAssociationsList, come
     * from the same layout.
     */
    override fun getLayout() =
        R.layout.recycler_view_item_143
}
