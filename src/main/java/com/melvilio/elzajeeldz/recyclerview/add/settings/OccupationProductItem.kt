/*
 * Binds one OccupationProduct row in a Groupie list, showing its name in the app's current
 * language and in a second language, plus its image. Groupie inflates the layout from getLayout
 * and then calls bind with a GroupieViewHolder. bind reads the shared top-level language and
 * secondLanguage values on every call, so a change to either appears on the next bind. The image
 * is loaded through GlideApp with the Context passed into the constructor, not the view's own
 * context.
 */
package com.melvilio.elzajeeldz.recyclerview.add.settings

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem41Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.add.settings.OccupationProduct

/**
 * Holds one product and the Context used for image loading; bind reads the product's per-language
 * fields and its image, and nothing in the shown code changes them after construction.
 */
class OccupationProductItem(val uid: String, val occupationProduct: OccupationProduct, val context: Context) :
    Item() {

    /**
     * Wraps a generated RecyclerViewItem41Binding so its root view becomes the RecyclerView item
     * view; bind does not receive this type, since it is handed Groupie's GroupieViewHolder
     * instead.
     */
    inner class ViewHolder(val binding: RecyclerViewItem41Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a ViewHolder by inflating RecyclerViewItem41Binding with the parent's inflater; it is
     * separate from the Groupie path that inflates getLayout and calls bind.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder{
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * The binding is inflated without the parent ViewGroup, so the root's layout params are
         * not resolved against the parent at this point.
         */
        val binding = RecyclerViewItem41Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    /**
     * Fills three views found by id in the inflated layout: the first-language text, the
     * second-language text and the image. All three ids must exist in recycler_view_item_41,
     * because a missing id makes findViewById return null and the property or Glide call on it
     * fails. Each view is looked up again inside every branch, so no view references are cached
     * between binds.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Display the occupation product in the first language
        if (language == "ar") {
            // The ifs are independent, but each compares language to a different literal, so at
            // most one assignment runs. If language matches none of the codes, this method leaves
            // the first TextView's text unchanged, keeping whatever a recycled view last showed.
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.zh
        }
        if(language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.vi
        }
        if(language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.jv
        }
        if(language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.pa
        }
        if(language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.bn
        }
        if(language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ru
        }
        if(language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ja
        }
        if(language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.tr
        }
        if(language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.de
        }
        if(language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ps
        }
        if(language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ur
        }
        if(language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ms
        }
        // The code "in" reads the product's ind field; there is no field named in.
        if(language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ind
        }
        if(language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.uk
        }
        if(language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.am
        }
        if(language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.sw
        }
        if(language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ko
        }
        if(language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.pl
        }
        if(language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.sq
        }
        if(language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.el
        }
        if(language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.th
        }
        if(language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.ta
        }
        if(language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.te
        }
        if(language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProduct).text = occupationProduct.mr
        }

        // Same mapping as above, but for textViewOccupationProductSecond, and each branch also
        // requires secondLanguage to differ from language. For example, language "fr" with
        // secondLanguage "en" shows the fr text first and the en text second. With both set to
        // "de", the second TextView is not written and keeps any earlier text.
        if(secondLanguage == "in"){
            // This inner check is the only thing that stops the same translation from appearing in
            // both TextViews when the two settings are equal.
            if(language != "in") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ind
            }
        }
        if(secondLanguage == "uk"){
            if(language != "uk") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.uk
            }
        }
        if(secondLanguage == "am"){
            if(language != "am") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.am
            }
        }
        if(secondLanguage == "sw"){
            if(language != "sw") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.sw
            }
        }
        if(secondLanguage == "ko"){
            if(language != "ko") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ko
            }
        }
        if(secondLanguage == "pl"){
            if(language != "pl") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.pl
            }
        }
        if(secondLanguage == "sq"){
            if(language != "sq") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.sq
            }
        }
        if(secondLanguage == "el"){
            if(language != "el") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.el
            }
        }
        // The codes here are checked in a different order than in the first-language chain. This
        // does not change the result, because at most one secondLanguage comparison can be true.
        if(secondLanguage == "ar"){
            if(language != "ar") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ar
            }
        }
        if(secondLanguage == "en"){
            if(language != "en") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.en
            }
        }
        if(secondLanguage == "es"){
            if(language != "es") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.es
            }
        }
        if(secondLanguage == "fr"){
            if(language != "fr") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.fr
            }
        }
        if(secondLanguage == "pt"){
            if(language != "pt") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.pt
            }
        }
        if(secondLanguage == "zh"){
            if(language != "zh") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.zh
            }
        }
        if(secondLanguage == "hi"){
            if(language != "hi") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.hi
            }
        }
        if(secondLanguage == "fa"){
            if(language != "fa") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.fa
            }
        }
        if(secondLanguage == "it"){
            if(language != "it") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.it
            }
        }
        if(secondLanguage == "vi"){
            if(language != "vi") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.vi
            }
        }
        if(secondLanguage == "jv"){
            if(language != "jv") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.jv
            }
        }
        if(secondLanguage == "pa"){
            if(language != "pa") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.pa
            }
        }
        if(secondLanguage == "bn"){
            if(language != "bn") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.bn
            }
        }
        if(secondLanguage == "ru"){
            if(language != "ru") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ru
            }
        }
        if(secondLanguage == "ja"){
            if(language != "ja") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ja
            }
        }
        if(secondLanguage == "tr"){
            if(language != "tr") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.tr
            }
        }
        if(secondLanguage == "de"){
            if(language != "de") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.de
            }
        }
        if(secondLanguage == "ps"){
            if(language != "ps") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ps
            }
        }
        if(secondLanguage == "ur"){
            if(language != "ur") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ur
            }
        }
        if(secondLanguage == "ms"){
            if(language != "ms") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ms
            }
        }
        if(secondLanguage == "th"){
            if(language != "th") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.th
            }
        }
        if(secondLanguage == "ta"){
            if(language != "ta") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.ta
            }
        }
        if(secondLanguage == "te"){
            if(language != "te") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.te
            }
        }
        if(secondLanguage == "mr"){
            if(language != "mr") {
                viewHolder.root.findViewById<TextView>(R.id.textViewOccupationProductSecond).text = occupationProduct.mr
            }
        }

        // An empty image string takes the else branch, so Glide is never asked to load an empty
        // model and the row shows the fixed drawable instead.
        if(occupationProduct.image.isNotEmpty()){
            // image_ss is shown while the request is in progress. Glide then replaces it with the
            // loaded image in the ImageView found by id.
            GlideApp
                .with(context)
                .load(occupationProduct.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageViewOccupationProduct))
        }
        else{
            // Clearing the recycled ImageView cancels any request still pending from the item
            // previously bound to it. Without this, a late load could overwrite the placeholder
            // with the other item's picture.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageViewOccupationProduct))
            // The drawable is set only after clear, so the cancelled request cannot replace it
            // afterwards.
            viewHolder.root.findViewById<ImageView>(R.id.imageViewOccupationProduct).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the item and uses it as the view type. bind relies on it
     * containing textViewOccupationProduct, textViewOccupationProductSecond and
     * imageViewOccupationProduct.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_41
    }
}
