/*
 * Shows one ConstructionMaterials model as a row of a Groupie-driven RecyclerView. The row holds
 * the model's text in up to two languages, plus an image. Groupie inflates the row from the layout
 * that getLayout returns and then calls bind. bind reads the shared top-level language and
 * secondLanguage values at that moment and copies the matching translated fields of the model into
 * two TextViews. It then fills the ImageView through Glide from the model's image string, or
 * resets it to a placeholder when that string is empty. Rows are recycled, so any view that bind
 * does not write keeps the content it already had.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem109Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterials

/**
 * Each instance pairs one model with the Context used for Glide requests. uid,
 * constructionMaterials and context are public vals, so these references are fixed when the item
 * is built. The item keeps the Context reachable for as long as something holds the item.
 */
class ConstructionMaterialsItem(val uid: String, val constructionMaterials: ConstructionMaterials, val context: Context): Item() {
    /**
     * Inflates the generated binding for this row with the parent's LayoutInflater, without
     * passing the parent itself, and wraps the binding's root in the inner ViewHolder. It is not
     * marked override, so it stands apart from Groupie's own Item methods (getLayout and bind)
     * below.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem109Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Because it is inner, each ViewHolder keeps a reference to the ConstructionMaterialsItem that
     * created it. Exposing the binding lets holders of this class reach the row's views through
     * typed properties instead of id lookups.
     */
    inner class ViewHolder(val binding: RecyclerViewItem109Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row and by default also uses the layout id as the view
     * type. Any other item returning the same layout can therefore hand its recycled row to this
     * item's bind, and the reverse also holds.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_109
    }

