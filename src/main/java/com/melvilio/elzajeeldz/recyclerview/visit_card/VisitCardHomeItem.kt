/*
 * Shows a list of VisitCardHome entries in a RecyclerView, one row per entry, using the
 * recycler_view_item_50 layout with the entry's image resource and valString text. Tapping a row
 * hands that row's entry to the click callback given at construction.
 */
package com.melvilio.elzajeeldz.recyclerview.visit_card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.visit_card.VisitCardHome

class VisitCardHomeItem (
    private val visitCardHome: List<VisitCardHome>, private val clickListener: (VisitCardHome) -> Unit
    ): RecyclerView.Adapter<VisitCardHomeItem.VisitCardHomeViewHolder>() {


    /**
     * Finds the image and text views once, when the holder is created, so later binds only set
     * their contents.
     */
    class VisitCardHomeViewHolder(itemView: View):  RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.imageVisitCardHome)
        val textView1 = itemView.findViewById<TextView>(R.id.textVisitCardHome)

        fun bind(visitCardHome: VisitCardHome, clickListener: (VisitCardHome) -> Unit) {
            itemView.setOnClickListener { clickListener(visitCardHome) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitCardHomeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recycler_view_item_50, parent, false)
        return VisitCardHomeViewHolder(
            view
        )    }

    /**
     * Sets the click listener again on every bind, because a recycled holder still holds the
     * listener for the entry it showed before.
     */
    override fun onBindViewHolder(holder: VisitCardHomeViewHolder, position: Int) {
        holder.bind(visitCardHome[position], clickListener)
        val catagories: VisitCardHome = visitCardHome[position]
        holder.imageView.setImageResource(catagories.image)
        holder.textView1.text = catagories.valString    }

    override fun getItemCount(): Int {
        return visitCardHome.size
    }

}
