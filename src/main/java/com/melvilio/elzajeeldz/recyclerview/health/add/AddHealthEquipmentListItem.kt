/*
 * Shows one health-equipment entry in a Groupie-backed list: a label in the current language, an
 * optional second label in another language, and an image. Groupie inflates the layout returned by
 * getLayout and passes a view holder over it to bind. Each bind reads the top-level `language` and
 * `secondLanguage` values and the matching string properties of the model, writes them into two
 * TextViews, and then either starts a Glide load or shows a bundled drawable. The two values are
 * read at bind time, so a change to them shows only on items bound after the change. The
 * ViewHolder class and onCreateViewHolder build a view-binding holder for the same layout, apart
 * from the bind path.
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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem134Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipmentList

/**
 * Holds one model entry and the Context used for Glide; everything shown on screen is derived from
 * `addHealthEquipmentList` and the two language values at bind time.
 */
class AddHealthEquipmentListItem(val uid: String, val addHealthEquipmentList: AddHealthEquipmentList, val context: Context) : Item()
{
    /**
     * The layout must contain the ids textAddHealthEquipmentList, textAddHealthEquipmentListSecond
     * and imageAddHealthEquipmentList. bind looks each one up with findViewById and writes to it
     * with no null check, so a missing id fails at the first write to that view.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_134

    /**
     * Works in three independent stages: primary text, secondary text, then image. Each stage
     * writes only to its own view, so their order does not matter.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int)
    {
        // Each check is a separate `if`, not an else-if chain. Because `language` holds one value
        // and every literal is distinct, at most one branch runs. If `language` matches none of
        // the listed codes, this method leaves the primary TextView's text as it was.
        if(language == "ar")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ar
        }
        if(language == "en")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.en
        }
        if(language == "es")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.es
        }
        if(language == "fr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.fr
        }
        if(language == "pt")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.pt
        }
        if(language == "zh")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.zh
        }
        if(language == "hi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.hi
        }
        if(language == "fa")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.fa
        }
        if(language == "it")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.it
        }
        if(language == "vi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.vi
        }
        if(language == "jv")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.jv
        }
        if(language == "pa")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.pa
        }
        if(language == "bn")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.bn
        }
        if(language == "ru")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ru
        }
        if(language == "ja")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ja
        }
        if(language == "tr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.tr
        }
        if(language == "de")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.de
        }
        if(language == "ps")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ps
        }
        if(language == "ur")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ur
        }
        if(language == "ms")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ms
        }
        // The code "in" reads the model property `ind`, not a property named after the code. This
        // is the only code in either chain whose property name differs from the code.
        if(language == "in")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ind
        }
        if(language == "uk")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.uk
        }
        if(language == "am")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.am
        }
        if(language == "sw")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.sw
        }
        if(language == "ko")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ko
        }
        if(language == "pl")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.pl
        }
        if(language == "sq")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.sq
        }
        if(language == "el")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.el
        }
        if(language == "th")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.th
        }
        if(language == "ta")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.ta
        }
        if(language == "te")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.te
        }
        if(language == "mr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentList).text = addHealthEquipmentList.mr
        }
        // Fills the second TextView only when `secondLanguage` names a listed code that differs
        // from `language`. For example, with language "fr" and secondLanguage "en", the primary
        // view gets `fr` and the second view gets `en`. With both set to "fr", every condition
        // here is false and the second view is not written in this call. At most one branch can
        // match. The list order here differs from the primary chain, but since only one branch
        // matches, the order has no effect.
        if(secondLanguage == "in" && language != "in")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ind
        }
        if(secondLanguage == "uk" && language != "uk")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.uk
        }
        if(secondLanguage == "am" && language != "am")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.am
        }
        if(secondLanguage == "sw" && language != "sw")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.sw
        }
        if(secondLanguage == "ko" && language != "ko")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ko
        }
        if(secondLanguage == "pl" && language != "pl")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.pl
        }
        if(secondLanguage == "sq" && language != "sq")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.sq
        }
        if(secondLanguage == "el" && language != "el")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.el
        }
        if(secondLanguage == "ar" && language != "ar")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ar
        }
        if(secondLanguage == "en" && language != "en")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.en
        }
        if(secondLanguage == "es" && language != "es")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.es
        }
        if(secondLanguage == "fr" && language != "fr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.fr
        }
        if(secondLanguage == "pt" && language != "pt")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.pt
        }
        if(secondLanguage == "zh" && language != "zh")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.zh
        }
        if(secondLanguage == "hi" && language != "hi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.hi
        }
        if(secondLanguage == "fa" && language != "fa")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.fa
        }
        if(secondLanguage == "it" && language != "it")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.it
        }
        if(secondLanguage == "vi" && language != "vi")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.vi
        }
        if(secondLanguage == "jv" && language != "jv")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.jv
        }
        if(secondLanguage == "pa" && language != "pa")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.pa
        }
        if(secondLanguage == "bn" && language != "bn")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.bn
        }
        if(secondLanguage == "ru" && language != "ru")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ru
        }
        if(secondLanguage == "ja" && language != "ja")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ja
        }
        if(secondLanguage == "tr" && language != "tr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.tr
        }
        if(secondLanguage == "de" && language != "de")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.de
        }
        if(secondLanguage == "ps" && language != "ps")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ps
        }
        if(secondLanguage == "ur" && language != "ur")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ur
        }
        if(secondLanguage == "ms" && language != "ms")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ms
        }
        if(secondLanguage == "th" && language != "th")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.th
        }
        if(secondLanguage == "ta" && language != "ta")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.ta
        }
        if(secondLanguage == "te" && language != "te")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.te
        }
        if(secondLanguage == "mr" && language != "mr")
        {
            viewHolder.root.findViewById<TextView>(R.id.textAddHealthEquipmentListSecond).text = addHealthEquipmentList.mr
        }
        // An empty image string starts no Glide load and shows the bundled drawable. A non-empty
        // string is handed to Glide, which shows the same drawable until the load finishes.
        if(addHealthEquipmentList.image.isNotEmpty())
        {
            // Glide is bound to the Context passed into the constructor and loads the image string
            // directly. The placeholder drawable is the same resource the empty-string branch
            // uses, so both paths look the same until the load finishes.
            GlideApp.with(context).load(addHealthEquipmentList.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthEquipmentList))
        }
        else
        {
            // Clearing cancels any Glide request still attached to this ImageView from an earlier
            // bind. Without it, a slower load started for a different item could finish later and
            // replace the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthEquipmentList))
            // Runs after clear so the bundled drawable is what remains in the view, whatever clear
            // itself did to the view's content.
            viewHolder.root.findViewById<ImageView>(R.id.imageAddHealthEquipmentList).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * As an inner class, each holder also keeps a reference to the enclosing item. It exposes the
     * generated binding for layout 134 as a field.
     */
    inner class ViewHolder(binding: RecyclerViewItem134Binding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Assigned once, in the init block below, from the constructor argument.
         */
        val binding: RecyclerViewItem134Binding

        init
        {
            this.binding = binding
        }
    }

    /**
     * Builds a holder by inflating the binding directly. It uses only the parent's context for the
     * inflater and does not attach the new view to `parent`.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder
    {
        // This inflate overload takes no parent, so the root view is created detached. The caller
        // decides where it is attached.
        val binding = RecyclerViewItem134Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
}
