/*
 * Plain RecyclerView adapter over a fixed list of seller contact entries, each drawn with
 * recycler_view_item_96. onBindViewHolder takes the entry at the given position and shows its
 * image, which is a drawable resource id. It also makes a tap anywhere on the row call
 * clickListener with that entry. Item count is simply the list size.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.SellerContactInformation

class SellerContactInformationItem(private val sellerContactInformation: List<SellerContactInformation>, private val clickListener: (SellerContactInformation) -> Unit): RecyclerView.Adapter<SellerContactInformationItem.SettingsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, leaving RecyclerView to attach it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_96, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val sellerContactInformation = sellerContactInformation[position]
        holder.bind(sellerContactInformation, clickListener)
        holder.imageView.setImageResource(sellerContactInformation.image)
    }

    override fun getItemCount(): Int {
        return  sellerContactInformation.size
    }

    class SettingsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageSellerContactInformation)
        fun bind(sellerContactInformation: SellerContactInformation, clickListener: (SellerContactInformation) -> Unit) {
            // The listener is set again on every bind, so a recycled row reports the entry it
            // currently shows, not the one it was created for.
            itemView.setOnClickListener{clickListener(sellerContactInformation)}

        }
    }
}
