/*
 * Shows one merchant as a Groupie row. bind turns the merchant's date into a relative age label,
 * sets the rating bar, and loads the merchant picture from Firebase Storage through Glide. The age
 * comes from calendar year and day-of-year. One branch handles a date in the same year, one
 * handles the previous year, and anything older gets a flat one-year label. Views are reached
 * through the synthetic properties of recycler_view_item_9 on the holder's itemView.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem9Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Merchant

import kotlinx.android.synthetic.main.recycler_view_item_9.view.*

import java.util.Calendar

/**
 * context serves for string resources and as the scope handed to GlideApp.with.
 */
class MerchantItem(val uid: String,
                   val merchant: Merchant, val context: Context): Item() {

    /**
     * Created on first access, which happens only when the merchant has a non-empty image path.
     */
    internal val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem9Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout itself and passes bind a GroupieViewHolder whose itemView
     * carries the synthetic view properties used below.
     */
    override fun getLayout() =  R.layout.recycler_view_item_9
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            // merchant.date is read as day/month/year. The result becomes lastPostDate's time so
            // it can be compared with now by year and day-of-year.
            val date = SimpleDateFormat("dd/MM/yyyy").parse(merchant.date)

            val nowDate = Calendar.getInstance()
            val lastPostDate = Calendar.getInstance()

            lastPostDate.time = date

            val years = lastPostDate[Calendar.YEAR]
            val lastdays = lastPostDate[Calendar.DAY_OF_YEAR]

            val nowYears = nowDate[Calendar.YEAR]
            val nowdays = nowDate[Calendar.DAY_OF_YEAR]

            // Same year: the gap is the plain day-of-year difference, e.g. day 40 now and day 12
            // posted gives 28.
            if (years == nowYears) {
            var diff = nowdays - lastdays
            if (diff == 0){
                viewHolder.itemView.itemTextViewDateMr.text= context.getString(R.string.today)}
            if (diff in 1..6){
                viewHolder.itemView.itemTextViewDateMr.text= "$diff " + context.getString(R.string.day)}
            // Weeks go in 7-day buckets: 10 days shows the single-week label, 15 shows 2 weeks,
            // and 28 or 29 show 4 weeks.
            if (diff in 7..29){
                if (diff in 7..13){viewHolder.itemView.itemTextViewDateMr.text = context.getString(R.string.week)}
                if (diff in 14..20){viewHolder.itemView.itemTextViewDateMr.text = "2 " + context.getString(R.string.weeks)}
                if (diff in 21..27){viewHolder.itemView.itemTextViewDateMr.text = "3 " + context.getString(R.string.weeks)}
                if (diff in 28..30){viewHolder.itemView.itemTextViewDateMr.text = "4 " + context.getString(R.string.weeks)}

            }
                // From 30 days on, the gap becomes whole months by integer division, e.g. 95 / 30
                // = 3.
                if (diff in 30..354){diff = Math.abs(diff / 30)
                viewHolder.itemView.itemTextViewDateMr.text= "$diff " + context.getString(R.string.month)}
                if (diff >= 355){viewHolder.itemView.itemTextViewDateMr.text= context.getString(R.string.one_year)}

        }
            // Previous year: adding the length of that year carries the gap across New Year, e.g.
            // last date on day 360 of a 365-day year, now day 5: 5 + 365 - 360 = 10.
            if (years + 1 == nowYears) {
                var diff = nowdays + lastPostDate.getActualMaximum(Calendar.DAY_OF_YEAR) - lastdays
                if (diff == 0){viewHolder.itemView.itemTextViewDateMr.text= context.getString(R.string.today)}
                if (diff in 1..6){viewHolder.itemView.itemTextViewDateMr.text= "$diff " + context.getString(R.string.day)}
                // These buckets match the same-year ones, applied to the gap counted across New
                // Year.
                if (diff in 7..29){
                    if (diff in 7..13){viewHolder.itemView.itemTextViewDateMr.text = context.getString(R.string.week)}
                    if (diff in 14..20){viewHolder.itemView.itemTextViewDateMr.text = "2 " + context.getString(R.string.weeks)}
                    if (diff in 21..27){viewHolder.itemView.itemTextViewDateMr.text = "3 " + context.getString(R.string.weeks)}
                    if (diff in 28..30){viewHolder.itemView.itemTextViewDateMr.text = "4 " + context.getString(R.string.weeks)}

                }
                if (diff in 30..354){diff = Math.abs(diff / 30)
                    viewHolder.itemView.itemTextViewDateMr.text= "$diff " + context.getString(R.string.month)}
                // A gap already divided into months is at most 11, so only undivided gaps of 355
                // or more reach this label.
                if (diff >= 355) {viewHolder.itemView.itemTextViewDateMr.text= context.getString(R.string.one_year)}

            }
            // A date two or more calendar years back always shows the one-year label, whatever the
            // day difference.
            if (years + 1 < nowYears) {viewHolder.itemView.itemTextViewDateMr.text= context.getString(R.string.one_year)}




        // ratingBarVar is converted to Float, the type RatingBar.rating takes.
        viewHolder.itemView.ratingBarMr.rating = merchant.ratingBarVar.toFloat()

        // A non-empty image is treated as a Firebase Storage path. An empty one clears any earlier
        // load and sets the placeholder directly, so a recycled row does not keep another
        // merchant's picture.
        if (merchant.image.isNotEmpty()) {
            // merchant.image is resolved as a path in the default Firebase Storage instance. Glide
            // shows image_ss until that reference loads.
            GlideApp.with(context).load(
                storageInstance.getReference(merchant.image))
                .placeholder(R.drawable.image_ss).into( viewHolder.itemView.itemImageViewMr)
        }
        else {
            GlideApp.with(context).clear(viewHolder.itemView.itemImageViewMr)
            viewHolder.itemView.itemImageViewMr.setImageResource(R.drawable.image_ss)}

    }

    inner class ViewHolder(val binding: RecyclerViewItem9Binding) : RecyclerView.ViewHolder(binding.root)
}
