/*
 * Shows one real-estate information option as a Groupie row in a RecyclerView. Groupie inflates
 * the row from the layout id returned by getLayout and then calls bind. bind puts the option's
 * text for the global `language` code into a primary label. It puts the text for `secondLanguage`
 * into a second label when the two codes differ. It then loads the option's image through Glide,
 * falling back to a bundled drawable. Both codes are read at bind time, so a change to either one
 * reaches a row only when that row is bound again.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem90Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.AddRealEstateInformationsOption

/**
 * Built once per option, with all three values fixed by the constructor.
 * `addRealEstateInformationsOption` supplies one text field per supported language code plus an
 * `image` string. `context` is the scope handed to `GlideApp.with` for every image load and clear,
 * so Glide ties those requests to that context's lifecycle.
 */
class AddRealEstateInformationsOptionItem(
    val uid: String,
    val addRealEstateInformationsOption: AddRealEstateInformationsOption,
    val context: Context,
    ) : Item() {

    /**
     * Wraps a `RecyclerViewItem90Binding` so its root becomes the RecyclerView item view. Being
     * `inner`, each instance also holds a reference to the enclosing item. bind does not go
     * through this class: it receives a GroupieViewHolder instead.
     */
    inner class ViewHolder(val binding: RecyclerViewItem90Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row. By default it also uses the same id as the view
     * type, so every item returning `recycler_view_item_90` shares one pool of recycled views with
     * any other item using that layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_90
    }

    /**
     * Builds a ViewHolder around a freshly inflated binding of the same layout. The LayoutInflater
     * comes from the parent's context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        // `inflate` is given only the inflater, not `parent` or an attach flag, so the returned
        // root is created without being added to `parent`.
        val item90: RecyclerViewItem90Binding = RecyclerViewItem90Binding.inflate(LayoutInflater.from(parent.context))

        return ViewHolder(item90)
    }

    /**
     * Fills the recycled row for this item. `viewHolder.root` is the view Groupie inflated from
     * getLayout, and every widget is looked up by id on each call rather than cached. The order is
     * primary label, then second label, then image. The three steps are independent, so reordering
     * them changes nothing visible. `position` is not read, so the result depends only on this
     * item's fields and the two global codes.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The primary label is chosen by a chain of separate `if` checks rather than `when`. The
        // 32 codes are all distinct, so at most one branch can run for any value of `language`. If
        // `language` equals none of them (for example an empty string or an unlisted code), no
        // branch writes the primary text view in this call. It then keeps whatever text the
        // recycled view already held.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ar
        }
        // Example: with `language = "en"`, this branch alone matches and the primary label shows
        // `addRealEstateInformationsOption.en`. Every other comparison in the chain is still
        // evaluated and is false.
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ms
        }
        // The code "in" is the one case where the property read does not share the code's
        // spelling: it takes `ind`. Any new language added here must be added with the same code
        // to the `secondLanguage` chain below, or it will show only as the primary text.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.te
        }
        if (language == "mr") {
            // Last primary case. No fallback branch follows, so the primary text is written only
            // when one of the listed codes matched.
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOption).text =
                    addRealEstateInformationsOption.mr
        }

        // The second label is filled only when `secondLanguage` differs from `language`. When both
        // are the same code, or `secondLanguage` matches no code below, the second text view is
        // left empty here. For example, with `language = "en"` and `secondLanguage = "en"`, only
        // the primary view is set. These blocks list the codes in a different order from the
        // primary ones. Only one can match, so the order has no effect.
        viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text = ""
        // Each guard needs both a matching `secondLanguage` and a different `language`, so the
        // same translation is never shown twice. Example: `language = "fr"` and `secondLanguage =
        // "in"` puts `fr` text in the primary view and `ind` text in the second view. With
        // `language = "in"` and `secondLanguage = "in"`, this branch is skipped and the second
        // view stays as the empty string set just above.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.el
        }
        // Same pattern for Arabic. With `language = "en"` and `secondLanguage = "ar"`, the primary
        // label holds `en` and this branch writes `ar` into the second label.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.te
        }
        // Last second-language case. Because the second view was reset to an empty string before
        // the chain, a recycled row never keeps a previous item's second translation, whichever
        // case applies.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textAddRealEstateInformationsOptionSecond).text =
                    addRealEstateInformationsOption.mr
        }

        // A non-empty `image` is handed to Glide with `image_ss` as the placeholder, so `image_ss`
        // shows until the load finishes. An empty `image` clears any pending Glide request and sets
        // `image_ss` directly. Either way the image view is written on every bind.
        if (addRealEstateInformationsOption.image.length > 0) {
            // `into` on an ImageView makes Glide drop any request it still has running for that
            // same view before starting this one. So a recycled row ends up with this item's image
            // and not a late result from the item that used the view before. The placeholder is
            // applied at once and stays on screen until the new image is ready.
            GlideApp.with(context).load(addRealEstateInformationsOption.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddRealEstateInformationsOption))
        }
        else {
            // Clearing first cancels any Glide load still attached to this view from an earlier
            // bind. Without it, a load started for a previous item that reused this row could
            // finish afterwards and replace the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddRealEstateInformationsOption))
            // The drawable is set directly, with no Glide request, after the clear. It is the same
            // resource used as the placeholder in the other branch, so an empty `image` and a
            // still-loading one look identical.
            viewHolder.root.findViewById<ImageView>(R.id.imageAddRealEstateInformationsOption)
                .setImageResource(R.drawable.image_ss)
        }

    }

}
