/*
 * Shows one health appointment as a Groupie list row, with its text in the app's chosen language,
 * a second line in another language, a status line and an image. Groupie inflates the layout
 * returned by getLayout and then calls bind, which finds each view by id on the row root and fills
 * it from the HealthAppointment. The two global settings language and secondLanguage are read on
 * every bind, so a change to them shows up the next time a row is bound. The image goes through
 * Glide with the item's Context, either loading the stored image string or falling back to a fixed
 * drawable.
 */
package com.melvilio.elzajeeldz.recyclerview.health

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem158Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.HealthAppointment

/**
 * Holds the appointment to show and the Context that bind hands to Glide; uid is stored with the
 * item but is not read by any code in this class.
 */
class HealthAppointmentItem(val uid: String, val healthAppointment: HealthAppointment, val context: Context) : Item() {
   /**
    * Inflates RecyclerViewItem158Binding from the parent's context and wraps it in the inner
    * ViewHolder. This is not an override of a Groupie method; the bind below works on a
    * GroupieViewHolder and finds its views by id instead of through this binding.
    */
   fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem158Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Keeps the generated binding and passes its root to RecyclerView.ViewHolder; it declares no
     * members of its own.
     */
    inner class ViewHolder(val binding: RecyclerViewItem158Binding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Fills the row in four steps: the primary text in the current language, the second-language
     * text, the status, then the image. Each language check is an exact string match, and no two
     * codes in either block are equal. So at most one branch of the first block and at most one
     * branch of the second block write their text per bind. Position is not used; all content
     * comes from the item's own fields.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each branch of this first block writes the field named after the matching language code
        // into textHealthAppointment. For example, language "fr" sets the text to
        // healthAppointment.fr.
        if(language == "ar"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ar
        }
        if(language == "en"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.en
        }
        if(language == "es"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.es
        }
        if(language == "fr"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.fr
        }
        if(language == "pt"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.pt
        }
        if(language == "zh"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.zh
        }
        if(language == "hi"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.hi
        }
        if(language == "fa"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.fa
        }
        if(language == "it"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.it
        }
        if(language == "vi"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.vi
        }
        if(language == "jv"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.jv
        }
        if(language == "pa"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.pa
        }
        if(language == "bn"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.bn
        }
        if(language == "ru"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ru
        }
        if(language == "ja"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ja
        }
        if(language == "tr"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.tr
        }
        if(language == "de"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.de
        }
        if(language == "ps"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ps
        }
        if(language == "ur"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ur
        }
        if(language == "ms"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ms
        }
        // The code "in" is the one case where the field name differs from the code: it reads
        // healthAppointment.ind. In Kotlin, in is a hard keyword and cannot be a plain property
        // name.
        if(language == "in"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ind
        }
        if(language == "uk"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.uk
        }
        if(language == "am"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.am
        }
        if(language == "sw"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.sw
        }
        if(language == "ko"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ko
        }
        if(language == "pl"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.pl
        }
        if(language == "sq"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.sq
        }
        if(language == "el"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.el
        }
        if(language == "th"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.th
        }
        if(language == "ta"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.ta
        }
        if(language == "te"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.te
        }
        if(language == "mr"){
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointment).text = healthAppointment.mr
        }
        // The second-language block covers the same 32 codes as the first, in a different order.
        // Each test also requires that language differs from secondLanguage. So when both settings
        // hold the same code, for example both "en", nothing is written to
        // textHealthAppointmentSecond. The same text is therefore not set twice in one row. When
        // they differ, for example language "en" and secondLanguage "ar", the second view gets
        // healthAppointment.ar.
        if ((secondLanguage == "in") && (language != "in") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ind
        }
        if ((secondLanguage == "uk") && (language != "uk") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.uk
        }
        if ((secondLanguage == "am") && (language != "am") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.am
        }
        if ((secondLanguage == "sw") && (language != "sw") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.sw
        }
        if ((secondLanguage == "ko") && (language != "ko") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ko
        }
        if ((secondLanguage == "pl") && (language != "pl") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.pl
        }
        if ((secondLanguage == "sq") && (language != "sq") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.sq
        }
        if ((secondLanguage == "el") && (language != "el") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.el
        }
        // The order of these tests does not affect the result, since only one code can equal
        // secondLanguage.
        if ((secondLanguage == "ar") && (language != "ar") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ar
        }
        if ((secondLanguage == "en") && (language != "en") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.en
        }
        if ((secondLanguage == "es") && (language != "es") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.es
        }
        if ((secondLanguage == "fr") && (language != "fr") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.fr
        }
        if ((secondLanguage == "pt") && (language != "pt") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.pt
        }
        if ((secondLanguage == "zh") && (language != "zh") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.zh
        }
        if ((secondLanguage == "hi") && (language != "hi") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.hi
        }
        if ((secondLanguage == "fa") && (language != "fa") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.fa
        }
        if ((secondLanguage == "it") && (language != "it") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.it
        }
        if ((secondLanguage == "vi") && (language != "vi") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.vi
        }
        if ((secondLanguage == "jv") && (language != "jv") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.jv
        }
        if ((secondLanguage == "pa") && (language != "pa") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.pa
        }
        if ((secondLanguage == "bn") && (language != "bn") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.bn
        }
        if ((secondLanguage == "ru") && (language != "ru") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ru
        }
        if ((secondLanguage == "ja") && (language != "ja") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ja
        }
        if ((secondLanguage == "tr") && (language != "tr") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.tr
        }
        if ((secondLanguage == "de") && (language != "de") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.de
        }
        if ((secondLanguage == "ps") && (language != "ps") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ps
        }
        if ((secondLanguage == "ur") && (language != "ur") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ur
        }
        if ((secondLanguage == "ms") && (language != "ms") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ms
        }
        if ((secondLanguage == "th") && (language != "th") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.th
        }
        if ((secondLanguage == "ta") && (language != "ta") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.ta
        }
        if ((secondLanguage == "te") && (language != "te") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.te
        }
        if ((secondLanguage == "mr") && (language != "mr") ) {
            viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentSecond).text = healthAppointment.mr
        }
        // The status view shows the merchant field as is, with no language choice, so it looks the
        // same whatever the language settings are.
        viewHolder.root.findViewById<TextView>(R.id.textHealthAppointmentStatus).text = healthAppointment.merchant
        // An empty image string clears any pending Glide load and shows the same drawable that
        // serves as the placeholder, so items with and without an image look alike until loading finishes.
        if(healthAppointment.image.isNotEmpty()) {
            // With a non-empty image string, Glide loads it into imageHealthAppointment and shows
            // image_ss until the load finishes. into() on a view also replaces any earlier request
            // Glide has tied to that same view. That matters when Groupie rebinds a recycled row
            // to a different item.
            GlideApp.with(context).load(healthAppointment.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageHealthAppointment))
        }
        else {
            // clear must run before setImageResource. If it did not, a load still pending from an
            // earlier bind of this view could finish later and replace the fallback drawable.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageHealthAppointment))
            viewHolder.root.findViewById<ImageView>(R.id.imageHealthAppointment).setImageResource(R.drawable.image_ss)
        }
    }

    /**
     * Groupie uses this layout id to inflate the row, so the ids looked up in bind must exist in
     * recycler_view_item_158.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_158
    }
}