    /**
     * Runs each time Groupie binds the row, including when a recycled row is reused. It finds
     * views by id under viewHolder.root rather than through the binding. It runs three stages in a
     * fixed order: first-language text, second-language text, then image. None of them returns
     * early, so all three stages run on every bind.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // language is read fresh on every bind, so a change to it shows only in rows bound
        // afterwards. The chain compares it with distinct literal codes, so at most one branch
        // matches. Each branch writes the model field named like its code, for example "de" writes
        // constructionMaterials.de into textConstructionMaterials. If language matches none of the
        // codes, this view is not written in this bind and keeps its current text.
        if (language == "ar") {
            // Every branch repeats the same id lookup. The TextView is found only inside the
            // branch that matches, so when no code matches, no lookup happens for this view.
            val textConstructionMaterialsArabic = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsArabic.setText(constructionMaterials.ar)
        }
        if (language == "en") {
            val textConstructionMaterialsEnglish = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsEnglish.setText(constructionMaterials.en)
        }
        if (language == "es") {
            val textConstructionMaterialsSpanish = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsSpanish.setText(constructionMaterials.es)
        }
        if (language == "fr") {
            val textConstructionMaterialsFrench = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsFrench.setText(constructionMaterials.fr)
        }
        if (language == "pt") {
            val textConstructionMaterialsPortuguese = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsPortuguese.setText(constructionMaterials.pt)
        }
        if (language == "zh") {
            val textConstructionMaterialsMandarin = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsMandarin.setText(constructionMaterials.zh)
        }
        if (language == "hi") {
            val textConstructionMaterialsHindi = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsHindi.setText(constructionMaterials.hi)
        }
        if (language == "fa") {
            val textConstructionMaterialsPersian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsPersian.setText(constructionMaterials.fa)
        }
        if (language == "it") {
            val textConstructionMaterialsItalian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsItalian.setText(constructionMaterials.it)
        }
        if (language == "vi") {
            val textConstructionMaterialsVietnamese = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsVietnamese.setText(constructionMaterials.vi)
        }
        if (language == "jv") {
            val textConstructionMaterialsJavanese = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsJavanese.setText(constructionMaterials.jv)
        }
        if (language == "pa") {
            val textConstructionMaterialsPunjabi= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsPunjabi.setText(constructionMaterials.pa)
        }
        if (language == "bn") {
            val textConstructionMaterialsBangla= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsBangla.setText(constructionMaterials.bn)
        }
        if (language == "ru") {
            val textConstructionMaterialsRussian= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsRussian.setText(constructionMaterials.ru)
        }
        if (language == "ja") {
            val textConstructionMaterialsJapanese= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsJapanese.setText(constructionMaterials.ja)
        }
        if (language == "tr") {
            val textConstructionMaterialsTurkish= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsTurkish.setText(constructionMaterials.tr)
        }
        if (language == "de") {
            val textConstructionMaterialsGerman= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsGerman.setText(constructionMaterials.de)
        }
        if (language == "ps") {
            val textConstructionMaterialsPushto= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsPushto.setText(constructionMaterials.ps)
        }
        if (language == "ur") {
            val textConstructionMaterialsUrdu= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsUrdu.setText(constructionMaterials.ur)
        }
        if (language == "ms") {
            val textConstructionMaterialsMalay= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsMalay.setText(constructionMaterials.ms)
        }
        // "in" is the one code whose field name differs: it reads constructionMaterials.ind, and
        // the second chain uses the same pairing. in is a Kotlin keyword, so a property spelled
        // exactly in would need backticks.
        if (language == "in") {
            val textConstructionMaterialsIndonesian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsIndonesian.setText(constructionMaterials.ind)
        }
        if (language == "uk") {
            val textConstructionMaterialsUkrainian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsUkrainian.setText(constructionMaterials.uk)
        }
        if (language == "am") {
            val textConstructionMaterialsAmharic = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsAmharic.setText(constructionMaterials.am)
        }
        if (language == "sw") {
            val textConstructionMaterialsSwahili = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsSwahili.setText(constructionMaterials.sw)
        }
        if (language == "ko") {
            val textConstructionMaterialsKorean = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsKorean.setText(constructionMaterials.ko)
        }
        if (language == "pl") {
            val textConstructionMaterialsPolish = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsPolish.setText(constructionMaterials.pl)
        }
        if (language == "sq") {
            val textConstructionMaterialsAlbanian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsAlbanian.setText(constructionMaterials.sq)
        }
        if (language == "el") {
            val textConstructionMaterialsGreek = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsGreek.setText(constructionMaterials.el)
        }
        if (language == "th") {
            val textConstructionMaterialsThai = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsThai.setText(constructionMaterials.th)
        }
        if (language == "ta") {
            val textConstructionMaterialsTamil = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsTamil.setText(constructionMaterials.ta)
        }
        if (language == "te") {
            val textConstructionMaterialsTelugu = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsTelugu.setText(constructionMaterials.te)
        }
        // Each chain lists its codes by hand and neither is built from the other. A code added to
        // only one chain can appear only in that chain's TextView.
        if (language == "mr") {
            val textConstructionMaterialsMarathi = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterials)
            textConstructionMaterialsMarathi.setText(constructionMaterials.mr)
        }

        // This chain fills textConstructionMaterialsSecond from secondLanguage. It covers the same
        // codes as the first chain in a different order, and the order has no effect because at
        // most one branch can match. Every branch also requires language to differ from its code,
        // so when both values are equal the second view is not written. Example: language "fr"
        // with secondLanguage "en" puts French in the first view and English in the second.
        // Language "en" with secondLanguage "en" writes only the first view.
        if (secondLanguage == "in" && language != "in") {
            val textConstructionMaterialsIndonesian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsIndonesian.setText(constructionMaterials.ind)
        }
        if (secondLanguage == "uk" && language != "uk") {
            val textConstructionMaterialsUkrainian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsUkrainian.setText(constructionMaterials.uk)
        }
        if (secondLanguage == "am" && language != "am") {
            val textConstructionMaterialsAmharic = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsAmharic.setText(constructionMaterials.am)
        }
        if (secondLanguage == "sw" && language != "sw") {
            val textConstructionMaterialsSwahili = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsSwahili.setText(constructionMaterials.sw)
        }
        if (secondLanguage == "ko" && language != "ko") {
            val textConstructionMaterialsKorean = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsKorean.setText(constructionMaterials.ko)
        }
        if (secondLanguage == "pl" && language != "pl") {
            val textConstructionMaterialsPolish = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsPolish.setText(constructionMaterials.pl)
        }
        if (secondLanguage == "sq" && language != "sq") {
            val textConstructionMaterialsAlbanian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsAlbanian.setText(constructionMaterials.sq)
        }
        if (secondLanguage == "el" && language != "el") {
            val textConstructionMaterialsGreek = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsGreek.setText(constructionMaterials.el)
        }
        // This and the following branches repeat the first chain's code-to-field pairing exactly,
        // with "ar" reading ar, "en" reading en and so on. The same model field can therefore
        // appear in either view, depending on which setting names the code.
        if (secondLanguage == "ar" && language != "ar") {
            val textConstructionMaterialsArabic = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsArabic.setText(constructionMaterials.ar)
        }
        if (secondLanguage == "en" && language != "en") {
            val textConstructionMaterialsEnglish = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsEnglish.setText(constructionMaterials.en)
        }
        if (secondLanguage == "es" && language != "es") {
            val textConstructionMaterialsSpanish = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsSpanish.setText(constructionMaterials.es)
        }
        if (secondLanguage == "fr" && language != "fr") {
            val textConstructionMaterialsFrench = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsFrench.setText(constructionMaterials.fr)
        }
        if (secondLanguage == "pt" && language != "pt") {
            val textConstructionMaterialsPortuguese = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsPortuguese.setText(constructionMaterials.pt)
        }
        if (secondLanguage == "zh" && language != "zh") {
            val textConstructionMaterialsMandarin = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsMandarin.setText(constructionMaterials.zh)
        }
        if (secondLanguage == "hi" && language != "hi") {
            val textConstructionMaterialsHindi = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsHindi.setText(constructionMaterials.hi)
        }
        if (secondLanguage == "fa" && language != "fa") {
            val textConstructionMaterialsPersian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsPersian.setText(constructionMaterials.fa)
        }
        if (secondLanguage == "it" && language != "it") {
            val textConstructionMaterialsItalian = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsItalian.setText(constructionMaterials.it)
        }
        if (secondLanguage == "vi" && language != "vi") {
            val textConstructionMaterialsVietnamese = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsVietnamese.setText(constructionMaterials.vi)
        }
        if (secondLanguage == "jv" && language != "jv") {
            val textConstructionMaterialsJavanese = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsJavanese.setText(constructionMaterials.jv)
        }
        if (secondLanguage == "pa" && language != "pa") {
            val textConstructionMaterialsPunjabi= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsPunjabi.setText(constructionMaterials.pa)
        }
        if (secondLanguage == "bn" && language != "bn") {
            val textConstructionMaterialsBangla= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsBangla.setText(constructionMaterials.bn)
        }
        if (secondLanguage == "ru" && language != "ru") {
            val textConstructionMaterialsRussian= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsRussian.setText(constructionMaterials.ru)
        }
        if (secondLanguage == "ja" && language != "ja") {
            val textConstructionMaterialsJapanese= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsJapanese.setText(constructionMaterials.ja)
        }
        if (secondLanguage == "tr" && language != "tr") {
            val textConstructionMaterialsTurkish= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsTurkish.setText(constructionMaterials.tr)
        }
        if (secondLanguage == "de" && language != "de") {
            val textConstructionMaterialsGerman= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsGerman.setText(constructionMaterials.de)
        }
        if (secondLanguage == "ps" && language != "ps") {
            val textConstructionMaterialsPushto= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsPushto.setText(constructionMaterials.ps)
        }
        if (secondLanguage == "ur" && language != "ur") {
            val textConstructionMaterialsUrdu= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsUrdu.setText(constructionMaterials.ur)
        }
        if (secondLanguage == "ms" && language != "ms") {
            val textConstructionMaterialsMalay= viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsMalay.setText(constructionMaterials.ms)
        }
        if (secondLanguage == "th" && language != "th") {
            val textConstructionMaterialsThai = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsThai.setText(constructionMaterials.th)
        }
        if (secondLanguage == "ta" && language != "ta") {
            val textConstructionMaterialsTamil = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsTamil.setText(constructionMaterials.ta)
        }
        if (secondLanguage == "te" && language != "te") {
            val textConstructionMaterialsTelugu = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsTelugu.setText(constructionMaterials.te)
        }
        // Last branch of the second chain. If secondLanguage matches none of the codes, or equals
        // language, textConstructionMaterialsSecond keeps whatever text it held before this bind.
        // A recycled row may have received that text from a different item.
        if (secondLanguage == "mr" && language != "mr") {
            val textConstructionMaterialsMarathi = viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsSecond)
            textConstructionMaterialsMarathi.setText(constructionMaterials.mr)
        }

        // The only branch test is on emptiness. Any non-empty string goes to Glide unchanged, and
        // this code does not check whether it is a URL, a path or some other form. Resolving it,
        // and any failure to load it, is left to Glide.
        if (constructionMaterials.image.isNotEmpty()) {
            val imageConstructionMaterials = viewHolder.root.findViewById<ImageView>(R.id.imageConstructionMaterials)
            // Glide shows image_ss while the load is pending. into() replaces any earlier request
            // aimed at this ImageView, so a result still arriving for the row's previous item does
            // not land here. The request is tied to the item's context rather than to the view, so
            // it follows that context's lifecycle.
            GlideApp.with(context).load(constructionMaterials.image).placeholder(R.drawable.image_ss).into(imageConstructionMaterials)
        } else {
            // With no image string, any pending Glide request on the view is cleared and the
            // placeholder is set directly. This also replaces any bitmap a previous item left in a
            // recycled ImageView.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageConstructionMaterials))
            viewHolder.root.findViewById<ImageView>(R.id.imageConstructionMaterials).setImageResource(R.drawable.image_ss)
        }
    }
}
