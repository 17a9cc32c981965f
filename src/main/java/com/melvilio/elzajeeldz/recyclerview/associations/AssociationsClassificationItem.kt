/*
 * Fills one Groupie row from an AssociationsClassification: a main caption, an optional second
 * caption and an image. Groupie inflates the layout that getLayout returns and calls bind for each
 * shown position. bind finds the two text views and the image view on viewHolder.root through the
 * synthetic recycler_view_item_116 properties. Both captions are chosen by comparing the top-level
 * language and secondLanguage values with a fixed set of two-letter codes, each read into the
 * model field of the same name except "in". Those values are read on every bind, so a change to
 * them shows only in rows bound after it.
 */
package com.melvilio.elzajeeldz.recyclerview.associations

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
import com.melvilio.elzajeeldz.model.associations.AssociationsClassification
import kotlinx.android.synthetic.main.recycler_view_item_116.view.*

class AssociationsClassificationItem(val uid: String, val associationsClassification: AssociationsClassification, val context: Context):
    Item() {

    // Holds a RecyclerViewItem116Binding and hands its root view to RecyclerView.ViewHolder. It is
    // a separate path from the GroupieViewHolder that bind receives.
    inner class ViewHolder(val binding: RecyclerViewItem116Binding): RecyclerView.ViewHolder(binding.root) {
    }

    // Builds a binding-backed ViewHolder for the parent. It is a plain function, not an override,
    // so Groupie does not call it on its own.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflates with only the parent's inflater and no parent argument, so the root is not
        // attached to parent and gets no layout params from it.
        val binding = RecyclerViewItem116Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Every value is set again on each call, because Groupie may pass a holder whose views still
    // show an earlier row. The first caption comes from language, the second from secondLanguage,
    // and the image from the model's image string.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The checks are separate ifs, not a when. language holds one value at a time and every
        // code is distinct, so at most one branch runs. If no code matches, this method leaves the
        // first caption's text as it is.
        if (language == "ar") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ar
        }

        if (language == "en") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.en
        }

        if (language == "es") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.es
        }

        if (language == "fr") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.fr
        }

        if (language == "pt") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.pt
        }

        if (language == "zh") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.zh
        }

        if (language == "hi") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.hi
        }

        if (language == "fa") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.fa
        }

        if (language == "it") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.it
        }

        if (language == "vi") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.vi
        }

        if (language == "jv") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.jv
        }

        if (language == "pa") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.pa
        }

        if (language == "bn") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.bn
        }

        if (language == "ru") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ru
        }

        if (language == "ja") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ja
        }

        if (language == "tr") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.tr
        }

        if (language == "de") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.de
        }

        if (language == "ps") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ps
        }

        if (language == "ur") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ur
        }

        if (language == "ms") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ms
        }

        // The code "in" is the only one whose field name differs: it reads the model's ind field.
        if (language == "in") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ind
        }

        if (language == "uk") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.uk
        }

        if (language == "am") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.am
        }

        if (language == "sw") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.sw
        }

        if (language == "ko") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ko
        }

        if (language == "pl") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.pl
        }

        if (language == "sq") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.sq
        }

        if (language == "el") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.el
        }

        if (language == "th") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.th
        }

        if (language == "ta") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.ta
        }

        if (language == "te") {
            viewHolder.root.textAssociationsClassification.text = associationsClassification.te
        }

        if (language == "mr") {
            // A new language needs a branch here and a matching branch in the second-caption block
            // below. Otherwise that language gets a main caption but never a second one.
            viewHolder.root.textAssociationsClassification.text = associationsClassification.mr
        }

        // The second line is only written when secondLanguage differs from language. If they are
        // equal, or secondLanguage matches no code below, this text is left empty.
        viewHolder.root.textAssociationsClassificationSecond.text = ""
        // Example: with language "ar" and secondLanguage "en", the first block sets the ar text.
        // The second caption is first reset to "", and this chain then reaches the "en" check,
        // where language != "en" holds, so the en text is shown. With both set to "en", that check
        // fails, and the second caption stays "".
        if ( secondLanguage == "in" && language != "in") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ind
        }

        if ( secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.uk
        }

        if ( secondLanguage == "am" && language != "am") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.am
        }

        if ( secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.sw
        }

        if ( secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ko
        }

        if ( secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.pl
        }

        if ( secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.sq
        }

        if ( secondLanguage == "el" && language != "el") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.el
        }

        // The codes here come in a different order than in the first block. Only one
        // secondLanguage check can match, so the order does not change the result.
        if ( secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ar
        }

        if ( secondLanguage == "en" && language != "en") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.en
        }

        if ( secondLanguage == "es" && language != "es") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.es
        }

        if ( secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.fr
        }

        if ( secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.pt
        }

        if ( secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.zh
        }

        if ( secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.hi
        }

        if ( secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.fa
        }

        if ( secondLanguage == "it" && language != "it") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.it
        }

        if ( secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.vi
        }

        if ( secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.jv
        }

        if ( secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.pa
        }

        if ( secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.bn
        }

        if ( secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ru
        }

        if ( secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ja
        }

        if ( secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.tr
        }

        if ( secondLanguage == "de" && language != "de") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.de
        }

        if ( secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ps
        }

        if ( secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ur
        }

        if ( secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ms
        }

        if ( secondLanguage == "th" && language != "th") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.th
        }

        if ( secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.ta
        }

        if ( secondLanguage == "te" && language != "te") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.te
        }

        if ( secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textAssociationsClassificationSecond.text = associationsClassification.mr
        }

        // An empty image string clears any Glide load and shows image_ss. The else branch matters
        // because views are reused: without it, a row with no image would keep the picture from
        // the row bound before it.
        if(associationsClassification.image.isNotEmpty()) {
            // The placeholder image_ss shows until Glide finishes loading. Glide.with(context)
            // ties the request to the lifecycle of the context passed into the item's constructor.
            // Each into call on the same ImageView replaces any earlier request for that view,
            // which keeps a reused row from showing a late image.
            GlideApp.with(context).load(associationsClassification.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAssociationsClassification)
        }

        else {
            // Clearing first cancels any request still in flight for this ImageView. Without that,
            // a late load from an earlier row could land on top of the placeholder set next.
            GlideApp.with(context).clear(viewHolder.root.imageAssociationsClassification)
            // Sets the same drawable that the loading branch uses as its placeholder. Rows with no
            // image and rows still loading therefore look the same.
            viewHolder.root.imageAssociationsClassification.setImageResource(R.drawable.image_ss)
        }

    }

    // Groupie inflates this layout for the row, and by default it also uses the layout as the view
    // type. Rows of this class therefore share recycled views only with items that return the same
    // layout. The synthetic view ids used in bind must exist in this layout.
    override fun getLayout() = R.layout.recycler_view_item_116


}
