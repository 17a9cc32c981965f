/*
 * Renders one Craft as a Groupie row with three parts: its name in the current language, its name
 * in a second language, and an image. Groupie inflates the row from getLayout and then calls bind.
 * On every call, bind reads the package-level language and secondLanguage values, copies the
 * matching Craft fields into two text views through synthetic view access, and loads the image
 * with Glide. Because language and secondLanguage are read at bind time, a change to them only
 * shows on rows that are bound again. Glide requests run against the Context the item was built
 * with.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem25Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Craft

import kotlinx.android.synthetic.main.recycler_view_item_25.view.*

@Suppress("NAME_SHADOWING")
open class CraftItem(val uid: String, val craft: Craft, val context: Context) : Item() {
    // This is not an override of Item. It inflates the view binding for recycler_view_item_25 with
    // no parent ViewGroup, so it takes only the inflater's context from viewHolder, and then wraps
    // the binding in the inner ViewHolder.
    fun onCreateViewHolder(viewHolder: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem25Binding.inflate(LayoutInflater.from(viewHolder.context))
        return ViewHolder(binding)
    }

    // Each language check is a separate if, not an else-if. Since language holds one string, at
    // most one branch runs. If language is none of the 32 listed codes, textCraft keeps whatever
    // text it already holds.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (language == "ar") {
            viewHolder.root.textCraft.text = craft.ar
        }
        if (language == "en") {
            viewHolder.root.textCraft.text = craft.en
        }
        if (language == "es") {
            viewHolder.root.textCraft.text = craft.es
        }
        if (language == "fr") {
            viewHolder.root.textCraft.text = craft.fr
        }
        if (language == "pt") {
            viewHolder.root.textCraft.text = craft.pt
        }
        if (language == "zh") {
            viewHolder.root.textCraft.text = craft.zh
        }
        if (language == "hi") {
            viewHolder.root.textCraft.text = craft.hi
        }
        if (language == "fa") {
            viewHolder.root.textCraft.text = craft.fa
        }
        if (language == "it") {
            viewHolder.root.textCraft.text = craft.it
        }
        if (language == "vi") {
            viewHolder.root.textCraft.text = craft.vi
        }
        if (language == "jv") {
            viewHolder.root.textCraft.text = craft.jv
        }
        if (language == "pa") {
            viewHolder.root.textCraft.text = craft.pa
        }
        if (language == "bn") {
            viewHolder.root.textCraft.text = craft.bn
        }
        if (language == "ru") {
            viewHolder.root.textCraft.text = craft.ru
        }
        if (language == "ja") {
            viewHolder.root.textCraft.text = craft.ja
        }
        if (language == "tr") {
            viewHolder.root.textCraft.text = craft.tr
        }
        if (language == "de") {
            viewHolder.root.textCraft.text = craft.de
        }
        if (language == "ps") {
            viewHolder.root.textCraft.text = craft.ps
        }
        if (language == "ur") {
            viewHolder.root.textCraft.text = craft.ur
        }
        if (language == "ms") {
            viewHolder.root.textCraft.text = craft.ms
        }
        // The code "in" is read from craft.ind because in is a Kotlin keyword.
        if (language == "in") {
            viewHolder.root.textCraft.text = craft.ind
        }
        if (language == "uk") {
            viewHolder.root.textCraft.text = craft.uk
        }
        if (language == "am") {
            viewHolder.root.textCraft.text = craft.am
        }
        if (language == "sw") {
            viewHolder.root.textCraft.text = craft.sw
        }
        if (language == "ko") {
            viewHolder.root.textCraft.text = craft.ko
        }
        if (language == "pl") {
            viewHolder.root.textCraft.text = craft.pl
        }
        if (language == "sq") {
            viewHolder.root.textCraft.text = craft.sq
        }
        if (language == "el") {
            viewHolder.root.textCraft.text = craft.el
        }
        if (language == "th") {
            viewHolder.root.textCraft.text = craft.th
        }
        if (language == "ta") {
            viewHolder.root.textCraft.text = craft.ta
        }
        if (language == "te") {
            viewHolder.root.textCraft.text = craft.te
        }
        if (language == "mr") {
            viewHolder.root.textCraft.text = craft.mr
        }
        // The second text view is set only when secondLanguage differs from language. Example:
        // language "fr" with secondLanguage "en" gives textCraft = craft.fr and textCraftSecond =
        // craft.en. With secondLanguage "fr" as well, textCraftSecond is not touched and keeps its
        // current text. This chain checks in, uk, am, sw, ko, pl, sq and el first. As in the first
        // chain, at most one branch can match, so reordering the checks does not change the
        // result.
        if (secondLanguage == "in") {
            if (language != "in") {
                // This is the same keyword case as in the first chain: "in" maps to craft.ind.
                viewHolder.root.textCraftSecond.text = craft.ind
            }
        }
        if (secondLanguage == "uk") {
            if (language != "uk") {
                viewHolder.root.textCraftSecond.text = craft.uk
            }
        }
        if (secondLanguage == "am") {
            if (language != "am") {
                viewHolder.root.textCraftSecond.text = craft.am
            }
        }
        if (secondLanguage == "sw") {
            if (language != "sw") {
                viewHolder.root.textCraftSecond.text = craft.sw
            }
        }
        if (secondLanguage == "ko") {
            if (language != "ko") {
                viewHolder.root.textCraftSecond.text = craft.ko
            }
        }
        if (secondLanguage == "pl") {
            if (language != "pl") {
                viewHolder.root.textCraftSecond.text = craft.pl
            }
        }
        if (secondLanguage == "sq") {
            if (language != "sq") {
                viewHolder.root.textCraftSecond.text = craft.sq
            }
        }
        if (secondLanguage == "el") {
            if (language != "el") {
                viewHolder.root.textCraftSecond.text = craft.el
            }
        }
        if (secondLanguage == "ar") {
            if (language != "ar") {
                viewHolder.root.textCraftSecond.text = craft.ar
            }
        }
        if (secondLanguage == "en") {
            if (language != "en") {
                viewHolder.root.textCraftSecond.text = craft.en
            }
        }
        if (secondLanguage == "es") {
            if (language != "es") {
                viewHolder.root.textCraftSecond.text = craft.es
            }
        }
        if (secondLanguage == "fr") {
            if (language != "fr") {
                viewHolder.root.textCraftSecond.text = craft.fr
            }
        }
        if (secondLanguage == "pt") {
            if (language != "pt") {
                viewHolder.root.textCraftSecond.text = craft.pt
            }
        }
        if (secondLanguage == "zh") {
            if (language != "zh") {
                viewHolder.root.textCraftSecond.text = craft.zh
            }
        }
        if (secondLanguage == "hi") {
            if (language != "hi") {
                viewHolder.root.textCraftSecond.text = craft.hi
            }
        }
        if (secondLanguage == "fa") {
            if (language != "fa") {
                viewHolder.root.textCraftSecond.text = craft.fa
            }
        }
        if (secondLanguage == "it") {
            if (language != "it") {
                viewHolder.root.textCraftSecond.text = craft.it
            }
        }
        if (secondLanguage == "vi") {
            if (language != "vi") {
                viewHolder.root.textCraftSecond.text = craft.vi
            }
        }
        if (secondLanguage == "jv") {
            if (language != "jv") {
                viewHolder.root.textCraftSecond.text = craft.jv
            }
        }
        if (secondLanguage == "pa") {
            if (language != "pa") {
                viewHolder.root.textCraftSecond.text = craft.pa
            }
        }
        if (secondLanguage == "bn") {
            if (language != "bn") {
                viewHolder.root.textCraftSecond.text = craft.bn
            }
        }
        if (secondLanguage == "ru") {
            if (language != "ru") {
                viewHolder.root.textCraftSecond.text = craft.ru
            }
        }
        if (secondLanguage == "ja") {
            if (language != "ja") {
                viewHolder.root.textCraftSecond.text = craft.ja
            }
        }
        if (secondLanguage == "tr") {
            if (language != "tr") {
                viewHolder.root.textCraftSecond.text = craft.tr
            }
        }
        if (secondLanguage == "de") {
            if (language != "de") {
                viewHolder.root.textCraftSecond.text = craft.de
            }
        }
        if (secondLanguage == "ps") {
            if (language != "ps") {
                viewHolder.root.textCraftSecond.text = craft.ps
            }
        }
        if (secondLanguage == "ur") {
            if (language != "ur") {
                viewHolder.root.textCraftSecond.text = craft.ur
            }
        }
        if (secondLanguage == "ms") {
            if (language != "ms") {
                viewHolder.root.textCraftSecond.text = craft.ms
            }
        }
        // th, ta, te and mr come last in the second-language checks.
        if (secondLanguage == "th") {
            if (language != "th") {
                viewHolder.root.textCraftSecond.text = craft.th
            }
        }
        if (secondLanguage == "ta") {
            if (language != "ta") {
                viewHolder.root.textCraftSecond.text = craft.ta
            }
        }
        if (secondLanguage == "te") {
            if (language != "te") {
                viewHolder.root.textCraftSecond.text = craft.te
            }
        }
        if (secondLanguage == "mr") {
            if (language != "mr") {
                viewHolder.root.textCraftSecond.text = craft.mr
            }
        }
        // A non-empty craft.image becomes Glide's load source, and image_ss is shown until that
        // load finishes or while it is failing.
        if (craft.image.isNotEmpty()) {
            // GlideApp is the API that Glide generates for the app. with(context) ties the request
            // to the Context stored in this item, not to the view's own context.
            GlideApp.with(context)
                .load(craft.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageCraft)
        } else {
            // When there is no image, any Glide request still attached to this recycled ImageView
            // is cancelled first. Otherwise an earlier item's load could finish later and
            // overwrite the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageCraft)
            viewHolder.root.imageCraft.setImageResource(R.drawable.image_ss)
        }
    }

    // Groupie inflates the row from this layout id. The synthetic lookups in bind (textCraft,
    // textCraftSecond and imageCraft) resolve against recycler_view_item_25, so those ids must
    // exist in that layout.
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_25
    }

    // Wraps the binding so that binding.root becomes the RecyclerView item view. Within this class
    // it is created by onCreateViewHolder, while bind works with a GroupieViewHolder instead.
    inner class ViewHolder (val binding: RecyclerViewItem25Binding) : RecyclerView.ViewHolder(binding.root)
}
