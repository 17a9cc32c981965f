/*
 * Plain RecyclerView adapter over a fixed list of Settings, drawing each entry as an icon and a
 * label from recycler_view_item_36. It forwards taps on a row to the supplied callback with that
 * row's Settings. The view holder looks up its two views once, and each bind reuses them.
 */
package com.melvilio.elzajeeldz.recyclerview.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.settings.Settings

class SettingsItem(private val settings: List<Settings>,
                   private val clickListener: (Settings) -> Unit) : RecyclerView.Adapter<SettingsItem.SettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, and parent is still
        // used to resolve layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_36, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val settings = settings[position]
        // The listener is reset on every bind, so a recycled holder reports the item now at this
        // position.
        holder.bind(settings, clickListener)
        // image is used as a drawable resource id.
        holder.imageView.setImageResource(settings.image)
        holder.textView1.text = settings.valString
    }

    override fun getItemCount() = settings.size

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageSettings)
        val textView1: TextView = itemView.findViewById(R.id.textViewSettings)
        fun bind(settings: Settings, clickListener: (Settings) -> Unit) {
            itemView.setOnClickListener { clickListener(settings) }
        }
    }
}
