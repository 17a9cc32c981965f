/*
 * Shows one Marketplace entry as a Groupie list row: getLayout names the row layout, and bind
 * fills that row with the entry's name in the primary language, its name in a second language when
 * the two codes differ, and its image through Glide. The language and secondLanguage values are
 * read each time bind runs, so a rebind after they change picks up the new codes.
 * onCreateViewHolder and the inner ViewHolder wrap the same layout through its generated binding
 * class, alongside the synthetic-view lookups that bind itself uses.
 */
package com.melvilio.elzajeeldz.recyclerview.marketplace

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem59Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import kotlinx.android.synthetic.main.recycler_view_item_59.view.*

class MarketplaceItem(
    val uid: String, val marketplace: Marketplace, val context: Context
) : Item() {

    // Inflates the row through the generated binding with no parent passed, so the root is not
    // attached and the parent's layout params are not applied at inflate time. The parent supplies
    // only the context used to get an inflater.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem59Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie passes the holder for the view built from getLayout. viewHolder.root is that row,
    // and the synthetic properties such as textMarketplace resolve children by id under it.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val itemView = viewHolder.root
        // Each check is a separate if rather than an else chain, but language holds a single
        // value, so at most one of these 32 branches writes textMarketplace. A code outside this
        // set leaves the text as it was, for example from an earlier bind of the same recycled
        // view.
        if (language == "ar") itemView.textMarketplace.text = marketplace.ar
        if (language == "en") itemView.textMarketplace.text = marketplace.en
        if (language == "es") itemView.textMarketplace.text = marketplace.es
        if (language == "fr") itemView.textMarketplace.text = marketplace.fr
        if (language == "pt") itemView.textMarketplace.text = marketplace.pt
        if (language == "zh") itemView.textMarketplace.text = marketplace.zh
        if (language == "hi") itemView.textMarketplace.text = marketplace.hi
        if (language == "fa") itemView.textMarketplace.text = marketplace.fa
        if (language == "it") itemView.textMarketplace.text = marketplace.it
        if (language == "vi") itemView.textMarketplace.text = marketplace.vi
        if (language == "jv") itemView.textMarketplace.text = marketplace.jv
        if (language == "pa") itemView.textMarketplace.text = marketplace.pa
        if (language == "bn") itemView.textMarketplace.text = marketplace.bn
        if (language == "ru") itemView.textMarketplace.text = marketplace.ru
        if (language == "ja") itemView.textMarketplace.text = marketplace.ja
        if (language == "tr") itemView.textMarketplace.text = marketplace.tr
        if (language == "de") itemView.textMarketplace.text = marketplace.de
        if (language == "ps") itemView.textMarketplace.text = marketplace.ps
        if (language == "ur") itemView.textMarketplace.text = marketplace.ur
        if (language == "ms") itemView.textMarketplace.text = marketplace.ms
        // The code "in" reads the field named ind, not in, and the second-language block below
        // uses the same pairing.
        if (language == "in") itemView.textMarketplace.text = marketplace.ind
        if (language == "uk") itemView.textMarketplace.text = marketplace.uk
        if (language == "am") itemView.textMarketplace.text = marketplace.am
        if (language == "sw") itemView.textMarketplace.text = marketplace.sw
        if (language == "ko") itemView.textMarketplace.text = marketplace.ko
        if (language == "pl") itemView.textMarketplace.text = marketplace.pl
        if (language == "sq") itemView.textMarketplace.text = marketplace.sq
        if (language == "el") itemView.textMarketplace.text = marketplace.el
        if (language == "th") itemView.textMarketplace.text = marketplace.th
        if (language == "ta") itemView.textMarketplace.text = marketplace.ta
        if (language == "te") itemView.textMarketplace.text = marketplace.te
        if (language == "mr") itemView.textMarketplace.text = marketplace.mr
        // The second line is written only when secondLanguage differs from language. For example,
        // language "en" with secondLanguage "en" makes every check here false, so
        // textMarketplaceSecond is not written and the same name is not shown twice. As above, at
        // most one branch can match, so the order of these lines differs from the first block with
        // no effect.
        if (secondLanguage == "in" && language != "in") itemView.textMarketplaceSecond.text = marketplace.ind
        if (secondLanguage == "uk" && language != "uk") itemView.textMarketplaceSecond.text = marketplace.uk
        if (secondLanguage == "am" && language != "am") itemView.textMarketplaceSecond.text = marketplace.am
        if (secondLanguage == "sw" && language != "sw") itemView.textMarketplaceSecond.text = marketplace.sw
        if (secondLanguage == "ko" && language != "ko") itemView.textMarketplaceSecond.text = marketplace.ko
        if (secondLanguage == "pl" && language != "pl") itemView.textMarketplaceSecond.text = marketplace.pl
        if (secondLanguage == "sq" && language != "sq") itemView.textMarketplaceSecond.text = marketplace.sq
        if (secondLanguage == "el" && language != "el") itemView.textMarketplaceSecond.text = marketplace.el
        if (secondLanguage == "ar" && language != "ar") itemView.textMarketplaceSecond.text = marketplace.ar
        if (secondLanguage == "en" && language != "en") itemView.textMarketplaceSecond.text = marketplace.en
        if (secondLanguage == "es" && language != "es") itemView.textMarketplaceSecond.text = marketplace.es
        if (secondLanguage == "fr" && language != "fr") itemView.textMarketplaceSecond.text = marketplace.fr
        if (secondLanguage == "pt" && language != "pt") itemView.textMarketplaceSecond.text = marketplace.pt
        if (secondLanguage == "zh" && language != "zh") itemView.textMarketplaceSecond.text = marketplace.zh
        if (secondLanguage == "hi" && language != "hi") itemView.textMarketplaceSecond.text = marketplace.hi
        if (secondLanguage == "fa" && language != "fa") itemView.textMarketplaceSecond.text = marketplace.fa
        if (secondLanguage == "it" && language != "it") itemView.textMarketplaceSecond.text = marketplace.it
        if (secondLanguage == "vi" && language != "vi") itemView.textMarketplaceSecond.text = marketplace.vi
        if (secondLanguage == "jv" && language != "jv") itemView.textMarketplaceSecond.text = marketplace.jv
        if (secondLanguage == "pa" && language != "pa") itemView.textMarketplaceSecond.text = marketplace.pa
        if (secondLanguage == "bn" && language != "bn") itemView.textMarketplaceSecond.text = marketplace.bn
        if (secondLanguage == "ru" && language != "ru") itemView.textMarketplaceSecond.text = marketplace.ru
        if (secondLanguage == "ja" && language != "ja") itemView.textMarketplaceSecond.text = marketplace.ja
        if (secondLanguage == "tr" && language != "tr") itemView.textMarketplaceSecond.text = marketplace.tr
        if (secondLanguage == "de" && language != "de") itemView.textMarketplaceSecond.text = marketplace.de
        if (secondLanguage == "ps" && language != "ps") itemView.textMarketplaceSecond.text = marketplace.ps
        if (secondLanguage == "ur" && language != "ur") itemView.textMarketplaceSecond.text = marketplace.ur
        if (secondLanguage == "ms" && language != "ms") itemView.textMarketplaceSecond.text = marketplace.ms
        if (secondLanguage == "th" && language != "th") itemView.textMarketplaceSecond.text = marketplace.th
        if (secondLanguage == "ta" && language != "ta") itemView.textMarketplaceSecond.text = marketplace.ta
        if (secondLanguage == "te" && language != "te") itemView.textMarketplaceSecond.text = marketplace.te
        if (secondLanguage == "mr" && language != "mr") itemView.textMarketplaceSecond.text = marketplace.mr
        // An empty image string skips the Glide load and shows the placeholder drawable directly. A
        // non-empty one shows the same placeholder while loading. Both branches write
        // imageMarketplace, so a reused view never keeps the previous item's picture. Glide is
        // tied to the context passed into this item, not to the view's own context.
        if (marketplace.image.isNotEmpty()) GlideApp.with(context).load(marketplace.image).placeholder(R.drawable.image_ss).into(itemView.imageMarketplace) else { GlideApp.with(context).clear(itemView.imageMarketplace); itemView.imageMarketplace.setImageResource(R.drawable.image_ss) }
    }

    // Groupie inflates rows from this layout id and also uses it to decide which items can share
    // recycled views. It is the same layout that RecyclerViewItem59Binding and the synthetic
    // import refer to.
    override fun getLayout() = R.layout.recycler_view_item_59

    // Wraps the binding so that its root becomes the holder's itemView. Because the class is
    // inner, each instance also keeps a reference to the MarketplaceItem that created it.
    inner class ViewHolder(val binding: RecyclerViewItem59Binding) : RecyclerView.ViewHolder(binding.root)
}
