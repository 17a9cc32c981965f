/*
 * Displays HealthAppointmentMonth entries in a RecyclerView, one row each showing month and year,
 * and passes a tapped row's entry to the supplied callback. Each holder finds its two text views
 * once, and binding sets their text and click handler.
 */
package com.melvilio.elzajeeldz.recyclerview.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.health.HealthAppointmentMonth

class HealthAppointmentMonthItem(
    private val healthAppointmentMonth: List<HealthAppointmentMonth>,
    private val clickListener: (HealthAppointmentMonth) -> Unit
) : RecyclerView.Adapter<HealthAppointmentMonthItem.SettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_view_item_157, parent, false)

        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val healthAppointmentMonth = healthAppointmentMonth[position]
        // Resetting the listener on every bind makes a recycled row report the entry it now shows,
        // not an earlier one.
        holder.bind(healthAppointmentMonth, clickListener)

        holder.textHealthAppointmentMonthYear.text = healthAppointmentMonth.valYear
        holder.textHealthAppointmentMonth.text = healthAppointmentMonth.valMonth
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount() = healthAppointmentMonth.size

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up when the holder is created, so each later bind avoids a view search.
         */
        val textHealthAppointmentMonth: TextView =
            itemView.findViewById(R.id.textHealthAppointmentMonth)

        val textHealthAppointmentMonthYear: TextView =
            itemView.findViewById(R.id.textHealthAppointmentMonthYear)


        fun bind(healthAppointmentMonth: HealthAppointmentMonth, clickListener: (HealthAppointmentMonth) -> Unit) {

            itemView.setOnClickListener {
                clickListener(healthAppointmentMonth)
            }
        }
    }
}
