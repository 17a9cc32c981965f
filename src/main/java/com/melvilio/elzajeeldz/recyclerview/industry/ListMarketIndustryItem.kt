/*
 * Shows a fixed list of ListMarketIndustry entries as rows of recycler_view_item_89, each with an
 * image resource and a text, and passes the tapped row's entry to clickListener.
 */
package com.melvilio.elzajeeldz.recyclerview.industry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.industry.ListMarketIndustry

class ListMarketIndustryItem(
    private val listMarketIndustry: List<ListMarketIndustry>,
    private val clickListener: (ListMarketIndustry) -> Unit
): RecyclerView.Adapter<ListMarketIndustryItem.ListMarketIndustryViewHolder>() {

    class ListMarketIndustryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val imageView = itemView.findViewById<ImageView>(R.id.imageListMarketIndustry)
        val textView1 = itemView.findViewById<TextView>(R.id.textListMarketIndustry)

        fun bind(listMarketIndustry: ListMarketIndustry, clickListener: (ListMarketIndustry) -> Unit) {
            // Setting the listener on every bind replaces the one from the row's earlier use, so a
            // recycled row reports the entry it now shows, not the one it showed before.
            itemView.setOnClickListener { clickListener(listMarketIndustry) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListMarketIndustryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listMarketIndustryLayout = layoutInflater.inflate(R.layout.recycler_view_item_89, parent, false)
        return ListMarketIndustryViewHolder(listMarketIndustryLayout)
    }

    override fun onBindViewHolder(holder: ListMarketIndustryViewHolder, position: Int) {
        val currentMarket = listMarketIndustry[position]
        holder.bind(listMarketIndustry[position], clickListener)
        // currentMarket.image is used as a drawable resource id, not as a path or URL.
        holder.imageView.setImageResource(currentMarket.image)
        holder.textView1.text = currentMarket.valString

    }

    override fun getItemCount(): Int {
        // The row count is the size of the list given to the constructor, read on each call.
        return listMarketIndustry.size
    }


}
