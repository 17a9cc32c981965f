/*
 * Shows one real-estate information entry as a Groupie row, filling a title, a description and up
 * to two images each time the row is bound. The item holds the product and a Context, and on every
 * bind reads the app-wide language code, then picks the matching localized fields by comparing
 * that code with each supported value in turn. Class "1" entries get localized title and
 * description text plus two Glide-loaded images. Class "2" entries get a localized title and no
 * images, and their description is an area or length value divided by a unit-specific factor,
 * followed by a unit label from string resources.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem84Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateInformationProduct

/**
 * Holds the product data and the Context that bind needs on every call, not only at construction:
 * the Context owns the Glide requests and supplies the unit label strings. Groupie inflates the
 * layout named by getLayout and then calls bind with a holder whose root is that layout.
 */
class RealEstateInformationProductItem (
    val uid: String,
    val realEstateInformationProduct: RealEstateInformationProduct,
    val context: Context
) : Item() {

    /**
     * Wraps a generated binding for the same row layout. bind never receives this type: it works
     * on the GroupieViewHolder and looks views up by id, so anything reached only through this
     * binding is not touched by bind.
     */
    inner class ViewHolder(val binding: RecyclerViewItem84Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * It carries no override modifier, so it is an ordinary method, not one the Groupie base calls
     * by itself. bind reaches its views through the GroupieViewHolder root instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Inflates with no parent, so parent only supplies the Context that the inflater resolves
         * the layout and theme from, and the binding root is not attached to parent here.
         */
        val binding = RecyclerViewItem84Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Apart from class "2" clearing the images and description, each branch below only writes to
     * views. When classItem or language matches no branch, the views keep whatever the previous
     * bind left in them.
     * That can be another item's text when the row view is reused.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Class "1" is the text-and-pictures form: title and description come from the same
        // language, and then both ImageViews are loaded. The class and language checks are plain
        // string equality, so a code with different case or surrounding spaces matches no branch.
        if (realEstateInformationProduct.classItem == "1") {
            // Each language code has its own if, not else-if. Since language holds one value at a
            // time, at most one branch writes; the checks after it still run but fail. For
            // language "fr", the title gets frTitle, the description gets fr, and every other
            // branch is skipped. Adding a language means adding a branch here and a matching
            // title-only branch in class "2".
            if (language == "ar") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.arTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ar
            }
            if (language == "en") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.enTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.en
            }
            if (language == "es") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.esTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.es
            }
            if (language == "fr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.frTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.fr
            }
            if (language == "pt") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.ptTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.pt
            }
            if (language == "zh") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.zhTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.zh
            }
            if (language == "hi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.hiTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.hi
            }
            if (language == "fa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.faTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.fa
            }
            if (language == "it") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.itTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.it
            }
            if (language == "vi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.viTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.vi
            }
            if (language == "jv") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.jvTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.jv
            }
            if (language == "pa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.paTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.pa
            }
            if (language == "bn") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.bnTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.bn
            }
            if (language == "ru") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.ruTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ru
            }
            if (language == "ja") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.jaTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ja
            }
            if (language == "tr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.trTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.tr
            }
            if (language == "de") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.deTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.de
            }
            if (language == "ps") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.psTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ps
            }
            if (language == "ur") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.urTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ur
            }
            if (language == "ms") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.msTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ms
            }
            // The code "in" is the one branch whose field names do not repeat the code: it reads
            // indTitle and ind.
            if (language == "in") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.indTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ind
            }
            if (language == "uk") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.ukTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.uk
            }
            if (language == "am") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.amTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.am
            }
            if (language == "sw") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.swTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.sw
            }
            if (language == "ko") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.koTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ko
            }
            if (language == "pl") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.plTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.pl
            }
            if (language == "sq") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.sqTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.sq
            }
            if (language == "el") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.elTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.el
            }
            if (language == "th") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.thTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.th
            }
            if (language == "ta") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.taTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.ta
            }
            if (language == "te") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.teTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.te
            }
            if (language == "mr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.mrTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                    realEstateInformationProduct.mr
            }
            // An empty imageItem clears any pending load and sets the placeholder directly, so the
            // view never keeps a picture from an earlier bind. A non-empty value shows the same
            // placeholder while Glide loads it.
            if (realEstateInformationProduct.imageItem.isNotEmpty()) {
                // Glide binds the request to the target view, so a later load or clear on the same
                // ImageView replaces this one. That is what keeps a reused row from being filled
                // later by a picture that was still loading for an earlier item.
                GlideApp
                    .with(context)
                    .load(realEstateInformationProduct.imageItem)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationItem))
            } else {
                GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationItem))
                viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationItem).setImageResource(R.drawable.image_ss)
            }
            // The same rule as above for the second ImageView, driven by image instead of
            // imageItem. The two fields are checked independently, so one picture can load while
            // the other shows only the placeholder.
            if (realEstateInformationProduct.image.isNotEmpty()) {
                GlideApp
                    .with(context)
                    .load(realEstateInformationProduct.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformation))
            } else {
                GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformation))
                viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformation).setImageResource(R.drawable.image_ss)
            }
        }
        // For this class only the title follows the language. The body text is built from area or
        // length below, and the images are cleared.
        if (realEstateInformationProduct.classItem == "2") {
            // Both images are cleared before any text is written. Unlike the empty-URL case in
            // class "1", which falls back to the image_ss placeholder, these views are left with
            // no drawable at all. The clear calls also cancel any Glide load still pending from
            // the row's previous item, which could otherwise finish later and fill the view.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationItem))
            viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformationItem).setImageDrawable(null)
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformation))
            viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateInformation).setImageDrawable(null)
            // Title only, for the same 32 codes as class "1". The description is reset and rebuilt
            // from the measurement after these branches, so the localized description fields are
            // not read for this class.
            if (language == "ar") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.arTitle
            }
            if (language == "en") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.enTitle
            }
            if (language == "es") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.esTitle
            }
            if (language == "fr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.frTitle
            }
            if (language == "pt") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.ptTitle
            }
            if (language == "zh") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.zhTitle
            }
            if (language == "hi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.hiTitle
            }
            if (language == "fa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.faTitle
            }
            if (language == "it") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.itTitle
            }
            if (language == "vi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.viTitle
            }
            if (language == "jv") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.jvTitle
            }
            if (language == "pa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.paTitle
            }
            if (language == "bn") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.bnTitle
            }
            if (language == "ru") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.ruTitle
            }
            if (language == "ja") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.jaTitle
            }
            if (language == "tr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.trTitle
            }
            if (language == "de") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.deTitle
            }
            if (language == "ps") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.psTitle
            }
            if (language == "ur") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.urTitle
            }
            if (language == "ms") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.msTitle
            }
            if (language == "in") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.indTitle
            }
            if (language == "uk") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.ukTitle
            }
            if (language == "am") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.amTitle
            }
            if (language == "sw") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.swTitle
            }
            if (language == "ko") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.koTitle
            }
            if (language == "pl") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.plTitle
            }
            if (language == "sq") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.sqTitle
            }
            if (language == "el") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.elTitle
            }
            // These last four codes appear in a different order than in class "1". Each branch
            // tests equality on its own, so the order has no effect on the result.
            if (language == "te") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.teTitle
            }
            if (language == "mr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.mrTitle
            }
            if (language == "ta") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.taTitle
            }
            if (language == "th") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformationTitle).text =
                    realEstateInformationProduct.thTitle
            }

            // Clearing first matters on a reused row. If the unit code matches none of the
            // branches below, nothing writes the description, and without this line the row would
            // still show the previous item's text.
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text = ""
            // The unit code picks the conversion divisor and the unit label shown after the value
            if (realEstateInformationProduct.enTitle == "area") {
                // The English title selects the area path whatever language is displayed, so
                // enTitle must be exactly "area". The value becomes a Float, keeping about seven
                // significant digits. Number and label are joined with no separator, so any space
                // has to come from the string resource. Float.toString always prints a fraction
                // part and switches to E notation from 10^7 up. A unit code outside "1".."11"
                // leaves the description text empty.
                val area = realEstateInformationProduct.area.toFloat()
                // The shown value is area divided by a per-unit factor. Unit "1" divides by 1, so
                // an area of 120 shows as "120.0" followed by the square meter label. If area is
                // text, toFloat accepts only a parseable number, and an empty or malformed value
                // throws NumberFormatException out of bind before any unit is checked.
                if (realEstateInformationProduct.unit == "1")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 1.0f}${context.getString(R.string.square_meter)}"
                // With an area of 100, 100 / 10.76391 gives about 9.29. Float prints as many
                // digits as it needs to tell the value apart, so the text can carry several
                // decimals instead of a fixed count.
                if (realEstateInformationProduct.unit == "2")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 10.76391f}${context.getString(R.string.square_foot)}"
                if (realEstateInformationProduct.unit == "3")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 1.1959901f}${context.getString(R.string.square_yard)}"
                if (realEstateInformationProduct.unit == "4")
                    // Dividing by 0.01 multiplies by 100, so an area of 50 gives 5000.0. The
                    // factor 0.01f is not exact in binary, but this quotient still rounds to
                    // 5000.0.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.01f}${context.getString(R.string.are)}"
                if (realEstateInformationProduct.unit == "5")
                    // An area of 1000 gives 1000 / 0.0001 = 10,000,000, which Float prints as
                    // "1.0E7". Hectare values therefore switch to E notation from an area of about
                    // 1000 upward.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.0001f}${context.getString(R.string.hectare)}"
                if (realEstateInformationProduct.unit == "6")
                    // The factor is 1 / 4200, so the value is multiplied by 4200: an area of 2
                    // shows about 8400 with the feddan label.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.00023809524f}${context.getString(R.string.feddan)}"
                if (realEstateInformationProduct.unit == "7")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.03953686f}${context.getString(R.string.square_rod)}"
                if (realEstateInformationProduct.unit == "8")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.0024710537f}${context.getString(R.string.square_chain)}"
                if (realEstateInformationProduct.unit == "9")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.00024710537f}${context.getString(R.string.acre)}"
                if (realEstateInformationProduct.unit == "10")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.000001f}${context.getString(R.string.square_kilometer)}"
                if (realEstateInformationProduct.unit == "11")
                    // The factor is very small, so results are large. An area of 1 gives about
                    // 2,589,988, an area of 3 about 7,769,964, and an area of 4 about 10,359,952,
                    // which is past 10^7 and prints in E notation.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${area / 0.00000038610216f}${context.getString(R.string.square_mile)}"
            } else {
                // Every enTitle other than exactly "area" comes here, including an empty or
                // differently spelled title. Length is converted the same way as area: one divisor
                // and one label per unitLength code from "1" to "12". Any other code leaves the
                // description text empty.
                val length = realEstateInformationProduct.length.toFloat()
                // Same scheme as the area path, with unitLength as the code and twelve entries.
                // Code "1" divides by 1, so a length of 3 shows as "3.0" followed by the meter
                // label. The same toFloat rule applies to length: if it is text that does not
                // parse, bind throws here.
                if (realEstateInformationProduct.unitLength == "1")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 1.0f}${context.getString(R.string.meter)}"
                if (realEstateInformationProduct.unitLength == "2")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 3.28084f}${context.getString(R.string.foot)}"
                if (realEstateInformationProduct.unitLength == "3")
                    // This factor differs from code "2" only from the sixth significant digit on.
                    // A length of 1000 gives about 304.8000 here against 304.8006 under code "2".
                    // Float's roughly seven digits are just enough to show the two apart.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 3.2808332f}${context.getString(R.string.foot_us_survey)}"
                if (realEstateInformationProduct.unitLength == "4")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 1.0936133f}${context.getString(R.string.yard)}"
                if (realEstateInformationProduct.unitLength == "5")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 2.1608167f}${context.getString(R.string.cubit_greek)}"
                if (realEstateInformationProduct.unitLength == "6")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 2.1872265f}${context.getString(R.string.cubit_uk)}"
                if (realEstateInformationProduct.unitLength == "7")
                    // Dividing by 10 gives one tenth of the value: a length of 25 shows as "2.5"
                    // with the decimeter label.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 10.0f}${context.getString(R.string.decimeter)}"
                if (realEstateInformationProduct.unitLength == "8")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 0.36453778f}${context.getString(R.string.reed)}"
                if (realEstateInformationProduct.unitLength == "9")
                    // When the factor is below 1, as here and for codes "10" to "12", the shown
                    // number is larger than the stored length. For code "9", a length of 5 gives
                    // about 5000.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 0.001f}${context.getString(R.string.kilometer)}"
                if (realEstateInformationProduct.unitLength == "10")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 0.0006213689f}${context.getString(R.string.mile)}"
                if (realEstateInformationProduct.unitLength == "11")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 0.049709696f}${context.getString(R.string.chain)}"
                if (realEstateInformationProduct.unitLength == "12")
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateInformation).text =
                        "${length / 0.1f}${context.getString(R.string.dekameter)}"
            }
        }
    }

    /**
     * Groupie inflates this layout for the row, and bind looks up every view inside it by id. If
     * any id used in bind is missing from this layout, findViewById returns null, and setting text
     * or loading an image into it fails at runtime.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_84
    }
}
