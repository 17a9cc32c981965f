/*
 * Renders one service type as a Groupie list row: a main label, an optional second label and an
 * image. Groupie inflates the layout returned by getLayout and then calls bind with its holder.
 * bind reads the top-level language and secondLanguage values on every call, so a change to either
 * shows up the next time a row is bound. It picks the matching translation field of servicesType
 * for each label and loads servicesType.image with Glide. Views are found by id on viewHolder.root
 * through the synthetic accessors for recycler_view_item_67.
 */
package com.melvilio.elzajeeldz.recyclerview.services

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem67Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.services.ServicesType
import kotlinx.android.synthetic.main.recycler_view_item_67.view.*

class ServicesTypeItem(val uid: String, val servicesType: ServicesType, val context: Context) : Item() {

    // Keeps the generated binding so a holder made here can reach the row's views through binding.
    // Its itemView is binding.root.
    inner class ViewHolder(val binding: RecyclerViewItem67Binding) : RecyclerView.ViewHolder(binding.root)

    // Inflates the row with the inflater of the parent's context and wraps it in ViewHolder. The
    // parent is not passed to inflate, so the root is not attached to it here and gets no layout
    // params from it.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: RecyclerViewItem67Binding =
            RecyclerViewItem67Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Fills the same views on every call and does not use position. A recycled row therefore shows
    // only what this bind writes, plus any view this bind leaves unassigned.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each code is checked in its own if rather than an else chain. Every check compares
        // against a different literal, so at most one matches and the order of the checks does not
        // matter. For example, language "fr" writes servicesType.fr. If language matches no code,
        // such as "nl", textServicesType is not assigned in this bind and keeps the text it
        // already had.
        if(language == "ar") {
            viewHolder.root.textServicesType.text = servicesType.ar
        }

        if(language == "en") {
            viewHolder.root.textServicesType.text = servicesType.en
        }

        if(language == "es") {
            viewHolder.root.textServicesType.text = servicesType.es
        }

        if(language == "fr") {
            viewHolder.root.textServicesType.text = servicesType.fr
        }

        if(language == "pt") {
            viewHolder.root.textServicesType.text = servicesType.pt
        }

        if(language == "zh") {
            viewHolder.root.textServicesType.text = servicesType.zh
        }

        if(language == "hi") {
            viewHolder.root.textServicesType.text = servicesType.hi
        }

        if(language == "fa") {
            viewHolder.root.textServicesType.text = servicesType.fa
        }

        if(language == "it") {
            viewHolder.root.textServicesType.text = servicesType.it
        }

        if(language == "vi") {
            viewHolder.root.textServicesType.text = servicesType.vi
        }

        if(language == "jv") {
            viewHolder.root.textServicesType.text = servicesType.jv
        }

        if(language == "pa") {
            viewHolder.root.textServicesType.text = servicesType.pa
        }

        if(language == "bn") {
            viewHolder.root.textServicesType.text = servicesType.bn
        }

        if(language == "ru") {
            viewHolder.root.textServicesType.text = servicesType.ru
        }

        if(language == "ja") {
            viewHolder.root.textServicesType.text = servicesType.ja
        }

        if(language == "tr") {
            viewHolder.root.textServicesType.text = servicesType.tr
        }

        if(language == "de") {
            viewHolder.root.textServicesType.text = servicesType.de
        }

        if(language == "ps") {
            viewHolder.root.textServicesType.text = servicesType.ps
        }

        if(language == "ur") {
            viewHolder.root.textServicesType.text = servicesType.ur
        }

        if(language == "ms") {
            viewHolder.root.textServicesType.text = servicesType.ms
        }

        // The code "in" is the only case here whose field name differs from the code. It reads
        // servicesType.ind.
        if(language == "in") {
            viewHolder.root.textServicesType.text = servicesType.ind
        }

        if(language == "uk") {
            viewHolder.root.textServicesType.text = servicesType.uk
        }

        if(language == "am") {
            viewHolder.root.textServicesType.text = servicesType.am
        }

        if(language == "sw") {
            viewHolder.root.textServicesType.text = servicesType.sw
        }

        if(language == "ko") {
            viewHolder.root.textServicesType.text = servicesType.ko
        }

        if(language == "pl") {
            viewHolder.root.textServicesType.text = servicesType.pl
        }

        if(language == "sq") {
            viewHolder.root.textServicesType.text = servicesType.sq
        }

