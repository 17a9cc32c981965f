/*
 * Handles a pick in the country spinner. It records the English country key, shows the localized
 * name, and reloads the state choices from Firestore. The fragment's state and city lists are
 * emptied first. It then queries maps/{countryEn}/state, and on success it appends one English key
 * and one display name per document before the adapter redraws. A counter stamps each query so
 * that a late reply for an earlier pick is dropped.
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
 * Holds the fragment whose lists and db it shares with the other listeners, the label for the
 * chosen country, and the adapter redrawn after the state list refills.
 */
class CountrySelectedListener (private val outer: TakeMeWithYouMyListInfoFragment, private val textCountry: TextView, private val adapterState: ArrayAdapter<String>)
      : AdapterView.OnItemSelectedListener
    {
        // Counts state fetches so that only the latest pick may fill the lists.
        private var requestSeq = 0

        // Returns before the state lists are refilled, because the query callback fills them
        // later.
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Clearing before the query keeps names from the previous country out of the new list;
            // the city lists go too, since those cities belonged to an old state.
            outer.subjectsStateEn.clear()
            outer.subjectsState.clear()
            outer.subjectsCityEn.clear()
            outer.subjectsCity.clear()
            // The English name is the value stored and the Firestore document id; the display list
            // at the same position only supplies label text.
            outer.countryVal = outer.subjectsCountryEn[position].toString()
            textCountry.setText(outer.subjectsCountry[position].toString())
            // Example: picks at positions 3 then 5 get seq 1 and 2. If the reply for position 3
            // arrives last, requestSeq is 2, so its states are not added.
            val seq = ++requestSeq
            outer.db.collection("maps") .document(outer.subjectsCountryEn[position].toString()).collection("state")
                .get().addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful && seq == requestSeq) {
                        // Each state document adds exactly one entry to both lists, keeping them
                        // index-aligned for StateSelectedListener.
                        for (document in task.result) {
                            // Shown name in the app language; the English name is kept as the key
                            var specialization = "specialization"
                            // At most one test matches. An unlisted language code leaves the
                            // placeholder text, and a missing field yields the string "null"
                            // because toString is called on a null String?.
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
                            // This always reads the en field, so subjectsStateEn holds the ids
                            // StateSelectedListener later uses as the state document path.
                            val specializationEn = document.getString("en").toString()
                            outer.subjectsStateEn.add(specializationEn)
                            outer.subjectsState.add(specialization)
                        }
                        // This runs once after the loop, so the spinner redraws a single time with
                        // the full list.
                        adapterState.notifyDataSetChanged()
                    }
                }).addOnFailureListener{
                        exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            Toast.makeText(outer.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
