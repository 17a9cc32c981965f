/*
 * Shows one AddHealthServices entry as a Groupie list row with a caption in the current language,
 * a caption in the second language, and an image. Groupie inflates the row from the layout that
 * getLayout names, then calls bind. Each time bind runs, it reads the top-level language and
 * secondLanguage values and copies the matching translated fields of addHealthServices into two
 * TextViews. It then loads the image string through Glide using the stored context. No state is
 * kept between binds, so a rebind after either language value changes shows the new captions.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem85Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.AddHealthServices

/**
 * Holds the data for one row: addHealthServices supplies every caption and the image string, and
 * context is the Glide owner for image loads. Groupie creates the row's view from getLayout, so
 * this item supplies the layout id and the binding logic.
 */
class AddHealthServicesItem (

    val uid: String,
    val addHealthServices: AddHealthServices,
    val context: Context

    ): Item() {
        /**
         * Wraps a view binding of the same row layout and exposes it as binding. Bind does not use
         * this holder; it looks views up on the GroupieViewHolder's root instead.
         */
        inner class ViewHolder(val binding: RecyclerViewItem85Binding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * Inflates the row binding with an inflater built from the parent's context. The parent is
         * not passed to inflate, so the new view is not attached to it, and the holder that comes
         * back has no row data set on it.
         */
        fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val binding = RecyclerViewItem85Binding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
    }

    /**
     * Fills the row in three passes: the main caption, then the second caption, then the image.
     * Every view is found by id on viewHolder.root at each call, so those ids must exist in
     * recycler_view_item_85, or the typed lookup yields null and the text assignment throws.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each main-language check is a separate if, but the codes are distinct strings, so at
        // most one branch writes textAddHealthServices. If language matches none of the codes,
        // this method leaves that TextView's text unchanged. For example, language "de" sets the
        // text from addHealthServices.de.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ms
        }
        // The code "in" is the one case where the code and the field name differ: it reads the ind
        // field, and the second-language check for "in" reads the same field.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.te
        }
        // This is the last main-language branch. The second-language checks below cover the same
        // set of codes, in a different order. Because at most one of them can match, that order
        // does not change the result.
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServices).text =
                addHealthServices.mr
        }
        // Each second-caption branch needs secondLanguage to equal the code and language to differ
        // from it. So when both settings are equal, for example "fr" and "fr", no branch writes
        // textAddHealthServicesSecond, and it keeps whatever text it had. With language "en" and
        // secondLanguage "fr", the first caption gets the en field and the second caption gets the
        // fr field.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.el
        }
        // These checks run after the main caption is set, but they touch only the second TextView,
        // so moving them above the first block would not change either caption.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.te
        }
        // This is the last second-language branch. If secondLanguage matches no code at all, the
        // second caption is not written by this method.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesSecond).text =
                addHealthServices.mr
        }
        // An empty image string clears any earlier Glide request on the view and sets image_ss
        // directly. A non-empty string is
        // loaded with image_ss shown as the placeholder until the load finishes.
        if (addHealthServices.image.isNotEmpty()) {
            // Glide.with(context) ties the request to the context passed into the constructor
            // rather than to the ImageView. The load targets the same ImageView id that the
            // empty-string branch clears, so a later bind of this row view replaces any request
            // started here.
            GlideApp.with(context)
                .load(addHealthServices.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthServices))
        } else {
            // The clear must come before setImageResource. Otherwise a request still pending on
            // this reused ImageView could finish later and overwrite the placeholder drawable set
            // on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthServices))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthServices).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie uses this layout id to inflate the row before bind runs. It also uses the id as the
     * item's view type, so items returning the same id can share recycled views. That sharing is
     * why bind must overwrite the captions and image on each call.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_85
    }

}
