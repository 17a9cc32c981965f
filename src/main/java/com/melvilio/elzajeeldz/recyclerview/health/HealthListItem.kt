/*
 * A Groupie row that shows one HealthList entry. bind fills a main text chosen by the shared
 * language code, an optional second text chosen by secondLanguage, the merchant text and an image.
 * Views are reached through the synthetic properties on viewHolder.root, and getLayout names the
 * layout Groupie inflates for the row. The HealthListItem constructor also takes a Context, which
 * bind passes to Glide. The binding-based ViewHolder and onCreateViewHolder build a separate
 * holder around RecyclerViewItem61Binding, and bind does not touch them.
 */
package com.melvilio.elzajeeldz.recyclerview.health

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem61Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthList
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_61.view.*

class HealthListItem(val uid: String, val healthList: HealthList, val context: Context) : Item() {
    // Wraps the generated binding for the same row layout and hands its root view to
    // RecyclerView.ViewHolder, so the binding's views and the holder's itemView are one tree.
    inner class ViewHolder(val binding: RecyclerViewItem61Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Inflates the binding from the parent's context without passing the parent, so the new root
    // is not attached and gets no layout params from the parent. The returned holder owns that
    // binding.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem61Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Sets every view of the row from healthList and reads the two language codes each time it
    // runs, so a change to them shows on the next bind. Text views are written only when a code
    // matches, and an unmatched code leaves a view with whatever text it already holds. For
    // example, language "fr" and secondLanguage "en" put healthList.fr in the main text and
    // healthList.en in the second text.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each when below compares language with one code and has no else branch. Since language
        // holds one value, at most one block writes textHealthList; the rest do nothing.
        when (language) {
            "ar" -> viewHolder.root.textHealthList.text = healthList.ar
        }
        when (language) {
            "en" -> viewHolder.root.textHealthList.text = healthList.en
        }
        when (language) {
            "es" -> viewHolder.root.textHealthList.text = healthList.es
        }
        when (language) {
            "fr" -> viewHolder.root.textHealthList.text = healthList.fr
        }
        when (language) {
            "pt" -> viewHolder.root.textHealthList.text = healthList.pt
        }
        when (language) {
            "zh" -> viewHolder.root.textHealthList.text = healthList.zh
        }
        when (language) {
            "hi" -> viewHolder.root.textHealthList.text = healthList.hi
        }
        when (language) {
            "fa" -> viewHolder.root.textHealthList.text = healthList.fa
        }
        when (language) {
            "it" -> viewHolder.root.textHealthList.text = healthList.it
        }
        when (language) {
            "vi" -> viewHolder.root.textHealthList.text = healthList.vi
        }
        when (language) {
            "jv" -> viewHolder.root.textHealthList.text = healthList.jv
        }
        when (language) {
            "pa" -> viewHolder.root.textHealthList.text = healthList.pa
        }
        when (language) {
            "bn" -> viewHolder.root.textHealthList.text = healthList.bn
        }
        when (language) {
            "ru" -> viewHolder.root.textHealthList.text = healthList.ru
        }
        when (language) {
            "ja" -> viewHolder.root.textHealthList.text = healthList.ja
        }
        when (language) {
            "tr" -> viewHolder.root.textHealthList.text = healthList.tr
        }
        when (language) {
            "de" -> viewHolder.root.textHealthList.text = healthList.de
        }
        when (language) {
            "ps" -> viewHolder.root.textHealthList.text = healthList.ps
        }
        when (language) {
            "ur" -> viewHolder.root.textHealthList.text = healthList.ur
        }
        when (language) {
            "ms" -> viewHolder.root.textHealthList.text = healthList.ms
        }
        // The code "in" reads the field named ind, not a field named after the code; the
        // second-language block below does the same.
        when (language) {
            "in" -> viewHolder.root.textHealthList.text = healthList.ind
        }
        when (language) {
            "uk" -> viewHolder.root.textHealthList.text = healthList.uk
        }
        when (language) {
            "am" -> viewHolder.root.textHealthList.text = healthList.am
        }
        when (language) {
            "sw" -> viewHolder.root.textHealthList.text = healthList.sw
        }
        when (language) {
            "ko" -> viewHolder.root.textHealthList.text = healthList.ko
        }
        when (language) {
            "pl" -> viewHolder.root.textHealthList.text = healthList.pl
        }
        when (language) {
            "sq" -> viewHolder.root.textHealthList.text = healthList.sq
        }
        when (language) {
            "el" -> viewHolder.root.textHealthList.text = healthList.el
        }
        when (language) {
            "th" -> viewHolder.root.textHealthList.text = healthList.th
        }
        when (language) {
            "ta" -> viewHolder.root.textHealthList.text = healthList.ta
        }
        when (language) {
            "te" -> viewHolder.root.textHealthList.text = healthList.te
        }
        when (language) {
            "mr" -> viewHolder.root.textHealthList.text = healthList.mr
        }

        // Each if writes the second text only when secondLanguage matches its code and differs
        // from language. With language "en" and secondLanguage "en", none of these blocks runs, so
        // textHealthListSecond is left as it was instead of repeating the main text.
        if(secondLanguage == "in" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ind
        }
        // These checks follow a different order from the main-language blocks above. Since
        // secondLanguage holds one value, at most one check passes, so the order does not change
        // the result.
        if(secondLanguage == "uk" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.uk
        }
        if(secondLanguage == "am" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.am
        }
        if(secondLanguage == "sw" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.sw
        }
        if(secondLanguage == "ko" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ko
        }
        if(secondLanguage == "pl" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.pl
        }
        if(secondLanguage == "sq" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.sq
        }
        if(secondLanguage == "el" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.el
        }
        if(secondLanguage == "ar" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ar
        }
        if(secondLanguage == "en" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.en
        }
        if(secondLanguage == "es" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.es
        }
        if(secondLanguage == "fr" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.fr
        }
        if(secondLanguage == "pt" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.pt
        }
        if(secondLanguage == "zh" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.zh
        }
        if(secondLanguage == "hi" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.hi
        }
        if(secondLanguage == "fa" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.fa
        }
        if(secondLanguage == "it" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.it
        }
        if(secondLanguage == "vi" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.vi
        }
        if(secondLanguage == "jv" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.jv
        }
        if(secondLanguage == "pa" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.pa
        }
        if(secondLanguage == "bn" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.bn
        }
        if(secondLanguage == "ru" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ru
        }
        if(secondLanguage == "ja" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ja
        }
        if(secondLanguage == "tr" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.tr
        }
        if(secondLanguage == "de" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.de
        }
        if(secondLanguage == "ps" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ps
        }
        if(secondLanguage == "ur" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ur
        }
        if(secondLanguage == "ms" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ms
        }
        if(secondLanguage == "th" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.th
        }
        if(secondLanguage == "ta" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.ta
        }
        if(secondLanguage == "te" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.te
        }
        if(secondLanguage == "mr" && language != secondLanguage){
            viewHolder.root.textHealthListSecond.text = healthList.mr
        }

        // The merchant text is written on every bind whatever the language codes are, so reused
        // rows always show this entry's merchant.
        viewHolder.root.textHealthListMerchant.text = healthList.merchant
        // An empty image string clears any earlier Glide request on the view and shows the
        // drawable image_ss directly. Otherwise
        // Glide shows that drawable until the load finishes. Glide ties the request to the
        // lifecycle of the item's context, not to the row's view.
        if (healthList.image.isNotEmpty()) GlideApp.with(context).load(healthList.image)
            .placeholder(R.drawable.image_ss).into(viewHolder.root.imageHealthList)
        else {
            // Clearing comes before setting the resource so that an unfinished load for an earlier
            // entry cannot later replace the placeholder shown here.
            GlideApp.with(context).clear(viewHolder.root.imageHealthList)
            viewHolder.root.imageHealthList.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row, and by default also uses the id as the view type,
    // so every HealthListItem shares one pool of reused views.
    override fun getLayout(): Int = R.layout.recycler_view_item_61
}
