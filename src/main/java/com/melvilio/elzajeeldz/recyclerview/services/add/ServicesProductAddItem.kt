/*
 * Shows one ServicesProductAdd entry as a row in a Groupie list. bind picks the entry's text for
 * the app-wide language and, when it differs, a second text for secondLanguage, then loads the
 * entry's image into the same row. Groupie inflates the row from getLayout and passes a
 * GroupieViewHolder to bind, which reaches the row's views through synthetic accessors on
 * viewHolder.root. onCreateViewHolder separately builds a view-binding ViewHolder over the same
 * layout. The global language and secondLanguage values are read on every bind, so a row shows
 * whatever codes they hold when it is bound or rebound.
 */
package com.melvilio.elzajeeldz.recyclerview.services.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem138Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.services.add.ServicesProductAdd
import kotlinx.android.synthetic.main.recycler_view_item_138.view.*

class ServicesProductAddItem(
        val uid: String,
        val servicesProductAdd: ServicesProductAdd,
        val context: Context) : Item() {

    // Inflates RecyclerViewItem138Binding from the parent's context, passing no parent, and wraps
    // its root in the inner ViewHolder. It carries no override modifier, so it is not part of the
    // Groupie Item callbacks and runs only when some caller invokes it directly.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem138Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie calls this for each position showing this item, including when a recycled row view
    // is reused. For that reuse, the second text is reset to empty before its checks, and both
    // image branches write to the image view.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each check compares language to one fixed code by exact string equality, and the codes
        // are distinct, so at most one assignment in this block runs. A value such as "EN" or
        // "en-US" matches none of them, and then this block writes nothing to
        // textServicesProductAdd.
        if (language == "ar") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ar
        if (language == "en") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.en
        if (language == "es") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.es
        if (language == "fr") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.fr
        if (language == "pt") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.pt
        if (language == "zh") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.zh
        if (language == "hi") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.hi
        if (language == "fa") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.fa
        if (language == "it") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.it
        if (language == "vi") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.vi
        if (language == "jv") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.jv
        if (language == "pa") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.pa
        if (language == "bn") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.bn
        if (language == "ru") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ru
        if (language == "ja") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ja
        if (language == "tr") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.tr
        if (language == "de") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.de
        if (language == "ps") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ps
        if (language == "ur") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ur
        if (language == "ms") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ms
        // The code "in" is read from the property ind, not from a property named in.
        if (language == "in") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ind
        if (language == "uk") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.uk
        if (language == "am") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.am
        if (language == "sw") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.sw
        if (language == "ko") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ko
        if (language == "pl") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.pl
        if (language == "sq") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.sq
        if (language == "el") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.el
        if (language == "th") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.th
        if (language == "ta") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.ta
        if (language == "te") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.te
        if (language == "mr") viewHolder.root.textServicesProductAdd.text = servicesProductAdd.mr
        // The second line is written only when secondLanguage differs from language. When both are
        // the same code, or secondLanguage is none of these codes, textServicesProductAddSecond is
        // left empty.
        viewHolder.root.textServicesProductAddSecond.text = ""
        // These checks run in a different code order from the first block, but each one tests a
        // single distinct code, so at most one of them fires. Example: language "en" with
        // secondLanguage "fr" writes servicesProductAdd.fr here. Language "fr" with secondLanguage
        // "fr" fires nothing, which leaves the empty text set above.
        if (secondLanguage == "in" && language != "in") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.textServicesProductAddSecond.text = servicesProductAdd.mr
        // An empty image string skips the Glide load entirely. A non-empty string is handed to
        // Glide as the load model, and image_ss is shown until that load finishes.
        if (servicesProductAdd.image.isNotEmpty())
            // The request is tied to the constructor's context rather than to the row view, so
            // Glide follows that context's lifecycle when it manages the request.
            GlideApp.with(context)
                    .load(servicesProductAdd.image).placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.imageServicesProductAdd)
        else {
            // Clearing first cancels any request that an earlier bind started on this recycled
            // ImageView. Without it, a load that finishes late could replace the placeholder set
            // on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageServicesProductAdd)
            viewHolder.root.imageServicesProductAdd.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for each row of this item. It must contain
    // textServicesProductAdd, textServicesProductAddSecond and imageServicesProductAdd, because
    // bind looks these up by id on viewHolder.root.
    override fun getLayout() = R.layout.recycler_view_item_138

    // Declared inner, so each ViewHolder also keeps a reference to the ServicesProductAddItem that
    // created it. binding.root is the item view handed to RecyclerView.ViewHolder.
    inner class ViewHolder(val binding: RecyclerViewItem138Binding) : RecyclerView.ViewHolder(binding.root)
}
