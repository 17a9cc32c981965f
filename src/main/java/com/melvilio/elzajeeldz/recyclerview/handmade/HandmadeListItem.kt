/*
 * Binds one HandmadeList record into a Groupie row built from recycler_view_item_169, filling a
 * name, a type label chosen by the global language code, and an image read from Firebase Storage
 * through Glide. Groupie inflates the layout returned by getLayout and calls bind each time a row
 * is shown or reused. bind reaches the views through synthetic accessors on the GroupieViewHolder
 * root, so every view it touches must be set again on each call.
 */
package com.melvilio.elzajeeldz.recyclerview.handmade

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem169Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import kotlinx.android.synthetic.main.recycler_view_item_169.view.*

class HandmadeListItem(
    val uid: String,
    val handmadeList: HandmadeList,
    val context: Context
) : Item() {

    // Holds a view-binding object whose root becomes the item view, for a construction path
    // separate from Groupie's own holder.
    inner class ViewHolder(val binding: RecyclerViewItem169Binding) : RecyclerView.ViewHolder(binding.root)

    // Lazy, so the Storage instance is fetched only on the first bind with a non-empty image path,
    // and then kept by this item.
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    // The single-argument inflate attaches to no parent, so parent only supplies the Context here.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem169Binding = RecyclerViewItem169Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Show the list type in the app's current language
        if (language == "ar") viewHolder.root.textHandmadeListType.text = handmadeList.ar
        // Each check runs on its own and at most one matches. If language is none of the 32 codes,
        // the type view keeps the text it already had, which in a reused row is the earlier
        // item's. The code "in" reads the field ind.
        if (language == "en") viewHolder.root.textHandmadeListType.text = handmadeList.en
        if (language == "es") viewHolder.root.textHandmadeListType.text = handmadeList.es
        if (language == "fr") viewHolder.root.textHandmadeListType.text = handmadeList.fr
        if (language == "pt") viewHolder.root.textHandmadeListType.text = handmadeList.pt
        if (language == "zh") viewHolder.root.textHandmadeListType.text = handmadeList.zh
        if (language == "hi") viewHolder.root.textHandmadeListType.text = handmadeList.hi
        if (language == "fa") viewHolder.root.textHandmadeListType.text = handmadeList.fa
        if (language == "it") viewHolder.root.textHandmadeListType.text = handmadeList.it
        if (language == "vi") viewHolder.root.textHandmadeListType.text = handmadeList.vi
        if (language == "jv") viewHolder.root.textHandmadeListType.text = handmadeList.jv
        if (language == "pa") viewHolder.root.textHandmadeListType.text = handmadeList.pa
        if (language == "bn") viewHolder.root.textHandmadeListType.text = handmadeList.bn
        if (language == "ru") viewHolder.root.textHandmadeListType.text = handmadeList.ru
        if (language == "ja") viewHolder.root.textHandmadeListType.text = handmadeList.ja
        if (language == "tr") viewHolder.root.textHandmadeListType.text = handmadeList.tr
        if (language == "de") viewHolder.root.textHandmadeListType.text = handmadeList.de
        if (language == "ps") viewHolder.root.textHandmadeListType.text = handmadeList.ps
        if (language == "ur") viewHolder.root.textHandmadeListType.text = handmadeList.ur
        if (language == "ms") viewHolder.root.textHandmadeListType.text = handmadeList.ms
        if (language == "in") viewHolder.root.textHandmadeListType.text = handmadeList.ind
        if (language == "uk") viewHolder.root.textHandmadeListType.text = handmadeList.uk
        if (language == "am") viewHolder.root.textHandmadeListType.text = handmadeList.am
        if (language == "sw") viewHolder.root.textHandmadeListType.text = handmadeList.sw
        if (language == "ko") viewHolder.root.textHandmadeListType.text = handmadeList.ko
        if (language == "pl") viewHolder.root.textHandmadeListType.text = handmadeList.pl
        if (language == "sq") viewHolder.root.textHandmadeListType.text = handmadeList.sq
        if (language == "el") viewHolder.root.textHandmadeListType.text = handmadeList.el
        if (language == "th") viewHolder.root.textHandmadeListType.text = handmadeList.th
        if (language == "ta") viewHolder.root.textHandmadeListType.text = handmadeList.ta
        if (language == "te") viewHolder.root.textHandmadeListType.text = handmadeList.te
        if (language == "mr") viewHolder.root.textHandmadeListType.text = handmadeList.mr
        // Set on every bind whatever the language, so a reused row never shows the earlier name.
        viewHolder.root.textHandmadeListName.text = handmadeList.name
        // An empty path never reaches Storage; it clears any earlier Glide request and shows the
        // placeholder directly. A non-empty path shows the same placeholder until the image arrives.
        if (handmadeList.profileImage.isNotEmpty()) {
            // getReference turns the stored path into a StorageReference, which Glide loads
            // directly using the item's Context.
            GlideApp.with(context)
                .load(storageInstance.getReference(handmadeList.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageHandmadeList)
        } else {
            // Clearing first stops a slower request started for an earlier item from later
            // replacing the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageHandmadeList)
            viewHolder.root.imageHandmadeList.setImageResource(R.drawable.image_ss)
        }
    }

    override fun getLayout(): Int {
        // Groupie inflates this layout for the row and also uses the id to group rows by view
        // type.
        return R.layout.recycler_view_item_169
    }
}
