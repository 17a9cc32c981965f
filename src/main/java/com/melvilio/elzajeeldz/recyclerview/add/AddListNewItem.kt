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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItemBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddListNew
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Groupie row for one AddListNew entry. The main label shows the entry in the app's language, the
 * second label shows it in the chosen second language, and the image view shows its picture.
 */
class AddListNewItem(val uid: String, val addListNew: AddListNew,
                     val context: Context ): Item() {
    inner class ViewHolder(val binding: RecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root)
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    override fun bind(viewHolder: GroupieViewHolder,
                      position: Int) {
        // Each language code selects one field of AddListNew. The codes are distinct, so at most
        // one of these branches runs per bind. A code not in this list writes nothing to
        // itemTextView. Adding a language takes one branch here and one in the second block below.
        if (language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ar
        }
        if (language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.En
        }
        if (language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Es
        }
        if (language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Fr
        }
        if (language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Pt
        }
        if (language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Zh
        }
        if (language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Hi
        }
        if (language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Fa
        }
        if (language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.It
        }
        if (language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Vi
        }
        if (language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Jv
        }
        if (language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Pa
        }
        if (language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Bn
        }
        if (language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ru
        }
        if (language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ja
        }
        if (language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Tr
        }
        if (language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.De
        }
        if (language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ps
        }
        if (language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ur
        }
        if (language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ms
        }
        // The code "in" reads the Ind field, not a field named after the code.
        if (language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ind
        }
        if (language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Uk
        }
        if (language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Am
        }
        if (language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Sw
        }
        if (language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ko
        }
        if (language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Pl
        }
        if (language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Sq
        }
        if (language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.El
        }
        if (language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Th
        }
        if (language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Ta
        }
        if (language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Te
        }
        if (language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextView).text = addListNew.Mr
        }

        // The second label shows the second language only when it differs from the first one
        if (language != "in" && secondLanguage == "in"){
            // These checks run in a different order from the first block, which does not matter
            // because only one can match. When secondLanguage equals language, or is not listed,
            // itemTextViewSecond is not written. For example, language "en" with secondLanguage
            // "ar" shows En above and Ar below, while "en" with "en" sets only the first label.
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ind
        }
        if (language != "uk" && secondLanguage == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Uk
        }
        if (language != "am" && secondLanguage == "am"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Am
        }
        if (language != "sw" && secondLanguage == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Sw
        }
        if (language != "ko" && secondLanguage == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ko
        }
        if (language != "pl" && secondLanguage == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Pl
        }
        if (language != "sq" && secondLanguage == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Sq
        }
        if (language != "el" && secondLanguage == "el"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.El
        }
        if (language != "ar" && secondLanguage == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ar
        }
        if (language != "en" && secondLanguage == "en"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.En
        }
        if (language != "es" && secondLanguage == "es"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Es
        }
        if (language != "fr" && secondLanguage == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Fr
        }
        if (language != "pt" && secondLanguage == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Pt
        }
        if (language != "zh" && secondLanguage == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Zh
        }
        if (language != "hi" && secondLanguage == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Hi
        }
        if (language != "fa" && secondLanguage == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Fa
        }
        if (language != "it" && secondLanguage == "it"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.It
        }
        if (language != "vi" && secondLanguage == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Vi
        }
        if (language != "jv" && secondLanguage == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Jv
        }
        if (language != "pa" && secondLanguage == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Pa
        }
        if (language != "bn" && secondLanguage == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Bn
        }
        if (language != "ru" && secondLanguage == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ru
        }
        if (language != "ja" && secondLanguage == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ja
        }
        if (language != "tr" && secondLanguage == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Tr
        }
        if (language != "de" && secondLanguage == "de"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.De
        }
        if (language != "ps" && secondLanguage == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ps
        }
        if (language != "ur" && secondLanguage == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ur
        }
        if (language != "ms" && secondLanguage == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ms
        }
        if (language != "th" && secondLanguage == "th"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Th
        }
        if (language != "ta" && secondLanguage == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Ta
        }
        if (language != "te" && secondLanguage == "te"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Te
        }
        if (language != "mr" && secondLanguage == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.itemTextViewSecond).text = addListNew.Mr
        }



        // An empty image string skips Glide and sets the image_ss drawable directly. Otherwise the
        // same drawable is shown while Glide loads the image value.
        if (addListNew.image.isNotEmpty()){
            // The Glide request is tied to the context passed into this item, not to the row's
            // view.
            GlideApp.with(context)
                .load(addListNew.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.itemImageView))
        }else{
            viewHolder.root.findViewById<ImageView>(R.id.itemImageView).setImageResource(R.drawable.image_ss)
        }

    }
    /**
     * Groupie inflates this layout for the row, so itemTextView, itemTextViewSecond and
     * itemImageView, which bind looks up by id, must exist in it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item
    }
}
