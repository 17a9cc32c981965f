/*
 * Groupie list row that shows one AddListNewExtensionSecond record as two text lines and an image.
 * Groupie inflates the layout returned by getLayout and passes a holder for it to bind. bind reads
 * the app-wide language and secondLanguage values and copies the matching per-language field of
 * the record into a primary and a secondary TextView. It then either has Glide load the record's
 * image or shows a fixed placeholder. Because both language values are read on every bind, a
 * change to them appears only on rows that are bound again.
 */
package com.melvilio.elzajeeldz.recyclerview.add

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem4Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.add.AddListNewExtensionSecond

/**
 * Holds the record to display and the Context that Glide requests are started from; the row shows
 * only what is in the record at bind time.
 */
class AddListNewExtensionSecondItem(val uid: String, val addListNewExtensionSecond: AddListNewExtensionSecond, val context: Context) : Item() {

    /**
     * Builds a ViewHolder whose itemView is the root of a newly inflated RecyclerViewItem4Binding,
     * using the LayoutInflater of the parent's context; bind below works on Groupie's own holder
     * and looks views up by id instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = RecyclerViewItem4Binding.inflate(inflater)
        return ViewHolder(itemBinding)
    }

    /**
     * Being an inner class, each instance also keeps a reference to the enclosing item; the
     * binding is exposed so callers can reach the generated view fields directly.
     */
    inner class ViewHolder(val binding: RecyclerViewItem4Binding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Fills one recycled row in three independent steps: primary text, secondary text, then image.
     * Each step overwrites only the view it targets, so a view skipped by every branch keeps
     * whatever an earlier bind put there.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Primary text: the codes are checked one after another, and since language can equal at
        // most one literal, at most one branch writes textExtenSec. If language matches none of
        // them, the TextView keeps its previous text, which on a recycled row belongs to the item
        // bound there before.
        if (language == "ar") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ar }
        if (language == "en") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.en }
        if (language == "es") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.es }
        if (language == "fr") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.fr }
        if (language == "pt") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.pt }
        if (language == "zh") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.zh }
        if (language == "hi") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.hi }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.fa }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.it }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.vi }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.jv }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.pa }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.bn }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ru }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ja }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.tr }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.de }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ps }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ur }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ms }
        // The code "in" reads the record's ind field rather than a field named after the code, so
        // this pairing must be kept if either the model or the code list changes.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ind }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.uk }//uk
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.am }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.sw }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ko }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.pl }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.sq }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.el }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.th }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.ta }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.te }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSec).text = addListNewExtensionSecond.mr }


        // Secondary text: written only when secondLanguage differs from language, so the same
        // translation is never shown twice. Example: language "fr" with secondLanguage "en" puts
        // the fr text in textExtenSec and the en text in textExtenSecSecond; with both set to
        // "en", only textExtenSec is written and textExtenSecSecond keeps its earlier text.
        if (secondLanguage == "in" && language !="in") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ind } //in
        if (secondLanguage == "uk" && language !="uk") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.uk } //uk
        if (secondLanguage == "am" && language !="am") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.am } //am
        if (secondLanguage == "sw" && language !="sw") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.sw } //sw
        if (secondLanguage == "ko" && language !="ko") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ko } //ko
        if (secondLanguage == "pl" && language !="pl") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.pl } //pl
        if (secondLanguage == "sq" && language !="sq") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.sq } //sq
        if (secondLanguage == "el" && language !="el") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.el } //el

        // The branches here come in a different order than in the primary block, but they exclude
        // one another, so the order has no effect on the result.
        if (secondLanguage == "ar" && language !="ar") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ar } //ar
        if (secondLanguage == "en" && language !="en") {
        viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.en } //en
        if (secondLanguage == "es" && language !="es") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.es  }//es
        if (secondLanguage == "fr" && language !="fr") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.fr  } //fr
        if (secondLanguage == "pt" && language !="pt") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.pt  }//pt
        if (secondLanguage == "zh" && language !="zh") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.zh  }//zh
        if (secondLanguage == "hi" && language !="hi") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.hi }//hi
        if (secondLanguage == "fa" && language !="fa") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.fa }//fa
        if (secondLanguage == "it" && language !="it") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.it }//it
        if (secondLanguage == "vi" && language !="vi") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.vi }//vi
        if (secondLanguage == "jv" && language !="jv") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.jv }//jv
        if (secondLanguage == "pa" && language !="pa") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.pa }//pa
        if (secondLanguage == "bn" && language !="bn") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.bn }//bn
        if (secondLanguage == "ru" && language !="ru") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ru } //ru
        if (secondLanguage == "ja" && language !="ja") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ja }//ja
        if (secondLanguage == "tr" && language !="tr") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.tr}//tr
        if (secondLanguage == "de" && language !="de") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.de}//de
        if (secondLanguage == "ps" && language !="ps") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ps } //ps
        if (secondLanguage == "ur" && language !="ur") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ur }//ur
        if (secondLanguage == "ms" && language !="ms") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ms } //ms

        if (secondLanguage == "th" && language !="th") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.th } //th
        if (secondLanguage == "ta" && language !="ta") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.ta } //ta
        if (secondLanguage == "te" && language !="te") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.te } //te
        if (secondLanguage == "mr" && language !="mr") {
            viewHolder.root.findViewById<TextView>(R.id.textExtenSecSecond).text = addListNewExtensionSecond.mr } //mr

        // An empty image string clears any earlier Glide request and shows the placeholder drawable directly. A
        // non-empty string is loaded by Glide, with the same drawable shown while it loads.
        if (addListNewExtensionSecond.image.length > 0) {

            // into() targets the ImageView found in this row, and Glide replaces any request still
            // attached to that view. A recycled row therefore ends up showing this item's image,
            // not a late result for the previous item.
            GlideApp.with(context).load(addListNewExtensionSecond.image)
                .placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageExtenSec))

        } else {
            // The clear must run before setImageResource, because an earlier request left on the
            // view could otherwise finish afterwards and overwrite the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageExtenSec))
            viewHolder.root.findViewById<ImageView>(R.id.imageExtenSec).setImageResource(R.drawable.image_ss) }

    }

    /**
     * Groupie inflates this resource for the row and uses it to decide which rows may share
     * recycled views. Every id looked up in bind must exist in this layout, because findViewById
     * would otherwise return null and the text or image assignment would throw.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_4
    }
}
