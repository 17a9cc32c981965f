/*
 * Shows a list of CountryList entries in a RecyclerView, with one row per entry that holds its
 * image and country text. The adapter inflates each row, fills it by position, and makes each row
 * pass taps to the clickListener given to the constructor, along with the entry that was tapped.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.CountryList

@Suppress("NAME_SHADOWING")
class CountryListItem(private val countryList: List<CountryList>,
                      private val clickListener: (CountryList) -> Unit) :
    RecyclerView.Adapter<CountryListItem.SettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            SettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_55,
            parent, false)
        return SettingsViewHolder(view)
    }

    /**
     * Each bind sets a new click listener on the row and replaces the one from its previous
     * position, so a recycled row reports the entry it now shows. list.image is used as a drawable
     * resource id.
     */
    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val list = countryList[position]
        holder.bind(countryList[position], clickListener)
        holder.imageView.setImageResource(list.image)
        holder.textView1.text = list.country
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageViewCountryPhoneCode)
        val textView1: TextView = itemView.findViewById(R.id.textViewCountryPhoneCode)

        fun bind(countryList: CountryList, clickListener: (CountryList) -> Unit) {
            itemView.setOnClickListener {
                clickListener(countryList)
            }
        }
    }

}
