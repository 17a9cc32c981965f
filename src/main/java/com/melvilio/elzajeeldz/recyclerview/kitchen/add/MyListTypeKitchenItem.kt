/*
 * Renders one MyListTypeKitchen as a Groupie row: Groupie inflates the layout named by getLayout
 * and then calls bind with its own view holder. bind reads the package-level language and
 * secondLanguage codes at call time. It writes the matching translation into the main text view
 * and, when the second code differs from the first, another translation into the second text view.
 * It then fills the image view through Glide using the item's context. onCreateViewHolder and the
 * inner ViewHolder wrap the same layout in view binding, but bind looks its views up by id on
 * viewHolder.root.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem141Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Each instance pairs one MyListTypeKitchen with the context used for its Glide requests. The
 * constructor parameters are vals, so the item keeps those references for as long as the adapter
 * holds it.
 */
class MyListTypeKitchenItem(
        val uid: String,
        val myListTypeKitchen: MyListTypeKitchen,
        val context: Context
        ): Item() {

    /**
     * Groupie inflates this layout for the row. It must contain textMyListTypeKitchen,
     * textMyListTypeKitchenSecond and imageMyListTypeKitchen, because bind looks each one up by
     * id. A missing id gives null, and the text or image assignment on it would throw.
     */
    override fun getLayout(): Int {
        return  R.layout.recycler_view_item_141
    }

    /**
     * Inflates the binding with the parent's context and wraps it in the inner ViewHolder. It is
     * not an override, so it runs only when a caller invokes it directly. The parent is not passed
     * to inflate, so the new view is not attached to it here.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem141Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * language and secondLanguage are read on every call, so a change to either takes effect the
     * next time a row is bound. A recycled row has only those views overwritten that get a write
     * in this call.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Every test compares the same language value against a different code, so at most one
        // branch matches and the main text is written at most once. Example: language "fr" fails
        // every test but the one for "fr" and shows myListTypeKitchen.fr. A code outside this list
        // writes nothing to the main text view in this call.
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ar
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ms
        // The code "in" reads the ind field, while every other code reads the field of the same
        // name. Any new language needs a branch here and another in the second block below.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.te
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchen).text =
                myListTypeKitchen.mr

        // The second text view takes the field for secondLanguage, but each test also requires
        // that code to differ from language, so one translation is never shown twice. Example:
        // language "en" with secondLanguage "de" shows en in the main view and de below it. With
        // both set to "en", no branch matches and this view is not written in this call. The codes
        // are listed in another order than above, but each test compares one value, so the order
        // does not change the result.
        if (secondLanguage == "in" && language != "in") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ms
        // As in the main block, a secondLanguage outside these codes leaves the second text view
        // unwritten in this call.
        if (secondLanguage == "th" && language != "th") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.findViewById<TextView>(R.id.textMyListTypeKitchenSecond).text =
                myListTypeKitchen.mr

        // An empty image string clears any pending Glide load and shows image_ss directly. A non-empty one
        // is loaded by Glide, with image_ss shown until the load finishes. Both branches write the
        // ImageView, so a recycled row never keeps the previous item's picture.
        if (myListTypeKitchen.image.isNotEmpty())
            // with(context) ties the request to the item's context. into() on this ImageView
            // replaces any request Glide had already started for it, so an older, slower load
            // cannot overwrite the image of the item now bound to a recycled row.
            GlideApp.with(context)
                    .load(myListTypeKitchen.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageMyListTypeKitchen))
        else viewHolder.root.findViewById<ImageView>(R.id.imageMyListTypeKitchen).let { GlideApp.with(context).clear(it); it.setImageResource(R.drawable.image_ss) }

    }

    /**
     * A view-binding holder over the root of recycler_view_item_141. Being an inner class, each
     * instance also keeps a reference to the item that created it. bind does not receive this
     * type, since Groupie passes its own GroupieViewHolder.
     */
    inner class ViewHolder(val binding: RecyclerViewItem141Binding): RecyclerView.ViewHolder(binding.root)
}
