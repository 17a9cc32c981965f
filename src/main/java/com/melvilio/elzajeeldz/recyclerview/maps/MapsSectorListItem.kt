/*
 * Renders one sector row in a Groupie-driven RecyclerView list. bind fills a primary label with
 * the sector name in the app-wide language, a secondary label in the app-wide second language, and
 * an image loaded through Glide. The names come from the SectorList model, which carries one field
 * per language code. The two codes are read from the package-level language and secondLanguage
 * values on every bind, so a rebind uses whatever they hold at that moment. getLayout supplies the
 * layout that Groupie inflates, and bind reaches its views through synthetic properties on
 * viewHolder.root.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem30Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.SectorList
import com.melvilio.elzajeeldz.secondLanguage
import kotlinx.android.synthetic.main.recycler_view_item_30.view.*

class MapsSectorListItem(

    val uid: String,
    val sectorList: SectorList,
    val context: Context,

    ) : Item() {

    // Holds a generated binding and passes its root to RecyclerView.ViewHolder. Being inner, each
    // instance also keeps a reference to the enclosing item.
    inner class ViewHolder(val binding: RecyclerViewItem30Binding) :
        RecyclerView.ViewHolder(binding.root)

    // Inflates the binding with an inflater taken from the parent's context, without attaching it
    // to parent, and wraps it in ViewHolder. bind below works on Groupie's own GroupieViewHolder,
    // not on this type.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = RecyclerViewItem30Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itemView)
    }

    // Groupie calls this whenever the item is attached to a row, including recycled rows. It runs
    // two chains of plain if statements rather than else-if. Because each chain compares one value
    // against distinct codes, at most one branch per chain matches. Example: with language "fr"
    // and secondLanguage "de", textSectorList gets sectorList.fr and textSectorListSecond gets
    // sectorList.de.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Primary label chain covering 32 codes. A language value outside these codes matches no
        // branch, so this call then writes nothing to textSectorList.
        if (language.equals("ar"))
            viewHolder.root.textSectorList.setText(sectorList.ar)
        if (language.equals("en"))
            viewHolder.root.textSectorList.setText(sectorList.en)
        if (language.equals("es"))
            viewHolder.root.textSectorList.setText(sectorList.es)
        if (language.equals("fr"))
            viewHolder.root.textSectorList.setText(sectorList.fr)
        if (language.equals("pt"))
            viewHolder.root.textSectorList.setText(sectorList.pt)
        if (language.equals("zh"))
            viewHolder.root.textSectorList.setText(sectorList.zh)
        if (language.equals("hi"))
            viewHolder.root.textSectorList.setText(sectorList.hi)
        if (language.equals("fa"))
            viewHolder.root.textSectorList.setText(sectorList.fa)
        if (language.equals("it"))
            viewHolder.root.textSectorList.setText(sectorList.it)
        if (language.equals("vi"))
            viewHolder.root.textSectorList.setText(sectorList.vi)
        if (language.equals("jv"))
            viewHolder.root.textSectorList.setText(sectorList.jv)
        if (language.equals("pa"))
            viewHolder.root.textSectorList.setText(sectorList.pa)
        if (language.equals("bn"))
            viewHolder.root.textSectorList.setText(sectorList.bn)
        if (language.equals("ru"))
            viewHolder.root.textSectorList.setText(sectorList.ru)
        if (language.equals("ja"))
            viewHolder.root.textSectorList.setText(sectorList.ja)
        if (language.equals("tr"))
            viewHolder.root.textSectorList.setText(sectorList.tr)
        if (language.equals("de"))
            viewHolder.root.textSectorList.setText(sectorList.de)
        if (language.equals("ps"))
            viewHolder.root.textSectorList.setText(sectorList.ps)
        if (language.equals("ur"))
            viewHolder.root.textSectorList.setText(sectorList.ur)
        if (language.equals("ms"))
            viewHolder.root.textSectorList.setText(sectorList.ms)
        // The code "in" is read from the field named ind rather than from a field spelled like the
        // code. The second chain does the same.
        if (language.equals("in"))
            viewHolder.root.textSectorList.setText(sectorList.ind)
        if (language.equals("uk"))
            viewHolder.root.textSectorList.setText(sectorList.uk)
        if (language.equals("am"))
            viewHolder.root.textSectorList.setText(sectorList.am)
        if (language.equals("sw"))
            viewHolder.root.textSectorList.setText(sectorList.sw)
        if (language.equals("ko"))
            viewHolder.root.textSectorList.setText(sectorList.ko)
        if (language.equals("pl"))
            viewHolder.root.textSectorList.setText(sectorList.pl)
        if (language.equals("sq"))
            viewHolder.root.textSectorList.setText(sectorList.sq)
        if (language.equals("el"))
            viewHolder.root.textSectorList.setText(sectorList.el)
        if (language.equals("th"))
            viewHolder.root.textSectorList.setText(sectorList.th)
        if (language.equals("ta"))
            viewHolder.root.textSectorList.setText(sectorList.ta)
        if (language.equals("te"))
            viewHolder.root.textSectorList.setText(sectorList.te)
        if (language.equals("mr"))
            viewHolder.root.textSectorList.setText(sectorList.mr)
        // The second chain covers the same 32 codes in a different order. Every branch also
        // requires the code to differ from language. When both settings are equal, for example
        // both "en", this call never writes textSectorListSecond, so the second label gets no copy
        // of the primary text.
        if (secondLanguage.equals("in") && !language.equals("in"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ind)
        if (secondLanguage.equals("uk") && !language.equals("uk"))
            viewHolder.root.textSectorListSecond.setText(sectorList.uk)
        if (secondLanguage.equals("am") && !language.equals("am"))
            viewHolder.root.textSectorListSecond.setText(sectorList.am)
        if (secondLanguage.equals("sw") && !language.equals("sw"))
            viewHolder.root.textSectorListSecond.setText(sectorList.sw)
        if (secondLanguage.equals("ko") && !language.equals("ko"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ko)
        if (secondLanguage.equals("pl") && !language.equals("pl"))
            viewHolder.root.textSectorListSecond.setText(sectorList.pl)
        if (secondLanguage.equals("sq") && !language.equals("sq"))
            viewHolder.root.textSectorListSecond.setText(sectorList.sq)
        if (secondLanguage.equals("el") && !language.equals("el"))
            viewHolder.root.textSectorListSecond.setText(sectorList.el)
        if (secondLanguage.equals("ar") && !language.equals("ar"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ar)
        if (secondLanguage.equals("en") && !language.equals("en"))
            viewHolder.root.textSectorListSecond.setText(sectorList.en)
        if (secondLanguage.equals("es") && !language.equals("es"))
            viewHolder.root.textSectorListSecond.setText(sectorList.es)
        if (secondLanguage.equals("fr") && !language.equals("fr"))
            viewHolder.root.textSectorListSecond.setText(sectorList.fr)
        if (secondLanguage.equals("pt") && !language.equals("pt"))
            viewHolder.root.textSectorListSecond.setText(sectorList.pt)
        if (secondLanguage.equals("zh") && !language.equals("zh"))
            viewHolder.root.textSectorListSecond.setText(sectorList.zh)
        if (secondLanguage.equals("hi") && !language.equals("hi"))
            viewHolder.root.textSectorListSecond.setText(sectorList.hi)
        if (secondLanguage.equals("fa") && !language.equals("fa"))
            viewHolder.root.textSectorListSecond.setText(sectorList.fa)
        if (secondLanguage.equals("it") && !language.equals("it"))
            viewHolder.root.textSectorListSecond.setText(sectorList.it)
        if (secondLanguage.equals("vi") && !language.equals("vi"))
            viewHolder.root.textSectorListSecond.setText(sectorList.vi)
        if (secondLanguage.equals("jv") && !language.equals("jv"))
            viewHolder.root.textSectorListSecond.setText(sectorList.jv)
        if (secondLanguage.equals("pa") && !language.equals("pa"))
            viewHolder.root.textSectorListSecond.setText(sectorList.pa)
        if (secondLanguage.equals("bn") && !language.equals("bn"))
            viewHolder.root.textSectorListSecond.setText(sectorList.bn)
        if (secondLanguage.equals("ru") && !language.equals("ru"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ru)
        if (secondLanguage.equals("ja") && !language.equals("ja"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ja)
        if (secondLanguage.equals("tr") && !language.equals("tr"))
            viewHolder.root.textSectorListSecond.setText(sectorList.tr)
        if (secondLanguage.equals("de") && !language.equals("de"))
            viewHolder.root.textSectorListSecond.setText(sectorList.de)
        if (secondLanguage.equals("ps") && !language.equals("ps"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ps)
        if (secondLanguage.equals("ur") && !language.equals("ur"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ur)
        if (secondLanguage.equals("ms") && !language.equals("ms"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ms)
        if (secondLanguage.equals("th") && !language.equals("th"))
            viewHolder.root.textSectorListSecond.setText(sectorList.th)
        if (secondLanguage.equals("ta") && !language.equals("ta"))
            viewHolder.root.textSectorListSecond.setText(sectorList.ta)
        if (secondLanguage.equals("te") && !language.equals("te"))
            viewHolder.root.textSectorListSecond.setText(sectorList.te)
        if (secondLanguage.equals("mr") && !language.equals("mr"))
            viewHolder.root.textSectorListSecond.setText(sectorList.mr)
        // Both branches write imageSectorList. A recycled row therefore never keeps the previous
        // sector's image. An empty image string cancels any pending Glide load and shows image_ss
        // directly.
        if (sectorList.image.length > 0)
            // Only a non-empty image string reaches Glide as the load model. image_ss is shown
            // while the request is pending. GlideApp.with(context) ties the request to the item's
            // context rather than to the row view.
            GlideApp.with(context).load(sectorList.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageSectorList)
        else {
            GlideApp.with(context).clear(viewHolder.root.imageSectorList)
            viewHolder.root.imageSectorList.setImageResource(R.drawable.image_ss)
        }

    }

    // Groupie inflates this layout for the row, and by default also uses the id as the view type.
    // Rows built from this item are therefore recycled only among items that return the same
    // layout, whose views must include textSectorList, textSectorListSecond and imageSectorList
    // for bind's lookups.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_30
    }
}
