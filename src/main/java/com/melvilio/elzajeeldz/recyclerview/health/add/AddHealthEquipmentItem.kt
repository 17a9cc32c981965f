/*
 * Fills one list row from an AddHealthEquipment record: it shows the record's text in the app-wide
 * primary language, optionally adds a second-language text, fills the generation and capacity
 * fields, and loads the record's image through Glide. Groupie inflates the layout named by
 * getLayout, then calls bind with a GroupieViewHolder, and bind looks up each view by id under its
 * root. The language and secondLanguage values are read inside bind at each call and are not
 * stored in the item. The item keeps the record and a Context, which is used only for the Glide
 * requests.
 */
package com.melvilio.elzajeeldz.recyclerview.health.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem132Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipment
import com.melvilio.elzajeeldz.secondLanguage

/**
 * One row item per record, with the record and the Context passed at construction; nothing in bind
 * changes these properties.
 */
class AddHealthEquipmentItem(
    val uid: String,
    val addHealthEquipment: AddHealthEquipment,
    val context: Context
) : Item() {

    /**
     * Groupie uses this resource id both to inflate the row and to decide which rows can share
     * recycled views, so every item of this class reuses the same row layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_132
    }

    inner class ViewHolder(val binding: RecyclerViewItem132Binding) : RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem132Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Fills the row in three steps: the two language texts, the two plain fields, then the image.
     * Each if below is independent rather than an else-if chain, but the branches compare one
     * value against distinct codes, so at most one primary branch and at most one second-language
     * branch can match in a single call.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Primary text: each code selects the matching record field, so language "de" puts
        // addHealthEquipment.de into textAddHealthEquipment. If language equals none of these
        // codes, no branch runs and the TextView keeps whatever text the layout or an earlier bind
        // of this recycled view left in it.
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ar
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ms
        // The code "in" reads the property ind rather than a property named after the code; every
        // other branch here uses the code itself as the property name.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.te
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipment).text = addHealthEquipment.mr

        // Second text: written only when secondLanguage is one of these codes and differs from the
        // primary one. For example, language "en" with secondLanguage "fr" puts .en in the first
        // view and .fr in the second. With both set to "fr" every condition here is false, so
        // textAddHealthEquipmentSecond is left untouched. The order of these lines differs from
        // the primary chain, but because the conditions exclude one another the order does not
        // change the result.
        if ((secondLanguage == "in") && (language != "in")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ind
        if ((secondLanguage == "uk") && (language != "uk")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.uk
        if ((secondLanguage == "am") && (language != "am")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.am
        if ((secondLanguage == "sw") && (language != "sw")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.sw
        if ((secondLanguage == "ko") && (language != "ko")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ko
        if ((secondLanguage == "pl") && (language != "pl")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.pl
        if ((secondLanguage == "sq") && (language != "sq")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.sq
        if ((secondLanguage == "el") && (language != "el")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.el
        if ((secondLanguage == "ar") && (language != "ar")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ar
        if ((secondLanguage == "en") && (language != "en")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.en
        if ((secondLanguage == "es") && (language != "es")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.es
        if ((secondLanguage == "fr") && (language != "fr")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.fr
        if ((secondLanguage == "pt") && (language != "pt")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.pt
        if ((secondLanguage == "zh") && (language != "zh")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.zh
        if ((secondLanguage == "hi") && (language != "hi")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.hi
        if ((secondLanguage == "fa") && (language != "fa")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.fa
        if ((secondLanguage == "it") && (language != "it")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.it
        if ((secondLanguage == "vi") && (language != "vi")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.vi
        if ((secondLanguage == "jv") && (language != "jv")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.jv
        if ((secondLanguage == "pa") && (language != "pa")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.pa
        if ((secondLanguage == "bn") && (language != "bn")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.bn
        if ((secondLanguage == "ru") && (language != "ru")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ru
        if ((secondLanguage == "ja") && (language != "ja")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ja
        if ((secondLanguage == "tr") && (language != "tr")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.tr
        if ((secondLanguage == "de") && (language != "de")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.de
        if ((secondLanguage == "ps") && (language != "ps")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ps
        if ((secondLanguage == "ur") && (language != "ur")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ur
        if ((secondLanguage == "ms") && (language != "ms")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ms
        if ((secondLanguage == "th") && (language != "th")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.th
        if ((secondLanguage == "ta") && (language != "ta")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.ta
        if ((secondLanguage == "te") && (language != "te")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.te
        if ((secondLanguage == "mr") && (language != "mr")) viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentSecond).text = addHealthEquipment.mr

        // Generation and capacity are copied unconditionally on every bind, whatever the
        // languages, so these two views always match the current record even when the row view is
        // recycled.
        viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentGeneration).text = addHealthEquipment.generation
        viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentCapacity).text = addHealthEquipment.capacity

        // An empty image string clears any pending Glide load and shows the same drawable that serves as the loading
        // placeholder, so rows without an image look the same as rows whose image has not yet
        // arrived.
        if (addHealthEquipment.image.isNotEmpty()) {
            // Glide ties the request to the lifecycle of the given Context and shows image_ss
            // until the load finishes. Calling into on this ImageView replaces any request already
            // attached to it, so a recycled row cannot later receive the image of the record it
            // showed before.
            GlideApp
                .with(context)
                .load(addHealthEquipment.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthEquipment))
        } else {
            // The drawable is set only after clear, because clearing a Glide target can reset the
            // view's drawable; doing these two steps in the other order could leave the row blank
            // instead of showing image_ss.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthEquipment))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthEquipment).setImageResource(R.drawable.image_ss)
        }
    }
}
