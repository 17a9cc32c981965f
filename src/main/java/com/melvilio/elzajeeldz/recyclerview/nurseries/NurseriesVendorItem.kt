/*
 * Shows one nursery vendor as a row in a Groupie list: the vendor's name, a job title in the app's
 * language read from Firestore, a relative age label worked out from the vendor's date, and a
 * profile image from Firebase Storage. bind starts the Firestore read and returns; everything
 * else, including the label and the image, is set synchronously before the title arrives. A time
 * filter stored in shared preferences decides which rows stay visible, and rows outside the window
 * are collapsed to zero height instead of being removed from the adapter. Each bind first resets
 * the label text and the row height, so a recycled view never keeps values from the item it showed
 * before.
 */
package com.melvilio.elzajeeldz.recyclerview.nurseries

import android.content.ContentValues
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem80Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

/**
 * The context supplies shared preferences, string resources and the Glide request manager used in
 * bind.
 */
class NurseriesVendorItem(val uid: String, val nurseriesVendor: NurseriesVendor, val context: Context) : Item() {

    /**
     * Created on first use, which only happens when a vendor has a non-empty profile image path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Each bind issues a fresh read through this instance; nothing here caches the job title
     * between binds.
     */
    private val db = Firebase.firestore

    /**
     * Wraps the generated binding for this row layout; being inner, it holds a reference to the
     * enclosing item.
     */
    inner class ViewHolder(val binding: RecyclerViewItem80Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Not an override of Item: the bind below works on Groupie's holder and looks its views up by
     * id, not through this binding.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem80Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Fills the row in a fixed order: name, the asynchronous job title request, the age label, the
     * filter height and then the image, all on the holder Groupie passes in.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The name comes straight from the model, so it shows at once while the job title is still
        // loading.
        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorName).text = nurseriesVendor.name

