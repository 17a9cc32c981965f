/*
 * Fills one row of a Groupie list with a mosque type: its name in the app-wide language, a second
 * name in the app-wide second language, and an image. Groupie inflates the layout returned by
 * getLayout, then calls bind with a GroupieViewHolder whose root is that layout, and bind finds
 * every view on that root by id. The texts come from TypeMosque fields picked by the top-level
 * language and secondLanguage values. bind reads those values on each call, so a change to them
 * shows only after the rows are bound again. The image is loaded through GlideApp using the item's
 * context.
 */
package com.melvilio.elzajeeldz.recyclerview.mosque

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem118Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.TypeMosque
import com.melvilio.elzajeeldz.secondLanguage

/**
 * uid, typeMosque and context are fixed when the item is built, so showing a different mosque type
 * needs a new item. typeMosque supplies every string and the image path shown, and context is what
 * the Glide requests are started with.
 */
class TypeMosqueItem(
    val uid: String,
    val typeMosque: TypeMosque,
    val context: Context
) : Item() {
    /**
     * Wraps a view binding of the row layout. Because it is inner, each instance also holds a
     * reference to its TypeMosqueItem. bind works on Groupie's GroupieViewHolder instead, so the
     * views it fills are found with findViewById, not through this binding.
     */
    inner class ViewHolder(val binding: RecyclerViewItem118Binding) :
        RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Only the context is taken from parent. The binding is inflated without a parent
         * ViewGroup, so its root gets no layout params from parent here.
         */
        val binding = RecyclerViewItem118Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Writes both labels and the image on each call. Each language check is a separate if rather
     * than an else-if chain. Because language is compared for equality against distinct codes, at
     * most one branch in each block runs.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {


            //languages


            if (language == "ar") {
                // Example: with language "ar", only this branch matches and textTypeMosque shows
                // typeMosque.ar. With a code that is not in this list, such as "nl", no branch
                // matches. The label then keeps whatever text it already had, from the layout or
                // from an earlier bind of the recycled view.
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ar
            }
            if (language == "en") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.en
            }
            if (language == "es") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.es
            }
            if (language == "fr") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.fr
            }
            if (language == "pt") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.pt
            }
            if (language == "zh") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.zh
            }
            if (language == "hi") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.hi
            }
            if (language == "fa") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.fa
            }
            if (language == "it") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.it
            }
            if (language == "vi") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.vi
            }
            if (language == "jv") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.jv
            }
            if (language == "pa") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.pa
            }
            if (language == "bn") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.bn
            }
            if (language == "ru") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ru
            }
            if (language == "ja") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ja
            }
            if (language == "tr") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.tr
            }
            if (language == "de") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.de
            }
            if (language == "ps") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ps
            }
            if (language == "ur") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ur
            }
            if (language == "ms") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ms
            }
            if (language == "in") {
                // Code "in" reads the field named ind. Every other code, here and in the second
                // block, reads the field whose name equals the code.
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ind
            }
            if (language == "uk") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.uk
            }
            if (language == "am") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.am
            }
            if (language == "sw") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.sw
            }
            if (language == "ko") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ko
            }
            if (language == "pl") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.pl
            }
            if (language == "sq") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.sq
            }
            if (language == "el") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.el
            }
            if (language == "th") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.th
            }
            if (language == "ta") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.ta
            }
            if (language == "te") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.te
            }
            if (language == "mr") {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosque).text = typeMosque.mr
            }




            // second language label, only when it differs from the primary language
            if (secondLanguage == "in"
                && language != "in"
            ) {
                // The code-to-field mapping is the same as in the first block. Example: language
                // "en" with secondLanguage "in" puts typeMosque.en in the first label and
                // typeMosque.ind here. When both are "in", only the first label is written and
                // textTypeMosqueSecond keeps its earlier text.
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ind
            }
            if (secondLanguage == "uk"
                && language != "uk"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.uk
            }
            if (secondLanguage == "am"
                && language != "am"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.am
            }
            if (secondLanguage == "sw"
                && language != "sw"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.sw
            }
            if (secondLanguage == "ko"
                && language != "ko"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ko
            }
            if (secondLanguage == "pl"
                && language != "pl"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.pl
            }
            if (secondLanguage == "sq"
                && language != "sq"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.sq
            }
            if (secondLanguage == "el"
                && language != "el"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.el
            }
            // These checks run in a different order from the first block, which changes nothing,
            // because secondLanguage can match only one code and so only one assignment happens.
            if (secondLanguage == "ar"
                && language != "ar"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ar
            }
            if (secondLanguage == "en"
                && language != "en"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.en
            }
            if (secondLanguage == "es"
                && language != "es"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.es
            }
            if (secondLanguage == "fr"
                && language != "fr"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.fr
            }
            if (secondLanguage == "pt"
                && language != "pt"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.pt
            }
            if (secondLanguage == "zh"
                && language != "zh"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.zh
            }
            if (secondLanguage == "hi"
                && language != "hi"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.hi
            }
            if (secondLanguage == "fa"
                && language != "fa"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.fa
            }
            if (secondLanguage == "it"
                && language != "it"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.it
            }
            if (secondLanguage == "vi"
                && language != "vi"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.vi
            }
            if (secondLanguage == "jv"
                && language != "jv"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.jv
            }
            if (secondLanguage == "pa"
                && language != "pa"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.pa
            }
            if (secondLanguage == "bn"
                && language != "bn"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.bn
            }
            if (secondLanguage == "ru"
                && language != "ru"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ru
            }
            if (secondLanguage == "ja"
                && language != "ja"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ja
            }
            if (secondLanguage == "tr"
                && language != "tr"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.tr
            }
            if (secondLanguage == "de"
                && language != "de"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.de
            }
            if (secondLanguage == "ps"
                && language != "ps"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ps
            }
            if (secondLanguage == "ur"
                && language != "ur"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ur
            }
            if (secondLanguage == "ms"
                && language != "ms"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ms
            }
            if (secondLanguage == "th"
                && language != "th"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.th
            }
            if (secondLanguage == "ta"
                && language != "ta"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.ta
            }
            if (secondLanguage == "te"
                && language != "te"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.te
            }
            // This is the last second-language case. A secondLanguage that matches no code leaves
            // textTypeMosqueSecond as it was, just as an unmatched language leaves the first label
            // as it was.
            if (secondLanguage == "mr"
                && language != "mr"
            ) {
                viewHolder.root.findViewById<TextView>(R.id.textTypeMosqueSecond).text =
                    typeMosque.mr
            }




            // An empty image string skips the Glide load and shows image_ss directly. Otherwise image_ss is
            // shown as the placeholder until the load finishes. Both branches write the ImageView,
            // so it is set on every bind.
            if (typeMosque.image.isNotEmpty()) {
                // Glide ties this request to the lifecycle it resolves from context, not to the
                // row's view. Calling into() on an ImageView that already has a request replaces
                // that request, so a recycled row does not later show the previous item's image.
                GlideApp
                    .with(context)
                    .load(typeMosque.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageTypeMosque))
            } else {
                // Cancels any load still pending on this ImageView from an earlier bind of the
                // recycled row. Without it, that load could finish after the next line runs and
                // replace image_ss with another item's image.
                GlideApp.with(context)
                    .clear(viewHolder.root.findViewById<ImageView>(R.id.imageTypeMosque))
                viewHolder.root.findViewById<ImageView>(R.id.imageTypeMosque)
                    .setImageResource(R.drawable.image_ss)
            }
    }

    /**
     * Groupie inflates this layout for the row, and bind searches it for textTypeMosque,
     * textTypeMosqueSecond and imageTypeMosque. Groupie also uses this id as the item's view type
     * by default, so rows returning the same layout can reuse each other's views, which is why
     * bind must overwrite what it can.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_118


}
