/*
 * Renders one Associations record as a list row in a Groupie adapter, showing its label in the
 * app-wide language, an optional second label in the secondary language, and an image. Groupie
 * inflates the layout named by getLayout and then calls bind with a holder whose root exposes the
 * layout's views through the synthetic imports. On every bind, the top-level language and
 * secondLanguage values are read again, so a row rebound after either changes shows the new
 * choice. The image comes from a URL through Glide, or from the bundled drawable when the record
 * has no image.
 */
package com.melvilio.elzajeeldz.recyclerview.associations

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem116Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.associations.Associations
import kotlinx.android.synthetic.main.recycler_view_item_116.view.*

@Suppress("DEPRECATION")
class AssociationsItem(val uid: String, val associations: Associations, val context: Context) : Item() {

    // Groupie inflates this layout for the row. The synthetic view references used in bind come
    // from the same recycler_view_item_116 layout, so this id and that import must name the same
    // file.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_116
    }

    // Wraps the generated view binding for the same layout and uses its root view as the item view
    // of a standard RecyclerView holder.
    inner class ViewHolder(val binding: RecyclerViewItem116Binding): RecyclerView.ViewHolder(binding.root)

    // Builds a binding-based holder for the given parent. Its result is a ViewHolder, not the
    // GroupieViewHolder that bind receives.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Uses the one-argument inflate, so only the parent's context is used and the new view is
         * not attached to the parent here.
         */
        val binding = RecyclerViewItem116Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Suppresses the lint warning about setting text directly. Every string set below comes from
    // fields of the Associations record.
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each test compares language exactly against one of 32 distinct codes, so at most one
        // line runs. If language matches none of them, this label is not written during this bind
        // and keeps whatever text the view already held.
        if (language == "ar") viewHolder.root.textAssociationsClassification.text = associations.ar
        if (language == "en") viewHolder.root.textAssociationsClassification.text = associations.en
        if (language == "es") viewHolder.root.textAssociationsClassification.text = associations.es
        if (language == "fr") viewHolder.root.textAssociationsClassification.text = associations.fr
        if (language == "pt") viewHolder.root.textAssociationsClassification.text = associations.pt
        if (language == "zh") viewHolder.root.textAssociationsClassification.text = associations.zh
        if (language == "hi") viewHolder.root.textAssociationsClassification.text = associations.hi
        if (language == "fa") viewHolder.root.textAssociationsClassification.text = associations.fa
        if (language == "it") viewHolder.root.textAssociationsClassification.text = associations.it
        if (language == "vi") viewHolder.root.textAssociationsClassification.text = associations.vi
        if (language == "jv") viewHolder.root.textAssociationsClassification.text = associations.jv
        if (language == "pa") viewHolder.root.textAssociationsClassification.text = associations.pa
        if (language == "bn") viewHolder.root.textAssociationsClassification.text = associations.bn
        if (language == "ru") viewHolder.root.textAssociationsClassification.text = associations.ru
        if (language == "ja") viewHolder.root.textAssociationsClassification.text = associations.ja
        if (language == "tr") viewHolder.root.textAssociationsClassification.text = associations.tr
        if (language == "de") viewHolder.root.textAssociationsClassification.text = associations.de
        if (language == "ps") viewHolder.root.textAssociationsClassification.text = associations.ps
        if (language == "ur") viewHolder.root.textAssociationsClassification.text = associations.ur
        if (language == "ms") viewHolder.root.textAssociationsClassification.text = associations.ms
        // The code "in" reads the field ind, not a field named in. This is the only code whose
        // field name differs, since in is a Kotlin keyword and could only be a property name in
        // backticks.
        if (language == "in") viewHolder.root.textAssociationsClassification.text = associations.ind
        if (language == "uk") viewHolder.root.textAssociationsClassification.text = associations.uk
        if (language == "am") viewHolder.root.textAssociationsClassification.text = associations.am
        if (language == "sw") viewHolder.root.textAssociationsClassification.text = associations.sw
        if (language == "ko") viewHolder.root.textAssociationsClassification.text = associations.ko
        if (language == "pl") viewHolder.root.textAssociationsClassification.text = associations.pl
        if (language == "sq") viewHolder.root.textAssociationsClassification.text = associations.sq
        if (language == "el") viewHolder.root.textAssociationsClassification.text = associations.el
        if (language == "th") viewHolder.root.textAssociationsClassification.text = associations.th
        if (language == "ta") viewHolder.root.textAssociationsClassification.text = associations.ta
        if (language == "te") viewHolder.root.textAssociationsClassification.text = associations.te
        if (language == "mr") viewHolder.root.textAssociationsClassification.text = associations.mr

        // The second label is filled only when secondLanguage is a known code and differs from
        // language. When both are the same code, or secondLanguage matches none, the second label
        // is left empty, so the same text is never shown twice by this step. Because each test
        // is an exact match, the order of these lines does not change the result.
        viewHolder.root.textAssociationsClassificationSecond.text = ""
        // This block mirrors the first one for the same 32 codes. The extra language check is what
        // keeps the second label empty when both settings are equal.
        if (secondLanguage == "in" && language != "in") viewHolder.root.textAssociationsClassificationSecond.text = associations.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.textAssociationsClassificationSecond.text = associations.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.textAssociationsClassificationSecond.text = associations.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.textAssociationsClassificationSecond.text = associations.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.textAssociationsClassificationSecond.text = associations.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.textAssociationsClassificationSecond.text = associations.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.textAssociationsClassificationSecond.text = associations.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.textAssociationsClassificationSecond.text = associations.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.textAssociationsClassificationSecond.text = associations.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.textAssociationsClassificationSecond.text = associations.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.textAssociationsClassificationSecond.text = associations.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.textAssociationsClassificationSecond.text = associations.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.textAssociationsClassificationSecond.text = associations.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.textAssociationsClassificationSecond.text = associations.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.textAssociationsClassificationSecond.text = associations.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.textAssociationsClassificationSecond.text = associations.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.textAssociationsClassificationSecond.text = associations.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.textAssociationsClassificationSecond.text = associations.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.textAssociationsClassificationSecond.text = associations.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.textAssociationsClassificationSecond.text = associations.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.textAssociationsClassificationSecond.text = associations.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.textAssociationsClassificationSecond.text = associations.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.textAssociationsClassificationSecond.text = associations.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.textAssociationsClassificationSecond.text = associations.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.textAssociationsClassificationSecond.text = associations.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.textAssociationsClassificationSecond.text = associations.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.textAssociationsClassificationSecond.text = associations.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.textAssociationsClassificationSecond.text = associations.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.textAssociationsClassificationSecond.text = associations.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.textAssociationsClassificationSecond.text = associations.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.textAssociationsClassificationSecond.text = associations.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.textAssociationsClassificationSecond.text = associations.mr

        // An empty image string clears any earlier Glide load on this view and shows the bundled
        // drawable at once. Otherwise
        // Glide shows that same drawable as a placeholder until the remote image arrives, so the
        // slot is never blank while loading.
        if (associations.image.isEmpty()) {
            // Clearing matters because rows are recycled. A request started for an earlier item
            // bound to this view could otherwise finish later and replace the bundled drawable
            // with that item's image.
            GlideApp.with(context).clear(viewHolder.root.imageAssociationsClassification)
            // The drawable is set only after the clear, so no pending load can overwrite it.
            viewHolder.root.imageAssociationsClassification.setImageResource(R.drawable.image_ss)
        } else {
            // Glide ties the request to the lifecycle of the context passed into this item.
            // Loading into a view also cancels any earlier request on that view, so a fast rebind
            // shows only the latest record's image.
            GlideApp.with(context).load(associations.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAssociationsClassification)
        }
    }
}