        // The path nests the sector twice: a sector "s" and a job "j" give job/s/s/j, and the job
        // document holds one field per language code.
        val docRef = db.collection("job").document(nurseriesVendor.sector).collection(nurseriesVendor.sector).document(nurseriesVendor.job)
        // The job title arrives asynchronously after bind has returned. The listener then writes
        // only while the holder still shows this vendor.
        docRef.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@NurseriesVendorItem) return@addOnSuccessListener
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Exactly one of these independent checks can match, since language is a
                    // single string; a code not listed leaves the job text as it was. Because of
                    // toString, a missing field is shown as the literal text null.
                    if (language == "ar") {
                            viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ko").toString()
                    }
                    if (language == "pl") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("pl").toString()
                    }
                    if (language == "sq") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("sq").toString()
                    }
                    if (language == "el") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("el").toString()
                    }
                    if (language == "th") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("th").toString()
                    }
                    if (language == "ta") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("ta").toString()
                    }
                    if (language == "te") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("te").toString()
                    }
                    if (language == "mr") {
                        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorJob).text = document.getString("mr").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The same preference file and key must be written by whatever screen sets the nurseries
        // time filter.
        var setTime = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // The default "all" matches none of the filter branches below, so with no saved choice
        // every row stays visible. Only today, yesterday, week and one_month collapse rows.
        val setTimeMethod = setTime?.getString("time_method_nurseries", "all").toString()


        val dateTime = nurseriesVendor.date
        // The vendor date must be a string of day, month and four-digit year separated by slashes.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date = sdf.parse(dateTime)
        // calendar takes the vendor's date and calendar1 stays at the current moment. Both use the
        // device's default time zone, so gaps are counted in local calendar days.
        val calendar = Calendar.getInstance()
        val calendar1 = Calendar.getInstance()
        calendar.time = date
        // Only the year and the day of the year are compared below. A vendor dated two or more
        // years back gets no age label, and every filter hides it.
        val vendorYear = calendar.get(Calendar.YEAR)
        val vendorDay = calendar.get(Calendar.DAY_OF_YEAR)
        val vendorYear1 = calendar1.get(Calendar.YEAR)
        val currentDay = calendar1.get(Calendar.DAY_OF_YEAR)


        // Cleared first so a recycled row shows no stale label; a gap that matches none of the
        // ranges below leaves it empty.
        viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = ""
        if (vendorYear == vendorYear1) {
            // The gap is negative when the vendor date lies later in the current year; that
            // matches no range, so the label stays empty.
            val date2 = currentDay - vendorDay

                if (date2 == 0) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = context.getString(R.string.today).toString()
                }


            // A gap of 3 gives the text "3 " followed by the day string.
            if (date2 in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = date2.toString() + " " + context.getString(R.string.day)
            }


            // The outer range stops at 29, so the 28..30 branch only ever sees 28 and 29. A gap of
            // exactly 30 goes to the month branch below.
            if (date2 in 7..29) {

                if (date2 in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = context.getString(R.string.week).toString()
                }
                if (date2 in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (date2 in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (date2 in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = "4 " + context.getString(R.string.weeks)
                }
            }

            // Gaps from 355 to the end of the year match nothing here and leave the label empty.
            if (date2 in 30..354) {

                    // Integer division truncates, so a gap of 59 gives 1 month, 60 gives 2, and
                    // 354 gives 11.
                    val month = Math.abs(date2 / 30)
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = month.toString()  + " " + context.getString(R.string.month)

            }


        }
        // Used to recognise a vendor date from exactly the previous calendar year, both for the
        // label and for the filters.
        val vendorNextYear = vendorYear + 1
        // Only a date one calendar year back takes this branch; for such dates the same-year
        // branch above did nothing because the years differ.
        if (vendorNextYear == vendorYear1) {

            // Across a year boundary the gap adds the number of days in the vendor's year. For
            // example, vendor day 360 and current day 3 give 3 + 365 − 360 = 8 in a non-leap
            // year, which shows the one-week label.
            val date3 = (currentDay + calendar.getActualMaximum(Calendar.DAY_OF_YEAR)) - vendorDay

            if (date3 == 0) {
                viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = context.getString(R.string.today).toString()
            }


            // Here the smallest possible gap is 1, since the current day is at least 1 and no
            // vendor day exceeds the vendor year's length.
            if (date3 in 1..6) {
                viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = date3.toString() + " " + context.getString(R.string.day)
            }


            if (date3 in 7..29) {
                if (date3 in 7..13) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = context.getString(R.string.week).toString()
                }
                if (date3 in 14..20) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (date3 in 21..27) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (date3 in 28..30) {
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = "4 " + context.getString(R.string.weeks)
                }
            }

            // Same month rule as above: a gap of 100 gives 3 months. Gaps from 355 to 364 get no
            // label.
            if (date3 in 30..354) {
                    val month = Math.abs(date3 / 30)
                    viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = month.toString()  + " " + context.getString(R.string.month)

            }



            // With vendor day 100 and current day 120, the gap is 120 + 365 − 100 = 385 in a
            // non-leap year, which shows the one-year label.
            if (date3 >= 365) {
                viewHolder.root.findViewById<TextView>(R.id.textNurseriesVendorNameDate).text = context.getString(R.string.one_year).toString()

            }
        }


        // Items outside the chosen time filter are collapsed to zero height
        val itemParams = viewHolder.itemView.layoutParams
        itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning layoutParams makes the view request a new layout; changing the height field
        // alone would not resize it.
        viewHolder.itemView.layoutParams = itemParams
        // In this mode a row stays visible only when both the year and the day of the year match
        // today; the two checks together cover every other date, including later days of this
        // year.
        if(setTimeMethod == "today") {


            // Same year but a different day, whether earlier or later, is collapsed.
            if (currentDay != vendorDay && vendorYear == vendorYear1) {

                // Height 0 keeps the item in the adapter but makes it take no space on screen.
                // The height is set back before the filter checks on each bind.
                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero

            }

            if (vendorYear != vendorYear1) {

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero

            }
        }

        var glide = 1
        // In this mode both today's and yesterday's rows stay visible.
        if(setTimeMethod == "yesterday") {


            // Within the same year a row survives only with a gap of 0 or 1: with current day 50,
            // vendor day 49 stays and vendor day 48 collapses.
            if (currentDay != vendorDay && vendorYear == vendorYear1  && currentDay != (vendorDay + 1)) {

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero

            }

            // A vendor dated the last day of the previous year counts as yesterday only when today
            // is day 1.
            if (vendorNextYear == vendorYear1 && vendorDay == calendar.getActualMaximum(Calendar.DAY_OF_YEAR)){
                if (currentDay != 1){
                    val setZero = viewHolder.itemView.layoutParams
                    setZero.height = 0
                    viewHolder.itemView.layoutParams = setZero

                }

            }

            // Every other-year date collapses except the last day of exactly the previous year,
            // which the check above then keeps only on day 1. For example, vendor day 365 of a
            // non-leap previous year with current day 1 passes both checks and stays visible.
            if (vendorYear != vendorYear1 && (vendorDay != calendar.getActualMaximum(Calendar.DAY_OF_YEAR) || vendorNextYear != vendorYear1)){

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero

            }





        }
        // In this mode a row stays visible until its gap reaches 7 days.
        if(setTimeMethod == "week") {

            // Same-year rows collapse once the gap reaches 7: vendor day 100 is still shown on day
            // 106 and collapsed on day 107. The condition leaves vendor day 358 out of this check.
            if (currentDay >= (vendorDay + 7) && vendorDay != 358 && vendorYear == vendorYear1) {

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero
            }
            // Previous-year rows from day 358 on collapse once currentDay + 365 reaches vendorDay
            // + 7. Vendor day 362 is shown on day 3 (368 < 369) and collapsed on day 4; vendor
            // days 358 and 359 collapse from day 1.
            if (currentDay + 365 >= (vendorDay + 7) && vendorDay >= 358 && vendorNextYear == vendorYear1 ) {

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero

            }
            // Every other date not in this year collapses: previous-year days up to 358 and
            // anything older than one year. Only previous-year days above 358 reach the rule
            // above.
            if (vendorYear != vendorYear1 && (vendorDay <= 358 || vendorNextYear != vendorYear1)){

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero
            }
        }
        // In this mode a row stays visible until its gap reaches 30 days, following the same
        // three-part pattern as the week filter.
        if(setTimeMethod == "one_month") {

            // Vendor day 100 is shown on day 129 and collapsed on day 130; the condition leaves
            // vendor day 335 out of this check.
            if (currentDay >= (vendorDay + 30) && vendorDay != 335 && vendorYear == vendorYear1) {

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero
            }
            // Previous-year rows from day 335 on collapse once currentDay + 365 reaches vendorDay
            // + 30. Vendor day 340 is shown on day 4 (369 < 370) and collapsed on day 5.
            if (currentDay + 365 >= (vendorDay + 30) && vendorDay >= 335 && vendorNextYear == vendorYear1) {

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero

            }
            // Previous-year days up to 335 and all older years collapse, so only later days of the
            // previous year are left to the check above.
            if (vendorYear != vendorYear1 && (vendorDay <= 335 || vendorNextYear != vendorYear1)){

                val setZero = viewHolder.itemView.layoutParams
                setZero.height = 0
                viewHolder.itemView.layoutParams = setZero
            }



        }



            // The stored path is resolved as a Storage reference and loaded by Glide, with the
            // placeholder shown until the image arrives.
            if (nurseriesVendor.profileImage.isNotEmpty() && glide != 0) {
                GlideApp.with(context)
                    .load(storageInstance.getReference(nurseriesVendor.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(viewHolder.root.findViewById<CircleImageView>(R.id.imageNurseriesVendor))
            }
            else {
                // Clearing cancels any load still pending for this view from an earlier bind, so
                // it cannot replace the placeholder with another vendor's image.
                GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageNurseriesVendor))
                viewHolder.root.findViewById<CircleImageView>(R.id.imageNurseriesVendor).setImageResource(R.drawable.image_ss)
            }

    }


    /**
     * Groupie inflates this layout for every row of this item type.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_80
    }
}
