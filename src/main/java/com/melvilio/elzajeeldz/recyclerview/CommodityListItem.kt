/*
 * Renders one CommodityList as a Groupie row that shows a name in two languages and an image.
 * Groupie inflates the layout named by getLayout and then calls bind. bind reads the package-level
 * language and secondLanguage values at that moment and copies the matching translated fields of
 * commodityList into textCommodityList and textCommodityListSecond. The image is loaded from
 * commodityList.image through GlideApp using the stored context, or reset to the image_ss drawable
 * when that string is empty. Because the language values are read on each bind, a change to them
 * shows once rows are bound again.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem28Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.CommodityList
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Holds the data for a single row: commodityList supplies every translated string and the image
 * source, and context is the scope passed to GlideApp.with for each image request.
 */
class CommodityListItem(val uid: String, val commodityList: CommodityList, val context: Context) : Item() {

    inner class ViewHolder(val binding: RecyclerViewItem28Binding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Builds a holder around RecyclerViewItem28Binding inflated without a parent, so no parent
     * layout params are applied to its root. bind does not take this holder; it takes the
     * GroupieViewHolder that Groupie creates from getLayout.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(RecyclerViewItem28Binding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Each line below looks the view up again with findViewById on the row root. Every if is
     * tested, but each compares against a different code, so at most one primary branch and at
     * most one secondary branch runs.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Primary name: language picks one translated field, so language "fr" writes
        // commodityList.fr. When language equals none of these codes, textCommodityList is not
        // written and keeps whatever text the recycled row held before.
        if(language == "ar") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ar}
        if(language == "en") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.en}
        if(language == "es") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.es}
        if(language == "fr") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.fr}
        if(language == "pt") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.pt}
        if(language == "zh") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.zh}
        if(language == "hi") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.hi}
        if(language == "fa") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.fa}
        if(language == "it") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.it}
        if(language == "vi") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.vi}
        if(language == "jv") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.jv}
        if(language == "pa") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.pa}
        if(language == "bn") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.bn}
        if(language == "ru") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ru}
        if(language == "ja") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ja}
        if(language == "tr") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.tr}
        if(language == "de") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.de}
        if(language == "ps") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ps}
        if(language == "ur") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ur}
        if(language == "ms") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ms}
        // The code "in" reads the field named ind, not a field named after the code.
        if(language == "in") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ind}
        if(language == "uk") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.uk}
        if(language == "am") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.am}
        if(language == "sw") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.sw}
        if(language == "ko") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.ko}
        if(language == "pl") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.pl}
        if(language == "sq") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.sq}
        if(language == "el") {viewHolder.root.findViewById<TextView>(R.id.textCommodityList).text = commodityList.el}

        // Secondary name: written only when secondLanguage differs from language. With language
        // "en" and secondLanguage "fr", en shows above and fr below. With both set to "fr",
        // textCommodityListSecond is not written and keeps any earlier text. These lines are in a
        // different order from the primary block, which has no effect because at most one
        // condition can hold.
        if(secondLanguage == "in" && language != "in") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ind}
        if(secondLanguage == "uk" && language != "uk") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.uk}
        if(secondLanguage == "am" && language != "am") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.am}
        if(secondLanguage == "sw" && language != "sw") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.sw}
        if(secondLanguage == "ko" && language != "ko") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ko}
        if(secondLanguage == "pl" && language != "pl") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.pl}
        if(secondLanguage == "sq" && language != "sq") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.sq}
        if(secondLanguage == "el" && language != "el") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.el}
        if(secondLanguage == "ar" && language != "ar") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ar}
        if(secondLanguage == "en" && language != "en") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.en}
        if(secondLanguage == "es" && language != "es") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.es}
        if(secondLanguage == "fr" && language != "fr") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.fr}
        if(secondLanguage == "pt" && language != "pt") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.pt}
        if(secondLanguage == "zh" && language != "zh") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.zh}
        if(secondLanguage == "hi" && language != "hi") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.hi}
        if(secondLanguage == "fa" && language != "fa") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.fa}
        if(secondLanguage == "it" && language != "it") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.it}
        if(secondLanguage == "vi" && language != "vi") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.vi}
        if(secondLanguage == "jv" && language != "jv") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.jv}
        if(secondLanguage == "pa" && language != "pa") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.pa}
        if(secondLanguage == "bn" && language != "bn") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.bn}
        if(secondLanguage == "ru" && language != "ru") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ru}
        if(secondLanguage == "ja" && language != "ja") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ja}
        if(secondLanguage == "tr" && language != "tr") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.tr}
        if(secondLanguage == "de" && language != "de") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.de}
        if(secondLanguage == "ps" && language != "ps") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ps}
        if(secondLanguage == "ur" && language != "ur") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ur}
        if(secondLanguage == "ms" && language != "ms") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ms}
        // The codes th, ta, te and mr appear only in this block. They can fill the second line,
        // but a primary language set to one of these codes matches nothing in the first block.
        if(secondLanguage == "th" && language != "th") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.th}
        if(secondLanguage == "ta" && language != "ta") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.ta}
        if(secondLanguage == "te" && language != "te") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.te}
        if(secondLanguage == "mr" && language != "mr") {viewHolder.root.findViewById<TextView>(R.id.textCommodityListSecond).text = commodityList.mr}

        // A non-empty image string is handed to Glide as the load source, and image_ss is shown
        // while the request is in progress.
        if(commodityList.image.length > 0){
            GlideApp.with(context)
                .load(commodityList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageCommodityList))
        } else {
            // Clearing first cancels any request still running for this recycled ImageView from an
            // earlier bind. Without it, a late load could replace the placeholder set on the next
            // line with another row's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageCommodityList))
            viewHolder.root.findViewById<ImageView>(R.id.imageCommodityList).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row. It must contain the textCommodityList,
     * textCommodityListSecond and imageCommodityList ids that bind looks up; otherwise
     * findViewById returns null and the assignments in bind throw.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_28
    }
}
