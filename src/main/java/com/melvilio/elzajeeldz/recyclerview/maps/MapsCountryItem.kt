/*
 * Renders one country row in a Groupie-driven RecyclerView list: it shows the country's name in
 * the app-wide language and its image through Glide. bind reads the language code, writes the
 * matching translation from MapsCountry into the name TextView, then loads the image or falls back
 * to a local drawable. getLayout names the layout Groupie inflates, while a separate
 * ViewBinding-based ViewHolder can inflate the generated binding for that same layout.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem16Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds one MapsCountry and the Context that scopes its Glide requests; uid is kept as a public
 * property alongside them.
 */
class MapsCountryItem(val uid: String, val mapsCountry: MapsCountry, val context: Context): Item() {

    /**
     * Groupie calls this whenever the row is bound, including when a recycled view is reused for a
     * different country. The language checks are separate ifs, not else-ifs, but each compares
     * against a distinct code, so at most one of them runs; if language matches none, this method
     * leaves the name text as it was.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        /**
         *Showing the country name in the user's language
         */

        if (language == "ar") {
            // Only ar, es, fr, pt and zh are checked for emptiness; an empty name in these shows
            // the English name instead.
            if (mapsCountry.ar.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ar
            } else {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.en
            }
        }
        // English is written without an emptiness check, and it is also the fallback for the five
        // checked languages, so an empty en value leaves those rows blank as well.
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.en
        }
        if (language == "es") {
            if (mapsCountry.es.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.es
            } else {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.en
            }
        }
        if (language == "fr") {
            if (mapsCountry.fr.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.fr
            } else {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.en
            }
        }
        if (language == "pt") {
            if (mapsCountry.pt.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.pt
            } else {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.en
            }
        }
        if (language == "zh") {
            if (mapsCountry.zh.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.zh
            } else {
                viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.en
            }
        }
        // From here on, each language shows its own field as is. An empty translation, for example
        // an empty hi with language "hi", shows an empty name rather than the English one.
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ms
        }
        // The code "in" selects the field ind.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewCountry).text = mapsCountry.mr
        }

        /**
         *Loading the item view image into the view
         */

        if (mapsCountry.image.isNotEmpty()) {
            // A non-empty image value is passed to Glide as the load source, image_ss is shown
            // until the load completes, and the request is scoped through context.
            GlideApp
                .with(context)
                .load(mapsCountry.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageCountry))
        } else {
            // Clearing first cancels any request still pending on this reused view from an earlier
            // bind. Such a request could otherwise finish later and replace the placeholder with
            // another country's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageCountry))
            // This is set after the clear because clearing can reset the view's drawable; in the
            // reverse order the view could end up empty.
            viewHolder.root.findViewById<CircleImageView>(R.id.imageCountry).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout and passes its root to bind through GroupieViewHolder, which is
     * why bind looks views up with findViewById.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_16

    /**
     * Wraps the generated binding for recycler_view_item_16, exposing its views as typed
     * properties instead of id lookups.
     */
    inner class ViewHolder(val binding: RecyclerViewItem16Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * parent is used only for its context; the binding is inflated without attaching to parent or
     * taking layout parameters from it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem16Binding.inflate(LayoutInflater.from(parent.context))
        /**
         * The returned holder keeps the binding, so callers reach the views through
         * holder.binding.
         */
        return ViewHolder(binding)
    }

}