        if(language == "el") {
            viewHolder.root.textServicesType.text = servicesType.el
        }

        if(language == "th") {
            viewHolder.root.textServicesType.text = servicesType.th
        }

        if(language == "ta") {
            viewHolder.root.textServicesType.text = servicesType.ta
        }

        if(language == "te") {
            viewHolder.root.textServicesType.text = servicesType.te
        }

        if(language == "mr") {
            viewHolder.root.textServicesType.text = servicesType.mr
        }

        // The second label is filled only when secondLanguage differs from language, so the same
        // name never appears twice. If both are equal, or secondLanguage matches no code below,
        // textServicesTypeSecond is left empty during this bind.
        viewHolder.root.textServicesTypeSecond.text = ""
        // As with the first label, at most one of these checks can match because the
        // secondLanguage literals are all different. Worked example: language "fr" and
        // secondLanguage "en" give servicesType.fr on the first label and servicesType.en on the
        // second. Language "en" and secondLanguage "en" give servicesType.en on the first label
        // and leave the second as set just above.
        if(secondLanguage == "ar" && language != "ar") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ar
        }

        if(secondLanguage == "en" && language != "en") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.en
        }

        if(secondLanguage == "es" && language != "es") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.es
        }

        if(secondLanguage == "fr" && language != "fr") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.fr
        }

        if(secondLanguage == "pt" && language != "pt") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.pt
        }

        if(secondLanguage == "zh" && language != "zh") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.zh
        }

        if(secondLanguage == "hi" && language != "hi") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.hi
        }

        if(secondLanguage == "fa" && language != "fa") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.fa
        }

        if(secondLanguage == "it" && language != "it") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.it
        }

        if(secondLanguage == "vi" && language != "vi") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.vi
        }

        if(secondLanguage == "jv" && language != "jv") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.jv
        }

        if(secondLanguage == "pa" && language != "pa") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.pa
        }

        if(secondLanguage == "bn" && language != "bn") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.bn
        }

        if(secondLanguage == "ru" && language != "ru") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ru
        }

        if(secondLanguage == "ja" && language != "ja") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ja
        }

        if(secondLanguage == "tr" && language != "tr") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.tr
        }

        if(secondLanguage == "de" && language != "de") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.de
        }

        if(secondLanguage == "ps" && language != "ps") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ps
        }

        if(secondLanguage == "ur" && language != "ur") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ur
        }

        if(secondLanguage == "ms" && language != "ms") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ms
        }

        // Same mapping as for the first label: the code "in" reads servicesType.ind.
        if(secondLanguage == "in" && language != "in") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ind
        }

        if(secondLanguage == "uk" && language != "uk") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.uk
        }

        if(secondLanguage == "am" && language != "am") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.am
        }

        if(secondLanguage == "sw" && language != "sw") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.sw
        }

        if(secondLanguage == "ko" && language != "ko") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ko
        }

        if(secondLanguage == "pl" && language != "pl") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.pl
        }

        if(secondLanguage == "sq" && language != "sq") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.sq
        }

        if(secondLanguage == "el" && language != "el") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.el
        }

        if(secondLanguage == "th" && language != "th") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.th
        }

        if(secondLanguage == "ta" && language != "ta") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.ta
        }

        if(secondLanguage == "te" && language != "te") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.te
        }

        if(secondLanguage == "mr" && language != "mr") {
            viewHolder.root.textServicesTypeSecond.text = servicesType.mr
        }

        // An empty image string cancels any pending Glide load and shows the bundled drawable. The same
        // drawable is the placeholder while a URL loads, so both paths start from the same
        // picture.
        if(servicesType.image.isNotEmpty()) {
            // Glide ties the request to the item's stored context rather than to the view's own
            // context. Loading into the ImageView replaces any earlier request on that view, so a
            // recycled row shows this item's image once it loads and image_ss until then.
            GlideApp.with(context).load(servicesType.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageServicesType)
        } else {
            // Clearing before setImageResource matters on a recycled row. Without it, a load
            // started by an earlier bind of the same view could finish afterwards and replace the
            // bundled drawable.
            GlideApp.with(context).clear(viewHolder.root.imageServicesType)
            viewHolder.root.imageServicesType.setImageResource(R.drawable.image_ss)
        }

    }

    // The layout Groupie inflates for this item. It must contain textServicesType,
    // textServicesTypeSecond and imageServicesType, because bind reaches them by these ids through
    // the synthetic imports for this same layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_67
    }

}
