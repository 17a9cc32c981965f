/*
 * Shows one HealthHome record as a Groupie list row: getLayout names the row layout that Groupie
 * inflates, and bind fills that layout from the record. bind writes the record's text in the
 * shared top-level language into one TextView. When secondLanguage differs from language, it also
 * writes the text in that language into a second TextView. It then loads the record's image with
 * Glide, or shows a placeholder drawable when there is no image. Both language values are read
 * each time bind runs, so a row shows the choice in force when it was last bound.
 */
package com.melvilio.elzajeeldz.recyclerview.health

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem46Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthHome
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Glide requests started in bind are scoped to the context passed here through GlideApp.with, so
 * their lifetime follows that context's lifecycle rather than the row's.
 */
class HealthHomeItem(val uid: String, val healthHome: HealthHome, val context: Context):
    Item(){

    /**
     * Wraps the generated view binding for the item layout; the binding's root becomes the
     * RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem46Binding):
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with the parent's LayoutInflater but passes no parent, so the root is
     * neither attached to nor given layout params from parent. This is not an override of Item, so
     * Groupie builds its rows from getLayout and hands them to bind instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RecyclerViewItem46Binding
                .inflate(LayoutInflater.from(parent.context))
        )
    }

    /**
     * Each if below is tested on its own rather than chained with else. Because language holds one
     * string at a time, at most one branch of the first block matches. If language matches none of
     * the listed codes, no branch runs and textTransport keeps whatever text the view already had,
     * which on a recycled row is the previous item's text.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each branch looks the TextView up again by id. The cast throws if the inflated layout
        // lacks textTransport, because findViewById then returns null and null cannot be cast to
        // TextView.
        if(language == "ar")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ar
        if(language =="en")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.en
        if(language =="es")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.es
        if(language =="fr")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.fr
        if(language =="pt")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.pt
        if(language =="zh")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.zh
        if(language =="hi")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.hi
        if(language =="fa")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.fa
        if(language =="it")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.it
        if(language =="vi")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.vi
        if(language =="jv")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.jv
        if(language =="pa")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.pa
        if(language =="bn")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.bn
        if(language =="ru")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ru
        if(language =="ja")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ja
        if(language =="tr")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.tr
        if(language =="de")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.de
        if(language =="ps")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ps
        if(language =="ur")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ur
        if(language =="ms")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ms
        // Code "in" is the one case whose field name differs from the code: it reads
        // healthHome.ind instead of a field named after the code.
        if(language =="in")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ind
        if(language =="uk")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.uk
        if(language =="am")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.am
        if(language =="sw")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.sw
        if(language =="ko")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ko
        if(language =="pl")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.pl
        if(language =="sq")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.sq
        if(language =="el")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.el
        if(language =="th")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.th
        if(language =="ta")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.ta
        if(language =="te")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.te
        // The first block and the second block test the same set of thirty-two codes. Supporting
        // another language means adding a branch to both blocks and a matching field on
        // HealthHome, or that language shows nothing in either view.
        if(language =="mr")
            ((viewHolder.root.findViewById<View>(R.id.textTransport)) as TextView).text = healthHome.mr

        // The second block fills textTransportSecond only when secondLanguage differs from
        // language. For example, language "en" with secondLanguage "fr" writes healthHome.fr here,
        // while "en" with "en" matches no branch and leaves the view as it was. The branch order
        // here differs from the first block's, which has no effect because at most one branch can
        // match.
        if(secondLanguage == "in" && language != "in")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ind
        if(secondLanguage == "uk" && language != "uk")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.uk
        if(secondLanguage == "am" && language != "am")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.am
        if(secondLanguage == "sw" && language != "sw")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.sw
        if(secondLanguage == "ko" && language != "ko")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ko
        if(secondLanguage == "pl" && language != "pl")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.pl
        if(secondLanguage == "sq" && language != "sq")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.sq
        if(secondLanguage == "el" && language != "el")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.el
        // Arabic and English come after the eight languages listed first in this block, unlike the
        // first block where they lead. The outcome is the same, since only the single branch equal
        // to secondLanguage runs.
        if(secondLanguage == "ar" && language != "ar")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ar
        if(secondLanguage == "en" && language != "en")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.en
        if(secondLanguage == "es" && language != "es")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.es
        if(secondLanguage == "fr" && language != "fr")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.fr
        if(secondLanguage == "pt" && language != "pt")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.pt
        if(secondLanguage == "zh" && language != "zh")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.zh
        if(secondLanguage == "hi" && language != "hi")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.hi
        if(secondLanguage == "fa" && language != "fa")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.fa
        if(secondLanguage == "it" && language != "it")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.it
        if(secondLanguage == "vi" && language != "vi")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.vi
        if(secondLanguage == "jv" && language != "jv")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.jv
        if(secondLanguage == "pa" && language != "pa")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.pa
        if(secondLanguage == "bn" && language != "bn")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.bn
        if(secondLanguage == "ru" && language != "ru")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ru
        if(secondLanguage == "ja" && language != "ja")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ja
        if(secondLanguage == "tr" && language != "tr")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.tr
        if(secondLanguage == "de" && language != "de")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.de
        if(secondLanguage == "ps" && language != "ps")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ps
        if(secondLanguage == "ur" && language != "ur")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ur
        if(secondLanguage == "ms" && language != "ms")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ms
        if(secondLanguage == "th" && language != "th")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.th
        if(secondLanguage == "ta" && language != "ta")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.ta
        if(secondLanguage == "te" && language != "te")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.te
        if(secondLanguage == "mr" && language != "mr")
            ((viewHolder.root.findViewById<View>(R.id.textTransportSecond)) as TextView).text = healthHome.mr
        // An empty image string clears any pending Glide load and sets the placeholder directly.
        // This overwrites any bitmap left on a recycled ImageView.
        if(healthHome.image.isNotEmpty()){
            // Calling into on the ImageView replaces any earlier Glide request started for that
            // view, so a recycled row does not later receive the previous item's image. The
            // drawable image_ss shows until the load for healthHome.image completes. The image
            // string goes to Glide as is, so whatever form it takes must be one Glide's default
            // loaders accept.
            GlideApp
                .with(context)
                .load(healthHome.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<View>(R.id.imageTransport) as ImageView)
        }
        else
            (viewHolder.root.findViewById<View>(R.id.imageTransport) as ImageView)
                .also { GlideApp.with(context).clear(it) }
                .setImageResource(R.drawable.image_ss)
    }

    /**
     * Groupie inflates this layout for the row and, by default, also uses the id as the view type.
     * Rows that share it can therefore be recycled into one another, which is why bind overwrites
     * every view it touches. bind relies on this layout containing textTransport,
     * textTransportSecond and imageTransport.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_46
    }
}
