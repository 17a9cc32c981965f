/*
 * Lists SecurityAndPrivacy entries in a RecyclerView, each row showing the entry's image and
 * valString and reporting taps to the supplied callback. It inflates the same row layout and view
 * ids as IdiosyncrasyItem. onCreateViewHolder builds a holder once per row view. onBindViewHolder
 * fills it for each position it is reused for.
 */
package com.melvilio.elzajeeldz.recyclerview.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.settings.SecurityAndPrivacy

class SecurityAndPrivacyItem(
    private val securityAndPrivacy: List<SecurityAndPrivacy>,
    private val clickListener: (SecurityAndPrivacy) -> Unit
) : RecyclerView.Adapter<SecurityAndPrivacyItem.SecurityAndPrivacyViewHolder>() {

    /**
     * Holds the row's image and text views, found once so rebinding does no lookups.
     */
    class SecurityAndPrivacyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageSettings)
        val textView1: TextView = itemView.findViewById(R.id.textViewSettings)

        /**
         * Each bind installs a new listener on the recycled row, so a tap always passes the entry
         * at the row's current position.
         */
        fun bind(
            securityAndPrivacy: SecurityAndPrivacy,
            clickListener: (SecurityAndPrivacy) -> Unit
        ) {
            itemView.setOnClickListener {
                clickListener(securityAndPrivacy)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SecurityAndPrivacyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recycler_view_item_36, parent, false)
        return SecurityAndPrivacyViewHolder(view)
    }

    override fun onBindViewHolder(holder: SecurityAndPrivacyViewHolder, position: Int) {
        val settingsItem = securityAndPrivacy[position]
        holder.bind(securityAndPrivacy[position], clickListener)
        // image is used as a drawable resource id, so it must name an existing resource.
        holder.imageView.setImageResource(settingsItem.image)
        holder.textView1.text = settingsItem.valString
    }

    /**
     * Row count equals the list size; an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return securityAndPrivacy.size
    }
}
