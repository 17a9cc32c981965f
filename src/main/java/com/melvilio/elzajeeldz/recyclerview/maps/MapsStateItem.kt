/*
 * Shows one map state as a Groupie row: bind fills the row inflated from getLayout with a name
 * chosen by the top-level language value and a round image loaded through Glide. Both views are
 * looked up by ID on the Groupie holder's root on each bind. Both get a value on every call, so a
 * recycled row never keeps the previous item's content. onCreateViewHolder builds a separate
 * ViewBinding-based holder, but bind works only through the GroupieViewHolder it receives.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem17Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsState

import de.hdodenhof.circleimageview.CircleImageView

/**
 * mapsState supplies every displayed value: one name field per language, with en as the fallback,
 * and an image string passed to Glide as the load model. context scopes the Glide requests to that
 * context's lifecycle, not to the row's view.
 */
class MapsStateItem(
    val uid: String,
    val mapsState: MapsState,
    val context: Context
) : Item() {

    /**
     * Wraps the generated binding; being inner, each instance also holds a reference to the item
     * that created it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem17Binding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Inflates with no parent view, which the lint suppression covers, so the layout_ width and
     * height on the layout's root are not applied; the holder comes back with no data bound.
     */
    @SuppressLint("InflateParams")
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem17Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // For ar, es, fr, pt and zh, an empty translation is not written, so the TextView keeps
        // the English name. The other languages are assigned even when empty. A language with no
        // branch here shows the English name too.
        viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.en
        // The checks are independent ifs, but language holds one string, so at most one branch
        // matches. Example: language "de" with de empty gives a blank name, not English.
        if (language == "ar") {
            if (mapsState.ar.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ar
            }
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.en
        }
        if (language == "es") {
            if (mapsState.es.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.es
            }
        }
        if (language == "fr") {
            if (mapsState.fr.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.fr
            }
        }
        if (language == "pt") {
            if (mapsState.pt.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.pt
            }
        }
        if (language == "zh") {
            if (mapsState.zh.isNotEmpty()) {
                viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.zh
            }
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ms
        }
        // The language code "in" is served by the field named ind.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewState).text = mapsState.mr
        }

        // An empty image clears any pending Glide load and sets the placeholder drawable directly.
        // Either way the image view gets a new value on every bind.
        if (mapsState.image.isNotEmpty()) {
            // Calling into on a view Glide already targets cancels that view's earlier request, so
            // an image from a previous item cannot land in this row.
            GlideApp.with(context)
                .load(mapsState.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewState))
        } else {
            // Without the clear, a load begun for this recycled view by an earlier bind could
            // finish after setImageResource and replace the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewState))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageViewState)
                .setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout and by default also uses its ID as the view type, so rows
     * sharing it share recycled views.
     */
    override fun getLayout() = R.layout.recycler_view_item_17

}
