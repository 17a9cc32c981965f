/*
 * Reacts to a state being picked in a spinner. It stores the state's English name, shows its
 * localized name, then reloads the city lists for that state from Firestore under
 * maps/{mCountry}/state/{state}/city. When results arrive, the city spinner's adapter is told to
 * refresh. MyListTransportCitySelectedListener later reads the same two lists by position. A
 * request counter drops replies from earlier selections.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry

/**
 * Store state selected */
internal class MyListTransportStateSelectedListener(private val fragment: MyListTransportFragment,
    private val textState: TextView,
    private val textCity: TextView,
    private val adapterCity: ArrayAdapter<String>) : AdapterView.OnItemSelectedListener
{
    // Counts state selections so that only the latest city query fills the lists.
    private var request = 0

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Each selection takes a new number, and a reply whose number is no longer the latest is
        // dropped. For example, picking state A and then B makes A's reply compare current=1
        // against request=2.
        val current = ++request
        // Both city lists are emptied before the query, so cities from the previous state never
        // mix with the new ones.
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()

        fragment.stateLocation = "${fragment.subjectsStateEn[position]}"
        fragment.stateVal = "${fragment.subjectsStateEn[position]}"
        textState.text = "${fragment.subjectsState[position]}"

        // The city text is blanked because the old city does not belong to the new state.
        textCity.text = ""
        fragment.db
            .collection("maps").document(mCountry)
            .collection("state").document("${fragment.subjectsStateEn[position]}")
            .collection("city")
            .get()
            .addOnCompleteListener {
                // A failed task or a stale reply leaves the cleared lists empty and the adapter
                // unnotified.
                if (it.isSuccessful && current == request) {
                    for (document: QueryDocumentSnapshot in it.result!!) {
                        // City name in the current language, English name kept as the key
                        val languages:String = when (language) {
                            "ar" -> { "${document.getString("ar")}" }
                            "en" -> { "${document.getString("en")}" }
                            "es" -> { "${document.getString("es")}" }
                            "fr" -> { "${document.getString("fr")}" }
                            "pt" -> { "${document.getString("pt")}" }
                            "zh" -> { "${document.getString("zh")}" }
                            "hi" -> { "${document.getString("hi")}" }
                            "fa" -> { "${document.getString("fa")}" }
                            "it" -> { "${document.getString("it")}" }
                            "vi" -> { "${document.getString("vi")}" }
                            "jv" -> { "${document.getString("jv")}" }
                            "pa" -> { "${document.getString("pa")}" }
                            "bn" -> { "${document.getString("bn")}" }
                            "ru" -> { "${document.getString("ru")}" }
                            "ja" -> { "${document.getString("ja")}" }
                            "tr" -> { "${document.getString("tr")}" }
                            "de" -> { "${document.getString("de")}" }
                            "ps" -> { "${document.getString("ps")}" }
                            "ur" -> { "${document.getString("ur")}" }
                            "ms" -> { "${document.getString("ms")}" }
                            "th" -> { "${document.getString("th")}" }
                            "te" -> { "${document.getString("te")}" }
                            "ta" -> { "${document.getString("ta")}" }
                            "mr" -> { "${document.getString("mr")}" }
                            "in" -> { "${document.getString("in")}" }
                            "uk" -> { "${document.getString("uk")}" }
                            "am" -> { "${document.getString("am")}" }
                            "sw" -> { "${document.getString("sw")}" }
                            "ko" -> { "${document.getString("ko")}" }
                            "el" -> { "${document.getString("el")}" }
                            "sq" -> { "${document.getString("sq")}" }
                            "pl" -> { "${document.getString("pl")}" }
                            else ->{"specialization"}
                        }
                        // String templates turn a missing en field into the text null instead of
                        // skipping the city. English and display entries are added in pairs so
                        // their positions match.
                        fragment.subjectsCityEn.add("${document.getString("en")}")
                        fragment.subjectsCity.add(languages)
                    }
                    // Refreshes the city adapter once per completed, current query.
                    adapterCity.notifyDataSetChanged()
                }
            }
            .addOnFailureListener {
                // Failures are only logged, and the city lists stay empty for this state.
                Log.d("error db", "get failed with ", it)
            }
    }

    // Clearing the selection leaves the stored state and city values unchanged.
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
