/*
 * Displays one real estate list entry in a Groupie-driven RecyclerView as a primary label, a
 * secondary label and an image. bind reads the global language and secondLanguage codes and copies
 * the matching translation property of realEstateList into each of the two text views. It then
 * loads realEstateList.image through GlideApp, or shows the image_ss drawable when there is no
 * image. Each bind call looks up every view by id on the item view, so the layout from getLayout
 * must hold those ids. ViewHolder and onCreateViewHolder wrap the same layout through its
 * generated view binding class.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem83Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.RealEstateList

/**
 * Holds the data for one row: realEstateList supplies one text property per language code plus an
 * image string, and context is what Glide requests are started with. Groupie binds an instance
 * whenever its row comes into view, and that row may be a recycled one. For that reason bind
 * resets the second text and the image on every call instead of assuming the views are blank.
 */
class RealEstateListItem(
    val uid: String,
    val realEstateList: RealEstateList,
    val context: Context
    ) : Item() {

    /**
     * Wraps the inflated RecyclerViewItem83Binding so its views can be reached through typed
     * properties. The binding's root becomes the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem83Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with an inflater from the parent's context, does not attach it to
     * parent, and returns it wrapped in ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem83Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this resource for the row. bind finds textRealEstateList,
     * textRealEstateListSecond and imageRealEstateList in it by id, so an edited layout must keep
     * all three ids or bind will fail when it dereferences a missing view.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_83
    }

    /**
     * Runs each time Groupie attaches this item to a row. The checks below are independent ifs
     * rather than a when, but language holds a single value, so at most one of them matches. For
     * example, language "fr" sets the primary text to realEstateList.fr and every other branch is
     * skipped. If language is none of these codes, the primary text is not assigned in this call,
     * so a recycled row keeps the text it already shows.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if(language=="ar") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ar
        }
        if(language=="en") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.en
        }
        if(language=="es") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.es
        }
        if(language=="fr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.fr
        }
        if(language=="pt") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.pt
        }
        if(language=="zh") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.zh
        }
        if(language=="hi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.hi
        }
        if(language=="fa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.fa
        }
        if(language=="it") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.it
        }
        if(language=="vi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.vi
        }
        if(language=="jv") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.jv
        }
        if(language=="pa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.pa
        }
        if(language=="bn") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.bn
        }
        if(language=="ru") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ru
        }
        if(language=="ja") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ja
        }
        if(language=="tr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.tr
        }
        if(language=="de") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.de
        }
        if(language=="ps") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ps
        }
        if(language=="ur") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ur
        }
        if(language=="ms") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ms
        }
        // Code "in" maps to the property ind rather than a property named after the code. Any new
        // language whose code differs from its property name needs the same kind of explicit
        // mapping in both blocks.
        if(language=="in") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ind
        }
        if(language=="uk") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.uk
        }
        if(language=="am") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.am
        }
        if(language=="sw") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.sw
        }
        if(language=="ko") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ko
        }
        if(language=="pl") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.pl
        }
        if(language=="sq") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.sq
        }
        if(language=="el") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.el
        }
        if(language=="th") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.th
        }
        if(language=="ta") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.ta
        }
        if(language=="te") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.te
        }
        if(language=="mr") {
            // This primary block and the secondLanguage block below cover the same 32 codes. A
            // language added to one block also needs a branch in the other, or it will show in
            // only one of the two text views.
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateList).text = realEstateList.mr
        }
        // The second line is filled only when secondLanguage differs from language, so the same
        // translation never appears in both text views. When the two codes match, or
        // secondLanguage is a code not listed below, textRealEstateListSecond is left empty.
        viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = ""
        // These checks run in a different order from the primary ones, which does not matter
        // because only one of them can match. Worked example: with language "fr" and
        // secondLanguage "en", the fr text goes on top and the en text below. With language "ar"
        // and secondLanguage "in", the top shows ar and the bottom shows realEstateList.ind.
        if(secondLanguage=="in" && language!="in") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ind
        }
        if(secondLanguage=="uk" && language!="uk") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.uk
        }
        if(secondLanguage=="am" && language!="am") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.am
        }
        if(secondLanguage=="sw" && language!="sw") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.sw
        }
        if(secondLanguage=="ko" && language!="ko") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ko
        }
        if(secondLanguage=="pl" && language!="pl") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.pl
        }
        if(secondLanguage=="sq" && language!="sq") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.sq
        }
        if(secondLanguage=="el" && language!="el") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.el
        }
        if(secondLanguage=="ar" && language!="ar") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ar
        }
        if(secondLanguage=="en" && language!="en") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.en
        }
        if(secondLanguage=="es" && language!="es") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.es
        }
        if(secondLanguage=="fr" && language!="fr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.fr
        }
        if(secondLanguage=="pt" && language!="pt") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.pt
        }
        if(secondLanguage=="zh" && language!="zh") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.zh
        }
        if(secondLanguage=="hi" && language!="hi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.hi
        }
        if(secondLanguage=="fa" && language!="fa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.fa
        }
        if(secondLanguage=="it" && language!="it") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.it
        }
        if(secondLanguage=="vi" && language!="vi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.vi
        }
        if(secondLanguage=="jv" && language!="jv") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.jv
        }
        if(secondLanguage=="pa" && language!="pa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.pa
        }
        if(secondLanguage=="bn" && language!="bn") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.bn
        }
        if(secondLanguage=="ru" && language!="ru") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ru
        }
        if(secondLanguage=="ja" && language!="ja") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ja
        }
        if(secondLanguage=="tr" && language!="tr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.tr
        }
        if(secondLanguage=="de" && language!="de") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.de
        }
        if(secondLanguage=="ps" && language!="ps") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ps
        }
        if(secondLanguage=="ur" && language!="ur") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ur
        }
        if(secondLanguage=="ms" && language!="ms") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ms
        }
        if(secondLanguage=="th" && language!="th") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.th
        }
        if(secondLanguage=="ta" && language!="ta") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.ta
        }
        if(secondLanguage=="te" && language!="te") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.te
        }
        if(secondLanguage=="mr" && language!="mr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textRealEstateListSecond).text = realEstateList.mr
        }
        // A non-empty image string is passed to Glide as the load source. image_ss is shown as the
        // placeholder until the request delivers a result.
        if(realEstateList.image.isNotEmpty()) {
            GlideApp.with(context).load(realEstateList.image).placeholder(R.drawable.image_ss).into(
                viewHolder.itemView.findViewById<ImageView>(
                    R.id.imageRealEstateList
                )
            )
        } else {
            // With no image, any Glide request still attached to this recycled ImageView is
            // cancelled first, so a late result for a previous entry cannot replace the fallback.
            // clear runs before setImageResource because clearing a target can reset its drawable,
            // which would wipe image_ss if the order were reversed.
            GlideApp.with(context).clear(viewHolder.itemView.findViewById<ImageView>(R.id.imageRealEstateList))
            viewHolder.itemView.findViewById<ImageView>(R.id.imageRealEstateList).setImageResource(R.drawable.image_ss)
        }
    }
}
