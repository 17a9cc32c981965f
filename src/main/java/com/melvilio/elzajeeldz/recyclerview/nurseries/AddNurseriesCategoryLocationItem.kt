/*
 * Renders one AddNurseriesCategoryLocation record as a row in a Groupie list. The row shows the
 * record's name in the app's current language, a second name in the secondary language, its
 * scientific name and two remote images. Groupie inflates the layout returned by getLayout and
 * then calls bind with a GroupieViewHolder, and bind finds each child view through Kotlin
 * synthetic properties on that holder's root. bind reads the top-level language and secondLanguage
 * values when it runs, so a change to either shows only on rows bound after the change. Images
 * load through GlideApp with the context passed to the constructor, and the same drawable serves
 * as the loading placeholder and as the image for a missing URL.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem164Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesCategoryLocation
import kotlinx.android.synthetic.main.recycler_view_item_164.view.*

class AddNurseriesCategoryLocationItem (val uid: String, val addNurseriesCategoryLocation: AddNurseriesCategoryLocation, val context: Context): Item() {

    // Builds a ViewHolder around a RecyclerViewItem164Binding inflated with a LayoutInflater taken
    // from the parent's context.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem164Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    // Fills the row's views from addNurseriesCategoryLocation. Groupie reuses views, so every text
    // or image set here replaces what an earlier item left in the same view, and any view not
    // written on this pass keeps its old content.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each check compares the single global language code, so at most one of these branches
        // runs per bind. For example, language "fr" sets the primary line to the fr property and
        // skips every other branch. A code outside this list sets nothing, and the primary line
        // keeps whatever it held before.
        if (language == "ar") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ar }
        if (language == "en") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.en }
        if (language == "es") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.es }
        if (language == "fr") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.fr }
        if (language == "pt") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.pt }
        if (language == "zh") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.zh }
        if (language == "hi") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.hi }
        if (language == "fa") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.fa }
        if (language == "it") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.it }
        if (language == "vi") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.vi }
        if (language == "jv") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.jv }
        if (language == "pa") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.pa }
        if (language == "bn") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.bn }
        if (language == "ru") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ru }
        if (language == "ja") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ja }
        if (language == "tr") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.tr }
        if (language == "de") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.de }
        if (language == "ps") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ps }
        if (language == "ur") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ur }
        if (language == "ms") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ms }
        // The code "in" reads the property ind, because in is a reserved word in Kotlin and a
        // property cannot take that name without backticks.
        if (language == "in") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ind }
        if (language == "uk") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.uk }
        if (language == "am") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.am }
        if (language == "sw") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.sw }
        if (language == "ko") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ko }
        if (language == "pl") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.pl }
        if (language == "sq") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.sq }
        if (language == "el") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.el }
        if (language == "th") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.th }
        if (language == "ta") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.ta }
        if (language == "te") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.te }
        if (language == "mr") { viewHolder.root.textAddNurseriesCategoryLocation.text = addNurseriesCategoryLocation.mr }

        // The second line shows the secondary language only when it differs from the primary one
        if (secondLanguage == "in" && language != "in"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ind }
        // These codes come in a different order than in the primary block, which changes nothing
        // because at most one branch can match. For example, language "en" with secondLanguage
        // "ar" sets the primary line to en and the second line to ar. With both set to "en", no
        // branch here runs and the second line is not written.
        if (secondLanguage == "uk" && language != "uk"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.uk }
        if (secondLanguage == "am" && language != "am"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.am }
        if (secondLanguage == "sw" && language != "sw"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.sw }
        if (secondLanguage == "ko" && language != "ko"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ko }
        if (secondLanguage == "pl" && language != "pl"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.pl }
        if (secondLanguage == "sq" && language != "sq"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.sq }
        if (secondLanguage == "el" && language != "el"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.el }
        if (secondLanguage == "ar" && language != "ar"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ar }
        if (secondLanguage == "en" && language != "en"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.en }
        if (secondLanguage == "es" && language != "es"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.es }
        if (secondLanguage == "fr" && language != "fr"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.fr }
        if (secondLanguage == "pt" && language != "pt"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.pt }
        if (secondLanguage == "zh" && language != "zh"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.zh }
        if (secondLanguage == "hi" && language != "hi"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.hi }
        if (secondLanguage == "fa" && language != "fa"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.fa }
        if (secondLanguage == "it" && language != "it"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.it }
        if (secondLanguage == "vi" && language != "vi"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.vi }
        if (secondLanguage == "jv" && language != "jv"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.jv }
        if (secondLanguage == "pa" && language != "pa"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.pa }
        if (secondLanguage == "bn" && language != "bn"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.bn }
        if (secondLanguage == "ru" && language != "ru"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ru }
        if (secondLanguage == "ja" && language != "ja"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ja }
        if (secondLanguage == "tr" && language != "tr"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.tr }
        if (secondLanguage == "de" && language != "de"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.de }
        if (secondLanguage == "ps" && language != "ps"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ps }
        if (secondLanguage == "ur" && language != "ur"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ur }
        if (secondLanguage == "ms" && language != "ms"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ms }
        if (secondLanguage == "th" && language != "th"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.th }
        if (secondLanguage == "ta" && language != "ta"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.ta }
        if (secondLanguage == "te" && language != "te"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.te }
        if (secondLanguage == "mr" && language != "mr"){ viewHolder.root.textAddNurseriesCategoryLocationSecond.text = addNurseriesCategoryLocation.mr }

        // This is set on every bind, unlike the two language lines, so the scientific name always
        // belongs to the item being bound.
        viewHolder.root.textAddNurseriesCategoryLocationScientific.text = addNurseriesCategoryLocation.nameScientific

        // A non-empty origin string becomes the Glide load source. Glide shows image_ss until the
        // load completes, and starting a new request into this ImageView replaces any earlier one.
        if (addNurseriesCategoryLocation.origin.isNotEmpty()) {
            GlideApp.with(context)
                .load(addNurseriesCategoryLocation.origin).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAddNurseriesCategoryLocationOrigin)
        } else {
            // When origin is empty, clear cancels any pending Glide request for this view, so a
            // load started for a previous item cannot land here later. The placeholder is set
            // after clear because clearing can empty the view's drawable.
            GlideApp.with(context).clear(viewHolder.root.imageAddNurseriesCategoryLocationOrigin)
            viewHolder.root.imageAddNurseriesCategoryLocationOrigin.setImageResource(R.drawable.image_ss)
        }

        // The main image follows the same load-or-placeholder rule as the origin image, using the
        // image property and its own ImageView.
        if (addNurseriesCategoryLocation.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(addNurseriesCategoryLocation.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAddNurseriesCategoryLocation)
        } else {
            // This clear-then-set order matches the origin branch, for the same reason: it drops a
            // stale request before the fixed drawable is shown.
            GlideApp.with(context).clear(viewHolder.root.imageAddNurseriesCategoryLocation)
            viewHolder.root.imageAddNurseriesCategoryLocation.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout to build the GroupieViewHolder passed to bind, so the layout's
    // view ids must match the synthetic properties that bind reads.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_164
    }

    // Wraps the generated binding and hands its root view to RecyclerView.ViewHolder. bind reads
    // views through GroupieViewHolder rather than through this binding.
    inner class ViewHolder(val binding: RecyclerViewItem164Binding) : RecyclerView.ViewHolder(binding.root)
}
