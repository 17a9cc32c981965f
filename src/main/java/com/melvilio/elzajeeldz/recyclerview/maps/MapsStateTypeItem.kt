/*
 * Shows one state type as a Groupie row holding a single image: bind loads the image string from
 * stateType through Glide into the row's ImageView, scoped to the given context, or shows the
 * placeholder when that string is empty. As with the state item, onCreateViewHolder builds a
 * binding-based holder separate from the GroupieViewHolder that bind uses.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem23Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.StateType

class MapsStateTypeItem(
    val uid: String,
    val stateType: StateType,
    val context: Context
) : Item() {

    inner class ViewHolder(val binding: RecyclerViewItem23Binding) : RecyclerView.ViewHolder(binding.root)


    @SuppressLint("InflateParams")
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem23Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // An empty image clears any pending Glide load and sets the placeholder drawable directly,
        // the same one shown while a load is pending.
        if (stateType.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(stateType.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageStateType))
        } else {
            // Without the clear, a load begun for this recycled view by an earlier bind could
            // finish later and cover the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageStateType))
            viewHolder.root.findViewById<ImageView>(R.id.imageStateType)
                .setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout and by default uses its ID as the view type.
     */
    override fun getLayout() = R.layout.recycler_view_item_23

}
