/*
 * Shows one industry entry as a Groupie list row. bind fills a primary text with the entry's name
 * in the current language and a secondary text with its name in a second language, when the two
 * differ. It then sets the merchant name and the date, showing the "today" string when the stored
 * date equals today's dd/MM/yyyy text, and loads the image with Glide or falls back to a fixed
 * drawable. Both language codes come from package-level values, so the row's text depends on state
 * set elsewhere at the moment bind runs. getLayout supplies the layout that bind searches by id.
 */
package com.melvilio.elzajeeldz.recyclerview.industry

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem72Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.IndustryList
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Date
import java.util.Locale

/**
 * Holds one IndustryList record, its uid and a Context; the context is used for the "today" string
 * and as the Glide request scope, so it must stay valid while rows are bound.
 */
class IndustryListItem(
    val uid: String,
    val industryList: IndustryList,
    val context: Context
): Item() {

    /**
     * Wraps a RecyclerViewItem72Binding; bind does not go through this holder and instead looks
     * views up on the GroupieViewHolder root.
     */
    inner class ViewHolder(val binding: RecyclerViewItem72Binding): RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Inflates the binding from the parent's context without attaching it to the parent and wraps
     * it in the inner ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem72Binding.inflate(inflater)
        val holder = ViewHolder(binding)
        return (holder)
    }

    /**
     * Runs in five steps: primary-language text, second-language text, merchant name, date, then
     * image. Each language check is a separate if rather than an else-if chain, but a code equals
     * at most one literal, so at most one branch per block assigns. If the code matches none of
     * the listed literals, that TextView is not written during this call, and a reused row keeps
     * whatever text it had before.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Example: with language "ar", only this line fires and text_industry_list shows
        // industryList.ar; every other check in the block fails.
        if (language.equals("ar")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ar }
        if (language.equals("en")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.en }
        if (language.equals("es")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.es }
        if (language.equals("fr")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.fr }
        if (language.equals("pt")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.pt }
        if (language.equals("zh")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.zh }
        if (language.equals("hi")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.hi }
        if (language.equals("fa")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.fa }
        if (language.equals("it")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.it }
        if (language.equals("vi")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.vi }
        if (language.equals("jv")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.jv }
        if (language.equals("pa")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.pa }
        if (language.equals("bn")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.bn }
        if (language.equals("ru")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ru }
        if (language.equals("ja")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ja }
        if (language.equals("tr")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.tr }
        if (language.equals("de")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.de }
        if (language.equals("ps")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ps }
        if (language.equals("ur")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ur }
        if (language.equals("ms")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ms }
        // The code "in" is the one case where the property name differs from the code: it reads
        // industryList.ind.
        if (language.equals("in")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ind }
        if (language.equals("uk")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.uk }
        if (language.equals("am")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.am }
        if (language.equals("sw")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.sw }
        if (language.equals("ko")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ko }
        if (language.equals("pl")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.pl }
        if (language.equals("sq")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.sq }
        if (language.equals("el")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.el }
        if (language.equals("th")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.th }
        if (language.equals("ta")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.ta }
        if (language.equals("te")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.te }
        if (language.equals("mr")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list).text = industryList.mr }

        // The second text is written only when secondLanguage differs from language. Example:
        // language "en" and secondLanguage "fr" fill it with industryList.fr; both set to "en"
        // make every check here fail, so text_industry_list_second is left unchanged. These checks
        // come in a different order than the first block, which has no effect because at most one
        // can match.
        if (secondLanguage.equals("in") && !language.equals("in")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ind }
        if (secondLanguage.equals("uk") && !language.equals("uk")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.uk }
        if (secondLanguage.equals("am") && !language.equals("am")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.am }
        if (secondLanguage.equals("sw") && !language.equals("sw")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.sw }
        if (secondLanguage.equals("ko") && !language.equals("ko")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ko }
        if (secondLanguage.equals("pl") && !language.equals("pl")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.pl }
        if (secondLanguage.equals("sq") && !language.equals("sq")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.sq }
        if (secondLanguage.equals("el") && !language.equals("el")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.el }
        if (secondLanguage.equals("ar") && !language.equals("ar")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ar }
        if (secondLanguage.equals("en") && !language.equals("en")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.en }
        if (secondLanguage.equals("es") && !language.equals("es")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.es }
        if (secondLanguage.equals("fr") && !language.equals("fr")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.fr }
        if (secondLanguage.equals("pt") && !language.equals("pt")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.pt }
        if (secondLanguage.equals("zh") && !language.equals("zh")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.zh }
        if (secondLanguage.equals("hi") && !language.equals("hi")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.hi }
        if (secondLanguage.equals("fa") && !language.equals("fa")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.fa }
        if (secondLanguage.equals("it") && !language.equals("it")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.it }
        if (secondLanguage.equals("vi") && !language.equals("vi")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.vi }
        if (secondLanguage.equals("jv") && !language.equals("jv")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.jv }
        if (secondLanguage.equals("pa") && !language.equals("pa")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.pa }
        if (secondLanguage.equals("bn") && !language.equals("bn")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.bn }
        if (secondLanguage.equals("ru") && !language.equals("ru")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ru }
        if (secondLanguage.equals("ja") && !language.equals("ja")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ja }
        if (secondLanguage.equals("tr") && !language.equals("tr")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.tr }
        if (secondLanguage.equals("de") && !language.equals("de")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.de }
        if (secondLanguage.equals("ps") && !language.equals("ps")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ps }
        if (secondLanguage.equals("ur") && !language.equals("ur")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ur }
        if (secondLanguage.equals("ms") && !language.equals("ms")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ms }
        if (secondLanguage.equals("th") && !language.equals("th")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.th }
        if (secondLanguage.equals("ta") && !language.equals("ta")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.ta }
        if (secondLanguage.equals("te") && !language.equals("te")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.te }
        if (secondLanguage.equals("mr") && !language.equals("mr")) { viewHolder.root.findViewById<TextView>(R.id.text_industry_list_second).text = industryList.mr }



        // Always set, whatever the language codes are, from the merchant field.
        viewHolder.root.findViewById<TextView>(R.id.text_industry_list_name).text = industryList.merchant
        // Today's date is built as a dd/MM/yyyy string in the default locale and compared as plain
        // text, so industryList.date must use exactly that padded pattern to ever match; a day
        // written without a leading zero never equals it.
        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        if (industryList.date == currentDate) {
            // On a match, the localized "today" string from the context resources is shown instead
            // of the date.
            viewHolder.root.findViewById<TextView>(R.id.text_industry_list_date).text = context.getString(
                R.string.today)
        } else {
            // Any other value, including an empty string or a different format, is shown as
            // stored.
            viewHolder.root.findViewById<TextView>(R.id.text_industry_list_date).text = industryList.date
        }

        // An empty image string clears any pending Glide load and shows image_ss directly. A non-empty one also
        // shows image_ss as the placeholder until Glide finishes loading.
        if (industryList.image.length > 0) {
            // Glide keys the request to the ImageView, so binding a reused row replaces that
            // view's earlier request instead of letting both finish into it.
            GlideApp.with(context).load(industryList.image.toString()).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.image_industry_list))
        } else {
            // Clearing first stops an earlier load, started when this reused view showed another
            // entry, from finishing later and overwriting the fallback drawable.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.image_industry_list))
            // Set after the clear, because clearing a Glide target can reset the view's drawable.
            viewHolder.root.findViewById<ImageView>(R.id.image_industry_list).setImageResource(R.drawable.image_ss)
        }
    }
    /**
     * bind looks up text_industry_list, text_industry_list_second, text_industry_list_name,
     * text_industry_list_date and image_industry_list by id in this layout. If any of them is missing,
     * findViewById returns null and the text or image assignment throws.
     */
    override fun getLayout(): Int {
        // Groupie inflates this layout for the row and also uses the returned id as the row's view
        // type.
        return R.layout.recycler_view_item_72
    }

}
