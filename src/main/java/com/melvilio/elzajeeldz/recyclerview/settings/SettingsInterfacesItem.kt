/*
 * Wraps one SettingsInterfaces record as a Groupie row that Groupie inflates from the layout
 * returned by getLayout, then fills in bind. bind takes its text from the record field whose
 * language code equals the global language value, and its image from the record's image string.
 * The image string is either loaded with Glide or, when empty, replaced by a fixed drawable. The
 * ViewHolder class and onCreateViewHolder give a separate view-binding route to the same kind of
 * layout, and bind does not call them.
 */
package com.melvilio.elzajeeldz.recyclerview.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem45Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import kotlinx.android.synthetic.main.recycler_view_item_45.view.*

import model.settings.SettingsInterfaces

/**
 * The context passed here, not the row view's own context, is the one that scopes Glide requests
 * in bind.
 */
class SettingsInterfacesItem(val uid: String, val settingsInterfaces: SettingsInterfaces, val context: Context): Item() {

    inner class ViewHolder(
        val binding: RecyclerViewItem45Binding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem45Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Views are reached through synthetic accessors on viewHolder.root, which look up ids from
     * recycler_view_item_45, the layout that getLayout returns.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each check is separate and the codes are distinct, so at most one assignment runs. For
        // example, language "fr" sets the text only from fr. A code outside this list leaves the
        // text view holding whatever a previous bind put there.
        if (language == "ar") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ar
        if (language == "en") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.en
        if (language == "es") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.es
        if (language == "fr") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.fr
        if (language == "pt") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.pt
        if (language == "zh") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.zh
        if (language == "hi") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.hi
        if (language == "fa") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.fa
        if (language == "it") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.it
        if (language == "vi") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.vi
        if (language == "jv") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.jv
        if (language == "pa") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.pa
        if (language == "bn") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.bn
        if (language == "ru") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ru
        if (language == "ja") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ja
        if (language == "tr") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.tr
        if (language == "de") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.de
        if (language == "ps") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ps
        if (language == "ur") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ur
        if (language == "ms") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ms
        // The code "in" reads the property ind, because in is a Kotlin keyword and cannot be used
        // as a plain property name.
        if (language == "in") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ind
        if (language == "uk") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.uk
        if (language == "am") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.am
        if (language == "sw") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.sw
        if (language == "ko") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ko
        if (language == "pl") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.pl
        if (language == "sq") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.sq
        if (language == "el") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.el
        if (language == "th") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.th
        if (language == "ta") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.ta
        if (language == "te") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.te
        if (language == "mr") viewHolder.root.settingsInterfacesText.text = settingsInterfaces.mr

        // An empty image string skips Glide entirely, so no load is started for a blank source.
        if (settingsInterfaces.image.isNotEmpty()) {

            // The placeholder drawable shows until Glide finishes the load, and it is the same
            // drawable used in the empty case.
            GlideApp.with(context).load(settingsInterfaces.image).placeholder(R.drawable.image_ss).into(viewHolder.root.settingsInterfacesImage)
        } else {
            // Set directly so a recycled row does not keep an image from an earlier item.
            viewHolder.root.settingsInterfacesImage.setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie inflates this layout id for the row.
     */
    override fun getLayout() = R.layout.recycler_view_item_45
}
