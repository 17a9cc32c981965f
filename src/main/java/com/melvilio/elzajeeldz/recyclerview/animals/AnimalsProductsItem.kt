/*
 * A list row for the Groupie library that shows one animal product: its name in the app's main
 * language, an optional second name in secondLanguage, and an image loaded through Glide. Groupie
 * inflates the layout named by getLayout, then calls bind with a holder whose root view bind
 * searches by id. bind reads the shared language and secondLanguage values each time it runs, so a
 * row shows new text only after it is bound again. The name lines and the image are each written
 * on every bind, so a recycled row is overwritten rather than built from scratch.
 */
package com.melvilio.elzajeeldz.recyclerview.animals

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem46Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.AnimalsProducts

/**
 * animalsProducts supplies one text field per language code plus an image URL. context is the
 * Glide scope for the image load, so that request follows this context's lifecycle rather than the
 * view's.
 */
class AnimalsProductsItem(val uid: String,
                          val animalsProducts: AnimalsProducts,
                          val context: Context
) : Item() {
    /**
     * Groupie inflates this layout for the row. bind looks up textTransport, textTransportSecond
     * and imageTransport inside it, so all three ids must exist in recycler_view_item_46.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_46
    }

    /**
     * Inflates the item's view binding with the parent's context and wraps it in the inner
     * ViewHolder. Groupie's own bind path below works on a GroupieViewHolder instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem46Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * The holder keeps the binding, and its itemView is the binding's root. Being inner, it can
     * also reach the enclosing item's fields.
     */
    inner class ViewHolder(val binding: RecyclerViewItem46Binding) : RecyclerView.ViewHolder(
        binding.root)
    /**
     * Fills the row in three independent steps: the main name, the second name, then the image.
     * Every view is found with findViewById on each call, because the GroupieViewHolder passed in
     * carries no typed references.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * These are separate ifs rather than a when, but the codes are all distinct, so at most
         * one branch writes textTransport. For example, language "de" sets it to
         * animalsProducts.de. If language matches none of the listed codes, textTransport is left
         * untouched and keeps whatever a recycled view last showed, or the layout's default text.
         */
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ms
        }
        /**
         * The code "in" is read from the field ind, since in is a reserved word in Kotlin and
         * cannot be a plain property name. Any new language whose code clashes with a keyword
         * needs the same kind of mapping.
         */
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.te
        }
        /**
         * This is the last main-language branch. A newly supported code must be added both here
         * and in the second-language list below, or one of the two lines will not change for it.
         */
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = animalsProducts.mr
        }
        /**
         * The second line is written only when secondLanguage differs from language, so the same
         * name is never shown twice. When the two are equal, textTransportSecond is cleared. When
         * secondLanguage matches no code below, it is not written and keeps its previous text. For
         * example, language "en" with secondLanguage "fr" shows the en name above and the fr name
         * below. Language "fr" with secondLanguage "fr" leaves the second line empty.
         */
        if (secondLanguage == language) {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = ""
        }
        /**
         * Each branch fires only for its own secondLanguage code and only when the main language
         * differs, so at most one branch runs and the order of this list does not matter. For
         * example, language "en" with secondLanguage "in" writes animalsProducts.ind to the second
         * line.
         */
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ar
        }
        /**
         * With language "ar" and secondLanguage "en", this branch writes the English name under
         * the Arabic one. With both set to "en", the condition fails and the cleared line above
         * stays empty.
         */
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.te
        }
        /**
         * This is the final second-language branch. Together with the equality check above, it
         * decides every case of textTransportSecond except a secondLanguage code that appears in
         * neither list.
         */
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = animalsProducts.mr
        }
        /**
         * An empty URL skips the network load entirely. The placeholder is shown while a non-empty
         * URL loads, and Glide's default handling applies if that load fails.
         */
        if (animalsProducts.image.isNotEmpty()) {
            // Loading into the ImageView replaces any request Glide already had on that view, so a
            // recycled row cannot end up with the previous product's picture.
            GlideApp.with(context).load(animalsProducts.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageTransport))
        }
        else {
            // Without a new load, a request still pending from an earlier binding of this recycled
            // view could finish later and fill it. Clearing it first stops that, and the next line
            // then sets the placeholder directly.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTransport))
            // The same drawable as the load placeholder is used, so rows with and without an image
            // URL look alike until a real image arrives.
            viewHolder.root.findViewById<ImageView>(R.id.imageTransport).setImageResource(R.drawable.image_ss)
        }
    }
}
