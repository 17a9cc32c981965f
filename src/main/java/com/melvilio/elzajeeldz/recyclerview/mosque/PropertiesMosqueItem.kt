/*
 * Fills one list row, laid out by recycler_view_item_117, from a single PropertiesMosque record.
 * Groupie calls bind with the row's holder. bind sets a text and a product text in the language
 * held by the top-level language value, and fills matching second views from secondLanguage when
 * that code differs. It then turns the record's dd/MM/yyyy date into an age label built from
 * string resources and loads two images through Glide, with image_ss as the fallback. Every view
 * is looked up by id on the row root during each bind, so no view references are kept between
 * binds, and the two language values are read afresh each time.
 */
package com.melvilio.elzajeeldz.recyclerview.mosque

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem117Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.PropertiesMosque
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar
import kotlin.math.abs

/**
 * Wraps one record for display. propertiesMosque supplies every text, date and image URL the row
 * shows, and context is used both to read string resources and as the scope passed to Glide.with.
 * The record has one text field per language, named by the language code, plus a twin field with a
 * Product suffix for the product text.
 */
class PropertiesMosqueItem(
    val uid: String,
    val propertiesMosque: PropertiesMosque,
    val context: Context
) : Item() {

    /**
     * Inflates the generated binding for the same layout and wraps its root in the inner
     * ViewHolder. inflate is given no parent here, so the root is created without the parent's
     * layout parameters. bind works on a GroupieViewHolder and does not touch this holder or its
     * binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(RecyclerViewItem117Binding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Keeps the generated binding so its views stay reachable through binding; the RecyclerView
     * holder's itemView is that binding's root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem117Binding):
        RecyclerView.ViewHolder(binding.root)

    /**
     * Suppresses lint's warning about text built by concatenation, which the date labels below do
     * by joining a number, a space and a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * Each test compares language with one fixed code, so at most one assignment runs and the
         * order of the tests does not change the result. The whole text of textPropertiesMosque is
         * replaced, not appended to. For a code outside this list no test passes, and this bind
         * leaves the view's text as it already was.
         */
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ms
        }
        /**
         * The code "in" reads the field ind rather than a field named after the code, unlike every
         * other language in this block.
         */
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosque).text = propertiesMosque.mr
        }

        //second language
        if (secondLanguage == "in" && language != "in") {
            // Reached only when secondLanguage is "in" and language is something else; as above,
            // "in" reads ind. In every test of this block the second code must differ from
            // language, so when both settings hold the same code nothing is written to
            // textPropertiesMosqueSecond by this bind.
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.el
        }
        /**
         * These tests run in a different order from the first block. This has no effect, because
         * each one compares secondLanguage with a different single code and so at most one can
         * pass.
         */
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueSecond).text = propertiesMosque.mr
        }
        /**
         * Same selection as the first block, now for the product text. The field named by the code
         * plus Product goes into textMosqueProduct, with "in" reading indProduct further down. An
         * unmatched code again leaves the view unchanged.
         */
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.arProduct
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.enProduct
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.esProduct
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.frProduct
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.ptProduct
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.zhProduct
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.hiProduct
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.faProduct
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.itProduct
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.viProduct
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.jvProduct
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.paProduct
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.bnProduct
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.ruProduct
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.jaProduct
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.trProduct
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.deProduct
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.psProduct
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.urProduct
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.msProduct
        }
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.indProduct
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.ukProduct
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.amProduct
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.swProduct
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.koProduct
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.plProduct
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.sqProduct
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.elProduct
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.thProduct
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.taProduct
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.teProduct
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProduct).text = propertiesMosque.mrProduct
        }

        //second language
        if (secondLanguage == "in" && language != "in") {
            // Mirrors the second-language block for the product text. textMosqueProductSecond is
            // written only when secondLanguage matches a code here and differs from language, and
            // "in" reads indProduct.
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.indProduct
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.ukProduct
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.amProduct
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.swProduct
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.koProduct
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.plProduct
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.sqProduct
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.elProduct
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.arProduct
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.enProduct
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.esProduct
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.frProduct
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.ptProduct
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.zhProduct
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.hiProduct
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.faProduct
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.itProduct
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.viProduct
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.jvProduct
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.paProduct
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.bnProduct
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.ruProduct
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.jaProduct
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.trProduct
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.deProduct
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.psProduct
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.urProduct
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.msProduct
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.thProduct
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.taProduct
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.teProduct
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMosqueProductSecond).text = propertiesMosque.mrProduct
        }


        /**
         * Parses the stored date with the day/month/year pattern in the default locale and time
         * zone, which gives midnight at the start of that day. Text that does not begin in that
         * form makes parse throw a ParseException, and nothing in bind catches it. Trailing text
         * after a valid date is not required to be consumed.
         */
        val timestamp = SimpleDateFormat("dd/MM/yyyy").parse(propertiesMosque.date)
        /**
         * Both calendars use the default time zone. calendarNow holds the moment bind runs, so a
         * label reflects when the row was bound and changes only on a later bind.
         */
        val calendarDate = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        /**
         * Setting the parsed instant on calendarDate and reading fields back in the same default
         * zone keeps the parsed day from shifting to a neighbouring day.
         */
        calendarDate.time = timestamp
        /**
         * Only the year and day-of-year numbers are compared, never the exact time, so the hour
         * plays no part. A date parsed as midnight and a bind late the same evening give a gap of
         * 0 days.
         */
        val yearDate = calendarDate.get(Calendar.YEAR)
        val dayOfYearDate = calendarDate.get(Calendar.DAY_OF_YEAR)
        val yearNow = calendarNow.get(Calendar.YEAR)
        val dayOfYearNow = calendarNow.get(Calendar.DAY_OF_YEAR)

        /**
         * Only a date in the current year or the year before sets the date text. A date two or
         * more years back, or in a later year, matches neither branch, so textPropertiesMosqueDate
         * is left empty.
         */
        viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = ""
        /**
         * Same-year case. Because the text is cleared just above, a recycled row that matches no
         * branch shows an empty label rather than an earlier row's age. A date later in the
         * current year gives a negative gap, which no test below accepts.
         */
        if (yearDate == yearNow) {
            // Example: a date on day 100 seen on day 145 gives 145 - 100 = 45 days.
            val days = dayOfYearNow - dayOfYearDate
            // A gap of 0 means the same calendar day, whatever the hours, and shows the today
            // string alone.
            if (days == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = context.getString(R.string.today)
            }
            // Gaps of 1 to 6 are shown as the number, a space and the day string, so a 4-day gap
            // reads "4 " followed by R.string.day. The same day string is used for a count of 1 as
            // for 6.
            if (days in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = days.toString()+ " " +context.getString(R.string.day)
            }
            // Weeks are whole seven-day buckets: 7 to 13 shows the week string with no number, 14
            // to 20 shows two weeks, and 21 to 27 shows three. Inside the 7..29 guard, the 28..30
            // test only ever sees 28 and 29. A 30-day gap goes to the month branch instead.
            if (days in 7..29) {
                if (days in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = context.getString(R.string.week)
                }
                if (days in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (days in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (days in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Integer division rounds the month count down: 45 / 30 = 1, 60 / 30 = 2 and 354 / 30
            // = 11. The gap is positive here, so abs leaves it unchanged. Same-year gaps of 355 or
            // more pass no test, so the label stays empty.
            if (days in 30..354) {
                val months = abs(days / 30)
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = months.toString() + " " + context.getString(R.string.month)
            }
        }

        /**
         * Previous-year case, reached only when the date's year is exactly one less than the
         * current one. It runs after the same-year case, but the two year tests can never both
         * hold. The gap here ranges from 1, for the last day of the earlier year seen on the first
         * day of this one, up to 730.
         */
        if (yearDate + 1 == yearNow) {
            // The earlier year is counted with its own number of days. Example: a date of 20/12
            // (day 354 of a 365-day year) seen on 10 January (day 10) gives 10 + 365 - 354 = 21,
            // which reads "3 weeks".
            val days = (dayOfYearNow + calendarDate.getActualMaximum(Calendar.DAY_OF_YEAR)) - dayOfYearDate
            if (days == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = context.getString(R.string.today)
            }
            // The thresholds in this branch repeat the same-year ones. A label therefore depends
            // only on the day gap, not on whether the gap crosses the start of the year: 5 days
            // either way reads "5 " plus the day string.
            if (days in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = days.toString()+ " " +context.getString(R.string.day)
            }
            // As in the same-year case, 28 and 29 give four weeks, and a gap of 30 falls through
            // to the month branch.
            if (days in 7..29) {
                if (days in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = context.getString(R.string.week)
                }
                if (days in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (days in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (days in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Example: a date on day 166 of a 365-day year seen on day 41 gives 41 + 365 - 166 =
            // 240, and 240 / 30 = 8 months. Gaps of 355 to 364 pass neither this test nor the
            // one-year test, so the label stays empty.
            if (days in 30..354) {
                val months = abs(days / 30)
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = months.toString() + " " + context.getString(R.string.month)
            }
            // Any gap of 365 or more shows the single one_year string, whatever the exact count.
            // For example, day 60 of a 365-day year seen again on day 60 gives 60 + 365 - 60 =
            // 365. A 700-day gap reads the same.
            if (days >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueDate).text = context.getString(R.string.one_year)
            }
        }


        /**
         * The name is written as stored, with no language selection, so it reads the same under
         * every language setting.
         */
        viewHolder.root.findViewById<TextView>(R.id.textPropertiesMosqueName).text = propertiesMosque.name
        /**
         * A non-empty imageProduct string starts a Glide load into imagePropertiesMosque, and
         * image_ss shows until the request completes. Glide ties a request to its target view, so
         * starting a load into the same view from a later bind replaces this one instead of
         * letting both land.
         */
        if (propertiesMosque.imageProduct.length > 0) {
            GlideApp.with(context).load(propertiesMosque.imageProduct).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imagePropertiesMosque))
        } else {
            // With no URL, any request still attached to this view from an earlier bind is
            // cancelled first. This stops it from finishing later and covering the drawable set on
            // the next line. image_ss is then shown directly.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imagePropertiesMosque))
            viewHolder.root.findViewById<ImageView>(R.id.imagePropertiesMosque).setImageResource(R.drawable.image_ss)
        }
        /**
         * Same pattern for the second image view: the record's image field feeds
         * imagePropertiesMosqueProduct, with the same clear-then-placeholder path when the string
         * is empty. Only emptiness is checked here, and any failure of a non-empty URL is left to
         * Glide.
         */
        if (propertiesMosque.image.length > 0) {
            GlideApp.with(context).load(propertiesMosque.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imagePropertiesMosqueProduct))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imagePropertiesMosqueProduct))
            viewHolder.root.findViewById<ImageView>(R.id.imagePropertiesMosqueProduct).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row and hands its root to bind. Every id looked up in
     * bind must therefore exist in recycler_view_item_117, because a missing one would throw at
     * its first assignment.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_117
}
