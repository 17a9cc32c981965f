/*
 * Binds one transporter entry to a row of recycler_view_item_47 inside a Groupie list. In bind,
 * two asynchronous Firestore reads look up the localized names of the entry's state and city under
 * maps/{mCountry}, and they fill two text views when they complete. The remaining views are set
 * right away from the TransportList fields. The row is collapsed to zero height when its date is
 * not today, when situation is 0, or when it fails the filter picked by the global transportType.
 * Row visibility depends on app-wide globals (language, mCountry, mState, mCity, mLatitude,
 * mLongitude, transportLocation, transportType), which must be set before the list is bound.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

import android.content.ContentValues.TAG
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem47Binding
import com.melvilio.elzajeeldz.fragment.transport.mLatitude
import com.melvilio.elzajeeldz.fragment.transport.mLongitude
import com.melvilio.elzajeeldz.fragment.transport.transportLocation
import com.melvilio.elzajeeldz.fragment.transport.transportType
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.transport.TransportList
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

/**
 * listTransporter supplies every displayed value and every filter field. context is only used as
 * the Glide request scope for the two images.
 */
class TransportsListItem(
    val uid: String,
    val listTransporter: TransportList,
    val context: Context
) : Item() {

    /**
     * Lazy, so the Storage instance is created only the first time a row has a non-empty
     * profileImage.
     */
    private val storageInstance: FirebaseStorage by lazy {  FirebaseStorage.getInstance() }

    /**
     * Obtained when each item is constructed and shared by both lookups in bind.
     */
    private val db = Firebase.firestore

    /**
     * Inflates the generated binding without a parent and wraps it in the inner ViewHolder. bind
     * itself works through findViewById on the Groupie holder instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem47Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Runs on every (re)bind, including when a recycled holder is reused. Because of that, each
     * view it touches is reset or overwritten here rather than relying on its previous state.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Path maps/{mCountry}/state/{listTransporter.state}. The document holds one string field
        // per language code.
        val docRef = db.collection("maps").document(mCountry)
            .collection("state").document(listTransporter.state)

        val stateView = viewHolder.root.findViewById<TextView>(R.id.textListTransporterCarName)
        // Cleared before the asynchronous read, so a recycled row does not briefly show the
        // previous item's state name.
        stateView.text = ""

        // The get is asynchronous. Both listeners run after bind has returned, so everything below
        // this chain executes before any localized text arrives.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Default label for languages not covered by the chain below.
                    var localCountry = "Country"

                    // At most one of these assignments can match. An unlisted language leaves
                    // "Country", and a missing field makes getString return null, which falls back
                    // to "Country" below.
                    localCountry = if (language == "ar") document.getString("ar").toString() else localCountry
                    localCountry = if (language == "en") document.getString("en").toString() else localCountry
                    localCountry = if (language == "es") document.getString("es").toString() else localCountry
                    localCountry = if (language == "fr") document.getString("fr").toString() else localCountry
                    localCountry = if (language == "pt") document.getString("pt").toString() else localCountry
                    localCountry = if (language == "zh") document.getString("zh").toString() else localCountry
                    localCountry = if (language == "hi") document.getString("hi").toString() else localCountry
                    localCountry = if (language == "fa") document.getString("fa").toString() else localCountry
                    localCountry = if (language == "it") document.getString("it").toString() else localCountry
                    localCountry = if (language == "vi") document.getString("vi").toString() else localCountry
                    localCountry = if (language == "jv") document.getString("jv").toString() else localCountry
                    localCountry = if (language == "pa") document.getString("pa").toString() else localCountry
                    localCountry = if (language == "bn") document.getString("bn").toString() else localCountry
                    localCountry = if (language == "ru") document.getString("ru").toString() else localCountry
                    localCountry = if (language == "ja") document.getString("ja").toString() else localCountry
                    localCountry = if (language == "tr") document.getString("tr").toString() else localCountry
                    localCountry = if (language == "de") document.getString("de").toString() else localCountry
                    localCountry = if (language == "ps") document.getString("ps").toString() else localCountry
                    localCountry = if (language == "ur") document.getString("ur").toString() else localCountry
                    localCountry = if (language == "ms") document.getString("ms").toString() else localCountry
                    localCountry = if (language == "th") document.getString("th").toString() else localCountry
                    localCountry = if (language == "te") document.getString("te").toString() else localCountry
                    localCountry = if (language == "ta") document.getString("ta").toString() else localCountry
                    localCountry = if (language == "mr") document.getString("mr").toString() else localCountry
                    localCountry = if (language == "in") document.getString("in").toString() else localCountry
                    localCountry = if (language == "uk") document.getString("uk").toString() else localCountry
                    localCountry = if (language == "am") document.getString("am").toString() else localCountry
                    localCountry = if (language == "sw") document.getString("sw").toString() else localCountry
                    localCountry = if (language == "ko") document.getString("ko").toString() else localCountry
                    localCountry = if (language == "el") document.getString("el").toString() else localCountry
                    localCountry = if (language == "sq") document.getString("sq").toString() else localCountry
                    localCountry = if (language == "pl") document.getString("pl").toString() else localCountry

                    // Any language with no matching field in the document ends on "Country",
                    // including the listed codes whose field is absent.
                    if (document.getString(language) == null) localCountry = "Country"
                    // Written only if the holder is still bound to this item. A recycled row that
                    // was rebound to another entry meanwhile keeps that entry's text.
                    if (viewHolder.item === this) stateView.text = localCountry

                } else {
                    // Reached when the task succeeds with a null snapshot. Nothing is written, so
                    // the view stays at the empty text set above.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Path maps/{mCountry}/state/{state}/city/{city}. The city document is nested under the
        // same state document read above.
        val docRef3 = db.collection("maps").document(mCountry)
            .collection("state").document(listTransporter.state)
            .collection("city").document(listTransporter.city)

        // Second independent asynchronous read. Its completion order relative to the state read is
        // not fixed.
        docRef3.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    var localCountry = "Country"

                    // Same language selection as the state lookup, keyed on the city document's
                    // fields.
                    localCountry = if (language == "ar") document.getString("ar").toString() else localCountry
                    localCountry = if (language == "en") document.getString("en").toString() else localCountry
                    localCountry = if (language == "es") document.getString("es").toString() else localCountry
                    localCountry = if (language == "fr") document.getString("fr").toString() else localCountry
                    localCountry = if (language == "pt") document.getString("pt").toString() else localCountry
                    localCountry = if (language == "zh") document.getString("zh").toString() else localCountry
                    localCountry = if (language == "hi") document.getString("hi").toString() else localCountry
                    localCountry = if (language == "fa") document.getString("fa").toString() else localCountry
                    localCountry = if (language == "it") document.getString("it").toString() else localCountry
                    localCountry = if (language == "vi") document.getString("vi").toString() else localCountry
                    localCountry = if (language == "jv") document.getString("jv").toString() else localCountry
                    localCountry = if (language == "pa") document.getString("pa").toString() else localCountry
                    localCountry = if (language == "bn") document.getString("bn").toString() else localCountry
                    localCountry = if (language == "ru") document.getString("ru").toString() else localCountry
                    localCountry = if (language == "ja") document.getString("ja").toString() else localCountry
                    localCountry = if (language == "tr") document.getString("tr").toString() else localCountry
                    localCountry = if (language == "de") document.getString("de").toString() else localCountry
                    localCountry = if (language == "ps") document.getString("ps").toString() else localCountry
                    localCountry = if (language == "ur") document.getString("ur").toString() else localCountry
                    localCountry = if (language == "ms") document.getString("ms").toString() else localCountry
                    localCountry = if (language == "th") document.getString("th").toString() else localCountry
                    localCountry = if (language == "te") document.getString("te").toString() else localCountry
                    localCountry = if (language == "ta") document.getString("ta").toString() else localCountry
                    localCountry = if (language == "mr") document.getString("mr").toString() else localCountry
                    localCountry = if (language == "in") document.getString("in").toString() else localCountry
                    localCountry = if (language == "uk") document.getString("uk").toString() else localCountry
                    localCountry = if (language == "am") document.getString("am").toString() else localCountry
                    localCountry = if (language == "sw") document.getString("sw").toString() else localCountry
                    localCountry = if (language == "ko") document.getString("ko").toString() else localCountry
                    localCountry = if (language == "el") document.getString("el").toString() else localCountry
                    localCountry = if (language == "sq") document.getString("sq").toString() else localCountry
                    localCountry = if (language == "pl") document.getString("pl").toString() else localCountry

                    // The localized city name is shown in the view named textListTransporterType.
                    viewHolder.root.findViewById<TextView>(R.id.textListTransporterType).text = localCountry

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Plain string templates with no zero padding, so hour 9 and minute 5 show as "9h:5m".
        viewHolder.root.findViewById<TextView>(R.id.textListTransporterDate).text = "${listTransporter.timeValHour}h:${listTransporter.timeValMinute}m"

        // Restores full height first. Every check below only ever sets the height to 0, so without
        // this reset a recycled row collapsed by an earlier item would stay hidden even when this
        // item should show.
        val itemParams = viewHolder.itemView.layoutParams
        itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.itemView.layoutParams = itemParams

        // only items dated today are shown; others are collapsed to zero height
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        // Parses the stored date string against the dd/MM/yyyy pattern. A string not matching it
        // makes parse throw, which ends bind before any of the views below are set.
        val oldDate = sdf.parse(listTransporter.date)
        // cal is moved to the entry's date below, while cal2 keeps the current moment for
        // comparison.
        val cal = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal.time = oldDate
        val day = cal.get(Calendar.DAY_OF_YEAR)
        val year = cal.get(Calendar.YEAR)
        val day2 = cal2.get(Calendar.DAY_OF_YEAR)
        val year2 = cal2.get(Calendar.YEAR)

        // Same year but a different day-of-year collapses the row: day 64 versus today's 65 in the
        // same year hides it.
        if(day2!=day)
            if(year==year2) {
                val paramsRoomView = viewHolder.itemView.layoutParams
                paramsRoomView.height = 0
                viewHolder.itemView.layoutParams = paramsRoomView
            }

        // A different year collapses the row whatever the day-of-year is, so the same day in the
        // previous year is hidden too.
        if(year!=year2) {
            val paramsRoomView = viewHolder.itemView.layoutParams
            paramsRoomView.height = 0
            viewHolder.itemView.layoutParams = paramsRoomView
        }
        // inactive item
            if(listTransporter.situation==0){
                val paramsRoomView = viewHolder.itemView.layoutParams
                paramsRoomView.height = 0
                viewHolder.itemView.layoutParams = paramsRoomView
            }

        if(listTransporter.situation==0){
            val paramsRoomView = viewHolder.itemView.layoutParams
            paramsRoomView.height = 0
            viewHolder.itemView.layoutParams = paramsRoomView
        }

        //validate item according preferences of user by user itself (add preferences)

        when(transportType){
            "city" -> {
                // Both city and state must equal the user's, so an entry whose city name matches
                // but lies in another state is still collapsed.
                if(listTransporter.city!= mCity){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }
                if(listTransporter.state != mState){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }

            }
            "state" -> {
                // Only the state has to match; the city is ignored in this mode.
                if(listTransporter.state != mState){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }

            }
            "location" -> {
                // With transportLocation 0.5 and mLatitude 36.0, an entry at latitude 35.4 gives
                // 35.9 <= 36.0 and is hidden. An entry at 35.6 gives 36.1 here and 35.1 below, so
                // it passes both latitude sides.
                if(listTransporter.latitude+transportLocation <= mLatitude){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }
                if(listTransporter.longitude+transportLocation <= mLongitude){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }
                // Boundary values also collapse, so an entry exactly transportLocation away on any
                // side is hidden.
                if(listTransporter.latitude-transportLocation >= mLatitude){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }
                if(listTransporter.longitude-transportLocation >= mLongitude){
                    val paramsRoomView = viewHolder.itemView.layoutParams
                    paramsRoomView.height = 0
                    viewHolder.itemView.layoutParams = paramsRoomView
                }
            }
        }

        // Set unconditionally, so a recycled row never keeps the previous name.
        viewHolder.root.findViewById<TextView>(R.id.textListTransporterName).text = listTransporter.usersName

        // profile picture fetch
        if(listTransporter.profileImage.isNotEmpty()){
            val imageView = viewHolder.root.findViewById<CircleImageView>(R.id.imageListTransporter)
            // profileImage is used as a Firebase Storage path and handed to Glide as a
            // StorageReference model. The placeholder shows until the load completes.
            GlideApp.with(context)
                .load(storageInstance.getReference(listTransporter.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(imageView)
        }else{
            val imageView = viewHolder.root.findViewById<CircleImageView>(R.id.imageListTransporter)
            // Clearing cancels any request still pending from this view's previous binding.
            // Otherwise that late load could overwrite the placeholder set on the next line.
            GlideApp.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.image_ss)
        }

        if(listTransporter.image.isNotEmpty()){
            val imageView = viewHolder.root.findViewById<ImageView>(R.id.imageListTransporterType)
            // Unlike the profile picture, image is passed to Glide as-is rather than being
            // resolved through Storage.
            GlideApp.with(context)
                .load(listTransporter.image)
                .placeholder(R.drawable.image_ss)
                .into(imageView)
        }else{
            val imageView = viewHolder.root.findViewById<ImageView>(R.id.imageListTransporterType)
            // Same cancel-then-placeholder sequence as the profile picture, for the type image.
            GlideApp.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.image_ss)
        }

        if(listTransporter.situation==0) {
            // active indicator
            val onlineIndex = viewHolder.root.findViewById<CircleImageView>(R.id.imageListTransporterIndex)
            // INVISIBLE keeps the indicator's space in the layout, so the row's content does not
            // shift.
            onlineIndex.visibility = View.INVISIBLE
        }
        // Values other than 0 and 1 leave the indicator as the previous binding of this holder set
        // it.
        if(listTransporter.situation==1) {
            val onlineIndex = viewHolder.root.findViewById<CircleImageView>(R.id.imageListTransporterIndex)
            onlineIndex.visibility = View.VISIBLE
        }

        // Same 0/1 handling as the active indicator; other values leave the visibility from the
        // previous binding untouched.
        if(listTransporter.situationPhone==0) {
            // phone indicator
            val phoneIndex = viewHolder.root.findViewById<ImageView>(R.id.imageListTransporterPhone)
            phoneIndex.visibility = View.INVISIBLE
        }
        if(listTransporter.situationPhone==1) {
            val phoneIndex = viewHolder.root.findViewById<ImageView>(R.id.imageListTransporterPhone)
            phoneIndex.visibility = View.VISIBLE
        }

    }

    /**
     * Groupie inflates this layout for the row, and the same layout backs the binding used by
     * onCreateViewHolder.
     */
    override fun getLayout() = R.layout.recycler_view_item_47

    /**
     * Holds the inflated binding, with its root as the item view. It is an inner class, so each
     * instance keeps a reference to the enclosing item.
     */
    inner class ViewHolder(val binding: RecyclerViewItem47Binding) : RecyclerView.ViewHolder(binding.root)

}
