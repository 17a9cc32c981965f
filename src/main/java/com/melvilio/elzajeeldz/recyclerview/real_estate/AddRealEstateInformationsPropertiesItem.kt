/*
 * Shows one property entry as a Groupie list row: a caption in the app's current language, an
 * optional caption in a second language, and an image. Groupie inflates the layout from getLayout
 * and then calls bind with its own view holder. bind looks up each view by id on every call, so no
 * view references are kept between binds. The codes come from the top-level language and
 * secondLanguage values, read at bind time, so a change to them shows only in rows bound after the
 * change. The image is loaded through GlideApp, using the constructor's context as the request
 * scope.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem94Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.AddRealEstateInformationsProperties

/**
 * Holds one entry's data for the life of the item, so every bind redraws the row from the same
 * addRealEstateInformationsProperties object. context is used only as the scope passed to
 * GlideApp.with in bind.
 */
class AddRealEstateInformationsPropertiesItem(val uid:String,val addRealEstateInformationsProperties : AddRealEstateInformationsProperties,val context:Context) : Item() {

    /**
     * Groupie inflates the row from this layout id, and by default also uses it as the view type.
     * Rows of this class therefore share recycled views only with items that return the same
     * layout.
     */
    override fun getLayout(): Int {
        // The layout must hold textRealEstateInformationsProperties and
        // textRealEstateInformationsPropertiesSecond as TextViews and
        // imageRealEstateInformationsProperties as an ImageView. bind sets properties on each
        // lookup result directly, so a missing id would throw there.
        return R.layout.recycler_view_item_94
    }
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(RecyclerViewItem94Binding.inflate(LayoutInflater.from(parent.context)))
    }
    inner class ViewHolder (val binding: RecyclerViewItem94Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie calls this each time the item is attached to a row view, and that view may be a
     * recycled one still showing another item's content. It sets the first caption from language,
     * then the second caption from secondLanguage, then the image; position is not read.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * Each test is a separate if, not an else-if chain. Because the codes are distinct, at
         * most one branch in this block runs per bind. For example, language "es" sets the es
         * field and every other test fails. The first TextView is written only when language
         * equals one of the listed codes.
         */
        if(language == "ar")
        {viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ar
        }
        /**
         * Every branch repeats findViewById for the same id, and each call searches the row's view
         * tree. Since only one branch in this block runs, the search happens once per bind for
         * this view.
         */
        if(language == "en")
        {
            // The caption is exactly the model field for the matching code. No branch falls back
            // to en or any other language, so an empty field shows an empty caption.
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.en
        }
        if(language == "es")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.es
        }
        if(language == "fr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.fr
        }
        if(language == "pt")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.pt
        }
        if(language == "zh")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.zh
        }
        if(language == "hi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.hi
        }
        if(language == "fa")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.fa
        }
        if(language == "it")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text= addRealEstateInformationsProperties.it
        }
        if(language == "vi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.vi
        }
        if(language == "jv")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.jv
        }
        if(language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.pa
        }
        if(language == "bn")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.bn
        }
        if(language == "ru")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ru
        }
        if(language == "ja")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ja
        }
        if(language == "tr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.tr
        }
        if(language == "de")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.de
        }
        if(language == "ps")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ps
        }
        if(language == "ur")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ur
        }
        if(language == "ms")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ms
        }
        /**
         * The code "in" reads the field ind, because in is a Kotlin keyword and a property with
         * that name would need backticks. Keep this pairing when adding codes: the code string and
         * the field name need not match.
         */
        if(language == "in")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ind
        }
        if(language == "uk")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.uk
        }
        if(language == "am")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.am
        }
        if(language == "sw")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.sw
        }
        if(language == "ko")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ko
        }
        if(language == "pl")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.pl
        }
        if(language == "sq")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.sq
        }
        if(language == "el")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text= addRealEstateInformationsProperties.el
        }
        if(language == "th")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.th
        }
        if(language == "ta")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.ta
        }
        if(language == "te")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.te
        }
        if(language == "mr")
        {
            // This is the last branch that writes the first caption; nothing below touches that
            // view again.
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsProperties).text = addRealEstateInformationsProperties.mr
        }
        /**
         * Second line of text, set only when secondLanguage differs from language. This avoids
         * showing the same string twice. For example, language "fr" with secondLanguage "fr"
         * leaves the second view empty, while "fr" with "de" puts the de text there. An
         * unknown second code also leaves that view empty. The codes and fields match the main
         * block, so adding a language means adding a branch to both blocks.
         */
        viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = ""
        /**
         * The blank set just above runs before these tests, so the view is always rewritten on
         * each bind. Example: language "ar" with secondLanguage "in" leaves the ar text in the
         * first view and puts ind here.
         */
        if(secondLanguage == "in" && language != "in")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ind
        }
        if(secondLanguage == "uk" && language != "uk")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.uk
        }
        if(secondLanguage == "am" && language != "am")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.am
        }
        if(secondLanguage == "sw" && language != "sw")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.sw
        }
        if(secondLanguage == "ko" && language != "ko")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ko
        }
        if(secondLanguage == "pl" && language != "pl")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.pl
        }
        if(secondLanguage == "sq" && language != "sq")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.sq
        }
        if(secondLanguage == "el" && language != "el")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text= addRealEstateInformationsProperties.el
        }
        /**
         * Branches here are in a different order from the main block. Each test compares
         * secondLanguage with a distinct code, so at most one matches and the order has no effect
         * on the result.
         */
        if(secondLanguage == "ar" && language != "ar")
        {viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ar
        }
        /**
         * Example: language "fr" and secondLanguage "en" pass this test, so the row shows the fr
         * caption above and the en caption below. With both set to "en", the test fails and the
         * second view stays blank.
         */
        if(secondLanguage == "en" && language != "en")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.en
        }
        if(secondLanguage == "es" && language != "es")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.es
        }
        if(secondLanguage == "fr" && language != "fr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.fr
        }
        if(secondLanguage == "pt" && language != "pt")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.pt
        }
        if(secondLanguage == "zh" && language != "zh")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.zh
        }
        if(secondLanguage == "hi" && language != "hi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.hi
        }
        if(secondLanguage == "fa" && language != "fa")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.fa
        }
        if(secondLanguage == "it" && language != "it")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text= addRealEstateInformationsProperties.it
        }
        if(secondLanguage == "vi" && language != "vi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.vi
        }
        if(secondLanguage == "jv" && language != "jv")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.jv
        }
        if(secondLanguage == "pa" && language != "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.pa
        }
        if(secondLanguage == "bn" && language != "bn")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.bn
        }
        if(secondLanguage == "ru" && language != "ru")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ru
        }
        if(secondLanguage == "ja" && language != "ja")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ja
        }
        if(secondLanguage == "tr" && language != "tr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.tr
        }
        if(secondLanguage == "de" && language != "de")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.de
        }
        if(secondLanguage == "ps" && language != "ps")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ps
        }
        if(secondLanguage == "ur" && language != "ur")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ur
        }
        if(secondLanguage == "ms" && language != "ms")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ms
        }
        if(secondLanguage == "th" && language != "th")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.th
        }
        if(secondLanguage == "ta" && language != "ta")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.ta
        }
        if(secondLanguage == "te" && language != "te")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.te
        }
        /**
         * After this last caption branch, the image is bound whatever the caption branches did.
         */
        if(secondLanguage == "mr" && language != "mr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationsPropertiesSecond).text = addRealEstateInformationsProperties.mr
        }

        /**
         * An empty image value clears any pending Glide load and shows image_ss straight away. Otherwise Glide loads
         * the image and shows image_ss until the load completes. Binding into the same ImageView
         * replaces any request Glide already has on that view. Both branches set the image, so a
         * reused row never keeps the previous item's picture from a completed load.
         */
        if(addRealEstateInformationsProperties.image.isNotEmpty()) {GlideApp.with(context).load(addRealEstateInformationsProperties.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationsProperties))} else {GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationsProperties)); viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationsProperties).setImageResource(R.drawable.image_ss);}
        }
}
