/*
 * Shows one mosque category as a row in a Groupie list. Groupie inflates the layout named by
 * getLayout and then calls bind. bind reads two global codes, language and secondLanguage, and
 * copies the matching translations of the wrapped SortMosque into a main text view and a secondary
 * one. It then loads the category image with Glide through the item's context, or shows a bundled
 * drawable when the image string is empty. Rows are recycled, so any view that no branch writes
 * during a bind keeps what an earlier row put there.
 */
package com.melvilio.elzajeeldz.recyclerview.mosque

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem118Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.SortMosque
import com.melvilio.elzajeeldz.secondLanguage

@Suppress(
    "LocalVariableName", "PropertyName", "RemoveRedundantQualifierName", "PrivatePropertyName",
    "SpellCheckingInspection"
)
/**
 * One list row for a single SortMosque. sortMosque supplies both the translated names and the
 * image string. context is what the Glide calls in bind are built from.
 */
class SortMosqueItem(
    val uid: String,
    val sortMosque: SortMosque,
    val context: Context
): Item() {

    inner class ViewHolder(
        val binding: RecyclerViewItem118Binding,
    ): RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder{
        val binding = RecyclerViewItem118Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie calls this each time a row view is attached to this item. The views are found by ID
     * on viewHolder.root at every use rather than cached, so each block below does its own lookup.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // These language checks are independent, not an else chain. Since language holds one value
        // and every literal differs, at most one branch writes textTypeMosque. If language matches
        // none of these codes, nothing writes the view and it keeps its earlier text. Example:
        // with language "fr", every block is skipped except the one that reads sortMosque.fr.
        if (language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ar
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.en
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.es
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.fr
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.pt
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.zh
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.hi
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.fa
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.it
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.vi
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.jv
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.pa
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.bn
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ru
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ja
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.tr
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.de
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ps
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ur
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ms
        }
        // The code "in" reads the field ind, unlike the other blocks, where the code and the field
        // name match. Adding a language means adding a block both here and in the second-language
        // list below.
        if (language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ind
        }
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.uk
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.am
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.sw
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ko
        }
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.pl
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.sq
        }
        if (language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.el
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.th
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.ta
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.te
        }
        if (language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = sortMosque.mr
        }



        // The second line is only filled when the second language differs from the main one
        if (secondLanguage == "in" && language != "in"){
            // This uses the same code-to-field mapping as the main line, so "in" again reads ind.
            // When secondLanguage equals language, for example both "en", every condition in this
            // list is false and textTypeMosqueSecond keeps the text it held before this bind.
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ind
        }
        // These blocks are listed in a different order from the main list. The order has no
        // effect, because at most one condition can be true for a given secondLanguage.
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.uk
        }
        if (secondLanguage == "am" && language != "am"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ko
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.pl
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.el
        }
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ms
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text = sortMosque.mr
        }


        // Only an empty image string takes the else branch. Any non-empty value is handed to Glide
        // as it is, and image_ss is shown while that load is in progress.
        if (sortMosque.image.isNotEmpty()) {
            GlideApp
                .with(context)
                .load(sortMosque.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageTypeMosque))
        }
        else{
            // Clearing first cancels any request still pending on this recycled ImageView, so an
            // image started for an earlier row cannot land here later. Setting image_ss after the
            // clear means the clear cannot overwrite the fallback drawable.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTypeMosque))
            viewHolder.root.findViewById<ImageView>(R.id.imageTypeMosque).setImageResource(R.drawable.image_ss) }
    }

    /**
     * Groupie inflates this layout for the row and by default also uses it as the view type, so
     * items that return it share recycled views. Every ID looked up in bind, textTypeMosque,
     * textTypeMosqueSecond and imageTypeMosque, must exist in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_118
    }
}
