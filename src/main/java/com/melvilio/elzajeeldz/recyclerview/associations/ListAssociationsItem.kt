package com.melvilio.elzajeeldz.recyclerview.associations

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem126Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AddAssociations
import kotlinx.android.synthetic.main.recycler_view_item_126.view.*
import java.util.Calendar
import java.util.Date

class ListAssociationsItem (val uid: String,
                                 val addAssociations: AddAssociations,
                                      val context: Context)
    : Item(){

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem126Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * The synthetic view imports used in bind come from this same layout, so both must change
     * together.
     */
    override fun getLayout() = R.layout.recycler_view_item_126

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // language is read once per bind and at most one branch matches. An unlisted code leaves
        // both texts as they were from the view's previous bind.
        if (language == "ar"){
            viewHolder.root.textAddAssociations.text = addAssociations.ar
            viewHolder.root.textAddAssociationsType.text = addAssociations.arProduct
        }

        if (language == "en"){
            viewHolder.root.textAddAssociations.text = addAssociations.en
            viewHolder.root.textAddAssociationsType.text = addAssociations.enProduct
        }

        if (language == "es"){
            viewHolder.root.textAddAssociations.text = addAssociations.es
            viewHolder.root.textAddAssociationsType.text = addAssociations.esProduct
        }

        if (language == "fr"){
            viewHolder.root.textAddAssociations.text = addAssociations.fr
            viewHolder.root.textAddAssociationsType.text = addAssociations.frProduct
        }

        if (language == "pt"){
            viewHolder.root.textAddAssociations.text = addAssociations.pt
            viewHolder.root.textAddAssociationsType.text = addAssociations.ptProduct
        }

        if (language == "zh"){
            viewHolder.root.textAddAssociations.text = addAssociations.zh
            viewHolder.root.textAddAssociationsType.text = addAssociations.zhProduct
        }

        if (language == "hi"){
            viewHolder.root.textAddAssociations.text = addAssociations.hi
            viewHolder.root.textAddAssociationsType.text = addAssociations.hiProduct
        }

        if (language == "fa"){
            viewHolder.root.textAddAssociations.text = addAssociations.fa
            viewHolder.root.textAddAssociationsType.text = addAssociations.faProduct
        }

        if (language == "it"){
            viewHolder.root.textAddAssociations.text = addAssociations.it
            viewHolder.root.textAddAssociationsType.text = addAssociations.itProduct
        }

        if (language == "vi"){
            viewHolder.root.textAddAssociations.text = addAssociations.vi
            viewHolder.root.textAddAssociationsType.text = addAssociations.viProduct
        }

        if (language == "jv"){
            viewHolder.root.textAddAssociations.text = addAssociations.jv
            viewHolder.root.textAddAssociationsType.text = addAssociations.jvProduct
        }

        if (language == "pa"){
            viewHolder.root.textAddAssociations.text = addAssociations.pa
            viewHolder.root.textAddAssociationsType.text = addAssociations.paProduct
        }

        if (language == "bn"){
            viewHolder.root.textAddAssociations.text = addAssociations.bn
            viewHolder.root.textAddAssociationsType.text = addAssociations.bnProduct
        }

        if (language == "ru"){
            viewHolder.root.textAddAssociations.text = addAssociations.ru
            viewHolder.root.textAddAssociationsType.text = addAssociations.ruProduct
        }

        if (language == "ja"){
            viewHolder.root.textAddAssociations.text = addAssociations.ja
            viewHolder.root.textAddAssociationsType.text = addAssociations.jaProduct
        }

        if (language == "tr"){
            viewHolder.root.textAddAssociations.text = addAssociations.tr
            viewHolder.root.textAddAssociationsType.text = addAssociations.trProduct
        }

        if (language == "de"){
            viewHolder.root.textAddAssociations.text = addAssociations.de
            viewHolder.root.textAddAssociationsType.text = addAssociations.deProduct
        }

        if (language == "ps"){
            viewHolder.root.textAddAssociations.text = addAssociations.ps
            viewHolder.root.textAddAssociationsType.text = addAssociations.psProduct
        }

        if (language == "ur"){
            viewHolder.root.textAddAssociations.text = addAssociations.ur
            viewHolder.root.textAddAssociationsType.text = addAssociations.urProduct
        }

        if (language == "ms"){
            viewHolder.root.textAddAssociations.text = addAssociations.ms
            viewHolder.root.textAddAssociationsType.text = addAssociations.msProduct
        }

        if (language == "in"){
            // Language code "in" reads the field ind for the name text, while the product text
            // uses inProduct.
            viewHolder.root.textAddAssociations.text = addAssociations.ind
            viewHolder.root.textAddAssociationsType.text = addAssociations.inProduct
        }

        if (language == "uk"){
            viewHolder.root.textAddAssociations.text = addAssociations.uk
            viewHolder.root.textAddAssociationsType.text = addAssociations.ukProduct
        }

        if (language == "am"){
            viewHolder.root.textAddAssociations.text = addAssociations.am
            viewHolder.root.textAddAssociationsType.text = addAssociations.amProduct
        }

        if (language == "sw"){
            viewHolder.root.textAddAssociations.text = addAssociations.sw
            viewHolder.root.textAddAssociationsType.text = addAssociations.swProduct
        }

        if (language == "ko"){
            viewHolder.root.textAddAssociations.text = addAssociations.ko
            viewHolder.root.textAddAssociationsType.text = addAssociations.koProduct
        }

        if (language == "pl"){
            viewHolder.root.textAddAssociations.text = addAssociations.pl
            viewHolder.root.textAddAssociationsType.text = addAssociations.plProduct
        }

        if (language == "sq"){
            viewHolder.root.textAddAssociations.text = addAssociations.sq
            viewHolder.root.textAddAssociationsType.text = addAssociations.sqProduct
        }

        if (language == "el"){
            viewHolder.root.textAddAssociations.text = addAssociations.el
            viewHolder.root.textAddAssociationsType.text = addAssociations.elProduct
        }

        if (language == "th"){
            viewHolder.root.textAddAssociations.text = addAssociations.th
            viewHolder.root.textAddAssociationsType.text = addAssociations.thProduct
        }

        if (language == "ta"){
            viewHolder.root.textAddAssociations.text = addAssociations.ta
            viewHolder.root.textAddAssociationsType.text = addAssociations.taProduct
        }

        if (language == "te"){
            viewHolder.root.textAddAssociations.text = addAssociations.te
            viewHolder.root.textAddAssociationsType.text = addAssociations.teProduct
        }

        if (language == "mr"){
            viewHolder.root.textAddAssociations.text = addAssociations.mr
            viewHolder.root.textAddAssociationsType.text = addAssociations.mrProduct
        }


        // Name and price are shown as stored, whatever the language.
        viewHolder.root.textAddAssociationsName.text = addAssociations.nameAdvertising
        viewHolder.root.textAddAssociationsPrice.text = addAssociations.price



        //get value from shared preference date and time method
        val sharedPreferenceTimeMethodAssociations = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // When the key is absent the default is the string "false", which matches no filter below,
        // so every row keeps its height.
        val timeMethodAssociations = sharedPreferenceTimeMethodAssociations.getString("time_method_associations", false.toString())

        //parse the association's date
        val formatDate = SimpleDateFormat("dd/MM/yyyy")
        val date = addAssociations.date
        // The date must follow the dd/MM/yyyy pattern, for example "05/03/2024". Text that does
        // not fit makes parse throw, so binding fails for that row.
        val newDate: Date = formatDate.parse(date)

        //convert new date to calendar
        val newCalendar = Calendar.getInstance()
        // Today is read at every bind in the default time zone, so the same item can show a
        // different label when it is bound again on a later day.
        val todayCalendar = Calendar.getInstance()
        newCalendar.time = newDate
        val newYear = newCalendar.get(Calendar.YEAR)
        val todayYear = todayCalendar.get(Calendar.YEAR)

        //convert new date and today's date to year and day of year
        val newTime = newCalendar.get(Calendar.DAY_OF_YEAR)
        // Day-of-year runs from 1 to 365, or 366 in a leap year. All the comparisons below use
        // this value rather than full dates.
        val todayTime = todayCalendar.get(Calendar.DAY_OF_YEAR)


        // calculate the data of associations if it is uploaded this year
        viewHolder.root.textAddAssociationsDate.text = ""
        if (newYear == todayYear) {
            //calculate the data of associations if it is uploaded today
            val dayDiff = todayTime - newTime
            // A date later this year gives a negative dayDiff, which matches no range, so the date
            // text is not set by this block.
            if (dayDiff ==  0)
                viewHolder.root.textAddAssociationsDate.text = context.getString(R.string.today)
            //calculate the data of associations if it is uploaded 1 to 6 days ago
            if (1 <= dayDiff && dayDiff < 7)
                // For example, dayDiff 3 gives "3 " followed by the day string.
                viewHolder.root.textAddAssociationsDate.text =
                    (dayDiff).toString() + " " + context.getString(R.string.day)
            //calculate the data of associations if it is uploaded more than 7 days ago
            if (7 <= dayDiff && dayDiff < 30) {
                //calculate the data of associations if it is uploaded 1 week ago
                if (7 <= dayDiff && dayDiff < 14) viewHolder.root.textAddAssociationsDate.text =
                    context.getString(R.string.week)
                //calculate the data of associations if it is uploaded 2 weeks ago
                if (14 <= dayDiff && dayDiff < 21) viewHolder.root.textAddAssociationsDate.text =
                    "2" + " " + context.getString(R.string.weeks)
                //calculate the data of associations if it is uploaded 3 weeks ago
                if (21 <= dayDiff && dayDiff < 28) viewHolder.root.textAddAssociationsDate.text =
                    "3" + " " + context.getString(R.string.weeks)
                //calculate the data of associations if it is uploaded 4 weeks ago
                if (28 <= dayDiff && dayDiff < 31) viewHolder.root.textAddAssociationsDate.text =
                    "4" + " " + context.getString(R.string.weeks)
            }
            //calculate the data of associations if it is uploaded 1 month ago or more
            if (30 <= dayDiff && dayDiff < 355) {
                // Get absolute value
                val month = Math.abs(dayDiff / 30)
                // dayDiff 30 also matched the 4-week range above; this later assignment wins, so
                // 30 shows as 1 month. Integer division rounds down, so 95 days gives 3. A dayDiff
                // from 355 to 364 matches no range.
                viewHolder.root.textAddAssociationsDate.text =
                    (month).toString() + " " + context.getString(R.string.month)
            }
        }
        // calculate the data of associations if it is uploaded last year
        if (newYear + 1 == todayYear) {
            //calculate the data of associations if it is uploaded last year
            val dayDiff = newCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - newTime + todayTime
            // Across the year boundary the gap counts the days of last year. For example, day 365 of
            // a 365-day last year to day 2 today gives 365 - 365 + 2 = 2, shown as 2 days.
            if (dayDiff ==  0)
                viewHolder.root.textAddAssociationsDate.text = context.getString(R.string.today)
            //calculate the data of associations if it is uploaded 1 to 6 days ago
            if (1 <= dayDiff && dayDiff < 7)
                viewHolder.root.textAddAssociationsDate.text =
                    (dayDiff).toString() + " " + context.getString(R.string.day)
            //calculate the data of associations if it is uploaded more than 7 days ago
            if (7 <= dayDiff && dayDiff < 30) {
                //calculate the data of associations if it is uploaded 1 week ago
                if (7 <= dayDiff && dayDiff < 14) viewHolder.root.textAddAssociationsDate.text =
                    context.getString(R.string.week)
                //calculate the data of associations if it is uploaded 2 weeks ago
                if (14 <= dayDiff && dayDiff < 21) viewHolder.root.textAddAssociationsDate.text =
                    "2" + " " + context.getString(R.string.weeks)
                //calculate the data of associations if it is uploaded 3 weeks ago
                if (21 <= dayDiff && dayDiff < 28) viewHolder.root.textAddAssociationsDate.text =
                    "3" + " " + context.getString(R.string.weeks)
                //calculate the data of associations if it is uploaded 4 weeks ago
                if (28 <= dayDiff && dayDiff < 31) viewHolder.root.textAddAssociationsDate.text =
                    "4" + " " + context.getString(R.string.weeks)
            }
            //calculate the data of associations if it is uploaded 1 month ago or more
            if (30 <= dayDiff && dayDiff < 355) {
                // Get absolute value
                val month = Math.abs(dayDiff / 30)
                viewHolder.root.textAddAssociationsDate.text =
                    (month).toString() + " " + context.getString(R.string.month)
            }
            //calculate the data of associations if it is uploaded 1 year ago
            if (365 <= dayDiff) viewHolder.root.textAddAssociationsDate.text =
                context.getString(R.string.one_year)
        }




        // A row collapsed by an earlier bind gets back the layout's wrap_content height.
        val itemLayoutParams = viewHolder.itemView.layoutParams
        itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = itemLayoutParams

        //today option
        //uploaded today
        if (timeMethodAssociations == "today") {
            // Height 0 collapses the row instead of removing it, so adapter positions stay the
            // same. This hides same-year rows from any other day.
            if (newTime != todayTime && newYear == todayYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // This hides rows from a different year.
            if (newYear != todayYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        //yesterday
        var imageAssociationsFlag = 1

        if (timeMethodAssociations == "yesterday") {
            // The same-year condition keeps today and the day just before it, and hides every
            // other day.
            if (newTime != todayTime && newYear == todayYear && todayTime != newTime + 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // The last day of last year counts as yesterday only when today is day 1.
            if (newYear + 1 == todayYear && newTime == newCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) && todayTime != 1) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Other-year dates not on the last day of last year are hidden, whatever today is.
            if (newYear != todayYear && (newTime != newCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) || newYear + 1 != todayYear)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        //this week
        //today's date is less than 7 days from the date last
        if (timeMethodAssociations == "week") {
            // Same-year dates 7 or more days back are hidden. With today at day 20, day 13 is
            // hidden and day 14 is kept. Other years are handled by the rules below.
            if (todayTime >= newTime + 7 && newYear == todayYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Dates from day 358 of last year are hidden once todayTime plus last year's length
            // reaches newTime + 7. For example, in a 365-day year newTime 360 with todayTime 2 gives
            // 367 >= 367, so the row is hidden; with todayTime 1 it gives 366, so the row is kept.
            if (todayTime + newCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= newTime + 7 && newTime >= 358 && newYear + 1 == todayYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Any other-year date on or before day 358, and any date not from last year, is
            // hidden, which leaves only the last days of last year to the rule above.
            if (newYear != todayYear && (newTime <= 358 || newYear + 1 != todayYear)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        //this month
        //today's date is less than 30 days from the date last
        if (timeMethodAssociations == "one_month") {
            // Same-year dates 30 or more days back are hidden. With today at day 40, day 10 is
            // hidden and day 11 is kept. Other years are handled by the rules below.
            if (todayTime >= newTime + 30 && newYear == todayYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Dates from day 335 of last year are hidden once todayTime plus last year's length
            // reaches newTime + 30. For example, in a 365-day year newTime 340 with todayTime 5
            // gives 370 >= 370, so the row is hidden; with todayTime 4 it is kept.
            if (todayTime + newCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= newTime + 30 && newTime >= 335 && newYear + 1 == todayYear) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }

            // Any other-year date on or before day 335, and any date not from last year, is hidden.
            if (newYear != todayYear && (newTime <= 335 || newYear + 1 != todayYear)) {
                val layoutParams = viewHolder.itemView.layoutParams
                layoutParams.height = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        // imageAssociationsFlag is never changed from 1, so only an empty image string decides
        // this. An empty image clears any pending load and gets the placeholder directly, and
        // Glide shows the same drawable while a load is in progress.
        if (addAssociations.image.isNotEmpty() && imageAssociationsFlag != 0)
            GlideApp.with(context).load(addAssociations.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAddAssociations)
        else {
            GlideApp.with(context).clear(viewHolder.root.imageAddAssociations)
            viewHolder.root.imageAddAssociations.setImageResource(R.drawable.image_ss)
        }



    }

    /**
     * This holds the generated binding for recycler_view_item_126.
     */
    inner class ViewHolder(val binding: RecyclerViewItem126Binding):
        RecyclerView.ViewHolder(binding.root){

    }

}
