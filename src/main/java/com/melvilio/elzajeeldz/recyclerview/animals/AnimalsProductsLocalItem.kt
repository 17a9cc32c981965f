/*
 * Shows one localized product entry in a Groupie list: a caption picked from the model by the
 * app-wide language code, and an image loaded through Glide or replaced by a placeholder. Groupie
 * inflates the layout named by getLayout and hands it to bind, which finds each view by id on the
 * GroupieViewHolder root on every call. The Glide requests are tied to the context passed into the
 * item. onCreateViewHolder wraps a fresh RecyclerViewItem48Binding in this file's own ViewHolder
 * type, separate from the GroupieViewHolder that bind receives.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem48Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal

class AnimalsProductsLocalItem(val uid: String, val animalsProductsLocal: AnimalsProductsLocal, val context: Context) : Item() {

    /**
     * The one-argument inflate is given no parent, so the ViewGroup here only supplies the Context
     * for the LayoutInflater.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem48Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Each if compares the global language against one code and writes the matching model field
     * into the same TextView. The codes are all distinct, so at most one branch runs. If the code
     * matches none of them, the text is not set, and a recycled view keeps the caption it showed
     * before.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ar }
        if (language == "en") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.en }
        if (language == "es") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.es }
        if (language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.fr }
        if (language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.pt }
        if (language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.zh }
        if (language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.hi }
        if (language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.fa }
        if (language == "it") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.it }
        if (language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.vi }
        if (language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.jv }
        if (language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.pa }
        if (language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.bn }
        if (language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ru }
        if (language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ja }
        if (language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.tr }
        if (language == "de") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.de }
        if (language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ps }
        if (language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ur }
        if (language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ms }
        // The code "in" reads the model field ind rather than a field spelled like the code.
        if (language == "in") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ind }
        if (language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.uk }
        if (language == "am") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.am }
        if (language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.sw }
        if (language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ko }
        if (language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.pl }
        if (language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.sq }
        if (language == "el") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.el }
        if (language == "th") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.th }
        if (language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.ta }
        if (language == "te") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.te }
        if (language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textAnimalsProductsLocal).text = animalsProductsLocal.mr }

        // An empty image string goes to the else branch, so no Glide load is started for it.
        // Otherwise image_ss is shown while the load runs, and Glide puts the result into the same
        // ImageView.
        if (animalsProductsLocal.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(animalsProductsLocal.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAnimalsProductsLocal))
        }
        else {
            // Clearing first cancels any request still attached to this recycled ImageView.
            // Without it, an earlier item's load could finish later and overwrite the placeholder
            // set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAnimalsProductsLocal))
            viewHolder.root.findViewById<ImageView>(R.id.imageAnimalsProductsLocal).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the item and passes it to bind. It is the same layout that
     * RecyclerViewItem48Binding is generated from, so both paths find the same view ids.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_48
    }

    /**
     * Being inner, each ViewHolder also keeps a reference to the AnimalsProductsLocalItem that
     * created it, along with the binding whose root becomes the itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem48Binding) : RecyclerView.ViewHolder(binding.root)
}
