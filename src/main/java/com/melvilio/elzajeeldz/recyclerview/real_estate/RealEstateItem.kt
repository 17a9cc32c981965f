/*
 * Binds one RealEstate record into a Groupie list row. bind writes the record's text for the
 * app-wide language code into one label and the text for the secondary code into a second label,
 * then loads the record's image with Glide. Both codes are read from top-level values on each
 * bind, so a change to them only shows in rows bound afterwards. getLayout names the row layout
 * that bind searches by id, and onCreateViewHolder builds a binding-backed holder for that same
 * layout. Per-row data lives in the constructor fields, and bind keeps nothing between calls.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem60Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.secondLanguage

/**
 * One row for a single RealEstate record. realEstate supplies the per-language strings and the
 * image string. Glide is started with context in bind, so context must remain usable for as long
 * as this row can be bound.
 */
class RealEstateItem(val uid: String, val realEstate: RealEstate, val context: Context) : Item() {

    /**
     * Holder that wraps a RecyclerViewItem60Binding and passes its root view to
     * RecyclerView.ViewHolder. bind does not use it, because Groupie hands bind a
     * GroupieViewHolder and the views are looked up by id on that holder's root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem60Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie calls this each time a row view is shown for this item, possibly on a view recycled
     * from another item, which is why the second label and the image are reset before being
     * filled. Views are found by id on viewHolder.root, which Groupie inflates from getLayout. If
     * that layout lacked textRealEstate, textRealEstateSecond or imageRealEstate, the lookup would
     * return null and the assignment would throw.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        /**
         * The codes tested in this chain are distinct, so at most one branch runs, and it writes
         * the matching RealEstate field into textRealEstate. For example, language "fr" sets the
         * label to realEstate.fr and every other test fails. A code not listed in this chain
         * writes nothing to the label in this call.
         */
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ar
        }

        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.en
        }

        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.es
        }

        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.fr
        }

        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.pt
        }

        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.zh
        }

        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.hi
        }

        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.fa
        }

        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.it
        }

        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.vi
        }

        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.jv
        }

        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.pa
        }

        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.bn
        }

        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ru
        }

        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ja
        }

        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.tr
        }

        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.de
        }

        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ps
        }

        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ur
        }

        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ms
        }

        /**
         * The code "in" is read from the field named ind rather than a field named after the code,
         * and the second-language chain below uses the same pairing.
         */
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ind
        }

        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.uk
        }

        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.am
        }

        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.sw
        }

        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ko
        }

        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.pl
        }

        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.sq
        }

        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.el
        }

        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.th
        }

        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.ta
        }

        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.te
        }

        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstate).text = realEstate.mr
        }

        /**
         * The second label is filled only when secondLanguage differs from language, so the same
         * text never appears twice. When both codes are equal, or secondLanguage matches no code
         * below, textRealEstateSecond is left empty in this call.
         */
        viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = ""
        /**
         * Each test in this chain needs secondLanguage to match its code and language to differ
         * from it. The codes are the same set as in the first chain, in another order. Because
         * they are distinct, at most one branch can fire and the order does not change the result.
         */
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ind
        }

        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.uk
        }

        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.am
        }

        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.sw
        }

        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ko
        }

        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.pl
        }

        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.sq
        }

        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.el
        }

        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ar
        }

        /**
         * Worked case: with language "fr" and secondLanguage "en", the first chain shows
         * realEstate.fr and this branch fills the second label with realEstate.en. With language
         * "en" and secondLanguage "en", this test fails, so the second label keeps the empty text
         * it was given before the chain.
         */
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.en
        }

        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.es
        }

        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.fr
        }

        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.pt
        }

        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.zh
        }

        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.hi
        }

        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.fa
        }

        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.it
        }

        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.vi
        }

        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.jv
        }

        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.pa
        }

        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.bn
        }

        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ru
        }

        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ja
        }

        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.tr
        }

        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.de
        }

        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ps
        }

        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ur
        }

        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ms
        }

        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.th
        }

        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.ta
        }

        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.te
        }

        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateSecond).text = realEstate.mr
        }

        /**
         * An empty image string loads nothing and shows the placeholder drawable directly. Otherwise
         * the placeholder shows until Glide delivers the loaded image into imageRealEstate.
         */
        if (realEstate.image.isNotEmpty()) {
            // Starting a new Glide load into this ImageView replaces any request an earlier bind
            // of the same recycled view left running. That way a late image from another record
            // does not land in this row.
            GlideApp.with(context).load(realEstate.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstate))
        } else {
            // Clearing first cancels any load an earlier bind started on this view. Without it,
            // that load could finish after the next line and replace the placeholder with another
            // record's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstate))
            // With no request left on the view after the clear, image_ss is set at once and stays
            // until a later bind changes it.
            viewHolder.root.findViewById<ImageView>(R.id.imageRealEstate).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row. bind depends on it containing the three ids it
     * looks up.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_60
    }

    /**
     * Inflates the same row layout through view binding and wraps it in ViewHolder. The function
     * has no override modifier, so it runs only when called directly by name.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // parent supplies only the context for the inflater. No parent is passed to inflate, so
        // the root view is created without being attached to one.
        val binding = RecyclerViewItem60Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
}
