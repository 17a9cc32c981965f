/*
 * Shows one handmade record as a list row: a Groupie item that inflates recycler_view_item_73,
 * writes the record's text in the app-wide primary language and, when it differs, in the secondary
 * language, and loads its image with Glide. Groupie calls getLayout to inflate the row and then
 * bind for each position. bind finds its three views by id on the GroupieViewHolder root and reads
 * the top-level language and secondLanguage values at that moment, so a change to them shows only
 * after the row is bound again. The separate ViewHolder built by onCreateViewHolder wraps the
 * generated binding of the same layout and plays no part in bind.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem73Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.handmade.Handmade

/**
 * Holds the record to display and the Context that every Glide request in bind is made with. uid
 * and handmade are fixed at construction, so showing a changed record needs a new item.
 */
class HandmadeItem(val uid: String, val handmade: Handmade, val context: Context): Item() {
    /**
     * Inflates the binding from the parent's context without attaching it to the parent, then
     * wraps it in the inner ViewHolder, whose binding.root is the row view.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemBinding = RecyclerViewItem73Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itemBinding)
    }

    /**
     * Keeps the generated binding so callers reach the row's views through its fields; the binding
     * root becomes the RecyclerView.ViewHolder item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem73Binding) : RecyclerView.ViewHolder(binding.root)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * Each check compares language with one code, and the 32 codes are all distinct, so at
         * most one branch writes textHandmade. For example, language "ru" sets it to handmade.ru.
         * If language matches none of the codes, no branch runs and the view keeps whatever the
         * layout or an earlier bind of this recycled view left there.
         */
        if (language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ar }
        if (language == "en") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.en }
        if (language == "es") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.es }
        if (language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.fr }
        if (language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.pt }
        if (language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.zh }
        if (language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.hi }
        if (language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.fa }
        if (language == "it") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.it }
        if (language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.vi }
        if (language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.jv }
        if (language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.pa }
        if (language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.bn }
        if (language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ru }
        if (language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ja }
        if (language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.tr }
        if (language == "de") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.de }
        if (language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ps }
        if (language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ur }
        if (language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ms }
        /**
         * Here the code and the property name differ: the code "in" reads the property named ind,
         * and the second-language block below does the same.
         */
        if (language == "in") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ind }
        if (language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.uk }
        if (language == "am") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.am }
        if (language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.sw }
        if (language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ko }
        if (language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.pl }
        if (language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.sq }
        if (language == "el") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.el }
        if (language == "th") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.th }
        if (language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.ta }
        if (language == "te") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.te }
        if (language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textHandmade).text = handmade.mr }



        /**
         * The same 32 codes fill textHandmadeSecond, but each branch also requires secondLanguage
         * to differ from language, so one text never appears in both views. For example, language
         * "ar" with secondLanguage "fr" writes handmade.fr here. With both set to "en", no branch
         * runs and this view keeps its earlier text.
         */
        if (secondLanguage == "in" && language != "in") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ind }
        if (secondLanguage == "uk" && language != "uk") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.uk }
        if (secondLanguage == "am" && language != "am") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.am }
        if (secondLanguage == "sw" && language != "sw") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.sw }
        if (secondLanguage == "ko" && language != "ko") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ko }
        if (secondLanguage == "pl" && language != "pl") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.pl }
        if (secondLanguage == "sq" && language != "sq") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.sq }
        if (secondLanguage == "el" && language != "el") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.el }
        if (secondLanguage == "ar" && language != "ar") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ar }
        if (secondLanguage == "en" && language != "en") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.en }
        if (secondLanguage == "es" && language != "es") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.es }
        if (secondLanguage == "fr" && language != "fr") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.fr }
        if (secondLanguage == "pt" && language != "pt") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.pt }
        if (secondLanguage == "zh" && language != "zh") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.zh }
        if (secondLanguage == "hi" && language != "hi") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.hi }
        if (secondLanguage == "fa" && language != "fa") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.fa }
        if (secondLanguage == "it" && language != "it") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.it }
        if (secondLanguage == "vi" && language != "vi") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.vi }
        if (secondLanguage == "jv" && language != "jv") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.jv }
        if (secondLanguage == "pa" && language != "pa") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.pa }
        if (secondLanguage == "bn" && language != "bn") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.bn }
        if (secondLanguage == "ru" && language != "ru") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ru }
        if (secondLanguage == "ja" && language != "ja") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ja }
        if (secondLanguage == "tr" && language != "tr") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.tr }
        if (secondLanguage == "de" && language != "de") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.de }
        if (secondLanguage == "ps" && language != "ps") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ps }
        if (secondLanguage == "ur" && language != "ur") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ur }
        if (secondLanguage == "ms" && language != "ms") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ms }
        if (secondLanguage == "th" && language != "th") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.th }
        if (secondLanguage == "ta" && language != "ta") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.ta }
        if (secondLanguage == "te" && language != "te") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.te }
        if (secondLanguage =="mr" && language != "mr") { viewHolder.root.findViewById<TextView>(R.id.textHandmadeSecond).text = handmade.mr }



        /**
         * An empty image string clears any earlier Glide request and sets the placeholder directly.
         * That also replaces an image left over from an earlier bind of the same view.
         */
        if (handmade.image.isNotEmpty()) {
            // Glide shows image_ss while the string in handmade.image loads. into() cancels any
            // earlier request on this ImageView, so a recycled row does not later receive an image
            // meant for another record.
            GlideApp.with(context).load(handmade.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageHandmade))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageHandmade))
            viewHolder.root.findViewById<ImageView>(R.id.imageHandmade).setImageResource(R.drawable.image_ss)
        }
    }
    /**
     * Groupie inflates this layout for the row, so it must contain the ids textHandmade,
     * textHandmadeSecond and imageHandmade that bind looks up. If an id is missing, findViewById
     * returns null and the write in bind throws. The generated binding for this layout is
     * RecyclerViewItem73Binding, the class that onCreateViewHolder inflates.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_73
    }


}
