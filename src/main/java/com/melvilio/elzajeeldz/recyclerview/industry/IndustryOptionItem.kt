/*
 * Shows one industry option as a row in a Groupie-backed RecyclerView. bind writes the option's
 * name in the app-wide language into one text view and its name in secondLanguage into a second
 * one, then loads the option's image with Glide. language and secondLanguage are top-level values
 * read on every bind, so changing them affects a row only when Groupie binds it again. Each text
 * pass is a run of independent checks, and at most one of them can match because a string equals
 * at most one code. The image falls back to image_ss when the option has no image string, and
 * image_ss also serves as the placeholder while a URL loads.
 */
package com.melvilio.elzajeeldz.recyclerview.industry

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem71Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.industry.IndustryOption

/**
 * Each instance wraps one IndustryOption. bind reads its per-language name properties and its
 * image string, and context is what every Glide request in bind is started with.
 */
class IndustryOptionItem(
    val uid: String,
    val industryOption: IndustryOption,
    val context: Context
) : Item() {
    /**
     * Inflates RecyclerViewItem71Binding with no parent ViewGroup, so parent is used only for its
     * context. The fresh binding is then wrapped in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem71Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Because this is an inner class, each ViewHolder also holds a reference to the
     * IndustryOptionItem that created it. binding.root becomes the item view that RecyclerView
     * recycles.
     */
    inner class ViewHolder(val binding: RecyclerViewItem71Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row and uses it as the view type. It must contain
     * text_industry_option, text_industry_option_second and image_industry_option, which bind looks up by
     * id.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_71
    }

    /**
     * Every view is found by id on viewHolder.root rather than through a binding, and findViewById
     * runs again for each write that happens. Because of this, the layout ids named in getLayout's
     * comment must stay in step with these lookups.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Option name in the primary language
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ar
        // Only the branch whose code equals language runs, so the order of these checks has no
        // effect on the result. Supporting another language means adding a check here and in the
        // second-language run below, both reading a matching IndustryOption property.
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ms
        // The code "in" reads the property ind, not a property named after the code. For example,
        // with language "in" the row shows industryOption.ind.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.te
        // If language matches none of the codes above, nothing in this run writes
        // text_industry_option, and the view keeps whatever text it held before this bind.
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.text_industry_option).text =
            industryOption.mr




        // Option name in the second language, only when it differs from the primary one
        if (secondLanguage == "in" && language != "in") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ind
        // As in the primary run, the code "in" is paired with industryOption.ind. Each check also
        // requires that language differs from the code being tested.
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.en

        if (secondLanguage == "es" && language != "es") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.es
        // Worked case: with language "en" and secondLanguage "fr", the primary run writes
        // industryOption.en, and only this check passes here, putting industryOption.fr into
        // text_industry_option_second.
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.te
        // When secondLanguage equals language, or matches none of these codes, no line writes
        // text_industry_option_second. In that case the view keeps its earlier text, which on a
        // recycled row may belong to another option.
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.findViewById<TextView>(R.id.text_industry_option_second).text =
            industryOption.mr
        // An empty image string starts no Glide load and clears any pending one, and the row shows
        // image_ss directly. With a
        // URL, image_ss is the placeholder until the load completes, so both cases start from the
        // same picture.
        if (industryOption.image.isNotEmpty()) {
            // into replaces any earlier Glide request on this ImageView, so a recycled row drops
            // the previous option's pending load before the new one starts. with(context) ties the
            // request to that context's lifecycle. In the else branch, clear runs inside also
            // before setImageResource, so a load still in flight cannot overwrite image_ss
            // afterwards.
            GlideApp
                .with(context)
                .load(industryOption.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.image_industry_option))
        } else viewHolder.root.findViewById<ImageView>(R.id.image_industry_option)
            .also { GlideApp.with(context).clear(it) }
            .setImageResource(R.drawable.image_ss)
    }
}
