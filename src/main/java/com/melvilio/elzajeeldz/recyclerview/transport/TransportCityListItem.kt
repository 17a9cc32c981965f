/*
 * Fills a Groupie row for one TransportList entry, reading the global language and mCountry
 * values. bind first blanks the two place-name texts, then starts two Firestore reads, one for the
 * state document and one for its city document under maps/mCountry/state. Each read fills one text
 * when it completes, and only if the holder still shows this item. The rest of bind runs at once.
 * It sets the time text and name, and loads the profile and type images. It collapses the row to
 * zero height unless the entry's date is today and situation is not 0, and it toggles two icons
 * from situation and situationPhone.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.content.ContentValues
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem47Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.TransportList
import kotlinx.android.synthetic.main.recycler_view_item_47.view.*
import java.util.Calendar

class TransportCityListItem(
    val uid: String,
    val listTransporter: TransportList,
    val context: Context,
) :
    Item() {

    /**
     * Created on first use. Only the profile image path needs it, so rows without a profile image
     * never touch Storage.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Resolved once per item when the item is constructed, and used by both lookups in bind.
     */
    private val db = Firebase.firestore

    inner class ViewHolder(val binding: RecyclerViewItem47Binding) :
        RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem47Binding.inflate(inflater)
        return ViewHolder(binding)
    }


    /**
     * Network results arrive after bind returns, so every view field that a previous item could
     * have left set is written again here. The texts are cleared first and the layout height is
     * reset before it may be collapsed.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Cleared because the place names arrive asynchronously. Without this, a recycled row
        // would show the previous item's state and city until the reads finish, or for good if a
        // read fails.
        viewHolder.root.textListTransporterCarName.text = ""
        viewHolder.root.textListTransporterType.text = ""
        // Get state
        val docRefState = db.collection("maps").document(mCountry).collection("state")
            .document(listTransporter.state)
        // The success listener runs later, after the holder may have been rebound. viewHolder.item
        // is the item Groupie currently has bound there, so a result for an item no longer shown
        // is dropped instead of overwriting another row's text.
        docRefState.get().addOnSuccessListener { document ->
            if (viewHolder.item !== this@TransportCityListItem) return@addOnSuccessListener
            // A read of a document that does not exist still succeeds, with every field read
            // returning null, so such a case reaches the fallback below rather than this else
            // branch.
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Each step replaces the previous result only when language equals its code. The
                // codes are distinct, so at most one field is read. An unlisted language leaves
                // "Country". A missing field gives null, and the text falls back to "Country".
                val country = if (language == "ar") document.getString("ar").toString()
                else "Country"
                val country1 = if (language == "en") document.getString("en").toString() else country
                val country2 = if (language == "es") document.getString("es").toString() else country1
                val country3 = if (language == "fr") document.getString("fr").toString() else country2
                val country4 = if (language == "pt") document.getString("pt").toString() else country3
                val country5 = if (language == "zh") document.getString("zh").toString() else country4
                val country6 = if (language == "hi") document.getString("hi").toString() else country5
                val country7 = if (language == "fa") document.getString("fa").toString() else country6
                val country8 = if (language == "it") document.getString("it").toString() else country7
                val country9 = if (language == "vi") document.getString("vi").toString() else country8
                val country10 = if (language == "jv") document.getString("jv").toString() else country9
                val country11 = if (language == "pa") document.getString("pa").toString() else country10
                val country12 = if (language == "bn") document.getString("bn").toString() else country11
                val country13 = if (language == "ru") document.getString("ru").toString() else country12
                val country14 = if (language == "ja") document.getString("ja").toString() else country13
                val country15 = if (language == "tr") document.getString("tr").toString() else country14
                val country16 = if (language == "de") document.getString("de").toString() else country15
                val country17 = if (language == "ps") document.getString("ps").toString() else country16
                val country18 = if (language == "ur") document.getString("ur").toString() else country17
                val country19 = if (language == "ms") document.getString("ms").toString() else country18
                val country20 = if (language == "th") document.getString("th").toString() else country19
                val country21 = if (language == "te") document.getString("te").toString() else country20
                val country22 = if (language == "ta") document.getString("ta").toString() else country21
                val country23 = if (language == "mr") document.getString("mr").toString() else country22
                val country24 = if (language == "in") document.getString("in").toString() else country23
                val country25 = if (language == "uk") document.getString("uk").toString() else country24
                val country26 = if (language == "am") document.getString("am").toString() else country25
                val country27 = if (language == "sw") document.getString("sw").toString() else country26
                val country28 = if (language == "ko") document.getString("ko").toString() else country27
                val country29 = if (language == "el") document.getString("el").toString() else country28
                val country30 = if (language == "sq") document.getString("sq").toString() else country29
                val country31 = if (language == "pl") document.getString("pl").toString() else country30
                // toString on a null field gives the string "null", and this check keeps that from
                // reaching the screen. Example: language "de" with a "de" field "Bayern" gives
                // country31 = "Bayern" and shows it. With no "de" field, it shows "Country". A
                // language outside the chain, such as "nl", shows "Country" whether or not an "nl"
                // field exists.
                viewHolder.root.textListTransporterCarName.text = if (document.getString(language) == null) "Country" else country31
            } else {
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Get city
        val docRef = db.collection("maps").document(mCountry).collection("state")
            .document(listTransporter.state).collection("city").document(listTransporter.city)
        // The city document sits under the state document, so both listTransporter.state and
        // listTransporter.city must be valid ids. The two reads are independent, and either may
        // finish first.
        docRef.get().addOnSuccessListener { document ->
            if (viewHolder.item !== this@TransportCityListItem) return@addOnSuccessListener
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Same language chain and fallback as the state lookup, but the result goes to
                // textListTransporterType.
                val country = if (language == "ar") document.getString("ar").toString()
                else "Country"
                val country1 = if (language == "en") document.getString("en").toString() else country
                val country2 = if (language == "es") document.getString("es").toString() else country1
                val country3 = if (language == "fr") document.getString("fr").toString() else country2
                val country4 = if (language == "pt") document.getString("pt").toString() else country3
                val country5 = if (language == "zh") document.getString("zh").toString() else country4
                val country6 = if (language == "hi") document.getString("hi").toString() else country5
                val country7 = if (language == "fa") document.getString("fa").toString() else country6
                val country8 = if (language == "it") document.getString("it").toString() else country7
                val country9 = if (language == "vi") document.getString("vi").toString() else country8
                val country10 = if (language == "jv") document.getString("jv").toString() else country9
                val country11 = if (language == "pa") document.getString("pa").toString() else country10
                val country12 = if (language == "bn") document.getString("bn").toString() else country11
                val country13 = if (language == "ru") document.getString("ru").toString() else country12
                val country14 = if (language == "ja") document.getString("ja").toString() else country13
                val country15 = if (language == "tr") document.getString("tr").toString() else country14
                val country16 = if (language == "de") document.getString("de").toString() else country15
                val country17 = if (language == "ps") document.getString("ps").toString() else country16
                val country18 = if (language == "ur") document.getString("ur").toString() else country17
                val country19 = if (language == "ms") document.getString("ms").toString() else country18
                val country20 = if (language == "th") document.getString("th").toString() else country19
                val country21 = if (language == "te") document.getString("te").toString() else country20
                val country22 = if (language == "ta") document.getString("ta").toString() else country21
                val country23 = if (language == "mr") document.getString("mr").toString() else country22
                val country24 = if (language == "in") document.getString("in").toString() else country23
                val country25 = if (language == "uk") document.getString("uk").toString() else country24
                val country26 = if (language == "am") document.getString("am").toString() else country25
                val country27 = if (language == "sw") document.getString("sw").toString() else country26
                val country28 = if (language == "ko") document.getString("ko").toString() else country27
                val country29 = if (language == "el") document.getString("el").toString() else country28
                val country30 = if (language == "sq") document.getString("sq").toString() else country29
                val country31 = if (language == "pl") document.getString("pl").toString() else country30
                viewHolder.root.textListTransporterType.text = if (document.getString(language) == null) "Country" else country31
            } else {
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Date time
        viewHolder.root.textListTransporterDate.text =
            "${listTransporter.timeValHour}h:${listTransporter.timeValMinute}m"
        // The stored date must match day/month/year with slashes, as in "07/04/2024". A string
        // that does not parse makes parse throw, and bind stops here before the name and images
        // are set.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val d1 = sdf.parse(listTransporter.date)
        // Only the calendar fields matter. curDate is set to the parsed transport date, while
        // inputDate keeps the current moment.
        val curDate = Calendar.getInstance()
        val inputDate = Calendar.getInstance()
        curDate.time = d1
        val getYear = curDate.get(Calendar.YEAR)
        val getDay = curDate.get(Calendar.DAY_OF_YEAR)
        val curYear = inputDate.get(Calendar.YEAR)
        val curDay = inputDate.get(Calendar.DAY_OF_YEAR)
        // A recycled view may carry height 0 from an earlier hidden item. Restoring WRAP_CONTENT
        // first means the checks below decide the height afresh for this item.
        val resetParams = viewHolder.itemView.layoutParams
        resetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = resetParams
        // Example: entry dated 05/03 this year, viewed on 06/03. The day-of-year differs and the
        // year matches, so the row collapses.
        if (curDay != getDay && getYear == curYear) {
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        // A different year hides the row even when the day-of-year matches. With the check above,
        // only entries dated today keep their height.
        if (getYear != curYear) {
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        // situation 0 hides the row whatever its date.
        if (listTransporter.situation == 0) {
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }
        //Name
        viewHolder.root.textListTransporterName.text = listTransporter.usersName
        //Profile Image
        if (listTransporter.profileImage.isNotEmpty()) {
            // profileImage is treated as a Storage path and handed to Glide as a StorageReference.
            // The type image below is loaded from its string directly.
            GlideApp.with(context).load(storageInstance.getReference(listTransporter.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageListTransporter)
        } else {
            // Pending load cleared and placeholder set directly so a reused view does not show
            // another transporter's photo.
            GlideApp.with(context).clear(viewHolder.root.imageListTransporter)
            viewHolder.root.imageListTransporter.setImageResource(R.drawable.image_ss)
        }
        //Image
        if (listTransporter.image.isNotEmpty()) {
            GlideApp.with(context).load(listTransporter.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageListTransporterType)
        } else {
            // Same clear-then-placeholder handling as the profile image, for the type image view.
            GlideApp.with(context).clear(viewHolder.root.imageListTransporterType)
            viewHolder.root.imageListTransporterType.setImageResource(R.drawable.image_ss)
        }
        // Only the values 0 and 1 change the indicator. Any other situation value leaves whatever
        // visibility the recycled view last had.
        if (listTransporter.situation == 0) {
            viewHolder.root.imageListTransporterIndex.visibility = View.INVISIBLE
        }
        if (listTransporter.situation == 1) {
            viewHolder.root.imageListTransporterIndex.visibility = View.VISIBLE
        }
        // Same rule for the phone icon: only 0 or 1 sets its visibility.
        if (listTransporter.situationPhone == 0) {
            viewHolder.root.imageListTransporterPhone.visibility = View.INVISIBLE
        }
        if (listTransporter.situationPhone == 1) {
            viewHolder.root.imageListTransporterPhone.visibility = View.VISIBLE
        }
    }

    /**
     * Groupie inflates this layout for each row of this item type.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_47
    }
}
