/*
 * Displays one IndustryType as a row in a Groupie list, with its name in the app's main language,
 * its name in a second language, and its image. The top-level language and secondLanguage values
 * drive bind. It compares each of them against fixed language codes and copies the matching
 * translated property of industryType into one of two text views. The views are reached through
 * synthetic accessors on the GroupieViewHolder root, which come from the recycler_view_item_70
 * layout returned by getLayout. Glide loads the image, or a fixed drawable is shown when the image
 * string is empty.
 */
package com.melvilio.elzajeeldz.recyclerview.industry

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem70Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.industry.IndustryType
import kotlinx.android.synthetic.main.recycler_view_item_70.view.*

class IndustryTypeItem(
    val uid: String,
    val industryType: IndustryType,
    val context: Context
) : Item() {

    // Holds the generated binding for the same layout and hands binding.root to
    // RecyclerView.ViewHolder as the item view.
    inner class ViewHolder(val binding: RecyclerViewItem70Binding) : RecyclerView.ViewHolder(binding.root)

    // Builds a RecyclerViewItem70Binding and wraps it in the inner ViewHolder, so each holder is
    // tied to this IndustryTypeItem instance.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * The parent is used only to obtain a LayoutInflater from its context, so resources
         * resolve against the hosting view's theme.
         */
        val binding = RecyclerViewItem70Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie calls this for each row it shows. Views are recycled, so any text or image not set
    // here keeps whatever an earlier bind left. The checks are separate ifs rather than else-ifs,
    // but every code is distinct, so at most one branch per block runs.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // language is compared by string equality. A null value or an unlisted code matches no
        // branch, and textIndustryType then keeps its previous text. For example, "en" copies
        // industryType.en.
        if (language == "ar") {
            viewHolder.root.textIndustryType.text = industryType.ar
        }
        if (language == "en") {
            viewHolder.root.textIndustryType.text = industryType.en
        }
        if (language == "es") {
            viewHolder.root.textIndustryType.text = industryType.es
        }
        if (language == "fr") {
            viewHolder.root.textIndustryType.text = industryType.fr
        }
        if (language == "pt") {
            viewHolder.root.textIndustryType.text = industryType.pt
        }
        if (language == "zh") {
            viewHolder.root.textIndustryType.text = industryType.zh
        }
        if (language == "hi") {
            viewHolder.root.textIndustryType.text = industryType.hi
        }
        if (language == "fa") {
            viewHolder.root.textIndustryType.text = industryType.fa
        }
        if (language == "it") {
            viewHolder.root.textIndustryType.text = industryType.it
        }
        if (language == "vi") {
            viewHolder.root.textIndustryType.text = industryType.vi
        }
        if (language == "jv") {
            viewHolder.root.textIndustryType.text = industryType.jv
        }
        if (language == "pa") {
            viewHolder.root.textIndustryType.text = industryType.pa
        }
        if (language == "bn") {
            viewHolder.root.textIndustryType.text = industryType.bn
        }
        if (language == "ru") {
            viewHolder.root.textIndustryType.text = industryType.ru
        }
        if (language == "ja") {
            viewHolder.root.textIndustryType.text = industryType.ja
        }
        if (language == "tr") {
            viewHolder.root.textIndustryType.text = industryType.tr
        }
        if (language == "de") {
            viewHolder.root.textIndustryType.text = industryType.de
        }
        if (language == "ps") {
            viewHolder.root.textIndustryType.text = industryType.ps
        }
        if (language == "ur") {
            viewHolder.root.textIndustryType.text = industryType.ur
        }
        if (language == "ms") {
            viewHolder.root.textIndustryType.text = industryType.ms
        }
        // The code "in" reads the property named ind, because in is a Kotlin keyword and cannot be
        // a plain property name. Any new mapping must follow the property names of IndustryType,
        // not the codes.
        if (language == "in") {
            viewHolder.root.textIndustryType.text = industryType.ind
        }
        if (language == "uk") {
            viewHolder.root.textIndustryType.text = industryType.uk
        }
        if (language == "am") {
            viewHolder.root.textIndustryType.text = industryType.am
        }
        if (language == "sw") {
            viewHolder.root.textIndustryType.text = industryType.sw
        }
        if (language == "ko") {
            viewHolder.root.textIndustryType.text = industryType.ko
        }
        if (language == "pl") {
            viewHolder.root.textIndustryType.text = industryType.pl
        }
        if (language == "sq") {
            viewHolder.root.textIndustryType.text = industryType.sq
        }
        if (language == "el") {
            viewHolder.root.textIndustryType.text = industryType.el
        }
        if (language == "th") {
            viewHolder.root.textIndustryType.text = industryType.th
        }
        if (language == "ta") {
            viewHolder.root.textIndustryType.text = industryType.ta
        }
        if (language == "te") {
            viewHolder.root.textIndustryType.text = industryType.te
        }
        if (language == "mr") {
            viewHolder.root.textIndustryType.text = industryType.mr
        }

        // Second block, for textIndustryTypeSecond. Each branch also requires language to differ
        // from the code. When both settings are equal, for example "fr" and "fr", no branch runs
        // and the second view is not reassigned. The branch order differs from the first block,
        // but that has no effect because at most one condition can hold.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.el
        }
        // The codes added first in the main block (ar, en, es and others) come after the later
        // ones here. This placement is only textual: each branch tests its own code independently.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textIndustryTypeSecond.text = industryType.mr
        }

        // An empty image string clears any pending Glide load and shows image_ss directly. This else branch also
        // replaces any bitmap left from an earlier bind of the same view. For a non-empty value,
        // image_ss is shown as the placeholder while Glide loads the image.
        if (industryType.image.isNotEmpty()) {
            // Glide scopes the request to the item's stored context and, when that is an Activity,
            // to its lifecycle. The load is attached to the target view, so a later into() or
            // clear() on the same view replaces it.
            GlideApp.with(context)
                .load(industryType.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageIndustryType)
        } else {
            GlideApp.with(context).clear(viewHolder.root.imageIndustryType)
            viewHolder.root.imageIndustryType.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row. The synthetic imports and the generated binding
    // class both refer to recycler_view_item_70, so renaming the layout or its view ids requires
    // changing all three together.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_70
    }
}
