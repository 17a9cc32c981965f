/*
 * Fills one industry row of a Groupie list with a name in the current language, an optional name
 * in a second language, and an image. The language and secondLanguage codes are read each time
 * bind runs, and each code selects one translated property of Industry. The three views
 * textIndustry, textIndustrySecond and imageIndustry are looked up by id on every bind, inside the
 * layout that getLayout names. The image is loaded through Glide with image_ss as the placeholder,
 * or image_ss is shown directly when there is no image.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem57Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.Industry
import com.melvilio.elzajeeldz.secondLanguage

/**
 * industry supplies every value the row shows, from its per-language text properties and its image
 * string, while context is the scope that Glide.with ties each image request to.
 */
class IndustryItem(val uid: String, val industry: Industry,
                   val context: Context): Item() {
    /**
     * Example: with language "fr" and secondLanguage "en", textIndustry gets industry.fr and
     * textIndustrySecond gets industry.en; with both set to "fr", only textIndustry is written.
     * Each check runs on its own against a distinct code, so the order of the checks does not
     * change the result.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each check compares language with a different fixed code, so at most one of them sets
        // textIndustry; a code outside this list writes nothing, and a recycled row then keeps the
        // text from its previous bind.
        if(language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ar }
        if(language == "en") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.en }
        if(language == "es") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.es }
        if(language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.fr }
        if(language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.pt }
        if(language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.zh }
        if(language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.hi }
        if(language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.fa }
        if(language == "it") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.it }
        if(language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.vi }
        if(language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.jv }
        if(language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.pa }
        if(language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.bn }
        if(language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ru }
        if(language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ja }
        if(language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.tr }
        if(language == "de") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.de }
        if(language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ps }
        if(language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ur }
        if(language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ms }
        // Code "in" is the one case whose property name differs from the code: it reads
        // industry.ind rather than a property named in.
        if(language == "in") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ind }
        if(language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.uk }
        if(language == "am") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.am }
        if(language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.sw }
        if(language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ko }
        if(language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.pl }
        if(language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.sq }
        if(language == "el") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.el }
        if(language == "th") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.th }
        if(language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.ta }
        if(language == "te") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.te }
        if(language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textIndustry).text = industry.mr }
        // Second Language
        if(secondLanguage == "in" && language != "in") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ind }
        // Each second-language check also requires secondLanguage to differ from language, so the
        // primary translation is not repeated. When the two codes match, or secondLanguage is not
        // in the list, textIndustrySecond is left untouched and keeps whatever it last showed. The
        // code-to-property mapping is the same as above, including "in" to industry.ind.
        if(secondLanguage == "uk" && language != "uk") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.uk }
        if(secondLanguage == "am" && language != "am") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.am }
        if(secondLanguage == "sw" && language != "sw") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.sw }
        if(secondLanguage == "ko" && language != "ko") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ko }
        if(secondLanguage == "pl" && language != "pl") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.pl }
        if(secondLanguage == "sq" && language != "sq") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.sq }
        if(secondLanguage == "el" && language != "el") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.el }
        if(secondLanguage == "ar" && language != "ar") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ar }
        if(secondLanguage == "en" && language != "en") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.en }
        if(secondLanguage == "es" && language != "es") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.es }
        if(secondLanguage == "fr" && language != "fr") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.fr }
        if(secondLanguage == "pt" && language != "pt") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.pt }
        if(secondLanguage == "zh" && language != "zh") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.zh }
        if(secondLanguage == "hi" && language != "hi") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.hi }
        if(secondLanguage == "fa" && language != "fa") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.fa }
        if(secondLanguage == "it" && language != "it") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.it }
        if(secondLanguage == "vi" && language != "vi") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.vi }
        if(secondLanguage == "jv" && language != "jv") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.jv }
        if(secondLanguage == "pa" && language != "pa") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.pa }
        if(secondLanguage == "bn" && language != "bn") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.bn }
        if(secondLanguage == "ru" && language != "ru") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ru }
        if(secondLanguage == "ja" && language != "ja") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ja }
        if(secondLanguage == "tr" && language != "tr") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.tr }
        if(secondLanguage == "de" && language != "de") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.de }
        if(secondLanguage == "ps" && language != "ps") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ps }
        if(secondLanguage == "ur" && language != "ur") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ur }
        if(secondLanguage == "ms" && language != "ms") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ms }
        if(secondLanguage == "th" && language != "th") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.th }
        if(secondLanguage == "ta" && language != "ta") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.ta }
        if(secondLanguage == "te" && language != "te") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.te }
        if(secondLanguage == "mr" && language != "mr") { viewHolder.root.findViewById<TextView>(R.id.textIndustrySecond).text = industry.mr }

        // An empty image string clears any earlier Glide load and shows the placeholder drawable directly. Otherwise
        // image_ss is shown while the load runs.
        if(industry.image.isNotEmpty()) {
            // Glide.with(context) ties the request to that context, and into() replaces any
            // request already attached to this ImageView, so a recycled row does not later show
            // the previous industry's image.
            GlideApp.with(context)
                .load(industry.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageIndustry))
        } else {
            // clear runs before setImageResource so that a request still pending for this
            // ImageView cannot finish afterwards and overwrite the placeholder.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageIndustry))
            viewHolder.root.findViewById<ImageView>(R.id.imageIndustry).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row and by default also uses it as the view type, so
     * the ids that bind looks up must exist in it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_57
    }

    /**
     * Builds a view-binding holder for the same recycler_view_item_57 layout. parent supplies only
     * the Context for the inflater, because the binding's one-argument inflate does not attach the
     * view to parent.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(RecyclerViewItem57Binding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Holds the generated binding and hands its root view to RecyclerView.ViewHolder as the item
     * view; being inner, it can reach this item's industry and context.
     */
    inner class ViewHolder(val binding: RecyclerViewItem57Binding): RecyclerView.ViewHolder(binding.root)
}
