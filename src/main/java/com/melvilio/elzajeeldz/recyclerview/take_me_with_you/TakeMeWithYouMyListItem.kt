/*
 * Renders one TakeMeWithYouMyList record as a row of a Groupie list. Groupie inflates the layout
 * named by getLayout and calls bind. bind first fills the kind, ad name, time, date and price
 * labels straight from the record. Then, unless stateStart holds the text "null", it starts four
 * Firestore reads under maps/{mCountry}/state: arrival state, arrival city, start state and start
 * city. Each callback fills one TextView later, picks the name field that matches the shared
 * top-level language value, and drops its result if the row has since been bound to another item;
 * the image is loaded through Glide last.
 */
package com.melvilio.elzajeeldz.recyclerview.take_me_with_you

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem128Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouMyList

/**
 * A Groupie Item for one record. Its constructor values are fixed for the item's lifetime, and
 * bind reads takeMeWithYouMyList and context each time Groupie binds the item to a row view.
 */
class TakeMeWithYouMyListItem(
    val uid: String,
    val takeMeWithYouMyList: TakeMeWithYouMyList,
    val context: Context
) : Item() {

    /**
     * Firebase.firestore returns the default app's Firestore instance, so every item points at the
     * same client; every document reference built in bind starts from this value.
     */
    private val db = Firebase.firestore

    /**
     * Wraps a RecyclerViewItem128Binding so that the binding's root becomes the row view; the
     * class adds nothing beyond holding that binding.
     */
    inner class ViewHolder(val binding: RecyclerViewItem128Binding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Builds a ViewHolder around a newly inflated binding. The method has no override modifier, so
     * Groupie does not call it through Item; bind below receives a GroupieViewHolder and finds its
     * views by ID instead.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The binding is inflated with only the parent's inflater and no parent view, so the new
        // root is not attached to the parent and gets no layout params from it.
        return ViewHolder(RecyclerViewItem128Binding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * SetTextI18n is suppressed because several labels below are built in code by joining a string
     * resource, " : " and a record value, rather than through a formatted resource.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // nameAd appears twice in the row: bare here, and behind the ad label in
        // textTakeMeWithYouMyListName further down.
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListNameAd).text =
            takeMeWithYouMyList.nameAd

        // takeMeWithYouMyListVar is compared as text, so "1", "2" and "3" each choose one label,
        // and one value cannot match two checks. Any other value leaves textTakeMeWithYouMyList
        // with whatever text it already had, which on a recycled row is the label of the listing
        // shown there before.
        if (takeMeWithYouMyList.takeMeWithYouMyListVar == "1") {
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyList).text =
                context.getString(R.string.take_me_with_you)
        }
        if (takeMeWithYouMyList.takeMeWithYouMyListVar == "2") {
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyList).text =
                context.getString(R.string.shared_transport)
        }
        if (takeMeWithYouMyList.takeMeWithYouMyListVar == "3") {
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyList).text =
                context.getString(R.string.road_companion)
        }
        // The record value is inserted as it is, with no parsing or formatting. For example, a
        // timeOfStart of "08:30" gives "<time text> : 08:30".
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListTimeOfStart).text =
            "${context.getString(R.string.time)} : ${takeMeWithYouMyList.timeOfStart}"

        // Same pattern as the time line: dateOfStart is shown exactly as held in the record, after
        // the date label and " : ".
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListDateOfStart).text =
            "${context.getString(R.string.date)} : ${takeMeWithYouMyList.dateOfStart}"

        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListName).text =
            "${context.getString(R.string.ad)} : ${takeMeWithYouMyList.nameAd}"

        // The price is shown as it is in the record, after the price label, with no currency sign
        // or number formatting added here.
        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListPrice).text =
            "${context.getString(R.string.price)} : ${takeMeWithYouMyList.price}"

        // The literal string "null", not a Kotlin null, marks a listing with no start place. In
        // that case all four place fields get not_defined and no Firestore read is made. Only
        // stateStart is tested here; the arrival IDs are not looked at.
        // Reads started for an earlier listing leave a reused row alone.
        if (takeMeWithYouMyList.stateStart == "null") {
            // Each of the four place fields gets the not_defined text followed by one space. The
            // destination and start labels used in the Firestore branch are not added here.
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListState).text =
                "${context.getString(R.string.not_defined)} "

            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListStateStart).text =
                "${context.getString(R.string.not_defined)} "

            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListCity).text =
                "${context.getString(R.string.not_defined)} "

            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListCityStart).text =
                "${context.getString(R.string.not_defined)} "
        } else {

            // Four independent reads follow, all under maps/{mCountry}/state. Their callbacks can
            // finish in any order, and each one writes only its own TextView, so the order of the
            // four blocks does not matter. Until a read succeeds, its TextView stays empty.
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListState).text = ""
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListStateStart).text = ""
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListCity).text = ""
            viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListCityStart).text = ""
            // The document ID comes straight from stateArrivals under the same mCountry document
            // as the start state. mCountry is read now, at bind time, while language is read
            // later, inside the callback, when the response arrives.
            val washingtonRef3 =
                db.collection("maps").document(mCountry).collection("state")
                    .document(takeMeWithYouMyList.stateArrivals)
            // Listeners added without an executor run on the main thread, which is why the
            // callback can set view text directly. A failed read is only logged, and the text
            // stays empty.
            washingtonRef3.get()
                .addOnSuccessListener { document ->
                    if (viewHolder.item !== this) return@addOnSuccessListener
                    // A read of a document that does not exist still reaches the success listener,
                    // as a snapshot whose getString returns null for every key. Such a row
                    // therefore ends up showing the "Country" fallback; it does not take the else
                    // branch.
                    if (document != null) {
                        // Logs the whole field map of the fetched document under the tag "exist".
                        // This runs in each of the four callbacks, so one bind can write up to
                        // four such lines.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Name in the app's language, "Country" if the language is not listed
                        var country = "Country"

                        // Each branch reads the field whose key is the same code it compares
                        // against. For a listed language, the chain has the same effect as one
                        // document.getString(language) call. For a code not in the chain, such as
                        // "nl", no branch runs and country keeps "Country".
                        if (language == "ar") {
                            // getString gives null for a missing or non-string field. toString()
                            // on that null gives the text "null", which is replaced by the
                            // "Country" fallback after the checks.
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }
                        if (language == "es") {
                            country = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            country = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }

                        // Runs after the chain for every language. Example: language "fr" and an
                        // "fr" field holding "X": the branch sets "X", this check finds a value
                        // and keeps it. If the "fr" field is absent, the branch set the text
                        // "null", and this line turns it back into "Country". For an unlisted code
                        // the result is "Country" either way.
                        if (document.getString("$language") == null) country = "Country"

                        // The destination label is followed by " :" with no space before the name,
                        // giving "<destination text> :X". The start label below has a space on
                        // both sides of the colon.
                        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListState).text =
                            "${context.getString(R.string.destination)} :$country"
                    } else {
                        // Only a log line under the ContentValues TAG; the arrival state TextView
                        // keeps the empty text set before the read started.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The arrival city document sits under the arrival state document, so this path needs
            // both stateArrivals and cityArrivals. It is built and fetched without waiting for the
            // state read above, so the city name may appear on screen before the state name.
            val washingtonRef2 =
                db.collection("maps").document(mCountry).collection("state")
                    .document(takeMeWithYouMyList.stateArrivals)
                    .collection("city").document(takeMeWithYouMyList.cityArrivals)
            // get() with no Source argument uses the server when it can be reached and may fall
            // back to the local cache; either result arrives through the same two listeners below.
            washingtonRef2.get()
                .addOnSuccessListener { document ->
                    if (viewHolder.item !== this) return@addOnSuccessListener
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        var country = "Country"

                        // Same language chain as in the arrival state callback. language is read
                        // when this callback runs, so a change to it between bind and the response
                        // decides which field is used.
                        if (language == "ar") {
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }
                        if (language == "es") {
                            country = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            country = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }

                        // Same fallback as in the state callback: a missing field for the current
                        // language turns the text "null" back into "Country", so the city line can
                        // show the word Country instead of a city name.
                        if (document.getString("$language") == null) country = "Country"

                        // The arrival city name is written bare, with no label, unlike the two
                        // state lines. A field value "Y" shows as exactly "Y".
                        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListCity).text =
                            country
                    } else {
                        // The arrival city TextView keeps the empty text it was given before the
                        // four reads began.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // stateStart is the value tested against "null" above; this branch runs only when it
            // is not that text, so the path never uses "null" as a document ID.
            val washingtonRef1 =
                db.collection("maps").document(mCountry).collection("state")
                    .document(takeMeWithYouMyList.stateStart)
            // A failed read is logged under "error db" and leaves the start state line empty,
            // while the other three reads go on independently.
            washingtonRef1.get()
                .addOnSuccessListener { document ->
                    if (viewHolder.item !== this) return@addOnSuccessListener
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        var country = "Country"

                        // Same per-language field lookup as the two callbacks above, now for the
                        // start state document.
                        if (language == "ar") {
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }
                        if (language == "es") {
                            country = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            country = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }


                        // Same fallback check as in the other callbacks; "$language" is the same
                        // string as language.
                        if (document.getString("$language") == null) country = "Country"

                        // Example: language "en" and an "en" field holding "Z" give "<start text>
                        // : Z", with spaces on both sides of the colon.
                        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListStateStart).text =
                            "${context.getString(R.string.start)} : $country"
                    } else {
                        // The start state TextView keeps the empty text it was given before the
                        // reads began.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The start city path needs both stateStart and cityStart. Only stateStart was tested
            // before this point; cityStart is used as it stands.
            val washingtonRef =
                db.collection("maps").document(mCountry).collection("state")
                    .document(takeMeWithYouMyList.stateStart)
                    .collection("city").document(takeMeWithYouMyList.cityStart)
            washingtonRef.get()
                .addOnSuccessListener { document ->
                    if (viewHolder.item !== this) return@addOnSuccessListener
                    // The four callbacks repeat the same steps with different paths and target
                    // views. A change to the lookup or the fallback rule has to be made in each of
                    // them to keep the four place labels consistent.
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        var country = "Country"

                        if (language == "ar") {
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }
                        if (language == "es") {
                            country = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            country = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }

                        if (document.getString("$language") == null) country = "Country"

                        // Like the arrival city, the start city name is shown bare, with no label
                        // in front of it.
                        viewHolder.root.findViewById<TextView>(R.id.textTakeMeWithYouMyListCityStart).text =
                            country
                    } else {
                        // The start city TextView keeps the empty text set before the reads began.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

        // An empty image string clears any pending Glide load and shows the placeholder drawable directly. Otherwise
        // the same drawable shows while the image loads.
        if (takeMeWithYouMyList.image.isNotEmpty()) {
            // Glide ties the request to the lifecycle it finds for context. Calling into on an
            // ImageView that already has a request cancels that request first, so in this branch a
            // reused row does not receive the image of the listing it showed before.
            GlideApp.with(context)
                .load(takeMeWithYouMyList.image)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouMyList))
        } else {
            // Without this clear, a load started when the row showed another listing could finish
            // after setImageResource and replace the placeholder with that listing's image.
            GlideApp.with(context)
                .clear(viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouMyList))
            viewHolder.root.findViewById<ImageView>(R.id.imageTakeMeWithYouMyList)
                .setImageResource(R.drawable.image_ss)
        }


    }

    /**
     * Groupie inflates this layout for the row and, by default, also uses it as the view type, so
     * rows of this item share recycled views. That reuse is why each Firestore callback in bind
     * checks viewHolder.item before writing, and why bind resets the four place fields first.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_128
    }
}
