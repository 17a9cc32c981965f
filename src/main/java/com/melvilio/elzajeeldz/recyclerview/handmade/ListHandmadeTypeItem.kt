/*
 * Shows one handmade-type row in a Groupie list. bind writes into the name text view the
 * ListHandmadeType field that matches the global language code, writes the price as given, and
 * loads the image with Glide or falls back to the image_ss drawable. Groupie inflates the layout
 * named by getLayout and passes bind a GroupieViewHolder. The root view of that holder exposes the
 * layout's views through synthetic accessors, so this code looks up no views itself.
 */
package com.melvilio.elzajeeldz.recyclerview.handmade

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem171Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.handmade.ListHandmadeType
import kotlinx.android.synthetic.main.recycler_view_item_171.view.*

class ListHandmadeTypeItem(
    val uid: String,
    val listHandmadeType: ListHandmadeType,
    val context: Context
) : Item(){

    // Groupie inflates this layout for the row. It also uses the same id as the default view type,
    // so rows of this kind are recycled only among themselves.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_171
    }

    inner class ViewHolder(val binding: RecyclerViewItem171Binding) :
        RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val binding =
            RecyclerViewItem171Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(binding)
    }


    // Each language check is separate, and language holds a single value, so at most one branch
    // writes the name. For example, "fr" sets the text to listHandmadeType.fr and matches no other
    // branch. If the code matches none of them, the name text is not set here and keeps whatever
    // the reused view last showed.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ar
        }

        if (language == "en"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.en
        }

        if (language == "es"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.es
        }

        if (language == "fr"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.fr
        }

        if (language == "pt"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.pt
        }

        if (language == "zh"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.zh
        }

        if (language == "hi"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.hi
        }

        if (language == "fa"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.fa
        }

        if (language == "it"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.it
        }

        if (language == "vi"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.vi
        }

        if (language == "jv"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.jv
        }

        if (language == "pa"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.pa
        }

        if (language == "bn"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.bn
        }

        if (language == "ru"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ru
        }

        if (language == "ja"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ja
        }

        if (language == "tr"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.tr
        }

        if (language == "de"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.de
        }

        if (language == "ps"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ps
        }

        if (language == "ur"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ur
        }

        if (language == "ms"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ms
        }

        // This is the one case where the code and the field name differ: "in" reads the field ind.
        if (language == "in"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ind
        }

        if (language == "uk"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.uk
        }

        if (language == "am"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.am
        }

        if (language == "sw"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.sw
        }

        if (language == "ko"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ko
        }

        if (language == "pl"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.pl
        }

        if (language == "sq"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.sq
        }

        if (language == "el"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.el
        }

        if (language == "th"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.th
        }

        if (language == "ta"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.ta
        }

        if (language == "te"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.te
        }

        if (language == "mr"){
            viewHolder.root.textHandmadeTypeList.text = listHandmadeType.mr
        }

        // The price is shown exactly as stored, with no formatting, and it is the same for every
        // language.
        viewHolder.root.textHandmadeTypeListPrice.text =listHandmadeType.price

        // An empty image string clears any earlier Glide request and shows image_ss directly.
        if(listHandmadeType.image.isNotEmpty()) {
            // Glide ties the load to the item's context and shows image_ss while the URL loads. It
            // also replaces any request already attached to this image view, so a recycled row
            // does not end up with another row's picture.
            GlideApp.with(context)
                .load(listHandmadeType.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageHandmadeTypeList)
        } else {
            GlideApp.with(context).clear(viewHolder.root.imageHandmadeTypeList)
            viewHolder.root.imageHandmadeTypeList.setImageResource(R.drawable.image_ss)
        }
    }
}
