/*
 * Shows one handmade classification as a row in a Groupie list: a label in the app's chosen
 * language, a second label in a chosen second language, and an image. Groupie inflates the layout
 * returned by getLayout and then calls bind. bind reads the top-level language and secondLanguage
 * values at that moment and copies the matching translated field from handmadeClassification into
 * the two text views. It then starts or clears a Glide load for the image view. The ViewHolder
 * class and onCreateViewHolder build a view-binding holder for the same layout alongside Groupie's
 * own holder, while bind works only on the GroupieViewHolder.
 */
package com.melvilio.elzajeeldz.recyclerview.handmade

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem122Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeClassification
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_122.view.*

class HandmadeClassificationItem(
    val uid: String,
    val handmadeClassification: HandmadeClassification,
    val context: Context
) : Item() {

    // Holds a RecyclerViewItem122Binding and passes its root to RecyclerView.ViewHolder; being
    // inner, each instance keeps a reference to the enclosing item.
    inner class ViewHolder(val binding: RecyclerViewItem122Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Groupie inflates this layout for the item and by default uses the same id as the view type,
    // so rows that share it can reuse each other's views.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_122
    }

    // Builds a holder from the view binding rather than from Groupie's GroupieViewHolder.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Only the parent's context is used here; the parent is not passed to inflate, so the new
        // view is not attached to it and takes no layout params from it.
        val binding = RecyclerViewItem122Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Runs each time Groupie binds this item to a row view, which may be a view already used by
    // another item; the synthetic accessors on viewHolder.root find the text and image views by
    // their ids in recycler_view_item_122.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // These checks are separate ifs, not a when, so every one is tested; since language holds
        // a single value, at most one matches. If language matches none of the listed codes, the
        // primary text view keeps whatever text it already had. Example: language "fr" fails the
        // ar, en and es checks and sets the text from handmadeClassification.fr.
        if (language == "ar") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ar
        if (language == "en") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.en
        if (language == "es") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.es
        if (language == "fr") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.fr
        if (language == "pt") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.pt
        if (language == "zh") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.zh
        if (language == "hi") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.hi
        if (language == "fa") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.fa
        if (language == "it") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.it
        if (language == "vi") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.vi
        if (language == "jv") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.jv
        if (language == "pa") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.pa
        if (language == "bn") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.bn
        if (language == "ru") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ru
        if (language == "ja") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ja
        if (language == "tr") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.tr
        if (language == "de") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.de
        if (language == "ps") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ps
        if (language == "ur") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ur
        if (language == "ms") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ms
        // The code "in" reads the field named ind, not a field named in.
        if (language == "in") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ind
        if (language == "uk") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.uk
        if (language == "am") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.am
        if (language == "sw") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.sw
        if (language == "ko") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ko
        if (language == "pl") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.pl
        if (language == "sq") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.sq
        if (language == "el") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.el
        if (language == "th") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.th
        if (language == "ta") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.ta
        if (language == "te") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.te
        // The primary label is complete after this line; the block below writes only to
        // textHandmadeClassificationSecond.
        if (language == "mr") viewHolder.root.textHandmadeClassification.text =
            this.handmadeClassification.mr

        // Second Language

        if (secondLanguage == "in" && language != "in") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ind
        // Each second-language check also requires secondLanguage to differ from language, so the
        // same translation is never written to both labels. Example: language "en" with
        // secondLanguage "en" sets nothing in this block, and the second label keeps its current
        // text. With language "fr" and secondLanguage "en", the en check further down sets it from
        // handmadeClassification.en.
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.te
        // As with the primary label, a secondLanguage code not listed here leaves the second label
        // unchanged.
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.textHandmadeClassificationSecond.text =
            this.handmadeClassification.mr


        // An empty image string clears any earlier Glide request and shows the image_ss drawable. Any
        // non-empty string is handed to Glide as the load source.
        if (handmadeClassification.image.isNotEmpty())
            // The Glide request is scoped to the context passed to the item's constructor, not the
            // row view's own context. The placeholder shows until the load completes, and loading
            // into the view replaces any earlier request on that same view.
            GlideApp.with(context)
                .load(handmadeClassification.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageHandmadeClassification)
        else {
            // Clearing first cancels any load still running for this recycled view, so it cannot
            // finish later and overwrite the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageHandmadeClassification)
            viewHolder.root.imageHandmadeClassification.setImageResource(R.drawable.image_ss)
        }

    }

}
