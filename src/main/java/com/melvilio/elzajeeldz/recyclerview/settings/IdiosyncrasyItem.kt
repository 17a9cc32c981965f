/*
 * Turns a list of IdiosyncrasySettings into RecyclerView rows, each showing the entry's image and
 * valString and passing taps to the given callback. RecyclerView calls onCreateViewHolder to
 * inflate a row and look up its two views once. It then calls onBindViewHolder for each visible
 * position to fill that holder and attach the click handler.
 */
package com.melvilio.elzajeeldz.recyclerview.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings

class IdiosyncrasyItem(
    private val idiosyncrasy: List<IdiosyncrasySettings>,
    private val clickListener: (IdiosyncrasySettings) -> Unit
) : RecyclerView.Adapter<IdiosyncrasyItem.IdiosyncrasyViewHolder>() {

    /**
     * Keeps the image and text views found once at creation, so binding a recycled row needs no
     * new view lookups.
     */
    class IdiosyncrasyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageSettings)
        val textView1: TextView = itemView.findViewById(R.id.textViewSettings)

        /**
         * Setting the listener on every bind replaces the one left from the row's previous
         * position, so a tap always reports the entry bound last.
         */
        fun bind(idiosyncrasy: IdiosyncrasySettings, clickListener: (IdiosyncrasySettings) -> Unit) {
            itemView.setOnClickListener {
                clickListener(idiosyncrasy)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiosyncrasyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        val view = inflater.inflate(R.layout.recycler_view_item_36, parent, false)
        return IdiosyncrasyViewHolder(view)
    }

    override fun onBindViewHolder(holder: IdiosyncrasyViewHolder, position: Int) {
        val idiosyncrasyItem = idiosyncrasy[position]
        holder.bind(idiosyncrasy[position], clickListener)
        holder.imageView.setImageResource(idiosyncrasyItem.image)
        holder.textView1.text = idiosyncrasyItem.valString
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return idiosyncrasy.size
    }
}
