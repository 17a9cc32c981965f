/*
 * Shows one GuarantorNew entry as a Groupie list row, with a title, a body text and two images.
 * Groupie inflates the layout that getLayout names and then calls bind with a GroupieViewHolder.
 * bind reads the shared language value and copies the matching pair of translated strings into the
 * row's text views. It then loads the two image strings through GlideApp, using the context passed
 * to the constructor. Each bind sets every image view, so a recycled row shows the current entry's
 * images or the placeholder.
 */
package com.melvilio.elzajeeldz.recyclerview.guarantor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem130Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.guarantor.GuarantorNew
import kotlinx.android.synthetic.main.recycler_view_item_130.view.*

class GuarantorNewItem(val uid: String, val guarantorNew: GuarantorNew, val context: Context) : Item() {

    // Wraps a view-binding object for the same layout. bind does not use this holder; it reaches
    // the views through GroupieViewHolder.root and synthetic view accessors.
    inner class ViewHolder(val binding: RecyclerViewItem130Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Builds the binding from the parent's context and wraps it in the inner ViewHolder. The
    // parent is only a source of the inflater here, so the inflated root is not attached to it.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem130Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Fills the row in two stages: text chosen by language first, then both images. Position is
    // not read, so the result depends only on this item's GuarantorNew and the current language
    // value.
    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        // These are independent ifs, not an else-if chain. Because language holds one value, at
        // most one block runs. If language matches none of the listed codes, neither text view is
        // written, and a reused row keeps the text from its previous bind.
        if(language == "ar") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.arTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ar
        }
        if(language == "en") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.enTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.en
        }
        if(language == "es") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.esTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.es
        }
        if(language == "fr") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.frTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.fr
        }
        if(language == "pt") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.ptTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.pt
        }
        if(language == "zh") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.zhTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.zh
        }
        if(language == "hi") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.hiTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.hi
        }
        if(language == "fa") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.faTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.fa
        }
        if(language == "it") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.itTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.it
        }
        if(language == "vi") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.viTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.vi
        }
        if(language == "jv") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.jvTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.jv
        }
        if(language == "pa") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.paTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.pa
        }
        if(language == "bn") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.bnTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.bn
        }
        if(language == "ru") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.ruTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ru
        }
        if(language == "ja") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.jaTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ja
        }
        if(language == "tr") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.trTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.tr
        }
        if(language == "de") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.deTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.de
        }
        if(language == "ps") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.psTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ps
        }
        if(language == "ur") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.urTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ur
        }
        if(language == "ms") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.msTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ms
        }
        // The code "in" reads indTitle and ind. This is the only pair whose field names are not
        // the language code itself.
        if(language == "in") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.indTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ind
        }
        if(language == "uk") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.ukTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.uk
        }
        if(language == "am") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.amTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.am
        }
        if(language == "sw") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.swTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.sw
        }
        if(language == "ko") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.koTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ko
        }
        if(language == "pl") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.plTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.pl
        }
        if(language == "sq") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.sqTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.sq
        }
        if(language == "el") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.elTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.el
        }
        if(language == "th") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.thTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.th
        }
        if(language == "ta") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.taTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.ta
        }
        if(language == "te") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.teTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.te
        }
        if(language == "mr") {
            viewHolder.root.textGuarantorNewTitle.text = guarantorNew.mrTitle
            viewHolder.root.textGuarantorNew.text = guarantorNew.mr
        }

        // A non-empty imageTitle string is passed to Glide's load as it is. R.drawable.image_ss is
        // shown until the request finishes. When the request completes, Glide replaces any earlier
        // request on imageGuarantorNewTitle.
        if(guarantorNew.imageTitle.isNotEmpty()) {
            val storageReferenceImage = guarantorNew.imageTitle
            GlideApp.with(context)
                .load(storageReferenceImage)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageGuarantorNewTitle)
        } else {
            // An empty imageTitle clears any earlier Glide request and sets the resource directly,
            // so a reused row does not keep the image from its last bind.
            GlideApp.with(context).clear(viewHolder.root.imageGuarantorNewTitle)
            viewHolder.root.imageGuarantorNewTitle.setImageResource(R.drawable.image_ss)
        }

        // The body image follows the same rule as the title image. A non-empty string starts a
        // Glide load with the image_ss placeholder. An empty string clears the view's pending
        // request and sets the placeholder directly, so the row never keeps an image bound for
        // another entry.
        if(guarantorNew.image.isNotEmpty()) {
            val storageReferenceImage = guarantorNew.image
            GlideApp.with(context)
                .load(storageReferenceImage)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageGuarantorNew)
        } else {
            GlideApp.with(context).clear(viewHolder.root.imageGuarantorNew)
            viewHolder.root.imageGuarantorNew.setImageResource(R.drawable.image_ss)
        }
    }
    // Groupie inflates this layout for every row of this item type. The synthetic lookups in bind,
    // such as textGuarantorNewTitle and imageGuarantorNew, resolve only because this layout
    // defines those view ids.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_130
    }
}
