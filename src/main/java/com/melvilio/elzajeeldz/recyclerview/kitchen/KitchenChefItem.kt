/*
 * Renders one chef as a Groupie list row, showing a name picked by the app-wide language code and
 * an image loaded with Glide. Groupie inflates the layout from getLayout and then calls bind. bind
 * finds each view by id on the GroupieViewHolder root every time it runs. The inner ViewHolder and
 * onCreateViewHolder build a view-binding holder for the same layout by a separate path that bind
 * does not go through.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem160Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.kitchen.KitchenChef

/**
 * The chef supplies both the localized name fields and the image string, and the context is the
 * one every Glide request in bind is started with.
 */
class KitchenChefItem(
    val uid: String,
    val kitchenChef: KitchenChef,
    val context: Context
): Item() {

    /**
     * Wraps the generated binding, using its root as the item view; being inner, each holder also
     * keeps a reference to the item that made it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem160Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row, so the ids bind looks up (textKitchenChef and
     * imageKitchenChef) must exist in it.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_160

    /**
     * Inflates the binding with the parent's inflater but without passing the parent, so the root
     * is not attached and gets no layout params from it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem160Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * The when matches the global language against 32 codes; for example "de" sets the text to
     * kitchenChef.de. Code "in" reads the ind field, and each other code reads the field of the
     * same name. If no code matches, the text view is left untouched and a recycled row keeps
     * whatever name it showed before.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Show the chef's name in the app's current language
        when(language){
            "ar" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ar }
            "en" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.en }
            "es" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.es }
            "fr" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.fr }
            "pt" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.pt }
            "zh" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.zh }
            "hi" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.hi }
            "fa" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.fa }
            "it" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.it }
            "vi" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.vi }
            "jv" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.jv }
            "pa" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.pa }
            "bn" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.bn }
            "ru" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ru }
            "ja" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ja }
            "tr" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.tr }
            "de" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.de }
            "ps" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ps }
            "ur" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ur }
            "ms" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ms }
            "in" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ind }
            "uk" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.uk }
            "am" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.am }
            "sw" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.sw }
            "ko" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ko }
            "pl" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.pl }
            "sq" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.sq }
            "el" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.el }
            "th" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.th }
            "ta" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.ta }
            "te" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.te }
            "mr" -> { viewHolder.root.findViewById<TextView>(R.id.textKitchenChef).text = kitchenChef.mr }
        }
        // An empty image string clears any pending Glide load and shows the same drawable used as the loading
        // placeholder.
        if (kitchenChef.image.isNotEmpty()){
            // Calling into on the ImageView makes Glide cancel any earlier request on that view,
            // so a recycled row's old image is replaced; image_ss is shown until the load
            // completes.
            GlideApp.with(context).load(kitchenChef.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById(R.id.imageKitchenChef))
        } else {
            // Set explicitly, after clearing any pending load, so a recycled view does not keep
            // the previous row's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageKitchenChef))
            viewHolder.root.findViewById<ImageView>(R.id.imageKitchenChef).setImageResource(R.drawable.image_ss)
        }
    }

}
