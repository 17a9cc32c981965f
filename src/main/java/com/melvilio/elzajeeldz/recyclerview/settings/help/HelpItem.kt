/*
 * Shows one help entry in a Groupie list. The text comes from the `Help` field that matches the
 * global `language` code, and the image comes from `help.image`. Groupie inflates the layout
 * returned by `getLayout` and then calls `bind`. `bind` reaches the `textHelp` and `imageHelp`
 * views through synthetic accessors on the holder's root. The `Context` passed in is the one Glide
 * uses to load the image.
 */
package com.melvilio.elzajeeldz.recyclerview.settings.help

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem40Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.settings.help.Help
import kotlinx.android.synthetic.main.recycler_view_item_40.view.*

class HelpItem(val uid: String, val help: Help, val context: Context) : Item() {
    // Holds the view-binding object for `recycler_view_item_40`; its `itemView` is the binding's
    // root.
    inner class ViewHolder(val binding: RecyclerViewItem40Binding) : RecyclerView.ViewHolder(binding.root)

    // Inflates the binding without a parent view and wraps it in a `ViewHolder`.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem40Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Silences lint about return values that are dropped, such as the `Target` that Glide's `into`
    // returns.
    @SuppressLint("CheckResult")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The checks are separate `if`s, but a code can equal only one string, so at most one
        // assignment runs. For example, "fr" sets `help.fr`. If the code matches none of them, the
        // text is left unchanged, so a recycled row keeps its old text.
        if (language == "ar"){
            viewHolder.root.textHelp.text = help.ar
        }
        if (language == "en"){
            viewHolder.root.textHelp.text = help.en
        }
        if (language == "es"){
            viewHolder.root.textHelp.text = help.es
        }
        if (language == "fr"){
            viewHolder.root.textHelp.text = help.fr
        }
        if (language == "pt"){
            viewHolder.root.textHelp.text = help.pt
        }
        if (language == "zh"){
            viewHolder.root.textHelp.text = help.zh
        }
        if (language == "hi"){
            viewHolder.root.textHelp.text = help.hi
        }
        if (language == "fa"){
            viewHolder.root.textHelp.text = help.fa
        }
        if (language == "it"){
            viewHolder.root.textHelp.text = help.it
        }
        if (language == "vi"){
            viewHolder.root.textHelp.text = help.vi
        }
        if (language == "jv"){
            viewHolder.root.textHelp.text = help.jv
        }
        if (language == "pa"){
            viewHolder.root.textHelp.text = help.pa
        }
        if (language == "bn"){
            viewHolder.root.textHelp.text = help.bn
        }
        if (language == "ru"){
            viewHolder.root.textHelp.text = help.ru
        }
        if (language == "ja"){
            viewHolder.root.textHelp.text = help.ja
        }
        if (language == "tr"){
            viewHolder.root.textHelp.text = help.tr
        }
        if (language == "de"){
            viewHolder.root.textHelp.text = help.de
        }
        if (language == "ps"){
            viewHolder.root.textHelp.text = help.ps
        }
        if (language == "ur"){
            viewHolder.root.textHelp.text = help.ur
        }
        if (language == "ms"){
            viewHolder.root.textHelp.text = help.ms
        }
        // The language code "in" reads the field named `ind`, not a field named after the code.
        if (language == "in"){
            viewHolder.root.textHelp.text = help.ind
        }
        if (language == "uk"){
            viewHolder.root.textHelp.text = help.uk
        }
        if (language == "am"){
            viewHolder.root.textHelp.text = help.am
        }
        if (language == "sw"){
            viewHolder.root.textHelp.text = help.sw
        }
        if (language == "ko"){
            viewHolder.root.textHelp.text = help.ko
        }
        if (language == "pl"){
            viewHolder.root.textHelp.text = help.pl
        }
        if (language == "sq"){
            viewHolder.root.textHelp.text = help.sq
        }
        if (language == "el"){
            viewHolder.root.textHelp.text = help.el
        }
        if (language == "th"){
            viewHolder.root.textHelp.text = help.th
        }
        if (language == "ta"){
            viewHolder.root.textHelp.text = help.ta
        }
        if (language == "te"){
            viewHolder.root.textHelp.text = help.te
        }
        if (language == "mr"){
            viewHolder.root.textHelp.text = help.mr
        }


        // A non-empty URL or path is loaded asynchronously, with `image_ss` shown until Glide
        // finishes. An empty string skips Glide and sets that same drawable directly.
        if (help.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(help.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageHelp)
        } else {
            viewHolder.root.imageHelp.setImageResource(R.drawable.image_ss)
        }

    }

    // Groupie inflates this layout for the item. The synthetic `textHelp` and `imageHelp` used in
    // `bind` come from this layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_40
    }
}
