/*
 * Binds one favorite seller into a Groupie list row showing the merchant name, rating, job text,
 * date and a round image. The job text is picked by comparing the global `language` code against
 * fixed codes. The date is shown as "today" when it equals the current date as text. The image is
 * loaded from Firebase Storage through Glide, or replaced by a placeholder when the seller has no
 * image path. Groupie inflates the layout from `getLayout` and then calls `bind` for each row it
 * shows.
 */
package com.melvilio.elzajeeldz.recyclerview.favorite

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem33Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import java.util.Locale

/**
 * One list row per favorite seller; `context` is used both for string lookup and as the Glide
 * request scope in `bind`.
 */
class FavoriteItem(
    val uid: String,
    val favoriteSeller: Favorite,
    val context: Context
)
    : Item() {
    /**
     * Created on first access, so the storage instance is fetched only when a row with a non-empty
     * image path is bound.
     */
    internal val storageInstance: FirebaseStorage by lazy {
        val instance = FirebaseStorage.getInstance()
        instance
    }

    /**
     * Inflates the binding without a parent and without attaching it, so layout params from the
     * parent are not applied; `bind` looks views up through Groupie's holder instead of this
     * binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): FavoriteItem.ViewHolder {
        val binding = RecyclerViewItem33Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Every view is found through `findViewById` on the row root, so each ID used here must exist
     * in the layout from `getLayout`.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteName).text = favoriteSeller.merchant
        viewHolder.root.findViewById<RatingBar>(R.id.ratingBarFavorite).rating = favoriteSeller.ratingBarVar.toFloat()
        // The checks are independent ifs on distinct literals, so at most one of them sets the job
        // text; codes are matched exactly, e.g. "zh-rCN" rather than "zh".
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.pt
        }
        if (language == "zh-rCN") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ms
        }
        // The "in" code reads the `ind` field rather than a field named like the code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteJob).text = favoriteSeller.mr
        }

        // The current date is formatted with the same pattern on every bind and compared as plain
        // text, so a stored date in another pattern never matches and is shown as it was stored.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val currentDate = sdf.format(Date())
        // Equal strings mean the favorite was saved on today's calendar date in the device's
        // default locale, so the localized "today" string replaces the raw date.
        if (favoriteSeller.date == currentDate) {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteDate).text = context.getString(R.string.today)
        } else {
            viewHolder.root.findViewById<TextView>(R.id.textViewFavoriteDate).text = favoriteSeller.date
        }


        // A non-empty value is treated as a path inside the default storage bucket and turned into
        // a reference for Glide to load.
        if (favoriteSeller.image.isNotEmpty()) {
            // The placeholder drawable shows while the load is pending and uses the same resource
            // as the empty-path case.
            GlideApp.with(context).load(storageInstance.getReference(favoriteSeller.image))
                .placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewFavorite))
        } else {
            // Clearing first cancels any pending Glide request on this reused view, so an earlier
            // row's image cannot arrive after the placeholder is set.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewFavorite))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageViewFavorite).setImageResource(R.drawable.image_ss)
        }
    }
    /**
     * Groupie inflates this layout for the row; its view IDs are the ones `bind` looks up.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_33
    }

    /**
     * Wraps the binding from `onCreateViewHolder` and uses its root as the item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem33Binding) : RecyclerView.ViewHolder(binding.root)
}
