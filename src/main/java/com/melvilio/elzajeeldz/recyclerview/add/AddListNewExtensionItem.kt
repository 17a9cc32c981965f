/*
 * Renders one Groupie list row for an AddListNewExtension value: a main label in the app-wide
 * language, a second label in secondLanguage, and an image loaded through Glide. Groupie inflates
 * recycler_view_item_14 from getLayout and then calls bind whenever a row is shown. Because rows
 * are recycled, bind has to set or reset each view it touches. language and secondLanguage are
 * read fresh on each bind, so a change to either shows up the next time a row is bound. bind looks
 * up views by id on the Groupie holder and does not go through the binding-based ViewHolder
 * declared here.
 */
package com.melvilio.elzajeeldz.recyclerview.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem14Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Holds the data for one row. context is passed to GlideApp.with in bind, which ties each image
 * request to that context's lifecycle.
 */
class AddListNewExtensionItem (
        val uid: String,
        val addListNewExtension: AddListNewExtension,
        val context: Context
) : Item() {
    /**
     * Wraps a RecyclerViewItem14Binding and hands its root view to RecyclerView.ViewHolder, so the
     * holder's itemView is the inflated row.
     */
    inner class ViewHolder (
            val binding: RecyclerViewItem14Binding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a holder straight from the generated binding, taking the LayoutInflater from the
     * parent's context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Inflates with no parent ViewGroup, so the root is not attached here and gets no layout
         * params from parent at this point.
         */
        val binding = RecyclerViewItem14Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row and also uses the id as the view type, so items
     * sharing this layout reuse each other's recycled views.
     */
    override fun getLayout() = R.layout.recycler_view_item_14

    /**
     * Fills the two labels and the image of a possibly recycled row from addListNewExtension,
     * reading the global language settings at call time.
     */
    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        // Each check compares language with a distinct literal, so at most one of these 32
        // assignments runs. For example, "de" sets the label to the de property. If language
        // matches none of them, this bind leaves textViewExten's text as it was before.
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ar
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ms
        // Code "in" reads the property ind. This is the only code in either chain whose property
        // name is not the same as the code.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.te
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.textViewExten).text = addListNewExtension.mr
        // The second label is filled only when secondLanguage differs from language. For example,
        // language "fr" with secondLanguage "en" shows fr above and en below. With both set to
        // "fr", textViewExtenSecond is left empty. An unmatched secondLanguage also leaves it
        // empty.
        viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = ""
        // These checks run in a different order from the first chain, but the codes are all
        // distinct, so at most one matches and the order has no effect. The language guard in each
        // check stops the same text from being shown twice.
        if (secondLanguage == "in" && language != "in") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.findViewById<TextView>(R.id.textViewExtenSecond).text = addListNewExtension.mr
        // A non-empty image string is handed to Glide as the load source, with image_ss shown
        // until the load completes. If the load fails, image_ss stays, because no separate error
        // drawable is set.
        if (addListNewExtension.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(addListNewExtension.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageViewExten))
        } else {
            // Clearing cancels any request still pending on this recycled ImageView. Without it, a
            // slower load started for an earlier row could finish later and replace this row's
            // image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageViewExten))
            // Sets image_ss directly after the clear, so an item with an empty image string shows
            // the same drawable as a loading one instead of a blank or stale image.
            viewHolder.root.findViewById<ImageView>(R.id.imageViewExten).setImageResource(R.drawable.image_ss)
        }
    }
}
