/*
 * Shows one language entry of a visit card as a Groupie list row, in the same way as the
 * computer-programs row. Groupie inflates the layout from getLayout, and bind fills its views
 * through synthetic properties of that layout. bind sets four things in order: the language name
 * for the app-wide language code, the certificate line, a combined writing and reading skill line
 * built from localized strings, and the image loaded with Glide. The item's context supplies both
 * the Glide request manager and the string resources.
 */
package com.melvilio.elzajeeldz.recyclerview.visit_card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem95Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.visit_card.AddInformationLanguages
import kotlinx.android.synthetic.main.recycler_view_item_95.view.*

class AddInformationLanguagesItem(val uid: String,
                           val addInformationLanguages: AddInformationLanguages, val context: Context)
    : Item()
{
    // Builds a binding-backed view holder from the parent's context without attaching the view; it
    // does not override Item, and bind does not go through it.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem95Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    inner class ViewHolder(val binding: RecyclerViewItem95Binding)
        : RecyclerView.ViewHolder(binding.root)
    // Only one of the independent language tests can match. For a code outside the 28 listed, the
    // language name is not written, and a recycled row keeps its previous text.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ar
        }
        if (language == "en"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.en
        }
        if (language == "es"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.es
        }
        if (language == "fr"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.fr
        }
        if (language == "pt"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.pt
        }
        if (language == "zh"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.zh
        }
        if (language == "hi"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.hi
        }
        if (language == "fa"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.fa
        }
        if (language == "it"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.it
        }
        if (language == "vi"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.vi
        }
        if (language == "jv"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.jv
        }
        if (language == "pa"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.pa
        }
        if (language == "bn"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.bn
        }
        if (language == "ru"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ru
        }
        if (language == "ja"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ja
        }
        if (language == "tr"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.tr
        }
        if (language == "de"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.de
        }
        if (language == "ps"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ps
        }
        if (language == "ur"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ur
        }
        if (language == "ms"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ms
        }
        /**
         * The field ind backs code "in", because in is a hard Kotlin keyword and cannot be a plain
         * property name.
         */
        if (language == "in"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ind
        }
        if (language == "uk"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.uk
        }
        if (language == "am"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.am
        }
        if (language == "sw"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.sw
        }
        if (language == "ko"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.ko
        }
        if (language == "pl"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.pl
        }
        if (language == "sq"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.sq
        }
        if (language == "el"){
            viewHolder.root.textViewLanguage.text = addInformationLanguages.el
        }
        // A language saved without a certificate holds the text "null".
        viewHolder.root.textViewLanguageClass.text = if (addInformationLanguages.certificates == "null") "" else addInformationLanguages.certificates
        /**
         * For the writing level, only "bad", "middle" and "good" map to localized words. Any other
         * value, including null or a different case such as "Good", leaves the level empty.
         */
        var varWriting = ""
        if (addInformationLanguages.varWriting == "bad") {
            varWriting = context.getString(R.string.bad)
        }
        if (addInformationLanguages.varWriting == "middle") {
            varWriting = context.getString(R.string.middle)
        }
        if (addInformationLanguages.varWriting == "good") {
            varWriting = context.getString(R.string.good)
        }
        /**
         * The reading level follows the same three-value mapping and the same empty default as the
         * writing level.
         */
        var varReading = ""
        if (addInformationLanguages.varReading == "bad") {
            varReading = context.getString(R.string.bad)
        }
        if (addInformationLanguages.varReading == "middle") {
            varReading = context.getString(R.string.middle)
        }
        if (addInformationLanguages.varReading == "good") {
            varReading = context.getString(R.string.good)
        }
        /**
         * Joins the parts as writing-label:level -reading-label:level. For example, writing "good"
         * with reading "unknown" gives the writing label, ":", the localized good word, " -", the
         * reading label and a final ":" with nothing after it.
         */
        viewHolder.root.textViewLanguageSecond.text = context.getString(R.string.writing) + ":" +
                varWriting + " -" + context.getString(R.string.reading) + ":" + varReading
        /**
         * An empty image string skips Glide loading; otherwise image_ss is shown while the URL
         * loads.
         */
        if (addInformationLanguages.image.isNotEmpty()) {
            GlideApp.with(context).load(addInformationLanguages.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageLanguage)
        } else {
            // Clearing cancels any pending request left on this recycled ImageView before the
            // placeholder is set, so a late load from an earlier row cannot overwrite it.
            GlideApp.with(context).clear(viewHolder.root.imageLanguage)
            viewHolder.root.imageLanguage.setImageResource(R.drawable.image_ss)
        }
    }

    // Must name recycler_view_item_95, the layout whose synthetic views bind imports.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_95
    }
}
