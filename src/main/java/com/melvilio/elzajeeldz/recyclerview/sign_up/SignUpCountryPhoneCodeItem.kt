/*
 * Renders one row of a sign-up country phone-code list as a Groupie item, filling a country name,
 * phone code, country code and image from one SignUpCountryPhoneCode. Groupie inflates the layout
 * id returned by getLayout and then calls bind for each row, so bind is where all the data reaches
 * the views. The name shown depends on the global language value read at bind time, while the
 * phone code, country code and image do not depend on it. The item also offers onCreateViewHolder
 * and an inner ViewHolder built on RecyclerViewItem55Binding, but bind finds its views by id on
 * the GroupieViewHolder it is handed instead.
 */
package com.melvilio.elzajeeldz.recyclerview.sign_up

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem55Binding
import com.melvilio.elzajeeldz.glide.GlideApp

import model.sign_up.SignUpCountryPhoneCode

/**
 * One list entry: uid is kept with the item, countryPhoneCode supplies every displayed value, and
 * context is the Glide request owner for the image.
 */
class SignUpCountryPhoneCodeItem(
    val uid: String,
    val countryPhoneCode: SignUpCountryPhoneCode,
    val context: Context
) : Item() {
    /**
     * Builds the inner ViewHolder from a freshly inflated RecyclerViewItem55Binding, taking the
     * inflater from the parent's context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem55Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Declared inner, so each holder keeps a reference to its enclosing item; the body is empty
     * and views are reached through binding.
     */
    inner class ViewHolder(val binding: RecyclerViewItem55Binding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Each language test is a separate if rather than an else chain, so all the tests run every
     * time, and at most one can match because language is compared for equality against distinct
     * codes. If language matches none of the listed codes, the name text view is not assigned at
     * all and keeps whatever text it already had, which on a recycled row is the previous item's
     * name.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ar
        }
        if (language == "en") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.en
        }
        if (language == "es") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.es
        }
        if (language == "fr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.fr
        }
        if (language == "pt") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.pt
        }
        if (language == "zh") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.zh
        }
        if (language == "hi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.hi
        }
        if (language == "fa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.fa
        }
        if (language == "it") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.it
        }
        if (language == "vi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.vi
        }
        if (language == "jv") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.jv
        }
        if (language == "pa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.pa
        }
        if (language == "bn") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.bn
        }
        if (language == "ru") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ru
        }
        if (language == "ja") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ja
        }
        if (language == "tr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.tr
        }
        if (language == "de") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.de
        }
        if (language == "ps") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ps
        }
        if (language == "ur") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ur
        }
        if (language == "ms") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ms
        }
        // The language code in is the one case whose field name differs from the code: it reads
        // ind.
        if (language == "in") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ind
        }
        if (language == "uk") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.uk
        }
        if (language == "am") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.am
        }
        if (language == "sw") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.sw
        }
        if (language == "ko") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ko
        }
        if (language == "pl") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.pl
        }
        if (language == "sq") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.sq
        }
        if (language == "el") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.el
        }
        if (language == "th") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.th
        }
        if (language == "ta") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.ta
        }
        if (language == "te") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.te
        }
        if (language == "mr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode).text =
                countryPhoneCode.mr
        }

        // Set on every bind regardless of language, so recycled rows never show a stale phone
        // code.
        viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode2).text =
            countryPhoneCode.phoneCode
        // The country code goes to the third text view, for example a row whose countryCode is a
        // two-letter code shows it beside the phone code.
        viewHolder.itemView.findViewById<TextView>(R.id.textViewCountryPhoneCode3).text =
            countryPhoneCode.countryCode
        // Only a non-empty image string triggers a network or cache load; an empty string, length
        // 0, takes the else branch.
        if (countryPhoneCode.image.length > 0) {
            // The image_ss placeholder shows until Glide finishes loading the image into the row's
            // ImageView.
            GlideApp.with(context)
                .load(countryPhoneCode.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.itemView.findViewById<ImageView>(R.id.imageViewCountryPhoneCode))
        } else {
            // Clearing first cancels any request still pending on this recycled ImageView, so a
            // load started for an earlier item cannot finish after this bind and overwrite the
            // fallback.
            GlideApp.with(context)
                .clear(viewHolder.itemView.findViewById<ImageView>(R.id.imageViewCountryPhoneCode))
            // With no image to load, the same image_ss drawable used as the placeholder becomes
            // the final image.
            viewHolder.itemView.findViewById<ImageView>(R.id.imageViewCountryPhoneCode)
                .setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie uses this id both to inflate the row and as its view type, so rows of this item
     * share recycled views only with each other.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_55
    }
}
