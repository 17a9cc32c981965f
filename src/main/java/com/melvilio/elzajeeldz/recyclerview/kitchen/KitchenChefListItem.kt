/*
 * Renders one chef list entry as a Groupie row with a profile image, a name and a star rating.
 * bind fills the views by id on the GroupieViewHolder root, and the binding-based ViewHolder path
 * is separate from it.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem177Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.kitchen.KitchenChefList

class KitchenChefListItem(
    val uid: String,
    val kitchenChefList: KitchenChefList,
    val context: Context
): Item() {

    inner class ViewHolder(val binding: RecyclerViewItem177Binding): RecyclerView.ViewHolder(binding.root)

    override fun getLayout(): Int = R.layout.recycler_view_item_177

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem177Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Each bind sets the image, the name and the rating in that order, so all three are rewritten
     * whenever a view is reused.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // An empty profile image clears any pending Glide load and shows the placeholder drawable directly.
        if (kitchenChefList.profileImage.isNotEmpty()){
            // into replaces any pending Glide request on this ImageView, and image_ss shows until
            // the profile image arrives.
            GlideApp.with(context).load(kitchenChefList.profileImage).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById(R.id.imageKitchenChefList))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageKitchenChefList))
            viewHolder.root.findViewById<ImageView>(R.id.imageKitchenChefList).setImageResource(R.drawable.image_ss)
        }
        // The name is assigned directly with no language lookup, so it shows as stored.
        viewHolder.root.findViewById<TextView>(R.id.textKitchenChefListName).text =
            kitchenChefList.name
        // The stored rating is the number of stars the bar shows.
        viewHolder.root.findViewById<RatingBar>(R.id.ratingKitchenChefList).rating = kitchenChefList.ratingBarVar.toFloat()
    }

}
