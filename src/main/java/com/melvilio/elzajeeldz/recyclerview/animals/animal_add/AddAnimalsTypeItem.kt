/*
 * Renders one AddAnimalsType entry as a Groupie list row: a name in the app's current language, an
 * optional name in a second language, a picture and a flag. bind reads the shared top-level values
 * language and secondLanguage each time it runs, so a row shows whatever those values hold when it
 * is bound or rebound. Text views and image views are reached through synthetic lookups on the
 * Groupie holder's root, which Groupie inflates from the layout returned by getLayout. Images are
 * fetched with Glide, using the context passed to the constructor.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.animal_add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem100Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsType

import kotlinx.android.synthetic.main.recycler_view_item_100.view.*

class AddAnimalsTypeItem(val uid: String, val addAnimalsType: AddAnimalsType, val context: Context ): Item() {
    // Groupie inflates this layout for every row. bind looks up textAddAnimalsType,
    // textAddAnimalsTypeSecond, imageAddAnimalsType and imageAddAnimalsTypeFlag inside it by id,
    // so those ids must stay in recycler_view_item_100.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_100
    }

    // Wraps a RecyclerViewItem100Binding in the inner ViewHolder. The one-argument inflate
    // attaches the new root to no parent, so parent supplies only the context here and no layout
    // params.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem100Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    // Fills the row in three steps: the primary text, then the second-language text, then the two
    // images. The language checks are separate ifs rather than else-if, but the 32 codes are
    // distinct, so at most one branch per block fires. When language matches none of them, the
    // primary text is not assigned here. A recycled row then keeps whatever text the layout or an
    // earlier bind left in that view.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // For example, with language "fr" only the "fr" test passes, so textAddAnimalsType shows
        // addAnimalsType.fr and every other branch is skipped.
        if (language == "ar")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ar
        if (language == "en")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .en
        if (language == "es")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .es
        if (language == "fr")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .fr
        if (language == "pt")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .pt
        if (language == "zh")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .zh
        if (language == "hi")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .hi
        if (language == "fa")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .fa
        if (language == "it")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .it
        if (language == "vi")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .vi
        if (language == "jv")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .jv
        if (language == "pa")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .pa
        if (language == "bn")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .bn
        if (language == "ru")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ru
        if (language == "ja")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ja
        if (language == "tr")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .tr
        if (language == "de")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .de
        if (language == "ps")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ps
        if (language == "ur")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ur
        if (language == "ms")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ms
        // The code "in" reads the property ind. Every other branch reads a property spelled the
        // same as its code.
        if (language == "in")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ind
        if (language == "el")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .el
        if (language == "uk")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .uk
        if (language == "sq")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .sq
        if (language == "pl")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .pl
        if (language == "am")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .am
        if (language == "sw")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .sw
        if (language == "ko")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ko
        if (language == "th")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .th
        if (language == "ta")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .ta
        if (language == "te")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .te
        if (language == "mr")
            viewHolder.root.textAddAnimalsType.text = addAnimalsType .mr
        // The second text is set only when secondLanguage is one of the same 32 codes and differs
        // from language. For example, language "en" with secondLanguage "ar" puts
        // addAnimalsType.ar in the second view. With both set to "en", or an unknown code, no
        // branch fires and textAddAnimalsTypeSecond keeps its previous contents. These branches
        // test the codes in a different order from the block above, which has no effect because
        // only one can match.
        if (secondLanguage == "am" && language != "am")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .am
        if (secondLanguage == "sw" && language != "sw")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .sw
        if (secondLanguage == "ko" && language != "ko")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ko
        if (secondLanguage == "ar" && language != "ar")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ar
        if (secondLanguage == "en" && language != "en")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .en
        if (secondLanguage == "es" && language != "es")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .es
        if (secondLanguage == "fr" && language != "fr")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .fr
        if (secondLanguage == "pt" && language != "pt")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .pt
        if (secondLanguage == "zh" && language != "zh")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .zh
        if (secondLanguage == "hi" && language != "hi")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .hi
        if (secondLanguage == "fa" && language != "fa")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .fa
        if (secondLanguage == "it" && language != "it")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .it
        if (secondLanguage == "vi" && language != "vi")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .vi
        if (secondLanguage == "jv" && language != "jv")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .jv
        if (secondLanguage == "pa" && language != "pa")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .pa
        if (secondLanguage == "bn" && language != "bn")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .bn
        if (secondLanguage == "ru" && language != "ru")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ru
        if (secondLanguage == "ja" && language != "ja")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ja
        if (secondLanguage == "tr" && language != "tr")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .tr
        if (secondLanguage == "de" && language != "de")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .de
        if (secondLanguage == "ps" && language != "ps")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ps
        if (secondLanguage == "ur" && language != "ur")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ur
        if (secondLanguage == "ms" && language != "ms")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ms
        // As in the primary block, the code "in" maps to the property ind.
        if (secondLanguage == "in" && language != "in")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ind
        if (secondLanguage == "pl" && language != "pl")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .pl
        if (secondLanguage == "uk" && language != "uk")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .uk
        if (secondLanguage == "sq" && language != "sq")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .sq
        if (secondLanguage == "el" && language != "el")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .el
        if (secondLanguage == "th" && language != "th")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .th
        if (secondLanguage == "ta" && language != "ta")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .ta
        if (secondLanguage == "te" && language != "te")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .te
        if (secondLanguage == "mr" && language != "mr")
            viewHolder.root.textAddAnimalsTypeSecond.text = addAnimalsType .mr
        // An empty image string clears any pending Glide load and sets the placeholder directly. A
        // non-empty one shows image_ss while loading, then replaces it with the loaded image.
        if (addAnimalsType.image.isNotEmpty())
            // Glide ties this request to the lifecycle of the constructor's context, not to the
            // row's view. Loading into the same ImageView again replaces the request already
            // attached to it.
            GlideApp.with(context).load(addAnimalsType.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAddAnimalsType)
        else { GlideApp.with(context).clear(viewHolder.root.imageAddAnimalsType); viewHolder.root.imageAddAnimalsType.setImageResource(R.drawable.image_ss) }

        // The flag goes through the same empty-versus-non-empty rule as the picture above, with
        // its own ImageView and its own Glide request. Clearing or loading one therefore never
        // touches the other. For example, a non-empty image with an empty flag loads the picture
        // while the flag view shows image_ss at once.
        if (addAnimalsType.flag.isNotEmpty())
            GlideApp.with(context).load(addAnimalsType.flag).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAddAnimalsTypeFlag)
        else { GlideApp.with(context).clear(viewHolder.root.imageAddAnimalsTypeFlag); viewHolder.root.imageAddAnimalsTypeFlag.setImageResource(R.drawable.image_ss) }
    }

    // Holds the view binding for a row. Because the class is inner, each instance also keeps a
    // reference to the AddAnimalsTypeItem that created it.
    inner class ViewHolder(val binding: RecyclerViewItem100Binding): RecyclerView.ViewHolder(binding.root)
}
