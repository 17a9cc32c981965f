/*
 * A Groupie list row that displays one MapsStateCommodity: its name in two languages and its
 * image. bind reads the global language and secondLanguage values each time it runs. It writes the
 * matching translations into textStateCommodity and textStateCommoditySecond, then starts a Glide
 * load for the image or falls back to the image_ss drawable. Every view is looked up by id on
 * viewHolder.root inside the layout named by getLayout. A change to language or secondLanguage
 * therefore appears on a row only when that row is bound again.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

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
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem7Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsStateCommodity

/**
 * The row keeps the commodity it shows, a uid string and a Context. bind reads only
 * mapsStateCommodity and context, and the context is what each GlideApp.with call ties its
 * requests to.
 */
class MapsStateCommodityItem(
    val uid: String,
    val mapsStateCommodity: MapsStateCommodity,
    val context: Context
) : Item() {

    /**
     * Holds a RecyclerViewItem7Binding so its views can be reached through generated fields, with
     * binding.root as the item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem7Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with the parent's LayoutInflater but passes no parent. The new view is
     * therefore not attached to parent, and its root layout parameters are not resolved against
     * it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem7Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Fills the row in three independent stages: the primary name, the secondary name, then the
     * image. Each `if` compares language with a distinct code, so at most one branch per stage can
     * run. If language matches none of the codes, for example "nl", textStateCommodity is not
     * assigned in this call. It then keeps whatever text it already held, which in a reused view
     * is the text from the previous bind.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each branch picks the model field named after the code. For example, language "de" sets
        // textStateCommodity to mapsStateCommodity.de.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ms
        }
        // Here the field name differs from the code: language "in" reads mapsStateCommodity.ind.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommodity).text = mapsStateCommodity.mr
        }

        // The second-language stage checks the same 32 codes as the first stage, in a different
        // order. The order has no effect because secondLanguage can equal only one of them. Each
        // branch also requires language to differ from that code. So with language "en" and
        // secondLanguage "fr", the row shows en over fr. With both set to "fr",
        // textStateCommoditySecond is left as it was.
        if (secondLanguage == "in" && language != "in") {
            // As in the first stage, secondLanguage "in" maps to the ind field rather than a field
            // named "in".
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.el
        }
        // The first-stage codes also appear here, from "ar" onward. This lets any of them be the
        // secondary language as long as it is not also the primary one.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.te
        }
        // This is the last second-language branch. If no branch matches, textStateCommoditySecond
        // is not written during this bind.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textStateCommoditySecond).text = mapsStateCommodity.mr
        }

        // An empty image string clears any pending Glide load; the row gets the drawable directly.
        // Otherwise image_ss shows until the load finishes.
        if (mapsStateCommodity.image.isNotEmpty()) {
            // A Glide request is built with the row's context and the image string, with image_ss
            // as the placeholder. Calling into on the ImageView replaces any request already
            // attached to that view, so a reused row does not end up showing the previous item's
            // image.
            GlideApp.with(context)
                .load(mapsStateCommodity.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageStateCommodity))
        } else {
            // The order matters here. Clearing the target resets the ImageView's drawable, so
            // image_ss is set only after the clear; set before it, it would be removed.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageStateCommodity))
            // The view id is looked up a second time here. findViewById returns the same ImageView
            // that the clear call used just above.
            viewHolder.root.findViewById<ImageView>(R.id.imageStateCommodity).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row. Groupie's default view type is also derived from
     * it, so views are reused only between items that share recycler_view_item_7.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_7
    }
}
