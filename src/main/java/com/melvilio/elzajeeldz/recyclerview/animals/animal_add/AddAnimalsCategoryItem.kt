/*
 * Binds one category row of a Groupie list: a main label, an optional second label, a picture and
 * a flag. Groupie inflates the layout named by getLayout and passes the resulting
 * GroupieViewHolder to bind, which reaches the views through synthetic accessors on its root. Both
 * labels are chosen by comparing the top-level language and secondLanguage values with fixed
 * language codes and reading the matching field of addAnimalsCategory. These values are read on
 * every bind, so a change shows only on rows bound afterwards. The two images are fetched with
 * Glide through the given context, falling back to the image_ss drawable.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.animal_add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem102Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsCategory

import kotlinx.android.synthetic.main.recycler_view_item_102.view.*

class AddAnimalsCategoryItem(val uid: String, val addAnimalsCategory: AddAnimalsCategory,
                             val context: Context) : Item(){
    // Holds a RecyclerViewItem102Binding and hands its root view to RecyclerView.ViewHolder; bind
    // does not take this type, it works on the GroupieViewHolder that Groupie supplies.
    inner class ViewHolder(val binding: RecyclerViewItem102Binding) : RecyclerView.ViewHolder(binding.root)

    // Groupie inflates this layout for the row, so every view id that bind reaches through the
    // synthetic import must exist in recycler_view_item_102.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_102
    }

    // Inflates the item layout through its binding, using the parent's context for the inflater,
    // and wraps the binding in ViewHolder; it is a plain method, not an override of Item.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem102Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Runs each time a row is bound; because views are reused, any view this method leaves
    // unwritten keeps what the row bound before it set.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Main label in the app language
        if (language == "ar"){
            // The checks are separate ifs rather than else-if, but language holds one string and
            // every code differs, so at most one branch runs; if language matches none of the 32
            // codes, this text view is not written and keeps its previous text. Example: language
            // "de" sets the label to addAnimalsCategory.de and skips the other 31.
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ar
        }
        if (language == "en"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.en
        }
        if (language == "es"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.es
        }
        if (language == "fr"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.fr
        }
        if (language == "pt"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.pt
        }
        if (language == "zh"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.zh
        }
        if (language == "hi"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.hi
        }
        if (language == "fa"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.fa
        }
        if (language == "it"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.it
        }
        if (language == "vi"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.vi
        }
        if (language == "jv"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.jv
        }
        if (language == "pa"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.pa
        }
        if (language == "bn"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.bn
        }
        if (language == "ru"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ru
        }
        if (language == "ja"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ja
        }
        if (language == "tr"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.tr
        }
        if (language == "de"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.de
        }
        if (language == "ps"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ps
        }
        if (language == "ur"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ur
        }
        if (language == "ms"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ms
        }
        if (language == "in"){
            // The code "in" reads the property ind; in is a Kotlin keyword and could only be used
            // as a property name inside backticks.
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ind
        }
        if (language == "el"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.el
        }
        if (language == "uk"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.uk
        }
        if (language == "sq"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.sq
        }
        if (language == "pl"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.pl
        }
        if (language == "am"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.am
        }
        if (language == "sw"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.sw
        }
        if (language == "ko"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ko
        }
        if (language == "th"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.th
        }
        if (language == "ta"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.ta
        }
        if (language == "te"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.te
        }
        if (language == "mr"){
            viewHolder.root.textAddAnimalsCategory.text = addAnimalsCategory.mr
        }

        // Second label in the second language, unless it equals the app language
        if (secondLanguage == "am" && language != "am"){
            // Both blocks cover the same 32 codes in a different order, which changes nothing
            // because at most one branch runs. When secondLanguage equals language, or matches no
            // code, this view is not written, so the second label keeps its earlier text. Example:
            // language "en" with secondLanguage "fr" sets en in the main label and fr here;
            // language "fr" with secondLanguage "fr" sets only the main label.
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ko
        }
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ms
        }
        if (secondLanguage == "in" && language != "in"){
            // As in the main block, the code "in" maps to the ind property.
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ind
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.pl
        }
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.uk
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.el
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.textAddAnimalsCategorySecond.text = addAnimalsCategory.mr
        }

        // A non-empty string goes to Glide as the source; image_ss shows while it loads, and
        // loading into the view replaces any earlier request on it, so a reused row does not end
        // up with the previous row's picture. Only emptiness is checked, so a string of spaces
        // still goes to Glide.
        if (addAnimalsCategory.image.isNotEmpty()){
            GlideApp.with(context).load(addAnimalsCategory.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAddAnimalsCategory)
        } else{
            // An empty URL clears any pending Glide request and sets image_ss directly, which also
            // replaces any picture a reused view still shows.
            GlideApp.with(context).clear(viewHolder.root.imageAddAnimalsCategory)
            viewHolder.root.imageAddAnimalsCategory.setImageResource(R.drawable.image_ss)
        }

        // The flag follows the same rule as the picture: a non-empty string loads through Glide
        // with image_ss as the placeholder.
        if (addAnimalsCategory.flag.isNotEmpty()){
            GlideApp.with(context).load(addAnimalsCategory.flag)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAddAnimalsCategoryFlag)
        } else{
            // Same fallback as the picture above; the clear must come first, since a load still in
            // flight from an earlier row would otherwise finish after setImageResource and replace
            // image_ss.
            GlideApp.with(context).clear(viewHolder.root.imageAddAnimalsCategoryFlag)
            viewHolder.root.imageAddAnimalsCategoryFlag.setImageResource(R.drawable.image_ss)
        }
    }
}
