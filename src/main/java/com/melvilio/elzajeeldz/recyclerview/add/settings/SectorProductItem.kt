/*
 * Groupie list item that shows one sector product's image. When the image string is set, it loads
 * it with Glide into the item's image view; otherwise it shows the placeholder drawable. bind
 * looks up the image view by id on each call, and getLayout supplies the layout that view comes
 * from.
 */
package com.melvilio.elzajeeldz.recyclerview.add.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem42Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.add.settings.SectorProduct

class SectorProductItem(val uid: String, val sectorProduct: SectorProduct, val context: Context) : Item(){

	fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// The binding wraps the inflated recycler_view_item_42 layout, and the ViewHolder keeps it
		// so its views can be reached without id lookups.
		val binding = RecyclerViewItem42Binding.inflate(inflater)
		return ViewHolder(binding)
	}

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		// An empty image string skips Glide loading entirely and falls through to the placeholder
		// branch.
		if (this.sectorProduct.image.isNotEmpty()){
			GlideApp.with(context)
				.load(this.sectorProduct.image)
				.placeholder(R.drawable.image_ss)
				.into(viewHolder.root.findViewById<ImageView>(R.id.imageViewSectorProduct))
		}else{
			// Rows are recycled, so an earlier request for another product could still finish into
			// this view; clearing it first keeps the placeholder from being overwritten.
			GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageViewSectorProduct))
			viewHolder.root.findViewById<ImageView>(R.id.imageViewSectorProduct).setImageResource(R.drawable.image_ss)
		}
	}

	/**
	 * This layout must contain imageViewSectorProduct, which bind finds by id in both branches.
	 */
	override fun getLayout() = R.layout.recycler_view_item_42

	inner class ViewHolder(val binding: RecyclerViewItem42Binding) : RecyclerView.ViewHolder(binding.root)
}
