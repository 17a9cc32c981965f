/*
 * Renders one ConstructionsMaterialsCategory record as a Groupie list row with a primary name, an
 * optional secondary name and an image. bind reads the shared top-level language code and copies
 * the record's text for that code into the first TextView. It then reads secondLanguage and copies
 * that text into the second TextView. Last, it loads the record's image string with Glide. Both
 * codes are read each time bind runs, so a change to either shows only when rows are bound again.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem152Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Holds the category record and a Context for one row. In this class the Context is used only to
 * get the Glide request manager in bind. bind takes all its input from these constructor values
 * plus the top-level language and secondLanguage values, so the item keeps no state of its own
 * between binds.
 */
class ConstructionsMaterialsCategoryItem(
    val uid: String,
    val constructionsMaterialsCategory: ConstructionsMaterialsCategory,
    val context: Context
) : Item() {

    /**
     * A ViewBinding-based holder produced by onCreateViewHolder. bind instead receives Groupie's
     * GroupieViewHolder and reaches views through findViewById on its root, not through this
     * binding.
     */
    inner class ViewHolder(val binding: RecyclerViewItem152Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row and passes its root to bind. The layout must
     * therefore contain the three ids that bind looks up. Otherwise findViewById gives null and
     * the text or image assignment fails.
     */
    override fun getLayout() = R.layout.recycler_view_item_152

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflates with no parent, so the parent argument supplies only its Context. The inflated
        // root receives no layout parameters from parent.
        val binding = RecyclerViewItem152Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Runs each time a row view is bound to this item, including when a recycled view is reused.
     * The primary-name block, the secondary-name block and the image step each write to different
     * views. Every lookup goes through findViewById on the row root, once per matching branch.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // At most one check in this block can match, because language holds a single value. The
        // matching branch copies the field with the same code into the primary TextView; for
        // example, language "fr" writes constructionsMaterialsCategory.fr. If language is none of
        // the listed codes, no branch runs and the TextView keeps whatever text it already had,
        // which may come from an earlier bind of the same view.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ms
        }
        // The code "in" reads the model field named ind rather than one named in. Adding a
        // language to this block means adding both the check and a matching field on the model.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategory).text =
                constructionsMaterialsCategory.mr
        }
        // This block checks the same codes as the first one but writes to the second TextView.
        // Each branch also requires language to differ, so the secondary name never repeats the
        // primary one. Example: with language "en" and secondLanguage "ar", the first block writes
        // .en and the branch for "ar" below writes .ar. With both set to "ar", no branch in this
        // block runs and the second TextView is left as it was.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.el
        }
        // The codes appear in a different order here than in the first block. This has no effect
        // on the result, since secondLanguage also holds one value and at most one branch can
        // match.
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.te
        }
        // If secondLanguage matches none of the codes in this block, or equals language, nothing
        // in the block runs. The secondary TextView then keeps its earlier text, the same way the
        // primary one does when language is unknown.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textConstructionsMaterialsCategorySecond).text =
                constructionsMaterialsCategory.mr
        }

        // An empty image string clears any earlier Glide request and shows the bundled drawable
        // directly. Otherwise Glide loads the string as the image source.
        if (constructionsMaterialsCategory.image.isNotEmpty()) {
            // GlideApp.with(context) ties the request to the lifecycle Glide derives from this
            // Context. Requests are then paused and cleared along with that lifecycle.
            val glide = GlideApp.with(context)
            // The image string goes to Glide as-is, so it can be any source Glide accepts as a
            // string, such as a URL or a file path. Loading into the ImageView replaces any
            // request Glide still has running for that view, so a reused row does not later get
            // the previous item's image. image_ss shows while the load runs, and stays if the load
            // fails because no error drawable is set.
            glide.load(constructionsMaterialsCategory.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageConstructionsMaterialsCategory))
        } else {
            // Clearing first matters on a reused row. Without it, a load still running for an
            // earlier item could finish after the next line and replace the bundled drawable.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageConstructionsMaterialsCategory))
            // Set after the clear, so the bundled drawable is the final image for any row whose
            // image string is empty.
            viewHolder.root.findViewById<ImageView>(R.id.imageConstructionsMaterialsCategory).setImageResource(
                R.drawable.image_ss
            )
        }
    }
}
