/*
 * Handles a state pick by storing the state's English and display names, emptying the city lists,
 * and reloading them from maps/{mCountry}/state/{state}/city. A reply counts as current when the
 * shared state holder still names the state it was sent for, so no counter is kept. Two picks of
 * the same state both pass that test, so the reply clears the lists again before filling them.
 * Failed queries are only logged.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import kotlin.jvm.internal.Ref

class SecondStateListener(
        private val fragment: TakeMeWithYouLocationFragment,
        private val stateVar: Ref.ObjectRef<String>,
        private val stateVarLanguage: Ref.ObjectRef<String>,
        private val adapterCityStart: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {
    /**
     * With no selection, the holders and lists stay unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Runs for each selection the spinner reports. The Firestore reply is handled later, in the
     * listeners attached below.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Cleared before the query, so the old state's cities are gone while the reply is pending.
        // The adapter is notified so it matches the now empty lists.
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        adapterCityStart.notifyDataSetChanged()
        // Position must lie inside both state lists. The English name is both the stored value and
        // the document id used below.
        stateVar.element = "${fragment.subjectsStateEn[position]}"
        stateVarLanguage.element = "${fragment.subjectsState[position]}"
        // Captured for the staleness test. Example: pick A and then B; A's late reply finds the
        // holder at B, B != A, and is dropped. The holder is a shared Ref, so a write from
        // elsewhere also makes the reply count as stale.
        val requestedState = stateVar.element
        // The state is matched by document id in the path. A failed read is only logged, leaving
        // the lists as cleared above.
        fragment.db.collection("maps").document(mCountry).collection("state").document("${fragment.subjectsStateEn[position]}").collection("city")
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && stateVar.element == requestedState) {
                        // Needed because the test passes for every reply to the current state.
                        // Picking A, then B, then A again sends two queries for A; without this
                        // clear, both replies would append and each city would appear twice.
                        fragment.subjectsCityEn.clear()
                        fragment.subjectsCity.clear()
                        // Each document adds one entry to both lists in the same step, so index i
                        // names the same city in each.
                        for (document in task.result) {
                            // City name in the current language; placeholder for unsupported languages
                            var address = "specialization"
                            // At most one test matches. A missing field gives null from getString,
                            // which the template renders as the text "null".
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
                            // The English name is read regardless of language; it is the value a
                            // city pick stores.
                            val address2 = "${document.getString("en")}"
                            fragment.subjectsCityEn.add(address2)
                            fragment.subjectsCity.add(address)
                        }
                        // A single refresh after the loop.
                        adapterCityStart.notifyDataSetChanged()

                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)

                }
    }

}
