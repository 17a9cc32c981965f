/*
 * Displays one city from MapsCity as a Groupie list row, with a name chosen by the app-wide
 * language value and a round image loaded through Glide. Groupie inflates the
 * recycler_view_item_18 layout and passes a GroupieViewHolder to bind. bind then finds
 * textViewCity and imageCity by id on that holder's root, so the layout must contain both ids.
 * bind reads only mapCity, context and the shared language value, so rebinding gives the same row
 * while language is unchanged. A ViewHolder that wraps the generated binding, and a factory that
 * builds one from a parent, sit beside bind, but bind does not go through them.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem18Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity

import de.hdodenhof.circleimageview.CircleImageView

/**
 * uid and mapCity are kept as given. Glide requests are tied to context, so an item built with an
 * Activity context has its image loads follow that Activity's lifecycle.
 */
class MapsCityItem(
    val uid: String,
    val mapCity: MapsCity,
    val context: Context
) : Item() {
    /**
     * Groupie uses this layout id both to inflate the row and as its view type, so these rows
     * share recycled views only with items that return the same id.
     */
    override fun getLayout() = R.layout.recycler_view_item_18
    inner class ViewHolder(val binding: RecyclerViewItem18Binding): RecyclerView.ViewHolder(binding.root)
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Inflates from the parent's context without attaching to the parent, which is used here
         * only to reach a LayoutInflater.
         */
        val binding = RecyclerViewItem18Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * The text starts as the English name; a matching language code then sets its own field.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // For ar, fr, es, pt and zh an empty translation is skipped, so the city text stays the
        // English name. Every other language code assigns its field even when that field is an
        // empty string.
        viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.en
        // Every check compares the same language value with a different code, so only the blocks
        // for one code can assign. The match is exact and case-sensitive, so a value such as EN or
        // nl matches nothing and the English name stays. For example, language fr with an empty fr
        // field keeps the en text.
        if (language == "ar" && mapCity.ar.isNotEmpty()) {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ar
        }
        // Writes the value already set above, so with language en an empty en field gives a blank
        // name, with no other fallback.
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.en
        }
        if (language == "fr" && mapCity.fr.isNotEmpty()) {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.fr
        }
        if (language == "es" && mapCity.es.isNotEmpty()) {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.es
        }
        if (language == "pt" && mapCity.pt.isNotEmpty()) {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.pt
        }
        if (language == "zh" && mapCity.zh.isNotEmpty()) {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ms
        }
        // The code in reads the field named ind, not a field with the code's own name.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.mr
        }

        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCity).text = mapCity.mr
        }

        // An empty image URL clears any pending Glide request and shows image_ss directly. A
        // non-empty URL shows the same drawable as a placeholder until loading ends.
        if (mapCity.image.isNotEmpty()) {
            // Glide ties this request to context and replaces any earlier request on this recycled
            // image view, so a slow load begun for a previous row is not left to finish here.
            GlideApp.with(context).load(mapCity.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<CircleImageView>(R.id.imageCity))
        } else {
            // Without this clear, a load started while the recycled view showed a city with an
            // image could finish after setImageResource and replace image_ss with that other
            // city's picture.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageCity))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageCity).setImageResource(R.drawable.image_ss)
        }

    }

}
