/*
 * Renders one product row in a Groupie list. bind takes the text for the app-wide language code
 * from the AddServicesProductList model and puts it in the main text view. When secondLanguage
 * differs from language, it puts a second translation below it. It then loads the product image
 * with Glide, or falls back to a fixed drawable. getLayout tells Groupie which layout to inflate,
 * and the synthetic accessors on viewHolder.root reach that layout's views. Both language codes
 * are read each time bind runs, so changing them affects rows on their next bind, not rows already
 * on screen.
 */
package com.melvilio.elzajeeldz.recyclerview.services.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem137Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.services.add.AddServicesProductList
import kotlinx.android.synthetic.main.recycler_view_item_137.view.*

class AddServicesProductListItem(
        val uid: String,
        val addServicesProductList: AddServicesProductList,
        val context: Context
): Item() {

    // Wraps the generated binding for recycler_view_item_137 and hands its root view to the
    // RecyclerView holder base class.
    inner class ViewHolder (val binding: RecyclerViewItem137Binding): RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup) : ViewHolder {
        /**
         * The inflater comes from the parent's context, but no parent is passed to inflate, so the
         * returned root is not attached to parent.
         */
        val binding = RecyclerViewItem137Binding
            .inflate(LayoutInflater.from(parent.context))
        /**
         * The holder keeps the binding, so callers reach the row's views through its fields rather
         * than through synthetic accessors.
         */
        return ViewHolder(binding)
    }

    override fun getLayout(): Int {
        // Groupie inflates this layout for the row and by default also uses it as the view type,
        // so every row of this class shares one pool of recycled views.
        return R.layout.recycler_view_item_137
    }

    // Runs each time a view is bound or reused for this item, so every view it touches must be
    // fully set here. The position argument is not read.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each check compares the whole code, and none of them stops the later checks. Because the
        // 32 codes are distinct, at most one assignment happens. For example, language "de" passes
        // only the check for "de" and shows the field de. If language matches none of the codes,
        // the main text view is not assigned in this call.
        if(language.equals("ar"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ar
        if(language.equals("en"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.en
        if(language.equals("es"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.es
        if(language.equals("fr"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.fr
        if(language.equals("pt"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.pt
        if(language.equals("zh"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.zh
        if(language.equals("hi"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.hi
        if(language.equals("fa"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.fa
        if(language.equals("it"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.it
        if(language.equals("vi"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.vi
        if(language.equals("jv"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.jv
        if(language.equals("pa"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.pa
        if(language.equals("bn"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.bn
        if(language.equals("ru"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ru
        if(language.equals("ja"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ja
        if(language.equals("tr"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.tr
        if(language.equals("de"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.de
        if(language.equals("ps"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ps
        if(language.equals("ur"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ur
        if(language.equals("ms"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ms
        // The code "in" reads the model property ind, not a property named after the code.
        if(language.equals("in"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ind
        if(language.equals("uk"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.uk
        if(language.equals("am"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.am
        if(language.equals("sw"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.sw
        if(language.equals("ko"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ko
        if(language.equals("pl"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.pl
        if(language.equals("sq"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.sq
        if(language.equals("el"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.el
        if(language.equals("th"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.th
        if(language.equals("ta"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.ta
        if(language.equals("te"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.te
        if(language.equals("mr"))
            viewHolder.root.textAddServicesProductList.text = addServicesProductList.mr
        // The second line is filled only when secondLanguage differs from language. For example,
        // language "en" with secondLanguage "en" sets nothing here. If the codes are equal, or
        // secondLanguage matches no code, the second text view is left empty. This block checks
        // the codes in a different order from the first block. The result is the same because at
        // most one code can match.
        viewHolder.root.textAddServicesProductListSecond.text = ""
        // The reset just above runs before these checks, so a recycled row that matches no check
        // here ends up blank. Without it, the row would keep the second text of the item it showed
        // before. The code "in" again maps to the property ind.
        if(secondLanguage.equals("in") && !language.equals("in")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ind
        }
        if(secondLanguage.equals("uk") && !language.equals("uk")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.uk
        }
        if(secondLanguage.equals("am") && !language.equals("am")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.am
        }
        if(secondLanguage.equals("sw") && !language.equals("sw")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.sw
        }
        if(secondLanguage.equals("ko") && !language.equals("ko")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ko
        }
        if(secondLanguage.equals("pl") && !language.equals("pl")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.pl
        }
        if(secondLanguage.equals("sq") && !language.equals("sq")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.sq
        }
        if(secondLanguage.equals("el") && !language.equals("el")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.el
        }
        if(secondLanguage.equals("ar") && !language.equals("ar")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ar
        }
        // Worked case: with language "fr" and secondLanguage "en", the first block shows the fr
        // text. Here the check for "en" passes because language is not "en", so the second line
        // shows the en text. Every other check in this block fails on its first condition.
        if(secondLanguage.equals("en") && !language.equals("en")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.en
        }
        if(secondLanguage.equals("es") && !language.equals("es")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.es
        }
        if(secondLanguage.equals("fr") && !language.equals("fr")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.fr
        }
        if(secondLanguage.equals("pt") && !language.equals("pt")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.pt
        }
        if(secondLanguage.equals("zh") && !language.equals("zh")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.zh
        }
        if(secondLanguage.equals("hi") && !language.equals("hi")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.hi
        }
        if(secondLanguage.equals("fa") && !language.equals("fa")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.fa
        }
        if(secondLanguage.equals("it") && !language.equals("it")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.it
        }
        if(secondLanguage.equals("vi") && !language.equals("vi")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.vi
        }
        if(secondLanguage.equals("jv") && !language.equals("jv")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.jv
        }
        if(secondLanguage.equals("pa") && !language.equals("pa")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.pa
        }
        if(secondLanguage.equals("bn") && !language.equals("bn")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.bn
        }
        if(secondLanguage.equals("ru") && !language.equals("ru")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ru
        }
        if(secondLanguage.equals("ja") && !language.equals("ja")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ja
        }
        if(secondLanguage.equals("tr") && !language.equals("tr")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.tr
        }
        if(secondLanguage.equals("de") && !language.equals("de")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.de
        }
        if(secondLanguage.equals("ps") && !language.equals("ps")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ps
        }
        if(secondLanguage.equals("ur") && !language.equals("ur")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ur
        }
        if(secondLanguage.equals("ms") && !language.equals("ms")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ms
        }
        if(secondLanguage.equals("th") && !language.equals("th")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.th
        }
        if(secondLanguage.equals("ta") && !language.equals("ta")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.ta
        }
        if(secondLanguage.equals("te") && !language.equals("te")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.te
        }
        // This block covers the same 32 codes as the first block, and each check pairs its code
        // with the same model property. A new language needs a check added in both blocks to
        // appear on both lines.
        if(secondLanguage.equals("mr") && !language.equals("mr")){
            viewHolder.root.textAddServicesProductListSecond.text = addServicesProductList.mr
        }
        // An empty image string clears any pending Glide load; the placeholder is set directly. When
        // a URL is present, the same placeholder shows while the request loads. Because the
        // request is started with context, its lifetime follows that context rather than the row.
        if (addServicesProductList.image.isNotEmpty()) {
            // Calling into on the view replaces any request already started for it, so a reused
            // row shows this item's image once the load completes, not the earlier item's. The
            // image string is passed to load unchanged.
            GlideApp.with(context)
                    .load(addServicesProductList.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.imageAddServicesProductList)
        }else{
            // Clearing cancels any request left on this view from an item it showed before.
            // Otherwise that load could finish later and overwrite the placeholder.
            GlideApp.with(context).clear(viewHolder.root.imageAddServicesProductList)
            // This runs after clear because clearing a Glide target resets the view's drawable.
            // Setting the resource afterwards makes the fixed drawable the final image for rows
            // with no image string.
            viewHolder.root.imageAddServicesProductList.setImageResource(R.drawable.image_ss)
        }
    }
}
