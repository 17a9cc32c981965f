/*
 * Shows one marketplace company as a row in a Groupie list. Groupie inflates the layout returned
 * by getLayout, then calls bind to fill it. bind reads the app-wide language and secondLanguage
 * codes and writes the company's name in the first language into one text view. When the second
 * code differs from the first, it also writes the name in that language into a second text view.
 * It then loads the company image with Glide into the row's image view, or shows the fixed
 * image_ss drawable when the image string is empty. Views are reached through synthetic accessors
 * on the GroupieViewHolder root, so every id used must exist in recycler_view_item_87.
 */
package com.melvilio.elzajeeldz.recyclerview.marketplace

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem87Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompany
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_87.view.*

class MarketplaceCompanyItem(val uid:String, val marketplaceCompany: MarketplaceCompany, val context: Context):Item(){

    inner class ViewHolder(val binding: RecyclerViewItem87Binding):RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup):ViewHolder{
        val binding = RecyclerViewItem87Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie calls this each time a row is shown for this item, including when a recycled view is
    // reused. language and secondLanguage are read here rather than stored at construction, so a
    // change to them shows on rows bound after the change. Each block below assigns only on a
    // match. Any label that no check assigns keeps whatever text the recycled view last held.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each check compares language with one literal code, so at most one of these 32 checks
        // sets textViewMarketplaceCompany, and their order does not matter. For example, language
        // "de" writes marketplaceCompany.de. A code not listed here writes nothing to this label.
        if(language == "ar"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ar}
        if(language == "en"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.en}
        if(language == "es"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.es}
        if(language == "fr"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.fr}
        if(language == "pt"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.pt}
        if(language == "zh"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.zh}
        if(language == "hi"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.hi}
        if(language == "fa"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.fa}
        if(language == "it"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.it}
        if(language == "vi"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.vi}
        if(language == "jv"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.jv}
        if(language == "pa"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.pa}
        if(language == "bn"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.bn}
        if(language == "ru"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ru}
        if(language == "ja"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ja}
        if(language == "tr"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.tr}
        if(language == "de"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.de}
        if(language == "ps"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ps}
        if(language == "ur"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ur}
        if(language == "ms"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ms}
        // The code "in" reads the field ind, while every other code reads the field whose name
        // matches the code.
        if(language == "in"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ind}
        if(language == "uk"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.uk}
        if(language == "am"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.am}
        if(language == "sw"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.sw}
        if(language == "ko"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ko}
        if(language == "pl"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.pl}
        if(language == "sq"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.sq}
        if(language == "el"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.el}
        if(language == "th"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.th}
        if(language == "ta"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.ta}
        if(language == "te"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.te}
        if(language == "mr"){viewHolder.root.textViewMarketplaceCompany.text = marketplaceCompany.mr}

        // This block does the same per-code lookup for the second label, but each check also
        // requires language to differ from the code. Example: language "en" and secondLanguage
        // "fr" give the English name above and the French name here. Setting both to "fr" leaves
        // textMarketplaceCompanySecond unassigned, so the first-language name is not repeated. The
        // checks follow a different order than the block above, which has no effect since at most
        // one can match. Here too "in" maps to ind.
        if(secondLanguage == "in" && language != "in"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ind}
        if(secondLanguage == "uk" && language != "uk"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.uk}
        if(secondLanguage == "am" && language != "am"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.am}
        if(secondLanguage == "sw" && language != "sw"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.sw}
        if(secondLanguage == "ko" && language != "ko"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ko}
        if(secondLanguage == "pl" && language != "pl"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.pl}
        if(secondLanguage == "sq" && language != "sq"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.sq}
        if(secondLanguage == "el" && language != "el"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.el}
        if(secondLanguage == "ar" && language != "ar"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ar}
        if(secondLanguage == "en" && language != "en"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.en}
        if(secondLanguage == "es" && language != "es"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.es}
        if(secondLanguage == "fr" && language != "fr"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.fr}
        if(secondLanguage == "pt" && language != "pt"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.pt}
        if(secondLanguage == "zh" && language != "zh"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.zh}
        if(secondLanguage == "hi" && language != "hi"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.hi}
        if(secondLanguage == "fa" && language != "fa"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.fa}
        if(secondLanguage == "it" && language != "it"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.it}
        if(secondLanguage == "vi" && language != "vi"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.vi}
        if(secondLanguage == "jv" && language != "jv"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.jv}
        if(secondLanguage == "pa" && language != "pa"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.pa}
        if(secondLanguage == "bn" && language != "bn"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.bn}
        if(secondLanguage == "ru" && language != "ru"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ru}
        if(secondLanguage == "ja" && language != "ja"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ja}
        if(secondLanguage == "tr" && language != "tr"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.tr}
        if(secondLanguage == "de" && language != "de"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.de}
        if(secondLanguage == "ps" && language != "ps"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ps}
        if(secondLanguage == "ur" && language != "ur"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ur}
        if(secondLanguage == "ms" && language != "ms"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ms}
        if(secondLanguage == "th" && language != "th"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.th}
        if(secondLanguage == "ta" && language != "ta"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.ta}
        if(secondLanguage == "te" && language != "te"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.te}
        // The image step below runs on every bind, whichever text checks matched, so the image
        // view is always refreshed for this item.
        if(secondLanguage == "mr" && language != "mr"){viewHolder.root.textMarketplaceCompanySecond.text = marketplaceCompany.mr}

        // An empty image string skips the Glide load and sets image_ss directly, which also replaces any
        // image left on a recycled view. Otherwise image_ss shows as the placeholder until the
        // load finishes.
        if(marketplaceCompany.image.isNotEmpty()){GlideApp.with(context).load(marketplaceCompany.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageMarketplaceCompany)}else{GlideApp.with(context).clear(viewHolder.root.imageMarketplaceCompany); viewHolder.root.imageMarketplaceCompany.setImageResource(R.drawable.image_ss)}


    }


    // Groupie inflates this layout for the item's row. By default it also uses this id as the view
    // type, so rows for this item can be recycled for any other item returning the same layout.
    // The synthetic ids read in bind resolve against this layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_87
    }



}
