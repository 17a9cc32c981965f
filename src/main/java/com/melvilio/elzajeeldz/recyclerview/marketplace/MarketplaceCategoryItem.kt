/*
 * Shows one marketplace category as a row in a Groupie-driven RecyclerView: a name in the user's
 * primary language, a name in a second language, and an image. Groupie inflates the layout from
 * getLayout and then calls bind. bind reads the top-level language and secondLanguage strings each
 * time it runs, so a change to either shows up on the next bind. Every view is found by id on
 * viewHolder.root at bind time rather than through a stored binding, and no state is kept between
 * binds apart from what the views already hold.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem110Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCategory

/**
 * Groupie item wrapping a single MarketplaceCategory. context is the Glide request scope for the
 * image load and clear. uid is not read anywhere in this class.
 */
class MarketplaceCategoryItem(
    val uid: String,
    val marketplaceCategory: MarketplaceCategory,
    val context: Context
) : Item() {

    /**
     * Holds a RecyclerViewItem110Binding and hands its root to RecyclerView.ViewHolder. It is
     * inner, so each instance keeps a reference to the MarketplaceCategoryItem that created it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem110Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a ViewHolder from the generated binding for recycler_view_item_110, the same layout
     * getLayout names. bind takes Groupie's own GroupieViewHolder and does not use this ViewHolder
     * type.
     */
    fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * inflate is called with only the inflater, so the view is neither attached to parent nor
         * given layout params from it. parent is used only to obtain its context.
         */
        val binding = RecyclerViewItem110Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each language code has its own if rather than an else-if chain, and every check is
        // evaluated. Because language holds a single value, at most one branch writes
        // textMarketplaceCategory. If language matches none of the codes, this view is not written
        // in this bind.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ar
        }

        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.en
        }

        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.es
        }

        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.fr
        }

        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.pt
        }

        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.zh
        }

        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.hi
        }

        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.fa
        }

        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.it
        }

        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.vi
        }

        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.jv
        }

        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.pa
        }

        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.bn
        }

        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ru
        }

        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ja
        }

        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.tr
        }

        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.de
        }

        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ps
        }

        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ur
        }

        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ms
        }

        // The code "in" reads the property named ind, not one named after the code. Every other
        // branch reads the property with the same name as the code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ind
        }

        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.uk
        }

        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.am
        }

        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.sw
        }

        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ko
        }

        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.pl
        }

        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.sq
        }

        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.el
        }
        // th, ta, te and mr follow the same pattern as the codes above. The second-language block
        // handles the same codes, so a new code must be added to both blocks to appear in both
        // text views.
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategory).text =
                marketplaceCategory.mr
        }

        // Second-language pass. Each branch writes textMarketplaceCategorySecond only when
        // secondLanguage equals its code and language does not. For example, language "in" with
        // secondLanguage "in" fails this check, and no other branch matches, so the second text
        // view is not written in this bind.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ind
        }

        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.uk
        }

        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.am
        }

        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.sw
        }

        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ko
        }

        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.pl
        }

        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.sq
        }

        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.el
        }

        // The codes here run in a different order from the first block. Since secondLanguage
        // matches at most one code, the order does not change the result.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ar
        }

        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.en
        }

        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.es
        }

        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.fr
        }

        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.pt
        }

        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.zh
        }

        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.hi
        }

        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.fa
        }

        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.it
        }

        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.vi
        }

        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.jv
        }

        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.pa
        }

        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.bn
        }

        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ru
        }

        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ja
        }

        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.tr
        }

        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.de
        }

        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ps
        }

        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ur
        }

        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ms
        }

        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.th
        }

        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.ta
        }

        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.te
        }

        // Last second-language branch. If secondLanguage matches none of these codes,
        // textMarketplaceCategorySecond keeps whatever text it had before this bind.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCategorySecond).text =
                marketplaceCategory.mr
        }

        // An empty image string skips the network load and takes the else branch. A non-empty
        // string is handed to Glide as the load model, with image_ss shown while the request is
        // pending.
        if (marketplaceCategory.image.isNotEmpty()) {
            // into(...) on the same ImageView replaces any earlier Glide request still tied to
            // that view. The placeholder drawable is shown until the load completes.
            GlideApp.with(context).load(marketplaceCategory.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById(R.id.imageMarketplaceCategory))
        } else {
            // Rows are recycled, so this ImageView may still carry a request from an earlier bind.
            // Clearing it cancels that request, so a late-arriving image cannot overwrite the
            // drawable set on the next line.
            GlideApp.with(context)
                .clear(viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceCategory))
            // Sets the same image_ss drawable used as the loading placeholder above. A category
            // with no image therefore looks the same as one whose image has not loaded yet.
            viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceCategory)
                .setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row. It must contain the ids textMarketplaceCategory,
     * textMarketplaceCategorySecond and imageMarketplaceCategory, which bind looks up by
     * findViewById.
     */
    override fun getLayout() = R.layout.recycler_view_item_110

}
