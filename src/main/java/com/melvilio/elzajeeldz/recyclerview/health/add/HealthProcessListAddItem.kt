/*
 * Binds one HealthProcessListAdd entry into a Groupie list row, showing a text in the app's main
 * language, an optional text in a second language, and an image. bind reads the shared top-level
 * values language and secondLanguage and copies the entry's field for each one into its own text
 * view. Views are reached through the synthetic accessors on viewHolder.root, and the row layout
 * comes from getLayout. The image goes through Glide when a URL-like string is present; otherwise
 * a fixed drawable is shown. The uid is held on the item but not read by any code here.
 */
package com.melvilio.elzajeeldz.recyclerview.health.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem147Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.add.HealthProcessListAdd
import kotlinx.android.synthetic.main.recycler_view_item_147.view.*

class HealthProcessListAddItem(
    val uid: String,
    val healthProcessListAdd: HealthProcessListAdd,
    val context: Context
) : Item() {
    // Holder that wraps the generated view binding for recycler_view_item_147 and uses the
    // binding's root as the item view.
    inner class ViewHolder(val binding: RecyclerViewItem147Binding) : RecyclerView.ViewHolder(binding.root)


 // Inflates the row through view binding using only the parent's context. The parent itself is not
 // passed to inflate, so the inflated root is not attached to the parent or sized against it here.
 fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
     val binding = RecyclerViewItem147Binding.inflate(LayoutInflater.from(parent.context))
     return ViewHolder(binding)
 }
    // Each language check is a separate if rather than an else-if chain. Because language equals
    // at most one code, at most one assignment runs per block. If language matches none of the
    // listed codes, textHealthProcessListAdd keeps whatever text it already had from an earlier
    // bind of the same view.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Worked case: with language "ar", only this branch matches, and the main text becomes the
        // entry's ar field. All the other primary checks then fail.
        if (language == "ar") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ar }
        if (language == "en") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.en }
        if (language == "es") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.es }
        if (language == "fr") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.fr }
        if (language == "pt") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.pt }
        if (language == "zh") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.zh }
        if (language == "hi") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.hi }
        if (language == "fa") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.fa }
        if (language == "it") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.it }
        if (language == "vi") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.vi }
        if (language == "jv") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.jv }
        if (language == "pa") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.pa }
        if (language == "bn") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.bn }
        if (language == "ru") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ru }
        if (language == "ja") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ja }
        if (language == "tr") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.tr }
        if (language == "de") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.de }
        if (language == "ps") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ps }
        if (language == "ur") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ur }
        if (language == "ms") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ms }
        // This is the one primary branch where the code and the field name differ: the code "in"
        // reads the field ind.
        if (language == "in") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ind }
        if (language == "uk") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.uk }
        if (language == "am") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.am }
        if (language == "sw") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.sw }
        if (language == "ko") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ko }
        if (language == "pl") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.pl }
        if (language == "sq") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.sq }
        if (language == "el") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.el }
        if (language == "th") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.th }
        if (language == "ta") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.ta }
        if (language == "te") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.te }
        if (language == "mr") { viewHolder.root.textHealthProcessListAdd.text = healthProcessListAdd.mr }
        // The second-language block fills textHealthProcessListAddSecond only when secondLanguage
        // differs from language. With language "en" and secondLanguage "fr", the main view gets en
        // and the second view gets fr. With both set to "fr", no second branch matches and the
        // second view is left as it was. This block lists its codes in a different order from the
        // first block, which has no effect since only one code can match. The code "in" again
        // reads ind.
        if (secondLanguage == "in" && language != "in") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ind }
        if (secondLanguage == "uk" && language != "uk") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.uk }
        if (secondLanguage == "am" && language != "am") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.am }
        if (secondLanguage == "sw" && language != "sw") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.sw }
        if (secondLanguage == "ko" && language != "ko") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ko }
        if (secondLanguage == "pl" && language != "pl") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.pl }
        if (secondLanguage == "sq" && language != "sq") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.sq }
        if (secondLanguage == "el" && language != "el") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.el }
        if (secondLanguage == "ar" && language != "ar") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ar }
        if (secondLanguage == "en" && language != "en") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.en }
        if (secondLanguage == "es" && language != "es") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.es }
        if (secondLanguage == "fr" && language != "fr") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.fr }
        if (secondLanguage == "pt" && language != "pt") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.pt }
        if (secondLanguage == "zh" && language != "zh") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.zh }
        if (secondLanguage == "hi" && language != "hi") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.hi }
        if (secondLanguage == "fa" && language != "fa") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.fa }
        if (secondLanguage == "it" && language != "it") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.it }
        if (secondLanguage == "vi" && language != "vi") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.vi }
        if (secondLanguage == "jv" && language != "jv") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.jv }
        if (secondLanguage == "pa" && language != "pa") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.pa }
        if (secondLanguage == "bn" && language != "bn") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.bn }
        if (secondLanguage == "ru" && language != "ru") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ru }
        if (secondLanguage == "ja" && language != "ja") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ja }
        if (secondLanguage == "tr" && language != "tr") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.tr }
        if (secondLanguage == "de" && language != "de") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.de }
        if (secondLanguage == "ps" && language != "ps") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ps }
        if (secondLanguage == "ur" && language != "ur") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ur }
        if (secondLanguage == "ms" && language != "ms") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ms }
        if (secondLanguage == "th" && language != "th") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.th }
        if (secondLanguage == "ta" && language != "ta") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.ta }
        if (secondLanguage == "te" && language != "te") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.te }
        // The last second-language check. The image step below runs whether or not any text branch
        // matched.
        if (secondLanguage == "mr" && language != "mr") { viewHolder.root.textHealthProcessListAddSecond.text = healthProcessListAdd.mr }
        // An empty image string clears any pending Glide load and shows the image_ss drawable directly.
        if (healthProcessListAdd.image.isNotEmpty()) {
            // Glide is tied to the context passed into the item, not to the view's own context.
            // The image_ss placeholder is shown until the load finishes. Loading into the image
            // view replaces any earlier request on that same view.
            GlideApp.with(context)
                .load(healthProcessListAdd.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageHealthProcessListAdd)}
        else {
            // Clearing first matters because rows are reused: a load started for an earlier item
            // could otherwise finish later and overwrite the fixed drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageHealthProcessListAdd)
            viewHolder.root.imageHealthProcessListAdd.setImageResource(R.drawable.image_ss)}
    }
    // Groupie inflates this layout for the row and also uses the id to tell row types apart. The
    // synthetic ids used in bind must exist in this layout.
    override fun getLayout() = R.layout.recycler_view_item_147
}
