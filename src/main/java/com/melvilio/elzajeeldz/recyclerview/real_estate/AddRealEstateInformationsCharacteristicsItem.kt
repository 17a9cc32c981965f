/*
 * Shows one characteristic record as a list row: bind writes the translation for the global
 * primary language into one text view, an optional translation for the global second language into
 * another, and loads the record's image with Glide. The item reads the top-level language and
 * secondLanguage values each time bind runs rather than at construction, so the same item can show
 * different text after those values change and the row is bound again. The record supplies one
 * string property per supported code plus an image string, and each language code is matched by
 * hand against a property. A separate view-binding inflation path (onCreateViewHolder and the
 * inner ViewHolder) sits beside the Groupie bind path that works through synthetic view lookups.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem91Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.AddRealEstateInformationsCharacteristics
import kotlinx.android.synthetic.main.recycler_view_item_91.view.*

class AddRealEstateInformationsCharacteristicsItem (
    val uid : String,
    val addRealEstateInformationsCharacteristics: AddRealEstateInformationsCharacteristics,
    val context: Context) : Item() {

    // Groupie inflates this layout for the row, and every synthetic lookup in bind (the two text
    // views and the image view) resolves against it, so those ids must exist in this layout.
    override fun getLayout(): Int = R.layout.recycler_view_item_91

    // Runs each time Groupie attaches this item to a row, including a recycled row that last
    // showed another item, so every view this method does not set keeps its previous content. Any
    // work done here repeats for every visible row on scroll.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The primary chain is a run of separate if statements rather than else-if, but language
        // equals at most one code, so at most one assignment runs. For example, language "de"
        // skips every test until the "de" branch and sets the German text. If language matches
        // none of the codes, no branch runs and the primary view keeps the text it had before this
        // bind.
        if (language == "ar") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ar
        }
        if (language == "en") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.en
        }
        if (language == "es") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.es
        }
        if (language == "fr") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.fr
        }
        if (language == "pt") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.pt
        }
        if (language == "zh") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.zh
        }
        if (language == "hi") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.hi
        }
        if (language == "fa") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.fa
        }
        if (language == "it") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.it
        }
        if (language == "vi") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.vi
        }
        // Each primary branch pairs a code string with the record property of the same name,
        // except "in" further down. A code present here but missing from the second-language block
        // could be primary but never secondary.
        if (language == "jv") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.jv
        }
        if (language == "pa") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.pa
        }
        if (language == "bn") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.bn
        }
        if (language == "ru") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ru
        }
        if (language == "ja") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ja
        }
        if (language == "tr") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.tr
        }
        if (language == "de") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.de
        }
        if (language == "ps") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ps
        }
        if (language == "ur") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ur
        }
        if (language == "ms") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ms
        }
        // The code "in" reads the property ind. A property named in would need backticks because
        // in is a Kotlin keyword.
        if (language == "in") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ind
        }
        if (language == "uk") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.uk
        }
        if (language == "am") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.am
        }
        if (language == "sw") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.sw
        }
        if (language == "ko") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ko
        }
        if (language == "pl") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.pl
        }
        if (language == "sq") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.sq
        }
        if (language == "el") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.el
        }
        if (language == "th") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.th
        }
        if (language == "ta") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.ta
        }
        if (language == "te") {
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.te
        }
        if (language == "mr") {
            // This is the last primary branch. Supporting another language takes a property on the
            // record, a branch in this chain and a matching branch in the second-language chain
            // below.
            viewHolder.root.textAddRealEstateInformationsCharacteristics.text = addRealEstateInformationsCharacteristics.mr
        }

        // Each second-language branch also requires language to differ, so the second view never
        // repeats the primary translation. When both codes are equal, or secondLanguage matches
        // none of the codes, the second text is left empty in this bind. For example, language
        // "fr" with secondLanguage "en" gives the French text above and the English text below,
        // while "fr" with "fr" sets only the primary text. The branch order here differs from the
        // block above, which has no effect because only one branch can match.
        viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = ""
        // As in the primary chain, the code "in" maps to the property ind. The language != "in"
        // test stops the second view from repeating the Indonesian-coded text when it is already
        // the primary one.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.el
        }
        // Here the order of the second-language tests starts to differ from the primary chain.
        // Because every test compares secondLanguage with a distinct code, at most one of them can
        // be true.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.te
        }
        // After this last branch, the second view holds either exactly one translation or the
        // empty string written before the chain, never a leftover from an earlier bind.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textAddRealEstateInformationsCharacteristicsSecond.text = addRealEstateInformationsCharacteristics.mr
        }

        // An empty image string clears any earlier Glide load and shows the same drawable that Glide uses
        // as a placeholder, so items with and without images look alike until a load finishes.
        if (addRealEstateInformationsCharacteristics.image.isNotEmpty()){
            // Glide ties the request to the given context's lifecycle, and into() on a view drops
            // any earlier request still aimed at that view before it starts this one. This means a
            // recycled row cannot end up with the previous item's image once this load wins. The
            // placeholder stays on screen while the load is in progress.
            GlideApp.with(context)
                .load(addRealEstateInformationsCharacteristics.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAddRealEstateInformationsCharacteristics)
        } else {
            // Clearing comes first so that a load still pending from the item this view last
            // showed cannot finish later and replace the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageAddRealEstateInformationsCharacteristics)
            // Uses the same drawable as the placeholder above, so rows whose image string is empty
            // look like rows whose image has not loaded yet.
            viewHolder.root.imageAddRealEstateInformationsCharacteristics.setImageResource(R.drawable.image_ss)
        }

    }

    // Not an override of Groupie's Item, so Groupie does not call it while binding. It inflates
    // the layout through view binding with no parent, so the root's layout parameters are not
    // resolved against parent here. Each call builds a new, unattached view tree and returns it
    // wrapped in the inner ViewHolder.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem91Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(binding)
    }

    // As an inner class, each instance keeps a reference to the item that created it, and it keeps
    // the binding so callers can reach the layout's views without repeating lookups. The binding's
    // root becomes the RecyclerView item view.
    inner class ViewHolder(val binding: RecyclerViewItem91Binding): RecyclerView.ViewHolder(binding.root)

}
