/*
 * Renders one mosque as a list row in a Groupie list. bind reads the shared values language and
 * secondLanguage each time it runs. It writes the mosque's name in the primary language to
 * textMosque, and the name in the second language to textMosqueSecond unless the two codes are
 * equal. It then loads mosque.image into imageMosque with Glide, or shows a fixed drawable when
 * the string is empty. bind reaches its views through synthetic lookups on the GroupieViewHolder
 * root, while the inner ViewHolder and onCreateViewHolder work through the generated binding for
 * the same layout that getLayout returns.
 */
package com.melvilio.elzajeeldz.recyclerview.mosque

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem144Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.mosque.Mosque
import kotlinx.android.synthetic.main.recycler_view_item_144.view.*

class MosqueItem(val uid: String,  val mosque: Mosque, val context: Context) : Item(){

    // Holds a generated binding and passes its root view to RecyclerView; its constructor is only
    // called from onCreateViewHolder.
    inner class ViewHolder(val binding: RecyclerViewItem144Binding) : RecyclerView.ViewHolder(binding.root)

    // Groupie calls this whenever a row is shown or recycled, so every view written here may still
    // hold values from the item it showed before.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {



        /**
         * Each code is tested in its own if rather than an else-if chain, and the codes are all
         * distinct, so at most one branch runs. If language matches none of them, textMosque is
         * not written and keeps whatever text it already had. For example, language "en" assigns
         * mosque.en, and every other test fails.
         */
        if (language == "ar"){
            viewHolder.root.textMosque.text = mosque.ar
        }
        if (language == "en"){
            viewHolder.root.textMosque.text = mosque.en
        }
        if (language == "es"){
            viewHolder.root.textMosque.text = mosque.es
        }
        if (language == "fr"){
            viewHolder.root.textMosque.text = mosque.fr
        }
        if (language == "pt"){
            viewHolder.root.textMosque.text = mosque.pt
        }
        if (language == "zh"){
            viewHolder.root.textMosque.text = mosque.zh
        }
        if (language == "hi"){
            viewHolder.root.textMosque.text = mosque.hi
        }
        if (language == "fa"){
            viewHolder.root.textMosque.text = mosque.fa
        }
        if (language == "it"){
            viewHolder.root.textMosque.text = mosque.it
        }
        if (language == "vi"){
            viewHolder.root.textMosque.text = mosque.vi
        }
        if (language == "jv"){
            viewHolder.root.textMosque.text = mosque.jv
        }
        if (language == "pa"){
            viewHolder.root.textMosque.text = mosque.pa
        }
        if (language == "bn"){
            viewHolder.root.textMosque.text = mosque.bn
        }
        if (language == "ru"){
            viewHolder.root.textMosque.text = mosque.ru
        }
        if (language == "ja"){
            viewHolder.root.textMosque.text = mosque.ja
        }
        if (language == "tr"){
            viewHolder.root.textMosque.text = mosque.tr
        }
        if (language == "de"){
            viewHolder.root.textMosque.text = mosque.de
        }
        if (language == "ps"){
            viewHolder.root.textMosque.text = mosque.ps
        }
        if (language == "ur"){
            viewHolder.root.textMosque.text = mosque.ur
        }
        if (language == "ms"){
            viewHolder.root.textMosque.text = mosque.ms
        }

        /**
         * The code "in" is the only one that reads a field with a different name, mosque.ind, so
         * adding a new language means checking the field name on Mosque and not only the code.
         */
        if (language == "in"){

            viewHolder.root.textMosque.text = mosque.ind

        }


        if (language == "uk"){

            viewHolder.root.textMosque.text = mosque.uk

        }



        if (language == "am"){
            viewHolder.root.textMosque.text = mosque.am
        }



        if (language == "sw"){
            viewHolder.root.textMosque.text = mosque.sw
        }


        if (language == "ko"){
            viewHolder.root.textMosque.text = mosque.ko
        }



        if (language == "pl"){
            viewHolder.root.textMosque.text = mosque.pl
        }


        if (language == "sq"){
            viewHolder.root.textMosque.text = mosque.sq
        }


        if (language == "el"){


            viewHolder.root.textMosque.text = mosque.el

        }


        if (language == "th"){
            viewHolder.root.textMosque.text = mosque.th
        }

        if (language == "ta"){
            viewHolder.root.textMosque.text = mosque.ta
        }
        if (language == "te"){
            viewHolder.root.textMosque.text = mosque.te
        }
        if (language == "mr"){
            viewHolder.root.textMosque.text = mosque.mr
        }





        /**
         * Each second-language branch runs only when secondLanguage matches its code and language
         * differs from it. With language "en" and secondLanguage "fr", textMosque gets mosque.en
         * and textMosqueSecond gets mosque.fr. With both set to "en", no branch here matches, so
         * textMosqueSecond is left as it was and does not repeat the first line.
         */
        if (secondLanguage == "in") {
            if (language != "in") {

                viewHolder.root.textMosqueSecond.text = mosque.ind
            }
        }



        if (secondLanguage == "uk") {
            if (language != "uk") {

                viewHolder.root.textMosqueSecond.text = mosque.uk
            }
        }



        if (secondLanguage == "am") {
            if (language != "am") {

                viewHolder.root.textMosqueSecond.text = mosque.am
            }
        }


        if (secondLanguage == "sw") {
            if (language != "sw") {

                viewHolder.root.textMosqueSecond.text = mosque.sw
            }
        }


