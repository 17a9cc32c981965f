/*
 * Binds one transport-destination record into a Groupie list row. It fills a price, a label picked
 * by the app-wide language code, a date that reads as the "today" string when it equals the
 * current day, and two images loaded with Glide behind a shared placeholder. Groupie inflates the
 * layout returned by getLayout and then calls bind for each row it shows. Each bind looks up the
 * row's views by id and rewrites every field from listTransportDestination. The context passed to
 * the constructor serves both the Glide requests and the string lookup.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem77Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.transport.ListTransportDestination
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A list item wrapping one ListTransportDestination. The context it holds is used for Glide.with
 * and getString during bind.
 */
class ListTransportDestinationItem(val uid : String,
                                   val listTransportDestination: ListTransportDestination,
                                   val context: Context
) : Item() {

    /**
     * Wraps the generated view binding, whose class name matches the recycler_view_item_77 layout
     * by the view-binding naming convention.
     */
    inner class ViewHolder(val binding: RecyclerViewItem77Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with no parent view, so the root of the layout gets no parent-based
     * layout params at inflation time.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem77Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row and also uses the id as the row's view type.
     */
    override fun getLayout() = R.layout.recycler_view_item_77

    /**
     * Groupie passes in a holder whose root was inflated from getLayout. Every view is found by id
     * on each call, so the cost grows with each lookup below.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The price is shown exactly as stored, with no formatting applied here.
        viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationPrice).text = listTransportDestination.price

        // The chain compares language against distinct codes, so at most one branch sets the job
        // text. If language matches none of them, the TextView keeps whatever text it had before,
        // which on a recycled row is the previous row's label.
        if (language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ar }
        if (language == "en") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.en }
        if (language == "es") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.es }
        if (language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.fr }
        if (language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.pt }
        if (language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.zh }
        if (language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.hi }
        if (language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.fa }
        if (language == "it") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.it }
        if (language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.vi }
        if (language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.jv }
        if (language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.pa }
        if (language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.bn }
        if (language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ru }
        if (language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ja }
        if (language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.tr }
        if (language == "de") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.de }
        if (language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ps }
        if (language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ur }
        if (language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ms }
        // Unlike the other codes, "in" reads the field named ind rather than a field named after
        // the code.
        if (language == "in") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ind }
        if (language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.uk }
        if (language == "am") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.am }
        if (language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.sw }
        if (language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ko }
        if (language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.pl }
        if (language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.sq }
        if (language == "el") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.el }
        if (language == "th") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.th }
        if (language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.ta }
        if (language == "te") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.te }
        if (language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationJob).text = listTransportDestination.mr }

        // Today's date is formatted as two-digit day, two-digit month and four-digit year in the
        // default locale, then compared as a plain string. A stored date only matches if it uses
        // exactly that form, including leading zeros and slashes. Anything else, such as a value
        // without zero padding, falls to the else branch and is shown verbatim. Date() is read at
        // bind time, so the label only changes when the row is bound again.
        if (listTransportDestination.date == SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
            viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationDate).text = context.getString(R.string.today)
        else viewHolder.root.findViewById<TextView>(R.id.textListTransportDestinationDate).text = listTransportDestination.date

        // An empty URL clears any pending Glide load and sets the placeholder directly. Every path assigns an image,
        // so a recycled row never keeps the previous row's picture.
        if (listTransportDestination.image.isNotEmpty()) {
            // The placeholder shows until the download finishes. Calling into on the view replaces
            // any earlier Glide request still pending for that ImageView.
            GlideApp.with(context).load(listTransportDestination.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageListTransportDestination))
        }
        else {
            // Clearing first stops an older request for this view from finishing later and
            // overwriting the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageListTransportDestination))
            viewHolder.root.findViewById<ImageView>(R.id.imageListTransportDestination).setImageResource(R.drawable.image_ss)
        }

        // The type icon follows the same rule as the main image: a non-empty URL loads through
        // Glide, and an empty one clears the view and sets the same placeholder drawable.
        if (listTransportDestination.imageType.isNotEmpty()) {
            GlideApp.with(context).load(listTransportDestination.imageType).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageListTransportDestinationType))
        }
        else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageListTransportDestinationType))
            viewHolder.root.findViewById<ImageView>(R.id.imageListTransportDestinationType).setImageResource(R.drawable.image_ss)
        }

    }
}
