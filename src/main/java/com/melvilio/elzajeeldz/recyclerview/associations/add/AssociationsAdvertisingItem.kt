/*
 * Binds one association advertisement to a row in a Groupie-driven RecyclerView. At bind time the
 * row reads the app-wide language and secondLanguage codes and picks the matching translated field
 * from the AssociationsAdvertising model for a main text. When the two codes differ, it also fills
 * a second text. It then loads the advertisement image with Glide, or falls back to a fixed
 * drawable. Groupie inflates the layout named by getLayout and calls bind each time the row is
 * shown or recycled, so any view left unwritten here keeps the value from the row that used it
 * before. A separate ViewBinding-based holder can also be built from the same layout.
 */
package com.melvilio.elzajeeldz.recyclerview.associations.add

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem125Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.associations.add.AssociationsAdvertising

/**
 * Holds the model for one advertisement and the Context that Glide requests are started with, with
 * uid kept as a property beside them. The item keeps no other state, so binding it twice gives the
 * same row as long as the global language codes have not changed in between.
 */
class AssociationsAdvertisingItem(val uid: String, val associationsAdvertising:AssociationsAdvertising,
val context: Context):
        Item()
{
    /**
     * Works in three independent passes over the same row: the main text from language, the second
     * text from secondLanguage, then the image. Each view is looked up again through
     * viewHolder.root on every assignment rather than cached. The ids textAssociationsAd,
     * textAssociationsAdSecond and imageAssociationsAd must therefore all exist in the layout from
     * getLayout; otherwise findViewById returns null and the assignment throws.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The language checks are separate ifs, not an else-if chain, but language holds one
        // value, so at most one of them matches. For example, language "de" skips every branch
        // except the one that copies associationsAdvertising.de. If language is a code not listed
        // here, no branch runs and the main text is not assigned in this bind.
        if (language == "ar"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ar}
        if (language == "en"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.en}
        if (language == "es"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.es}
        if (language == "fr"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.fr}
        if (language == "pt"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.pt}
        if (language == "zh"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.zh}
        if (language == "hi"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.hi}
        if (language == "fa"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.fa}
        if (language == "it"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.it}
        if (language == "vi"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.vi}
        if (language == "jv"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.jv}
        if (language == "pa"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.pa}
        if (language == "bn"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.bn}
        if (language == "ru"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ru}
        if (language == "ja"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ja}
        if (language == "tr"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.tr}
        if (language == "de"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.de}
        if (language == "ps"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ps}
        if (language == "ur"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ur}
        if (language == "ms"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ms}
        // The code "in" is the one case where the field name differs from the code: it reads
        // associationsAdvertising.ind rather than a field named after the code.
        if (language == "in"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ind}
        if (language == "uk"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.uk}
        if (language == "am"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.am}
        if (language == "sw"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.sw}
        if (language == "ko"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ko}
        if (language == "pl"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.pl}
        if (language == "sq"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.sq}
        if (language == "el"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.el}
        if (language == "th"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.th}
        if (language == "ta"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.ta}
        if (language == "te"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.te}
        // The order of this group does not matter, because only one branch can match; the second
        // group below lists the same codes in a different order.
        if (language == "mr"){viewHolder.root.findViewById<TextView>(R.id.textAssociationsAd).text =
            associationsAdvertising.mr}
        // The second text shows the secondLanguage translation only when it differs from the main
        // language. When both codes are equal no branch in this group runs, and the second view is
        // left empty in this bind. Here too, "in" reads the ind field.
        viewHolder.root.findViewById<TextView>(R.id.textAssociationsAdSecond).text = ""
        // Worked case: language "en" with secondLanguage "fr" writes the English field into the
        // main text and the French field here. Because the second view was set to an empty string
        // just before this group, a secondLanguage code not listed here also leaves it blank
        // rather than showing an older row's text.
        if (secondLanguage == "in"&&  language != "in"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ind
        }
        if (secondLanguage == "uk"&&  language != "uk"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.uk
        }
        if (secondLanguage == "am"&&  language != "am"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.am
        }
        if (secondLanguage == "sw"&&  language != "sw"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.sw
        }
        if (secondLanguage == "ko"&&  language != "ko"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ko
        }
        if (secondLanguage == "pl"&&  language != "pl"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.pl
        }
        if (secondLanguage == "sq"&&  language != "sq"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.sq
        }
        if (secondLanguage == "el"&&  language != "el"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.el
        }
        if (secondLanguage == "ar"&&  language != "ar") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ar
        }
        if (secondLanguage == "en"&&  language != "en") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.en
        }
        if (secondLanguage == "es"&&  language != "es") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.es
        }
        if (secondLanguage == "fr"&&  language != "fr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.fr
        }
        if (secondLanguage == "pt"&&  language != "pt") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.pt
        }
        if (secondLanguage == "zh"&&  language != "zh") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.zh
        }
        if (secondLanguage == "hi"&&  language != "hi") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.hi
        }
        if (secondLanguage == "fa"&&  language != "fa") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.fa
        }
        if (secondLanguage == "it"&&  language != "it") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.it
        }
        if (secondLanguage == "vi"&&  language != "vi") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.vi
        }
        if (secondLanguage == "jv"&&  language != "jv") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.jv
        }
        if (secondLanguage == "pa"&&  language != "pa") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.pa
        }
        if (secondLanguage == "bn"&&  language != "bn") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.bn
        }
        if (secondLanguage == "ru"&&  language != "ru") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ru
        }
        if (secondLanguage == "ja"&&  language != "ja") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ja
        }
        if (secondLanguage == "tr"&&  language != "tr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.tr
        }
        if (secondLanguage == "de"&&  language != "de") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.de
        }
        if (secondLanguage == "ps"&&  language != "ps") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ps
        }
        if (secondLanguage == "ur"&&  language != "ur") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ur
        }
        if (secondLanguage == "ms"&&  language != "ms") {
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ms
        }
        if (secondLanguage == "th"&&  language != "th"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.th
        }
        if (secondLanguage == "ta"&&  language != "ta"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.ta
        }
        if (secondLanguage == "te"&&  language != "te"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.te
        }
        // mr is the last code handled in both groups. Supporting another language takes a matching
        // field on the model and one branch in each group, since the two groups share no code.
        if (secondLanguage == "mr"&&  language != "mr"){
            viewHolder.root.findViewById<TextView>(
                R.id.textAssociationsAdSecond).text =
                associationsAdvertising.mr
        }
        // The image string alone decides the branch; an empty string means the advertisement has
        // no image to load.
        if (associationsAdvertising.image.isNotEmpty()){
            // Glide shows image_ss while the request runs and then swaps in the loaded image.
            // Starting a new request into the same ImageView also replaces any request still
            // pending from the row that used this view before.
            GlideApp.with(context).load(associationsAdvertising.image).placeholder(
                    R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsAd))
        }else{
            // clear cancels any request still attached to the recycled ImageView. Without it, an
            // earlier row's image could finish loading and overwrite the fallback set on the next
            // line, so clear must come first.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsAd))
            // The fallback is set directly rather than through Glide, so a row without an image
            // shows the same drawable that serves as the loading placeholder.
            viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsAd).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie uses this layout id to inflate the row and, by default, as the item's view type.
     * Rows of this class therefore reuse views only with items that return the same id.
     */
    override fun getLayout() = R.layout.recycler_view_item_125

    /**
     * Builds a holder from the generated binding for the same layout. The view is inflated with
     * the parent's context only; parent itself is not passed to inflate, so the view is not
     * attached to it here.
     */
    fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(RecyclerViewItem125Binding.inflate(LayoutInflater.from(parent.context)))

    /**
     * binding.root is the row view handed to RecyclerView. The views with ids in the layout are
     * reachable as typed binding fields, without the findViewById lookups used in bind.
     */
    inner class ViewHolder(val binding: RecyclerViewItem125Binding): RecyclerView.ViewHolder(binding.root)
}
