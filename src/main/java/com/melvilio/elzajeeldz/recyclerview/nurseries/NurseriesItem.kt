/*
 * Binds one Nurseries record to a list row from recycler_view_item_62. The record comes from the
 * constructor, and the row shows a name in the global language, an optional name in
 * secondLanguage, and an image. bind reads both global language codes on every call, so rows show
 * new settings only when they are bound again. Glide requests use the constructor's context; uid
 * is not read here. onCreateViewHolder and the inner ViewHolder offer a view-binding path over the
 * same layout, separate from the synthetic view lookups bind uses.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem62Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import kotlinx.android.synthetic.main.recycler_view_item_62.view.*

class NurseriesItem(val uid: String, val nurseries: Nurseries, val context: Context) : Item() {
    // Groupie calls this whenever a row is shown or recycled, so every view it touches must be set
    // on each call. Each if stands alone with no else. The codes are distinct, so at most one
    // branch fires for the main text. If language matches none of them, textNurseries is left as
    // it was. For example, language "de" writes nurseries.de, while "xx" writes nothing. Code "in"
    // reads the property ind.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        if (language == "ar")
            viewHolder.root.textNurseries.text = nurseries.ar
        if (language == "en")
            viewHolder.root.textNurseries.text = nurseries.en
        if (language == "es")
            viewHolder.root.textNurseries.text = nurseries.es
        if (language == "fr")
            viewHolder.root.textNurseries.text = nurseries.fr
        if (language == "pt")
            viewHolder.root.textNurseries.text = nurseries.pt
        if (language == "zh")
            viewHolder.root.textNurseries.text = nurseries.zh
        if (language == "hi")
            viewHolder.root.textNurseries.text = nurseries.hi
        if (language == "fa")
            viewHolder.root.textNurseries.text = nurseries.fa
        if (language == "it")
            viewHolder.root.textNurseries.text = nurseries.it
        if (language == "vi")
            viewHolder.root.textNurseries.text = nurseries.vi
        if (language == "jv")
            viewHolder.root.textNurseries.text = nurseries.jv
        if (language == "pa")
            viewHolder.root.textNurseries.text = nurseries.pa
        if (language == "bn")
            viewHolder.root.textNurseries.text = nurseries.bn
        if (language == "ru")
            viewHolder.root.textNurseries.text = nurseries.ru
        if (language == "ja")
            viewHolder.root.textNurseries.text = nurseries.ja
        if (language == "tr")
            viewHolder.root.textNurseries.text = nurseries.tr
        if (language == "de")
            viewHolder.root.textNurseries.text = nurseries.de
        if (language == "ps")
            viewHolder.root.textNurseries.text = nurseries.ps
        if (language == "ur")
            viewHolder.root.textNurseries.text = nurseries.ur
        if (language == "ms")
            viewHolder.root.textNurseries.text = nurseries.ms
        if (language == "in")
            viewHolder.root.textNurseries.text = nurseries.ind
        if (language == "uk")
            viewHolder.root.textNurseries.text = nurseries.uk
        if (language == "am")
            viewHolder.root.textNurseries.text = nurseries.am
        if (language == "sw")
            viewHolder.root.textNurseries.text = nurseries.sw
        if (language == "ko")
            viewHolder.root.textNurseries.text = nurseries.ko
        if (language == "pl")
            viewHolder.root.textNurseries.text = nurseries.pl
        if (language == "sq")
            viewHolder.root.textNurseries.text = nurseries.sq
        if (language == "el")
            viewHolder.root.textNurseries.text = nurseries.el
        if (language == "th")
            viewHolder.root.textNurseries.text = nurseries.th
        if (language == "ta")
            viewHolder.root.textNurseries.text = nurseries.ta
        if (language == "te")
            viewHolder.root.textNurseries.text = nurseries.te
        if (language == "mr")
            viewHolder.root.textNurseries.text = nurseries.mr

        // Each check also requires secondLanguage to differ from language, so the same text is
        // never written twice. With language "en" and secondLanguage "fr", the row shows
        // nurseries.en then nurseries.fr. With both set to "en", no branch fires and
        // textNurseriesSecond is left as it was. At most one branch can match, so the order of
        // these checks, which differs from the list above, does not change the result.
        if (secondLanguage == "in" && language != "in")
            viewHolder.root.textNurseriesSecond.text = nurseries.ind
        if (secondLanguage == "uk" && language != "uk")
            viewHolder.root.textNurseriesSecond.text = nurseries.uk
        if (secondLanguage == "am" && language != "am")
            viewHolder.root.textNurseriesSecond.text = nurseries.am
        if (secondLanguage == "sw" && language != "sw")
            viewHolder.root.textNurseriesSecond.text = nurseries.sw
        if (secondLanguage == "ko" && language != "ko")
            viewHolder.root.textNurseriesSecond.text = nurseries.ko
        if (secondLanguage == "pl" && language != "pl")
            viewHolder.root.textNurseriesSecond.text = nurseries.pl
        if (secondLanguage == "sq" && language != "sq")
            viewHolder.root.textNurseriesSecond.text = nurseries.sq
        if (secondLanguage == "el" && language != "el")
            viewHolder.root.textNurseriesSecond.text = nurseries.el
        if (secondLanguage == "ar" && language != "ar")
            viewHolder.root.textNurseriesSecond.text = nurseries.ar
        if (secondLanguage == "en" && language != "en")
            viewHolder.root.textNurseriesSecond.text = nurseries.en
        if (secondLanguage == "es" && language != "es")
            viewHolder.root.textNurseriesSecond.text = nurseries.es
        if (secondLanguage == "fr" && language != "fr")
            viewHolder.root.textNurseriesSecond.text = nurseries.fr
        if (secondLanguage == "pt" && language != "pt")
            viewHolder.root.textNurseriesSecond.text = nurseries.pt
        if (secondLanguage == "zh" && language != "zh")
            viewHolder.root.textNurseriesSecond.text = nurseries.zh
        if (secondLanguage == "hi" && language != "hi")
            viewHolder.root.textNurseriesSecond.text = nurseries.hi
        if (secondLanguage == "fa" && language != "fa")
            viewHolder.root.textNurseriesSecond.text = nurseries.fa
        if (secondLanguage == "it" && language != "it")
            viewHolder.root.textNurseriesSecond.text = nurseries.it
        if (secondLanguage == "vi" && language != "vi")
            viewHolder.root.textNurseriesSecond.text = nurseries.vi
        if (secondLanguage == "jv" && language != "jv")
            viewHolder.root.textNurseriesSecond.text = nurseries.jv
        if (secondLanguage == "pa" && language != "pa")
            viewHolder.root.textNurseriesSecond.text = nurseries.pa
        if (secondLanguage == "bn" && language != "bn")
            viewHolder.root.textNurseriesSecond.text = nurseries.bn
        if (secondLanguage == "ru" && language != "ru")
            viewHolder.root.textNurseriesSecond.text = nurseries.ru
        if (secondLanguage == "ja" && language != "ja")
            viewHolder.root.textNurseriesSecond.text = nurseries.ja
        if (secondLanguage == "tr" && language != "tr")
            viewHolder.root.textNurseriesSecond.text = nurseries.tr
        if (secondLanguage == "de" && language != "de")
            viewHolder.root.textNurseriesSecond.text = nurseries.de
        if (secondLanguage == "ps" && language != "ps")
            viewHolder.root.textNurseriesSecond.text = nurseries.ps
        if (secondLanguage == "ur" && language != "ur")
            viewHolder.root.textNurseriesSecond.text = nurseries.ur
        if (secondLanguage == "ms" && language != "ms")
            viewHolder.root.textNurseriesSecond.text = nurseries.ms
        if (secondLanguage == "th" && language != "th")
            viewHolder.root.textNurseriesSecond.text = nurseries.th
        if (secondLanguage == "ta" && language != "ta")
            viewHolder.root.textNurseriesSecond.text = nurseries.ta
        if (secondLanguage == "te" && language != "te")
            viewHolder.root.textNurseriesSecond.text = nurseries.te
        if (secondLanguage == "mr" && language != "mr")
            viewHolder.root.textNurseriesSecond.text = nurseries.mr

        // An empty image string clears any pending load and shows image_ss directly. Otherwise image_ss is
        // only a placeholder until the load finishes.
        if (nurseries.image.isNotEmpty())
            // Passing the image view to into ties the request to that view, so a later bind of the
            // same recycled view replaces this request.
            GlideApp.with(context).load(nurseries.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.imageNurseries)
        else {
            // Clearing must come before setImageResource. Otherwise a load started by an earlier
            // bind of this recycled view could still finish and replace image_ss.
            GlideApp.with(context).clear(viewHolder.root.imageNurseries)
            viewHolder.root.imageNurseries.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row and uses the id as the row's view type. The
    // synthetic properties in bind, such as textNurseries, are looked up in this layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_62
    }

    // Inflates RecyclerViewItem62Binding, which view binding generates from recycler_view_item_62,
    // using the parent's context only. The parent is not passed to inflate, and the binding is
    // wrapped in the inner ViewHolder. This path is separate from the GroupieViewHolder that bind
    // receives.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem62Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // As an inner class, each holder keeps a reference to the NurseriesItem that created it. The
    // binding's root becomes the holder's itemView.
    inner class ViewHolder(val binding: RecyclerViewItem62Binding) :
        RecyclerView.ViewHolder(binding.root) {}
}
