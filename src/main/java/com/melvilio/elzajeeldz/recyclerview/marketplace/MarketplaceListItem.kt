/*
 * Shows one marketplace entry as a row in a Groupie list. Groupie inflates the layout named by
 * getLayout and then calls bind, which fills the row's job text, store name, date and image from
 * the MarketplaceList held by the item. The job text comes from the entry's field that matches the
 * shared language code. The stored Context is used both for string resources and for Glide image
 * requests. bind reaches the views through synthetic accessors on viewHolder.root, not through the
 * binding-based ViewHolder declared here.
 */
package com.melvilio.elzajeeldz.recyclerview.marketplace

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem88Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import kotlinx.android.synthetic.main.recycler_view_item_88.view.*

import java.util.Date
import java.util.Locale

/**
 * uid is stored with the item but is not read by any code in this class.
 */
class MarketplaceListItem(val uid: String, val marketplaceList: MarketplaceList, val context: Context) : Item() {

    /**
     * Inflates the view-binding class with no parent view and wraps it in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem88Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Exposes the binding so callers can reach the row's views through typed fields.
     */
    inner class ViewHolder(val binding: RecyclerViewItem88Binding) : RecyclerView.ViewHolder(binding.root)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        /**
         * Each check compares the same language value, so at most one of them matches and writes
         * the text. If the code matches none of them, the job text view is not written at all.
         */
        if (language == "ar"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ar }
        if (language == "en"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.en }
        if (language == "es"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.es }
        if (language == "fr"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.fr }
        if (language == "pt"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.pt }
        if (language == "zh"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.zh }
        if (language == "hi"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.hi }
        if (language == "fa"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.fa }
        if (language == "it"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.it }
        if (language == "vi"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.vi }
        if (language == "jv"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.jv }
        if (language == "pa"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.pa }
        if (language == "bn"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.bn }
        if (language == "ru"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ru }
        if (language == "ja"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ja }
        if (language == "tr"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.tr }
        if (language == "de"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.de }
        if (language == "ps"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ps }
        if (language == "ur"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ur }
        if (language == "ms"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ms }
        /**
         * The code "in" maps to the field ind, not to a field named after the code like the other
         * branches.
         */
        if (language == "in"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ind }
        if (language == "uk"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.uk }
        if (language == "am"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.am }
        if (language == "sw"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.sw }
        if (language == "ko"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ko }
        if (language == "pl"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.pl }
        if (language == "sq"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.sq }
        if (language == "el"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.el }
        if (language == "th"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.th }
        if (language == "ta"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.ta }
        if (language == "te"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.te }
        if (language == "mr"){ viewHolder.root.textMarketplaceListJob.text = marketplaceList.mr }

        viewHolder.root.textMarketplaceListName.text = marketplaceList.nameStore

        /**
         * Formats the current day as "dd/MM/yyyy" in the default locale, so the match below works
         * only if marketplaceList.date was stored in that exact pattern.
         */
        val toDate: String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        /**
         * When the strings are equal, the localized "today" string is shown. Any other value,
         * including another day or another format, is shown exactly as stored.
         */
        if (marketplaceList.date == toDate) {
            viewHolder.root.textMarketplaceListDate.text = context.getString(R.string.today)
        } else {
            viewHolder.root.textMarketplaceListDate.text = marketplaceList.date
        }

        /**
         * With a non-empty URL, Glide shows image_ss until the load finishes and then replaces it
         * with the loaded image.
         */
        if (marketplaceList.image.isNotEmpty()) {
            GlideApp.with(context).load(marketplaceList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageMarketplaceList)
        } else{
            // Clearing first cancels any Glide request still tied to this reused view, so an
            // earlier item's image cannot arrive after the placeholder is set.
            GlideApp.with(context).clear(viewHolder.root.imageMarketplaceList)
            viewHolder.root.imageMarketplaceList.setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row. The synthetic view ids used in bind come from the
     * same layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_88
    }

}
