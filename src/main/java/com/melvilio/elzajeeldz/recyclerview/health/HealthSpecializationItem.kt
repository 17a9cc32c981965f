/*
 * Shows one health specialization as a RecyclerView row through Groupie. getLayout names the row
 * layout; Groupie inflates it and calls bind, which fills two text views and an image view from
 * the HealthSpecialization held by the item. The primary text takes the translation matching the
 * shared language code, and the secondary text takes the one matching secondLanguage unless both
 * codes are equal. The image comes from healthSpecialization.image via GlideApp, with one bundled
 * drawable used both as the loading placeholder and as the fallback for an empty string. Both
 * language codes are read on every bind, so rebinding after they change shows the new
 * translations.
 */
package com.melvilio.elzajeeldz.recyclerview.health

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem56Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.health.HealthSpecialization
import kotlinx.android.synthetic.main.recycler_view_item_56.view.*

class HealthSpecializationItem(val uid: String, val healthSpecialization: HealthSpecialization, val context: Context): Item() {
  // Holds a generated view binding for recycler_view_item_56 and exposes its root to the platform
  // ViewHolder. bind below does not use it; it works on Groupie's GroupieViewHolder and synthetic
  // view lookups instead.
  inner class ViewHolder(val binding: RecyclerViewItem56Binding): RecyclerView.ViewHolder(binding.root)

  // Groupie inflates the layout returned here and passes it to bind. The synthetic ids used in
  // bind (textViewHealthSpecialization, textViewHealthSpecializationSecond,
  // imageViewHealthSpecialization) must exist in this same layout.
  override fun getLayout(): Int {
    return R.layout.recycler_view_item_56
  }

  fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    // Inflates with no parent and attaches nothing, so the new root has no parent until a caller
    // adds it.
    val binding = RecyclerViewItem56Binding.inflate(LayoutInflater.from(parent.context))
    return ViewHolder(binding)
  }

  // Fills the recycled row in three independent passes: primary text, secondary text, then image.
  // A view that no branch writes keeps whatever a previous bind left in it.
  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    // Each language code gets its own separate if rather than an else-if chain. At most one branch
    // can match, because a string equals only one literal. Their order therefore does not matter.
    // If language matches none of the listed codes, the primary text view is not written at all.
    if (language == "ar") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ar
    }

    if (language == "en") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.en
    }

    if (language == "es") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.es
    }

    if (language == "fr") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.fr
    }

    if (language == "pt") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.pt
    }

    if (language == "zh") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.zh
    }

    if (language == "hi") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.hi
    }

    if (language == "fa") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.fa
    }

    if (language == "it") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.it
    }

    if (language == "vi") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.vi
    }

    if (language == "jv") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.jv
    }

    if (language == "pa") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.pa
    }

    if (language == "bn") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.bn
    }

    if (language == "ru") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ru
    }

    if (language == "ja") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ja
    }

    if (language == "tr") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.tr
    }

    if (language == "de") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.de
    }

    if (language == "ps") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ps
    }

    if (language == "ur") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ur
    }

    if (language == "ms") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ms
    }

    // The code "in" is the one case where the field name differs from the code; it reads the ind
    // field. Keep this pairing in mind when adding codes or renaming fields.
    if (language == "in") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ind
    }

    if (language == "uk") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.uk
    }

    if (language == "am") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.am
    }

    if (language == "sw") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.sw
    }

    if (language == "ko") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ko
    }

    if (language == "pl") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.pl
    }

    if (language == "sq") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.sq
    }

    if (language == "el") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.el
    }

    if (language == "th") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.th
    }

    if (language == "ta") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.ta
    }

    if (language == "te") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.te
    }

    // End of the primary-language branches. A new translation field needs a branch here and a
    // matching one in the second chain below, or it shows in only one of the two views.
    if (language == "mr") {
      viewHolder.root.textViewHealthSpecialization.text = healthSpecialization.mr
    }

    // Each second-language branch also requires the code to differ from language, so the same
    // translation is never shown twice. For example, language "fr" with secondLanguage "en" shows
    // the fr field on top and the en field below. With both set to "en", the second view is
    // skipped and keeps its earlier text.
    if (secondLanguage == "in" && language != "in") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ind
    }

    if (secondLanguage == "uk" && language != "uk") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.uk
    }

    if (secondLanguage == "am" && language != "am") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.am
    }

    if (secondLanguage == "sw" && language != "sw") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.sw
    }

    if (secondLanguage == "ko" && language != "ko") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ko
    }

    if (secondLanguage == "pl" && language != "pl") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.pl
    }

    if (secondLanguage == "sq" && language != "sq") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.sq
    }

    if (secondLanguage == "el" && language != "el") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.el
    }

    // This second chain lists the codes in a different order from the first, starting with in, uk,
    // am. Only one branch can match, so the order still has no effect on the result.
    if (secondLanguage == "ar" && language != "ar") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ar
    }

    if (secondLanguage == "en" && language != "en") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.en
    }

    if (secondLanguage == "es" && language != "es") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.es
    }

    if (secondLanguage == "fr" && language != "fr") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.fr
    }

    if (secondLanguage == "pt" && language != "pt") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.pt
    }

    if (secondLanguage == "zh" && language != "zh") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.zh
    }

    if (secondLanguage == "hi" && language != "hi") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.hi
    }

    if (secondLanguage == "fa" && language != "fa") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.fa
    }

    if (secondLanguage == "it" && language != "it") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.it
    }

    if (secondLanguage == "vi" && language != "vi") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.vi
    }

    if (secondLanguage == "jv" && language != "jv") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.jv
    }

    if (secondLanguage == "pa" && language != "pa") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.pa
    }

    if (secondLanguage == "bn" && language != "bn") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.bn
    }

    if (secondLanguage == "ru" && language != "ru") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ru
    }

    if (secondLanguage == "ja" && language != "ja") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ja
    }

    if (secondLanguage == "tr" && language != "tr") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.tr
    }

    if (secondLanguage == "de" && language != "de") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.de
    }

    if (secondLanguage == "ps" && language != "ps") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ps
    }

    if (secondLanguage == "ur" && language != "ur") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ur
    }

    if (secondLanguage == "ms" && language != "ms") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ms
    }

    if (secondLanguage == "th" && language != "th") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.th
    }

    if (secondLanguage == "ta" && language != "ta") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.ta
    }

    if (secondLanguage == "te" && language != "te") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.te
    }

    // Last secondary branch. A secondLanguage value not listed above, for example an unsupported
    // code, leaves the second view unwritten, just like an unmatched primary code.
    if (secondLanguage == "mr" && language != "mr") {
      viewHolder.root.textViewHealthSpecializationSecond.text = healthSpecialization.mr
    }

    // An empty image string clears any pending Glide request and sets the fallback drawable directly.
    if (healthSpecialization.image.isNotEmpty()) {
      // The request is tied to the Context stored in the item, not to the row's view. Glide
      // therefore scopes this load to that Context's lifecycle. The same drawable, image_ss, is
      // shown while the image string is being loaded.
      GlideApp.with(context)
          .load(healthSpecialization.image)
          .placeholder(R.drawable.image_ss)
          .into(viewHolder.root.imageViewHealthSpecialization)
    } else {
      GlideApp.with(context).clear(viewHolder.root.imageViewHealthSpecialization)
      // Set after clear so that the fallback is what remains in the view. A recycled row then
      // never keeps an image bound for an earlier item.
      viewHolder.root.imageViewHealthSpecialization.setImageResource(R.drawable.image_ss)
    }
  }
}
