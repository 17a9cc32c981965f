/*
 * Shows one service entry as a row in a Groupie list: a text in the app's current language, an
 * optional second text in another language, and an image. Groupie inflates the layout from
 * getLayout and then calls bind, which finds views by id under viewHolder.root and writes into
 * them. Both texts are picked from the Services model by comparing the shared top-level values
 * language and secondLanguage against fixed language codes, each code reading one field of
 * Services. The image is loaded through GlideApp with the context passed in. onCreateViewHolder
 * and the inner ViewHolder form a separate view-binding path over the same layout, and bind does
 * not go through them.
 */
package com.melvilio.elzajeeldz.recyclerview.services

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem66Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.Services
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Each instance wraps one Services record. The context is kept for the Glide requests made in
 * bind, so it has to stay usable for as long as this item can be bound.
 */
class ServicesItem(val uid: String, val services: Services, val context: Context) : Item() {
    /**
     * Groupie calls this each time a row comes on screen, including rows whose views last showed
     * another item, so anything written here has to be set on every call. Both text chains are
     * runs of separate if checks rather than else-if. Since language and secondLanguage each hold
     * one value, at most one branch per chain runs, and the two chains cover the same 32 codes in
     * a different order.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Worked case: with language "fr", only the "fr" branch of this chain matches, so
        // textServices gets services.fr. A code not listed in this chain writes nothing, and
        // textServices keeps whatever text it already had.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.vi
        }
        //jv
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.jv
        }
        //pa
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.pa
        }
        //bn
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.bn
        }
        //ru
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ru
        }
        //ja
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ja
        }
        //tr
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.tr
        }
        //de
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.de
        }
        //ps
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ps
        }
        //ur
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ur
        }
        //ms
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ms
        }
        //in
        if (language == "in") {
            // The code "in" reads the field ind, not a field named after the code. The secondary
            // chain does the same for secondLanguage "in", so both places must change together if
            // that field is renamed.
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.sw
        }
        //ko
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ko
        }
        //pl
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.pl
        }
        //sq
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.sq
        }
        //el
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.el
        }
        //th
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.th
        }
        //ta
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.ta
        }
        //te
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.te
        }
        //mr
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textServices).text = services.mr
        }
        // The second line is filled only when secondLanguage differs from language, so the same
        // translation never shows twice. When they are equal, or secondLanguage matches no code
        // below, textServicesSecond is left empty.
        viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = ""
        // The order of these checks does not change the result, because at most one condition can
        // hold. Adding a language means adding a branch here, another to the primary chain above,
        // and a matching field to Services, or the new code will show nothing.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.sw
        }
        //ko
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ko
        }
        //pl
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.pl
        }
        //sq
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.sq
        }
        //el
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.vi
        }
        //jv
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.jv
        }
        //pa
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.pa
        }
        //bn
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.bn
        }
        //ru
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ru
        }
        //ja
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ja
        }
        //tr
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.tr
        }
        //de
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.de
        }
        //ps
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ps
        }
        //ur
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ur
        }
        //ms
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ms
        }
        //th
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.th
        }
        //ta
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.ta
        }
        //te
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.te
        }
        //mr
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textServicesSecond).text = services.mr
        }
        // An empty image string counts as no image. Only a non-empty one is handed to Glide, which
        // shows image_ss as the placeholder until the load finishes and puts the loaded picture
        // into imageServices.
        if (services.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(services.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageServices))
        } else {
            // clear cancels any Glide request still tied to this recycled ImageView. Without it, a
            // load started for an earlier item could finish later and replace the placeholder that
            // the next line sets for this one.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageServices))
            viewHolder.root.findViewById<ImageView>(R.id.imageServices).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for the item and hands its root to bind. Because bind looks up
     * textServices, textServicesSecond and imageServices by id, the layout must contain all three
     * with matching view types.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_66
    }

    /**
     * Inflates the same layout through its generated view-binding class, without a parent view,
     * and wraps the binding in the inner ViewHolder. It has no override modifier, so it is a plain
     * method that a caller has to invoke directly, separate from the getLayout and bind flow.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Create a new view by inflating the layout
        val binding = RecyclerViewItem66Binding.inflate(LayoutInflater.from(parent.context))

        // Set up the ViewHolder
        return ViewHolder(binding)
    }

    /**
     * Being inner, each instance keeps a reference to the enclosing ServicesItem. It only exposes
     * binding, whose root is passed up as the view holder's itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem66Binding) : RecyclerView.ViewHolder(binding.root) {

    }
}
