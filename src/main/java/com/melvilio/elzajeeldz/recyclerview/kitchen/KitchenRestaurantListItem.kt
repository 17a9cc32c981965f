/*
 * Shows one restaurant entry in a Groupie-backed RecyclerView list by filling a row view from a
 * KitchenRestaurantList model. bind reads the app-wide language and secondLanguage codes and
 * writes the model's matching translated labels into a primary and a secondary text view. It then
 * sets the name, two images through Glide, and the rating. The image field is loaded directly as a
 * Glide model, while imageProfile is first resolved through a lazily created FirebaseStorage
 * instance. Every view is looked up by id in the row root on each bind, so the layout returned by
 * getLayout must contain each of those ids.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem155Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.kitchen.KitchenRestaurantList

/**
 * Holds the data for a single row. Groupie asks it for the layout and calls bind whenever the row
 * is shown or reused, so one item may be bound into different views over time, and one view may be
 * rebound with different items.
 */
class KitchenRestaurantListItem : Item {
    val uid: String
    val kitchenRestaurantList: KitchenRestaurantList
    /**
     * Used as the scope for every GlideApp.with call in bind, so image requests are tied to this
     * context's lifecycle rather than to the row view's.
     */
    val context: Context
    /**
     * Created on first access, which happens only inside bind when imageProfile is non-empty.
     * getInstance returns the storage of the default Firebase app, and the same instance is then
     * reused for every later bind of this item.
     */
    internal val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Stores the three values as given, without checks. Because the model is kept by reference,
     * bind reads its fields as they stand at bind time, not as they were at construction.
     */
    constructor(uid: String, kitchenRestaurantList: KitchenRestaurantList, context: Context) {
        this.uid = uid
        this.kitchenRestaurantList = kitchenRestaurantList
        this.context = context
    }

    /**
     * Groupie inflates this layout for the row and by default also uses the same id as the view
     * type. Rows from any item that returns this id therefore share one pool of recycled views.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_155
    }

    /**
     * Inflates the generated binding for the same layout without passing a parent, and wraps the
     * binding's root in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem155Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Keeps the binding so its typed views can be reached from the holder. Because the class is
     * inner, each holder also holds a reference to the item that created it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem155Binding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Fills the row in a fixed order: primary label, secondary label, name, main image, profile
     * image, then rating. Every view is found again by id in viewHolder.root on each call, so
     * nothing about the row is cached between binds.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        /**
         * Only one of these ifs can match, because language holds a single code. Each branch
         * copies the model field with the same name as the code; for example, "de" writes
         * kitchenRestaurantList.de. If language matches none of the listed codes, no branch runs
         * and the primary text view keeps whatever text it already had.
         */
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.zh
        }

        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ms
        }
        /**
         * Code "in" reads the field ind. This is the one pair where the language code and the
         * model field name differ, so it must be kept in mind when adding or renaming fields.
         */
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantList).text = kitchenRestaurantList.mr
        }


        /**
         * Sets the secondary label, but only when secondLanguage differs from language, so the
         * same translation never appears twice. For example, language "en" with secondLanguage
         * "fr" puts the en text in the first view and the fr text in the second. If both are "fr",
         * no branch here runs and the second view keeps its existing text. These branches are
         * listed in a different order from the ones above, but at most one can match.
         */
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.zh
        }

        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.te
        }
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListSecond).text = kitchenRestaurantList.mr
        }

        /**
         * The name is written as stored, the same for every language setting.
         */
        viewHolder.root.findViewById<TextView>(R.id.textKitchenRestaurantListName).text = kitchenRestaurantList.name

        /**
         * image is passed straight to Glide as its load model. An empty string clears any pending
         * request and sets the placeholder directly, which also clears any image a recycled view
         * still showed.
         */
        if (kitchenRestaurantList.image.isNotEmpty()) {
            // The image_ss placeholder shows while the request is pending. Calling into on this
            // ImageView replaces any earlier request on it, so a reused row cannot later receive
            // the image meant for the item it showed before.
            GlideApp.with(context).load(kitchenRestaurantList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageKitchenRestaurantList))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageKitchenRestaurantList))
            viewHolder.root.findViewById<ImageView>(R.id.imageKitchenRestaurantList).setImageResource(R.drawable.image_ss)
        }
        /**
         * Unlike image, imageProfile holds a Firebase Storage path. It is turned into a
         * StorageReference before loading, so it must not be a full download URL. Empty again
         * clears any pending request and falls back to the placeholder resource.
         */
        if (kitchenRestaurantList.imageProfile.isNotEmpty()) {
            // Glide can load a StorageReference only if a loader for that type is registered in
            // the app's Glide module. getReference resolves the stored path against the root of
            // the default bucket, and the first use here is what creates storageInstance.
            GlideApp.with(context).load(storageInstance.getReference(kitchenRestaurantList.imageProfile)).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageProfileKitchenRestaurantList))
        } else {
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageProfileKitchenRestaurantList))
            viewHolder.root.findViewById<ImageView>(R.id.imageProfileKitchenRestaurantList).setImageResource(R.drawable.image_ss)
        }

        /**
         * The model value is converted with toFloat because RatingBar.rating takes a Float; a
         * stored 4 becomes 4.0f. How fractional values are drawn depends on the bar's numStars and
         * stepSize in the layout.
         */
        viewHolder.root.findViewById<RatingBar>(R.id.ratingKitchenRestaurantList).rating = kitchenRestaurantList.ratingBar.toFloat()
    }
}
