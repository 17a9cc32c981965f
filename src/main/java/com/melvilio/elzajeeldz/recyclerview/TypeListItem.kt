/*
 * Shows a type list entry's picture as a Groupie row on recycler_view_item_19. bind loads
 * typeList.image directly through Glide, with image_ss as placeholder. For an empty image it
 * clears the view's Glide request and sets image_ss, so a recycled row shows no stale picture.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem19Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.TypeList

import kotlinx.android.synthetic.main.recycler_view_item_19.view.*

class TypeListItem(val uid: String, val typeList: TypeList, val context: Context): Item() {

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem19Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie inflates this layout and passes bind a holder whose itemView exposes
    // imageViewTypList through the synthetic import.
    override fun getLayout() =  R.layout.recycler_view_item_19
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        if (typeList.image.isNotEmpty()) {
            GlideApp.with(context).load(typeList.image).placeholder(R.drawable.image_ss)
                .into( viewHolder.itemView.imageViewTypList)
        }
        else {
            GlideApp.with(context).clear(viewHolder.itemView.imageViewTypList)
            viewHolder.itemView.imageViewTypList.setImageResource(R.drawable.image_ss)}

    }

    inner class ViewHolder(val binding: RecyclerViewItem19Binding) : RecyclerView.ViewHolder(binding.root)
}
