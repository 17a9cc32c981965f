/*
 * A Groupie list row for one services category, showing its name in the app's chosen language,
 * optionally its name in a second language, and its image. Groupie inflates the layout named by
 * getLayout and then calls bind, which finds each child view by id on the holder's itemView and
 * fills it. The language codes come from the top-level language and secondLanguage values, read
 * fresh on every bind, so rebinding a row after either changes shows the new text. Images go
 * through GlideApp using the context held by the item.
 */
package com.melvilio.elzajeeldz.recyclerview.services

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem108Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.services.ServicesCategory

/**
 * Holds the data for one row. servicesCategory supplies every string and the image address used by
 * bind, and context is passed to GlideApp for each image request.
 */
class ServicesCategoryItem(
        val uid: String,
        val servicesCategory: ServicesCategory,
        val context: Context
        ) : Item() {

    /**
     * Groupie inflates this layout for the row, so the ids textServicesCategory,
     * textServicesCategorySecond and imageServicesCategory looked up in bind must exist in it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_108
    }

    /**
     * Builds a holder from the generated view binding for the same layout as getLayout; parent
     * supplies only the inflater's context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // No parent is passed to inflate, so the root is not attached and its XML layout
        // parameters are not resolved against parent here.
        val binding = RecyclerViewItem108Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Wraps the binding and hands its root view to RecyclerView as itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem108Binding): RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Fills the first line, then the second, then the image, in that order. Every view is found
     * again by id on each call, so the cost grows with the number of matching branches, and each
     * branch does its own lookup.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The first chain is a series of independent ifs, not else-ifs, so every test runs. Each
        // tests a different code, so at most one assigns. If language matches none of the codes,
        // the first line is not written and keeps whatever text the view already had.
        if (language=="ar"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ar
        }
        // Each branch reads the field named like its code, so language "en" shows
        // servicesCategory.en.
        if (language=="en"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.en
        }
        if (language=="es"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.es
        }
        if (language=="fr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.fr
        }
        if (language=="pt"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.pt
        }
        if (language=="zh"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.zh
        }
        if (language=="hi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.hi
        }
        if (language=="fa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.fa
        }
        if (language=="it"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.it
        }
        if (language=="vi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.vi
        }
        if (language=="jv"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.jv
        }
        if (language=="pa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.pa
        }
        if (language=="bn"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.bn
        }
        if (language=="ru"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ru
        }
        if (language=="ja"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ja
        }
        if (language=="tr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.tr
        }
        if (language=="de"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.de
        }
        if (language=="ps"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ps
        }
        if (language=="ur"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ur
        }
        if (language=="ms"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ms
        }
        // Here the code "in" reads the field ind. This and the matching second-line branch are the
        // only places where the code and the field name differ.
        if (language=="in"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ind
        }
        // These branches follow the same pattern. Adding a language means adding a branch here, a
        // guarded branch in the second chain and a matching field on ServicesCategory.
        if (language=="uk"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.uk
        }
        if (language=="am"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.am
        }
        if (language=="sw"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.sw
        }
        if (language=="ko"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ko
        }
        if (language=="pl"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.pl
        }
        if (language=="sq"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.sq
        }
        if (language=="el"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.el
        }
        if (language=="th"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.th
        }
        // For example, language "ta" matches only this branch, so the first line shows
        // servicesCategory.ta and every other test in the chain is false.
        if (language=="ta"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.ta
        }
        if (language=="te"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.te
        }
        if (language=="mr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategory).text=servicesCategory.mr
        }


        // The second line uses the same codes as the first. Each branch is skipped when
        // secondLanguage equals language, so one translation is never shown twice. In that case,
        // or when secondLanguage matches no code, textServicesCategorySecond is left empty.
        // For example, language "fr" and secondLanguage "fr" set only the first line.
        viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=""
        // This chain lists the codes in a different order from the first. Because each branch
        // tests a distinct secondLanguage value, at most one assigns, so the order does not change
        // the result. For example, language "en" and secondLanguage "ar" set the first line from
        // en and, at the ar branch, the second line from ar.
        if (secondLanguage=="in" && language!="in"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ind
        }
        // The guard language!="uk" is what keeps the same translation off both lines; dropping it
        // from any branch would repeat that language's text.
        if (secondLanguage=="uk" && language!="uk"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.uk
        }
        if (secondLanguage=="am" && language!="am"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.am
        }
        if (secondLanguage=="sw" && language!="sw"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.sw
        }
        if (secondLanguage=="ko" && language!="ko"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ko
        }
        if (secondLanguage=="pl" && language!="pl"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.pl
        }
        if (secondLanguage=="sq" && language!="sq"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.sq
        }
        if (secondLanguage=="el" && language!="el"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.el
        }
        // These multi-line branches behave exactly like the single-line ones around them.
        if (secondLanguage=="ar" && language!="ar") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.ar
        }
        if (secondLanguage=="en" && language!="en") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.en
        }
        if (secondLanguage=="es" && language!="es") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.es
        }
        if (secondLanguage=="fr" && language!="fr") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.fr
        }
        if (secondLanguage=="pt" && language!="pt") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.pt
        }
        if (secondLanguage=="zh" && language!="zh") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.zh
        }
        if (secondLanguage=="hi" && language!="hi") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.hi
        }
        if (secondLanguage=="fa" && language!="fa") {
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text =
                    servicesCategory.fa
        }
        // For example, language "fr" and secondLanguage "it" pass this test, so the second line
        // shows servicesCategory.it below the French first line.
        if (secondLanguage=="it" && language!="it"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.it
        }
        if (secondLanguage=="vi" && language!="vi"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.vi
        }
        if (secondLanguage=="jv" && language!="jv"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.jv
        }
        if (secondLanguage=="pa" && language!="pa"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.pa
        }
        if (secondLanguage=="bn" && language!="bn"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.bn
        }
        if (secondLanguage=="ru" && language!="ru"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ru
        }
        if (secondLanguage=="ja" && language!="ja"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ja
        }
        if (secondLanguage=="tr" && language!="tr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.tr
        }
        if (secondLanguage=="de" && language!="de"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.de
        }
        if (secondLanguage=="ps" && language!="ps"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ps
        }
        if (secondLanguage=="ur" && language!="ur"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ur
        }
        if (secondLanguage=="ms" && language!="ms"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ms
        }
        if (secondLanguage=="th" && language!="th"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.th
        }
        if (secondLanguage=="ta" && language!="ta"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.ta
        }
        if (secondLanguage=="te" && language!="te"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.te
        }
        // This is the last branch. If no branch matched, the empty text set before the chain stays
        // in place.
        if (secondLanguage=="mr" && language!="mr"){
            viewHolder.itemView.findViewById<TextView>(R.id.textServicesCategorySecond).text=servicesCategory.mr
        }


        // An empty image string clears any pending Glide load and shows the placeholder drawable. A
        // non-empty one is loaded by Glide, which shows the same placeholder until the load
        // finishes.
        if (servicesCategory.image.isNotEmpty()){
            // Glide.with(context) ties the request to that context's lifecycle. into replaces any
            // earlier request on the same ImageView, so a recycled row does not show the previous
            // category's image once the new load finishes.
            GlideApp.with(context)
                .load(servicesCategory.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.itemView.findViewById<ImageView>(R.id.imageServicesCategory))
        }else{
            // Clearing first stops a load started for a previous item bound to this recycled view
            // from finishing later and covering the placeholder.
            GlideApp.with(context).clear(viewHolder.itemView.findViewById<ImageView>(R.id.imageServicesCategory))
            // This is set after clear so the placeholder is what remains visible. The same
            // drawable is used while a non-empty image loads, so both cases start from the same
            // picture.
            viewHolder.itemView.findViewById<ImageView>(R.id.imageServicesCategory).setImageResource(R.drawable.image_ss)
        }
    }
}
