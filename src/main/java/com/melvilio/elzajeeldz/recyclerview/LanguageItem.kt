/*
 * Adapts a list of Language entries to RecyclerView rows built from recycler_view_item_95.
 * onCreateViewHolder inflates a row and caches its image and text views in SettingsViewHolder.
 * onBindViewHolder fills those views from the entry at the bound position and wires the row tap,
 * so each tap passes that Language to the callback given at construction.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.Language

class LanguageItem(private val language: List<Language>, private val clickListener: (Language) -> Unit):
    RecyclerView.Adapter<LanguageItem.SettingsViewHolder>() {
    class SettingsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageLanguage)
        val textView1: TextView = itemView.findViewById(R.id.textViewLanguage)

        /**
         * Setting the listener on every bind replaces the recycled row's earlier listener, so a
         * tap reports the entry now shown.
         */
        fun bind(language: Language, clickListener:(Language) -> Unit) {
            itemView.setOnClickListener {
                clickListener(language)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        // Passing parent with attachToRoot false applies the row root's layout params while
        // leaving the attaching to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_95, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val settings: Language = language[position]
        holder.bind(language[position], clickListener)
        holder.imageView.setImageResource(settings.image)
        holder.textView1.text = settings.valString
    }

    override fun getItemCount(): Int {
        return language.size
    }
}
