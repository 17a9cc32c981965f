/*
 * A list row for the Groupie library that shows a job type's name in the user's main language, its
 * name in a second language, and its picture. bind reads the top-level values language and
 * secondLanguage and picks the JobType field that matches each code. It writes those names into
 * two text views, which it reaches through synthetic accessors on itemView. It then asks Glide for
 * the image, or shows a placeholder drawable when there is no image. onCreateViewHolder separately
 * builds a holder around the generated view-binding class for the same layout.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem29Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.JobType

import kotlinx.android.synthetic.main.recycler_view_item_29.view.*

class MapsJobTypeItem(
	val uid: String,
	val jobType: JobType,
	val context: Context
) : Item() {

	// Groupie inflates this layout for the row. The synthetic import points at the same layout, so
	// the ids textJobType, textJobTypeSecond and imageJobType that bind uses must exist in it.
	override fun getLayout(): Int {
		return R.layout.recycler_view_item_29
	}

	// Inflates the layout through its generated binding class and wraps the result in the inner
	// ViewHolder. No parent is passed to inflate, so parent only supplies the LayoutInflater.
	fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = RecyclerViewItem29Binding.inflate(inflater)
		return ViewHolder(binding)
	}

	// The checks are separate ifs, not an else-if chain, but only one can match because language
	// holds a single value. If language is none of the listed codes, this method never writes
	// textJobType, so a recycled row keeps whatever text it had before.
	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		if (language == "ar"){ viewHolder.itemView.textJobType.setText(jobType.ar) }
		if (language == "en"){ viewHolder.itemView.textJobType.setText(jobType.en) }
		if (language == "es"){ viewHolder.itemView.textJobType.setText(jobType.es) }
		if (language == "fr"){ viewHolder.itemView.textJobType.setText(jobType.fr) }
		if (language == "pt"){ viewHolder.itemView.textJobType.setText(jobType.pt) }
		if (language == "zh"){ viewHolder.itemView.textJobType.setText(jobType.zh) }
		if (language == "hi"){ viewHolder.itemView.textJobType.setText(jobType.hi) }
		if (language == "fa"){ viewHolder.itemView.textJobType.setText(jobType.fa) }
		if (language == "it"){ viewHolder.itemView.textJobType.setText(jobType.it) }
		if (language == "vi"){ viewHolder.itemView.textJobType.setText(jobType.vi) }
		if (language == "jv"){ viewHolder.itemView.textJobType.setText(jobType.jv) }
		if (language == "pa"){ viewHolder.itemView.textJobType.setText(jobType.pa) }
		if (language == "bn"){ viewHolder.itemView.textJobType.setText(jobType.bn) }
		if (language == "ru"){ viewHolder.itemView.textJobType.setText(jobType.ru) }
		if (language == "ja"){ viewHolder.itemView.textJobType.setText(jobType.ja) }
		if (language == "tr"){ viewHolder.itemView.textJobType.setText(jobType.tr) }
		if (language == "de"){ viewHolder.itemView.textJobType.setText(jobType.de) }
		if (language == "ps"){ viewHolder.itemView.textJobType.setText(jobType.ps) }
		if (language == "ur"){ viewHolder.itemView.textJobType.setText(jobType.ur) }
		if (language == "ms"){ viewHolder.itemView.textJobType.setText(jobType.ms) }
		// The code "in" is the one case where the field name differs from the code: it reads
		// jobType.ind.
		if (language == "in"){ viewHolder.itemView.textJobType.setText(jobType.ind) }
		if (language == "uk"){ viewHolder.itemView.textJobType.setText(jobType.uk) }
		if (language == "am"){ viewHolder.itemView.textJobType.setText(jobType.am) }
		if (language == "sw"){ viewHolder.itemView.textJobType.setText(jobType.sw) }
		if (language == "ko"){ viewHolder.itemView.textJobType.setText(jobType.ko) }
		if (language == "pl"){ viewHolder.itemView.textJobType.setText(jobType.pl) }
		if (language == "sq"){ viewHolder.itemView.textJobType.setText(jobType.sq) }
		if (language == "el"){ viewHolder.itemView.textJobType.setText(jobType.el) }
		if (language == "th"){ viewHolder.itemView.textJobType.setText(jobType.th) }
		if (language == "ta"){ viewHolder.itemView.textJobType.setText(jobType.ta) }
		if (language == "te"){ viewHolder.itemView.textJobType.setText(jobType.te) }
		if (language == "mr"){ viewHolder.itemView.textJobType.setText(jobType.mr) }

		// The second name is written only when secondLanguage differs from language. For example,
		// language "en" with secondLanguage "fr" puts jobType.fr in textJobTypeSecond. With both
		// set to "en", no line here fires and textJobTypeSecond is not written. The same 32 codes
		// are handled as in the main-language block above, though in a different order.
		if (secondLanguage == "in" && language != "in"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ind) }
		if (secondLanguage == "uk" && language != "uk"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.uk) }
		if (secondLanguage == "am" && language != "am"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.am) }
		if (secondLanguage == "sw" && language != "sw"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.sw) }
		if (secondLanguage == "ko" && language != "ko"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ko) }
		if (secondLanguage == "pl" && language != "pl"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.pl) }
		if (secondLanguage == "sq" && language != "sq"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.sq) }
		if (secondLanguage == "el" && language != "el"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.el) }
		if (secondLanguage == "ar" && language != "ar"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ar) }
		if (secondLanguage == "en" && language != "en"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.en) }
		if (secondLanguage == "es" && language != "es"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.es) }
		if (secondLanguage == "fr" && language != "fr"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.fr) }
		if (secondLanguage == "pt" && language != "pt"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.pt) }
		if (secondLanguage == "zh" && language != "zh"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.zh) }
		if (secondLanguage == "hi" && language != "hi"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.hi) }
		if (secondLanguage == "fa" && language != "fa"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.fa) }
		if (secondLanguage == "it" && language != "it"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.it) }
		if (secondLanguage == "vi" && language != "vi"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.vi) }
		if (secondLanguage == "jv" && language != "jv"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.jv) }
		if (secondLanguage == "pa" && language != "pa"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.pa) }
		if (secondLanguage == "bn" && language != "bn"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.bn) }
		if (secondLanguage == "ru" && language != "ru"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ru) }
		if (secondLanguage == "ja" && language != "ja"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ja) }
		if (secondLanguage == "tr" && language != "tr"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.tr) }
		if (secondLanguage == "de" && language != "de"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.de) }
		if (secondLanguage == "ps" && language != "ps"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ps) }
		if (secondLanguage == "ur" && language != "ur"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ur) }
		if (secondLanguage == "ms" && language != "ms"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ms) }
		if (secondLanguage == "th" && language != "th"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.th) }
		if (secondLanguage == "ta" && language != "ta"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.ta) }
		if (secondLanguage == "te" && language != "te"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.te) }
		if (secondLanguage == "mr" && language != "mr"){ viewHolder.itemView.textJobTypeSecond.setText(jobType.mr) }

		// jobType.image must be non-null here, because isNotEmpty is called on it directly. Any
		// non-empty string is handed to Glide as the load source, and image_ss shows while the
		// request runs or if no image arrives.
		if (jobType.image.isNotEmpty()) {
			GlideApp.with(context).load(jobType.image).placeholder(R.drawable.image_ss).into(viewHolder.itemView.imageJobType)
		} else {
			// A row view can be reused from an earlier bind that started a Glide request. Clearing
			// cancels that request first, so a late result cannot replace the placeholder set on
			// the next line.
			GlideApp.with(context).clear(viewHolder.itemView.imageJobType)
			viewHolder.itemView.imageJobType.setImageResource(R.drawable.image_ss)
		}
	}

	// Holds the generated binding, and its root view serves as the item view passed to
	// RecyclerView.
	inner class ViewHolder(val binding: RecyclerViewItem29Binding) : RecyclerView.ViewHolder(binding.root)
}
