/*
 * Builds RecyclerView rows from a list of IdiosyncrasyMainSettings, showing each entry's image and
 * valString. A second status image is filled only for the entry whose classIdiosyncrasyMainGoVal
 * equals the shared classIdiosyncrasyMainGo value. Rows are inflated and their three views looked
 * up once in onCreateViewHolder. onBindViewHolder then fills a holder per position and wires its
 * tap to the callback.
 */
package com.melvilio.elzajeeldz.recyclerview.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.classIdiosyncrasyMainGo
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasyMainSettings

class IdiosyncrasyMainItem(
    private val idiosyncrasy: List<IdiosyncrasyMainSettings>,
    private val clickListener: (IdiosyncrasyMainSettings) -> Unit
) : RecyclerView.Adapter<IdiosyncrasyMainItem.IdiosyncrasyMainViewHolder>() {

    class IdiosyncrasyMainViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageIdiosyncrasyMain)
        val textView1: TextView = itemView.findViewById(R.id.textIdiosyncrasyMain)
        /**
         * Status icon that onBindViewHolder sets or clears on every bind.
         */
        val imageStatus: ImageView = itemView.findViewById(R.id.imageIdiosyncrasyMainStatus)


        /**
         * The listener is reassigned on each bind, so a recycled row reports its current entry
         * when tapped.
         */
        fun bind(
            idiosyncrasy: IdiosyncrasyMainSettings,
            clickListener: (IdiosyncrasyMainSettings) -> Unit
        ) {
            itemView.setOnClickListener {
                clickListener(idiosyncrasy)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IdiosyncrasyMainItem.IdiosyncrasyMainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.recycler_view_item_146,
            parent, false
        )
        return IdiosyncrasyMainViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: IdiosyncrasyMainViewHolder,
        position: Int
    ) {
        val idiosyncrasyMainItem = idiosyncrasy[position]
        holder.bind(idiosyncrasy[position], clickListener)
        holder.imageView.setImageResource(idiosyncrasyMainItem.image)
        holder.textView1.text = idiosyncrasyMainItem.valString
        // The comparison runs on every bind, so the marker moves to the new matching entry once
        // classIdiosyncrasyMainGo changes and those rows are bound again.
        if (idiosyncrasyMainItem.classIdiosyncrasyMainGoVal == classIdiosyncrasyMainGo) {
            holder.imageStatus.setImageResource(idiosyncrasyMainItem.image)
        } else {
            // Clearing is needed because recycled holders keep their old drawable; without it a
            // row that once matched would keep showing the status icon.
            holder.imageStatus.setImageDrawable(null)
        }
    }

    /**
     * One row per list entry; no rows for an empty list.
     */
    override fun getItemCount(): Int {
        return idiosyncrasy.size
    }
}
