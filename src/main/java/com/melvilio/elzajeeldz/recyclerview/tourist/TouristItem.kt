/*
 * Renders one Tourist as a Groupie list row, with its name in the app's current language, its name
 * in a second language, and an image. Groupie inflates the layout that getLayout names and then
 * calls bind, which reads the top-level language and secondLanguage values each time it runs. Each
 * value is compared against the same 32 two-letter codes, and a match picks the field of tourist
 * with that code. bind reaches the row's views through synthetic accessors on
 * GroupieViewHolder.root, so those view ids must exist in recycler_view_item_68. The image is
 * loaded with Glide through the context passed to the constructor, and a fixed drawable is used
 * when there is no image.
 */
package com.melvilio.elzajeeldz.recyclerview.tourist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem68Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.Tourist
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_68.view.*

class TouristItem(
    val uid: String,
    val tourist: Tourist,
    val context: Context,
) : Item() {
    // Wraps a RecyclerViewItem68Binding and passes its root view to RecyclerView.ViewHolder.
    // Because the class is inner, each instance also holds a reference to the TouristItem that
    // created it.
    inner class ViewHolder(val binding: RecyclerViewItem68Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Inflates the binding with the parent's context, without attaching it to parent, and wraps it
    // in ViewHolder. bind below does not take this holder; it works on Groupie's GroupieViewHolder
    // instead.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem68Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie inflates this layout for the row and by default also uses it as the row's view type.
    // It has to be the layout whose synthetic accessors this file imports, or the view lookups in
    // bind will not match.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_68
    }

    // Groupie calls this each time the item is attached to a row, and that row may be a recycled
    // one, so any view this method does not write keeps what an earlier item put there. There is
    // no else chain, so every check runs, but the codes are distinct and at most one branch in
    // each block fires. Example: with language "fr" and secondLanguage "en", textTourist gets
    // tourist.fr, textTouristSecond gets tourist.en, and the other 31 checks in each block fail.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // If language matches none of the 32 codes in this block, nothing here writes textTourist.
        if (language == "ar") {
            viewHolder.root.textTourist.text = tourist.ar
        }
        if (language == "en") {
            viewHolder.root.textTourist.text = tourist.en
        }
        if (language == "es") {
            viewHolder.root.textTourist.text = tourist.es
        }
        if (language == "fr") {
            viewHolder.root.textTourist.text = tourist.fr
        }
        if (language == "pt") {
            viewHolder.root.textTourist.text = tourist.pt
        }
        if (language == "zh") {
            viewHolder.root.textTourist.text = tourist.zh
        }
        if (language == "hi") {
            viewHolder.root.textTourist.text = tourist.hi
        }
        if (language == "fa") {
            viewHolder.root.textTourist.text = tourist.fa
        }
        if (language == "it") {
            viewHolder.root.textTourist.text = tourist.it
        }
        if (language == "vi") {
            viewHolder.root.textTourist.text = tourist.vi
        }
        if (language == "jv") {
            viewHolder.root.textTourist.text = tourist.jv
        }
        if (language == "pa") {
            viewHolder.root.textTourist.text = tourist.pa
        }
        if (language == "bn") {
            viewHolder.root.textTourist.text = tourist.bn
        }
        if (language == "ru") {
            viewHolder.root.textTourist.text = tourist.ru
        }
        if (language == "ja") {
            viewHolder.root.textTourist.text = tourist.ja
        }
        if (language == "tr") {
            viewHolder.root.textTourist.text = tourist.tr
        }
        if (language == "de") {
            viewHolder.root.textTourist.text = tourist.de
        }
        if (language == "ps") {
            viewHolder.root.textTourist.text = tourist.ps
        }
        if (language == "ur") {
            viewHolder.root.textTourist.text = tourist.ur
        }
        if (language == "ms") {
            viewHolder.root.textTourist.text = tourist.ms
        }
        // The code "in" reads the field ind, not a field named after the code; the second block
        // maps it the same way.
        if (language == "in") {
            viewHolder.root.textTourist.text = tourist.ind
        }
        if (language == "uk") {
            viewHolder.root.textTourist.text = tourist.uk
        }
        if (language == "am") {
            viewHolder.root.textTourist.text = tourist.am
        }
        if (language == "sw") {
            viewHolder.root.textTourist.text = tourist.sw
        }
        if (language == "ko") {
            viewHolder.root.textTourist.text = tourist.ko
        }
        if (language == "pl") {
            viewHolder.root.textTourist.text = tourist.pl
        }
        if (language == "sq") {
            viewHolder.root.textTourist.text = tourist.sq
        }
        if (language == "el") {
            viewHolder.root.textTourist.text = tourist.el
        }
        if (language == "th") {
            viewHolder.root.textTourist.text = tourist.th
        }
        if (language == "ta") {
            viewHolder.root.textTourist.text = tourist.ta
        }
        if (language == "te") {
            viewHolder.root.textTourist.text = tourist.te
        }
        if (language == "mr") {
            viewHolder.root.textTourist.text = tourist.mr
        }
        // The second line shows the name in the second language, unless it equals the first
        if (secondLanguage == "in" && language != "in") {
            // The language != check means that when both values are equal, no branch in this block
            // writes textTouristSecond. No branch writes it either when secondLanguage matches
            // none of the 32 codes.
            viewHolder.root.textTouristSecond.text = tourist.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textTouristSecond.text = tourist.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.textTouristSecond.text = tourist.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textTouristSecond.text = tourist.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textTouristSecond.text = tourist.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textTouristSecond.text = tourist.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textTouristSecond.text = tourist.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.textTouristSecond.text = tourist.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textTouristSecond.text = tourist.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.textTouristSecond.text = tourist.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.textTouristSecond.text = tourist.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textTouristSecond.text = tourist.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textTouristSecond.text = tourist.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textTouristSecond.text = tourist.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textTouristSecond.text = tourist.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textTouristSecond.text = tourist.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.textTouristSecond.text = tourist.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textTouristSecond.text = tourist.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textTouristSecond.text = tourist.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textTouristSecond.text = tourist.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textTouristSecond.text = tourist.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textTouristSecond.text = tourist.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textTouristSecond.text = tourist.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textTouristSecond.text = tourist.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.textTouristSecond.text = tourist.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textTouristSecond.text = tourist.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textTouristSecond.text = tourist.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textTouristSecond.text = tourist.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.textTouristSecond.text = tourist.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textTouristSecond.text = tourist.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.textTouristSecond.text = tourist.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textTouristSecond.text = tourist.mr
        }
        // An empty image string clears any pending Glide load and sets the placeholder drawable directly. Otherwise
        // the same drawable shows until the load finishes.
        if (tourist.image.isNotEmpty()) {
            // GlideApp.with(context) picks the request manager from the constructor's context, so
            // the load follows that context's lifecycle rather than the row view's. into() binds
            // the request to imageTourist, which replaces any earlier request on the same view.
            GlideApp.with(context).load(tourist.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageTourist)
        } else {
            // Clearing first cancels any request that an earlier item started on this recycled
            // view, so a late result cannot overwrite the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageTourist)
            viewHolder.root.imageTourist.setImageResource(R.drawable.image_ss)
        }

    }
}
