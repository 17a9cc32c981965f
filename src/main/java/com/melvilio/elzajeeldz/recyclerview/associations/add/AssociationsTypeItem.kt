/*
 * Turns one AssociationsType into a Groupie list row that shows its name in the app's current
 * language, a second name in the secondary language when that differs, and its image. Groupie
 * inflates the layout named by getLayout and then calls bind, which looks up each view by id in
 * the row root and fills it. The language and secondLanguage values are read on every bind, so a
 * change to either shows only once a row is bound again. The inner ViewHolder and
 * onCreateViewHolder build a view-binding holder over the same layout, apart from the Groupie bind
 * path.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem124Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.associations.add.AssociationsType

/**
 * associationsType supplies every label text and the image string. Glide requests are started from
 * the given context rather than from the row's view.
 */
class AssociationsTypeItem(val uid: String, val associationsType: AssociationsType, val context: Context): Item() {

    /**
     * Wraps the generated binding so the row's views are reachable as typed fields; the holder's
     * item view is the binding root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem124Binding): RecyclerView.ViewHolder(binding.root){
    }

    /**
     * The parent supplies only the context for the LayoutInflater. It is not passed to inflate, so
     * the returned root is not attached to the parent.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem124Binding = RecyclerViewItem124Binding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    /**
     * Fills the first label from language, then clears and fills the second label from
     * secondLanguage, then sets the image. Each language chain is a run of separate ifs, not
     * else-ifs. A code can equal at most one literal, so at most one branch per chain writes text.
     * If language matches none of the codes, textAssociationsType is never written and keeps
     * whatever text it already had. In a recycled row, that is the name from the row bound there
     * before.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ms
        }
        // "in" is the one code whose property name differs from the code: it reads ind, because in
        // is a reserved word in Kotlin and cannot be a plain property name.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsType).text = associationsType.mr
        }

        // The second label is filled only when secondLanguage differs from language. If the two
        // codes are equal, the same text is not shown twice, and textAssociationsTypeSecond is
        // left empty.
        viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = ""
        // The clear just above makes this label get a value on every bind, unlike the first label.
        // Example: language "fr" with secondLanguage "en" puts the French name on top and the
        // English name below. Then secondLanguage "de" with language "de" on the same recycled row
        // gives the German name on top and an empty second label, because the de branch's language
        // check fails and the clear has already removed "en". A secondLanguage that matches none
        // of the codes also leaves the label empty.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.el
        }
        // This chain lists the codes in a different order from the first one. Both chains cover
        // the same 32 codes, and since at most one branch can match, the order does not change the
        // result.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAssociationsTypeSecond).text = associationsType.mr
        }

        // An empty image string clears any pending Glide load and shows the placeholder drawable. A
        // non-empty string shows the same drawable only while Glide loads the image.
        if (associationsType.image.isNotEmpty()) {
            // Calling into on the ImageView replaces any request Glide already holds for that
            // view. So a recycled row does not end up with the previous row's image, and image_ss
            // shows until the new load completes.
            GlideApp.with(context)
                .load(associationsType.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsType))
        } else {
            // Clearing has to come before setImageResource. Otherwise an earlier load for this
            // recycled ImageView that is still running could finish afterwards and replace the
            // placeholder with the previous row's image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsType))
            viewHolder.root.findViewById<ImageView>(R.id.imageAssociationsType).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * The layout must contain textAssociationsType, textAssociationsTypeSecond and
     * imageAssociationsType. bind finds each one by id in the row root and sets it directly, so a
     * missing id gives a null view and the first write to it throws.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_124
    }
}
