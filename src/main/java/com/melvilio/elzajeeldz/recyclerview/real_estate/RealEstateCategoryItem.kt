/*
 * Renders one real estate category as a Groupie list row. Groupie inflates the layout named by
 * getLayout and then calls bind, which fills two text labels and an image from the
 * RealEstateCategory held by this item. The first label takes the translation whose code equals
 * the shared language value, and the second takes the one for secondLanguage. Both values are read
 * at bind time, so a change to them shows only on rows bound after it. The image comes from the
 * category's image string through Glide, with a bundled drawable as placeholder and fallback.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem82Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.RealEstateCategory
import kotlinx.android.synthetic.main.recycler_view_item_82.view.*

class RealEstateCategoryItem(
    val uid: String,
    val realEstateCategory: RealEstateCategory,
    val context: Context
) : Item()
{
    // Holder that keeps the generated binding for the item layout and uses the binding's root as
    // the row view.
    inner class ViewHolder(val binding: RecyclerViewItem82Binding): RecyclerView.ViewHolder(binding.root)

    // Only the parent's context is used here: the binding is inflated from it and wrapped in a
    // ViewHolder.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder
    {
        val binding = RecyclerViewItem82Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie calls this each time the item is shown in a row, including rows recycled from other
    // items. Each view therefore keeps whatever a previous item left in it unless it is set here.
    // viewHolder.root is the inflated layout, and the synthetic accessors look up the labels and
    // the image under it.
    override fun bind(viewHolder: GroupieViewHolder, position: Int)
    {
        // The codes tested in this chain are all distinct, so at most one branch runs. For
        // example, language "fr" sets the label to realEstateCategory.fr and every other test
        // fails. When language matches none of the codes, this label is not assigned, so on a
        // recycled row it still shows the previous item's text.
        if (language == "ar")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ar
        }
        if (language == "en")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.en
        }
        if (language == "es")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.es
        }
        if (language == "fr")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.fr
        }
        if (language == "pt")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.pt
        }
        if (language == "zh")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.zh
        }
        if (language == "hi")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.hi
        }
        if (language == "fa")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.fa
        }
        if (language == "it")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.it
        }
        if (language == "vi")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.vi
        }
        if (language == "jv")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.jv
        }
        if (language == "pa")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.pa
        }
        if (language == "bn")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.bn
        }
        if (language == "ru")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ru
        }
        if (language == "ja")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ja
        }
        if (language == "tr")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.tr
        }
        if (language == "de")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.de
        }
        if (language == "ps")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ps
        }
        if (language == "ur")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ur
        }
        if (language == "ms")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ms
        }
        // The code "in" reads the ind property rather than a property spelled like the code.
        if (language == "in")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ind
        }
        if (language == "uk")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.uk
        }
        if (language == "am")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.am
        }
        if (language == "sw")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.sw
        }
        if (language == "ko")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ko
        }
        if (language == "pl")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.pl
        }
        if (language == "sq")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.sq
        }
        if (language == "el")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.el
        }
        if (language == "th")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.th
        }
        if (language == "ta")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.ta
        }
        if (language == "te")
        {
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.te
        }
        if (language == "mr")
        {
            // This is the last code in the first chain. A language added here also needs a branch
            // in the second chain, or it can never appear as the second label.
            viewHolder.root.textRealEstateCategory.text = realEstateCategory.mr
        }
        // The second label is filled only when secondLanguage differs from language, so the same
        // translation never appears twice. If the two are equal, or secondLanguage matches none of
        // the codes below, this text stays empty.
        viewHolder.root.textRealEstateCategorySecond.text = ""
        // These are the same distinct codes as the first chain in a different order. The order has
        // no effect because at most one branch can match. With language "en" and secondLanguage
        // "fr", the first label shows en and this label shows fr. With both set to "fr", every
        // guard here fails and this label keeps the empty text set above.
        if (secondLanguage == "in" && language != "in")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ind
        }
        if (secondLanguage == "uk" && language != "uk")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.uk
        }
        if (secondLanguage == "am" && language != "am")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.am
        }
        if (secondLanguage == "sw" && language != "sw")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.sw
        }
        if (secondLanguage == "ko" && language != "ko")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ko
        }
        if (secondLanguage == "pl" && language != "pl")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.pl
        }
        if (secondLanguage == "sq" && language != "sq")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.sq
        }
        if (secondLanguage == "el" && language != "el")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.el
        }
        if (secondLanguage == "ar" && language != "ar")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ar
        }
        if (secondLanguage == "en" && language != "en")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.en
        }
        if (secondLanguage == "es" && language != "es")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.es
        }
        if (secondLanguage == "fr" && language != "fr")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.fr
        }
        if (secondLanguage == "pt" && language != "pt")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.pt
        }
        if (secondLanguage == "zh" && language != "zh")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.zh
        }
        if (secondLanguage == "hi" && language != "hi")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.hi
        }
        if (secondLanguage == "fa" && language != "fa")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.fa
        }
        if (secondLanguage == "it" && language != "it")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.it
        }
        if (secondLanguage == "vi" && language != "vi")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.vi
        }
        if (secondLanguage == "jv" && language != "jv")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.jv
        }
        if (secondLanguage == "pa" && language != "pa")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.pa
        }
        if (secondLanguage == "bn" && language != "bn")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.bn
        }
        if (secondLanguage == "ru" && language != "ru")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ru
        }
        if (secondLanguage == "ja" && language != "ja")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ja
        }
        if (secondLanguage == "tr" && language != "tr")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.tr
        }
        if (secondLanguage == "de" && language != "de")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.de
        }
        if (secondLanguage == "ps" && language != "ps")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ps
        }
        if (secondLanguage == "ur" && language != "ur")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ur
        }
        if (secondLanguage == "ms" && language != "ms")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ms
        }
        if (secondLanguage == "th" && language != "th")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.th
        }
        if (secondLanguage == "ta" && language != "ta")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.ta
        }
        if (secondLanguage == "te" && language != "te")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.te
        }
        if (secondLanguage == "mr" && language != "mr")
        {
            viewHolder.root.textRealEstateCategorySecond.text = realEstateCategory.mr
        }
        // An empty image string skips loading entirely. Any non-empty string is passed to Glide
        // unchanged as the source, so an unreachable address still ends on Glide's own handling
        // rather than the else branch.
        if (realEstateCategory.image.isNotEmpty())
        {
            // Glide shows image_ss while the request runs. A new request into the same ImageView
            // replaces any earlier request on it, so a recycled row does not end up with the
            // previous item's picture.
            GlideApp.with(context).load(realEstateCategory.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageRealEstateCategory)
        }
        else
        {
            // Clearing cancels any request still pending on this ImageView from an earlier
            // binding. Without it, that load could finish later and overwrite the drawable set on
            // the next line.
            GlideApp.with(context).clear(viewHolder.root.imageRealEstateCategory)
            // Uses the same drawable as the placeholder, so a row with no image looks the same as
            // a row whose image is still loading.
            viewHolder.root.imageRealEstateCategory.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates this layout for the row and also uses the id as the row's view type by
    // default, so only rows built from this layout are recycled into this item.
    override fun getLayout(): Int
    {
        return R.layout.recycler_view_item_82
    }
}
