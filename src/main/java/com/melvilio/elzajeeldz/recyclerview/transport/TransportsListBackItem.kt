/*
 * Binds one transport listing with an outbound and a return route into a Groupie list row, and
 * hides rows that should not show by setting their height to zero rather than removing them. bind
 * does the work: it resets the height, runs the situation, location and return-date checks, fills
 * the name, dates and images, and starts four Firestore reads. Their callbacks pass through the
 * four show methods, which pick a place name in the current language, or through the log methods
 * on failure. The checks read the shared values transportType, mCountry, mState, mCity and
 * language, which must be set before rows are bound.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem182Binding
import com.melvilio.elzajeeldz.fragment.transport.transportType
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.transport.TransportListBack

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import kotlin.math.abs

/**
 * Each instance is built from the listing's uid, its TransportListBack data and a Context used for
 * string resources and Glide. Groupie calls getLayout to inflate the row and bind to fill it, and
 * may bind the same item into different recycled holders over time.
 */
class TransportsListBackItem(val uid: String, val listTransporter: TransportListBack, val context: Context) : Item() {
    /**
     * Created on first use, which only happens when a listing has a non-empty profileImage path to
     * load from Firebase Storage.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Firestore entry point for the four place-name reads; each bind issues new reads rather than
     * reusing earlier results.
     */
    private val db = Firebase.firestore

