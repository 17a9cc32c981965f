/*
 * Binds one NurseriesType record into a Groupie list row, showing up to four things: its name in
 * the primary language, its name in a second language, its scientific name, and two images loaded
 * through Glide. bind reads the top-level values language and secondLanguage each time it runs, so
 * a change to them shows only in rows bound after the change. Every view is found by id under
 * viewHolder.root on each bind. onCreateViewHolder and the inner ViewHolder wrap the generated
 * RecyclerViewItem64Binding for the same layout that getLayout returns.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem64Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesType
import com.melvilio.elzajeeldz.secondLanguage

/**
 * nurseriesType supplies every text and image shown. context is the one passed to GlideApp.with
 * for both image loads, so those requests follow that context's lifecycle.
 */
class NurseriesTypeItem(val uid: String, val nurseriesType: NurseriesType, val context: Context) : Item() {
    /**
     * Works as two chains of independent ifs and then two image steps. Within each chain the codes
     * are all different, so at most one branch matches. If the value matches no code, the TextView
     * is not written, and a recycled row keeps the text from its previous binding. For example,
     * language "de" matches only the "de" branch and sets textNurseriesType to nurseriesType.de.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Primary-language block: it writes only textNurseriesType, reading the NurseriesType
        // property that has the same name as the code.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ms
        }
        // This is the one code whose property name differs: "in" reads the property ind. The
        // second-language block below does the same.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesType).text=nurseriesType.mr
        }
        //Text Second
        if (secondLanguage == "in" && language != "in") {
            // Second-language block: it writes only textNurseriesTypeSecond, and each test also
            // requires language to differ. When both values hold the same code, this TextView is
            // not written. Example: language "en" and secondLanguage "en" sets textNurseriesType
            // to nurseriesType.en, and the "en" test here fails, so the second field keeps
            // whatever it held before. The codes are tested in a different order than above, but
            // since at most one matches, the order does not change the result.
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeSecond).text=nurseriesType.mr
        }
        // Set on every bind whatever the language settings, so this field is always refreshed for
        // a recycled row.
        viewHolder.root.findViewById<TextView>(R.id.textNurseriesTypeScientific).text=nurseriesType.nameScientific
        // An empty origin clears any pending Glide load and shows image_ss directly. A non-empty one shows image_ss
        // while the load is pending.
        if (nurseriesType.origin.isNotEmpty()) {
            // isNotEmpty tests only the length, so a string of spaces still goes to Glide as a
            // load. Loading into an ImageView that already has a request replaces that request, so
            // the new URL wins over a stale one.
            GlideApp.with(context).load(nurseriesType.origin).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesTypeOrigin))
        } else {
            // Clearing stops a load started for an earlier row bound to this recycled view, so it
            // cannot finish later and overwrite image_ss. The clear comes first because clearing
            // can reset the view's drawable; setting image_ss afterwards leaves it in place.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesTypeOrigin))
            viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesTypeOrigin).setImageResource(R.drawable.image_ss)
        }
        // Same pattern as the origin image, but for the main image view imageNurseriesType, driven
        // by nurseriesType.image.
        if (nurseriesType.image.isNotEmpty()) {
            GlideApp.with(context).load(nurseriesType.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesType))
        } else {
            // Needed for the same recycling reason as the origin image: without the clear, an
            // earlier row's image could arrive after image_ss is set.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesType))
            viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesType).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Inflates with no parent, so the layout root's layout_ attributes are not resolved against
     * parent. The parent is used only for its context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The binding's root is the view that the new ViewHolder holds as itemView.
        val binding = RecyclerViewItem64Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * As an inner class, each instance keeps a reference to the NurseriesTypeItem that created it,
     * as well as the binding it was given.
     */
    inner class ViewHolder(val binding: RecyclerViewItem64Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the item. Every id that bind looks up must exist in it, or
     * findViewById returns null and the assignment fails.
     */
    override fun getLayout() = R.layout.recycler_view_item_64
}
