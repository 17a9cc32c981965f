/*
 * Shows a list of Interfaces entries as RecyclerView rows made of an image and a text and hands
 * the tapped entry to the supplied callback. onCreateViewHolder inflates a row and caches its
 * views. onBindViewHolder fills them for a position and reattaches the click handler.
 */
package com.melvilio.elzajeeldz.recyclerview.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.settings.Interfaces

class InterfacesItem(
    private val interfaces: List<Interfaces>,
    private val clickListener: (Interfaces) -> Unit
) : RecyclerView.Adapter<InterfacesItem.InterfacesViewHolder>() {

    class InterfacesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.interfacesImageView)
        val textView1: TextView = itemView.findViewById(R.id.interfacesText)

        /**
         * Rebinding replaces the click listener of the reused row view, so taps always report the
         * entry now shown there.
         */
        fun bind(interfaces: Interfaces, clickListener: (Interfaces) -> Unit) {
            itemView.setOnClickListener {
                clickListener(interfaces)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterfacesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recycler_view_item_44, parent, false)
        return InterfacesViewHolder(view)
    }

    override fun onBindViewHolder(holder: InterfacesViewHolder, position: Int) {
        val interfacesItem = interfaces[position]
        holder.bind(interfaces[position], clickListener)
        holder.imageView.setImageResource(interfacesItem.image)
        // The label comes from languagesVar, not valString as in the other settings adapters.
        holder.textView1.text = interfacesItem.languagesVar
    }

    /**
     * The row count equals the size of the list; an empty list yields no rows.
     */
    override fun getItemCount(): Int {
        return interfaces.size
    }
}
