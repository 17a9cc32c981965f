/*
 * Shows one city as a row in a Groupie list. bind writes the city's name in the language given by
 * the shared language value, and loads the city's image into a round view. getLayout names the row
 * layout the row is drawn from. isSameAs, equals and hashCode all go by mapsCity alone, so two
 * items for the same city count as the same row and as equal whatever otherUserId or context they
 * carry. The context is used only to start the image load.
 */
package com.melvilio.elzajeeldz.recyclerview.search

import android.content.Context
import android.widget.TextView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity

import de.hdodenhof.circleimageview.CircleImageView

class CitySearchItem(private val mapsCity: MapsCity, val otherUserId: String, val context: Context) :
    Item() {

    /**
     * Fills the row each time it is bound: first the name text, then the image request.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Show the city name in the app's current language
        if (language == "ar"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.ar
        }

        if (language == "en"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.en
        }

        if (language == "es"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.es
        }

        if (language == "fr"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.fr
        }

        if (language == "pt"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.pt
        }

        if (language == "zh"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.zh
        }

        if (language == "hi"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.hi
        }

        if (language == "fa"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.fa
        }

        if (language == "it"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.it
        }

        if (language == "vi"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.vi
        }

        if (language == "jv"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.jv
        }

        if (language == "pa"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.pa
        }

        if (language == "bn"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.bn
        }

        if (language == "ru"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.ru
        }

        if (language == "ja"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.ja
        }

        if (language == "tr"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.tr
        }

        if (language == "de"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.de
        }

        if (language == "ps"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.ps
        }

        if (language == "ur"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.ur
        }

        if (language == "ms"){

            viewHolder.root.findViewById<TextView>(R.id.textViewTextSearchCity).text = mapsCity.ms
        }

        // The placeholder drawable shows until mapsCity.image has loaded into the circular view.
        GlideApp.with(context)
            .load(mapsCity.image)
            .placeholder(R.drawable.image_ss)
            .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewImageSearchCity))
    }

    /**
     * Two items are the same row only when both are CitySearchItem and their mapsCity values are
     * equal by MapsCity's own equals.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (other !is CitySearchItem) {
            return false
        }
        if (this.mapsCity != other.mapsCity) return false
        return true
    }

    /**
     * The mapsCity hash only, as equals compares mapsCity only.
     */
    override fun hashCode(): Int {
        return mapsCity.hashCode()
    }


    override fun equals(other: Any?): Boolean {
        // A safe cast turns null or another type into false, so equals agrees with isSameAs and
        // with the mapsCity-only hashCode.
        val item = other as? CitySearchItem ?: return false
        return isSameAs(item)
    }

    override fun getLayout(): Int {

        // bind looks up its text and image views inside the root inflated from this layout.
        return  R.layout.item_search_city
    }
}
