/*
 * Shows one computer-programs entry of a visit card as a Groupie list row. Groupie inflates the
 * layout named by getLayout and then calls bind. bind reaches the row's views through synthetic
 * properties generated from that same layout. It takes the caption from the entry's field for the
 * current app-wide language value, and it loads the entry's image with Glide through the item's
 * context. A separate binding-based view holder, built by onCreateViewHolder, sits beside this
 * path, and bind does not use it.
 */
package com.melvilio.elzajeeldz.recyclerview.visit_card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem186Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.visit_card.AddInformationComputerPrograms
import kotlinx.android.synthetic.main.recycler_view_item_186.view.*

class AddInformationComputerProgramsItem(val uid: String,
                           val addInformationComputerPrograms: AddInformationComputerPrograms, val context: Context)
    : Item()
{
    // Inflates the generated binding using only the parent's context, so the view is neither
    // attached to parent nor laid out against it here. This method does not override anything in
    // Item.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem186Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    // Holds the binding so its views can be reached without lookups; bind works on
    // GroupieViewHolder, not on this class.
    inner class ViewHolder(val binding: RecyclerViewItem186Binding)
        : RecyclerView.ViewHolder(binding.root)
    // Each language test is a separate if, not an else chain, and language can equal at most one
    // code, so at most one branch writes the text. A code outside these 28, such as "nl", writes
    // nothing, so the view keeps the text it already had; on a recycled row that is the previous
    // entry's caption.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ar
        }
        if (language == "en"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.en
        }
        if (language == "es"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.es
        }
        if (language == "fr"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.fr
        }
        if (language == "pt"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.pt
        }
        if (language == "zh"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.zh
        }
        if (language == "hi"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.hi
        }
        if (language == "fa"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.fa
        }
        if (language == "it"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.it
        }
        if (language == "vi"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.vi
        }
        if (language == "jv"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.jv
        }
        if (language == "pa"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.pa
        }
        if (language == "bn"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.bn
        }
        if (language == "ru"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ru
        }
        if (language == "ja"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ja
        }
        if (language == "tr"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.tr
        }
        if (language == "de"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.de
        }
        if (language == "ps"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ps
        }
        if (language == "ur"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ur
        }
        if (language == "ms"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ms
        }
        /**
         * Code "in" reads the field ind, since in is a hard Kotlin keyword and cannot be a plain
         * property name without backticks.
         */
        if (language == "in"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ind
        }
        if (language == "uk"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.uk
        }
        if (language == "am"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.am
        }
        if (language == "sw"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.sw
        }
        if (language == "ko"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.ko
        }
        if (language == "pl"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.pl
        }
        if (language == "sq"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.sq
        }
        if (language == "el"){
            viewHolder.root.textAddInformationComputerPrograms.text = addInformationComputerPrograms.el
        }
        /**
         * A non-empty string is handed to Glide as the image source, and image_ss is shown while
         * it loads.
         */
        if (addInformationComputerPrograms.image.isNotEmpty()) {
            GlideApp.with(context).load(addInformationComputerPrograms.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAddInformationComputerPrograms)
        } else {
            // Clearing first cancels any Glide request still tied to this recycled ImageView, so
            // an earlier row's image cannot finish loading later and replace the placeholder set
            // on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageAddInformationComputerPrograms)
            viewHolder.root.imageAddInformationComputerPrograms.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row, and it must remain the layout the synthetic
    // imports refer to, or the synthetic lookups in bind find no such views.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_186
    }
}
