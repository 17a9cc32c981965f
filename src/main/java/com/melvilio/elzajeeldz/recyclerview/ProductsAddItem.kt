/*
 * Shows one product's picture as a Groupie row on recycler_view_item_13. bind hands product.image
 * straight to Glide as the load source, with image_ss as placeholder. An empty value instead
 * clears any Glide request on the view and sets image_ss, so a reused row cannot keep a previous
 * product's picture.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem13Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Product

import kotlinx.android.synthetic.main.recycler_view_item_13.view.*

class ProductsAddItem(val uid: String,
                      val product: Product, val context: Context): Item() {

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem13Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    override fun getLayout() =  R.layout.recycler_view_item_13
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {



        if (product.image.isNotEmpty()) {
            // Unlike the merchant row, the string is not turned into a Storage reference, so it
            // must be something Glide can load on its own, such as a URL.
            GlideApp.with(context).load(product.image).placeholder(R.drawable.image_ss)
                .into( viewHolder.itemView.imageProducts)
        }
        else {
            GlideApp.with(context).clear(viewHolder.itemView.imageProducts)
            viewHolder.itemView.imageProducts.setImageResource(R.drawable.image_ss)}

    }

    inner class ViewHolder(val binding: RecyclerViewItem13Binding) : RecyclerView.ViewHolder(binding.root)
}
