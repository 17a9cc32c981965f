/*
 * Binds one row of a Groupie list: a main label, a second label and an image for a
 * ServicesProductAddList entry. bind reads the app-wide language and secondLanguage values on
 * every call and picks the matching translation field of the entry for each label. It then loads
 * the entry's image through GlideApp, or falls back to the image_ss drawable. getLayout tells
 * Groupie which layout to inflate for the row, and bind finds its views by id in that layout's
 * root. onCreateViewHolder and the inner ViewHolder give a second path that inflates the same
 * layout through its generated binding class.
 */
package com.melvilio.elzajeeldz.recyclerview.services.add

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem139Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.services.add.ServicesProductAddList

/**
 * Holds the data for one row. The context is what the Glide requests in bind are started with, so
 * their lifetime follows that context. The entry supplies one translated string per language code
 * and an image address.
 */
class ServicesProductAddListItem(
    val uid: String,
    val servicesProductAddList: ServicesProductAddList,
    val context: Context
) : Item() {

    /**
     * Works in three fixed steps: set the main label, then the second label, then the image.
     * Groupie calls this whenever a row view is bound or rebound to this item, and the same view
     * can be reused for another item later. So every view this method sets is taken from the
     * shared language values and this item's entry at call time. A change to language or
     * secondLanguage shows up on the next bind, not on rows already drawn.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each check is a separate if rather than an else-if chain, but they compare one string
        // against different literals, so at most one of them can fire. For example, language "fr"
        // fails every test except the one below that writes servicesProductAddList.fr into the
        // main label.
        if (language == "ar") {
            // The view is looked up again by id from the holder's root in every branch. Only the
            // one branch that matches actually runs this lookup, so the repeated calls cost
            // nothing extra per bind.
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ms
        }
        // This is the one code whose field has a different name: "in" reads the ind field, while
        // every other code reads the field spelled the same as the code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.te
        }
        // This is the last main-label check. The main block compares language with the same set of
        // codes that the second-label block below compares with secondLanguage.
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddList).text =
                servicesProductAddList.mr
        }
        // Second label block. A code only fills textServicesProductAddListSecond when it differs
        // from the main language, so the same translation is never shown twice. For example, with
        // language "en" and secondLanguage "fr", the main label shows en and the second shows fr.
        // With both set to "fr", the second label is left empty. The same happens when
        // secondLanguage matches none of the listed codes. The order of these checks differs from
        // the main block, but that has no effect because at most one of them can match.
        viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text = ""
        // As in the main block, the code "in" maps to the ind field. The language != "in" half is
        // the guard that keeps this from repeating the main label. For example, with language "in"
        // and secondLanguage "in", this branch is skipped and the label keeps the empty text set
        // just above.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.el
        }
        // Arabic goes into the second label only when Arabic is not already the main language.
        // With language "en" and secondLanguage "ar", this branch writes
        // servicesProductAddList.ar, and the "en" branch below is skipped because language is
        // "en".
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.te
        }
        // After this last check, the second label holds either the empty string or exactly one
        // translation, whatever it showed when the view was last bound.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesProductAddListSecond).text =
                servicesProductAddList.mr
        }

        // An empty image value means the entry has no picture. In that case, no network or cache
        // request is made and the fixed drawable is shown instead.
        if (servicesProductAddList.image.isNotEmpty()) {
            // placeholder puts image_ss in the view while the load is in progress. into cancels
            // any earlier Glide request aimed at the same ImageView, so a reused row never ends up
            // with the previous item's picture after this load.
            GlideApp.with(context).load(servicesProductAddList.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageServicesProductAddList))
        } else {
            // Clearing first is needed on the empty-image path. If this view was earlier bound to
            // an item with an image and that load is still running, its result could land after
            // the drawable is set below and replace it. clear cancels that request and frees its
            // resource.
            GlideApp.with(context)
                .clear(viewHolder.root.findViewById<ImageView>(R.id.imageServicesProductAddList))
            // Set only after the clear, so nothing pending from Glide can overwrite it. The same
            // drawable serves as the loading placeholder above and as the final image here, so
            // rows look the same whether the image is missing or still loading.
            viewHolder.root.findViewById<ImageView>(R.id.imageServicesProductAddList)
                .setImageResource(
                    R.drawable.image_ss
                )
        }
    }

    /**
     * Groupie inflates this layout for the row and, by default, also uses the id as the view type.
     * Only items returning the same id share recycled views. The ids looked up in bind must exist
     * in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_139
    }

    /**
     * Inflates the row layout through its generated binding instead of through getLayout. No
     * parent is passed to inflate, so the root view's layout_ attributes are not resolved against
     * the parent. The parent serves only as the source of the Context used by the inflater.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem139Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * A plain RecyclerView holder wrapping the binding, with the binding's root as its item view.
     * Because it is declared inner, each instance keeps a reference to the
     * ServicesProductAddListItem that created it, and through it to that item's context.
     */
    inner class ViewHolder(val binding: RecyclerViewItem139Binding) :
        RecyclerView.ViewHolder(binding.root)
}
