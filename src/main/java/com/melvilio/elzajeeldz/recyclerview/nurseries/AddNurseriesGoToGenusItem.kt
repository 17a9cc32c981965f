/*
 * Fills one RecyclerView row, managed by Groupie, with a record's names and picture. Groupie
 * inflates the layout that getLayout names and then calls bind. bind reads the shared top-level
 * language and secondLanguage codes at that moment and copies the record's matching localized
 * fields into the main and secondary text views. It then always sets the scientific name and loads
 * the image through Glide, using the Context given to the constructor. Because the codes are read
 * on every bind, rows bound after those values change show the new choice, while rows already on
 * screen keep the text from their last bind.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem63Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import kotlinx.android.synthetic.main.recycler_view_item_63.view.*

class AddNurseriesGoToGenusItem(
    val uid: String,
    val addNurseriesGoToGenus: AddNurseriesGoToGenus,
    val context: Context,
) :
    Item() {

    inner class ViewHolder(val binding: RecyclerViewItem63Binding) :
        RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RecyclerViewItem63Binding.inflate(LayoutInflater.from(parent.context))
        )
    }

    // Groupie runs this each time it attaches the item to a holder, and holders are reused across
    // rows, so any view this method leaves unassigned still shows what an earlier bind put there.
    // The work is three independent passes over the same record: the primary name chosen by
    // language, the secondary name chosen by secondLanguage, then the scientific name and the
    // image, which depend on neither code.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Inside this block, names such as textNurseriesFamily and imageNurseriesFamily are
        // synthetic properties looked up on the holder's root view. They use ids from the
        // recycler_view_item_63 layout imported above, so they resolve only against views inflated
        // from that layout.
        with(viewHolder.root) {

            // Each branch compares the shared language code with one literal and copies the field
            // of the record with the same name. All 32 literals differ, so at most one branch
            // assigns textNurseriesFamily. A code with no branch assigns nothing, so supporting
            // another language takes a branch here and a matching one in the secondary pass below.
            if (language == "ar") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ar
            }
            if (language == "en") {
                textNurseriesFamily.text = addNurseriesGoToGenus.en
            }
            if (language == "es") {
                textNurseriesFamily.text = addNurseriesGoToGenus.es
            }
            if (language == "fr") {
                textNurseriesFamily.text = addNurseriesGoToGenus.fr
            }
            if (language == "pt") {
                textNurseriesFamily.text = addNurseriesGoToGenus.pt
            }
            if (language == "zh") {
                textNurseriesFamily.text = addNurseriesGoToGenus.zh
            }
            if (language == "hi") {
                textNurseriesFamily.text = addNurseriesGoToGenus.hi
            }
            if (language == "fa") {
                textNurseriesFamily.text = addNurseriesGoToGenus.fa
            }
            if (language == "it") {
                textNurseriesFamily.text = addNurseriesGoToGenus.it
            }
            if (language == "vi") {
                textNurseriesFamily.text = addNurseriesGoToGenus.vi
            }
            if (language == "jv") {
                textNurseriesFamily.text = addNurseriesGoToGenus.jv
            }
            if (language == "pa") {
                textNurseriesFamily.text = addNurseriesGoToGenus.pa
            }
            if (language == "bn") {
                textNurseriesFamily.text = addNurseriesGoToGenus.bn
            }
            if (language == "ru") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ru
            }
            if (language == "ja") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ja
            }
            if (language == "tr") {
                textNurseriesFamily.text = addNurseriesGoToGenus.tr
            }
            if (language == "de") {
                textNurseriesFamily.text = addNurseriesGoToGenus.de
            }
            if (language == "ps") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ps
            }
            if (language == "ur") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ur
            }
            if (language == "ms") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ms
            }
            // The code "in" is the only case whose field name differs from its code: it reads the
            // record's ind field.
            if (language == "in") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ind
            }
            if (language == "uk") {
                textNurseriesFamily.text = addNurseriesGoToGenus.uk
            }
            if (language == "am") {
                textNurseriesFamily.text = addNurseriesGoToGenus.am
            }
            if (language == "sw") {
                textNurseriesFamily.text = addNurseriesGoToGenus.sw
            }
            if (language == "ko") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ko
            }
            if (language == "pl") {
                textNurseriesFamily.text = addNurseriesGoToGenus.pl
            }
            if (language == "sq") {
                textNurseriesFamily.text = addNurseriesGoToGenus.sq
            }
            if (language == "el") {
                textNurseriesFamily.text = addNurseriesGoToGenus.el
            }
            if (language == "th") {
                textNurseriesFamily.text = addNurseriesGoToGenus.th
            }
            if (language == "ta") {
                textNurseriesFamily.text = addNurseriesGoToGenus.ta
            }
            if (language == "te") {
                textNurseriesFamily.text = addNurseriesGoToGenus.te
            }
            if (language == "mr") {
                textNurseriesFamily.text = addNurseriesGoToGenus.mr
            }
            // The second name is shown only when the second language differs from the first
            if (
                secondLanguage == "in" &&
                language != "in"
            ) {
                // Worked case: with language "en" and secondLanguage "in", the first pass puts the
                // en field in the main view and this branch puts the ind field in the secondary
                // view. With both codes set to "in", this condition fails and no other secondary
                // branch matches, so textNurseriesFamilySecond is not assigned in this bind.
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ind
            }
            if (
                secondLanguage == "uk" &&
                language != "uk"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.uk
            }
            if (
                secondLanguage == "am" &&
                language != "am"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.am
            }
            if (
                secondLanguage == "sw" &&
                language != "sw"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.sw
            }
            if (
                secondLanguage == "ko" &&
                language != "ko"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ko
            }
            if (
                secondLanguage == "pl" &&
                language != "pl"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.pl
            }
            if (
                secondLanguage == "sq" &&
                language != "sq"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.sq
            }
            if (
                secondLanguage == "el" &&
                language != "el"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.el
            }
            // The secondary checks run in a different order from the primary ones. This does not
            // change the result, because each check needs an exact match on secondLanguage and
            // only one can hold at a time.
            if (
                secondLanguage == "ar" &&
                language != "ar"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ar
            }
            if (
                secondLanguage == "en" &&
                language != "en"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.en
            }
            if (
                secondLanguage == "es" &&
                language != "es"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.es
            }
            if (
                secondLanguage == "fr" &&
                language != "fr"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.fr
            }
            if (
                secondLanguage == "pt" &&
                language != "pt"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.pt
            }
            if (
                secondLanguage == "zh" &&
                language != "zh"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.zh
            }
            if (
                secondLanguage == "hi" &&
                language != "hi"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.hi
            }
            if (
                secondLanguage == "fa" &&
                language != "fa"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.fa
            }
            if (
                secondLanguage == "it" &&
                language != "it"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.it
            }
            if (
                secondLanguage == "vi" &&
                language != "vi"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.vi
            }
            if (
                secondLanguage == "jv" &&
                language != "jv"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.jv
            }
            if (
                secondLanguage == "pa" &&
                language != "pa"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.pa
            }
            if (
                secondLanguage == "bn" &&
                language != "bn"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.bn
            }
            if (
                secondLanguage == "ru" &&
                language != "ru"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ru
            }
            if (
                secondLanguage == "ja" &&
                language != "ja"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ja
            }
            if (
                secondLanguage == "tr" &&
                language != "tr"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.tr
            }
            if (
                secondLanguage == "de" &&
                language != "de"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.de
            }
            if (
                secondLanguage == "ps" &&
                language != "ps"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ps
            }
            if (
                secondLanguage == "ur" &&
                language != "ur"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ur
            }
            if (
                secondLanguage == "ms" &&
                language != "ms"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ms
            }
            if (
                secondLanguage == "th" &&
                language != "th"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.th
            }
            if (
                secondLanguage == "ta" &&
                language != "ta"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.ta
            }
            if (
                secondLanguage == "te" &&
                language != "te"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.te
            }
            if (
                secondLanguage == "mr" &&
                language != "mr"
            ) {
                textNurseriesFamilySecond.text = addNurseriesGoToGenus.mr
            }
            // This is set on every bind, whatever the two language codes are, so the scientific
            // name still shows when neither code has a branch above.
            textNurseriesFamilyScientific.text = addNurseriesGoToGenus.nameScientific
            // An empty image string skips the Glide load and shows the bundled drawable directly. Otherwise
            // the same drawable is the placeholder while the picture loads, so the row looks the
            // same either way until the image arrives.
            if (addNurseriesGoToGenus.image.isNotEmpty()) {
                // Glide ties this request to the Context passed into the item, not to the row
                // view's own context. into() replaces any request still running for this
                // ImageView, so a reused row ends up with this record's picture rather than a late
                // result from the record it showed before.
                GlideApp.with(context).load(addNurseriesGoToGenus.image)
                    .placeholder(R.drawable.image_ss).into(imageNurseriesFamily)
            } else {
                // Clearing first cancels any Glide request still pending for this ImageView, for
                // example one begun when the holder showed a record that had an image. Without it,
                // that load could finish after the next line and cover the fallback drawable.
                GlideApp.with(context).clear(imageNurseriesFamily)
                imageNurseriesFamily.setImageResource(R.drawable.image_ss)
            }
        }
    }
    // Groupie inflates this layout for the row and, by default, also uses the resource id as the
    // item's view type. Rows of this class therefore share holders only with items that return the
    // same layout, which keeps the synthetic view lookups in bind pointing at views that exist.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_63
    }
}
