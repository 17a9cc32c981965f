/*
 * Binds one Transport record into a list row. Groupie inflates the layout from getLayout and then
 * calls bind, which fills a main label in the app's chosen language, an optional second label in
 * another language, and an image. Both labels read the top-level language and secondLanguage
 * values when bind runs, so a row shows whatever those hold at that moment, not when the item was
 * built. The image is loaded with Glide using the item's own context. A separate binding-based
 * ViewHolder and its inflate helper sit beside the Groupie path and take no part in bind.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.content.Context
import android.view.LayoutInflater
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
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Each instance carries one Transport. Its per-language fields supply the label text, and its
 * image string decides between a remote load and the placeholder. The context scopes the Glide
 * requests made in bind.
 */
class TransportItem(
    val uid: String,
    val transport: Transport,
    val context: Context
) : Item() {

    /**
     * Wraps a RecyclerViewItem46Binding so views can be reached through generated fields instead
     * of findViewById; bind does not go through this class.
     */
    inner class ViewHolder(v: RecyclerViewItem46Binding) : RecyclerView.ViewHolder(v.root) {
        /**
         * Exposes the constructor's binding so callers can reach its views after construction.
         */
        val binding = v
    }

    /**
     * Groupie inflates this layout itself and passes the result to bind as a GroupieViewHolder, so
     * every id looked up there must exist in recycler_view_item_46.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_46

    fun onCreateViewHolder(parent: ViewGroup) : ViewHolder {
        // Inflated without a parent ViewGroup, so parent only supplies the context and the root
        // view is not attached to it.
        val binding = RecyclerViewItem46Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * position is not read. Everything shown comes from transport and the two language values, and
     * the target view is looked up again with findViewById on the row root each time a branch
     * writes it.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The language checks are separate ifs rather than a when, but language holds one string
        // and each code appears once, so at most one branch writes textTransport; for example,
        // language "de" sets it to transport.de. If language matches none of these codes,
        // textTransport is not written during this bind.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ms
        }

        // The code "in" reads the field named ind; it is the only code here whose field name
        // differs from the code itself.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransport).text = transport.mr
        }

        // The second label is written only when secondLanguage differs from language. With
        // language "en" and secondLanguage "fr" it gets transport.fr, while with both set to "fr"
        // no branch matches and textTransportSecond is not written in this bind. These checks run
        // in a different order from the first group, which has no effect because at most one can
        // match.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.el
        }

        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textTransportSecond).text = transport.mr
        }

        // Only the empty string takes the else path; any other value is handed to Glide as the
        // load source, with image_ss shown while the request runs.
        if(transport.image.isNotEmpty()) {
            // Requests go through GlideApp with the item's context, so their lifetime follows that
            // context rather than the row's view.
            GlideApp
                .with(context)
                .load(transport.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageTransport))
        } else {
            // Clearing first cancels any Glide request still attached to this reused ImageView, so
            // a load started for an earlier row cannot finish later and replace the placeholder
            // set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTransport))
            // Setting image_ss directly gives rows with no image the same picture the remote path
            // shows as its placeholder.
            viewHolder.root.findViewById<ImageView>(R.id.imageTransport).setImageResource(R.drawable.image_ss)
        }
    }
}
