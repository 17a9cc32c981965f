/*
 * Handles a state spinner pick by recording the English state name, showing the localized one, and
 * loading that state's cities from Firestore into the fragment's paired city lists. The path
 * maps/{countryVal}/state/{state}/city uses fragment.countryVal, so it follows whichever country
 * was last stored there. The city lists are emptied at once and refilled when the query completes.
 * A failed query only logs and leaves them empty.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.melvilio.elzajeeldz.language

class StateSelectedListener(private val fragment: TakeMeWithYouMyListInfoFragment,
                            private val textState: TextView,
                            private val adapterCity: ArrayAdapter<String>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Clearing first keeps cities from the previous state out of the list while the new query
        // runs.
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        // The English name serves as both the stored value and the Firestore document id below, so
        // it must match the state document's id.
        fragment.stateVal = "${fragment.subjectsStateEn[position]}"
        textState.text = "${fragment.subjectsState[position]}"

        val collectionRef = fragment.db.collection("maps").document(fragment.countryVal)
            .collection("state").document("${fragment.subjectsStateEn[position]}")
            .collection("city")
        // Each returned city document adds one entry to each list, in the order the query returns
        // them.
        collectionRef.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    for (document in task.result) {
                        // This is the same language lookup as for states: the code in language
                        // chooses the field, so "de" reads "de". Unknown codes give
                        // "specialization" and missing fields give "null".
                        val nameCity = when (language) {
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

                        // Stored at the same index as nameCity, so subjectsCityEn[i] is what
                        // CitySelectedListener saves in cityVal for the city shown at i.
                        val nameCityEn = "${document.getString("en")}"

                        fragment.subjectsCityEn.add(nameCityEn)
                        fragment.subjectsCity.add(nameCity)
                    }
                    // Lets the city adapter pick up the refilled lists after the loop.
                    adapterCity.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Appears immediately, not after the cities load.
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
