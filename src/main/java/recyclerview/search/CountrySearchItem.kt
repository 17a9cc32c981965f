/*
 * Shows one country in a Groupie search list: bind picks the country name for the global language
 * code and loads the country image with Glide. Whether two items count as the same, for list
 * diffing and for equals and hashCode, depends only on the wrapped MapsCountry, so otherUserId and
 * context never affect it.
 */
package recyclerview.search

import android.content.Context

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry

import kotlinx.android.synthetic.main.item_search_country.view.*

class CountrySearchItem(private val mapsCountry: MapsCountry, val otherUserId: String, val context: Context): Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each when is a separate one-branch check, so at most one of them matches a given code.
        // Twenty codes are covered, ar through ms; for any other code, such as "ko" or "el", the
        // text view keeps whatever text it already held.
        when (language) {
            "ar" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.ar
        }
        when (language) {
            "en" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.en
        }
        when (language) {
            "es" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.es
        }
        when (language) {
            "fr" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.fr
        }
        when (language) {
            "pt" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.pt
        }
        when (language) {
            "zh" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.zh
        }
        when (language) {
            "hi" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.hi
        }
        when (language) {
            "fa" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.fa
        }
        when (language) {
            "it" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.it
        }
        when (language) {
            "vi" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.vi
        }
        when (language) {
            "jv" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.jv
        }
        when (language) {
            "pa" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.pa
        }
        when (language) {
            "bn" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.bn
        }
        when (language) {
            "ru" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.ru
        }
        when (language) {
            "ja" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.ja
        }
        when (language) {
            "tr" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.tr
        }
        when (language) {
            "de" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.de
        }
        when (language) {
            "ps" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.ps
        }
        when (language) {
            "ur" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.ur
        }
        when (language) {
            "ms" -> viewHolder.root.textViewTextSearchCountry.text = mapsCountry.ms
        }

        // The image is requested for every language and with no empty check, unlike
        // MapsCountryTypeItem; image_ss is shown while Glide loads it.
        GlideApp.with(context).load(mapsCountry.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageViewImageSearchCountry)

    }
    override fun getLayout(): Int {

        return R.layout.item_search_country
    }

    // Groupie calls this while diffing to decide whether two items stand for the same entry; only
    // another CountrySearchItem wrapping an equal mapsCountry qualifies.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (other !is CountrySearchItem) {
            return false
        }
        // Uses MapsCountry's own equality; otherUserId and context are not compared.
        if (this.mapsCountry != other.mapsCountry) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same single field that equals compares, so items that are equal also get
        // equal hash codes.
        return mapsCountry.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // A null or a non-CountrySearchItem argument returns false through the elvis return before
        // isSameAs runs; otherwise the result is exactly what isSameAs gives.
        return isSameAs(other as? CountrySearchItem ?: return false)
    }
}
