/*
 * Lists appointment days in a RecyclerView. Each row shows the day number and day name from one
 * HealthAppointmentDay, and tapping a row passes that same object to the callback given to the
 * constructor. The list is fixed at construction, so the row count is its size, and an empty list
 * shows no rows.
 */
package com.melvilio.elzajeeldz.recyclerview.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.health.HealthAppointmentDay

class HealthAppointmentDayItem(
    private val healthAppointmentDay: List<HealthAppointmentDay>,
    private val clickListener: (HealthAppointmentDay) -> Unit
)

    : RecyclerView.Adapter<HealthAppointmentDayItem.SettingsViewHolder>() {


    /**
     * Inflating with the parent but with attachToRoot false applies the root layout params while
     * leaving attachment to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_view_item_178, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val data =healthAppointmentDay[position]
        // The listener is set again on every bind, so a recycled holder reports the day now at
        // this position.
        holder.bind(healthAppointmentDay[position], clickListener)
        holder.textHealthAppointmentDayNumber.text = data.valDayNum
        holder.textHealthAppointmentDayName.text = data.dayValName

    }

    override fun getItemCount(): Int {
        return healthAppointmentDay.size
    }

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textHealthAppointmentDayNumber: TextView = itemView.findViewById(R.id.textHealthAppointmentDayNumber)
        val textHealthAppointmentDayName: TextView = itemView.findViewById(R.id.textHealthAppointmentDayName)
        fun bind(
            healthAppointmentDay: HealthAppointmentDay,
            clickListener: (HealthAppointmentDay) -> Unit
        ) {
            itemView.setOnClickListener { clickListener(healthAppointmentDay) }
        }
    }
}
