/*
 * Shows one job sector as a row in a Groupie list, with a name in the app's current language, a
 * name in a second language and a round image. bind reads the top-level language and
 * secondLanguage values and the fields of the Sector to fill views it finds by id under
 * viewHolder.root. Those values must be set before rows are bound, and a change only shows on the
 * next bind. getLayout tells Groupie which layout to inflate, and that layout must hold
 * textViewSector, textViewSectorSecond and imageViewSector. onCreateViewHolder and the inner
 * ViewHolder reach the same layout through its generated binding class instead of id lookups.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem3Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.job.Sector
import com.melvilio.elzajeeldz.secondLanguage

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds the sector to show and the context passed to GlideApp.with for image requests. The item
 * builds no views itself; it only writes into the view Groupie hands to bind.
 */
class SectorItem(val uid: String, val sector: Sector, val context: Context) : Item() {
    /**
     * Each call looks every view up again with findViewById and runs all checks in full. The first
     * block sets the main name, the second block the extra name, and the last step the image.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The checks are separate ifs, not an else chain, but language is compared by equality, so
        // at most one of them matches. If language is none of these codes, textViewSector is not
        // written, and a recycled row keeps the text of the item it showed before. For example,
        // language "de" sets the text to sector.de and none of the other checks assigns anything.
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ar
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ms
        // Here the code "in" reads the field named ind, while every other branch reads a field
        // spelled like its code.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.te
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.textViewSector).text =
            sector.mr


        // Each check also requires secondLanguage to differ from language, so the second view is
        // only filled when it would show a different translation. For example, language "fr" with
        // secondLanguage "en" shows sector.fr above sector.en. When both are equal, or
        // secondLanguage is not a listed code, textViewSectorSecond is not written and keeps its
        // earlier text. The checks run in a different order than the first block, which changes
        // nothing since at most one matches.
        if (secondLanguage == "in" && language != "in") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.findViewById<TextView>(
            R.id.textViewSectorSecond
        ).text = sector.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.findViewById<TextView>(R.id.textViewSectorSecond).text =
            sector.mr



        // An empty image string clears any pending load and sets the placeholder directly. Otherwise the
        // placeholder shows until the load into imageViewSector completes.
        if (sector.image.isNotEmpty()) GlideApp
            .with(context)
            .load(sector.image)
            .placeholder(R.drawable.image_ss)
            .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewSector))
        else viewHolder.root.findViewById<CircleImageView>(R.id.imageViewSector)
            .also { GlideApp.with(context).clear(it) }.setImageResource(R.drawable.image_ss)
    }

    /**
     * Groupie inflates this layout for the row and by default uses the same id as the view type.
     * All SectorItems therefore share one view type, and bind may get a view last filled by
     * another SectorItem.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_3

    }

    /**
     * Inflates the same layout through its generated binding class. The parent only supplies the
     * context, and the new view is not attached to it. bind does not go through this method or its
     * ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem3Binding =
            RecyclerViewItem3Binding.inflate(LayoutInflater.from(parent.context))
        // The returned holder exposes the binding, so its views can be reached as properties
        // instead of by id.
        return ViewHolder(binding)
    }

    /**
     * Being inner, each ViewHolder keeps a reference to the SectorItem that made it, along with
     * the binding whose root becomes the holder's itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem3Binding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
