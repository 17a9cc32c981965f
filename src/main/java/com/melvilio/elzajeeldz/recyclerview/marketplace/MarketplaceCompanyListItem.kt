/*
 * Renders one marketplace company record as a Groupie list row. bind reads an app-wide language
 * code to choose which translated name and product strings to show, then fills in price, size with
 * a unit label, and an image. All string lookups and Glide requests go through the Context given
 * to the constructor, not through the row's own view. Groupie inflates the row from getLayout and
 * hands bind its own holder, where each view is found by id on every call. onCreateViewHolder
 * builds a separate ViewBinding holder that bind never receives.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem175Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompanyList

/**
 * Each instance holds one MarketplaceCompanyList record plus the Context used for resources and
 * image loading. The record's per-language fields and its size and unit codes are read only inside
 * bind, so a change to the record shows only after the row is bound again.
 */
class MarketplaceCompanyListItem (
    val uid: String,
    val marketplaceCompanyList: MarketplaceCompanyList,
    val context: Context
) : Item() {

    /**
     * This has no override modifier, and Kotlin would require one to replace an Item member, so
     * nothing in Item calls it. It inflates the binding without a parent, so the root view gets no
     * layout params from a parent and is not attached to one.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val binding =
            RecyclerViewItem175Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(binding)
    }

    /**
     * Being inner, each holder keeps a reference to the item that created it. Its itemView is the
     * binding's root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem175Binding) : RecyclerView.ViewHolder(binding.root)

    override fun getLayout(): Int {
        /**
         * Groupie inflates this layout for the row. Every id that bind looks up must exist in it,
         * because findViewById would return null and the following property assignment would
         * throw.
         */
        return R.layout.recycler_view_item_175
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The language checks are separate ifs, not an else-if chain, so every comparison runs on
        // each bind; because the codes are distinct strings, at most one branch writes. If the
        // code matches none of them, neither text view is assigned and both keep whatever text
        // they already hold. Each branch takes the name from the field named after the code and
        // the type from the matching Product field.
        if (language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ar
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.arProduct
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.en
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.enProduct
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.es
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.esProduct
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.fr
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.frProduct
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.pt
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.ptProduct
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.zh
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.zhProduct
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.hi
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.hiProduct
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.fa
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.faProduct
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.it
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.itProduct
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.vi
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.viProduct
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.jv
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.jvProduct
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.pa
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.paProduct
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.bn
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.bnProduct
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ru
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.ruProduct
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ja
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.jaProduct
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.tr
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.trProduct
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.de
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.deProduct
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ps
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.psProduct
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ur
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.urProduct
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ms
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.msProduct
        }
        // The code "in" reads its name from the field ind, while the type still comes from
        // inProduct, so the two fields are not named alike in this branch.
        if (language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ind
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.inProduct
        }
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.uk
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.ukProduct
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.am
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.amProduct
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.sw
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.swProduct
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ko
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.koProduct
        }
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.pl
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.plProduct
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.sq
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.sqProduct
        }
        if (language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.el
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.elProduct
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.th
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.thProduct
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.ta
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.taProduct
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.te
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.teProduct
        }
        // This is the last code checked. A new language needs its own branch here plus matching
        // name and Product fields on the record; otherwise it falls into the no-match case above.
        if (language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListName).text = marketplaceCompanyList.mr
            viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListType).text = marketplaceCompanyList.mrProduct
        }

        // valSizeUnite is compared as a string, not a number. The values "1" to "5" select
        // kilogram, meter, centimeter, foot and inch, and any other value gives an empty unit. The
        // size line below is still written in that case.
        val unit: String = when (marketplaceCompanyList.valSizeUnite) {
            "1" -> {
                context.getString(R.string.kilogram)
            }
            "2" -> {
                context.getString(R.string.meter)
            }
            "3" -> {
                context.getString(R.string.centimeter)
            }
            "4" -> {
                context.getString(R.string.foot)
            }
            "5" -> {
                context.getString(R.string.inch)
            }
            else -> {
                ""
            }
        }

        // The text is a leading space, the localized price label, a space and the raw price with
        // no separator or formatting. For example, a price of "250" gives " <price label> 250".
        viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListPrice).text = " ${context.getString(R.string.price)} ${marketplaceCompanyList.price}"
        // With valSize "12" and valSizeUnite "2", this yields " <size label> : 12 <meter> ". With
        // an unrecognized unit code the unit is empty, which leaves " <size label> : 12  " with
        // two trailing spaces.
        viewHolder.root.findViewById<TextView>(R.id.textMarketplaceCompanyListSize).text = " ${context.getString(R.string.size)} : ${marketplaceCompanyList.valSize} $unit "

        // An empty image string skips the Glide load and shows the placeholder drawable directly. A
        // non-empty one shows the same drawable as a placeholder while loading. The request is
        // tied to the context passed into this item, not to the view's own context.
        if (marketplaceCompanyList.image.isNotEmpty()){
            // The ImageView is looked up again inside this call chain. Starting a new request with
            // into on a view replaces any earlier Glide request still attached to that view, so a
            // reused row shows the newer image.
            GlideApp.with(context).load(marketplaceCompanyList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceCompanyList))
        }else{
            // clear runs first, so any load still aimed at this reused view is cancelled before
            // the placeholder is set on the next line. That keeps setImageResource as the last
            // write to the view.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceCompanyList))
            viewHolder.root.findViewById<ImageView>(R.id.imageMarketplaceCompanyList).setImageResource(R.drawable.image_ss)
        }
    }
}
