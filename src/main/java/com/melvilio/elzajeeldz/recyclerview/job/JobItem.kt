/*
 * Builds a Groupie list row for one Job whose texts are held per language. Groupie inflates the
 * layout that getLayout names and hands its holder to bind. bind writes into textViewJob the
 * translation that matches the global language code, fills textViewJobSecond from secondLanguage,
 * and loads job.image into the round imageViewJob through Glide with the item's context. Both
 * codes are read at each bind, so if they change, newly bound rows show the new texts while rows
 * already on screen keep theirs until they are rebound.
 */
package com.melvilio.elzajeeldz.recyclerview.job

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem5Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.job.Job
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds the Job and the Context that Glide uses. The item fetches nothing itself, so the Job must
 * already carry every translation and its image string when the item is added to a group.
 */
class JobItem(
    val uid: String,
    val job: Job,
    val context: Context
) : Item() {

    /**
     * Wraps a generated binding for recycler_view_item_5, so the binding's root view becomes the
     * holder's itemView.
     */
    inner class ViewHolder(val binding: RecyclerViewItem5Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a holder from a freshly inflated binding. parent is used only to get a LayoutInflater
     * for its context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem5Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie inflates this layout for the row and also uses the id as the row's view type, so
     * rows of this kind share recycled views. bind assumes the layout contains textViewJob,
     * textViewJobSecond and imageViewJob.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_5

    /**
     * Runs whenever a row is bound, including recycled rows. language is compared with each code
     * in turn, and the matching branch copies that Job field into textViewJob. If language matches
     * none of the codes, textViewJob is not written here and keeps whatever text the view already
     * held. Example: with language "de", only the "de" check passes and textViewJob shows job.de.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") {
            // findViewById runs only inside the branch that matched. Each time, it searches the
            // row's view tree from root.
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ar
        }
        // These checks are separate ifs rather than else-if, so every comparison runs even after
        // one has matched. A later check can never match the same value, so at most one branch
        // writes the view.
        if (language == "en") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.en
        }
        if (language == "es") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.es
        }
        if (language == "fr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.fr
        }
        if (language == "pt") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.pt
        }
        if (language == "zh") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.zh
        }
        if (language == "hi") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.hi
        }
        if (language == "fa") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.fa
        }
        if (language == "it") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.it
        }
        if (language == "vi") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.vi
        }
        if (language == "jv") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.jv
        }
        if (language == "pa") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.pa
        }
        if (language == "bn") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.bn
        }
        if (language == "ru") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ru
        }
        if (language == "ja") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ja
        }
        if (language == "tr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.tr
        }
        if (language == "de") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.de
        }
        if (language == "ps") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ps
        }
        if (language == "ur") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ur
        }
        if (language == "ms") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ms
        }
        // "in" is the one code whose Job field is not named after the code itself: it reads
        // job.ind, here and in the second block.
        if (language == "in") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ind
        }
        if (language == "uk") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.uk
        }
        if (language == "am") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.am
        }
        if (language == "sw") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.sw
        }
        if (language == "ko") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ko
        }
        if (language == "pl") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.pl
        }
        if (language == "sq") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.sq
        }
        if (language == "el") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.el
        }
        if (language == "th") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.th
        }
        if (language == "ta") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.ta
        }
        if (language == "te") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.te
        }
        if (language == "mr") {
            // After this last check, textViewJob holds either the matched translation or its
            // earlier text. Nothing below writes it again.
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJob
            ).text = job.mr
        }

        // textViewJobSecond is filled only when secondLanguage differs from language, so the same
        // translation never appears twice in a row. The view is cleared first, so when the two
        // codes are equal, or secondLanguage matches no listed code, it stays empty. The order of
        // these checks differs from the first block, but that has no effect because only one
        // check can match.
        viewHolder.root.findViewById<TextView>(R.id.textViewJobSecond).text = ""
        // Example: with language "fr" and secondLanguage "en", textViewJob gets job.fr and the
        // "en" check below sets textViewJobSecond to job.en. With both set to "fr", the "fr" check
        // fails on its second condition, so textViewJobSecond keeps the empty text set just above.
        if (secondLanguage == "in" && language != "in") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ind
        }
        if (secondLanguage == "uk" && language != "uk") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.uk
        }
        if (secondLanguage == "am" && language != "am") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.am
        }
        if (secondLanguage == "sw" && language != "sw") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.sw
        }
        if (secondLanguage == "ko" && language != "ko") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ko
        }
        if (secondLanguage == "pl" && language != "pl") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.pl
        }
        if (secondLanguage == "sq" && language != "sq") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.sq
        }
        if (secondLanguage == "el" && language != "el") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.el
        }
        if (secondLanguage == "ar" && language != "ar") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ar
        }
        if (secondLanguage == "en" && language != "en") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.en
        }
        if (secondLanguage == "es" && language != "es") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.es
        }
        if (secondLanguage == "fr" && language != "fr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.fr
        }
        if (secondLanguage == "pt" && language != "pt") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.pt
        }
        if (secondLanguage == "zh" && language != "zh") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.zh
        }
        if (secondLanguage == "hi" && language != "hi") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.hi
        }
        if (secondLanguage == "fa" && language != "fa") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.fa
        }
        if (secondLanguage == "it" && language != "it") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.it
        }
        if (secondLanguage == "vi" && language != "vi") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.vi
        }
        if (secondLanguage == "jv" && language != "jv") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.jv
        }
        if (secondLanguage == "pa" && language != "pa") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.pa
        }
        if (secondLanguage == "bn" && language != "bn") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.bn
        }
        if (secondLanguage == "ru" && language != "ru") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ru
        }
        if (secondLanguage == "ja" && language != "ja") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ja
        }
        if (secondLanguage == "tr" && language != "tr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.tr
        }
        if (secondLanguage == "de" && language != "de") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.de
        }
        if (secondLanguage == "ps" && language != "ps") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ps
        }
        if (secondLanguage == "ur" && language != "ur") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ur
        }
        if (secondLanguage == "ms" && language != "ms") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ms
        }
        if (secondLanguage == "th" && language != "th") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.th
        }
        if (secondLanguage == "ta" && language != "ta") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.ta
        }
        if (secondLanguage == "te" && language != "te") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.te
        }
        // Every code checked in the first block also has a check here. So any code that fills
        // textViewJob as language can also fill textViewJobSecond as secondLanguage, as long as
        // the two codes differ.
        if (secondLanguage == "mr" && language != "mr") {
            viewHolder.root.findViewById<TextView>(
                R.id.textViewJobSecond
            ).text = job.mr
        }


        when {
            // An empty image string means the job has no remote picture. Otherwise Glide loads the
            // picture from job.image and shows image_ss until the load finishes or if it fails.
            // Calling into() on a view also replaces any earlier Glide request for that view, and
            // the else branch clears it, so a reused row will not later receive the previous job's
            // picture.
            job.image.isNotEmpty() -> {
                // with(context) ties the request to the lifecycle Glide finds for the item's
                // context, not for the row's view. job.image is passed as a string, so Glide
                // treats it as a model it can resolve, such as a URL or a file path.
                GlideApp.with(context)
                    .load(job.image)
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewJob))
            }
            else -> {
                GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewJob))
                // Sets image_ss directly, the same drawable the load branch uses as its
                // placeholder. A job without a picture therefore looks the same as one whose
                // picture is still loading.
                viewHolder.root.findViewById<CircleImageView>(R.id.imageViewJob)
                    .setImageResource(R.drawable.image_ss)
            }
        }
    }
}
