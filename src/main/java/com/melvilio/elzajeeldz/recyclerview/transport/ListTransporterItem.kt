/*
 * Binds one ListTransporter record to a row of a Groupie list and decides, during bind, whether
 * that row is shown at all. bind first sets the row height from situation. It then fills the type
 * label from the global language code, turns the dd/MM/yyyy date into a relative age label, and
 * collapses the row to height zero when it falls outside the time window saved in the
 * date_and_time preferences. It ends by loading the two pictures through Glide and setting the
 * index and phone icons. This class filters only through layout height, so each bind starts by
 * setting that height again.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem47Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.transport.ListTransporter

import kotlinx.android.synthetic.main.recycler_view_item_47.view.*

import java.util.Calendar
import kotlin.math.abs

/**
 * The context is read on each bind for the preferences file, the string resources and the Glide
 * requests.
 */
class ListTransporterItem(val uid: String,
                          val listTransporter: ListTransporter,
                          val context: Context): Item() {

    /**
     * Created on first use, which is the first bind with a non-empty profileImage, so rows without
     * a profile image never create it.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    inner class ViewHolder(val binding: RecyclerViewItem47Binding): RecyclerView.ViewHolder(binding.root)

    override fun getLayout(): Int = R.layout.recycler_view_item_47

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder{
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem47Binding.inflate(inflater)

        return ViewHolder(binding)
    }

    /**
     * RequiresApi N is needed because android.icu.text.SimpleDateFormat is only available from API
     * 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("SimpleDateFormat")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Height is set on every bind, not only when hiding. A recycled view may carry height 0
        // from an earlier record, and the time filters further down can only collapse a row, never
        // restore it. With situation 0 the row is collapsed whatever the filter is.
        if(listTransporter.situation == 0){
            val param = viewHolder.itemView.layoutParams
            param.height = 0
            viewHolder.itemView.layoutParams = param
        }else{
            val param = viewHolder.itemView.layoutParams
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewHolder.itemView.layoutParams = param
        }


        // Each language check is independent and the codes are distinct, so at most one assignment
        // runs. The code "in" reads the ind field, since in is a Kotlin keyword.
        if(language == "ar"){
            viewHolder.root.textListTransporterType.text = listTransporter.ar
        }
        if(language == "en"){
            viewHolder.root.textListTransporterType.text = listTransporter.en
        }
        if(language == "es"){
            viewHolder.root.textListTransporterType.text = listTransporter.es
        }
        if(language == "fr"){
            viewHolder.root.textListTransporterType.text = listTransporter.fr
        }
        if(language == "pt"){
            viewHolder.root.textListTransporterType.text = listTransporter.pt
        }
        if(language == "zh"){
            viewHolder.root.textListTransporterType.text = listTransporter.zh
        }
        if(language == "hi"){
            viewHolder.root.textListTransporterType.text = listTransporter.hi
        }
        if (language == "fa"){
            viewHolder.root.textListTransporterType.text = listTransporter.fa
        }
        if (language == "it"){
            viewHolder.root.textListTransporterType.text = listTransporter.it
        }
        if (language == "vi"){
            viewHolder.root.textListTransporterType.text = listTransporter.vi
        }
        if (language == "jv"){
            viewHolder.root.textListTransporterType.text = listTransporter.jv
        }
        if (language == "pa"){
            viewHolder.root.textListTransporterType.text = listTransporter.pa
        }
        if (language == "bn"){
            viewHolder.root.textListTransporterType.text = listTransporter.bn
        }
        if (language == "ru"){
            viewHolder.root.textListTransporterType.text = listTransporter.ru
        }
        if (language == "ja"){
            viewHolder.root.textListTransporterType.text = listTransporter.ja
        }
        if (language == "tr"){
            viewHolder.root.textListTransporterType.text = listTransporter.tr
        }
        if (language == "de"){
            viewHolder.root.textListTransporterType.text = listTransporter.de
        }
        if (language == "ps"){
            viewHolder.root.textListTransporterType.text = listTransporter.ps
        }
        if (language == "ur"){
            viewHolder.root.textListTransporterType.text = listTransporter.ur
        }
        if (language == "ms"){
            viewHolder.root.textListTransporterType.text = listTransporter.ms
        }
        if (language == "in"){
            viewHolder.root.textListTransporterType.text = listTransporter.ind
        }
        if (language == "uk"){
            viewHolder.root.textListTransporterType.text = listTransporter.uk
        }
        if (language == "am"){
            viewHolder.root.textListTransporterType.text = listTransporter.am
        }
        if (language == "sw"){
            viewHolder.root.textListTransporterType.text = listTransporter.sw
        }
        if (language == "ko"){
            viewHolder.root.textListTransporterType.text = listTransporter.ko
        }
        if (language == "pl"){
            viewHolder.root.textListTransporterType.text = listTransporter.pl
        }
        if (language == "sq"){
            viewHolder.root.textListTransporterType.text = listTransporter.sq
        }
        if (language == "el"){
            viewHolder.root.textListTransporterType.text = listTransporter.el
        }
        if (language == "th"){
            viewHolder.root.textListTransporterType.text = listTransporter.th
        }
        if (language == "ta"){
            viewHolder.root.textListTransporterType.text = listTransporter.ta
        }
        if (language == "te"){
            viewHolder.root.textListTransporterType.text = listTransporter.te
        }
        if (language == "mr"){
            viewHolder.root.textListTransporterType.text = listTransporter.mr
        }


        // Read on every bind, so a changed filter takes effect when the list rebinds. With no
        // saved value, the default "all" matches none of the filter branches below, so no row is
        // collapsed by time.
        val sharedPreferencesTime = context.getSharedPreferences("date_and_time",Context.MODE_PRIVATE)
        val time = sharedPreferencesTime.getString("time_method_transport","all").toString()

        // The date must match dd/MM/yyyy, for example 05/03/2024. A string that does not parse
        // makes parse throw a ParseException out of bind. Both calendars use the default time
        // zone, and age is counted in calendar days, ignoring the time of day.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        val date = formatter.parse(listTransporter.date)
        val cal = Calendar.getInstance()
        val currentCal = Calendar.getInstance()
        cal.time = date
        val year2 = cal.get(Calendar.YEAR)
        val dayOfYear2 = cal.get(Calendar.DAY_OF_YEAR)
        val currentYear = currentCal.get(Calendar.YEAR)
        val currentDayOfYear = currentCal.get(Calendar.DAY_OF_YEAR)
        // Cleared first so that a recycled view does not keep the previous record's label when no
        // range below matches.
        viewHolder.root.textListTransporterDate.text = ""

        // In the same year the age is the plain difference of day numbers. For example, posted on
        // day 40 and viewed on day 45 gives 5, which shows "5 " plus the day string.
        if(year2 == currentYear){
            val currentTimeDay = currentDayOfYear - dayOfYear2
            if(currentTimeDay == 0){
                viewHolder.root.textListTransporterDate.text = context.getString(R.string.today)
            }
            if(currentTimeDay in 1..6){
                val number = currentTimeDay.toString()
                viewHolder.root.textListTransporterDate.text = number + " " + context.getString(R.string.day)
            }
            // Ages fall into seven-day buckets: 7 to 13 gives the single week string, 14 to 20
            // gives "2 ", 21 to 27 gives "3 ", and 28 to 30 gives "4 " with the plural.
            if(currentTimeDay in 7..29){
                if(currentTimeDay in 7..13){
                    viewHolder.root.textListTransporterDate.text = context.getString(R.string.week)
                }
                if(currentTimeDay in 14..20){
                    viewHolder.root.textListTransporterDate.text = "2 " + context.getString(R.string.weeks)
                }
                if(currentTimeDay in 21..27){
                    viewHolder.root.textListTransporterDate.text = "3 " + context.getString(R.string.weeks)
                }
                if(currentTimeDay in 28..30){
                    viewHolder.root.textListTransporterDate.text = "4 " + context.getString(R.string.weeks)
                }
            }
            // This runs after the week checks, so an age of 30 first gets "4 weeks" and is then
            // overwritten with "1 month". Months use integer division by 30, so 95 days gives 3.
            if(currentTimeDay in 30..354) {
                val number2 = abs( currentTimeDay / 30)
                viewHolder.root.textListTransporterDate.text = number2.toString() + " " + context.getString(R.string.month)
            }
        }
        // Posts from the previous calendar year bridge the year boundary by adding the length of
        // that year. For example, a post on day 360 of a 365-day year viewed on day 3 gives
        // 3 + 365 - 360 = 8, which shows "week".
        // Posts two or more calendar years old match neither branch, so their date text stays
        // empty.
        if(year2 + 1 == currentYear){
            // getActualMaximum is taken from cal, which holds the post's date, so a leap year
            // counts 366. A post on day 366 viewed on day 1 gives 1 + 366 - 366 = 1, which shows
            // "1 day".
            val currentTimeDay = (currentDayOfYear + cal.getActualMaximum(Calendar.DAY_OF_YEAR)) - dayOfYear2
            if(currentTimeDay == 0){
                viewHolder.root.textListTransporterDate.text = context.getString(R.string.today)
            }
            if(currentTimeDay in 1..6){
                val number = currentTimeDay.toString()
                viewHolder.root.textListTransporterDate.text = number + " " + context.getString(R.string.day)
            }
            if(currentTimeDay in 7..29){
                if(currentTimeDay in 7..13){
                    viewHolder.root.textListTransporterDate.text = context.getString(R.string.week)
                }
                if(currentTimeDay in 14..20){
                    viewHolder.root.textListTransporterDate.text = "2 " + context.getString(R.string.weeks)
                }
                if(currentTimeDay in 21..27){
                    viewHolder.root.textListTransporterDate.text = "3 " + context.getString(R.string.weeks)
                }
                if(currentTimeDay in 28..30){
                    viewHolder.root.textListTransporterDate.text = "4 " + context.getString(R.string.weeks)
                }
            }
            if(currentTimeDay in 30..354) {
                val number2 =abs( currentTimeDay / 30)
                viewHolder.root.textListTransporterDate.text = number2.toString() + " " + context.getString(R.string.month)
            }
            // Only this previous-year branch produces the one-year label. For example, posted on
            // day 10 of a 365-day year and viewed on day 20 gives 20 + 365 - 10 = 375.
            if(currentTimeDay >= 365){
                viewHolder.root.textListTransporterDate.text = context.getString(R.string.one_year)
            }
        }


        // Together the two checks keep only rows whose day and year both equal today's. Rows from
        // any other year are collapsed.
        if(time == "today") {
            if(currentDayOfYear != dayOfYear2 && year2 == currentYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }

            if(year2 != currentYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }

        }

        // A row stays visible if it was posted today or the day before in the same year. A row
        // from the last day of the previous year is kept only when today is day 1.
        if(time == "yesterday") {
            if(currentDayOfYear != dayOfYear2 && year2 == currentYear && currentDayOfYear != dayOfYear2 + 1){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // The last day is taken from cal, so a post on the final day of its year counts as day
            // 365 or 366 according to that year.
            if(year2 + 1 == currentYear && dayOfYear2 == cal.getActualMaximum(Calendar.DAY_OF_YEAR) && currentDayOfYear != 1){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            if(year2 != currentYear && dayOfYear2 != cal.getActualMaximum(Calendar.DAY_OF_YEAR)){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
        }

        if(time == "week") {
            // In the same year a post is collapsed once seven days have passed. Posted on day 100,
            // it shows through day 106 and is collapsed from day 107.
            val weekDay = dayOfYear2 + 7
            if(currentDayOfYear >= weekDay && year2 == currentYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // Posts from the last days of the previous year are compared with a 365-day offset.
            // Posted on day 360 and viewed on day 1 gives 366 >= 367, which is false, so the row
            // stays. Viewed on day 3 gives 368 >= 367, so it is collapsed.
            if(currentDayOfYear  + 365 >= weekDay && dayOfYear2 >= 358 && year2 + 1 == currentYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // Any post from another year dated on or before day 358 is collapsed without counting
            // days.
            if(year2 != currentYear && dayOfYear2 <= 358){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
        }

        if(time == "one_month") {
            // The same rule applies with a 30-day window. Posted on day 50, the row is collapsed
            // from day 80 on.
            val monthDay = dayOfYear2 + 30
            if(currentDayOfYear >= monthDay && dayOfYear2 != 335 && year2 == currentYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // Previous-year posts from day 335 on use the same 365-day offset. Posted on day 340
            // and viewed on day 4 gives 369 >= 370, which is false, so the row stays. On day 5 it
            // is collapsed.
            if(currentDayOfYear  + 365 >= monthDay && dayOfYear2 >= 335 && year2 + 1 == currentYear){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }
            // Posts from another year dated on or before day 335 are collapsed outright.
            if(year2 != currentYear && dayOfYear2 <= 335){
                val param = viewHolder.itemView.layoutParams
                param.height = 0
                viewHolder.itemView.layoutParams = param
            }

        }



        viewHolder.root.textListTransporterName.text = listTransporter.usersName

        viewHolder.root.textListTransporterCarName.text = listTransporter.carName

        // profileImage holds a Firebase Storage path that is resolved through getReference. image
        // is passed to Glide as-is. An empty value clears any pending load and sets the placeholder
        // directly, so a reused row does not keep the previous picture.
        if(listTransporter.profileImage.count() > 0) {
            val storageReference = storageInstance.getReference(listTransporter.profileImage)
            GlideApp.with(context).load(storageReference).placeholder(R.drawable.image_ss).into(viewHolder.root.imageListTransporter)
        }else{
            GlideApp.with(context).clear(viewHolder.root.imageListTransporter)
            viewHolder.root.imageListTransporter.setImageResource(R.drawable.image_ss)
        }
        if(listTransporter.image.count() > 0) {
            GlideApp.with(context).load(listTransporter.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageListTransporterType)
        }else{
            GlideApp.with(context).clear(viewHolder.root.imageListTransporterType)
            viewHolder.root.imageListTransporterType.setImageResource(R.drawable.image_ss)
        }

        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if(listTransporter.situation == 0){
            viewHolder.root.imageListTransporterIndex.visibility = View.INVISIBLE
        }
        if(listTransporter.situation == 1){
            viewHolder.root.imageListTransporterIndex.visibility = View.VISIBLE
        }

        // The phone icon follows situationPhone with the same 0 and 1 values.
        if(listTransporter.situationPhone == 0){
            viewHolder.root.imageListTransporterPhone.visibility = View.INVISIBLE
        }
        if(listTransporter.situationPhone == 1){
            viewHolder.root.imageListTransporterPhone.visibility = View.VISIBLE
        }
    }
}
