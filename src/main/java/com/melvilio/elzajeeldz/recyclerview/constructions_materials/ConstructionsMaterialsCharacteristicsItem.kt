/*
 * Displays one construction-material characteristic as a Groupie list row, with a caption in the
 * current app language and an image. Groupie inflates the layout that getLayout names, then calls
 * bind with a GroupieViewHolder. bind reads the shared top-level `language` code, copies the
 * matching translation from the model into the caption, and then either starts a Glide load of the
 * model's image URL or resets the image view to the fallback drawable. The separate binding-based
 * ViewHolder created by onCreateViewHolder plays no part in bind, which finds its views through
 * synthetic lookups on viewHolder.root.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem163Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCharacteristics

import kotlinx.android.synthetic.main.recycler_view_item_163.view.*

class ConstructionsMaterialsCharacteristicsItem(
    val uid: String,
    val constructionsMaterialsCharacteristics: ConstructionsMaterialsCharacteristics,
    val context: Context
) : Item() {

    // Inflates the generated binding with the parent's LayoutInflater, passing no parent, and
    // wraps it in the inner ViewHolder below.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        // The binding's root view becomes the itemView of the returned holder.
        val binding: RecyclerViewItem163Binding =
            RecyclerViewItem163Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(binding)
    }

    // An inner class, so each holder keeps a reference to the item that created it as well as to
    // the binding whose root it holds.
    inner class ViewHolder(val binding: RecyclerViewItem163Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Each language test runs on its own, and since every code literal differs, at most one
    // assignment fires. If `language` matches none of them, the caption is left as it was, which
    // on a recycled row is the previous item's text. Lookups go through viewHolder.root, so they
    // need the ids in the layout from getLayout.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        if (language == "ar") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ar
        if (language == "en") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.en
        if (language == "es") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.es
        if (language == "fr") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.fr
        if (language == "pt") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.pt
        if (language == "zh") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.zh
        if (language == "hi") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.hi
        if (language == "fa") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.fa
        if (language == "it") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.it
        if (language == "vi") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.vi
        if (language == "jv") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.jv
        if (language == "pa") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.pa
        if (language == "bn") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.bn
        if (language == "ru") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ru
        if (language == "ja") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ja
        if (language == "tr") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.tr
        if (language == "de") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.de
        if (language == "ps") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ps
        if (language == "ur") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ur
        if (language == "ms") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ms
        /**
         * The code "in" reads the model field `ind`, unlike the other codes, which read a field of
         * the same name.
         */
        if (language == "in") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ind
        if (language == "uk") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.uk
        if (language == "am") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.am
        if (language == "sw") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.sw
        if (language == "ko") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ko
        if (language == "pl") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.pl
        if (language == "sq") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.sq
        if (language == "el") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.el
        if (language == "th") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.th
        if (language == "ta") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.ta
        if (language == "te") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.te
        if (language == "mr") viewHolder.root.textConstructionsMaterialsCharacteristics.text = constructionsMaterialsCharacteristics.mr

        /**
         * An empty image string starts no load; it clears any earlier one and shows the fallback
         * drawable.
         */
        if (constructionsMaterialsCharacteristics.image.isNotEmpty()) {
            // Loads into the view tied to the lifecycle of the item's context rather than the
            // view's own context, and shows image_ss until the load completes.
            GlideApp.with(context)
                .load(constructionsMaterialsCharacteristics.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageConstructionsMaterialsCharacteristics)
        } else {
            // On a recycled row, clearing cancels any pending load from an earlier bind, so a late
            // result cannot replace the fallback. The drawable is set afterwards because clearing
            // the target can reset what the view shows.
            GlideApp.with(context).clear(viewHolder.root.imageConstructionsMaterialsCharacteristics)
            viewHolder.root.imageConstructionsMaterialsCharacteristics.setImageResource(R.drawable.image_ss)
        }

    }

    // Groupie inflates this layout for the row; it must hold both synthetic ids that bind uses.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_163
    }
}
