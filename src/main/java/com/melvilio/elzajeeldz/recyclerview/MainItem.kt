/*
 * Shows one product's image in a Groupie row laid out by recycler_view_item_12. bind passes the
 * image string straight to Glide, with a placeholder while it loads. An empty string leads to a
 * clear followed by the placeholder, so a recycled row never keeps an earlier product's picture.
 * onCreateViewHolder and ViewHolder wrap the same layout through its view binding.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem12Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Product

class MainItem(val uid: String, val productMain: Product, val context: Context): Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        when (productMain.image.isNotEmpty()) {
            true -> {
                GlideApp.with(context).load(productMain.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageMain))
            }

            else -> {
                // Clearing cancels any pending load on this reused view, which could otherwise
                // finish later and cover the placeholder.
                GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageMain))
                viewHolder.root.findViewById<ImageView>(R.id.imageMain).setImageResource(R.drawable.image_ss)
            }
        }
    }

    override fun getLayout() = R.layout.recycler_view_item_12

    fun onCreateViewHolder(parent: ViewGroup): MainItem.ViewHolder {
        // Inflating without a parent means the layout root's XML layout params are not applied to
        // the row.
        val binding = RecyclerViewItem12Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem12Binding): RecyclerView.ViewHolder(binding.root) {

    }

}
