/*
 * Binds one services record into a row of a Groupie RecyclerView list: a job title in the language
 * chosen by the global language code, the poster's name, a relative age label computed from the
 * stored date, and a profile image fetched from Firebase Storage through Glide. Groupie inflates
 * the layout returned by getLayout and then calls bind, which reaches the views through synthetic
 * accessors on the holder's root. The binding-based ViewHolder built by onCreateViewHolder is a
 * separate path that bind does not use.
 */
package com.melvilio.elzajeeldz.recyclerview.services

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem172Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.services.ServicesList
import kotlinx.android.synthetic.main.recycler_view_item_172.view.*
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * One list row per ServicesList entry; context supplies string resources and is the Glide request
 * scope.
 */
class ServicesListItem(
    val uid: String,
    val servicesList: ServicesList,
    val context: Context
) : Item() {

    /**
     * Created on first access, which happens only in bind when the entry has a non-empty image
     * path, then reused for later binds of this item.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Inflates the view-binding layout without a parent and wraps it in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem172Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Each language comparison is independent and at most one can match, so the job text comes
     * from that language's field. Codes not listed leave the job text as it already is.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        if (language == "ar")
            viewHolder.root.textServicesListJob.text = servicesList.ar
        if (language == "en")
            viewHolder.root.textServicesListJob.text = servicesList.en
        if (language == "es")
            viewHolder.root.textServicesListJob.text = servicesList.es
        if (language == "fr")
            viewHolder.root.textServicesListJob.text = servicesList.fr
        if (language == "pt")
            viewHolder.root.textServicesListJob.text = servicesList.pt
        if (language == "zh")
            viewHolder.root.textServicesListJob.text = servicesList.zh
        if (language == "hi")
            viewHolder.root.textServicesListJob.text = servicesList.hi
        if (language == "fa")
            viewHolder.root.textServicesListJob.text = servicesList.fa
        if (language == "it")
            viewHolder.root.textServicesListJob.text = servicesList.it
        if (language == "vi")
            viewHolder.root.textServicesListJob.text = servicesList.vi
        if (language == "jv")
            viewHolder.root.textServicesListJob.text = servicesList.jv
        if (language == "pa")
            viewHolder.root.textServicesListJob.text = servicesList.pa
        if (language == "bn")
            viewHolder.root.textServicesListJob.text = servicesList.bn
        if (language == "ru")
            viewHolder.root.textServicesListJob.text = servicesList.ru
        if (language == "ja")
            viewHolder.root.textServicesListJob.text = servicesList.ja
        if (language == "tr")
            viewHolder.root.textServicesListJob.text = servicesList.tr
        if (language == "de")
            viewHolder.root.textServicesListJob.text = servicesList.de
        if (language == "ps")
            viewHolder.root.textServicesListJob.text = servicesList.ps
        if (language == "ur")
            viewHolder.root.textServicesListJob.text = servicesList.ur
        if (language == "ms")
            viewHolder.root.textServicesListJob.text = servicesList.ms
        // The language code "in" reads the field named ind.
        if (language == "in")
            viewHolder.root.textServicesListJob.text = servicesList.ind
        if (language == "uk")
            viewHolder.root.textServicesListJob.text = servicesList.uk
        if (language == "am")
            viewHolder.root.textServicesListJob.text = servicesList.am
        if (language == "sw")
            viewHolder.root.textServicesListJob.text = servicesList.sw
        if (language == "ko")
            viewHolder.root.textServicesListJob.text = servicesList.ko
        if (language == "pl")
            viewHolder.root.textServicesListJob.text = servicesList.pl
        if (language == "sq")
            viewHolder.root.textServicesListJob.text = servicesList.sq
        if (language == "el")
            viewHolder.root.textServicesListJob.text = servicesList.el
        if (language == "th")
            viewHolder.root.textServicesListJob.text = servicesList.th
        if (language == "ta")
            viewHolder.root.textServicesListJob.text = servicesList.ta
        if (language == "te")
            viewHolder.root.textServicesListJob.text = servicesList.te
        if (language == "mr")
            viewHolder.root.textServicesListJob.text = servicesList.mr
        viewHolder.root.textServicesListName.text = servicesList.name

        // The stored date must be in dd/MM/yyyy form, or parse throws and the row is not bound.
        val date: Date = SimpleDateFormat("dd/MM/yyyy").parse(servicesList.date)
        val calendar = Calendar.getInstance()
        // calendar is moved to the post date below, while cal stays at the current time, so the
        // two can be compared by year and day of year.
        val cal = Calendar.getInstance()
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        val cYear = cal.get(Calendar.YEAR)
        val cDay = cal.get(Calendar.DAY_OF_YEAR)

        // Only posts from this calendar year or the one before get a label here; the label is
        // cleared first, so other years show no date text.
        viewHolder.root.textServicesListDate.text = ""
        // Same year: diff is today's day of year minus the post's. For example, a post on day 100
        // viewed on day 145 gives diff 45, and 45 / 30 = 1, so the label reads "1" plus the month
        // string. A post dated later this year gives a negative diff and no label.
        if (year == cYear) {
            val diff = cDay - day
            if (diff == 0) {
                viewHolder.root.textServicesListDate.text = context.getString(R.string.today)
            }
            // Each range overwrites the label set by the one before it, so when ranges share a
            // value the later check decides the text.
            if (diff in 1..6) {
                viewHolder.root.textServicesListDate.text = "$diff ${context.getString(R.string.day)}"
            }
            if (diff in 7..29) {
                if (diff in 7..13) {
                    viewHolder.root.textServicesListDate.text = context.getString(R.string.week)
                }
                if (diff in 14..20) {
                    viewHolder.root.textServicesListDate.text = "2 " + context.getString(R.string.weeks)
                }
                if (diff in 21..27) {
                    viewHolder.root.textServicesListDate.text = "3 " + context.getString(R.string.weeks)
                }
                if (diff in 28..30) {
                    viewHolder.root.textServicesListDate.text = "4 " + context.getString(R.string.weeks)
                }
            }
            // Integer division drops the remainder, so diff 30 to 59 reads 1 month and 330 to 354
            // reads 11.
            if (diff in 30..354) {
                val months = abs(diff / 30)
                viewHolder.root.textServicesListDate.text = "$months ${context.getString(R.string.month)}"
            }
        }
        // Previous year: the past days are counted across the year boundary by adding 365. For
        // example, a post on day 360 viewed on day 3 gives 3 + 365 - 360 = 8, which shows the week
        // string.
        if (year + 1 == cYear) {
            val diff = cDay + 365 - day
            if (diff == 0) {
                viewHolder.root.textServicesListDate.text = context.getString(R.string.today)
            }
            if (diff in 1..6) {
                viewHolder.root.textServicesListDate.text = "$diff ${context.getString(R.string.day)}"
            }
            if (diff in 7..29) {
                if (diff in 7..13) {
                    viewHolder.root.textServicesListDate.text = context.getString(R.string.week)
                }
                if (diff in 14..20) {
                    viewHolder.root.textServicesListDate.text = "2 " + context.getString(R.string.weeks)
                }
                if (diff in 21..27) {
                    viewHolder.root.textServicesListDate.text = "3 " + context.getString(R.string.weeks)
                }
                if (diff in 28..30) {
                    viewHolder.root.textServicesListDate.text = "4 " + context.getString(R.string.weeks)
                }
            }
            if (diff in 30..354) {
                val months = abs(diff / 30)
                viewHolder.root.textServicesListDate.text = "$months ${context.getString(R.string.month)}"
            }
            // This is reached when today's day of year is at or past the post's day of year, so
            // the label shows the one-year string.
            if (diff >= 365){
                viewHolder.root.textServicesListDate.text = context.getString(R.string.one_year)
            }
        }

        // An empty image path clears any pending load and shows the default drawable directly.
        if (servicesList.profileImage.isNotEmpty()) {
            GlideApp.with(context)
                .load(storageInstance.getReference(servicesList.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageServicesList)
        }else{
            // Clearing first stops an earlier load for a recycled view from finishing later and
            // replacing the default drawable.
            GlideApp.with(context).clear(viewHolder.root.imageServicesList)
            viewHolder.root.imageServicesList.setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row, and bind's synthetic accessors look up their views
     * in it.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_172

    /**
     * Holds the generated binding for the same layout; its root becomes the RecyclerView item
     * view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem172Binding) : RecyclerView.ViewHolder(binding.root)
}
