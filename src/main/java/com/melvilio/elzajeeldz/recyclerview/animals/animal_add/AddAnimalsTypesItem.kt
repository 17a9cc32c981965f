/*
 * Shows one animal type as a Groupie row: a name in the app-wide language, an optional name in a
 * second language, an image and a flag. Groupie inflates the layout from getLayout and then calls
 * bind. On each call, bind reads the global language and secondLanguage values and copies the
 * matching fields of the AddAnimalsTypes model into the row's views by id. Pictures come through
 * Glide from the model's image and flag strings, with image_ss drawn while loading or when a
 * string is empty. The inner ViewHolder and onCreateViewHolder wrap a view binding of the same
 * layout, which bind itself does not go through.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem111Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsTypes

/**
 * Holds the model for one row: each language code in bind picks one of its string fields, and its
 * image and flag strings feed Glide. The context given here, not the row's view, decides whose
 * lifecycle Glide follows. uid is kept as passed and is not read in bind.
 */
class AddAnimalsTypesItem(
    val uid : String, val addAnimalsType : AddAnimalsTypes, val context: Context

): Item() {
    /**
     * Wraps a generated binding so that its root becomes the RecyclerView item view.
     */
    inner class ViewHolder(val  binding: RecyclerViewItem111Binding): RecyclerView.ViewHolder(
        binding.root
    )
    /**
     * Builds a ViewHolder from a fresh binding inflated with the parent's context. It carries no
     * override, so it is not one of Item's hooks, and bind below reaches views through
     * GroupieViewHolder instead of this binding.
     */
    fun onCreateViewHolder(
        parent: ViewGroup
    ): AddAnimalsTypesItem.ViewHolder {
        return ViewHolder(RecyclerViewItem111Binding.inflate(LayoutInflater.from(parent.context)))
    }
    /**
     * Groupie inflates this layout for the row. bind expects textAddAnimalsTypes,
     * textAddAnimalsTypesSecond, imageAddAnimalsTypes and imageAddAnimalsTypesFlag in it. If any
     * of those ids is missing, findViewById yields null and the following text or image assignment
     * throws.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_111
    }

    /**
     * Every lookup and assignment is redone on each call, because Groupie hands over recycled
     * views that may still show an earlier row. Both language values are read at bind time, so
     * rows bound after a change show the new languages, while rows already on screen keep theirs
     * until they are rebound.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The checks are separate ifs, but language holds one value, so at most one fires. If
        // language matches none of these codes, the primary text view is not written and keeps
        // whatever it already shows. Example: language "de" writes addAnimalsType.de and skips
        // every other branch.
        if (language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ar
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.en
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.es
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.fr
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.pt
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.zh
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.hi
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.fa
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.it
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.vi
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.jv
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.pa
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.bn
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ru
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ja
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.tr
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.de
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ps
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ur
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ms
        }
        // The code "in" reads the field named ind. For every other code, the field name equals the
        // code.
        if (language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ind
        }
        if (language == "el"){ 
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.el
        }  
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.uk
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.sq
        } 
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.pl
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.am
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.sw
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ko
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.th
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.ta
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.te
        }
        if (language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypes).text = addAnimalsType.mr
        }


        // The second text is written only when secondLanguage names a code different from
        // language. The codes are the same set as in the primary block, in another order, which
        // does not matter since at most one matches. Example: language "en" with secondLanguage
        // "fr" shows the en name and then the fr name. With both set to "fr", the second view is
        // not written and keeps what it already shows.
        if (secondLanguage == "am" && language != "am"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ko
        }

        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ms
        }
        // Same mapping of "in" to the ind field as in the primary block.
        if (secondLanguage == "in" && language != "in"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ind
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.pl
        }

        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.uk
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.el
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAnimalsTypesSecond).text = addAnimalsType.mr
        }



        // An empty image string clears any pending Glide load and shows image_ss directly. A non-empty string shows
        // image_ss until the load finishes. Glide ties the request to the lifecycle of the
        // constructor's context, not to the view.
        if (addAnimalsType.image.isNotEmpty()) {
            // Glide's into replaces any earlier request on the same ImageView, so a recycled row
            // stops loading the previous row's picture.
            GlideApp.with(context)
                .load(addAnimalsType.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddAnimalsTypes))
        } else {
            // clear runs before setImageResource so that a load still pending for this recycled
            // ImageView cannot finish later and overwrite image_ss.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddAnimalsTypes))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddAnimalsTypes).setImageResource(
                R.drawable.image_ss
            )
        }

        // The flag view follows the same rule as the image, but is decided separately. A row can
        // therefore show a loaded image with a placeholder flag, or the reverse.
        if (addAnimalsType.flag.isNotEmpty()) {
            GlideApp.with(context)
                .load(addAnimalsType.flag)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddAnimalsTypesFlag))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddAnimalsTypesFlag))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddAnimalsTypesFlag).setImageResource(
                R.drawable.image_ss
            )
        }



    }



}
