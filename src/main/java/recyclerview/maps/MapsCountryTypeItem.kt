/*
 * Shows one country type's image in a Groupie list, falling back to a local drawable when no image
 * address is set; a separate binding-based holder can also be created for the same layout.
 */
package recyclerview.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem21Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.CountryType

import kotlinx.android.synthetic.main.recycler_view_item_21.view.*

class MapsCountryTypeItem(val uid: String, val countryType: CountryType, val context: Context) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // A non-empty image is loaded through Glide, with image_ss shown while the request is in
        // progress.
        if (countryType.image.isNotEmpty()) {
            GlideApp.with(context).load(countryType.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageViewCountryType)
        } else {
            // An empty image skips Glide completely and shows the same image_ss drawable directly.
            viewHolder.root.imageViewCountryType.setImageResource(R.drawable.image_ss)
        }
    }
    override fun getLayout(): Int {

        return R.layout.recycler_view_item_21
    }

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with no parent, so the root view gets no layout params from the parent it is
        // later added to.
        val binding = RecyclerViewItem21Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RecyclerViewItem21Binding) : RecyclerView.ViewHolder(binding.root)
}
