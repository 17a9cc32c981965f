/*
 * Adapts a list of About entries into RecyclerView rows. onCreateViewHolder inflates
 * recycler_view_item_183 for each row. onBindViewHolder writes the entry's valString into
 * textAbout and routes a tap on the whole row to the caller's lambda with that entry.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.About

class AboutItem(private val about: List<About>, private val clickListener: (About) -> Unit)
    : RecyclerView.Adapter<AboutItem.SettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_183, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val programs = about[position]
        holder.bind(about[position], clickListener)
        holder.textView1.text = programs.valString
    }

    override fun getItemCount(): Int {
        return about.size
    }

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView1: TextView = itemView.findViewById(R.id.textAbout)
        /**
         * The listener is set again on every bind and replaces the one from the row's previous
         * entry, so a recycled row reports the entry it now shows.
         */
        fun bind(settings: About, clickListener: (About) -> Unit) {
            itemView.setOnClickListener {
                clickListener(settings)
            }
        }
    }
}
