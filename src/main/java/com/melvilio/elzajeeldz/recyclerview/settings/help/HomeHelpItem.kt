/*
 * A plain `RecyclerView` adapter over a fixed list of `HomeHelp` entries. Each row is inflated
 * from `recycler_view_item_99` and shows the entry's `image` and `valString`. Tapping a row passes
 * that row's `HomeHelp` to `clickListener`.
 */
package com.melvilio.elzajeeldz.recyclerview.settings.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.settings.help.HomeHelp

class HomeHelpItem(

        private val homeHelp: List<HomeHelp>,
        private val clickListener: (HomeHelp) -> Unit

) : RecyclerView.Adapter<HomeHelpItem.HomeHelpViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : HomeHelpViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing `parent` with `false` applies the parent's layout params without attaching the
        // view; the `RecyclerView` attaches it itself.
        val cellForRow = layoutInflater.inflate(R.layout.recycler_view_item_99, parent, false)
        return HomeHelpViewHolder(cellForRow)
    }

    override fun onBindViewHolder(holder: HomeHelpItem.HomeHelpViewHolder, position: Int) {
        val help = homeHelp[position]
        // The click listener is set again on every bind, so a recycled holder reports the entry
        // now at this position rather than the one it first showed.
        holder.bind(homeHelp[position], clickListener)
        // `image` is handed to `setImageResource`, so it is treated as a drawable resource id.
        holder.imageView.setImageResource(help.image)
        holder.textView.setText(help.valString)
    }

    override fun getItemCount() = homeHelp.size

    class HomeHelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder, not on every bind.
         */
        val imageView: ImageView = itemView.findViewById(R.id.imageHomeHelp)
        val textView: TextView = itemView.findViewById(R.id.textHomeHelp)
        val textView1: TextView = itemView.findViewById(R.id.textHomeHelp1)

        fun bind(settings: HomeHelp, clickListener: (HomeHelp) -> Unit) {
            itemView.setOnClickListener{
                clickListener(settings)
            }
        }

    }

}
