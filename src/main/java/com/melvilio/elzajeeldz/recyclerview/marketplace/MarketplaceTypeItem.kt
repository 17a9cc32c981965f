/*
 * Shows one MarketplaceType as a row in a Groupie list. The item supplies the
 * recycler_view_item_69 layout, and each bind fills a main label, a second label and an image from
 * the MarketplaceType it holds. The labels are chosen by the app-wide language and secondLanguage
 * values, which are read when bind runs, so a row shows a change to them only after it is bound
 * again. The image is loaded through GlideApp using the context passed to the constructor. The
 * ViewHolder and onCreateViewHolder pair wraps a RecyclerViewItem69Binding, while bind itself
 * looks views up with findViewById on the Groupie holder's root.
 */
package com.melvilio.elzajeeldz.recyclerview.marketplace

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem69Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceType
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Holds the data for one row. The uid is stored with the item, and context is the one GlideApp
 * loads against in bind, not the context of the row's own view.
 */
class MarketplaceTypeItem(
    val uid: String,
    val marketplaceType: MarketplaceType,
    val context: Context
) : Item() {

    /**
     * Because the class is inner, each holder keeps a reference to the MarketplaceTypeItem that
     * created it, along with the binding whose root becomes the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem69Binding) : RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): MarketplaceTypeItem.ViewHolder {
        /**
         * The parent supplies only the context here, because the one-argument inflate neither
         * attaches the new root to parent nor takes layout params from it.
         */
        val binding = RecyclerViewItem69Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row and passes its root to bind as viewHolder.root, so
     * every id looked up in bind must exist in recycler_view_item_69.
     */
    override fun getLayout() : Int {
        return R.layout.recycler_view_item_69
    }

    /**
     * Fills three views in turn: the main label from language, the second label from
     * secondLanguage, then the image. Each label group writes its view at most once.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each check in this group compares language with a different code, so at most one of them
        // matches and sets textMarketplaceType. For example, language "fr" reads
        // marketplaceType.fr. If language matches none of the codes, this group does not write the
        // label, and the recycled view keeps whatever text it already shows.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ar
        }
        if (language == "en") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.en }
        if (language == "es") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.es }
        if (language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.fr }
        if (language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.pt }
        if (language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.zh }
        if (language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.hi }
        if (language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.fa }
        if (language == "it") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.it }
        if (language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.vi }
        if (language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.jv }
        if (language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.pa }
        if (language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.bn }
        if (language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ru }
        if (language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ja }
        if (language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.tr }
        if (language == "de") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.de }
        if (language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ps }
        if (language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ur }
        if (language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ms }
        // The code "in" reads the field named ind, not a field named after the code itself.
        if (language == "in") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ind }
        if (language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.uk }
        if (language == "am") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.am }
        if (language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.sw }
        if (language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ko }
        if (language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.pl }
        if (language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.sq }
        if (language == "el") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.el }
        if (language == "th") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.th }
        if (language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.ta }
        if (language == "te") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.te }
        if (language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceType).text = marketplaceType.mr }
        // The second label follows the same pattern using secondLanguage, but each check also
        // requires that it differ from language. With language "en" and secondLanguage "fr", the
        // main label gets marketplaceType.en and this label gets marketplaceType.fr. With both set
        // to "en", no line in this group runs, and textMarketplaceTypeSecond keeps its previous
        // text.
        if (secondLanguage == "in" && language != "in") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ind }
        if (secondLanguage == "uk" && language != "uk") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.uk }
        if (secondLanguage == "am" && language != "am") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.am }
        if (secondLanguage == "sw" && language != "sw") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.sw }
        if (secondLanguage == "ko" && language != "ko") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ko }
        if (secondLanguage == "pl" && language != "pl") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.pl }
        if (secondLanguage == "sq" && language != "sq") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.sq }
        if (secondLanguage == "el" && language != "el") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.el }
        // The order of these checks does not change the result, since the codes are distinct and
        // only one can equal secondLanguage.
        if (secondLanguage == "ar" && language != "ar") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ar }
        if (secondLanguage == "en" && language != "en") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.en }
        if (secondLanguage == "es" && language != "es") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.es }
        if (secondLanguage == "fr" && language != "fr") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.fr }
        if (secondLanguage == "pt" && language != "pt") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.pt }
        if (secondLanguage == "zh" && language != "zh") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.zh }
        if (secondLanguage == "hi" && language != "hi") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.hi }
        if (secondLanguage == "fa" && language != "fa") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.fa }
        if (secondLanguage == "it" && language != "it") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.it }
        if (secondLanguage == "vi" && language != "vi") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.vi }
        if (secondLanguage == "jv" && language != "jv") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.jv }
        if (secondLanguage == "pa" && language != "pa") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.pa }
        if (secondLanguage == "bn" && language != "bn") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.bn }
        if (secondLanguage == "ru" && language != "ru") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ru }
        if (secondLanguage == "ja" && language != "ja") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ja }
        if (secondLanguage == "tr" && language != "tr") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.tr }
        if (secondLanguage == "de" && language != "de") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.de }
        if (secondLanguage == "ps" && language != "ps") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ps }
        if (secondLanguage == "ur" && language != "ur") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ur }
        if (secondLanguage == "ms" && language != "ms") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ms }
        if (secondLanguage == "th" && language != "th") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.th }
        if (secondLanguage == "ta" && language != "ta") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.ta }
        if (secondLanguage == "te" && language != "te") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.te }
        if (secondLanguage == "mr" && language != "mr") { viewHolder.root.findViewById<TextView>(R.id.textMarketplaceTypeSecond).text = marketplaceType.mr }
        // An empty image string skips the Glide load and shows the same image_ss drawable that Glide uses
        // as its placeholder. An empty row therefore looks the same as a row whose image is still
        // loading.
        if (marketplaceType.image.isNotEmpty()) {
            // The image_ss placeholder shows until the load for this image string completes. The
            // request is tied to the item's context, and into() replaces any earlier Glide request
            // on the same ImageView.
            GlideApp.with(context).load(marketplaceType.image).placeholder((R.drawable.image_ss)).into(viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceType))
        }
        else {
            // Clearing first cancels any Glide request still pending on this recycled ImageView.
            // Without it, a load started for an earlier row could finish later and overwrite the
            // image_ss drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceType))
            viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceType).setImageResource(R.drawable.image_ss)
        }
    }

}
