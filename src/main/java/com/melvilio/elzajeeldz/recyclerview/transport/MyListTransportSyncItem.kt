/*
 * Shows one MyListTransport as a Groupie row: Groupie inflates the layout named by getLayout, then
 * bind fills the row's single image view from the item's image string through Glide, falling back
 * to a fixed placeholder.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem181Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.transport.MyListTransport
import kotlinx.android.synthetic.main.recycler_view_item_181.view.*

class MyListTransportSyncItem(
    val uid: String,
    val myListTransport: MyListTransport,
    val context: Context,
) :
    Item() {

    inner class ViewHolder(val binding: RecyclerViewItem181Binding) :
        RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem181Binding.inflate(inflater)
        return ViewHolder(binding)
    }


    // Only the image view is written. An empty image string skips Glide's loading entirely, and
    // the same placeholder drawable is shown either way.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        //Image
        if (myListTransport.image.isNotEmpty()) {
            GlideApp.with(context).load(myListTransport.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageMyListTransportSync)
        } else {
            // Clearing cancels any Glide request still tied to this recycled view, so an image
            // started for an earlier item cannot replace the placeholder later.
            GlideApp.with(context).clear(viewHolder.root.imageMyListTransportSync)
            viewHolder.root.imageMyListTransportSync.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row and binds it through GroupieViewHolder.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_181
    }
}
