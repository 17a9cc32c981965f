/*
 * Shows a favorite product's image in a Groupie row. getLayout gives the row layout, and bind
 * fills it. A non-empty image string is loaded with Glide, with a placeholder shown until it
 * arrives. An empty string clears the view and sets the same placeholder.
 */
package com.melvilio.elzajeeldz.recyclerview.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem34Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.favorite.ProductsFavorite

class ProductsFavoriteItem(
    val uid: String,
    val productsFavorite: ProductsFavorite,
    val context: Context
): Item() {


    inner class ViewHolder(val binding: RecyclerViewItem34Binding): RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem34Binding =
            RecyclerViewItem34Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.recycler_view_item_34
    }

    /**
     * Only productsFavorite.image is read here, so uid and any other product fields never reach
     * the row.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /*****************product favorite image load image*******************/
        if ((productsFavorite.image.isNotEmpty())){

            // The stored string goes straight to Glide as the load source.
            GlideApp.with(context)
                .load(productsFavorite.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageProductsFavorite))
        }else{
            // Cancelling through Glide first stops a load started for an earlier row bound to this
            // recycled view from overwriting the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageProductsFavorite))
            viewHolder.root.findViewById<ImageView>(R.id.imageProductsFavorite).setImageResource(R.drawable.image_ss)
        }

    }

}
