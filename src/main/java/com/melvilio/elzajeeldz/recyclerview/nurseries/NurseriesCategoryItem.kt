/*
 * Binds one NurseriesCategory to a Groupie row with a primary label, a second label, a scientific
 * name and two images. Groupie inflates the layout named by getLayout and then calls bind, which
 * finds each view by id under viewHolder.root and writes into it. Both labels choose a translation
 * field by comparing the shared top-level values language and secondLanguage with fixed codes, so
 * those values must be set before any row binds. Images load through GlideApp, scoped to the
 * item's context, with image_ss shown while loading or when a source string is empty.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem65Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory

/**
 * Every bind reads the constructor values afresh, so one instance can be bound to different
 * recycled views and gives the same result each time. context serves only as the scope for the
 * Glide requests below, and nurseriesCategory supplies every text and both image sources.
 */
class NurseriesCategoryItem(val uid: String, val nurseriesCategory: NurseriesCategory, val context: Context): Item() {
    /**
     * As an inner class, each ViewHolder holds a reference to its enclosing NurseriesCategoryItem.
     * It exposes the generated binding, and its itemView is binding.root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem65Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row. bind then looks up textViewNurseriesCategory,
     * textViewNurseriesCategorySecond, textNurseriesCategoryScientific,
     * imageNurseriesCategoryOrigin and imageViewNurseriesCategory inside it, so each of those ids
     * must exist in this layout, or the calls on the views found fail at runtime.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_65
    }


    /**
     * Inflates the generated binding and wraps it in the inner ViewHolder. The parent only
     * supplies the Context for the LayoutInflater and is not passed to inflate itself.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        return ViewHolder(
            RecyclerViewItem65Binding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }



    /**
     * Works in three passes: the primary label, then the second label, then the scientific name
     * and both images. Within a pass every check compares the same value, so at most one branch
     * writes that pass's label. Example: with language "fr" and secondLanguage "en", the first
     * label gets nurseriesCategory.fr and the second gets nurseriesCategory.en.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Only the codes listed in this pass write the primary label. The == comparison on String
        // is exact and case-sensitive, so "AR" or "ar-DZ" matches no branch.
        if(language=="ar"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ar)
        }
        if(language=="en"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.en)
        }
        if(language=="es"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.es)
        }
        if(language=="fr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.fr)
        }
        if(language=="pt"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.pt)
        }
        if(language=="zh"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.zh)
        }
        if(language=="hi"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.hi)
        }
        if(language=="fa"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.fa)
        }
        if(language=="it"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.it)
        }
        if(language=="vi"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.vi)
        }
        if(language=="jv"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.jv)
        }
        if(language=="pa"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.pa)
        }
        if(language=="bn"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.bn)
        }
        if(language=="ru"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ru)
        }
        if(language=="ja"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ja)
        }
        if(language=="tr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.tr)
        }
        if(language=="de"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.de)
        }
        if(language=="ps"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ps)
        }
        if(language=="ur"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ur)
        }
        if(language=="ms"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ms)
        }
        // The code "in" is the one case whose property name differs from the code; it reads
        // nurseriesCategory.ind.
        if(language=="in"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ind)
        }
        if(language=="uk"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.uk)
        }
        if(language=="am"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.am)
        }
        if(language=="sw"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.sw)
        }
        if(language=="ko"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ko)
        }
        if(language=="pl"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.pl)
        }
        if(language=="sq"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.sq)
        }
        // The el, th, ta, te and mr branches follow the same pattern as the rest and differ only
        // in layout of the source.
        if(language=="el"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(
                                nurseriesCategory.el)


        }

        if(language=="th"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(
                                nurseriesCategory.th)


        }


        if(language=="ta"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.ta)




        }

        if(language=="te"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.te)


        }

        if(language=="mr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategory).setText(nurseriesCategory.mr)


        }

        // Second label only shows a translation that differs from the primary language
        if(secondLanguage=="in"&&language!="in"){
            // With both values equal, for example language and secondLanguage both "en", no branch
            // in this pass matches, so bind does not write the second label. As in the first pass,
            // "in" reads nurseriesCategory.ind here.
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ind)
        }
        if(secondLanguage=="uk"&&language!="uk"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.uk)
        }
        if(secondLanguage=="am"&&language!="am"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.am)
        }
        if(secondLanguage=="sw"&&language!="sw"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.sw)
        }
        if(secondLanguage=="ko"&&language!="ko"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ko)
        }
        if(secondLanguage=="pl"&&language!="pl"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.pl)
        }
        if(secondLanguage=="sq"&&language!="sq"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.sq)
        }
        if(secondLanguage=="el"&&language!="el"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(
                                nurseriesCategory.el)


        }
        // This pass checks codes in a different order from the first pass. The order has no
        // effect, because secondLanguage can equal only one code and each branch sets the same
        // view.
        if(secondLanguage=="ar"&&language!="ar"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ar)
        }
        if(secondLanguage=="en"&&language!="en"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.en)
        }
        if(secondLanguage=="es"&&language!="es"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.es)
        }
        if(secondLanguage=="fr"&&language!="fr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.fr)
        }

        if(secondLanguage=="pt"&&language!="pt"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.pt)
        }

        if(secondLanguage=="zh"&&language!="zh"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.zh)
        }

        if(secondLanguage=="hi"&&language!="hi"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.hi)
        }

        if(secondLanguage=="fa"&&language!="fa"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.fa)
        }

        if(secondLanguage=="it"&&language!="it"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.it)
        }

        if(secondLanguage=="vi"&&language!="vi"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.vi)
        }

        if(secondLanguage=="jv"&&language!="jv"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.jv)
        }

        if(secondLanguage=="pa"&&language!="pa"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.pa)
        }

        if(secondLanguage=="bn"&&language!="bn"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.bn)
        }

        if(secondLanguage=="ru"&&language!="ru"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ru)
        }

        if(secondLanguage=="ja"&&language!="ja"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ja)
        }

        if(secondLanguage=="tr"&&language!="tr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.tr)
        }

        if(secondLanguage=="de"&&language!="de"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.de)
        }

        if(secondLanguage=="ps"&&language!="ps"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ps)
        }

        if(secondLanguage=="ur"&&language!="ur"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ur)
        }

        if(secondLanguage=="ms"&&language!="ms"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ms)
        }

        if(secondLanguage=="th"&&language!="th"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(
                                nurseriesCategory.th)


        }
        if(secondLanguage=="ta"&&language!="ta"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.ta)




        }
        if(secondLanguage=="te"&&language!="te"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.te)


        }
        if(secondLanguage=="mr"&&language!="mr"){
            viewHolder.root.findViewById<TextView>(R.id.textViewNurseriesCategorySecond).setText(nurseriesCategory.mr)


        }
        // Written on every bind, whatever language and secondLanguage hold. So the scientific name
        // never depends on the translation fields.
        viewHolder.root.findViewById<TextView>(R.id.textNurseriesCategoryScientific).setText(nurseriesCategory.nameScientific)

        // An empty origin skips the Glide load and sets image_ss directly. This way a recycled view never
        // keeps the previous row's origin image.
        if(nurseriesCategory.origin.isNotEmpty()){
            // The placeholder shows image_ss until the origin source loads. Starting a new into on
            // the same ImageView replaces any request Glide still holds for it from an earlier
            // bind.
            GlideApp.with(context)
                .load(nurseriesCategory.origin)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesCategoryOrigin))
        }else{
            // clear runs before setImageResource so a load still in flight from the view's
            // previous item is cancelled first and cannot replace image_ss once it is set.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesCategoryOrigin))
            viewHolder.root.findViewById<ImageView>(R.id.imageNurseriesCategoryOrigin).setImageResource(R.drawable.image_ss)
        }


        // Uses the same pattern as the origin image, for imageViewNurseriesCategory. isNotEmpty
        // checks only length, so any non-empty string, even a blank one such as " ", goes to Glide
        // as a load source.
        if(nurseriesCategory.image.isNotEmpty()){
            GlideApp.with(context)
                .load(nurseriesCategory.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageViewNurseriesCategory))
        }else{
            // Swapping these two lines would let a cancelled-too-late request overwrite the
            // fallback. Keep clear first, then set image_ss.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageViewNurseriesCategory))
            viewHolder.root.findViewById<ImageView>(R.id.imageViewNurseriesCategory).setImageResource(R.drawable.image_ss)
        }

    }
}
