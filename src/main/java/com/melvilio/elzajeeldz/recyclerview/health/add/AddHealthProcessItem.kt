/*
 * Shows one AddHealthProcess entry as a Groupie list row. getLayout names the row layout, and bind
 * fills that row each time it is shown or reused. bind picks the main text by matching the shared
 * language code against a fixed set of codes, then picks a second text by secondLanguage, writing
 * it only when the two codes differ. Both codes are read only inside bind, so a later change to
 * them reaches a row only when that row is bound again. Last, it either starts a Glide load of the
 * entry's image into the row's ImageView or resets that view to a local drawable.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem131Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcess

/**
 * Groupie's Item calls getLayout to inflate the row and then bind to fill it. addHealthProcess
 * supplies one text field per language code plus an image string. context is passed to
 * GlideApp.with for every image load and clear.
 */
class AddHealthProcessItem(val uid: String, val addHealthProcess: AddHealthProcess, val context: Context): Item() {

    /**
     * Holds a RecyclerViewItem131Binding and hands its root to RecyclerView.ViewHolder as the item
     * view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem131Binding) : RecyclerView.ViewHolder(binding.root){

    }

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflates the generated binding with the parent's LayoutInflater, and the holder below
        // keeps it.
        val binding = RecyclerViewItem131Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie may pass a row that showed another item before, so what each view displays after
     * this call depends on which branches below actually write to it. Every view is found by id on
     * viewHolder.root, and each matching branch does its own lookup. The ids used here therefore
     * have to exist in the layout that getLayout returns.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // These are independent ifs rather than an else-if chain, but language holds a single
        // value, so at most one test passes. Example: language "fr" passes only the "fr" test, and
        // the TextView gets addHealthProcess.fr. A code that is in none of these tests sets
        // nothing, and the TextView keeps whatever text it already had.
        if (language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ar
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.en
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.es
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.fr
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.pt
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.zh
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.hi
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.fa
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.it
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.vi
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.jv
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.pa
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.bn
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ru
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ja
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.tr
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.de
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ps
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ur
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ms
        }
        if (language == "in"){
            // The code "in" reads the field named ind, not a field named after the code.
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ind
        }
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.uk
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.am
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.sw
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ko
        }
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.pl
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.sq
        }
        if (language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.el
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.th
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.ta
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.te
        }
        if (language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.texAddHealthProcess).text = addHealthProcess.mr
        }


        ////////////// second language ///////////////
        if (secondLanguage == "in" && language != "in"){
            // Each second-language test also requires that code to differ from language, so the
            // second TextView is written only when its translation would differ from the main one.
            // Example: language "en" with secondLanguage "en" writes nothing, and the second view
            // keeps its earlier text. Language "en" with secondLanguage "ar" writes
            // addHealthProcess.ar. As in the first block, the code "in" reads the ind field.
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ind
        }
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.uk
        }
        if (secondLanguage == "am" && language != "am"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ko
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.pl
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.el
        }
        // This block lists the codes in a different order than the first block. At most one test
        // can pass, so that order does not change which text is written.
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ms
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessSecond).text = addHealthProcess.mr
        }

        // An empty image string starts no Glide load and clears any pending one. The view shows the
        // local image_ss drawable directly. For a non-empty string, the same drawable is the placeholder while the load
        // runs.
        if (addHealthProcess.image.isNotEmpty()){
            // Calling into on this ImageView replaces any earlier Glide request on the same view.
            // When a reused row starts a new load, the previous item's request does not finish
            // into it.
            GlideApp.with(context)
                .load(addHealthProcess.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthProcess))
        }else{
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthProcess))
            // The drawable is set after clear, so an earlier load cancelled on this view cannot
            // later overwrite it.
            viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthProcess).setImageResource(R.drawable.image_ss)
        }

    }



    /**
     * Groupie inflates this layout for each row of this item. bind looks up texAddHealthProcess,
     * textAddHealthProcessSecond and imageAddHealthProcess in it, so all three ids must be present
     * here.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_131
    }
}
