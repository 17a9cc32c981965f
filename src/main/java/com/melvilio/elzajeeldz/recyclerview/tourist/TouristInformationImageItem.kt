/*
 * Shows one tourist-information image as a Groupie list row. Groupie inflates the layout named by
 * getLayout, then calls bind, which fills the row's ImageView from the image string or falls back
 * to a fixed drawable when that string is empty. onCreateViewHolder builds a view-binding holder
 * for the same layout.
 */
package com.melvilio.elzajeeldz.recyclerview.tourist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem168Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.tourist.TouristInformationImage

class TouristInformationImageItem(
    val uid: String,
    private val touristInformationImage: TouristInformationImage,
    context: Context
) : Item() {

    val context = context

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // An empty image string skips Glide and shows the placeholder drawable directly.
        if (touristInformationImage.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(touristInformationImage.image)
                .placeholder(R.drawable.image_ss)
                .into(
                    viewHolder.root.findViewById<ImageView>(R.id.imageTouristInformation)
                )
        } else {
            // Clearing cancels any request left from an earlier bind of this recycled view, so a
            // late load cannot replace the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTouristInformation))
            viewHolder.root.findViewById<ImageView>(R.id.imageTouristInformation).setImageResource(R.drawable.image_ss)
        }
    }


    override fun getLayout(): Int {
        return R.layout.recycler_view_item_168
    }

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated without a parent, so the parent's layout params are not applied to the root
        // view.
        val binding = RecyclerViewItem168Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: RecyclerViewItem168Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
