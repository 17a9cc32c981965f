/*
 * Binds one ListHandmade record into a Groupie list row built from recycler_view_item_170, which
 * shows a main caption, an optional second caption, a flag image and a main image. Groupie
 * inflates the layout named by getLayout and hands the row to bind, which looks up each view by id
 * on its root. The caption text is picked from the record's per-language fields using the app-wide
 * language and secondLanguage values as they stand at bind time. Both images are loaded through
 * Glide with a shared placeholder drawable, and onCreateViewHolder can inflate the same row
 * through view binding into a separate holder type.
 */
package com.melvilio.elzajeeldz.recyclerview.handmade

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem170Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.secondLanguage

/**
 * One list entry per ListHandmade record. context is the one passed to GlideApp.with for both
 * image loads, so Glide ties those requests to that context's lifecycle rather than to the row
 * view.
 */
class ListHandmadeItem(val uid: String, val listHandmade: ListHandmade, val context: Context): Item() {

    /**
     * Keeps the generated binding for recycler_view_item_170 and gives its root view to
     * RecyclerView as the item view. Because the class is inner, each instance also holds a
     * reference to the ListHandmadeItem that created it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem170Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a ViewHolder through view binding. parent is used only for its Context, and the
     * binding is inflated without being attached to parent. bind does not take this holder type:
     * it receives Groupie's GroupieViewHolder and looks views up by id.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem170Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie calls this each time the item is shown in a row, and that row may be recycled. Each
     * caption is chosen by a chain of single-branch when blocks, and at most one block in each
     * chain matches because each chain compares one value against distinct codes. Example: with
     * language "fr" and secondLanguage "en", textListHandmade gets listHandmade.fr and
     * textListHandmadeSecond gets listHandmade.en.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // For the main caption, the field read is the one named like the current language code. If
        // language matches none of the codes below, textListHandmade is not assigned in this call.
        when (language) {
            "ar" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ar
        }
        when (language) {
            "en" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.en
        }
        when (language) {
            "es" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.es
        }
        when (language) {
            "fr" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.fr
        }
        when (language) {
            "pt" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.pt
        }
        when (language) {
            "zh" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.zh
        }
        when (language) {
            "hi" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.hi
        }
        when (language) {
            "fa" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.fa
        }
        when (language) {
            "it" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.it
        }
        when (language) {
            "vi" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.vi
        }
        when (language) {
            "jv" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.jv
        }
        when (language) {
            "pa" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.pa
        }
        when (language) {
            "bn" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.bn
        }
        when (language) {
            "ru" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ru
        }
        when (language) {
            "ja" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ja
        }
        when (language) {
            "tr" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.tr
        }
        when (language) {
            "de" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.de
        }
        when (language) {
            "ps" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ps
        }
        when (language) {
            "ur" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ur
        }
        when (language) {
            "ms" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ms
        }
        // The code "in" is served by the record's ind field rather than by a field named after the
        // code, and the second-caption chain does the same.
        when (language) {
            "in" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ind
        }
        when (language) {
            "uk" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.uk
        }
        when (language) {
            "am" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.am
        }
        when (language) {
            "sw" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.sw
        }
        when (language) {
            "ko" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ko
        }
        when (language) {
            "pl" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.pl
        }
        when (language) {
            "sq" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.sq
        }
        when (language) {
            "el" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.el
        }
        when (language) {
            "th" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.th
        }
        when (language) {
            "ta" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.ta
        }
        when (language) {
            "te" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.te
        }
        when (language) {
            "mr" -> viewHolder.root.findViewById<TextView>(R.id.textListHandmade).text = listHandmade.mr
        }

        // The second caption uses secondLanguage, and each branch assigns only when secondLanguage
        // differs from language, so one language's field is never written to both captions.
        // Example: with language and secondLanguage both "de", only textListHandmade is set and
        // textListHandmadeSecond is not assigned here. The second caption is also not assigned
        // when secondLanguage matches none of the codes.
        when (secondLanguage) {
            "in" -> if (language != "in") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ind
        }
        when(secondLanguage) {
            "uk" -> if (language != "uk") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.uk
        }
        when(secondLanguage) {
            "am" -> if (language != "am") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.am
        }
        when(secondLanguage) {
            "sw" -> if (language != "sw") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.sw
        }
        when(secondLanguage) {
            "ko" -> if (language != "ko") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ko
        }
        when(secondLanguage) {
            "pl" -> if (language != "pl") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.pl
        }
        when(secondLanguage) {
            "sq" -> if (language != "sq") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.sq
        }
        when(secondLanguage) {
            "el" -> if (language != "el") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.el
        }
        when(secondLanguage) {
            "ar" -> if (language != "ar") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ar
        }
        when(secondLanguage) {
            "en" -> if (language != "en") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.en
        }
        when(secondLanguage) {
            "es" -> if (language != "es") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.es
        }
        when(secondLanguage) {
            "fr" -> if (language != "fr") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.fr
        }
        when(secondLanguage) {
            "pt" -> if (language != "pt") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.pt
        }
        when(secondLanguage) {
            "zh" -> if (language != "zh") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.zh
        }
        when(secondLanguage) {
            "hi" -> if (language != "hi") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.hi
        }
        when(secondLanguage) {
            "fa" -> if (language != "fa") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.fa
        }
        when(secondLanguage) {
            "it" -> if (language != "it") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.it
        }
        when(secondLanguage) {
            "vi" -> if (language != "vi") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.vi
        }
        when(secondLanguage) {
            "jv" -> if (language != "jv") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.jv
        }
        when(secondLanguage) {
            "pa" -> if (language != "pa") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.pa
        }
        when(secondLanguage) {
            "bn" -> if (language != "bn") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.bn
        }
        when(secondLanguage) {
            "ru" -> if (language != "ru") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ru
        }
        when(secondLanguage) {
            "ja" -> if (language != "ja") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ja
        }
        when(secondLanguage) {
            "tr" -> if (language != "tr") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.tr
        }
        when(secondLanguage) {
            "de" -> if (language != "de") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.de
        }
        when(secondLanguage) {
            "ps" -> if (language != "ps") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ps
        }
        when(secondLanguage) {
            "ur" -> if (language != "ur") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ur
        }
        when(secondLanguage) {
            "ms" -> if (language != "ms") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ms
        }
        when(secondLanguage) {
            "th" -> if (language != "th") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.th
        }
        when(secondLanguage) {
            "ta" -> if (language != "ta") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.ta
        }
        when(secondLanguage) {
            "te" -> if (language != "te") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.te
        }
        when(secondLanguage) {
            "mr" -> if (language != "mr") viewHolder.root.findViewById<TextView>(R.id.textListHandmadeSecond).text = listHandmade.mr
        }

        // An empty flag URL is not sent to Glide. The else branch clears any earlier request and
        // sets the placeholder so a recycled ImageView does not keep the previous row's flag.
        if (listHandmade.flag.isNotEmpty()) {
            // Calling into makes Glide cancel any earlier request on the target ImageView, so a
            // recycled row does not receive a late flag meant for another record. image_ss shows
            // until the load completes.
            GlideApp.with(context)
                .load(listHandmade.flag)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.flagListHandmade))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.flagListHandmade))
            viewHolder.root.findViewById<ImageView>(R.id.flagListHandmade).setImageResource(R.drawable.image_ss)
        }

        // The main image follows the same rule as the flag. A non-empty image string goes to Glide
        // with image_ss as the placeholder. An empty one clears any pending request and shows
        // image_ss directly.
        if (listHandmade.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(listHandmade.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageListHandmade))
        }
        else {
            // Clearing has to come before setImageResource. Otherwise a request still in flight
            // for this view could finish afterwards and replace the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageListHandmade))
            viewHolder.root.findViewById<ImageView>(R.id.imageListHandmade).setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row, so every id that bind looks up (textListHandmade,
     * textListHandmadeSecond, flagListHandmade, imageListHandmade) must exist in it. It is the
     * layout RecyclerViewItem170Binding is generated from. Groupie also uses this id as the
     * default view type, so these rows are recycled only among items that return the same layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_170
    }
}