    /**
     * Wraps the generated binding for the row layout; bind itself works through GroupieViewHolder
     * and findViewById, not through this class.
     */
    inner class ViewHolder(val binding: RecyclerViewItem182Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the row binding without a parent view, so the root gets no layout params from a
     * parent, and wraps it in ViewHolder.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem182Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Fills one row. After the reset at the top, every hiding check only ever sets the height to
     * 0, so a row shows only when none of the situation, location or return-date checks match, and
     * a later check never undoes an earlier collapse. Text views and images are all rewritten or
     * cleared here because the holder may still carry a previous item's content.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A recycled row may have been collapsed for its previous item, so its height is reset first
        viewHolder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the same params back calls setLayoutParams, which requests a new layout so the
        // changed height takes effect; changing the height field alone would not.
        viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
        // Items that don't match the current filter are collapsed to zero height
        if (listTransporter.situation == 0){
            // A situation of 0 hides the row whatever the other checks give.
            viewHolder.itemView.layoutParams.height = 0
            viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
        }
        // In city mode both city and state must equal mCity and mState; city documents sit under
        // each state in Firestore, so a city match alone does not pin the place, and a mismatch in
        // either collapses the row.
        if (transportType == "city"){
            if (listTransporter.city != mCity){
                viewHolder.itemView.layoutParams.height = 0
                viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
            }
            if(listTransporter.state != mState){
                viewHolder.itemView.layoutParams.height = 0
                viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
            }

        }
        // State mode compares only the state; any other transportType value applies no location
        // check.
        if (transportType == "state"){
            if (listTransporter.state != mState){
                viewHolder.itemView.layoutParams.height = 0
                viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
            }
        }

        // Four independent Firestore reads fill in the place names under
        // maps/{mCountry}/state/{state} and its city subcollection. Their callbacks run later and
        // in any order, and each writes only its own text view, which stays empty until then.
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackState).text = ""
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackCity).text = ""
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackStateBack).text = ""
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackCityBack).text = ""
        // Firestore delivers these listeners on the main thread, so they may touch views. The
        // identity check drops a result when the holder has since been rebound to another item,
        // which keeps a slow reply from writing a stale name into a recycled row.
        db.collection("maps").document(mCountry).collection("state").document(listTransporter.state).get()
            .addOnSuccessListener { document -> if (viewHolder.item === this) showState(viewHolder, document) }
            .addOnFailureListener{ exception -> logStateError(exception) }

        // The city is looked up inside the listing's own state, so both state and city must be set
        // for this path to resolve.
        db.collection("maps").document(mCountry).collection("state").document(listTransporter.state)
            .collection("city").document(listTransporter.city).get()
            .addOnSuccessListener { document -> if (viewHolder.item === this) showCity(viewHolder, document) }
            .addOnFailureListener{ exception -> logCityError(exception) }

        // The same two reads for the return route, keyed by stateBack and cityBack.
        db.collection("maps").document(mCountry).collection("state").document(listTransporter.stateBack).get()
            .addOnSuccessListener { document -> if (viewHolder.item === this) showStateBack(viewHolder, document) }
            .addOnFailureListener{ exception -> logStateBackError(exception) }

        db.collection("maps").document(mCountry).collection("state").document(listTransporter.stateBack)
            .collection("city").document(listTransporter.cityBack).get()
            .addOnSuccessListener { document -> if (viewHolder.item === this) showCityBack(viewHolder, document) }
            .addOnFailureListener{ exception -> logCityBackError(exception) }

        // Both stored dates must be in day/month/year form to parse; dateBack is also shown
        // further down as its raw string.
        val format = SimpleDateFormat("dd/MM/yyyy")
        val d1 = format.parse(listTransporter.date)
        val d2 = format.parse(listTransporter.dateBack)

        // c2 keeps the current time from getInstance and stands for today; c1 and c3 are set to
        // the transport and return dates just below.
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()
        val c3 = Calendar.getInstance()

        c1.time = d1
        c3.time = d2

        // Dates are compared as calendar year plus day of year, so the time of day is ignored and
        // two dates on the same day give a difference of 0.
        val y1 = c1.get(Calendar.YEAR)
        val day1 = c1.get(Calendar.DAY_OF_YEAR)

        val y2 = c2.get(Calendar.YEAR)
        val day2 = c2.get(Calendar.DAY_OF_YEAR)

        val y3 = c3.get(Calendar.YEAR)
        val day3 = c3.get(Calendar.DAY_OF_YEAR)

        // Elapsed time since the transport date, shown as days, weeks, months or a year
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = ""
        // Same-year case: diff counts days from the transport date to today, so day 40 viewed on
        // day 50 gives 10, which shows one week. A negative diff, meaning a transport date later
        // in the year, or a diff from 355 to 365 matches no range and leaves the text empty.
        if(y1 == y2){
            val diff = day2 - day1
            if (diff == 0){
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = context.getString(R.string.today)
            }
            // Fewer than seven days shows the count itself, for example diff 3 shows 3 days.
            if (diff in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "$diff " + context.getString(R.string.day)
            }
            if (diff in 7..29){
                if (diff in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = context.getString(R.string.week)
                }
                if (diff in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (diff in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "3 " + context.getString(R.string.weeks)
                }
                // This range overlaps the month range at 30; for diff 30 both match and the month
                // text, written later, wins, giving 1 month.
                if (diff in 28..30 ){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "4 " + context.getString(R.string.weeks)
                }
            }

            if (diff in 30..354){
                // Integer division rounds down, so 95 days gives 3 months; abs changes nothing
                // because diff is at least 30 here.
                val month = abs(diff/30)
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "$month " + context.getString(R.string.month)
            }

        }

        // Previous-year case. A transport date two or more years back matches neither branch, so
        // the date text stays empty.
        if (y1+1 == y2){
            // Adds the previous year's length to count across the new year. For example, a
            // transport on day 354 of a 365-day year viewed on day 5 gives 5 + 365 - 354 = 16,
            // which shows as 2 weeks.
            val diff = day2 + c1.getActualMaximum(Calendar.DAY_OF_YEAR) - day1
            if (diff == 0){
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = context.getString(R.string.today)
            }
            if (diff in 1..6){
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "$diff " + context.getString(R.string.day)
            }
            if (diff in 7..29){
                if (diff in 7..13){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = context.getString(R.string.week)
                }
                if (diff in 14..20){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "2 " + context.getString(R.string.weeks)
                }
                if (diff in 21..27){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "3 " + context.getString(R.string.weeks)
                }
                if (diff in 28..30 ){
                    viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "4 " + context.getString(R.string.weeks)
                }
            }

            // Same month rule as above, so 100 days gives 3 months. Values from 355 to 364 fall
            // between this range and the one-year check and leave the text empty.
            if (diff in 30..354){
                val month = abs(diff/30)
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = "$month " + context.getString(R.string.month)
            }
            // Any span of 365 days or more across the year boundary shows the one-year text; it
            // overlaps none of the ranges above.
            if (diff >= 365){
                viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDate).text = context.getString(R.string.one_year)
            }

        }

        // Collapses the item whenever the return date's year is earlier than the current year.
        // Returns dated in the current year are handled by the day check below.
        if (y3 < y2){
            viewHolder.itemView.layoutParams.height = 0
            viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
        }

        // Same-year returns collapse when the return day is today or already past; a return on day
        // 120 viewed on day 120 hides the row, while day 121 keeps it. Returns in a later year
        // pass both checks.
        if (y2 == y3 && day3 <= day2){
            viewHolder.itemView.layoutParams.height = 0
            viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
        }

        // Name and return date are shown as stored, with no lookup or formatting.
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackName).text = listTransporter.usersName

        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackDateBack).text = listTransporter.dateBack

        // profileImage holds a Firebase Storage path, so it is turned into a StorageReference and
        // given to Glide as the model; the placeholder shows while it loads.
        if (listTransporter.profileImage.isNotEmpty()){
            GlideApp.with(context).load(storageInstance.getReference(listTransporter.profileImage)).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<CircleImageView>(R.id.imageTransportListBack))
        }else{
            // Clearing cancels any load still running for this recycled view before the
            // placeholder is set, so a previous item's image cannot land here later.
            GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageTransportListBack))
            viewHolder.root.findViewById<CircleImageView>(R.id.imageTransportListBack).setImageResource(R.drawable.image_ss)
        }

        // Unlike the profile image, this value goes to Glide directly, so it must be something
        // Glide can load on its own, such as a URL.
        if (listTransporter.image.isNotEmpty()){
            GlideApp.with(context).load(listTransporter.image).placeholder(R.drawable.image_ss).into(viewHolder.root.findViewById<ImageView>(R.id.imageTransportListBackType))
        }else{
            // Same cancel-then-placeholder step as for the profile image.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageTransportListBackType))
            viewHolder.root.findViewById<ImageView>(R.id.imageTransportListBackType).setImageResource(R.drawable.image_ss)
        }


    }

    /**
     * Writes the localized state name for the outbound route. A null snapshot logs and returns,
     * leaving the text empty as bind set it.
     */
    private fun showState(viewHolder: GroupieViewHolder, document: DocumentSnapshot?) {
        if (document != null) {
            // The raw field map of each successful read is logged at debug level.
            Log.d("exist", "Document Snapshot Data: ${document.data}") }
        else { Log.d(TAG, "No such document"); return }

        // Languages outside the list below keep the literal "Country". For a listed language whose
        // field is missing, getString returns null and the name falls back to "Country".
        var name = "Country"
        // language holds one code, so at most one of these independent checks matches, and each
        // reads the document field whose key is that code.
        if (language == "ar"){
            name = "${document!!.getString("ar")}"
        }
        if (language == "en"){
            name = "${document!!.getString("en")}"
        }
        if (language == "es"){
            name = "${document!!.getString("es")}"
        }
        if (language == "fr"){
            name = "${document!!.getString("fr")}"
        }
        if (language == "pt"){
            name = "${document!!.getString("pt")}"
        }
        if (language == "zh"){
            name = "${document!!.getString("zh")}"
        }
        if (language == "hi"){
            name = "${document!!.getString("hi")}"
        }
        if (language == "fa"){
            name = "${document!!.getString("fa")}"
        }
        if (language == "it"){
            name = "${document!!.getString("it")}"
        }
        if (language == "vi"){
            name = "${document!!.getString("vi")}"
        }
        if (language == "jv"){
            name = "${document!!.getString("jv")}"
        }
        if (language == "pa"){
            name = "${document!!.getString("pa")}"
        }
        if (language == "bn"){
            name = "${document!!.getString("bn")}"
        }
        if (language == "ru"){
            name = "${document!!.getString("ru")}"
        }
        if (language == "ja"){
            name = "${document!!.getString("ja")}"
        }
        if (language == "tr"){
            name = "${document!!.getString("tr")}"
        }
        if (language == "de"){
            name = "${document!!.getString("de")}"
        }
        if (language == "ps"){
            name = "${document!!.getString("ps")}"
        }
        if (language == "ur"){
            name = "${document!!.getString("ur")}"
        }
        if (language == "ms"){
            name = "${document!!.getString("ms")}"
        }
        if (language == "th"){
            name = "${document!!.getString("th")}"
        }
        if (language == "te"){
            name = "${document!!.getString("te")}"
        }
        if (language == "ta"){
            name = "${document!!.getString("ta")}"
        }
        if (language == "mr"){
            name = "${document!!.getString("mr")}"
        }
        if (language == "in"){
            name = "${document!!.getString("in")}"
        }
        if (language == "uk"){
            name = "${document!!.getString("uk")}"
        }
        if (language == "am"){
            name = "${document!!.getString("am")}"
        }
        if (language == "sw"){
            name = "${document!!.getString("sw")}"
        }
        if (language == "ko"){
            name = "${document!!.getString("ko")}"
        }
        if (language == "el"){
            name = "${document!!.getString("el")}"
        }
        if (language == "sq"){
            name = "${document!!.getString("sq")}"
        }
        if (language == "pl"){
            name = "${document!!.getString("pl")}"
        }

        // The string template turns a null field into the text "null", so this check after the
        // chain is what puts back "Country". A document that does not exist arrives as a snapshot
        // with no fields, so it also ends with "Country".
        if (document!!.getString(language) == null) name = "Country"
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackState).text = name
    }

    /**
     * A failed read is only logged; the state text stays empty.
     */
    private fun logStateError(exception: Exception) {
        // Logs at debug level with the exception attached; the tag is the same in all four failure
        // handlers, so the message alone does not tell which read failed.
        Log.d("error db", "get failed with ", exception)
    }

    /**
     * Same language lookup as showState, written to the outbound city view, with the same
     * "Country" fallback text.
     */
    private fun showCity(viewHolder: GroupieViewHolder, document: DocumentSnapshot?) {
        if (document != null) {
            Log.d("exist", "Document Snapshot Data: ${document.data}") }
        else { Log.d(TAG, "No such document"); return }

        var name = "Country"
        if (language == "ar"){
            name = "${document!!.getString("ar")}"
        }
        if (language == "en"){
            name = "${document!!.getString("en")}"
        }
        if (language == "es"){
            name = "${document!!.getString("es")}"
        }
        if (language == "fr"){
            name = "${document!!.getString("fr")}"
        }
        if (language == "pt"){
            name = "${document!!.getString("pt")}"
        }
        if (language == "zh"){
            name = "${document!!.getString("zh")}"
        }
        if (language == "hi"){
            name = "${document!!.getString("hi")}"
        }
        if (language == "fa"){
            name = "${document!!.getString("fa")}"
        }
        if (language == "it"){
            name = "${document!!.getString("it")}"
        }
        if (language == "vi"){
            name = "${document!!.getString("vi")}"
        }
        if (language == "jv"){
            name = "${document!!.getString("jv")}"
        }
        if (language == "pa"){
            name = "${document!!.getString("pa")}"
        }
        if (language == "bn"){
            name = "${document!!.getString("bn")}"
        }
        if (language == "ru"){
            name = "${document!!.getString("ru")}"
        }
        if (language == "ja"){
            name = "${document!!.getString("ja")}"
        }
        if (language == "tr"){
            name = "${document!!.getString("tr")}"
        }
        if (language == "de"){
            name = "${document!!.getString("de")}"
        }
        if (language == "ps"){
            name = "${document!!.getString("ps")}"
        }
        if (language == "ur"){
            name = "${document!!.getString("ur")}"
        }
        if (language == "ms"){
            name = "${document!!.getString("ms")}"
        }
        if (language == "th"){
            name = "${document!!.getString("th")}"
        }
        if (language == "te"){
            name = "${document!!.getString("te")}"
        }
        if (language == "ta"){
            name = "${document!!.getString("ta")}"
        }
        if (language == "mr"){
            name = "${document!!.getString("mr")}"
        }
        if (language == "in"){
            name = "${document!!.getString("in")}"
        }
        if (language == "uk"){
            name = "${document!!.getString("uk")}"
        }
        if (language == "am"){
            name = "${document!!.getString("am")}"
        }
        if (language == "sw"){
            name = "${document!!.getString("sw")}"
        }
        if (language == "ko"){
            name = "${document!!.getString("ko")}"
        }
        if (language == "el"){
            name = "${document!!.getString("el")}"
        }
        if (language == "sq"){
            name = "${document!!.getString("sq")}"
        }
        if (language == "pl"){
            name = "${document!!.getString("pl")}"
        }

        // Same null-field fallback as in showState.
        if (document!!.getString(language) == null) name = "Country"
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackCity).text = name
    }

    /**
     * A failed read is only logged; the city text stays empty.
     */
    private fun logCityError(exception: Exception) {
        // Same logging as the state failure handler.
        Log.d("error db", "get failed with ", exception)
    }

    /**
     * Return-route counterpart of showState; only the target view differs.
     */
    private fun showStateBack(viewHolder: GroupieViewHolder, document: DocumentSnapshot?) {
        if (document != null) {
            Log.d("exist", "Document Snapshot Data: ${document.data}") }
        else { Log.d(TAG, "No such document"); return }

        var name = "Country"
        if (language == "ar"){
            name = "${document!!.getString("ar")}"
        }
        if (language == "en"){
            name = "${document!!.getString("en")}"
        }
        if (language == "es"){
            name = "${document!!.getString("es")}"
        }
        if (language == "fr"){
            name = "${document!!.getString("fr")}"
        }
        if (language == "pt"){
            name = "${document!!.getString("pt")}"
        }
        if (language == "zh"){
            name = "${document!!.getString("zh")}"
        }
        if (language == "hi"){
            name = "${document!!.getString("hi")}"
        }
        if (language == "fa"){
            name = "${document!!.getString("fa")}"
        }
        if (language == "it"){
            name = "${document!!.getString("it")}"
        }
        if (language == "vi"){
            name = "${document!!.getString("vi")}"
        }
        if (language == "jv"){
            name = "${document!!.getString("jv")}"
        }
        if (language == "pa"){
            name = "${document!!.getString("pa")}"
        }
        if (language == "bn"){
            name = "${document!!.getString("bn")}"
        }
        if (language == "ru"){
            name = "${document!!.getString("ru")}"
        }
        if (language == "ja"){
            name = "${document!!.getString("ja")}"
        }
        if (language == "tr"){
            name = "${document!!.getString("tr")}"
        }
        if (language == "de"){
            name = "${document!!.getString("de")}"
        }
        if (language == "ps"){
            name = "${document!!.getString("ps")}"
        }
        if (language == "ur"){
            name = "${document!!.getString("ur")}"
        }
        if (language == "ms"){
            name = "${document!!.getString("ms")}"
        }
        if (language == "th"){
            name = "${document!!.getString("th")}"
        }
        if (language == "te"){
            name = "${document!!.getString("te")}"
        }
        if (language == "ta"){
            name = "${document!!.getString("ta")}"
        }
        if (language == "mr"){
            name = "${document!!.getString("mr")}"
        }
        if (language == "in"){
            name = "${document!!.getString("in")}"
        }
        if (language == "uk"){
            name = "${document!!.getString("uk")}"
        }
        if (language == "am"){
            name = "${document!!.getString("am")}"
        }
        if (language == "sw"){
            name = "${document!!.getString("sw")}"
        }
        if (language == "ko"){
            name = "${document!!.getString("ko")}"
        }
        if (language == "el"){
            name = "${document!!.getString("el")}"
        }
        if (language == "sq"){
            name = "${document!!.getString("sq")}"
        }
        if (language == "pl"){
            name = "${document!!.getString("pl")}"
        }

        // Same null-field fallback as in showState.
        if (document!!.getString(language) == null) name = "Country"
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackStateBack).text = name
    }

    /**
     * A failed read is only logged; the return state text stays empty.
     */
    private fun logStateBackError(exception: Exception) {
        // Same logging as the other failure handlers.
        Log.d("error db", "get failed with ", exception)
    }

    /**
     * Return-route counterpart of showCity, writing to the return city view.
     */
    private fun showCityBack(viewHolder: GroupieViewHolder, document: DocumentSnapshot?) {
        if (document != null) {
            Log.d("exist", "Document Snapshot Data: ${document.data}") }
        else { Log.d(TAG, "No such document"); return }

        var name = "Country"
        if (language == "ar"){
            name = "${document!!.getString("ar")}"
        }
        if (language == "en"){
            name = "${document!!.getString("en")}"
        }
        if (language == "es"){
            name = "${document!!.getString("es")}"
        }
        if (language == "fr"){
            name = "${document!!.getString("fr")}"
        }
        if (language == "pt"){
            name = "${document!!.getString("pt")}"
        }
        if (language == "zh"){
            name = "${document!!.getString("zh")}"
        }
        if (language == "hi"){
            name = "${document!!.getString("hi")}"
        }
        if (language == "fa"){
            name = "${document!!.getString("fa")}"
        }
        if (language == "it"){
            name = "${document!!.getString("it")}"
        }
        if (language == "vi"){
            name = "${document!!.getString("vi")}"
        }
        if (language == "jv"){
            name = "${document!!.getString("jv")}"
        }
        if (language == "pa"){
            name = "${document!!.getString("pa")}"
        }
        if (language == "bn"){
            name = "${document!!.getString("bn")}"
        }
        if (language == "ru"){
            name = "${document!!.getString("ru")}"
        }
        if (language == "ja"){
            name = "${document!!.getString("ja")}"
        }
        if (language == "tr"){
            name = "${document!!.getString("tr")}"
        }
        if (language == "de"){
            name = "${document!!.getString("de")}"
        }
        if (language == "ps"){
            name = "${document!!.getString("ps")}"
        }
        if (language == "ur"){
            name = "${document!!.getString("ur")}"
        }
        if (language == "ms"){
            name = "${document!!.getString("ms")}"
        }
        if (language == "th"){
            name = "${document!!.getString("th")}"
        }
        if (language == "te"){
            name = "${document!!.getString("te")}"
        }
        if (language == "ta"){
            name = "${document!!.getString("ta")}"
        }
        if (language == "mr"){
            name = "${document!!.getString("mr")}"
        }
        if (language == "in"){
            name = "${document!!.getString("in")}"
        }
        if (language == "uk"){
            name = "${document!!.getString("uk")}"
        }
        if (language == "am"){
            name = "${document!!.getString("am")}"
        }
        if (language == "sw"){
            name = "${document!!.getString("sw")}"
        }
        if (language == "ko"){
            name = "${document!!.getString("ko")}"
        }
        if (language == "el"){
            name = "${document!!.getString("el")}"
        }
        if (language == "sq"){
            name = "${document!!.getString("sq")}"
        }
        if (language == "pl"){
            name = "${document!!.getString("pl")}"
        }

        // Final fallback, as in the other three show methods.
        if (document!!.getString(language) == null) name = "Country"
        viewHolder.root.findViewById<TextView>(R.id.textTransportListBackCityBack).text = name
    }

    /**
     * A failed read is only logged; the return city text stays empty.
     */
    private fun logCityBackError(exception: Exception) {
        // Same logging as the other failure handlers.
        Log.d("error db", "get failed with ", exception)
    }

    /**
     * Groupie inflates this layout for the row and hands its holder to bind;
     * RecyclerViewItem182Binding is generated from the same layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_182
    }
}
