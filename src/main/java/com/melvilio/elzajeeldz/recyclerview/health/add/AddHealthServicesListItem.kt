/*
 * Shows one entry of the add-health-services list as a Groupie row: a service name in the app's
 * current language, the same name in a second language, and an image. Groupie inflates the layout
 * named by getLayout and then calls bind with a holder whose root is that view. bind looks up each
 * widget by id on that root rather than through the generated binding class. Which text is shown
 * depends on the top-level language and secondLanguage values imported from the app package; they
 * are read fresh on every bind, so a change to them appears once rows are bound again. The context
 * passed in is the one Glide uses for image loads.
 */
package com.melvilio.elzajeeldz.recyclerview.health.add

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem133Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.AddHealthServicesList

/**
 * Holds the data for one row. addHealthServicesList supplies one text field per supported language
 * code plus an image string, and bind only reads these values, never changing them.
 */
class AddHealthServicesListItem(val uid: String, val addHealthServicesList: AddHealthServicesList, val context: Context) : Item() {
/**
 * Wraps a generated RecyclerViewItem133Binding so that its root becomes the item view. bind works
 * on GroupieViewHolder and does not use this type.
 */
inner class ViewHolder(val binding: RecyclerViewItem133Binding) : RecyclerView.ViewHolder(binding.root)
/**
 * Inflates the generated binding with a LayoutInflater taken from the parent's context, without
 * passing parent as the root, and wraps the result in ViewHolder.
 */
fun onCreateViewHolder(parent: ViewGroup) : ViewHolder{
    return ViewHolder(RecyclerViewItem133Binding.inflate(LayoutInflater.from(parent.context)))
}

    /**
     * Fills the row in two passes over the language codes and then sets the image. The first pass
     * compares language with each code in turn. Because one string can equal at most one code, at
     * most one branch writes textAddHealthServicesList. For example, language "fr" sets the
     * primary text to addHealthServicesList.fr, and every other test in that pass is false.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each branch repeats the findViewById lookup on the row root, so the target TextView is
        // the same in every branch and only the chosen text field differs.
        if(language == "ar") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ar }
        if(language == "en") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.en }
        if(language == "es") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.es }
        if(language == "fr") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.fr }
        if(language == "pt") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.pt }
        if(language == "zh") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.zh }
        if(language == "hi") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.hi }
        if(language == "fa") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.fa }
        if(language == "it") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.it }
        if(language == "vi") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.vi }
        if(language == "jv") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.jv }
        if(language == "pa") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.pa }
        if(language == "bn") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.bn }
        if(language == "ru") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ru }
        if(language == "ja") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ja }
        if(language == "tr") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.tr }
        if(language == "de") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.de }
        if(language == "ps") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ps }
        if(language == "ur") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ur }
        if(language == "ms") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ms }
        // The code "in" reads the field named ind rather than a field spelled like the code,
        // unlike the other branches.
        if(language == "in") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ind }
        if(language == "uk") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.uk }
        if(language == "am") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.am }
        if(language == "sw") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.sw }
        if(language == "ko") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ko }
        if(language == "pl") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.pl }
        if(language == "sq") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.sq }
        if(language == "el") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.el }
        if(language == "th") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.th }
        if(language == "ta") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.ta }
        if(language == "te") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.te }
        if(language == "mr") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesList).text = addHealthServicesList.mr }
        // The second pass writes textAddHealthServicesListSecond from the field matching
        // secondLanguage, but only when secondLanguage differs from language. With language "en"
        // and secondLanguage "ar", the second view gets addHealthServicesList.ar. With both set to
        // "en", no branch here runs, and the second view keeps whatever text it already held.
        if(secondLanguage == "in" && language != "in") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ind }
        if(secondLanguage == "uk" && language != "uk") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.uk }
        if(secondLanguage == "am" && language != "am") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.am }
        if(secondLanguage == "sw" && language != "sw") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.sw }
        if(secondLanguage == "ko" && language != "ko") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ko }
        if(secondLanguage == "pl" && language != "pl") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.pl }
        if(secondLanguage == "sq" && language != "sq") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.sq }
        if(secondLanguage == "el" && language != "el") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.el }
        // The codes are tested in a different order here than in the first pass. The order has no
        // effect, because secondLanguage can match only one code, so at most one branch in this
        // pass writes the second view.
        if(secondLanguage == "ar" && language != "ar") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ar }
        if(secondLanguage == "en" && language != "en") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.en }
        if(secondLanguage == "es" && language != "es") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.es }
        if(secondLanguage == "fr" && language != "fr") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.fr }
        if(secondLanguage == "pt" && language != "pt") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.pt }
        if(secondLanguage == "zh" && language != "zh") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.zh }
        if(secondLanguage == "hi" && language != "hi") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.hi }
        if(secondLanguage == "fa" && language != "fa") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.fa }
        if(secondLanguage == "it" && language != "it") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.it }
        if(secondLanguage == "vi" && language != "vi") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.vi }
        if(secondLanguage == "jv" && language != "jv") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.jv }
        if(secondLanguage == "pa" && language != "pa") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.pa }
        if(secondLanguage == "bn" && language != "bn") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.bn }
        if(secondLanguage == "ru" && language != "ru") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ru }
        if(secondLanguage == "ja" && language != "ja") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ja }
        if(secondLanguage == "tr" && language != "tr") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.tr }
        if(secondLanguage == "de" && language != "de") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.de }
        if(secondLanguage == "ps" && language != "ps") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ps }
        if(secondLanguage == "ur" && language != "ur") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ur }
        if(secondLanguage == "ms" && language != "ms") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ms }
        if(secondLanguage == "th" && language != "th") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.th }
        if(secondLanguage == "ta" && language != "ta") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.ta }
        if(secondLanguage == "te" && language != "te") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.te }
        if(secondLanguage == "mr" && language != "mr") { viewHolder.root.findViewById<TextView>(R.id.textAddHealthServicesListSecond).text = addHealthServicesList.mr }
        // An empty image string clears any pending Glide load and sets the placeholder drawable
        // directly. Because the image is always set in one branch or the other, a recycled view
        // never keeps a previous item's picture.
        if (addHealthServicesList.image.isNotEmpty()) {
            // A non-empty image string is given to Glide as the load source, and image_ss is
            // displayed in the ImageView until the request completes.
            GlideApp.with(context).load(addHealthServicesList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthServicesList))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthServicesList))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthServicesList).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout for each row of this class before bind runs, and it uses the
     * same resource id as the row's view type. Rows of this class therefore reuse recycled views
     * created for this layout.
     */
    override fun getLayout() = R.layout.recycler_view_item_133

}