        if (secondLanguage == "ko") {
            if (language != "ko") {

                viewHolder.root.textMosqueSecond.text = mosque.ko
            }
        }


        if (secondLanguage == "pl") {
            if (language != "pl") {

                viewHolder.root.textMosqueSecond.text = mosque.pl
            }
        }


        if (secondLanguage == "sq") {
            if (language != "sq") {

                viewHolder.root.textMosqueSecond.text = mosque.sq
            }
        }


        if (secondLanguage == "el") {
            if (language != "el") {

                viewHolder.root.textMosqueSecond.text = mosque.el
            }
        }




        /**
         * The second-language tests come in a different order from the first-language ones, but
         * order has no effect because at most one secondLanguage code can match.
         */
        if (secondLanguage == "ar") {
            if (language != "ar") {

                viewHolder.root.textMosqueSecond.text = mosque.ar
            }
        }


        if (secondLanguage == "en") {
            if (language != "en") {

                viewHolder.root.textMosqueSecond.text = mosque.en
            }
        }



        if (secondLanguage == "es") {
            if (language != "es") {

                viewHolder.root.textMosqueSecond.text = mosque.es
            }
        }



        if (secondLanguage == "fr") {
            if (language != "fr") {

                viewHolder.root.textMosqueSecond.text = mosque.fr
            }
        }




        if (secondLanguage == "pt") {
            if (language != "pt") {

                viewHolder.root.textMosqueSecond.text = mosque.pt
            }
        }

        if (secondLanguage == "zh") {
            if (language != "zh") {

                viewHolder.root.textMosqueSecond.text = mosque.zh
            }
        }


        if (secondLanguage == "hi") {
            if (language != "hi") {

                viewHolder.root.textMosqueSecond.text = mosque.hi
            }
        }


        if (secondLanguage == "fa") {
            if (language != "fa") {

                viewHolder.root.textMosqueSecond.text = mosque.fa
            }
        }


        if (secondLanguage == "it") {
            if (language != "it") {

                viewHolder.root.textMosqueSecond.text = mosque.it
            }
        }


        if (secondLanguage == "vi") {
            if (language != "vi") {

                viewHolder.root.textMosqueSecond.text = mosque.vi
            }
        }


        if (secondLanguage == "jv") {
            if (language != "jv") {

                viewHolder.root.textMosqueSecond.text = mosque.jv
            }
        }


        if (secondLanguage == "pa") {
            if (language != "pa") {

                viewHolder.root.textMosqueSecond.text = mosque.pa
            }
        }

        if (secondLanguage == "bn") {
            if (language != "bn") {

                viewHolder.root.textMosqueSecond.text = mosque.bn
            }
        }


        if (secondLanguage == "ru") {
            if (language != "ru") {

                viewHolder.root.textMosqueSecond.text = mosque.ru
            }
        }


        if (secondLanguage == "ja") {
            if (language != "ja") {

                viewHolder.root.textMosqueSecond.text = mosque.ja
            }
        }

        if (secondLanguage == "tr") {
            if (language != "tr") {

                viewHolder.root.textMosqueSecond.text = mosque.tr
            }
        }

        if (secondLanguage == "de") {
            if (language != "de") {

                viewHolder.root.textMosqueSecond.text = mosque.de
            }
        }


        if (secondLanguage == "ps") {
            if (language != "ps") {

                viewHolder.root.textMosqueSecond.text = mosque.ps
            }
        }


        if (secondLanguage == "ur") {
            if (language != "ur") {

                viewHolder.root.textMosqueSecond.text = mosque.ur
            }
        }


        if (secondLanguage == "ms") {
            if (language != "ms") {

                viewHolder.root.textMosqueSecond.text = mosque.ms
            }
        }




        if (secondLanguage == "th") {
            if (language != "th") {

                viewHolder.root.textMosqueSecond.text = mosque.th
            }
        }

        if (secondLanguage == "ta") {
            if (language != "ta") {

                viewHolder.root.textMosqueSecond.text = mosque.ta
            }
        }
        if (secondLanguage == "te") {
            if (language != "te") {

                viewHolder.root.textMosqueSecond.text = mosque.te
            }
        }
        /**
         * This is the last second-language test. Any code added to the first cascade needs a
         * matching block here, or choosing it as the second language leaves textMosqueSecond
         * unwritten.
         */
        if (secondLanguage == "mr") {
            if (language != "mr") {

                viewHolder.root.textMosqueSecond.text = mosque.mr
            }
        }










        /**
         * An empty image string clears any earlier Glide load and shows the placeholder directly. Otherwise the same
         * placeholder appears until the load finishes.
         */
        if (mosque.image.isNotEmpty())GlideApp.with(context).load(mosque.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageMosque)

        else {

            // The clear runs before setImageResource so that a request still pending for this
            // ImageView cannot finish later and replace the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageMosque)
            // The same drawable used as the Glide placeholder is used here, so an empty image and
            // a loading image look alike.
            viewHolder.root.imageMosque.setImageResource(R.drawable.image_ss)
        }








    }

    // inflate is called with only the inflater, so there is no parent ViewGroup and the layout_
    // attributes on the layout's root are not resolved against parent. parent supplies only the
    // context. The result is a binding-based holder, not the GroupieViewHolder that bind receives.
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val view = RecyclerViewItem144Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(view)
    }

    // Groupie inflates this layout for the row, and by default it also uses this id as the view
    // type, so every MosqueItem shares one pool of recycled views.
    override fun getLayout(): Int {

        return R.layout.recycler_view_item_144

    }
}
