/*
 * Fills one Groupie list row with one animal type's translated name and picture. Groupie inflates
 * the layout named by getLayout and then calls bind, which reads the app-wide language and
 * secondLanguage values. It writes the matching translations of the AddNewAnimalsTypes record into
 * two TextViews, then either loads the record's image with Glide or resets the ImageView to a
 * placeholder. Both language values are read on every bind, so if they change, only rows bound
 * afterwards show the new text.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.animal_add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem115Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddNewAnimalsTypes

/**
 * Each instance wraps one AddNewAnimalsTypes record whose fields hold one string per language code
 * plus an image reference. context is passed to every Glide call in bind, so image requests follow
 * that context's lifecycle.
 */
class AddNewAnimalsTypesItem(val uid: String, val addNewAnimalsTypes: AddNewAnimalsTypes, val context: Context): Item() {
    inner class ViewHolder(val binding : RecyclerViewItem115Binding): RecyclerView.ViewHolder(binding.root)
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater= LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem115Binding.inflate(inflater)
        return ViewHolder(binding)
    }
    /**
     * Each language block is a run of separate if statements rather than else-if. A string equals
     * at most one of the literals, so at most one branch per block writes its TextView, and the
     * order of the branches does not change the result.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Example: with language = "fr" and secondLanguage = "en", only the "fr" branch here
        // matches and sets the main text to addNewAnimalsTypes.fr; later, the "en" branch of the
        // second block sets the second text to addNewAnimalsTypes.en.
        if (language == "ar"){
            // The view is looked up with findViewById on the row root at every bind. The id must
            // exist in recycler_view_item_115, otherwise the lookup yields null and setting text
            // throws.
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ar
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.en
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.es
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.fr
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.pt
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.zh
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.hi
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.fa
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.it
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.vi
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.jv
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.pa
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.bn
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ru
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ja
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.tr
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.de
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ps
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ur
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ms
        }
        // The code "in" is read from the record's ind property, not from a property named after
        // the code.
        if (language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ind
        }
        if (language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.el
        }
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.uk
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.sq
        }
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.pl
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.am
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.sw
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ko
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.th
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.ta
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.te
        }
        if (language == "mr"){
            // If language holds a value that none of these branches test, the main TextView is not
            // written. It then keeps the layout's default text or the text from the last item
            // bound to this recycled view.
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypes).text = addNewAnimalsTypes.mr
        }

        // The second language is only shown when it differs from the main one
        if (secondLanguage == "am" && language != "am"){
            // A branch runs only when secondLanguage matches its code and language is a different
            // code. When both settings hold the same code, or secondLanguage matches no branch,
            // the second TextView is not written at all and keeps whatever text it already has.
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ko
        }
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.es
        }
        // Example: with language = "fr" and secondLanguage = "fr", this condition is false, so the
        // record's French text appears only in the main TextView.
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ms
        }
        // As in the first block, "in" maps to the ind property.
        if (secondLanguage == "in" && language != "in"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ind
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.pl
        }
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.uk
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.el
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            // This block tests the same set of codes as the first block, only in a different
            // order, so any code that fills the main text can also fill the second text.
            viewHolder.root.findViewById<TextView>(R.id.textAddNewAnimalsTypesSecond).text = addNewAnimalsTypes.mr
        }

        // Only an empty string takes the else path. Any other value, including blank or unusable
        // text, is handed to Glide as the load source.
        if (addNewAnimalsTypes.image.isNotEmpty()) {
            // Glide shows image_ss while the load is pending. Calling into on the same ImageView
            // replaces any request already attached to it, so a recycled row cannot receive the
            // previous item's late result.
            GlideApp
                .with(context)
                .load(addNewAnimalsTypes.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById(R.id.imageAddNewAnimalsTypes))
        } else {
            // This clears any pending load and sets the placeholder explicitly when there is no
            // image. RecyclerView reuses views, so without these lines the ImageView would keep
            // showing the previous item's picture.
            val imageView = viewHolder.root.findViewById<ImageView>(R.id.imageAddNewAnimalsTypes)
            GlideApp.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.image_ss)
        }
    }
    /**
     * Groupie inflates this layout before calling bind and, by default, also uses it as the view
     * type, so rows that share this layout share recycled views. Every id looked up in bind must
     * therefore exist in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_115
    }
}
