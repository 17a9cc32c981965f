/*
 * Shows one product list's image in a Groupie row, loading the image through Glide with a
 * placeholder drawable and showing only that placeholder when the image string is empty.
 */
package com.melvilio.elzajeeldz.recyclerview.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem15Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.ProductsList

class ProductsListItem(val uid: String, val productList: ProductsList, val context: Context) :
        Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (productList.image.isNotEmpty()) {
            GlideApp.with(context).load(productList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageProductsList))
        } else {
            // Clearing first cancels any pending Glide load on this reused view, so an earlier
            // row's image cannot arrive later and replace the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageProductsList))
            viewHolder.root.findViewById<ImageView>(R.id.imageProductsList).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout, which must contain the imageProductsList view that bind looks
     * up.
     */
    override fun getLayout() = R.layout.recycler_view_item_15

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        // Inflates with no parent view, so the binding's root is not attached here.
        val itemBinding : RecyclerViewItem15Binding = RecyclerViewItem15Binding.inflate(from)
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem15Binding) : RecyclerView.ViewHolder(binding.root)
}
