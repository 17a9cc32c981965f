/*
 * Shows one add-on health service as a Groupie list row. bind fills a name label in the app's
 * current language, an optional second label in a second language, a price label and an image. The
 * texts come from the per-language fields of HealthServicesListAdd, chosen by comparing the global
 * language and secondLanguage codes, and the image is loaded with Glide using the context passed
 * to the constructor. Groupie inflates the layout returned by getLayout and then calls bind with a
 * holder whose root is searched by view id. The binding-based ViewHolder and onCreateViewHolder
 * form a separate path that inflates the generated binding directly.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem148Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.HealthServicesListAdd

/**
 * healthServicesListAdd supplies every text and the image address shown by bind. context is the
 * object that Glide requests are started from, so their lifetime follows that context rather than
 * the row.
 */
class HealthServicesListAddItem(
    val uid: String,
    val healthServicesListAdd: HealthServicesListAdd,
    val context: Context
) : Item() {
    /**
     * Wraps the generated binding and uses its root as the item view. It is declared inner, so it
     * can read this item's properties.
     */
    inner class ViewHolder(val binding: RecyclerViewItem148Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the parent's context only. The parent is not passed as a root, so the inflated
     * view is not attached to it and gets no layout params from it.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem148Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Groupie can reuse a row view for a different item. Any label that bind does not write keeps
     * whatever the previous item or the layout left in it. This applies to the name label when no
     * code matches and to the second label when no write happens.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each check is an exact, case-sensitive string comparison, and language holds a single
        // value, so at most one branch in this run writes the label. For example, with language
        // "de" only the de branch sets the text, to healthServicesListAdd.de. A code outside this
        // list, or "EN" in upper case, matches nothing and leaves the label unchanged.
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ar
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ms
        // The code "in" reads the field ind. This is because in is a hard Kotlin keyword and
        // cannot be a plain property name.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.te
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAdd).text = healthServicesListAdd.mr
        // The second label checks the same set of codes in a different order. Each check also
        // requires that the code differs from language, so the same text is never shown twice. For
        // example, language "en" with secondLanguage "fr" puts the en text in the first label and
        // the fr text in the second. With both set to "fr", nothing writes the second label, and
        // it keeps its earlier text. Order does not matter here because at most one branch can
        // match.
        if (secondLanguage == "in" && language != "in") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddSecond).text = healthServicesListAdd.mr
        // The price is written on every bind, as the model's string, with no formatting or
        // currency handling here.
        viewHolder.root.findViewById<TextView>(R.id.textHealthServicesListAddPrice).text = healthServicesListAdd.price
        // An empty image string clears any earlier Glide request on the view and sets the
        // placeholder drawable directly. A
        // non-empty one loads through Glide, which shows image_ss until the load finishes. The
        // request is tied to the constructor's context, not to the row view.
        if (healthServicesListAdd.image.isNotEmpty()) GlideApp.with(context).load(healthServicesListAdd.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageHealthServicesListAdd))
        else {
            // The clear comes before setting the placeholder. Otherwise a load started while this
            // reused view showed another item could finish later and replace the placeholder with
            // that item's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageHealthServicesListAdd))
            viewHolder.root.findViewById<ImageView>(R.id.imageHealthServicesListAdd).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie uses this resource both to inflate the row and as its view type. The layout must
     * contain every id that bind looks up, otherwise the lookup yields no view and setting its
     * text or image fails at bind time.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_148
}
