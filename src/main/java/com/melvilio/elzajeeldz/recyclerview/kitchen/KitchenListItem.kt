/*
 * Shows one kitchen entry as a Groupie row: its name in the app's primary language, its name in a
 * secondary language, and its image. bind reads the shared `language` and `secondLanguage` values
 * each time a row is bound, so a change to either shows up only on rows bound after the change.
 * Each code selects the matching property of KitchenList. The image comes from Glide, scoped to
 * the context passed in. getLayout tells Groupie which layout to inflate, and bind reaches its
 * views through the synthetic properties on viewHolder.root.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem156Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.kitchen.KitchenList
import kotlinx.android.synthetic.main.recycler_view_item_156.view.*

class KitchenListItem(val uid: String, val kitchenList: KitchenList, val context: Context): Item() {
    // Wraps the generated binding for the same layout, and passes its root to
    // RecyclerView.ViewHolder as the item view.
    inner class ViewHolder(val binding: RecyclerViewItem156Binding) : RecyclerView.ViewHolder(binding.root)

    // Groupie inflates this layout for the row. Items that return the same id can be given each
    // other's recycled views, which is why bind has to overwrite every view it owns.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_156
    }

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Because no parent is passed to inflate, layout params declared on the XML root are not
        // resolved against the parent here.
        val binding: RecyclerViewItem156Binding = RecyclerViewItem156Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if(language == "ar") viewHolder.root.textKitchenRestaurant.text = kitchenList.ar
        if(language == "en") viewHolder.root.textKitchenRestaurant.text = kitchenList.en
        if(language == "es") viewHolder.root.textKitchenRestaurant.text = kitchenList.es
        if(language == "fr") viewHolder.root.textKitchenRestaurant.text = kitchenList.fr
        if(language == "pt") viewHolder.root.textKitchenRestaurant.text = kitchenList.pt
        if(language == "zh") viewHolder.root.textKitchenRestaurant.text = kitchenList.zh
        if(language == "hi") viewHolder.root.textKitchenRestaurant.text = kitchenList.hi
        if(language == "fa") viewHolder.root.textKitchenRestaurant.text = kitchenList.fa
        if(language == "it") viewHolder.root.textKitchenRestaurant.text = kitchenList.it
        if(language == "vi") viewHolder.root.textKitchenRestaurant.text = kitchenList.vi
        if(language == "jv") viewHolder.root.textKitchenRestaurant.text = kitchenList.jv
        if(language == "pa") viewHolder.root.textKitchenRestaurant.text = kitchenList.pa
        if(language == "bn") viewHolder.root.textKitchenRestaurant.text = kitchenList.bn
        if(language == "ru") viewHolder.root.textKitchenRestaurant.text = kitchenList.ru
        if(language == "ja") viewHolder.root.textKitchenRestaurant.text = kitchenList.ja
        if(language == "tr") viewHolder.root.textKitchenRestaurant.text = kitchenList.tr
        if(language == "de") viewHolder.root.textKitchenRestaurant.text = kitchenList.de
        if(language == "ps") viewHolder.root.textKitchenRestaurant.text = kitchenList.ps
        if(language == "ur") viewHolder.root.textKitchenRestaurant.text = kitchenList.ur
        if(language == "ms") viewHolder.root.textKitchenRestaurant.text = kitchenList.ms
        if(language == "in") viewHolder.root.textKitchenRestaurant.text = kitchenList.ind
        if(language == "uk") viewHolder.root.textKitchenRestaurant.text = kitchenList.uk
        if(language == "am") viewHolder.root.textKitchenRestaurant.text = kitchenList.am
        if(language == "sw") viewHolder.root.textKitchenRestaurant.text = kitchenList.sw
        if(language == "ko") viewHolder.root.textKitchenRestaurant.text = kitchenList.ko
        if(language == "pl") viewHolder.root.textKitchenRestaurant.text = kitchenList.pl
        if(language == "sq") viewHolder.root.textKitchenRestaurant.text = kitchenList.sq
        if(language == "el") viewHolder.root.textKitchenRestaurant.text = kitchenList.el
        if(language == "th") viewHolder.root.textKitchenRestaurant.text = kitchenList.th
        if(language == "ta") viewHolder.root.textKitchenRestaurant.text = kitchenList.ta
        if(language == "te") viewHolder.root.textKitchenRestaurant.text = kitchenList.te
        if(language == "mr") viewHolder.root.textKitchenRestaurant.text = kitchenList.mr

        if((secondLanguage == "in") && (language != "in")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ind
        if((secondLanguage == "uk") && (language != "uk")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.uk
        if((secondLanguage == "am") && (language != "am")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.am
        if((secondLanguage == "sw") && (language != "sw")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.sw
        if((secondLanguage == "ko") && (language != "ko")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ko
        if((secondLanguage == "pl") && (language != "pl")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.pl
        if((secondLanguage == "sq") && (language != "sq")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.sq
        if((secondLanguage == "el") && (language != "el")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.el
        if((secondLanguage == "ar") && (language != "ar")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ar
        if((secondLanguage == "en") && (language != "en")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.en
        if((secondLanguage == "es") && (language != "es")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.es
        if((secondLanguage == "fr") && (language != "fr")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.fr
        if((secondLanguage == "pt") && (language != "pt")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.pt
        if((secondLanguage == "zh") && (language != "zh")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.zh
        if((secondLanguage == "hi") && (language != "hi")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.hi
        if((secondLanguage == "fa") && (language != "fa")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.fa
        if((secondLanguage == "it") && (language != "it")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.it
        if((secondLanguage == "vi") && (language != "vi")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.vi
        if((secondLanguage == "jv") && (language != "jv")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.jv
        if((secondLanguage == "pa") && (language != "pa")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.pa
        if((secondLanguage == "bn") && (language != "bn")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.bn
        if((secondLanguage == "ru") && (language != "ru")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ru
        if((secondLanguage == "ja") && (language != "ja")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ja
        if((secondLanguage == "tr") && (language != "tr")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.tr
        if((secondLanguage == "de") && (language != "de")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.de
        if((secondLanguage == "ps") && (language != "ps")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ps
        if((secondLanguage == "ur") && (language != "ur")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ur
        if((secondLanguage == "ms") && (language != "ms")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ms
        if((secondLanguage == "th") && (language != "th")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.th
        if((secondLanguage == "ta") && (language != "ta")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.ta
        if((secondLanguage == "te") && (language != "te")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.te
        if((secondLanguage == "mr") && (language != "mr")) viewHolder.root.textKitchenRestaurantSecond.text = kitchenList.mr

        // An empty image string clears any pending Glide load and shows the placeholder directly. A non-empty string
        // shows the same placeholder while the load is in progress.
        if(kitchenList.image.isNotEmpty()) {
            // Glide ties this request to the lifecycle of `context`. Calling into() on a view that
            // already has a request replaces that request, so a slow load for the row's previous
            // item cannot land on this one. placeholder() fills the view until the new image
            // arrives, and stays if the load fails without an error drawable.
            GlideApp.with(context).load(kitchenList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageKitchenRestaurant)
        } else {
            // Without this clear, a request started for an earlier item bound to the same view
            // could finish after setImageResource below and replace the placeholder with the wrong
            // image.
            GlideApp.with(context).clear(viewHolder.root.imageKitchenRestaurant)
            // The image is set as a resource directly, not through Glide, so it shows at once with
            // no request involved.
            viewHolder.root.imageKitchenRestaurant.setImageResource(R.drawable.image_ss)
        }

    }
}
