/*
 * Displays one association advertisement as a Groupie row. bind fills the views of
 * recycler_view_item_126 by looking each one up with findViewById on the holder's root. It picks
 * the title and type text from the AddAssociations model by the global language code, and copies
 * name and price as stored. It then turns the posting date into a relative age label and loads the
 * image with Glide or falls back to a fixed drawable. The stored context resolves the string
 * resources and scopes the Glide requests, while bind works on Groupie's own holder rather than on
 * the binding-based ViewHolder.
 */
package com.melvilio.elzajeeldz.recyclerview.associations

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem126Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.associations.AddAssociations

import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * addAssociations supplies every value shown in the row, and context serves getString and
 * GlideApp.with, so each item keeps that context for as long as the item itself is held.
 */
class AddAssociationsItem(val uid:String,val addAssociations:AddAssociations,
                          val context: Context): Item(){

    /**
     * Wraps the generated binding for recycler_view_item_126 so that the binding's root becomes
     * the RecyclerView item view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem126Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the binding from the parent's context only; the parent is not passed to inflate, so
     * the root is neither attached to it nor given layout params from it.
     */
    fun onCreateViewHolder(parent:ViewGroup):ViewHolder{
        return ViewHolder(RecyclerViewItem126Binding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Groupie uses this id both to inflate the row and as its view type, so rows with the same
     * layout share recycled views.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_126
    }

    /**
     * Every view must be set on each call, because the holder may have shown another item before;
     * most texts are overwritten outright, the date text is reset first, and the image is either
     * loaded or explicitly cleared.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Each of the 32 language checks is a separate if on an exact code, so at most one branch
        // runs; a code not listed (or one in other letter case, such as "AR") matches none, and
        // the two texts keep whatever the recycled view last showed.
        if (language=="ar"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ar
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.arProduct
        }
        if (language=="en"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.en
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.enProduct
        }
        if (language=="es"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.es
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.esProduct
        }
        if (language=="fr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.fr
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.frProduct
        }
        if (language=="pt"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.pt
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.ptProduct
        }
        if (language=="zh"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.zh
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.zhProduct
        }
        if (language=="hi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.hi
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.hiProduct
        }
        if (language=="fa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.fa
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.faProduct
        }
        if (language=="it"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.it
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.itProduct
        }
        if (language=="vi"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.vi
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.viProduct
        }
        if (language=="jv"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.jv
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.jvProduct
        }
        if (language=="pa"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.pa
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.paProduct
        }
        if (language=="bn"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.bn
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.bnProduct
        }
        if (language=="ru"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ru
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.ruProduct
        }
        if (language=="ja"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ja
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.jaProduct
        }
        if (language=="tr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.tr
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.trProduct
        }
        if (language=="de"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.de
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.deProduct
        }
        if (language=="ps"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ps
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.psProduct
        }
        if (language=="ur"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ur
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.urProduct
        }
        if (language=="ms"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ms
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.msProduct
        }
        // For the code "in" the title comes from the field ind, while the type still comes from
        // inProduct.
        if (language=="in"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ind
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.inProduct
        }
        if (language=="uk"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.uk
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.ukProduct
        }
        if (language=="am"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.am
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.amProduct
        }
        if (language=="sw"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.sw
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.swProduct
        }
        if (language=="ko"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ko
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.koProduct
        }
        if (language=="pl"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.pl
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.plProduct
        }
        if (language=="sq"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.sq
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.sqProduct
        }
        if (language=="el"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.el
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.elProduct
        }
        if (language=="th"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.th
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.thProduct
        }
        if (language=="ta"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.ta
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.taProduct
        }
        if (language=="te"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.te
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.teProduct
        }
        if (language=="mr"){
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociations).text=addAssociations.mr
            viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsType).text=addAssociations.mrProduct
        }

        // Name and price are shown as the stored strings, with no formatting or currency handling
        // here.
        viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsName).text=addAssociations.nameAdvertising
        viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsPrice).text=addAssociations.price
        // Show how long ago the ad was posted
        val oldDate:Date=SimpleDateFormat("dd/MM/yyyy").parse(addAssociations.date)
        // Both calendars use the default time zone, and only year and day-of-year are compared, so
        // the time of day plays no part.
        val oldCalendar=Calendar.getInstance()
        val currentCalendar=Calendar.getInstance()
        oldCalendar.time=oldDate
        val oldYear=oldCalendar.get(Calendar.YEAR)
        val oldDay=oldCalendar.get(Calendar.DAY_OF_YEAR)
        val currentYear=currentCalendar.get(Calendar.YEAR)
        val currentDay=currentCalendar.get(Calendar.DAY_OF_YEAR)
        // Cleared first so that any case no branch below matches ends up empty: a date in a later
        // year, one two or more years back, a same-year gap of 355 or more, or a negative
        // same-year gap for a day still ahead.
        viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=""
        if (oldYear==currentYear){
            // Same year, so the gap is a plain day-of-year difference; for example, day 120 minus
            // day 100 gives 20.
            val daysDifference=currentDay-oldDay
            if (daysDifference==0)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=context.getString(R.string.today)
            if (daysDifference in 1..6)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=daysDifference.toString()+" "+context.getString(R.string.day)
            if (daysDifference in 7..29){
                // A gap of 7 to 13 shows the week string with no count, while 14 to 27 put 2 or 3
                // before the plural string.
                if (daysDifference in 7..13)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=context.getString(R.string.week)
                if (daysDifference in 14..20)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text="2 "+context.getString(R.string.weeks)
                if (daysDifference in 21..27)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text="3 "+context.getString(R.string.weeks)
                // Inside the 7..29 gate this fires only for 28 and 29; a gap of 30 falls through
                // to the month branch below.
                if (daysDifference in 28..30)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text="4 "+context.getString(R.string.weeks)
            }
            // Months are whole 30-day blocks by integer division: 30 to 59 days show 1 (45 gives
            // 1) and 354 gives 11; the range keeps the value positive, so abs leaves it unchanged.
            if (daysDifference in 30..354)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=abs(daysDifference/30).toString()+" "+context.getString(R.string.month)
        }
        // Previous year: that year is counted by its own length. For example, posted on day 360
        // of a 365-day year and viewed on day 5 gives 5 + 365 - 360 = 10 days, shown as one week.
        if (oldYear+1==currentYear){
            // The smallest possible value here is 1, for a post on the last day of last year
            // viewed on day 1.
            val daysDifference=currentDay+oldCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)-oldDay
            if (daysDifference==0)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=context.getString(R.string.today)
            if (daysDifference in 1..6)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=daysDifference.toString()+" "+context.getString(R.string.day)
            // Same week labels as in the same-year case, so a gap of 10 shows the week string and
            // 28 or 29 show 4 weeks.
            if (daysDifference in 7..29){
                if (daysDifference in 7..13)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=context.getString(R.string.week)
                if (daysDifference in 14..20)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text="2 "+context.getString(R.string.weeks)
                if (daysDifference in 21..27)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text="3 "+context.getString(R.string.weeks)
                if (daysDifference in 28..30)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text="4 "+context.getString(R.string.weeks)
            }
            // Same 30-day month rule as above; a gap of 355 to 364 days matches neither this nor
            // the year branch, so it stays empty.
            if (daysDifference in 30..354)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=abs(daysDifference/30).toString()+" "+context.getString(R.string.month)
            // Any gap of 365 or more shows the single-year string; the largest possible gap is
            // 730, for example a post on day 1 of a 366-day year viewed on day 365 of the next.
            if (daysDifference >=365)viewHolder.root.findViewById<TextView>(R.id.textAddAssociationsDate).text=context.getString(R.string.one_year)
        }
        // An empty image string skips the Glide load and falls through to the fixed drawable.
        if (addAssociations.image.isNotEmpty()){
            // image_ss is shown while the load runs, and it is the same drawable used when there
            // is no image at all.
            GlideApp.with(context).load(addAssociations.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById(R.id.imageAddAssociations))
        }else{
            // Clearing cancels any load this recycled ImageView still has pending from an earlier
            // item, so that load cannot later replace the drawable set on the next line.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddAssociations))
            viewHolder.root.findViewById<ImageView>(R.id.imageAddAssociations).setImageResource(R.drawable.image_ss)
        }
    }
}
