/*
 * Shows one MyListKitchen entry as a Groupie list row, with its type label in the app's current
 * language, its name, a main image and a flag image. bind compares the top-level language value
 * against a fixed set of codes to pick the type text, then sets the name and loads both images
 * with Glide using the Context passed to the constructor. Groupie inflates the layout returned by
 * getLayout, and bind reaches that layout's views through synthetic properties on viewHolder.root.
 * ViewHolder and onCreateViewHolder wrap the same layout through its generated view binding class
 * instead.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem140Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.kitchen.add.MyListKitchen

import kotlinx.android.synthetic.main.recycler_view_item_140.view.*

class MyListKitchenItem(
    val uid: String,
    val myListKitchen: MyListKitchen,
    val context: Context
): Item() {

    // Holds a RecyclerViewItem140Binding and passes binding.root to RecyclerView.ViewHolder as the
    // item view, so views are reached through the binding's typed fields.
    inner class ViewHolder(val binding: RecyclerViewItem140Binding): RecyclerView.ViewHolder(binding.root)

    // Inflates through the binding using only the inflater, so the root is not attached to parent
    // and gets no layout params from it.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem140Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    // Groupie calls this for each row it shows, so every view written here must be written again
    // on each call or a recycled row keeps the old value.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The checks are separate ifs on exact, case-sensitive codes, so at most one matches. If
        // language matches none of them, the type text is never written and the view keeps
        // whatever text it already had.
        if (language == "ar") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ar
        }

        if (language == "en") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.en
        }

        if (language == "es") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.es
        }

        if (language == "fr") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.fr
        }

        if (language == "pt") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.pt
        }

        if (language == "zh") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.zh
        }

        if (language == "hi") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.hi
        }

        if (language == "fa") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.fa
        }

        if (language == "it") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.it
        }

        if (language == "vi") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.vi
        }

        if (language == "jv") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.jv
        }

        if (language == "pa") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.pa
        }

        if (language == "bn") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.bn
        }

        if (language == "ru") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ru
        }

        if (language == "ja") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ja
        }

        if (language == "tr") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.tr
        }

        if (language == "de") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.de
        }

        if (language == "ps") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ps
        }

        if (language == "ur") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ur
        }

        if (language == "ms") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ms
        }

        // The code "in" reads the field named ind. This is the only branch where the language code
        // and the field name differ.
        if (language == "in") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ind
        }

        if (language == "uk") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.uk
        }

        if (language == "am") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.am
        }

        if (language == "sw") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.sw
        }

        if (language == "ko") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ko
        }

        if (language == "pl") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.pl
        }

        if (language == "sq") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.sq
        }

        if (language == "el") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.el
        }

        if (language == "th") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.th
        }

        if (language == "ta") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.ta
        }

        if (language == "te") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.te
        }

        if (language == "mr") {
            viewHolder.root.textMyListKitchenType.text = myListKitchen.mr
        }

        // The name is set the same way in every language, with no per-language lookup.
        viewHolder.root.textMyListKitchenName.text = myListKitchen.name

        // An empty URL clears any pending load and sets the placeholder directly. Writing the image
        // in both branches keeps a recycled view from showing another row's picture, and the
        // placeholder also fills the view while Glide loads.
        if (myListKitchen.image.isNotEmpty()) {
            GlideApp.with(context).load(myListKitchen.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageMyListKitchen)
        } else {
            GlideApp.with(context).clear(viewHolder.root.imageMyListKitchen)
            viewHolder.root.imageMyListKitchen.setImageResource(R.drawable.image_ss)
        }

        // The flag follows the same rule as the main image: a URL loads through Glide with the
        // image_ss placeholder, and an empty string clears the view and shows that placeholder.
        if (myListKitchen.flag.isNotEmpty()) {
            GlideApp.with(context).load(myListKitchen.flag).placeholder(R.drawable.image_ss).into(viewHolder.root.imageMyListKitchenFlag)
        } else {
            GlideApp.with(context).clear(viewHolder.root.imageMyListKitchenFlag)
            viewHolder.root.imageMyListKitchenFlag.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row. The synthetic view lookups in bind come from this
    // same layout's import, so the two must name the same file.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_140
    }
}
