/*
 * Fills one list row with the name of a construction-material type in the current language, an
 * optional second translation, and its picture. Groupie inflates the layout that getLayout names
 * and then calls bind with a holder for it. bind reaches the row's views through the synthetic
 * properties imported for that same layout and writes into them. The top-level values language and
 * secondLanguage choose which ConstructionsMaterialsType fields are shown, and the image string
 * decides between a Glide load and a plain placeholder. A separate onCreateViewHolder builds a
 * view-binding holder for the same layout.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem151Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsType
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_151.view.*

 class ConstructionsMaterialsTypeItem(
         val uid: String,
         val constructionsMaterialsType: ConstructionsMaterialsType,
         val context: Context
) : Item() {

        // This method has no override modifier, so it replaces nothing in Item and runs only where
        // something calls it directly. It returns the inner ViewHolder type, not the
        // GroupieViewHolder that bind receives.
        fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
                // The single-argument inflate uses no parent, so the new root is not attached to
                // parent and gets no layout params from it. parent is used only to get a
                // LayoutInflater from its context.
                val binding = RecyclerViewItem151Binding.inflate(LayoutInflater.from(parent.context))
                return ViewHolder(binding)
        }

        // Because the class is inner, each ViewHolder keeps a reference to the item that created
        // it. The binding's root becomes the itemView handed to RecyclerView.ViewHolder.
        inner class ViewHolder(val binding: RecyclerViewItem151Binding) :
                RecyclerView.ViewHolder(binding.root)

        // Groupie calls this whenever the row is bound, and the views may still hold another
        // item's values. Anything this method does not write therefore stays from the previous
        // bind. The primary name comes from the field whose code equals language, the secondary
        // name from the field whose code equals secondLanguage, and the picture from image.
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {

                /**
                 * The ifs are independent rather than else-if, but language can equal only one
                 * code, so at most one setText runs. If language matches none of the 32 codes
                 * below, the primary text is left as the layout or an earlier bind set it.
                 * Example: with language "de", every test fails until the "de" branch, which shows
                 * constructionsMaterialsType.de.
                 */
                if (language == "ar") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ar)
                }
                if (language == "en") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.en)
                }
                if (language == "es") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.es)
                }
                if (language == "fr") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.fr)
                }
                if (language == "pt") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.pt)
                }
                if (language == "zh") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.zh)
                }
                if (language == "hi") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.hi)
                }
                if (language == "fa") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.fa)
                }
                if (language == "it") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.it)
                }
                if (language == "vi") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.vi)
                }
                if (language == "jv") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.jv)
                }
                if (language == "pa") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.pa)
                }
                if (language == "bn") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.bn)
                }
                if (language == "ru") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ru)
                }
                if (language == "ja") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ja)
                }
                if (language == "tr") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.tr)
                }
                if (language == "de") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.de)
                }
                if (language == "ps") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ps)
                }
                if (language == "ur") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ur)
                }
                if (language == "ms") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ms)
                }
                /**
                 * The code "in" is read from the field named ind, the one branch where the code
                 * and the field name differ; the second-language block below uses the same
                 * pairing.
                 */
                if (language == "in") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ind)
                }
                if (language == "uk") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.uk)
                }
                if (language == "am") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.am)
                }
                if (language == "sw") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.sw)
                }
                if (language == "ko") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ko)
                }
                if (language == "pl") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.pl)
                }
                if (language == "sq") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.sq)
                }
                if (language == "el") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.el)
                }
                if (language == "th") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.th)
                }
                if (language == "ta") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.ta)
                }
                if (language == "te") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.te)
                }
                if (language == "mr") {
                        viewHolder.root.textConstructionsMaterialsType.setText(constructionsMaterialsType.mr)
                }

                /**
                 * Each test also requires secondLanguage to differ from language, so the second
                 * view is never filled from the same field as the primary text. The block covers
                 * the same 32 codes as the one above, in another order, which does not change the
                 * result because at most one test can pass. Example: language "fr" with
                 * secondLanguage "en" shows fr above and en here. With both set to "fr", no branch
                 * runs and the second view keeps its earlier text.
                 */
                if (secondLanguage == "in" && language != "in") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ind)
                }
                if (secondLanguage == "uk" && language != "uk") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.uk)
                }
                if (secondLanguage == "am" && language != "am") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.am)
                }
                if (secondLanguage == "sw" && language != "sw") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.sw)
                }
                if (secondLanguage == "ko" && language != "ko") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ko)
                }
                if (secondLanguage == "pl" && language != "pl") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.pl)
                }
                if (secondLanguage == "sq" && language != "sq") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.sq)
                }
                if (secondLanguage == "el" && language != "el") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.el)
                }
                if (secondLanguage == "ar" && language != "ar") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ar)
                }
                if (secondLanguage == "en" && language != "en") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.en)
                }
                if (secondLanguage == "es" && language != "es") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.es)
                }
                if (secondLanguage == "fr" && language != "fr") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.fr)
                }
                if (secondLanguage == "pt" && language != "pt") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.pt)
                }
                if (secondLanguage == "zh" && language != "zh") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.zh)
                }
                if (secondLanguage == "hi" && language != "hi") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.hi)
                }
                if (secondLanguage == "fa" && language != "fa") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.fa)
                }
                if (secondLanguage == "it" && language != "it") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.it)
                }
                if (secondLanguage == "vi" && language != "vi") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.vi)
                }
                if (secondLanguage == "jv" && language != "jv") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.jv)
                }
                if (secondLanguage == "pa" && language != "pa") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.pa)
                }
                if (secondLanguage == "bn" && language != "bn") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.bn)
                }
                if (secondLanguage == "ru" && language != "ru") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ru)
                }
                if (secondLanguage == "ja" && language != "ja") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ja)
                }
                if (secondLanguage == "tr" && language != "tr") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.tr)
                }
                if (secondLanguage == "de" && language != "de") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.de)
                }
                if (secondLanguage == "ps" && language != "ps") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ps)
                }
                if (secondLanguage == "ur" && language != "ur") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ur)
                }
                if (secondLanguage == "ms" && language != "ms") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ms)
                }
                if (secondLanguage == "th" && language != "th") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.th)
                }
                if (secondLanguage == "ta" && language != "ta") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.ta)
                }
                if (secondLanguage == "te" && language != "te") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.te)
                }
                /**
                 * This is the last second-language case. A code added to the primary block needs
                 * its own branch here too, or that language can never appear as the second text.
                 */
                if (secondLanguage == "mr" && language != "mr") {
                        viewHolder.root.textConstructionsMaterialsTypeSecond.setText(constructionsMaterialsType.mr)
                }

                /**
                 * An empty image string starts no load; any earlier request on the view is
                 * cleared and the placeholder drawable is set directly, so a row without an image
                 * still replaces any picture the view showed before.
                 */
                if (constructionsMaterialsType.image.isNotEmpty()) {
                        // Glide ties this request to the lifecycle of the context passed to the
                        // item, not to the row's view. into() cancels any request still pending
                        // for the same ImageView, so a recycled row does not receive a previous
                        // item's picture. image_ss shows until the load finishes.
                        GlideApp.with(context).load(constructionsMaterialsType.image)
                                .placeholder(R.drawable.image_ss)
                                .into(viewHolder.root.imageConstructionsMaterialsType)
                } else {
                        // Clearing first cancels a load that an earlier bind may have started for
                        // this view. Without it, that load could finish later and overwrite the
                        // placeholder set next.
                        GlideApp.with(context).clear(viewHolder.root.imageConstructionsMaterialsType)
                        // The placeholder is set straight from resources, the same drawable the
                        // loading branch shows while it waits.
                        viewHolder.root.imageConstructionsMaterialsType.setImageResource(R.drawable.image_ss)
                }
        }

        // Groupie inflates this layout for the row. It must be the layout that the
        // kotlinx.android.synthetic import and RecyclerViewItem151Binding refer to, or the view
        // lookups in bind fail.
        override fun getLayout(): Int = R.layout.recycler_view_item_151
}
