/*
 * Shows one MyListTransport record as a Groupie list row, with a title in the current language, an
 * optional title in a second language, the car name, a Glide-loaded image and a status marker. The
 * language choice reads the shared top-level values language and secondLanguage each time bind
 * runs, so a row shows whatever they hold at that moment, not what they held when the item was
 * built. getLayout supplies the row layout, and bind looks up each view by id on the
 * GroupieViewHolder root.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem78Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.transport.MyListTransport
import com.melvilio.elzajeeldz.secondLanguage

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds the record to display and the Context that Glide uses to start image loads; uid is stored
 * alongside as a public property and is not read by bind.
 */
class MyListTransportItem(val uid: String,val myListTransport: MyListTransport, val context: Context):
    Item(){

    /**
     * Wraps a RecyclerViewItem78Binding so its root view serves as the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem78Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row, so it must contain every id that bind looks up:
     * both title TextViews, the car name TextView, the image ImageView and the CircleImageView
     * marker.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_78

    /**
     * Inflates the binding from the parent's context without passing the parent, so the new view
     * is not attached to it, and wraps the result in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem78Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }


    /**
     * Called by Groupie whenever a row view, new or reused, is paired with this item, so each step
     * must overwrite anything the view kept from an earlier item.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Fills the main title from the record field named after the language code. The literals
        // are all different, so at most one of these lines matches. When language is "de", for
        // example, only the de line runs and the title shows myListTransport.de. If language holds
        // a code not listed here, no line runs and the title keeps the text it already had.
        if (language == "ar"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ar }
        if (language == "en"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.en }
        if (language == "es"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.es }
        if (language == "fr"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.fr }
        if (language == "pt"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.pt }
        if (language == "zh"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.zh }
        if (language == "hi"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.hi }
        if (language == "fa"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.fa }
        if (language == "it"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.it }
        if (language == "vi"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.vi }
        if (language == "jv"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.jv }
        if (language == "pa"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.pa }
        if (language == "bn"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.bn }
        if (language == "ru"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ru }
        if (language == "ja"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ja }
        if (language == "tr"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.tr }
        if (language == "de"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.de }
        if (language == "ps"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ps }
        if (language == "ur"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ur }
        if (language == "ms"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ms }
        // The code "in" reads the property ind rather than a property named after the code, unlike
        // every other line in this block.
        if (language == "in"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ind }
        if (language == "uk"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.uk }
        if (language == "am"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.am }
        if (language == "sw"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.sw }
        if (language == "ko"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ko }
        if (language == "pl"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.pl }
        if (language == "sq"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.sq }
        if (language == "el"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.el }
        if (language == "th"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.th }
        if (language == "ta"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.ta }
        if (language == "te"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.te }
        if (language == "mr"){ viewHolder.root.findViewById<TextView>(R.id.textMyListTransport).text = myListTransport.mr }

        // Fills the second title only when secondLanguage differs from language, so the same
        // translation is never shown twice. With language "en" and secondLanguage "fr", the fr
        // line runs and the second title shows myListTransport.fr. If both are "en", every
        // condition here is false and the second title keeps the text it already had. A code not
        // listed here also leaves it unchanged.
        if (secondLanguage == "in" && language != "in" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ind }
        if (secondLanguage == "uk" && language != "uk" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.uk }
        if (secondLanguage == "am" && language != "am" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.am }
        if (secondLanguage == "sw" && language != "sw" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.sw }
        if (secondLanguage == "ko" && language != "ko" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ko }
        if (secondLanguage == "pl" && language != "pl" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.pl }
        if (secondLanguage == "sq" && language != "sq" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.sq }
        if (secondLanguage == "el" && language != "el" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.el }
        if (secondLanguage == "ar" && language != "ar" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ar }
        if (secondLanguage == "en" && language != "en" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.en }
        if (secondLanguage == "es" && language != "es" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.es }
        if (secondLanguage == "fr" && language != "fr" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.fr }
        if (secondLanguage == "pt" && language != "pt" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.pt }
        if (secondLanguage == "zh" && language != "zh" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.zh }
        if (secondLanguage == "hi" && language != "hi" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.hi }
        if (secondLanguage == "fa" && language != "fa" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.fa }
        if (secondLanguage == "it" && language != "it" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.it }
        if (secondLanguage == "vi" && language != "vi" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.vi }
        if (secondLanguage == "jv" && language != "jv" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.jv }
        if (secondLanguage == "pa" && language != "pa" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.pa }
        if (secondLanguage == "bn" && language != "bn" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.bn }
        if (secondLanguage == "ru" && language != "ru" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ru }
        if (secondLanguage == "ja" && language != "ja" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ja }
        if (secondLanguage == "tr" && language != "tr" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.tr }
        if (secondLanguage == "de" && language != "de" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.de }
        if (secondLanguage == "ps" && language != "ps" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ps }
        if (secondLanguage == "ur" && language != "ur" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ur }
        if (secondLanguage == "ms" && language != "ms" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ms }
        if (secondLanguage == "th" && language != "th" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.th }
        if (secondLanguage == "ta" && language != "ta" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.ta }
        if (secondLanguage == "te" && language != "te" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.te }
        if (secondLanguage == "mr" && language != "mr" ){viewHolder.root.findViewById<TextView>(R.id.textMyListTransportSecond).text = myListTransport.mr }


        // The car name is set the same way whatever the language settings are.
        viewHolder.root.findViewById<TextView>(R.id.textMyListTransportCarName).text = myListTransport.carName


        // A non-empty image string is passed to Glide as the load source. The placeholder drawable
        // is shown while the request runs and replaces any image the reused view still holds.
        if (myListTransport.image.isNotEmpty()) {
            GlideApp.with(context).load(myListTransport.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageMyListTransport))
        } else {
            // For an empty image string, any Glide request still bound to this ImageView is
            // cancelled first. Otherwise a load started for an earlier item on this reused view
            // could finish later and cover the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMyListTransport))
            viewHolder.root.findViewById<ImageView>(R.id.imageMyListTransport).setImageResource(R.drawable.image_ss)}

        // situation 0 hides the marker with INVISIBLE, which keeps its space in the layout, and
        // situation 1 shows it. Any other value runs neither line, so the marker keeps the
        // visibility it had from the last item bound to this view.
        if (myListTransport.situation == 0){ viewHolder.root.findViewById<CircleImageView>(R.id.imageMyListTransportCarIndex).visibility = View.INVISIBLE }
        if (myListTransport.situation == 1){ viewHolder.root.findViewById<CircleImageView>(R.id.imageMyListTransportCarIndex).visibility = View.VISIBLE }

    }
}
