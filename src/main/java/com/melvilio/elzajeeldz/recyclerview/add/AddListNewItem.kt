/*
 * Binds one AddListNew to a row in a Groupie list by showing its text in the current language in
 * one label and its text in a second language in another, then loading the row image. Groupie
 * inflates the layout named by getLayout and calls bind with a holder, and bind finds each view by
 * id on that holder's root every time it uses it. Both labels are chosen by comparing the
 * top-level language and secondLanguage values with the same set of 32 codes. The image falls back
 * to the bundled image_ss drawable when the model's image string is empty. The item caches nothing
 * between binds, so each bind reads language and secondLanguage as they are at that moment.
 */
package com.melvilio.elzajeeldz.recyclerview.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItemBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddListNew
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Holds the data for one row: addListNew supplies every localized label and the image string, and
 * context is what every Glide call in bind is started from.
 */
class AddListNewItem(val uid: String, val addListNew: AddListNew,
                     val context: Context ): Item() {
    inner class ViewHolder(val binding: RecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root)
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    /**
     * Groupie calls this each time the item is shown in a row, including a recycled row that last
     * showed another item. Example: with language "en" and secondLanguage "fr", itemTextView gets
     * addListNew.en, itemTextViewSecond gets addListNew.fr, and itemImageView gets either the
     * loaded image or image_ss. With language "fr" and secondLanguage "fr", only itemTextView is
     * written.
     */
    override fun bind(viewHolder: GroupieViewHolder,
                      position: Int) {
        // Each language code has its own if. The 32 codes are distinct, so at most one branch sets
        // itemTextView, and the order of the checks does not change the result. If language
        // matches none of the codes, itemTextView is not written here and keeps whatever text it
        // already had, whether from the layout or from an earlier bind of a recycled row.
        if (language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ar
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.en
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.es
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.fr
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.pt
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.zh
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.hi
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.fa
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.it
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.vi
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.jv
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.pa
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.bn
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ru
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ja
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.tr
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.de
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ps
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ur
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ms
        }
        // For the code "in", the field read is addListNew.ind, not a field with the same name as
        // the code, and the second-label block does the same. Any new language needs a matching
        // branch in both blocks, or one of the labels will not show it.
        if (language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ind
        }
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.uk
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.am
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.sw
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ko
        }
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.pl
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.sq
        }
        if (language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.el
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.th
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.ta
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.te
        }
        if (language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.mr
        }

        // The second label shows the second language only when it differs from the first one
        if (language != "in" && secondLanguage == "in"){
            // This block checks the same 32 codes again, in a different order, against
            // secondLanguage, and at most one branch can match. When secondLanguage equals
            // language, for example both "de", the matching branch's guard fails, and every other
            // branch fails its secondLanguage test. In that case itemTextViewSecond is not written
            // and keeps its earlier text, and the same happens when secondLanguage is not one of
            // the codes.
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ind
        }
        if (language != "uk" && secondLanguage == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.uk
        }
        if (language != "am" && secondLanguage == "am"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.am
        }
        if (language != "sw" && secondLanguage == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.sw
        }
        if (language != "ko" && secondLanguage == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ko
        }
        if (language != "pl" && secondLanguage == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.pl
        }
        if (language != "sq" && secondLanguage == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.sq
        }
        if (language != "el" && secondLanguage == "el"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.el
        }
        if (language != "ar" && secondLanguage == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ar
        }
        if (language != "en" && secondLanguage == "en"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.en
        }
        if (language != "es" && secondLanguage == "es"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.es
        }
        if (language != "fr" && secondLanguage == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.fr
        }
        if (language != "pt" && secondLanguage == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.pt
        }
        if (language != "zh" && secondLanguage == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.zh
        }
        if (language != "hi" && secondLanguage == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.hi
        }
        if (language != "fa" && secondLanguage == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.fa
        }
        if (language != "it" && secondLanguage == "it"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.it
        }
        if (language != "vi" && secondLanguage == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.vi
        }
        if (language != "jv" && secondLanguage == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.jv
        }
        if (language != "pa" && secondLanguage == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.pa
        }
        if (language != "bn" && secondLanguage == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.bn
        }
        if (language != "ru" && secondLanguage == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ru
        }
        if (language != "ja" && secondLanguage == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ja
        }
        if (language != "tr" && secondLanguage == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.tr
        }
        if (language != "de" && secondLanguage == "de"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.de
        }
        if (language != "ps" && secondLanguage == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ps
        }
        if (language != "ur" && secondLanguage == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ur
        }
        if (language != "ms" && secondLanguage == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ms
        }
        if (language != "th" && secondLanguage == "th"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.th
        }
        if (language != "ta" && secondLanguage == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.ta
        }
        if (language != "te" && secondLanguage == "te"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.te
        }
        if (language != "mr" && secondLanguage == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.mr
        }



        // An empty image string cancels any Glide load on the row and sets the image_ss drawable
        // directly. Otherwise the
        // same drawable is shown while Glide loads the image value.
        if (addListNew.image.isNotEmpty()){
            // Glide shows image_ss while it fetches the image value. Calling into on an ImageView
            // that already has a request from an earlier bind replaces that request, so a recycled
            // row does not end up showing the previous item's image once both loads finish.
            GlideApp.with(context)
                .load(addListNew.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.itemImageView))
        }else{
            // Clearing first matters for recycled rows. Without it, a load started while this view
            // showed another item could still finish and replace the drawable set on the next
            // line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.itemImageView))
            viewHolder.root.findViewById<ImageView>(R.id.itemImageView).setImageResource(R.drawable.image_ss)
        }

    }
    /**
     * Groupie inflates this layout for the row and hands its views to bind. The layout must
     * contain itemTextView, itemTextViewSecond and itemImageView, because bind looks up each one
     * by id and would fail on a missing view.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item
    }
}
