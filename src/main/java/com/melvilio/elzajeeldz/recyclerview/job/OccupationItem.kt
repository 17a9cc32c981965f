/*
 * Shows one Occupation as a Groupie list row: its name in the app's primary language, optionally
 * its name in a second language, and an image in a circular view. Groupie inflates the layout
 * named by getLayout and then calls bind, which matches the global language and secondLanguage
 * codes against the Occupation's per-language fields and looks up each view by id on every call.
 * Image loading goes through Glide, using the Context given at construction. onCreateViewHolder
 * and its ViewBinding-based ViewHolder build their own binding and are not reached from bind,
 * which only works on the GroupieViewHolder it is handed.
 */
package com.melvilio.elzajeeldz.recyclerview.job

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem2Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.job.Occupation

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds the Occupation to display and the Context that every Glide request in bind is started
 * with, so image loads follow that Context's lifecycle.
 */
class OccupationItem(val uid: String, val occupation: Occupation, val context: Context) :
    Item() {

    /** XML ViewBinding */
    inner class ViewHolder(val binding: RecyclerViewItem2Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Convert the XML style elements to ViewBinding elements when connecting this adapter to a Recycler Layout view.
     * @return: @RecyclerViewItem2Binding.ViewHolder object.
     * */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Taking the inflater from the parent's context means the row is inflated with the
         * parent's theme rather than some other context's theme.
         */
        val inflater = LayoutInflater.from(parent.context)
        /**
         * The binding is inflated without a parent, so the XML root's layout parameters are not
         * resolved against the RecyclerView and the view is not attached here.
         */
        val binding = RecyclerViewItem2Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Every text is written with separate if statements, not else-if, so all checks run on each
     * bind. If language equals none of the listed codes, textViewOccupation is never written and
     * keeps whatever text the reused view already holds.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Primary-language block: each code selects the Occupation field with the same name. For
        // example, language "de" writes occupation.de into textViewOccupation.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ar
        }

        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.en
        }

        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.es
        }

        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.fr
        }

        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.pt
        }

        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.zh
        }

        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.hi
        }

        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.fa
        }

        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.it
        }

        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.vi
        }

        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.jv
        }

        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.pa
        }

        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.bn
        }

        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ru
        }

        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ja
        }

        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.tr
        }

        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.de
        }

        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ps
        }

        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ur
        }

        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ms
        }

        // This is the only primary branch where the code and the field name differ: the code "in"
        // reads occupation.ind.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ind
        }

        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.uk
        }

        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.am
        }

        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.sw
        }

        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ko
        }

        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.pl
        }

        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.sq
        }

        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.el
        }

        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.th
        }

        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.ta
        }

        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.te
        }

        // Last primary-language branch; after it, textViewOccupation has been set at most once per
        // bind.
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupation).text = occupation.mr
        }

        // Second-language block: each branch fires only when secondLanguage differs from language.
        // For example, language "ar" with secondLanguage "en" reaches the branch that writes
        // occupation.en. If both are "en", no branch writes textViewOccupationSecond, so the same
        // name is not shown twice and the view keeps its previous text.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.ind
        }

        // Same pattern as the "in" branch: the second text view gets the field for secondLanguage,
        // guarded so it never repeats the primary language.
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.uk
        }

        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.am
        }

        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.sw
        }

        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.ko
        }

        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.pl
        }

        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text =
                occupation.sq
        }

        // These branches appear in a different order from the primary block. That order has no
        // effect, because the single secondLanguage value can equal at most one code.
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.el
        }

        // From here on the checks cover the codes that come first in the primary block; together
        // with the branches above, each primary code except "in" gets a second-language branch
        // with the same field.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ar
        }

        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.en
        }

        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.es
        }

        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.fr
        }

        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.pt
        }

        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.zh
        }

        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.hi
        }

        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.fa
        }

        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.it
        }

        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.vi
        }

        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.jv
        }

        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.pa
        }

        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.bn
        }

        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ru
        }

        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ja
        }

        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.tr
        }

        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.de
        }

        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ps
        }

        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ur
        }

        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ms
        }

        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.th
        }

        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.ta
        }

        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.te
        }

        // Last second-language branch. With an unlisted secondLanguage, or one equal to language,
        // textViewOccupationSecond is left as it was.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewOccupationSecond).text = occupation.mr
        }

        // An empty image string clears any pending Glide load and sets the image_ss drawable directly. Otherwise
        // image_ss is the placeholder until Glide has loaded the image.
        if (occupation.image.isNotEmpty()) {
            // Glide ties this request to the given Context. Calling into() on a reused view also
            // replaces any earlier request still running for that view, so a slow earlier load
            // cannot later show another item's image.
            GlideApp.with(context)
                .load(occupation.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewOccupation))
        } else {
            // With no URL there is no new request to replace the old one, so the old request has
            // to be cleared here. Otherwise a load started for a previous item bound to this view
            // could still finish and show its image.
            GlideApp.with(context)
                .clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewOccupation))
            // The drawable is set after clear because clearing can reset the view's content.
            // Setting it last keeps image_ss as the final image for this item.
            viewHolder.root.findViewById<CircleImageView>(R.id.imageViewOccupation)
                .setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the row. By default Groupie also uses the layout id as the
     * view type, so items with the same layout share recycled views, and bind must overwrite every
     * field it manages.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_2
    }
}
