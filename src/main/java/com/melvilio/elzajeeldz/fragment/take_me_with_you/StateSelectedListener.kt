/*
 * Handles a pick in the state spinner. It records the English state key, shows the localized name,
 * and reloads the city choices from Firestore under maps/{countryVal}/state/{stateEn}/city. Only
 * the city lists are emptied; the state lists stay as the country listener filled them. Each pick
 * bumps a counter, and a reply is applied only if no newer pick has been made, so cities for a
 * superseded state are never added.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.melvilio.elzajeeldz.language

/**
 * Shares the fragment's lists and db with the other listeners, updates the state label, and
 * redraws adapterCity after the city list refills.
 */
class StateSelectedListener(private val outer: TakeMeWithYouMyListInfoFragment, private val textState: TextView, private val adapterCity: ArrayAdapter<String>)
      : AdapterView.OnItemSelectedListener
    {
        // Counts state picks so that only the latest city query fills the lists.
        private var request = 0

        // This relies on outer.countryVal already having been set by a country pick, because that
        // value forms the first half of the query path.
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Example: picks at positions 0 then 2 give current 1 and 2. A reply for position 0
            // that arrives after the second pick sees request 2 and is ignored.
            val current = ++request
            // Clearing first keeps cities of the previous state out of the list while the new
            // query runs.
            outer.subjectsCityEn.clear()
            outer.subjectsCity.clear()
            // The English list supplies both stateVal and the document id; the display list at the
            // same position only feeds the label.
            outer.stateVal = outer.subjectsStateEn[position].toString()
            textState.setText(outer.subjectsState[position].toString())
            // The path nests the city subcollection under the chosen country and state documents,
            // each named by its English key.
            outer.db.collection("maps") .document(outer.countryVal).collection("state")
                .document(outer.subjectsStateEn[position].toString()).collection("city")
                .get().addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful && current == request) {
                        // Each city document adds one entry to each list, so the two lists keep
                        // equal length and matching indexes for CitySelectedListener.
                        for (document in task.result) {
                            // Shown name in the app language; the English name is kept as the key
                            var specialization = "specialization"
                            // At most one test matches. An unlisted code keeps the placeholder,
                            // and a missing field becomes the string "null" through toString on a
                            // null value.
                            if (language == "ar")
                                specialization = document.getString("ar").toString()
                            if (language == "en")
                                specialization = document.getString("en").toString()
                            if (language == "es")
                                specialization = document.getString("es").toString()
                            if (language == "fr")
                                specialization = document.getString("fr").toString()
                            if (language == "pt")
                                specialization = document.getString("pt").toString()
                            if (language == "zh")
                                specialization = document.getString("zh").toString()
                            if (language == "hi")
                                specialization = document.getString("hi").toString()
                            if (language == "fa")
                                specialization = document.getString("fa").toString()
                            if (language == "it")
                                specialization = document.getString("it").toString()
                            if (language == "vi")
                                specialization = document.getString("vi").toString()
                            if (language == "jv")
                                specialization = document.getString("jv").toString()
                            if (language == "pa")
                                specialization = document.getString("pa").toString()
                            if (language == "bn")
                                specialization = document.getString("bn").toString()
                            if (language == "ru")
                                specialization = document.getString("ru").toString()
                            if (language == "ja")
                                specialization = document.getString("ja").toString()
                            if (language == "tr")
                                specialization = document.getString("tr").toString()
                            if (language == "de")
                                specialization = document.getString("de").toString()
                            if (language == "ps")
                                specialization = document.getString("ps").toString()
                            if (language == "ur")
                                specialization = document.getString("ur").toString()
                            if (language == "ms")
                                specialization = document.getString("ms").toString()
                            if (language == "th")
                                specialization = document.getString("th").toString()
                            if (language == "te")
                                specialization = document.getString("te").toString()
                            if (language == "ta")
                                specialization = document.getString("ta").toString()
                            if (language == "mr")
                                specialization = document.getString("mr").toString()
                            if (language == "in")
                                specialization = document.getString("in").toString()
                            if (language == "uk")
                                specialization = document.getString("uk").toString()
                            if (language == "am")
                                specialization = document.getString("am").toString()
                            if (language == "sw")
                                specialization = document.getString("sw").toString()
                            if (language == "ko")
                                specialization = document.getString("ko").toString()
                            if (language == "el")
                                specialization = document.getString("el").toString()
                            if (language == "sq")
                                specialization = document.getString("sq").toString()
                            if (language == "pl")
                                specialization = document.getString("pl").toString()
                            // This always reads the en field, so cityVal later receives a
                            // language-independent key.
                            val specializationEn = document.getString("en").toString()
                            outer.subjectsCityEn.add(specializationEn)
                            outer.subjectsCity.add(specialization)
                        }
                        // One notification after the loop redraws the city spinner with the
                        // complete list.
                        adapterCity.notifyDataSetChanged()
                    }
                }).addOnFailureListener{
                        exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The toast shows the adapter's item at position rather than a value from the
            // fragment's lists.
            Toast.makeText(outer.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
