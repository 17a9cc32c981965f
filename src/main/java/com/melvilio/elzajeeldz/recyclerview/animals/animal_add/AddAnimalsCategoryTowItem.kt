/*
 * Binds one AddAnimalsCategoryTow entry into a Groupie list row built from recycler_view_item_112.
 * On each bind it reads the app-wide language and secondLanguage values and picks the entry's
 * matching translated property for the primary label. When the two codes differ, it does the same
 * for the secondary label. It then loads the entry's image URL through Glide into both the square
 * image view and the circular flag view. Every view is looked up by id from viewHolder.root on
 * each call, while a separate view-binding ViewHolder factory sits beside the Groupie path.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.animal_add

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem112Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsCategoryTow

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The item holds the entry it renders and the Context that bind hands to GlideApp.with for every
 * image request. Because language and secondLanguage are read inside bind rather than stored here,
 * a change to either value shows up the next time Groupie binds this item, without building a new
 * item.
 */
class AddAnimalsCategoryTowItem(val uid: String,
                                val addAnimalsCategoryTow: AddAnimalsCategoryTow,
                                val context: Context
) :
    Item() {
    /**
     * The suppression covers the lint check on setText. The code below assigns single property
     * values and builds no strings by concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") {
            // The match is exact, case-sensitive String equality, so values such as "AR" or
            // "ar-DZ" select no branch.
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ms
        }
        // Here the code "in" reads the property named ind, not one named in, so anyone adding or
        // renaming the entry's fields must keep this pairing.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ind
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.el
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.uk
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.sq
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.pl
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ko
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddCategory).text =
                addAnimalsCategoryTow.mr
        }
        // The secondary label checks the same set of codes as the primary chain, in a different
        // order; order has no effect because only one test can match. Each test also requires
        // secondLanguage to differ from language. With language "en" and secondLanguage "fr", the
        // primary label shows en and the secondary shows fr. With both set to "en", no branch here
        // matches, so the secondary label is left unwritten and keeps its earlier text.
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ko
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ms
        }
        // As in the primary chain, the code "in" pairs with the property ind.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ind
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.pl
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.uk
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.el
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAnimalAddSecondCategory).text =
                addAnimalsCategoryTow.mr
        }

        // An empty image string clears any Glide load and shows image_ss. A non-empty one is loaded
        // by Glide with image_ss shown until the load finishes. Either branch writes the view, so
        // a reused row never keeps another entry's picture.
        if (addAnimalsCategoryTow.image.isNotEmpty())
            // Only the empty string takes the else branch, so a blank or malformed URL is still
            // passed to Glide. The request is bound to the context given to the constructor, not
            // to the row's own view.
            GlideApp.with(context).load(addAnimalsCategoryTow.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAnimalAddCategory))
        else {
            // Clearing before setting the resource cancels any request Glide still has pending on
            // this view. Without it, a load started for an earlier entry could finish later and
            // replace image_ss.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAnimalAddCategory))
            viewHolder.root.findViewById<ImageView>(R.id.imageAnimalAddCategory)
                .setImageResource(R.drawable.image_ss)
        }

        // The same image URL goes through the same empty/non-empty rule a second time, targeting
        // the circular flag view. As a result, both views show the same picture, or both show
        // image_ss.
        if (addAnimalsCategoryTow.image.isNotEmpty())
            GlideApp.with(context).load(addAnimalsCategoryTow.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<CircleImageView>(R.id.flagAnimalAddCategory))
        else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.flagAnimalAddCategory))
            viewHolder.root.findViewById<CircleImageView>(R.id.flagAnimalAddCategory)
                .setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row and passes the inflated view in as viewHolder.root.
     * Every findViewById id used in bind must therefore exist in recycler_view_item_112, or the
     * lookup returns null and the following setter call throws.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_112
    }

    /**
     * This method inflates the same layout through the generated RecyclerViewItem112Binding,
     * passing only the inflater and no parent. The root is therefore created unattached, without
     * layout parameters from parent. It overrides nothing in Item, so Groupie's own binding path
     * above does not pass through it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem112Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    /**
     * As an inner class, each ViewHolder keeps a reference to the item that created it, along with
     * the binding whose root becomes the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem112Binding) :
        RecyclerView.ViewHolder(binding.root)
}
