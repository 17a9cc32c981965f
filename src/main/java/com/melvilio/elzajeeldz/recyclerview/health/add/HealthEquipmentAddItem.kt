/*
 * Fills one recycled list row from a single HealthEquipmentAdd record. Groupie inflates the layout
 * named by getLayout, then calls bind, which writes four TextViews and one ImageView. The texts
 * come from the record's per-language fields, picked by the shared top-level values language and
 * secondLanguage. Those values are read on every bind, so a change to them shows up only in rows
 * bound afterwards. onCreateViewHolder builds a separate binding-based ViewHolder and does not
 * feed into bind, which finds its views on the GroupieViewHolder root by id.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem136Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.HealthEquipmentAdd

/**
 * One list entry for one HealthEquipmentAdd record. context is what the Glide image requests in
 * bind are started with. The record's fields are read on every bind, so bind shows whatever values
 * they hold at that moment.
 */
class HealthEquipmentAddItem(val uid:String, val healthEquipmentAdd: HealthEquipmentAdd, val context: Context): Item() {

    /**
     * Holds a RecyclerViewItem136Binding and passes its root to RecyclerView as the item view, so
     * the generated view fields can be used instead of findViewById.
     */
    inner class ViewHolder(val binding: RecyclerViewItem136Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the same row layout through view binding and wraps it. parent only supplies a
     * context for the LayoutInflater: the binding is inflated with no parent, so the returned root
     * is not attached to any ViewGroup.
     */
    fun onCreateViewHolder(parent: ViewGroup): HealthEquipmentAddItem.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem136Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row, and bind then looks up textHealthEquipmentAdd,
     * textHealthEquipmentAddSecond, textHealthEquipmentAddGeneration,
     * textHealthEquipmentAddCapacity and imageHealthEquipmentAdd in it by id. Renaming any of
     * those ids in the layout makes findViewById return null, and the text or image assignment
     * then throws.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_136
    }

    /**
     * Each language check is a separate if rather than an else-if chain. The codes are all
     * different, so at most one branch per list runs. If language matches none of the codes,
     * nothing writes textHealthEquipmentAdd. A recycled view then keeps the text from the record
     * it showed before.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Primary text: with language "ar", only this branch runs, and the TextView shows
        // healthEquipmentAdd.ar. Every following check is still evaluated, and each one is false.
        if(language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text = healthEquipmentAdd.ar
        }
        if(language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.en
        }
        if(language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.es
        }
        if(language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.fr
        }
        if(language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.pt
        }
        if(language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.zh
        }
        if(language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.hi
        }
        if(language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.fa
        }
        if(language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.it
        }
        if(language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.vi
        }
        if(language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.jv
        }
        if(language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.pa
        }
        if(language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.bn
        }
        if(language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ru
        }
        if(language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ja
        }
        if(language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.tr
        }
        if(language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.de
        }
        if(language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ps
        }
        if(language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ur
        }
        if(language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ms
        }
        // The code "in" is read from the record's field ind, not from a field named after the
        // code. The same mapping is used for the second text below.
        if(language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ind
        }
        if(language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.uk
        }
        if(language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.am
        }
        if(language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.sw
        }
        if(language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ko
        }
        if(language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.pl
        }
        if(language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.sq
        }
        if(language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.el
        }
        if(language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.th
        }
        if(language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.ta
        }
        if(language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.te
        }
        if(language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAdd).text =  healthEquipmentAdd.mr
        }
        // Second text: a branch runs only when secondLanguage equals its code and also differs
        // from language. For example, language "fr" with secondLanguage "ar" writes
        // healthEquipmentAdd.ar here. With both set to "en", no branch runs, and
        // textHealthEquipmentAddSecond keeps its previous text. The codes appear in a different
        // order than in the first list, which has no effect because at most one can match.
        if(secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ind
        }
        if(secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.uk
        }
        if(secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.am
        }
        if(secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.sw
        }
        if(secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ko
        }
        if(secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.pl
        }
        if(secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.sq
        }
        if(secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.el
        }
        if(secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ar
        }
        if(secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.en
        }
        if(secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.es
        }
        if(secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.fr
        }
        if(secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.pt
        }
        if(secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.zh
        }
        if(secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.hi
        }
        if(secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.fa
        }
        if(secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.it
        }
        if(secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.vi
        }
        if(secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.jv
        }
        if(secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.pa
        }
        if(secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.bn
        }
        if(secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ru
        }
        if(secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ja
        }
        if(secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.tr
        }
        if(secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.de
        }
        if(secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ps
        }
        if(secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ur
        }
        if(secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ms
        }
        if(secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.th
        }
        if(secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.ta
        }
        if(secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.te
        }
        if(secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddSecond).text = healthEquipmentAdd.mr
        }
        // Generation and capacity do not depend on either language setting, so they are
        // overwritten on every bind. They cannot carry over stale text from a recycled row.
        viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddGeneration).text = healthEquipmentAdd.generation
        viewHolder.root.findViewById<TextView>(R.id.textHealthEquipmentAddCapacity).text =  healthEquipmentAdd.capacity

        // An empty image string clears any pending Glide load and shows the placeholder drawable directly.
        // A non-empty string is handed to Glide, which shows the same placeholder until the load
        // finishes.
        if(healthEquipmentAdd.image.isNotEmpty()) {
            // The request is started from the item's own context, not the view's. Glide replaces
            // any earlier request already tied to the same ImageView, so a recycled row ends up
            // showing this record's image rather than the previous one.
            val storageRef = GlideApp.with(context)
            storageRef.load(healthEquipmentAdd.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageHealthEquipmentAdd))
        }
        else {
            // Clearing first cancels a load started by an earlier bind of this recycled ImageView.
            // Without it, that load could finish after the placeholder is set and put another
            // record's image in this row.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageHealthEquipmentAdd))
            // Sets the same placeholder drawable used during loads, so rows with and without an
            // image share one look until an image arrives.
            viewHolder.root.findViewById<ImageView>(R.id.imageHealthEquipmentAdd).setImageResource(R.drawable.image_ss)
        }

    }

}
