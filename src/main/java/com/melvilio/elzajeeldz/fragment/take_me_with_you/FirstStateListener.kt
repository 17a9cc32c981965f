/*
 * Reacts to a state pick by storing the state's English and display names in shared holders, then
 * reloading that state's cities from Firestore into the fragment's parallel city lists. The lists
 * are emptied and the adapter notified before the query is sent. The reply fills the lists and
 * notifies the adapter again. A counter tags each query, so a slow reply to an earlier pick cannot
 * overwrite the cities of a later one. Failures are only logged.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import kotlin.jvm.internal.Ref

class FirstStateListener(
        private val fragment: TakeMeWithYouLocationFragment,
        private val stateVar: Ref.ObjectRef<String>,
        private val stateVarLanguage: Ref.ObjectRef<String>,
        private val adapterCityStart: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {
    // Counts state selections so only the latest query fills the city lists.
    private var latestRequest = 0

    /**
     * With no selection, the state holders keep their last values.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long) {
        // Emptied first, so the previous state's cities disappear at once rather than only when
        // the reply arrives.
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        adapterCityStart.notifyDataSetChanged()
        // Example: picking state A and then state B gives request 1 and then 2. If A's reply lands
        // after B was picked, 1 != 2 and the reply is dropped, so only B's cities are listed.
        val request = ++latestRequest
        // The English name goes to the first holder and is also the document id in the query path.
        // The display name goes to the second holder. Position must lie inside both state lists.
        stateVar.element = "${fragment.subjectsStateEn[position]}"
        stateVarLanguage.element = "${fragment.subjectsState[position]}"
        // Reads maps/{mCountry}/state/{English state name}/city, so the state is matched by
        // document id rather than by a field. A failed read is only logged and leaves the city
        // lists as they were cleared above.
        fragment.db.collection("maps").document(mCountry).collection("state").document("${fragment.subjectsStateEn[position]}").collection("city")
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && request == latestRequest) {
                        // Runs only for a successful reply to the latest pick. Each city document
                        // appends one entry to both lists, so index i of subjectsCityEn and
                        // subjectsCity always refers to the same city.
                        for (document in task.result) {
                            // City name in the current language; placeholder for unsupported languages
                            var address = "specialization"
                            // Only one of these tests can match the current code. If the document
                            // lacks that field, getString gives null and the template turns it
                            // into the text "null". For example, language "fr" on a document with
                            // no "fr" field lists "null".
                            if (language == "ar") {
                                address = "${document.getString("ar")}"
                            }
                            if (language == "en") {
                                address = "${document.getString("en")}"
                            }
                            if (language == "es") {
                                address = "${document.getString("es")}"
                            }
                            if (language == "fr") {
                                address = "${document.getString("fr")}"
                            }
                            if (language == "pt") {
                                address = "${document.getString("pt")}"
                            }
                            if (language == "zh") {
                                address = "${document.getString("zh")}"
                            }
                            if (language == "hi") {
                                address = "${document.getString("hi")}"
                            }
                            if (language == "fa") {
                                address = "${document.getString("fa")}"
                            }
                            if (language == "it") {
                                address = "${document.getString("it")}"
                            }
                            if (language == "vi") {
                                address = "${document.getString("vi")}"
                            }
                            if (language == "jv") {
                                address = "${document.getString("jv")}"
                            }
                            if (language == "pa") {
                                address = "${document.getString("pa")}"
                            }
                            if (language == "bn") {
                                address = "${document.getString("bn")}"
                            }
                            if (language == "ru") {
                                address = "${document.getString("ru")}"
                            }
                            if (language == "ja") {
                                address = "${document.getString("ja")}"
                            }
                            if (language == "tr") {
                                address = "${document.getString("tr")}"
                            }
                            if (language == "de") {
                                address = "${document.getString("de")}"
                            }
                            if (language == "ps") {
                                address = "${document.getString("ps")}"
                            }
                            if (language == "ur") {
                                address = "${document.getString("ur")}"
                            }
                            if (language == "ms") {
                                address = "${document.getString("ms")}"
                            }
                            if (language == "th") {
                                address = "${document.getString("th")}"
                            }
                            if (language == "te") {
                                address = "${document.getString("te")}"
                            }
                            if (language == "ta") {
                                address = "${document.getString("ta")}"
                            }
                            if (language == "mr") {
                                address = "${document.getString("mr")}"
                            }
                            if (language == "in") {
                                address = "${document.getString("in")}"
                            }
                            if (language == "uk") {
                                address = "${document.getString("uk")}"
                            }
                            if (language == "am") {
                                address = "${document.getString("am")}"
                            }
                            if (language == "sw") {
                                address = "${document.getString("sw")}"
                            }
                            if (language == "ko") {
                                address = "${document.getString("ko")}"
                            }
                            if (language == "el") {
                                address = "${document.getString("el")}"
                            }
                            if (language == "sq") {
                                address = "${document.getString("sq")}"
                            }
                            if (language == "pl") {
                                address = "${document.getString("pl")}"
                            }
                            // The English name is read whatever the display language, with the
                            // same null-to-"null" rule. It is the value a city pick later copies
                            // into its holder.
                            val address2 = "${document.getString("en")}"
                            fragment.subjectsCityEn.add(address2)
                            fragment.subjectsCity.add(address)
                        }
                        // One notification after the whole loop rather than one per city.
                        adapterCityStart.notifyDataSetChanged()

                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)

                }
    }

}
