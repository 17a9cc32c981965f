/*
 * Shows one TouristInformationServiceList entry as a Groupie row: Groupie inflates the layout
 * named by getLayout and then calls bind, which fills the views it reaches through the synthetic
 * accessors on viewHolder.root. bind picks the entry's text for the app-wide `language` for the
 * main label and for `secondLanguage` for the second label, then loads the entry's image and its
 * Firebase Storage profile image with Glide and sets the name. The storage handle is created
 * lazily and kept for the life of the item. onCreateViewHolder and the inner ViewHolder build a
 * separate view-binding holder for the same layout, apart from the Groupie bind path.
 */
package com.melvilio.elzajeeldz.recyclerview.tourist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem174Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.tourist.TouristInformationServiceList
import kotlinx.android.synthetic.main.recycler_view_item_174.view.*

class TouristInformationServiceListItem(
    val uid: String, val touristInformationServiceList: TouristInformationServiceList,
    val context: Context
): Item() {

    // Created only the first time bind meets a non-empty profileImage; after that this item reuses
    // the same default FirebaseStorage instance on every rebind, so rows with no profile image
    // never touch it.
    private val storageInstance by lazy {FirebaseStorage.getInstance()}

    // Inflates the generated binding for recycler_view_item_174 with an inflater taken from the
    // parent's context and wraps it in the inner ViewHolder; the parent is not passed to inflate,
    // so the new view is not attached to it.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem174Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie inflates this resource for the row, and it must stay the same layout as the
    // synthetic import so that every view id used in bind exists in the inflated view.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_174
    }

    // Each check below is a separate if rather than else-if, but `language` can equal only one
    // code, so at most one assignment runs; if it matches none of the listed codes the main label
    // is not written and keeps whatever text the view already held, which for a recycled row is
    // the previous entry's text.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ar
        }
        if (language == "en"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.en
        }
        if (language == "es"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.es
        }
        if (language == "fr"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.fr
        }
        if (language == "pt"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.pt
        }
        if (language == "zh"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.zh
        }
        if (language == "hi"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.hi
        }
        if (language == "fa"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.fa
        }
        if (language == "it"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.it
        }
        if (language == "vi"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.vi
        }
        if (language == "jv"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.jv
        }
        if (language == "pa"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.pa
        }
        if (language == "bn"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.bn
        }
        if (language == "ru"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ru
        }
        if (language == "ja"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ja
        }
        if (language == "tr"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.tr
        }
        if (language == "de"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.de
        }
        if (language == "ps"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ps
        }
        if (language == "ur"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ur
        }
        if (language == "ms"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ms
        }
        // The language code "in" is read from the property `ind`, because `in` is a Kotlin keyword
        // and cannot be a plain property name; the same pairing appears again in the
        // second-language block.
        if (language == "in"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ind
        }
        if (language == "uk"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.uk
        }
        if (language == "am"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.am
        }
        if (language == "sw"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.sw
        }
        if (language == "ko"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ko
        }
        if (language == "pl"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.pl
        }
        if (language == "sq"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.sq
        }
        if (language == "el"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.el
        }
        if (language == "th"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.th
        }
        if (language == "ta"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.ta
        }
        if (language == "te"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.te
        }
        if (language == "mr"){
            viewHolder.root.textTouristInformationServiceList.text = touristInformationServiceList.mr
        }

        // The second label checks the same set of codes in a different order, which does not
        // matter since only one can match; the `language !=` guard skips the second label when
        // both settings name the same language. For example, language "en" with secondLanguage
        // "ar" shows en above and ar below, while "en" with "en" leaves the second label
        // untouched, as does a secondLanguage that matches no code.
        if (secondLanguage == "in" && language != "in"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ind
        }
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.uk
        }
        if (secondLanguage == "am" && language != "am"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ko
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.pl
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.el
        }
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ms
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.textTouristInformationServiceListSecond.text = touristInformationServiceList.mr
        }

        // The image field is handed to Glide as a plain string model (a URL or path), and the
        // placeholder stays visible until the load finishes or if it fails; only an empty string
        // takes the clearing branch.
        if (touristInformationServiceList.image.isNotEmpty()){

            // Glide is started from the item's own context, so the request follows that context's
            // lifecycle rather than the row view's.
            GlideApp.with(context)
                .load(touristInformationServiceList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageTouristInformationServiceList)
        }else{
            // With no image, any pending load is cleared and the placeholder is set directly so a
            // recycled row does not keep the previous row's picture.
            GlideApp.with(context).clear(viewHolder.root.imageTouristInformationServiceList)
            viewHolder.root.imageTouristInformationServiceList.setImageResource(R.drawable.image_ss)
        }
        // Unlike the image field, profileImage is treated as a path inside the default Firebase
        // Storage bucket and turned into a StorageReference; Glide can only load that model if a
        // loader for StorageReference is registered in the app's Glide module.
        if (touristInformationServiceList.profileImage.isNotEmpty()){

            GlideApp.with(context)
                .load(storageInstance.getReference(touristInformationServiceList.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageProfileTouristInformationServiceList)
        }else{
            // Mirrors the empty-image branch: the pending profile load is cleared and the
            // placeholder is set, so a recycled row does not show the previous entry's profile
            // picture.
            GlideApp.with(context).clear(viewHolder.root.imageProfileTouristInformationServiceList)
            viewHolder.root.imageProfileTouristInformationServiceList.setImageResource(R.drawable.image_ss)
        }

        // The name is written on every bind with no language choice, so it always replaces the
        // text left by a recycled row.
        viewHolder.root.textTouristInformationServiceListName.text = touristInformationServiceList.name


    }

    // Holds the generated binding and hands its root to RecyclerView.ViewHolder; being inner, each
    // holder also keeps a reference to the item that created it.
    inner class ViewHolder(val binding: RecyclerViewItem174Binding): RecyclerView.ViewHolder(binding.root)
}
