/*
 * Shows one nurseries family as a row in a Groupie list: a name in the current language, a name in
 * a second language, the scientific name and an image. Groupie inflates the layout that getLayout
 * returns and then calls bind. bind looks up each view in that layout by id and writes values from
 * nurseriesFamily into it. The language codes come from the package-level language and
 * secondLanguage values, which bind reads on every call, so a rebind after they change uses the
 * new codes. The image is loaded through GlideApp with the context held by the item.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem63Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily

/**
 * Holds one NurseriesFamily and the Context that bind passes to GlideApp.with. Row views are
 * recycled, so bind may write into a view that still shows an earlier item's data. The image
 * branch in bind handles this in both of its cases.
 */
class NurseriesFamilyItem(
    val uid: String,
    val nurseriesFamily: NurseriesFamily,
    val context: Context
) : Item() {

    /**
     * Inflates RecyclerViewItem63Binding with no parent ViewGroup and wraps it in the inner
     * ViewHolder. The parent is used only to get a LayoutInflater from its context. bind does not
     * use this path: it gets Groupie's GroupieViewHolder and finds views by id on its root.
     */
    fun onCreateViewHolder(parent: ViewGroup): NurseriesFamilyItem.ViewHolder {
        val binding: RecyclerViewItem63Binding =
                RecyclerViewItem63Binding.inflate(
                        LayoutInflater.from(parent.getContext())
                )
        return ViewHolder(binding)
    }
    /**
     * Keeps the generated binding so its views can be reached as typed properties. The
     * RecyclerView item view is the binding's root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem63Binding)
                : RecyclerView.ViewHolder(binding.root)

    /**
     * Fills the row in order: primary name, second name, scientific name, then the image. Within
     * each language block every check compares against a different literal, so at most one branch
     * runs. Each branch repeats findViewById on the root for the same id.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * Primary name: language picks which NurseriesFamily field goes into textNurseriesFamily.
         * If language matches none of the codes below, no branch writes, and the TextView keeps
         * whatever the layout or an earlier bind of this view left in it.
         */
        if(language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ar }
        if(language == "en") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.en }
        if(language == "es") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.es }
        if(language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.fr }
        if(language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.pt }
        if(language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.zh }
        if(language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.hi }
        if(language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.fa }
        if(language == "it") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.it }
        if(language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.vi }
        if(language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.jv }
        if(language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.pa }
        if(language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.bn }
        if(language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ru }
        if(language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ja }
        if(language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.tr }
        if(language == "de") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.de }
        if(language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ps }
        if(language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ur }
        if(language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ms }
        /**
         * The code "in" reads the field ind. Every other code in both blocks reads the field whose
         * name is the code itself.
         */
        if(language == "in") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ind }
        if(language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.uk }
        if(language == "am") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.am }
        if(language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.sw }
        if(language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ko }
        if(language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.pl }
        if(language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.sq }
        if(language == "el") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.el }
        if(language == "th") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.th }
        if(language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.ta }
        if(language == "te") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.te }
        if(language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamily).text = nurseriesFamily.mr }

        /**
         * Second name: filled only when secondLanguage differs from language. Example: with
         * language "fr" and secondLanguage "en", the fr text goes into the first view and the en
         * text into textNurseriesFamilySecond. With both set to "en", no branch here runs and the
         * second view is not written. The codes are listed in a different order from the block
         * above, which changes nothing because at most one matches.
         */
        if(secondLanguage == "in" && language != "in") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ind }
        if(secondLanguage == "uk" && language != "uk") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.uk }
        if(secondLanguage == "am" && language != "am") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.am }
        if(secondLanguage == "sw" && language != "sw") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.sw }
        if(secondLanguage == "ko" && language != "ko") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ko }
        if(secondLanguage == "pl" && language != "pl") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.pl }
        if(secondLanguage == "sq" && language != "sq") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.sq }
        if(secondLanguage == "el" && language != "el") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.el }
        if(secondLanguage == "ar" && language != "ar") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ar }
        if(secondLanguage == "en" && language != "en") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.en }
        if(secondLanguage == "es" && language != "es") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.es }
        if(secondLanguage == "fr" && language != "fr") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.fr }
        if(secondLanguage == "pt" && language != "pt") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.pt }
        if(secondLanguage == "zh" && language != "zh") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.zh }
        if(secondLanguage == "hi" && language != "hi") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.hi }
        if(secondLanguage == "fa" && language != "fa") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.fa }
        if(secondLanguage == "it" && language != "it") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.it }
        if(secondLanguage == "vi" && language != "vi") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.vi }
        if(secondLanguage == "jv" && language != "jv") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.jv }
        if(secondLanguage == "pa" && language != "pa") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.pa }
        if(secondLanguage == "bn" && language != "bn") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.bn }
        if(secondLanguage == "ru" && language != "ru") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ru }
        if(secondLanguage == "ja" && language != "ja") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ja }
        if(secondLanguage == "tr" && language != "tr") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.tr }
        if(secondLanguage == "de" && language != "de") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.de }
        if(secondLanguage == "ps" && language != "ps") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ps }
        if(secondLanguage == "ur" && language != "ur") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ur }
        if(secondLanguage == "ms" && language != "ms") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ms }
        if(secondLanguage == "th" && language != "th") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.th }
        if(secondLanguage == "ta" && language != "ta") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.ta }
        if(secondLanguage == "te" && language != "te") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.te }
        if(secondLanguage == "mr" && language != "mr") { viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilySecond).text = nurseriesFamily.mr }

        /**
         * The scientific name is written on every bind, whatever the language settings are.
         */
        viewHolder.root.findViewById<TextView>(R.id.textNurseriesFamilyScientific).text = nurseriesFamily.nameScientific

        /**
         * An empty image string skips the Glide load and shows the same drawable that Glide uses
         * as its placeholder. A missing image and an image that is still loading therefore look
         * alike.
         */
        if(nurseriesFamily.image.isNotEmpty()) {
            // Loads the image string as Glide's model into imageNurseriesFamily and shows image_ss
            // until the load finishes. Glide ties a request to its target view, so a later load
            // into the same recycled ImageView replaces this one.
            GlideApp.with(context)
                    .load(nurseriesFamily.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesFamily))
        } else {
            // Clearing first cancels any request that an earlier bind started on this recycled
            // ImageView. Without it, a late result for another item could replace the drawable set
            // on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesFamily))
            viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesFamily).setImageResource(R.drawable.image_ss)}
    }

    /**
     * Groupie inflates this layout for the row, and bind looks up every id in it. Each of those
     * ids must exist in this layout, or findViewById returns null and setting text or an image on
     * that result throws.
     */
    override fun getLayout() = R.layout.recycler_view_item_63
}
