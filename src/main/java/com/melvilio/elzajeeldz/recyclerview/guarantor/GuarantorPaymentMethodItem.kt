/*
 * Shows one guarantor payment method as a Groupie list row: its label in the app's current
 * language, its date, its payment text and an image. Groupie inflates the layout named by
 * getLayout and hands its holder to bind. bind reads the shared top-level language value to choose
 * which translated field of the model to show, then fills the remaining views by id lookup on the
 * row root. The image is loaded through Glide using the context the item was built with.
 */
package com.melvilio.elzajeeldz.recyclerview.guarantor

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
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem129Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.guarantor.GuarantorPaymentMethod

/**
 * Each item holds one model and the context that every Glide request in bind is started with, so
 * those requests follow that context's lifecycle.
 */
class GuarantorPaymentMethodItem (
    val uid: String,
    val guarantorPaymentMethod: GuarantorPaymentMethod,
    val context: Context
) : Item() {
    /**
     * Wraps the generated binding for the same layout; being inner, each holder also keeps a
     * reference to the item that made it.
     */
    inner class ViewHolder(val binding: RecyclerViewItem129Binding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Inflates from the parent's context without attaching to the parent; bind works on Groupie's
     * own holder and never reads this binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem129Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
    /**
     * Called for each row that is shown, including recycled views, so every view is written again
     * here rather than once at creation.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The checks are independent ifs rather than else-ifs, so all 32 comparisons run, but only
        // one can match because language holds a single value. For example, "fr" passes only the
        // fourth check and shows the fr field. A code outside this set sets no label, so a
        // recycled view keeps the label from its previous row.
        if (language == "ar") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ar
        }
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ms
        }
        // Unlike every other branch, the code "in" reads the model property ind rather than a
        // property named after the code.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.te
        }
        if (language == "mr") {
            viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodCurrency).text = guarantorPaymentMethod.mr
        }
        // Date and payment are set on every bind whatever the language, so they never carry over
        // from a recycled row.
        viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodDate).text = guarantorPaymentMethod.date
        viewHolder.root.findViewById<TextView>(R.id.textGuarantorPaymentMethodPayment).text = guarantorPaymentMethod.payment
        // An empty image string starts no load and clears any earlier one; a non-empty one shows
        // image_ss until the load finishes.
        if (guarantorPaymentMethod.image.isNotEmpty()) {
            GlideApp.with(context)
                .load(guarantorPaymentMethod.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageGuarantorPaymentMethod))
        } else {
            // Cancels any request still bound to this reused ImageView, so a load started for an
            // earlier row cannot finish into it later.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageGuarantorPaymentMethod))
            // Sets the same placeholder the loading branch uses, so a row with no image looks like
            // one whose image has not arrived yet.
            viewHolder.root.findViewById<ImageView>(R.id.imageGuarantorPaymentMethod).setImageResource(R.drawable.image_ss)
        }
    }
    /**
     * Groupie inflates this layout for the item, and every findViewById in bind expects its ids to
     * be present in it.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_129
    }
}
