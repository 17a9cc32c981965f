/*
 * Binds one Product to a row that shows only an image. Groupie inflates the layout given by
 * getLayout, then bind shows the product image through Glide, or the image_ss drawable when the
 * image string is empty.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem13Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Product

class ProductsItem(val uid: String, val product: Product,
                   val context: Context
): Item() {
    inner class ViewHolder(val binding: RecyclerViewItem13Binding):
        RecyclerView.ViewHolder(binding.root)
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem13Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    override fun bind(viewHolder: GroupieViewHolder,
                      position: Int) {

        // A non-empty image is loaded by Glide, with image_ss shown while the request runs.
        if (product.image.isNotEmpty()){
            GlideApp.with(context)
                .load(product.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.image_products))
        }else{
            // Clearing cancels any load a recycled row still has pending, so that load cannot
            // later cover the image_ss drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.image_products))
            viewHolder.root.findViewById<ImageView>(R.id.image_products).setImageResource(R.drawable.image_ss)
        }

    }
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_13
    }
}
