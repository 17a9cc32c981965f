/*
 * Shows one kitchen home entry as a row in a Groupie list, with a label in the current app
 * language and an image loaded by Glide. Groupie inflates the layout from getLayout and passes the
 * view to bind, which finds each child view by id. The bind step picks the label field by matching
 * the shared `language` value against language codes, then either starts an image load or clears
 * the image view to a placeholder. A separate binding-based ViewHolder and its factory method are
 * declared alongside but are not part of the bind path.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem123Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome

/**
 * Holds the entry to show and the Context used for every Glide request this item makes; `uid` is
 * kept with the item as given.
 */
class KitchenHomeItem(
    val uid: String,
    val kitchenHome: KitchenHome,
    val context: Context,
) : Item() {

    /**
     * Wraps a generated view binding for the row layout, unlike the GroupieViewHolder that bind
     * receives.
     */
    inner class ViewHolder(val binding: RecyclerViewItem123Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with the parent's inflater and wraps its root in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * The binding is inflated without the parent view group, so no parent is passed for the
         * root view's layout.
         */
        return ViewHolder(RecyclerViewItem123Binding.inflate(layoutInflater))
    }

    /**
     * Groupie inflates this layout for the row, so it must contain textKitchenHome and
     * imageKitchenHome for the lookups in bind to succeed.
     */
    override fun getLayout() = R.layout.recycler_view_item_123

    /**
     * Runs each time a row is shown or recycled, so `language` is read fresh on every bind and a
     * changed value takes effect when rows rebind.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each check is a separate if, and the codes differ, so at most one branch sets the text;
        // for example "fr" sets it to kitchenHome.fr. If `language` matches none of these codes,
        // the label is left untouched and keeps whatever text the recycled view last had.
        if (language == "ar")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ar
        if (language == "en")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.en
        if (language == "es")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.es
        if (language == "fr")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.fr
        if (language == "pt")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.pt
        if (language == "zh")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.zh
        if (language == "hi")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.hi
        if (language == "fa")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.fa
        if (language == "it")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.it
        if (language == "vi")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.vi
        if (language == "jv")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.jv
        if (language == "pa")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.pa
        if (language == "bn")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.bn
        if (language == "ru")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ru
        if (language == "ja")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ja
        if (language == "tr")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.tr
        if (language == "de")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.de
        if (language == "ps")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ps
        if (language == "ur")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ur
        if (language == "ms")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ms
        // The code "in" maps to the field `ind` because `in` is a Kotlin keyword and cannot be
        // used as a plain property name.
        if (language == "in")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ind
        if (language == "uk")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.uk
        if (language == "am")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.am
        if (language == "sw")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.sw
        if (language == "ko")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ko
        if (language == "pl")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.pl
        if (language == "sq")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.sq
        if (language == "el")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.el
        if (language == "th")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.th
        if (language == "ta")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.ta
        if (language == "te")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.te
        if (language == "mr")
            viewHolder.root.findViewById<TextView>(R.id.textKitchenHome).text = kitchenHome.mr



        // Blank image paths clear any pending Glide load and set the placeholder directly. Views
        // are recycled, so without this a row with no image would keep the picture from the row
        // it last showed.
        if (kitchenHome.image.length > 0) {
            // The placeholder shows until the image arrives, and the request is tied to the
            // constructor's Context rather than the row's view.
            GlideApp.with(context).load(kitchenHome.image)
                .placeholder(R.drawable.image_ss).into(
                    viewHolder.root.findViewById<ImageView>(
                        R.id.imageKitchenHome
                    )
                )
        } else viewHolder.root.findViewById<ImageView>(R.id.imageKitchenHome)
            .also { GlideApp.with(context).clear(it) }
            .setImageResource(R.drawable.image_ss);
    }


}
