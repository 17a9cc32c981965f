/*
 * Shows one JobProduct as a Groupie list row: a main label, a second label and an image. The row's
 * layout comes from getLayout, and Groupie inflates it and passes the holder to bind. bind fills
 * both text views from the JobProduct field that matches the language code in language and in
 * secondLanguage. It then loads the product image with Glide, or shows a fixed drawable when no
 * image path is present. The uid and context come in through the constructor, and bind uses that
 * same context for every Glide call.
 */
package com.melvilio.elzajeeldz.recyclerview.add.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem43Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.settings.JobProduct
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_43.view.*

class JobProductItem(
    val uid: String,
    val jobProduct: JobProduct,
    val context: Context,
) :
    Item() {
    // Holder built on the generated view binding for the same row layout, exposing the binding's
    // root view to RecyclerView.
    inner class ViewHolder(val binding: RecyclerViewItem43Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Inflates the row through its view binding with the parent's context and wraps the result in
    // ViewHolder. The parent is not passed to inflate, so the root is not attached and gets no
    // layout params from the parent at inflation time.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
        val binding =
            RecyclerViewItem43Binding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    // Groupie calls this with a holder whose root was inflated from getLayout, and the synthetic
    // accessors on viewHolder.root look up the row's views by id. The order of work is: main text,
    // then second text, then the image. Each step writes only its own view.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each test compares language with one code, so at most one of these 32 branches runs and
        // their order does not change the result. For example, language "fr" sets the main text to
        // jobProduct.fr.
        if (language == "ar") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ar
        }
        if (language == "en") {
            viewHolder.root.textViewJobProduct.text = jobProduct.en
        }
        if (language == "es") {
            viewHolder.root.textViewJobProduct.text = jobProduct.es
        }
        if (language == "fr") {
            viewHolder.root.textViewJobProduct.text = jobProduct.fr
        }
        if (language == "pt") {
            viewHolder.root.textViewJobProduct.text = jobProduct.pt
        }
        if (language == "zh") {
            viewHolder.root.textViewJobProduct.text = jobProduct.zh
        }
        if (language == "hi") {
            viewHolder.root.textViewJobProduct.text = jobProduct.hi
        }
        if (language == "fa") {
            viewHolder.root.textViewJobProduct.text = jobProduct.fa
        }
        if (language == "it") {
            viewHolder.root.textViewJobProduct.text = jobProduct.it
        }
        if (language == "vi") {
            viewHolder.root.textViewJobProduct.text = jobProduct.vi
        }
        if (language == "jv") {
            viewHolder.root.textViewJobProduct.text = jobProduct.jv
        }
        if (language == "pa") {
            viewHolder.root.textViewJobProduct.text = jobProduct.pa
        }
        if (language == "bn") {
            viewHolder.root.textViewJobProduct.text = jobProduct.bn
        }
        if (language == "ru") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ru
        }
        if (language == "ja") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ja
        }
        if (language == "tr") {
            viewHolder.root.textViewJobProduct.text = jobProduct.tr
        }
        if (language == "de") {
            viewHolder.root.textViewJobProduct.text = jobProduct.de
        }
        if (language == "ps") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ps
        }
        if (language == "ur") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ur
        }
        if (language == "ms") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ms
        }
        // The code "in" reads the property ind, not a property named in. In Kotlin, in is a hard
        // keyword and cannot serve as a plain property name.
        if (language == "in") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ind
        }
        if (language == "uk") {
            viewHolder.root.textViewJobProduct.text = jobProduct.uk
        }
        if (language == "am") {
            viewHolder.root.textViewJobProduct.text = jobProduct.am
        }
        if (language == "sw") {
            viewHolder.root.textViewJobProduct.text = jobProduct.sw
        }
        if (language == "ko") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ko
        }
        if (language == "pl") {
            viewHolder.root.textViewJobProduct.text = jobProduct.pl
        }
        if (language == "sq") {
            viewHolder.root.textViewJobProduct.text = jobProduct.sq
        }
        if (language == "el") {
            viewHolder.root.textViewJobProduct.text = jobProduct.el
        }

        if (language == "th") {
            viewHolder.root.textViewJobProduct.text = jobProduct.th
        }
        if (language == "ta") {
            viewHolder.root.textViewJobProduct.text = jobProduct.ta
        }
        if (language == "te") {
            viewHolder.root.textViewJobProduct.text = jobProduct.te
        }
        if (language == "mr") {
            viewHolder.root.textViewJobProduct.text = jobProduct.mr
        }

        // The second text covers the same 32 codes. Each branch also needs language to differ from
        // the code. For example, language "en" with secondLanguage "in" puts jobProduct.ind here.
        // With both set to "en", every condition in this chain is false and
        // textViewJobProductSecond is not written in this method.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.el
        }


        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ms
        }


        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textViewJobProductSecond.text = jobProduct.mr
        }



        // A non-empty image path starts a Glide load into the image view, with image_ss shown
        // while the load is pending.
        if (jobProduct.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(jobProduct.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageViewJobProduct)
        } else {
            // clear cancels any Glide request still aimed at this view, such as one started when
            // the recycled view showed another product. Without it, that request could finish
            // later and replace the fallback drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageViewJobProduct)
            viewHolder.root.imageViewJobProduct.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie uses this layout id both to inflate the row and as the item's view type. Every
    // JobProductItem therefore shares recycled views only with items that return the same layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_43
    }


}
