/*
 * Shows one real-estate product option as a Groupie list row with two text views and two image
 * views. Groupie inflates the layout named by getLayout, and bind then finds each child by id
 * under the holder's root and fills it from the record. The record's classItem picks the work: "1"
 * writes a localized title and text and loads two images through Glide, while "2" clears both
 * images and writes a localized title followed by a measurement converted into the record's chosen
 * unit. The language code is read from a shared top-level value at bind time, so every row follows
 * whatever that value holds when it is bound.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem93Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.real_estate.RealEstateInformationProduct

/**
 * Holds one product record and the Context used both for Glide requests and for looking up unit
 * names with getString. bind reads only this record and the shared language value, so rebinding
 * the same item after language changes shows the other language's fields. A view handed to bind
 * may have been filled earlier by another row, so anything bind leaves unwritten can still show
 * older content.
 */
class RealEstateListProductOptionItem(val uid: String, val realEstateInformationProduct: RealEstateInformationProduct, val context: Context): Item() {

    /**
     * Wraps the generated binding for the row layout, and the binding's root becomes the holder's
     * itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem93Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding with the parent's context only, so the new view is not attached to
     * parent here. The parent is used for nothing else.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(RecyclerViewItem93Binding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Groupie calls this with a holder whose root is the inflated row layout. The whole body
     * depends on classItem being exactly "1" or "2", and any other value returns without touching
     * a view. Each access runs findViewById again on root. If the layout lacks an id, the lookup
     * gives null and the property write throws NullPointerException.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Class "1" writes both text views from one language's pair of fields, then handles the
        // two images on their own. No text is reset beforehand, so a language code that matches no
        // branch leaves both texts as they were.
        if(realEstateInformationProduct.classItem == "1") {

            // Codes are compared as exact, case-sensitive strings. For example, "en" writes
            // enTitle and en, while "EN" or "en-US" matches no branch at all. Each code is a
            // separate if, but language holds one value per bind, so at most one pair of writes
            // runs.
            if (language == "ar") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.arTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ar
            }
            if (language == "en") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.enTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.en
            }
            if (language == "es") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.esTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.es
            }
            if (language == "fr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.frTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.fr
            }
            if (language == "pt") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.ptTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.pt
            }
            if (language == "zh") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.zhTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.zh
            }
            if (language == "hi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.hiTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.hi
            }
            if (language == "fa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.faTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.fa
            }
            if (language == "it") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.itTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.it
            }
            if (language == "vi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.viTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.vi
            }
            if (language == "jv") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.jvTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.jv
            }
            if (language == "pa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.paTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.pa
            }
            if (language == "bn") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.bnTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.bn
            }
            if (language == "ru") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.ruTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ru
            }
            if (language == "ja") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.jaTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ja
            }
            if (language == "tr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.trTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.tr
            }
            if (language == "de") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.deTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.de
            }
            if (language == "ps") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.psTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ps
            }
            if (language == "ur") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.urTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ur
            }
            if (language == "ms") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.msTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ms
            }
            // The code "in" reads the fields named indTitle and ind rather than fields spelled
            // like the code.
            if (language == "in") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.indTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ind
            }
            if (language == "uk") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.ukTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.uk
            }
            if (language == "am") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.amTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.am
            }
            if (language == "sw") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.swTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.sw
            }
            if (language == "ko") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.koTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ko
            }
            if (language == "pl") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.plTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.pl
            }
            if (language == "sq") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.sqTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.sq
            }
            if (language == "el") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.elTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.el
            }
            if (language == "th") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.thTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.th
            }
            if (language == "ta") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.taTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.ta
            }
            if (language == "te") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.teTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.te
            }
            if (language == "mr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.mrTitle
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = realEstateInformationProduct.mr
            }
            // An empty path clears any pending Glide load and puts the placeholder drawable in the
            // view directly. A non-empty path shows the same drawable until the load completes.
            if (realEstateInformationProduct.imageItem.isNotEmpty()) {
                // Glide's into replaces any earlier request aimed at the same ImageView. A
                // recycled view therefore shows the placeholder and then this row's image, not a
                // late result from an older row. The request is tied to the item's context, not to
                // the view's.
                GlideApp
                    .with(context)
                    .load(realEstateInformationProduct.imageItem)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOptionItem))
            } else {
                // The clear comes first so that a load started by an earlier bind cannot finish
                // later and cover the placeholder that the next line sets.
                GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOptionItem))
                viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOptionItem).setImageResource(R.drawable.image_ss)
            }
            // The second image follows the same empty or non-empty rule using the image field and
            // the other view, independently of the first. One view can load a picture while the
            // other shows the placeholder.
            if (realEstateInformationProduct.image.isNotEmpty()) {
                GlideApp
                    .with(context)
                    .load(realEstateInformationProduct.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOption))
            } else {
                GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOption))
                viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOption).setImageResource(R.drawable.image_ss)
            }
        }

        // Class "2" sets only the two text views, clears both images and loads none. For any
        // unlisted language code the title is not written here.
        if(realEstateInformationProduct.classItem == "2") {
            // Both image views are cleared and emptied because class "1" rows may have filled them
            // before this view was recycled. Without the clear calls, a pending load could still
            // arrive and show a picture in a class "2" row.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOptionItem))
            viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOptionItem).setImageDrawable(null)
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOption))
            viewHolder.root.findViewById<ImageView>(R.id.imageRealEstateListProductOption).setImageDrawable(null)

            // Only the title comes from the language fields here. The option text comes from the
            // measurement below, whatever language is selected.
            if (language == "ar") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.arTitle
            }
            if (language == "en") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.enTitle
            }
            if (language == "es") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.esTitle
            }
            if (language == "fr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.frTitle
            }
            if (language == "pt") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.ptTitle
            }
            if (language == "zh") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.zhTitle
            }
            if (language == "hi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.hiTitle
            }
            if (language == "fa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.faTitle
            }
            if (language == "it") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.itTitle
            }
            if (language == "vi") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.viTitle
            }
            if (language == "jv") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.jvTitle
            }
            if (language == "pa") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.paTitle
            }
            if (language == "bn") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.bnTitle
            }
            if (language == "ru") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.ruTitle
            }
            if (language == "ja") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.jaTitle
            }
            if (language == "tr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.trTitle
            }
            if (language == "de") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.deTitle
            }
            if (language == "ps") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.psTitle
            }
            if (language == "ur") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.urTitle
            }
            if (language == "ms") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.msTitle
            }
            // As in class "1", the code "in" reads indTitle.
            if (language == "in") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.indTitle
            }
            if (language == "uk") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.ukTitle
            }
            if (language == "am") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.amTitle
            }
            if (language == "sw") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.swTitle
            }
            if (language == "ko") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.koTitle
            }
            if (language == "pl") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.plTitle
            }
            if (language == "sq") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.sqTitle
            }
            if (language == "el") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.elTitle
            }
            if (language == "th") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.thTitle
            }
            if (language == "ta") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.taTitle
            }
            if (language == "te") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.teTitle
            }
            if (language == "mr") {
                viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOptionTitle).text = realEstateInformationProduct.mrTitle
            }
            // The option text is emptied before the unit checks. An unmatched unit code then
            // leaves it empty instead of showing a previous row's text. If the number conversion
            // below throws, the text is already empty at that point.
            viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = ""
            // The value is divided by the factor of the selected unit and shown with that unit's name
            if (realEstateInformationProduct.enTitle == "area") {
             // Whether the row shows an area or a length depends only on enTitle being exactly
             // "area", whatever language is on screen. The conversion to Float happens before unit
             // is checked, so it runs even when no unit code matches and the text is left
             // empty.
             val area = realEstateInformationProduct.area.toFloat()
                // unit must be one of the exact strings "1" to "11". A value such as "01" or " 1"
                // matches nothing, so the option text stays empty. The codes are independent
                // ifs, but unit holds one value, so at most one of them runs.
                if(realEstateInformationProduct.unit == "1") {
                    // The number is formatted by Float's toString and the unit name is appended
                    // with no separator added by this code. For example, area "250" gives 250.0 /
                    // 1 = 250.0, so the text is "250.0" followed by the square_meter string.
                    // Division by 1F still yields a Float, so whole numbers show a trailing ".0".
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 1F)}" + context.getString(R.string.square_meter)
                }
                if(realEstateInformationProduct.unit == "2") {
                    // Worked example: area "100" gives 100 / 10.76391, about 9.29, followed by the
                    // square_foot string. Results that are not whole carry as many digits as
                    // Float's toString produces, since no rounding or format pattern is applied.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 10.76391F)}" + context.getString(R.string.square_foot)
                }
                if(realEstateInformationProduct.unit == "3") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 1.1959901F)}" + context.getString(R.string.square_yard)
                }
                if(realEstateInformationProduct.unit == "4") {
                    // Worked example: area "3" gives 3 / 0.01, which rounds to the float 300.0, so
                    // the text is "300.0" followed by the are string.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.01F)}" + context.getString(R.string.are)
                }
                if(realEstateInformationProduct.unit == "5") {
                    // Small divisors give large results, so for the next codes even moderate areas
                    // reach the range where Float's toString uses exponent notation, at 10^7 and
                    // above.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.0001F)}" + context.getString(R.string.hectare)
                }
                if(realEstateInformationProduct.unit == "6") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.00023809524F)}" + context.getString(R.string.feddan)
                }
                if(realEstateInformationProduct.unit == "7") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.03953686F)}" + context.getString(R.string.square_rod)
                }
                if(realEstateInformationProduct.unit == "8") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.0024710537F)}" + context.getString(R.string.square_chain)
                }
                if(realEstateInformationProduct.unit == "9") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.00024710537F)}" + context.getString(R.string.acre)
                }
                if(realEstateInformationProduct.unit == "10") {
                    // Worked example: area "1000" gives 1000 / 0.000001, which is 1.0E9 as a
                    // float. Float's toString prints it as "1.0E9", so the text is "1.0E9"
                    // followed by the square_kilometer string rather than a plain digit string.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.000001F)}" + context.getString(R.string.square_kilometer)
                }
                if(realEstateInformationProduct.unit == "11") {
                    // The literal carries more digits than a Float can hold, and the F suffix
                    // rounds it to the nearest float, so the extra digits do not change the
                    // result.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(area / 0.0000003861021585423622F)}" + context.getString(R.string.square_mile)
                }
            } else {
                // Every enTitle other than exactly "area" lands here and reads length and
                // unitLength instead. An empty or non-numeric length makes toFloat throw
                // NumberFormatException, which leaves bind. By then the title and the empty option
                // text are already set, and the images are already cleared.
                val length = realEstateInformationProduct.length.toFloat()
                // unitLength must be one of the exact strings "1" to "12". For any other value the
                // option text stays empty.
                if(realEstateInformationProduct.unitLength == "1") {
                    // Worked example: length "5" gives 5 / 1 = 5.0, shown as "5.0" followed by the
                    // meter string, with nothing between them.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 1F)}" + context.getString(R.string.meter)
                }
                if(realEstateInformationProduct.unitLength == "2") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 3.28084F)}" + context.getString(R.string.foot)
                }
                if(realEstateInformationProduct.unitLength == "3") {
                    // This divisor differs from the one for code "2" only in its later digits. The
                    // two codes give nearly equal numbers that differ in their last printed digits
                    // and carry different unit names.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 3.2808332F)}" + context.getString(R.string.foot_us_survey)
                }
                if(realEstateInformationProduct.unitLength == "4") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 1.0936133F)}" + context.getString(R.string.yard)
                }
                if(realEstateInformationProduct.unitLength == "5") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 2.1608167F)}" + context.getString(R.string.cubit_greek)
                }
                if(realEstateInformationProduct.unitLength == "6") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 2.1872265F)}" + context.getString(R.string.cubit_uk)
                }
                if(realEstateInformationProduct.unitLength == "7") {
                    // Worked example: length "5" gives 5 / 10 = 0.5, shown as "0.5" followed by
                    // the decimeter string. Results below 0.001 would print in exponent notation,
                    // such as "5.0E-4".
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 10F)}" + context.getString(R.string.decimeter)
                }
                if(realEstateInformationProduct.unitLength == "8") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 0.36453778F)}" + context.getString(R.string.reed)
                }
                if(realEstateInformationProduct.unitLength == "9") {
                    // Worked example: length "2" gives 2 / 0.001. Because 0.001F is not exact, the
                    // printed value may differ from 2000 in its final digits.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 0.001F)}" + context.getString(R.string.kilometer)
                }
                if(realEstateInformationProduct.unitLength == "10") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 0.0006213689F)}" + context.getString(R.string.mile)
                }
                if(realEstateInformationProduct.unitLength == "11") {
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 0.049709696F)}" + context.getString(R.string.chain)
                }
                if(realEstateInformationProduct.unitLength == "12") {
                    // Worked example: length "3" gives 3 / 0.1, which rounds to the float 30.0 and
                    // shows as "30.0" followed by the dekameter string. A unitLength beyond "12"
                    // matches nothing and leaves the option text empty.
                    viewHolder.root.findViewById<TextView>(R.id.textRealEstateListProductOption).text = "${(length / 0.1F)}" + context.getString(R.string.dekameter)
                }
            }
        }
    }

    /**
     * Groupie inflates this layout for the row and by default also uses it as the view type, so
     * rows of this item share recycled views only with items that return the same layout. The
     * layout must contain the two text ids and two image ids that bind looks up.
     */
    override fun getLayout(): Int {
       return R.layout.recycler_view_item_93
    }
}
