/*
 * Shows one AddListNewExtensionTherd entry as a Groupie list row with three parts: a caption in
 * the app's chosen language, an optional caption in a second language, and an image loaded by
 * Glide. Groupie inflates the layout named by getLayout and then calls bind. Bind reads the shared
 * top-level language and secondLanguage values at the moment it runs. Rows bound after either
 * value changes show the new choice, while rows already on screen keep their text until they are
 * bound again. The image path depends on whether the entry's image string is empty. The inner
 * ViewHolder and onCreateViewHolder build a separate binding-based holder that bind never touches.
 */
package com.melvilio.elzajeeldz.recyclerview.add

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem6Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.add.AddListNewExtensionTherd

/**
 * Holds the model entry whose per-language fields feed both captions and whose image string feeds
 * Glide. Context is the one bind starts Glide with, so image requests follow the lifecycle Glide
 * derives from that context rather than from the row view.
 */
class AddListNewExtensionTherdItem(val uid: String, val addListNewExtensionTherd: AddListNewExtensionTherd, val context: Context) : Item() {

    /**
     * Wraps a view binding of the item_6 layout. It is a plain RecyclerView.ViewHolder, not the
     * GroupieViewHolder that bind receives.
     */
    inner class ViewHolder (val binding: RecyclerViewItem6Binding) : RecyclerView.ViewHolder(binding.root)


    /**
     * The parent supplies only the context for the inflater, and the binding is not attached to
     * it. The result is the inner ViewHolder, which is separate from the holder Groupie passes to
     * bind.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem6Binding.inflate(inflater)
        return ViewHolder(binding)
    }
    /**
     * Writes the first caption, then the second caption, then the image. Each view is looked up by
     * id on every call, so text_exten_third, text_exten_third_second and image_exten_third must
     * all exist in recycler_view_item_6. If one is missing, its lookup yields null and the
     * assignment throws.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each code check runs independently, and because the codes are distinct, at most one
        // matches. For language "fr", only the fr field is written. A code outside this list
        // writes nothing, so the text view keeps whatever it last showed, including text from an
        // earlier bind of the same view.
        if (language == "ar") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ar
        if (language == "en") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.en
        if (language == "es") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.es
        if (language == "fr") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.fr
        if (language == "pt") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.pt
        if (language == "zh") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.zh
        if (language == "hi") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.hi
        if (language == "fa") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.fa
        if (language == "it") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.it
        if (language == "vi") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.vi
        if (language == "jv") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.jv
        if (language == "pa") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.pa
        if (language == "bn") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.bn
        if (language == "ru") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ru
        if (language == "ja") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ja
        if (language == "tr") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.tr
        if (language == "de") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.de
        if (language == "ps") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ps
        if (language == "ur") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ur
        if (language == "ms") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ms
        // The code "in" reads the model's ind field, the one pairing in both blocks where the
        // field name differs from the code.
        if (language == "in") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ind
        if (language == "uk") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.uk
        if (language == "am") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.am
        if (language == "sw") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.sw
        if (language == "ko") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ko
        if (language == "pl") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.pl
        if (language == "sq") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.sq
        if (language == "el") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.el
        if (language == "th") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.th
        if (language == "ta") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.ta
        if (language == "te") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.te
        if (language == "mr") viewHolder.root.findViewById<TextView>(R.id.text_exten_third).text = addListNewExtensionTherd.mr

        // The second caption is written only when secondLanguage is a listed code different from
        // language. With language "fr" and secondLanguage "en", only the en check matches and
        // writes the en text. With both set to "en", nothing matches and text_exten_third_second
        // is left unchanged, as it is for an unlisted secondLanguage. These checks run in a
        // different order from the first block, but since at most one holds, the order does not
        // change the result.
        if (secondLanguage == "in" && language != "in") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ind
        if (secondLanguage == "uk" && language != "uk") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.uk
        if (secondLanguage == "am" && language != "am") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.am
        if (secondLanguage == "sw" && language != "sw") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.sw
        if (secondLanguage == "ko" && language != "ko") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ko
        if (secondLanguage == "pl" && language != "pl") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.pl
        if (secondLanguage == "sq" && language != "sq") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.sq
        if (secondLanguage == "el" && language != "el") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.el
        if (secondLanguage == "ar" && language != "ar") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ar
        if (secondLanguage == "en" && language != "en") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.en
        if (secondLanguage == "es" && language != "es") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.es
        if (secondLanguage == "fr" && language != "fr") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.fr
        if (secondLanguage == "pt" && language != "pt") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.pt
        if (secondLanguage == "zh" && language != "zh") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.zh
        if (secondLanguage == "hi" && language != "hi") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.hi
        if (secondLanguage == "fa" && language != "fa") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.fa
        if (secondLanguage == "it" && language != "it") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.it
        if (secondLanguage == "vi" && language != "vi") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.vi
        if (secondLanguage == "jv" && language != "jv") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.jv
        if (secondLanguage == "pa" && language != "pa") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.pa
        if (secondLanguage == "bn" && language != "bn") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.bn
        if (secondLanguage == "ru" && language != "ru") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ru
        if (secondLanguage == "ja" && language != "ja") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ja
        if (secondLanguage == "tr" && language != "tr") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.tr
        if (secondLanguage == "de" && language != "de") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.de
        if (secondLanguage == "ps" && language != "ps") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ps
        if (secondLanguage == "ur" && language != "ur") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ur
        if (secondLanguage == "ms" && language != "ms") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ms
        if (secondLanguage == "th" && language != "th") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.th
        if (secondLanguage == "ta" && language != "ta") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.ta
        if (secondLanguage == "te" && language != "te") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.te
        if (secondLanguage == "mr" && language != "mr") viewHolder.root.findViewById<TextView>(R.id.text_exten_third_second).text = addListNewExtensionTherd.mr


        // An empty image string starts no Glide load and only clears any earlier request on the
        // view. For a non-empty one, image_ss is shown while
        // the load runs, and Glide is bound to the item's context rather than the view's.
        if (addListNewExtensionTherd.image.isNotEmpty()) GlideApp.with(context)
                .load(addListNewExtensionTherd.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.image_exten_third))



        else {
            // Clearing first cancels any load still pending for this view from an earlier bind.
            // Without it, that load could finish later and replace the drawable set on the next
            // line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.image_exten_third))
            // Uses the same image_ss drawable that the load path shows as its placeholder. An
            // entry without an image therefore shows it permanently, while one with an image shows
            // it until the load completes.
            viewHolder.root.findViewById<ImageView>(R.id.image_exten_third).setImageResource(R.drawable.image_ss)
        }



    }

    /**
     * Groupie inflates this layout for the row and passes its root to bind through
     * GroupieViewHolder. Every id that bind looks up must belong to this layout.
     */
    override fun getLayout() = R.layout.recycler_view_item_6

}
