/*
 * Shows one transport destination as a Groupie list row: day and night prices, the destination
 * name in the current app language, a date that reads as "today" when it matches the current date,
 * and an image loaded with Glide. bind fills every view by looking it up by id on the holder's
 * root, so it depends on getLayout returning a layout that contains each of those ids. The inner
 * ViewHolder and onCreateViewHolder wrap the generated binding class, while bind itself works on
 * Groupie's own GroupieViewHolder.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem79Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.transport.MyListCityTransportDestination

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the row's data and the Context used to resolve string resources and to start Glide loads;
 * uid is kept as given and is not read within this class.
 */
class MyListCityTransportDestinationItem(
    val uid: String, val myListCityTransportDestination: MyListCityTransportDestination,
    val context: Context
) : Item() {

    inner class ViewHolder(val binding: RecyclerViewItem79Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding from the parent's context but without passing parent, so the root view
     * gets no layout params from parent, and wraps the result in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem79Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Runs each time Groupie shows this item in a row, including reused rows, so each text and
     * image is written again here rather than relying on what a recycled view already holds.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Both prices are shown exactly as stored, with no number or currency formatting.
        viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestinationPrice).text =
            myListCityTransportDestination.price
        viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestinationPriceNight).text =
            myListCityTransportDestination.priceNight

        // Destination name in the current app language
        if (language == "ar") {
            // The language checks below are separate ifs, not else-if. Since language holds one
            // value, at most one of them matches. If language matches none of the listed codes,
            // the name text is not set here and stays as it was.
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ar
        }

        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ms
        }
        // The code "in" reads the ind property. in is a hard keyword in Kotlin, and Java's Locale
        // has long reported Indonesian as "in", so both spellings show up here.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestination).text =
                myListCityTransportDestination.mr
        }


        // Formats the current date with the pattern dd/MM/yyyy in the default locale on every
        // bind, then compares it to the stored date as plain strings. The stored value must follow
        // exactly the same pattern, with zero-padded day and month and a four-digit year, or it
        // never matches and is shown raw.
        if(myListCityTransportDestination.date == SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())) {
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestinationDate).text =
                context.getString(R.string.today)
        } else {
            // Any date other than the current one, including one in a different format, is shown
            // unchanged.
            viewHolder.root.findViewById<TextView>(R.id.textMyListCityTransportDestinationDate).text =
                myListCityTransportDestination.date
        }

        // An empty image string skips loading. Otherwise image_ss is shown while Glide fetches the
        // image; the fetch is tied to this Context, not to the row.
        if (myListCityTransportDestination.image.isNotEmpty()) {
            GlideApp.with(context).load(myListCityTransportDestination.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageMyListCityTransportDestination))
        } else {
            // Clearing first cancels any load an earlier bind started on this recycled ImageView.
            // Without it, that load could finish later and replace the placeholder with another
            // row's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMyListCityTransportDestination))
            viewHolder.root.findViewById<ImageView>(R.id.imageMyListCityTransportDestination).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * This layout is what Groupie inflates for the row. Every id that bind looks up must exist in
     * it, or findViewById returns null and setting its text or image throws.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_79
    }
}
