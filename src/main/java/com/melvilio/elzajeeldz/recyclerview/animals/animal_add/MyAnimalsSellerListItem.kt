/*
 * Renders one animal-for-sale listing as a Groupie row. bind fills the views of
 * recycler_view_item_53 from an AnimalsSellerList in a fixed order: the title in the package-level
 * language and secondLanguage codes, a relative age label built from the listing's dd/MM/yyyy
 * date, the picture and flag through Glide, and then labels for the integer codes for age, eye
 * colour, the two coat colours, price and sex. Each step is a chain of independent if checks on
 * one field. For the title, second title, age and eye views, a value that matches no check leaves
 * that view's text unassigned, while the date text is cleared before its buckets run. The three
 * private string fields carry colour and sex labels from the code-mapping chains into the text
 * that bind writes last. onCreateViewHolder separately inflates the same layout through view
 * binding and wraps it in the inner ViewHolder.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.animal_add

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem53Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.secondLanguage

import kotlinx.android.synthetic.main.recycler_view_item_53.view.*

import java.util.Calendar

import kotlin.math.absoluteValue

/**
 * Groupie item for one listing. The context supplies every string resource used in bind and is the
 * Glide request scope for both image loads.
 */
class MyAnimalsSellerListItem(
    val uid: String,
    val animalsSellerList: AnimalsSellerList,
    val context: Context,
) : Item() {
    /**
     * Held on the item rather than as a local, so a colour code outside 1 to 10 keeps whatever an
     * earlier bind of this same item stored there. On the first bind it keeps the empty string.
     */
    private var colorsVar = ""
    /**
     * Same lifetime as colorsVar, filled from colorSecond by the same code table.
     */
    private var colorsSecondVar = ""
    /**
     * Keeps its previous value, or the empty string on the first bind, when sex is neither 1 nor
     * 2.
     */
    private var sexVar = ""

    /**
     * Groupie inflates this layout and hands the row to bind as viewHolder.root, whose child views
     * are reached through the synthetic imports.
     */
    override fun getLayout() = R.layout.recycler_view_item_53

    /**
     * Writes every view of the row from animalsSellerList and the current date. It reads language
     * and secondLanguage on each call, so a row bound after either code changes shows the new
     * translations.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each branch compares language against one distinct code, so at most one branch sets the
        // title. For example, "pt" shows animalsSellerList.pt. A code missing from this chain
        // leaves the title unassigned.
        if (language == "ar"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ar
        }

        if (language == "en"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.en
        }

        if (language == "es"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.es
        }

        if (language == "fr"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.fr
        }

        if (language == "pt"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.pt
        }

        if (language == "zh"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.zh
        }

        if (language == "hi"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.hi
        }

        if (language == "fa"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.fa
        }

        if (language == "it"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.it
        }

        if (language == "vi"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.vi
        }

        if (language == "jv"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.jv
        }

        if (language == "pa"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.pa
        }

        if (language == "bn"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.bn
        }

        if (language == "ru"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ru
        }

        if (language == "ja"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ja
        }

        if (language == "tr"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.tr
        }

        if (language == "de"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.de
        }

        if (language == "ps"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ps
        }

        if (language == "ur"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ur
        }

        if (language == "ms"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ms
        }

        // The code "in" reads the field named ind. Every other code reads the field spelled the
        // same as the code.
        if (language == "in"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ind
        }

        if (language == "uk"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.uk
        }

        if (language == "am"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.am
        }

        if (language == "sw"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.sw
        }

        if (language == "ko"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ko
        }

        if (language == "pl"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.pl
        }

        if (language == "sq"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.sq
        }

        if (language == "el"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.el
        }

        if (language == "th"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.th
        }

        if (language == "ta"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.ta
        }

        if (language == "te"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.te
        }

        if (language == "mr"){
            viewHolder.root.textAnimalsSellerList.text = animalsSellerList.mr
        }

        // Every check here also requires language to differ from the code. When both codes are
        // equal, for example both "de", no branch writes the second view, so the same translation
        // is not written to both views.
        if (secondLanguage == "in" && language != "in"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ind
        }

        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.uk
        }

        if (secondLanguage == "am" && language != "am"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.am
        }

        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.sw
        }

        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ko
        }

        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.pl
        }

        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.sq
        }

        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.el
        }

        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ar
        }

        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.en
        }

        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.es
        }

        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.fr
        }

        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.pt
        }

        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.zh
        }

        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.hi
        }

        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.fa
        }

        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.it
        }

        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.vi
        }

        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.jv
        }

        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.pa
        }

        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.bn
        }

        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ru
        }

        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ja
        }

        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.tr
        }

        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.de
        }

        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ps
        }

        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ur
        }

        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ms
        }

        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.th
        }

        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.ta
        }

        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.te
        }

        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.textAnimalsSellerListSecond.text = animalsSellerList.mr
        }

        // Parses with the default locale and time zone. A date string whose start doesn't match
        // the pattern makes parse throw, and bind has no catch.
        val date = SimpleDateFormat("dd/MM/yyyy").parse(animalsSellerList.date)

        val calendar1 = Calendar.getInstance()
        // Both calendars start at the current moment in the default time zone. calendar1 is then
        // moved to the listing date, and today stays as it is.
        val today = Calendar.getInstance()

        calendar1.time = date

        // Listing age relative to today, compared by day of year
        val yearData = calendar1.get(Calendar.YEAR)
        // The age of the listing is measured in day-of-year units, not by elapsed milliseconds.
        // Dates more than one calendar year back, or in a later year, match neither year branch,
        // so the date text stays empty.
        val dayData = calendar1.get(Calendar.DAY_OF_YEAR)

        val yearCurrent = today.get(Calendar.YEAR)
        // A var because the previous-year branch adds the length of the listing's year to it
        // before subtracting.
        var dayCurrent = today.get(Calendar.DAY_OF_YEAR)

        // Cleared before the buckets run, so a difference that fits no bucket shows nothing
        // instead of a label left from an earlier bind of this view.
        viewHolder.root.textAnimalsSellerListDate.text = ""

        // Same calendar year: the label comes from the plain difference of day numbers. For
        // example, posted on day 40, today day 52, gives 12, which falls in the single-week
        // bucket.
        if (yearData == yearCurrent){
            val calculation = dayCurrent-dayData

            if(calculation == 0){
                viewHolder.root.textAnimalsSellerListDate.text = context.getString(R.string.today)
            }

            // One to six days show the number followed by the same day resource for every count,
            // such as 3 then the day string.
            if (calculation in 1 until   7 ){
                viewHolder.root.textAnimalsSellerListDate.text = "$calculation ${context.getString(R.string.day)}"
            }

            // The outer range stops at 29, so the inner 28 until 31 bucket only ever sees 28 and
            // 29, and a difference of 30 goes to the month bucket.
            if (calculation in 7 until 30){
                if(calculation in 7 until 14){
                    viewHolder.root.textAnimalsSellerListDate.text = context.getString(R.string.week)
                }
                if(calculation in 14 until 21){
                    viewHolder.root.textAnimalsSellerListDate.text = "2 ${context.getString(R.string.weeks)}"
                }
                if(calculation in 21 until 28){
                    viewHolder.root.textAnimalsSellerListDate.text = "3 ${context.getString(R.string.weeks)}"
                }
                if(calculation in 28 until 31){
                    viewHolder.root.textAnimalsSellerListDate.text = "4 ${context.getString(R.string.weeks)}"
                }
            }

            // Integer division truncates: 30 to 59 gives 1, 95 gives 3 and 354 gives 11.
            // absoluteValue never changes a quotient here because calculation is at least 30. A
            // same-year difference of 355 or more, or a negative one when the date is later this
            // year, matches no bucket, so the text stays empty.
            if (calculation in 30 until 355) {
                val monthsDifference = (calculation/30).absoluteValue
                viewHolder.root.textAnimalsSellerListDate.text = "$monthsDifference ${context.getString(R.string.month)}"
            }
        }
        // For a posting from last year, the length of that year is added to today's day-of-year
        // so the two counts share one axis. For example, posted on day 362 of a 365-day year,
        // today day 3: 3 + 365 - 362 = 6 days. A leap year adds 366.
        if (yearData + 1 == yearCurrent) {

            // getActualMaximum is taken from calendar1, which holds the listing's year, not from
            // today.
            dayCurrent += calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)

            // Because dayData is at most the length of its year, the smallest value here is 1. The
            // same week and month buckets as above apply.
            val calculation = dayCurrent-dayData

            if (calculation == 0) {
                viewHolder.root.textAnimalsSellerListDate.text = context.getString(R.string.today)
            }

            if (calculation in 1 until 7) {
                viewHolder.root.textAnimalsSellerListDate.text =
                    "$calculation ${context.getString(R.string.day)}"
            }

            // Same week buckets as the same-year case, so 28 and 29 are the only values that reach
            // the four-week label.
            if (calculation in 7 until 30) {
                if (calculation in 7 until 14) {
                    viewHolder.root.textAnimalsSellerListDate.text =
                        context.getString(R.string.week)
                }
                if (calculation in 14 until 21) {
                    viewHolder.root.textAnimalsSellerListDate.text =
                        "2 ${context.getString(R.string.weeks)}"
                }
                if (calculation in 21 until 28) {
                    viewHolder.root.textAnimalsSellerListDate.text =
                        "3 ${context.getString(R.string.weeks)}"
                }
                if (calculation in 28 until 31) {
                    viewHolder.root.textAnimalsSellerListDate.text =
                        "4 ${context.getString(R.string.weeks)}"
                }
            }

            // Same month rule as above. For example, posted on day 300 of a 365-day year with
            // today on day 40: 40 + 365 - 300 = 105, and 105 / 30 = 3.
            if (calculation in 30 until 355) {
                val monthsDifference = (calculation/30).absoluteValue
                viewHolder.root.textAnimalsSellerListDate.text = "$monthsDifference ${context.getString(R.string.month)}"
            }

            // Reached for 365 or more. For example, posted on day 10 of a 365-day year with today
            // on day 20: 20 + 365 - 10 = 375. Values from 355 to 364 match neither this check nor
            // the month bucket, so the text stays empty. The one_year resource here is the same
            // one the age mapping uses for code 5.
            if (calculation >= 365) {
                viewHolder.root.textAnimalsSellerListDate.text = context.getString(R.string.one_year)
            }
        }

        // An empty image URL clears any pending load and sets the placeholder directly, so a reused
        // ImageView does not keep another listing's picture. Otherwise the placeholder shows until
        // the load completes.
        if (animalsSellerList.image.isNotEmpty()){
            GlideApp.with(context)
                .load(animalsSellerList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAnimalsSellerList)
        }
        else{
            GlideApp.with(context).clear(viewHolder.root.imageAnimalsSellerList)
            viewHolder.root.imageAnimalsSellerList.setImageResource(R.drawable.image_ss)
        }

        // The flag follows the same rule as the picture. An empty URL clears the view and shows
        // image_ss, and otherwise image_ss shows until the flag loads.
        if (animalsSellerList.flag.isNotEmpty()){
            GlideApp.with(context)
                .load(animalsSellerList.flag)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAnimalsSellerListFlag)
        }
        else{
            GlideApp.with(context).clear(viewHolder.root.imageAnimalsSellerListFlag)
            viewHolder.root.imageAnimalsSellerListFlag.setImageResource(R.drawable.image_ss)
        }

        // Age codes 1 to 11 each map to a fixed span string. The text starts with a space and
        // joins the age label to the span with no space between them. Any other code leaves the
        // age text unassigned.
        if (animalsSellerList.age == 1){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.one_month)}"
        }

        if (animalsSellerList.age == 2){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.three_months)}"
        }

        if (animalsSellerList.age == 3){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.half_year)}"
        }

        if (animalsSellerList.age == 4){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.nine_months)}"
        }

        if (animalsSellerList.age == 5){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.one_year)}"
        }

        if (animalsSellerList.age == 6){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.year_and_a_half)}"
        }

        if (animalsSellerList.age == 7){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.two_years)}"
        }

        if (animalsSellerList.age == 8){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.three_years)}"
        }

        if (animalsSellerList.age == 9){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.four_years)}"
        }

        if (animalsSellerList.age == 10){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.five_years)}"
        }

        if (animalsSellerList.age == 11){
            viewHolder.root.textAnimalsSellerListAge.text = " ${context.getString(R.string.age)}${context.getString(R.string.more_than_five_years_old)}"
        }

        // Eye codes 1 to 6 map to a colour name, with a space between the label and the name. Any
        // other code, including 0, leaves the eye text unassigned.
        if (animalsSellerList.eye == 1){
            viewHolder.root.textAnimalsSellerListEye.text = "${context.getString(R.string.eye_color)} ${context.getString(R.string.green)}"
        }

        if (animalsSellerList.eye == 2){
            viewHolder.root.textAnimalsSellerListEye.text = "${context.getString(R.string.eye_color)} ${context.getString(R.string.blue)}"
        }

        if (animalsSellerList.eye == 3){
            viewHolder.root.textAnimalsSellerListEye.text = "${context.getString(R.string.eye_color)} ${context.getString(R.string.brown)}"
        }

        if (animalsSellerList.eye == 4){
            viewHolder.root.textAnimalsSellerListEye.text = "${context.getString(R.string.eye_color)} ${context.getString(R.string.black)}"
        }

        if (animalsSellerList.eye == 5){
            viewHolder.root.textAnimalsSellerListEye.text = "${context.getString(R.string.eye_color)} ${context.getString(R.string.colored)}"
        }

        if (animalsSellerList.eye == 6){
            viewHolder.root.textAnimalsSellerListEye.text = "${context.getString(R.string.eye_color)} ${context.getString(R.string.nawazat)}"
        }

        // Colour codes 1 to 10 map to names. Codes 1, 5 and 6 keep a leading space inside the
        // stored value, and the other codes store the bare name.
        if (animalsSellerList.color == 1){
            colorsVar = " ${context.getString(R.string.black)}"
        }

        if (animalsSellerList.color == 2){
            colorsVar = context.getString(R.string.brown)
        }

        if (animalsSellerList.color == 3){
            colorsVar = context.getString(R.string.white)
        }

        if (animalsSellerList.color == 4){
            colorsVar = context.getString(R.string.grey)
        }

        if (animalsSellerList.color == 5){
            colorsVar = " ${context.getString(R.string.green)}"
        }

        if (animalsSellerList.color == 6){
            colorsVar = " ${context.getString(R.string.blue)}"
        }

        if (animalsSellerList.color == 7){
            colorsVar = context.getString(R.string.yellow)
        }

        if (animalsSellerList.color == 8){
            colorsVar = context.getString(R.string.red)
        }

        if (animalsSellerList.color == 9){
            colorsVar = context.getString(R.string.crimson)
        }

        if (animalsSellerList.color == 10){
            colorsVar = context.getString(R.string.orange)
        }

        // The same ten-entry table as above, stored in colorsSecondVar. The black, green and blue
        // entries keep the same leading space.
        if (animalsSellerList.colorSecond == 1){
            colorsSecondVar = " ${context.getString(R.string.black)}"
        }

        if (animalsSellerList.colorSecond == 2){
            colorsSecondVar = context.getString(R.string.brown)
        }

        if (animalsSellerList.colorSecond == 3){
            colorsSecondVar = context.getString(R.string.white)
        }

        if (animalsSellerList.colorSecond == 4){
            colorsSecondVar = context.getString(R.string.grey)
        }

        if (animalsSellerList.colorSecond == 5){
            colorsSecondVar = " ${context.getString(R.string.green)}"
        }

        if (animalsSellerList.colorSecond == 6){
            colorsSecondVar = " ${context.getString(R.string.blue)}"
        }

        if (animalsSellerList.colorSecond == 7){
            colorsSecondVar = context.getString(R.string.yellow)
        }

        if (animalsSellerList.colorSecond == 8){
            colorsSecondVar = context.getString(R.string.red)
        }

        if (animalsSellerList.colorSecond == 9){
            colorsSecondVar = context.getString(R.string.crimson)
        }

        if (animalsSellerList.colorSecond == 10){
            colorsSecondVar = context.getString(R.string.orange)
        }

        // Joins the label and both colours with single spaces. For example, color 2 and
        // colorSecond 3 give the label, brown and white, each separated by one space. Code 1, 5 or
        // 6 adds a second space from its stored leading space, and an empty second colour leaves a
        // trailing space.
        viewHolder.root.textAnimalsSellerListColor.text = "${context.getString(R.string.color)} $colorsVar $colorsSecondVar"

        // The price appears in its plain string form after the label, with no number or currency
        // formatting.
        viewHolder.root.textAnimalsSellerListPrice.text = "${context.getString(R.string.price)} ${animalsSellerList.price}"

        // Only codes 1 and 2 set sexVar. Any other code keeps the value from the previous bind of
        // this item.
        if (animalsSellerList.sex == 1){
            sexVar = context.getString(R.string.male)
        }

        if (animalsSellerList.sex == 2){
            sexVar = context.getString(R.string.female)
        }

        // Always written, even when sexVar is empty, in which case the view shows the label
        // followed by a single space.
        viewHolder.root.textAnimalsSellerListSex.text = "${context.getString(R.string.sex)} $sexVar"
    }

    /**
     * Inflates the view binding for the same layout through the parent's context without passing
     * the parent, then wraps the binding in the inner ViewHolder. It is a plain method and not one
     * of the Item overrides that bind relies on.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem53Binding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    /**
     * An inner class, so each holder keeps a reference to the item that created it. The binding
     * exposes the inflated views, and its root becomes the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem53Binding): RecyclerView.ViewHolder(binding.root)
}
