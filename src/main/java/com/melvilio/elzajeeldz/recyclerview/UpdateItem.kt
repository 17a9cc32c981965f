/*
 * Renders one Update as a Groupie list row. bind fills a text view with the Update's text for the
 * current app language. It then loads the Update's image through Glide or shows a fixed
 * placeholder, and writes the date and version. Groupie inflates the layout named by getLayout and
 * passes a GroupieViewHolder to bind, which finds each view by ID on the holder's root. The nested
 * ViewHolder and onCreateViewHolder build a separate holder over the same generated binding class.
 */
package com.melvilio.elzajeeldz.recyclerview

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem189Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Update

/**
 * The context is what Glide.with receives in bind, so Glide ties each image request to that
 * context's lifecycle.
 */
class UpdateItem(val uid:String, val update: Update, val context: Context) : Item() {
    /**
     * Wraps the generated binding so its root view serves as the RecyclerView item view.
     */
    inner class ViewHolder(val binding:RecyclerViewItem189Binding):RecyclerView.ViewHolder(binding.root)
    /**
     * Groupie inflates this layout for the row and by default also uses the ID as the view type,
     * so these rows are recycled only among items with the same layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_189
    }
    fun onCreateViewHolder(parent:ViewGroup):ViewHolder{
        // Single-argument inflate creates the view with no parent and does not attach it; the
        // parent only supplies the inflater's context.
        val binding= RecyclerViewItem189Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each of the 32 when blocks below has one branch and compares the same language value, so
        // at most one writes the text; for example, "fr" sets update.fr. A code not listed writes
        // nothing, and the text view keeps whatever content it already had.
        when(language){
            "ar" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ar
        }
        when(language){
            "en" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.en
        }
        when(language){
            "es" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.es
        }
        when(language){
            "fr" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.fr
        }
        when(language){
            "pt" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.pt
        }
        when(language){
            "zh" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.zh
        }
        when(language){
            "hi" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.hi
        }
        when(language){
            "fa" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.fa
        }
        when(language){
            "it" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.it
        }
        when(language){
            "vi" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.vi
        }
        when(language){
            "jv" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.jv
        }
        when(language){
            "pa" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.pa
        }
        when(language){
            "bn" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.bn
        }
        when(language){
            "ru" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ru
        }
        when(language){
            "ja" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ja
        }
        when(language){
            "tr" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.tr
        }
        when(language){
            "de" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.de
        }
        when(language){
            "ps" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ps
        }
        when(language){
            "ur" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ur
        }
        when(language){
            "ms" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ms
        }
        // The code "in" is read from the field ind, not from a field named in.
        when(language){
            "in" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ind
        }
        when(language){
            "uk" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.uk
        }
        when(language){
            "am" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.am
        }
        when(language){
            "sw" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.sw
        }
        when(language){
            "ko" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ko
        }
        when(language){
            "pl" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.pl
        }
        when(language){
            "sq" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.sq
        }
        when(language){
            "el" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.el
        }
        when(language){
            "th" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.th
        }
        when(language){
            "ta" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.ta
        }
        when(language){
            "te" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.te
        }
        when(language){
            "mr" ->viewHolder.root.findViewById<TextView>(R.id.textUpdateListStore).text=update.mr
        }
        // An empty image string skips the network load and takes the placeholder path instead.
        if (update.image.isNotEmpty()){
            GlideApp.with(context)
                .load(update.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageUpdateList))
        }else{
            // Clearing first cancels any Glide request still pending on this recycled ImageView,
            // so an image requested for an earlier bound Update cannot arrive after the
            // placeholder is set.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageUpdateList))
            viewHolder.root.findViewById<ImageView>(R.id.imageUpdateList).setImageResource(R.drawable.image_ss)
        }
        // Date and version are written on every bind whatever the language, so a recycled row
        // never keeps another Update's values in these two views.
        viewHolder.root.findViewById<TextView>(R.id.textUpdateListDate).text=update.date
        viewHolder.root.findViewById<TextView>(R.id.textUpdateListVersion).text=update.version
        }
    }
