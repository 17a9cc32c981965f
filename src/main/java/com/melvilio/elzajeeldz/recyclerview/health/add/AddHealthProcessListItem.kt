/*
 * Binds one health-process entry from AddHealthProcessList into a Groupie list row, showing its
 * name in two languages and an image. On each bind, bind reads the shared language and
 * secondLanguage values from the app package and copies the matching text field of the model into
 * two TextViews, looking each view up by id on the row root. The image is then loaded through
 * GlideApp with the stored context, or reset to the image_ss drawable when there is no URL.
 * getLayout names the row layout that Groupie inflates. A separate view-binding path
 * (onCreateViewHolder and the inner ViewHolder) inflates the same layout through
 * RecyclerViewItem135Binding, but bind never goes through it.
 */
package com.melvilio.elzajeeldz.recyclerview.health.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem135Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcessList
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Holds a uid, the model whose per-language fields supply the text, and a Context that is passed
 * to GlideApp.with on every bind, so the item must not outlive that context.
 */
class AddHealthProcessListItem(val uid: String, val addHealthProcessList: AddHealthProcessList, val context: Context) : Item() {
    /**
     * Groupie calls this each time the row is shown, including on recycled views, so every view is
     * written from scratch here; anything this method skips keeps the value from the row's
     * previous item.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The first block maps language to one field, with 32 codes checked in turn. The checks
        // are separate ifs rather than else-ifs, but because language holds one value, at most one
        // of them matches. If language is none of these codes, the primary text view is not
        // assigned at all in this bind. For example, with language "fr", only the fr branch runs
        // and textViewAddHealthProcessList shows addHealthProcessList.fr.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ms
        }
        // The code "in" is the only one whose field name differs from the code: it reads
        // addHealthProcessList.ind.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewAddHealthProcessList).text = addHealthProcessList.mr
        }
        // The second block fills textAddHealthProcessListSecond from secondLanguage, covering the
        // same 32 codes in a different order. Each branch also requires secondLanguage to differ
        // from language, so the same translation never appears twice. With language "fr" and
        // secondLanguage "en", the row shows fr on top and en below. With both set to "en", no
        // branch here matches, and the second view is left as it was.
        if (secondLanguage == "in" && language != "in") {
            // The same code-to-field mapping as the first block applies here: "in" reads the ind
            // field.
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.el
        }
        // From here the codes that the first block listed first (ar through ms) are checked, still
        // with the guard that the second code differs from the primary one.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ms
        }
        // The last four codes mirror the end of the first block, so the order differs between the
        // blocks but the set of codes is the same.
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthProcessListSecond).text = addHealthProcessList.mr
        }
        // An empty image string clears any earlier Glide load and shows the image_ss drawable directly.
        // When a URL is present, the same drawable is the placeholder shown until Glide finishes
        // loading it. Either way the ImageView is always assigned something on every bind.
        if (addHealthProcessList.image.isNotEmpty())
            GlideApp.with(context).load(addHealthProcessList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthProcessList))
        else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthProcessList))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthProcessList).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row, and its view holder exposes the inflated root that
     * bind searches with findViewById. recycler_view_item_135 therefore has to contain
     * textViewAddHealthProcessList, textAddHealthProcessListSecond and imageAddHealthProcessList,
     * or those lookups return null and the typed calls fail.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_135
    }

    /**
     * This inflates RecyclerViewItem135Binding from the parent's context without attaching it to
     * the parent, then wraps the binding in a ViewHolder. It is a plain method, not an override of
     * Item, so Groupie's own bind path does not call it; any caller gets a holder whose views bind
     * does not populate.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The binding is generated from the same layout that getLayout returns, so its root holds
        // the same view ids that bind looks up.
        val binding = RecyclerViewItem135Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Because ViewHolder is inner, each instance keeps a reference to the enclosing
     * AddHealthProcessListItem and, through it, to the model and the context. The binding's root
     * is handed to RecyclerView.ViewHolder as itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem135Binding) : RecyclerView.ViewHolder(binding.root)
}
