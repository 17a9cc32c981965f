/*
 * Shows one MapsState as a row in a Groupie search list: bind writes the state's name in the
 * current app language into the row's text view and loads its image with Glide. Equality, hashCode
 * and isSameAs compare only the wrapped MapsState, so two items count as the same row exactly when
 * their states are equal; otherUserId plays no part in that comparison.
 */
package recyclerview.search

import android.content.Context
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import kotlinx.android.synthetic.main.item_search_state.view.*

class StateSearchItem(private val mapsState: MapsState, val otherUserId: String, val context: Context) : Item() {
    // The language checks are separate ifs, not else-ifs, but each compares against a different
    // code, so at most one assignment runs. If language matches none of them, the text view keeps
    // whatever text it already held.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if(language == "ar") {
            viewHolder.root.textViewTextSearchState.text = mapsState.ar
        }
        if(language=="en"){
            viewHolder.root.textViewTextSearchState.text=mapsState.en
        }
        if(language=="es"){
            viewHolder.root.textViewTextSearchState.text=mapsState.es
        }
        if(language=="fr"){
            viewHolder.root.textViewTextSearchState.text=mapsState.fr
        }
        if(language=="pt"){
            viewHolder.root.textViewTextSearchState.text=mapsState.pt
        }
        if(language=="zh"){
            viewHolder.root.textViewTextSearchState.text=mapsState.zh
        }
        if(language=="hi"){
            viewHolder.root.textViewTextSearchState.text=mapsState.hi
        }
        if(language=="fa"){
            viewHolder.root.textViewTextSearchState.text=mapsState.fa
        }
        if(language=="it"){
            viewHolder.root.textViewTextSearchState.text=mapsState.it
        }
        if(language=="vi"){
            viewHolder.root.textViewTextSearchState.text=mapsState.vi
        }
        if(language=="jv"){
            viewHolder.root.textViewTextSearchState.text=mapsState.jv
        }
        if(language=="pa"){
            viewHolder.root.textViewTextSearchState.text=mapsState.pa
        }
        if(language=="bn"){
            viewHolder.root.textViewTextSearchState.text=mapsState.bn
        }
        if(language=="ru"){
            viewHolder.root.textViewTextSearchState.text=mapsState.ru
        }

        if(language=="ja"){
            viewHolder.root.textViewTextSearchState.text=mapsState.ja
        }
        if(language=="tr"){
            viewHolder.root.textViewTextSearchState.text=mapsState.tr
        }
        if(language=="de"){
            viewHolder.root.textViewTextSearchState.text=mapsState.de
        }
        if(language=="ps"){
            viewHolder.root.textViewTextSearchState.text=mapsState.ps
        }

        if(language=="ur"){
            viewHolder.root.textViewTextSearchState.text=mapsState.ur
        }
        if(language == "ms") {
            viewHolder.root.textViewTextSearchState.text=mapsState.ms
        }

        val targetImageView = viewHolder.root.imageViewImageSearchState

        // The drawable image_ss is shown until the image from mapsState.image loads.
        GlideApp.with(context)
                .load(mapsState.image)
                .placeholder(R.drawable.image_ss)
                .into(targetImageView)
    }

    // Hashing the wrapped state keeps hashCode consistent with equals, which also looks only at
    // mapsState.
    override fun hashCode(): Int {
        return mapsState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-StateSearchItem argument returns false through the elvis, before isSameAs
        // is called.
        return isSameAs(other as? StateSearchItem ?: return false)
    }

    // otherUserId and context are not compared, so items that differ only in those fields count as
    // the same.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (other !is StateSearchItem) return false
        if (mapsState != other.mapsState) return false

        return true
    }

    override fun getLayout() = R.layout.item_search_state
}
