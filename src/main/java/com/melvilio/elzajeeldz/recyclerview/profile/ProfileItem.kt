/*
 * Shows one Profile as a list row through the Groupie library: Groupie inflates the layout named
 * by getLayout and then calls bind to fill the row. bind reads the code returned by getLanguage()
 * and copies the matching title and body fields of the Profile into two text views. It then sets a
 * third text from valProfile and fills the image view, using GlideApp with the Context given to
 * the constructor. The inner ViewHolder and onCreateViewHolder wrap the generated view binding for
 * the same layout, while bind itself finds its views by id on viewHolder.root.
 */
package com.melvilio.elzajeeldz.recyclerview.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem107Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.profile.Profile

/**
 * One list row built from a Profile; context is kept for the item's lifetime because bind passes
 * it to GlideApp.with on every bind.
 */
class ProfileItem(val uid: String, val profile: Profile, val context: Context): Item() {
    /**
     * Wraps the generated binding for the row layout and hands its root view to
     * RecyclerView.ViewHolder.
     */
    inner class ViewHolder(val binding: RecyclerViewItem107Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Groupie inflates this layout for the row, so it must contain the view ids that bind looks
     * up: textProfile, textProfile2, textProfile3 and imageProfile.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_107
    }

    /**
     * The if blocks below are separate, not an else-if chain, and getLanguage() is called again
     * for each one. A string equals at most one of these codes, so at most one block writes the
     * two texts. If the code is not listed, for example "nl", textProfile and textProfile2 are not
     * written and keep whatever text the view already had.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (getLanguage() == "ar"){
            // with makes the row's root view the receiver, so each findViewById searches that
            // row's own view tree.
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.arTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ar
            }
        }
        // The order of these checks does not change the result, because every branch compares
        // against a different code and writes the same two views.
        if (getLanguage() == "en"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.enTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.en
            }
        }
        if (getLanguage() == "es"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.esTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.es
            }
        }
        if (getLanguage() == "fr"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.frTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.fr
            }
        }
        if (getLanguage() == "pt"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.ptTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.pt
            }
        }
        if (getLanguage() == "zh"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.zhTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.zh
            }
        }
        if (getLanguage() == "hi"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.hiTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.hi
            }
        }
        if (getLanguage() == "fa"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.faTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.fa
            }
        }
        if (getLanguage() == "it"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.itTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.it
            }
        }
        if (getLanguage() == "vi"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.viTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.vi
            }
        }
        if (getLanguage() == "jv"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.jvTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.jv
            }
        }
        if (getLanguage() == "pa"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.paTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.pa
            }
        }
        if (getLanguage() == "bn"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.bnTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.bn
            }
        }
        if (getLanguage() == "ru"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.ruTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ru
            }
        }
        if (getLanguage() == "ja"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.jaTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ja
            }
        }
        if (getLanguage() == "tr"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.trTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.tr
            }
        }
        if (getLanguage() == "de"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.deTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.de
            }
        }
        if (getLanguage() == "ps"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.psTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ps
            }
        }
        if (getLanguage() == "ur"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.urTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ur
            }
        }
        if (getLanguage() == "ms"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.msTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ms
            }
        }
        // For this code the body text comes from the ind field, not from a field spelled like the
        // code as in the other branches; the title still follows the usual pattern with inTitle.
        if (getLanguage() == "in"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.inTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ind
            }
        }
        if (getLanguage() == "uk"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.ukTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.uk
            }
        }
        if (getLanguage() == "am"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.amTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.am
            }
        }
        if (getLanguage() == "sw"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.swTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.sw
            }
        }
        if (getLanguage() == "ko"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.koTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ko
            }
        }
        if (getLanguage() == "pl"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.plTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.pl
            }
        }
        if (getLanguage() == "sq"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.sqTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.sq
            }
        }
        if (getLanguage() == "el"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.elTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.el
            }
        }
        if (getLanguage() == "th"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.thTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.th
            }
        }
        if (getLanguage() == "ta"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.taTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.ta
            }
        }
        if (getLanguage() == "te"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.teTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.te
            }
        }
        // This is the last language branch; after it the two language-dependent texts are not
        // touched again.
        if (getLanguage() == "mr"){
            with(viewHolder.root) {
                findViewById<TextView>(R.id.textProfile).text = profile.mrTitle
                findViewById<TextView>(R.id.textProfile2).text = profile.mr
            }
        }
        // This text is written on every bind whatever the language, so it never keeps a value from
        // a previous bind.
        with(viewHolder.root) {
            findViewById<TextView>(R.id.textProfile3).text = profile.valProfile
        }

        // A non-empty image value goes to Glide, which shows image_ss while the load runs. An
        // empty one sets image_ss directly, so both branches write the view and it never keeps a
        // picture from a previous bind.
        if (profile.image.isNotEmpty()) {
            GlideApp.with(context).load(profile.image).placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageProfile))
        }
        else {
            // Sets image_ss at once, with no Glide request, when the profile has an empty image
            // value.
            viewHolder.root.findViewById<ImageView>(R.id.imageProfile).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Inflates the generated binding from the parent's context and wraps it in the inner
     * ViewHolder. No parent is passed to inflate, so the root is not attached to parent here.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(RecyclerViewItem107Binding.inflate(LayoutInflater.from(parent.context)))
    }
}
