/*
 * Shows one tourist information service as a row in a Groupie-backed RecyclerView: a text in the
 * app's current language, a second text in the app's second language, and an image. Groupie
 * inflates the layout named by getLayout, then calls bind with a holder that may be recycled each
 * time the row is shown. bind reads the top-level language and secondLanguage values when it runs,
 * so a row shows new settings only once it is bound again. Text is chosen by matching each setting
 * against the same 32 codes, and the image is loaded or reset through GlideApp.
 */
package com.melvilio.elzajeeldz.recyclerview.tourist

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem166Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.tourist.TouristInformationService

/**
 * Groupie item for one service row. touristInformationService supplies every text and the image
 * string, and context is used only to start and clear Glide requests, so image loads follow that
 * context's lifecycle.
 */
class TouristInformationServiceItem(
    val uid: String,
    val touristInformationService: TouristInformationService,
    val context: Context
) : Item() {

    /**
     * Wraps a new RecyclerViewItem166Binding in a RecyclerView.ViewHolder. The binding is inflated
     * with the parent's context but is not attached to the parent. bind does not use this holder:
     * it looks views up on the Groupie holder's root instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem166Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Fills the row from the model each time Groupie binds it, including when a recycled view that
     * showed another item is reused. Views are found by id on every call rather than through a
     * binding, so these ids must exist in recycler_view_item_166, or setting text on the missing
     * view throws.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Primary text: these are independent ifs, but language holds one value, so at most one of
        // them matches. Each code writes the model property of the same name into
        // textTouristInformationService, and a code outside these 32 leaves that view's text as it
        // was. Example: language "ja" passes only the "ja" check and writes
        // touristInformationService.ja.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ms
        }
        // The code "in" is the only one whose property has a different name: it reads
        // touristInformationService.ind, because in is a Kotlin keyword and cannot be a plain
        // property name. The second-language block maps it the same way.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationService)
                .text = touristInformationService.mr
        }



        // Second text: the same 32 codes, checked against secondLanguage, write into
        // textTouristInformationServiceSecond. Each check also needs language to differ, so when
        // both settings name the same code, no second text is written during this bind. Example:
        // language "fr" with secondLanguage "en" sets the primary text to the fr value and the
        // second text to the en value. With both set to "fr", only the primary view is written.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.el
        }
        // The codes here are in a different order than in the primary block. secondLanguage holds
        // one value, so at most one check matches, and the order does not change the result.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textTouristInformationServiceSecond).text =
                touristInformationService.mr
        }




        // A non-empty image string goes to Glide, which shows image_ss until the load completes.
        // Calling into on this ImageView also cancels any earlier request still targeting it, so a
        // recycled row does not receive an image meant for a previous item.
        if (touristInformationService.image.isNotEmpty()) {
            GlideApp.with(context).load(touristInformationService.image)
                .placeholder(R.drawable.image_ss).into(
                    viewHolder.root.findViewById(R.id.imageTouristInformationService) as ImageView
                )
        } else {
            // This sets the resource directly, so no Glide request is started for this row. A
            // request started earlier for this view by another item is cleared first.
            val imageView =
                viewHolder.root.findViewById<ImageView>(R.id.imageTouristInformationService)
            GlideApp.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.image_ss)
        }


    }

    /**
     * Groupie inflates this layout for the row and, by default, also uses this id as the view
     * type. Rows are therefore recycled only into views inflated from recycler_view_item_166,
     * which hold the ids that bind looks up.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_166
    }

    /**
     * Inner class, so each instance keeps a reference to the enclosing item. It exposes the
     * binding and passes binding.root to RecyclerView.ViewHolder as the item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem166Binding) :
        RecyclerView.ViewHolder(binding.root)
}
