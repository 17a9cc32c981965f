/*
 * Binds one animal entry into a Groupie list row. bind picks the animal's name for the current app
 * language and puts it in the main text view. It may also put a name in a second language into a
 * second text view, and it loads the animal's image with Glide. Both language codes are the global
 * language and secondLanguage values, read again on every bind, so a row shows whatever they hold
 * at the moment it is bound. getLayout supplies the row layout that bind's synthetic view lookups
 * expect, while onCreateViewHolder wraps the generated binding for that layout in the inner
 * ViewHolder.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.animal_add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem54Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import kotlinx.android.synthetic.main.recycler_view_item_54.view.*

class AddAnimalsItem(
    val uid: String,
    val addAnimals: AddAnimals,
    val context: Context

):Item() {



    // Wraps a view binding so its root becomes the RecyclerView item view; being inner, each
    // instance also holds a reference to the enclosing AddAnimalsItem.
    inner class ViewHolder(val binding: RecyclerViewItem54Binding) :
        RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup):ViewHolder{
        /**
         * Only the parent's context is used, and the parent itself is not passed to inflate, so
         * the inflated view is not attached to it and its root layout parameters are not resolved
         * against it.
         */
        val binding: RecyclerViewItem54Binding =
            RecyclerViewItem54Binding.inflate(LayoutInflater.from(parent.context))
        /**
         * The returned holder exposes binding, so callers reach the row's views through it rather
         * than through the synthetic accessors that bind uses.
         */
        return ViewHolder(binding)
    }

    // Each check below compares the global language code with one literal, and a string equals at
    // most one literal, so at most one branch sets textAnimalAdd. Example: with language "de" only
    // the de check passes and the row shows addAnimals.de. If the code matches none of the
    // literals, textAnimalAdd is not assigned during this call.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {


        if (language=="ar"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ar
        }
        if (language=="en"){
            viewHolder.root.textAnimalAdd.text= addAnimals.en
        }
        if (language=="es"){
            viewHolder.root.textAnimalAdd.text= addAnimals.es
        }
        if (language=="fr"){
            viewHolder.root.textAnimalAdd.text= addAnimals.fr
        }
        if (language=="pt"){
            viewHolder.root.textAnimalAdd.text= addAnimals.pt
        }
        if (language=="zh"){
            viewHolder.root.textAnimalAdd.text= addAnimals.zh
        }
        if (language=="hi"){
            viewHolder.root.textAnimalAdd.text= addAnimals.hi
        }
        if (language=="fa"){
            viewHolder.root.textAnimalAdd.text= addAnimals.fa
        }
        if (language=="it"){
            viewHolder.root.textAnimalAdd.text= addAnimals.it
        }
        if (language=="vi"){
            viewHolder.root.textAnimalAdd.text= addAnimals.vi
        }
        if (language=="jv"){
            viewHolder.root.textAnimalAdd.text= addAnimals.jv
        }
        if (language=="pa"){
            viewHolder.root.textAnimalAdd.text= addAnimals.pa
        }
        if (language=="bn"){
            viewHolder.root.textAnimalAdd.text= addAnimals.bn
        }
        if (language=="ru"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ru
        }
        if (language=="ja"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ja
        }
        if (language=="tr"){
            viewHolder.root.textAnimalAdd.text= addAnimals.tr
        }
        if (language=="de"){
            viewHolder.root.textAnimalAdd.text= addAnimals.de
        }
        if (language=="ps"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ps
        }
        if (language=="ur"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ur
        }
        if (language=="ms"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ms
        }
        // The code "in" reads the field ind, not a field spelled like the code.
        if (language=="in"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ind
        }
        if (language=="el"){
            viewHolder.root.textAnimalAdd.text= addAnimals.el
        }
        if (language=="uk"){
            viewHolder.root.textAnimalAdd.text= addAnimals.uk
        }
        if (language=="sq"){
            viewHolder.root.textAnimalAdd.text= addAnimals.sq
        }
        if (language=="pl"){
            viewHolder.root.textAnimalAdd.text= addAnimals.pl
        }
        if (language=="am"){
            viewHolder.root.textAnimalAdd.text= addAnimals.am
        }
        if (language=="sw"){
            viewHolder.root.textAnimalAdd.text= addAnimals.sw
        }
        if (language=="ko"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ko
        }
        if (language=="th"){
            viewHolder.root.textAnimalAdd.text= addAnimals.th
        }
        if (language=="ta"){
            viewHolder.root.textAnimalAdd.text= addAnimals.ta
        }
        if (language=="te"){
            viewHolder.root.textAnimalAdd.text= addAnimals.te
        }
        if (language=="mr"){
            viewHolder.root.textAnimalAdd.text= addAnimals.mr
        }


        // The second line is only filled when it differs from the main language
        if (secondLanguage=="am" && language!="am"){
            // Example: with language "en" and secondLanguage "am", the main line gets
            // addAnimals.en and this branch puts addAnimals.am in textAnimalAddSecond. If
            // secondLanguage matches none of the literals in this block, textAnimalAddSecond is
            // not assigned during this call.
            viewHolder.root.textAnimalAddSecond.text= addAnimals.am
        }
        if (secondLanguage=="sw" && language!="sw"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.sw
        }
        if (secondLanguage=="ko" && language!="ko"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ko
        }
        if (secondLanguage=="ar" && language!="ar"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ar
        }
        if (secondLanguage=="en" && language!="en"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.en
        }
        if (secondLanguage=="es" && language!="es"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.es
        }
        if (secondLanguage=="fr" && language!="fr"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.fr
        }
        if (secondLanguage=="pt" && language!="pt"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.pt
        }
        if (secondLanguage=="zh" && language!="zh"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.zh
        }
        if (secondLanguage=="hi" && language!="hi"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.hi
        }
        if (secondLanguage=="fa" && language!="fa"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.fa
        }
        if (secondLanguage=="it" && language!="it"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.it
        }
        if (secondLanguage=="vi" && language!="vi"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.vi
        }
        if (secondLanguage=="jv" && language!="jv"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.jv
        }
        if (secondLanguage=="pa" && language!="pa"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.pa
        }
        if (secondLanguage=="bn" && language!="bn"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.bn
        }
        if (secondLanguage=="ru" && language!="ru"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ru
        }
        if (secondLanguage=="ja" && language!="ja"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ja
        }
        if (secondLanguage=="tr" && language!="tr"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.tr
        }
        if (secondLanguage=="de" && language!="de"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.de
        }
        if (secondLanguage=="ps" && language!="ps"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ps
        }
        if (secondLanguage=="ur" && language!="ur"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ur
        }
        if (secondLanguage=="ms" && language!="ms"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ms
        }
        if (secondLanguage=="in" && language!="in"){
            // Same code-to-field exception as the main line: "in" reads ind.
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ind
        }
        if (secondLanguage=="pl" && language!="pl"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.pl
        }
        if (secondLanguage=="uk" && language!="uk"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.uk
        }
        if (secondLanguage=="sq" && language!="sq"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.sq
        }
        if (secondLanguage=="el" && language!="el"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.el
        }
        if (secondLanguage=="th" && language!="th"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.th
        }
        if (secondLanguage=="ta" && language!="ta"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.ta
        }
        if (secondLanguage=="te" && language!="te"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.te
        }
        if (secondLanguage=="mr" && language!="mr"){
            viewHolder.root.textAnimalAddSecond.text= addAnimals.mr
        }

            // An empty image string clears any pending Glide load and shows the placeholder.
            // Setting the image in both branches stops a recycled row from keeping another
            // animal's picture.
            if (addAnimals.image.isNotEmpty()){
                // image_ss is shown while the image loads. The request is scoped through the
                // context passed into the item, not through the row's view.
                GlideApp.with(context).load(addAnimals.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAnimalAdd)
            }else{
                // This clear runs before setImageResource because clearing a Glide target can
                // reset the ImageView's drawable. In the other order, the placeholder could be
                // wiped.
                GlideApp.with(context).clear(viewHolder.root.imageAnimalAdd)
                // The placeholder is set directly because no Glide request remains to supply it.
                viewHolder.root.imageAnimalAdd.setImageResource(R.drawable.image_ss)
            }



    }

    // Groupie inflates this layout for the item and by default uses it as the view type, so rows
    // of this item reuse one another's views. The ids textAnimalAdd, textAnimalAddSecond and
    // imageAnimalAdd read in bind must exist in this layout.
    override fun getLayout(): Int = R.layout.recycler_view_item_54
}
