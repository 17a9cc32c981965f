/*
 * A Groupie list row that shows one TouristList entry as a caption in the current language, an
 * optional caption in a second language, and an image. When Groupie binds the row, the global
 * language code picks which translated property fills the main text view. secondLanguage picks the
 * property for the second text view, and that step is skipped when both codes are equal. The image
 * comes from the entry's image string through Glide, with a bundled drawable shown while it loads
 * or when the string is empty. Both language globals are read at bind time, so a change to them
 * shows only on rows bound after it.
 */
package com.melvilio.elzajeeldz.recyclerview.tourist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem86Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.tourist.TouristList
import kotlinx.android.synthetic.main.recycler_view_item_86.view.*

class TouristListItem (val uid: String, val touristList: TouristList, val context: Context): Item()  {

    // Builds a ViewHolder around a newly inflated RecyclerViewItem86Binding, using the parent only
    // for its context; the inflated root is not attached to the parent here.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RecyclerViewItem86Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie inflates this layout for the row and by default uses the same id to decide which
    // rows may reuse each other's views, so this row shares recycled views with every item of that
    // layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_86
    }

    // Groupie calls this each time the row is shown, possibly on a view last bound to another
    // item; position is not read, since all content comes from touristList and the two language
    // globals.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The chain uses separate ifs rather than else-if, but every code is different, so at most
        // one branch writes the main text. Example: language "de" passes only the "de" check, and
        // the main view shows touristList.de.
        if (language == "ar") {
            viewHolder.root.textTouristList.text = touristList.ar
        }
        if (language == "en") {
            viewHolder.root.textTouristList.text = touristList.en
        }
        if (language == "es") {
            viewHolder.root.textTouristList.text = touristList.es
        }
        if (language == "fr") {
            viewHolder.root.textTouristList.text = touristList.fr
        }
        if (language == "pt") {
            viewHolder.root.textTouristList.text = touristList.pt
        }
        if (language == "zh") {
            viewHolder.root.textTouristList.text = touristList.zh
        }
        if (language == "hi") {
            viewHolder.root.textTouristList.text = touristList.hi
        }
        if (language == "fa") {
            viewHolder.root.textTouristList.text = touristList.fa
        }
        if (language == "it") {
            viewHolder.root.textTouristList.text = touristList.it
        }
        if (language == "vi") {
            viewHolder.root.textTouristList.text = touristList.vi
        }
        if (language == "jv") {
            viewHolder.root.textTouristList.text = touristList.jv
        }
        if (language == "pa") {
            viewHolder.root.textTouristList.text = touristList.pa
        }
        if (language == "bn") {
            viewHolder.root.textTouristList.text = touristList.bn
        }
        if (language == "ru") {
            viewHolder.root.textTouristList.text = touristList.ru
        }
        if (language == "ja") {
            viewHolder.root.textTouristList.text = touristList.ja
        }
        if (language == "tr") {
            viewHolder.root.textTouristList.text = touristList.tr
        }
        if (language == "de") {
            viewHolder.root.textTouristList.text = touristList.de
        }
        if (language == "ps") {
            viewHolder.root.textTouristList.text = touristList.ps
        }
        if (language == "ur") {
            viewHolder.root.textTouristList.text = touristList.ur
        }
        if (language == "ms") {
            viewHolder.root.textTouristList.text = touristList.ms
        }
        // The code "in" is the one case whose property name differs from its code: it reads
        // touristList.ind.
        if (language == "in") {
            viewHolder.root.textTouristList.text = touristList.ind
        }
        if (language == "uk") {
            viewHolder.root.textTouristList.text = touristList.uk
        }
        if (language == "am") {
            viewHolder.root.textTouristList.text = touristList.am
        }
        if (language == "sw") {
            viewHolder.root.textTouristList.text = touristList.sw
        }
        if (language == "ko") {
            viewHolder.root.textTouristList.text = touristList.ko
        }
        if (language == "pl") {
            viewHolder.root.textTouristList.text = touristList.pl
        }
        if (language == "sq") {
            viewHolder.root.textTouristList.text = touristList.sq
        }
        if (language == "el") {
            viewHolder.root.textTouristList.text = touristList.el
        }
        if (language == "th") {
            viewHolder.root.textTouristList.text = touristList.th
        }
        if (language == "ta") {
            viewHolder.root.textTouristList.text = touristList.ta
        }
        if (language == "te") {
            viewHolder.root.textTouristList.text = touristList.te
        }
        if (language == "mr") {
            viewHolder.root.textTouristList.text = touristList.mr
        }
        // The second caption is filled only when secondLanguage differs from language, so the same
        // translation is never written into both views. With language "en" and secondLanguage
        // "fr", the main view shows touristList.en and the second shows touristList.fr. With both
        // set to "en", no branch here writes the second view.
        if (secondLanguage == "in" && language != "in"){
            // Same "in" to ind mapping as the main caption uses.
            viewHolder.root.textTouristListSecond.text = touristList.ind
        }
        if (secondLanguage == "uk" && language != "uk"){
            viewHolder.root.textTouristListSecond.text = touristList.uk
        }
        if (secondLanguage == "am" && language != "am"){
            viewHolder.root.textTouristListSecond.text = touristList.am
        }
        if (secondLanguage == "sw" && language != "sw"){
            viewHolder.root.textTouristListSecond.text = touristList.sw
        }
        if (secondLanguage == "ko" && language != "ko"){
            viewHolder.root.textTouristListSecond.text = touristList.ko
        }
        if (secondLanguage == "pl" && language != "pl"){
            viewHolder.root.textTouristListSecond.text = touristList.pl
        }
        if (secondLanguage == "sq" && language != "sq"){
            viewHolder.root.textTouristListSecond.text = touristList.sq
        }
        if (secondLanguage == "el" && language != "el"){
            viewHolder.root.textTouristListSecond.text = touristList.el
        }
        if (secondLanguage == "ar" && language != "ar"){
            viewHolder.root.textTouristListSecond.text = touristList.ar
        }
        if (secondLanguage == "en" && language != "en"){
            viewHolder.root.textTouristListSecond.text = touristList.en
        }
        if (secondLanguage == "es" && language != "es"){
            viewHolder.root.textTouristListSecond.text = touristList.es
        }
        if (secondLanguage == "fr" && language != "fr"){
            viewHolder.root.textTouristListSecond.text = touristList.fr
        }
        if (secondLanguage == "pt" && language != "pt"){
            viewHolder.root.textTouristListSecond.text = touristList.pt
        }
        if (secondLanguage == "zh" && language != "zh"){
            viewHolder.root.textTouristListSecond.text = touristList.zh
        }
        if (secondLanguage == "hi" && language != "hi"){
            viewHolder.root.textTouristListSecond.text = touristList.hi
        }
        if (secondLanguage == "fa" && language != "fa"){
            viewHolder.root.textTouristListSecond.text = touristList.fa
        }
        if (secondLanguage == "it" && language != "it"){
            viewHolder.root.textTouristListSecond.text = touristList.it
        }
        if (secondLanguage == "vi" && language != "vi"){
            viewHolder.root.textTouristListSecond.text = touristList.vi
        }
        if (secondLanguage == "jv" && language != "jv"){
            viewHolder.root.textTouristListSecond.text = touristList.jv
        }
        if (secondLanguage == "pa" && language != "pa"){
            viewHolder.root.textTouristListSecond.text = touristList.pa
        }
        if (secondLanguage == "bn" && language != "bn"){
            viewHolder.root.textTouristListSecond.text = touristList.bn
        }
        if (secondLanguage == "ru" && language != "ru"){
            viewHolder.root.textTouristListSecond.text = touristList.ru
        }
        if (secondLanguage == "ja" && language != "ja"){
            viewHolder.root.textTouristListSecond.text = touristList.ja
        }
        if (secondLanguage == "tr" && language != "tr"){
            viewHolder.root.textTouristListSecond.text = touristList.tr
        }
        if (secondLanguage == "de" && language != "de"){
            viewHolder.root.textTouristListSecond.text = touristList.de
        }
        if (secondLanguage == "ps" && language != "ps"){
            viewHolder.root.textTouristListSecond.text = touristList.ps
        }
        if (secondLanguage == "ur" && language != "ur"){
            viewHolder.root.textTouristListSecond.text = touristList.ur
        }
        if (secondLanguage == "ms" && language != "ms"){
            viewHolder.root.textTouristListSecond.text = touristList.ms
        }
        if (secondLanguage == "th" && language != "th"){
            viewHolder.root.textTouristListSecond.text = touristList.th
        }
        if (secondLanguage == "ta" && language != "ta"){
            viewHolder.root.textTouristListSecond.text = touristList.ta
        }
        if (secondLanguage == "te" && language != "te"){
            viewHolder.root.textTouristListSecond.text = touristList.te
        }
        if (secondLanguage == "mr" && language != "mr"){
            viewHolder.root.textTouristListSecond.text = touristList.mr
        }
        // An empty image string clears any pending Glide load and shows the same drawable used as the loading
        // placeholder. Either way, the image view is given something for this item.
        if (touristList.image.isNotEmpty()) {
            // Glide loads the image string into the view and shows image_ss until the request
            // finishes; the request manager comes from the item's context rather than from the
            // view.
            GlideApp.with(context)
                .load(touristList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageTouristList)
        }
        else {
            // The view may be recycled from a row whose image is still loading, and clearing it
            // first keeps that older result from landing on this row after the drawable below is
            // set.
            GlideApp.with(context).clear(viewHolder.root.imageTouristList)
            // Set after the clear so that the clear step cannot replace the drawable shown for
            // this row.
            viewHolder.root.imageTouristList.setImageResource(R.drawable.image_ss)
        }
    }

    // Holder for the view-binding layout built by onCreateViewHolder; as an inner class, each
    // instance keeps a reference to the TouristListItem that created it.
    inner class ViewHolder(val binding: RecyclerViewItem86Binding) : RecyclerView.ViewHolder(binding.root)
}
