/*
 * Handles a country spinner pick by recording the English country name, showing the localized one,
 * then loading that country's states from Firestore into the fragment's paired state lists. The
 * state and city lists are emptied at once. They are refilled only when the query under
 * maps/{country}/state completes, so until then the state adapter sees empty lists. A counter ties
 * each answer to the selection that asked for it.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.melvilio.elzajeeldz.language

class CountrySelectedListener (private val fragment: TakeMeWithYouMyListInfoFragment,
                               private val textCountry: TextView,
                               private val adapterState: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {
    /**
     * Counts selections; each query captures its own number and compares it with this value when
     * it returns.
     */
    private var requestCount = 0

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Cleared before the query so a new country never shows states or cities left from the
        // previous one; if the query fails they stay empty.
        fragment.subjectsStateEnStart.clear()
        fragment.subjectsStateStart.clear()
        fragment.subjectsCityEnStart.clear()
        fragment.subjectsCityStart.clear()
        // The English name also serves as the Firestore document id on the next line.
        fragment.countryVal = "${fragment.subjectsCountryEnStart[position]}"
        textCountry.text = "${fragment.subjectsCountryStart[position]}"

        val collectionRef = fragment.db.collection("maps").document("${fragment.subjectsCountryEnStart[position]}")
            .collection("state")
        // For example, picking two countries quickly gives requests 1 and 2; if request 1 finishes
        // last, 1 != 2 and its states are dropped.
        val request = ++requestCount
        collectionRef.get()
            .addOnCompleteListener { task ->
                // Only the result of the latest selection fills the lists.
                if (task.isSuccessful && request == requestCount) {
                    for (document in task.result) {
                        // Picks the document field named by the current language code, so "fr"
                        // reads field "fr"; an unlisted code yields the literal "specialization",
                        // and a missing field becomes the text "null" through the template.
                        val nameState = when (language) {
                            "ar" -> "${document.getString("ar")}"
                            "en" -> "${document.getString("en")}"
                            "es" -> "${document.getString("es")}"
                            "fr" -> "${document.getString("fr")}"
                            "pt" -> "${document.getString("pt")}"
                            "zh" -> "${document.getString("zh")}"
                            "hi" -> "${document.getString("hi")}"
                            "fa" -> "${document.getString("fa")}"
                            "it" -> "${document.getString("it")}"
                            "vi" -> "${document.getString("vi")}"
                            "jv" -> "${document.getString("jv")}"
                            "pa" -> "${document.getString("pa")}"
                            "bn" -> "${document.getString("bn")}"
                            "ru" -> "${document.getString("ru")}"
                            "ja" -> "${document.getString("ja")}"
                            "tr" -> "${document.getString("tr")}"
                            "de" -> "${document.getString("de")}"
                            "ps" -> "${document.getString("ps")}"
                            "ur" -> "${document.getString("ur")}"
                            "ms" -> "${document.getString("ms")}"
                            "th" -> "${document.getString("th")}"
                            "te" -> "${document.getString("te")}"
                            "ta" -> "${document.getString("ta")}"
                            "mr" -> "${document.getString("mr")}"
                            "in" -> "${document.getString("in")}"
                            "uk" -> "${document.getString("uk")}"
                            "am" -> "${document.getString("am")}"
                            "sw" -> "${document.getString("sw")}"
                            "ko" -> "${document.getString("ko")}"
                            "el" -> "${document.getString("el")}"
                            "sq" -> "${document.getString("sq")}"
                            "pl" -> "${document.getString("pl")}"
                            else -> "specialization"
                        }

                        // Added at the same index as the localized name, so position i of both
                        // lists describes the same state document.
                        val nameStateEn = "${document.getString("en")}"

                        fragment.subjectsStateEnStart.add(nameStateEn)
                        fragment.subjectsStateStart.add(nameState)
                    }
                    adapterState.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Shown right away, before the query answers.
        Toast.makeText(
            fragment.context,
            "Spinner selected : " + parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // skip
    }
}
