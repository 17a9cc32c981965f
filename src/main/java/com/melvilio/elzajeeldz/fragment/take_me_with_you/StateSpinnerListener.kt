/*
 * Reacts to a state pick by recording the state, emptying the fragment's city lists and reloading
 * that state's city names from the database. It depends on CountrySpinnerListener having run
 * first. The city path is built from fragment.countryVal, and the state lists it indexes are the
 * ones that listener fills. The asynchronous reply is accepted only if no newer state pick
 * happened meanwhile. It then fills the English and display city lists in step and notifies
 * adapterCity; CitySpinnerListener later reads these lists by position.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import com.melvilio.elzajeeldz.language

class StateSpinnerListener(
    private val fragment: TakeMeWithYouMyListInfoFragment,
    private val textState: TextView,
    private val adapterCity: ArrayAdapter<String>
): AdapterView.OnItemSelectedListener {
    // Counts state picks so that only the read for the latest pick fills the city lists.
    private var requestCount = 0
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The counter is bumped before anything else. Picking state S1 (request 1) and then S2
        // (request 2) leaves requestCount at 2, so S1's late reply fails the check and cannot add
        // its cities behind S2's.
        val request = ++requestCount
        // Cities of the previous state are removed at once. They are refilled only on a
        // successful, current reply, so after a failure the city lists stay empty.
        fragment.subjectsCityEnStart.clear()
        fragment.subjectsCityStart.clear()
        // stateVal takes the English name, which is also the document id used in the path below.
        // The position must index both state lists.
        fragment.stateVal = fragment.subjectsStateEnStart[position].toString()
        textState.text =fragment.subjectsStateStart[position].toString()
        // The read goes to maps/<countryVal>/state/<English state name>/city, so a country must be
        // chosen before a state for the path to match.
        val userReference = fragment.db.collection("maps").document(fragment.countryVal).collection("state").document(fragment.subjectsStateEnStart[position].toString()).collection("city")
        userReference.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && request == requestCount) {
                    // On success the result is non-null. Each city document adds one entry to each
                    // city list, keeping index i the same city in both.
                    for (document in task.result!!) {
                        // City name in the current language; "specialization" if the language is not listed
                        val specialization: String = when {
                            // Arabic is picked here, and every other code starts as
                            // "specialization". A missing field turns into the text "null" via
                            // toString().
                            language == "ar" -> document.getString("ar").toString()
                            else -> "specialization"
                        }
                        // Only the check equal to language can match. With "de" the name becomes
                        // the de field. With "ar" it stays Arabic. With an unlisted code it stays
                        // "specialization".
                        var name = specialization
                        if (language == "en") {
                            name = document.getString("en").toString()
                        }
                        if (language == "es") {
                            name = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            name = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            name = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            name = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            name = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            name = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            name = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            name = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            name = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            name = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            name = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            name = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            name = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            name = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            name = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            name = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            name = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            name = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            name = document.getString("th").toString()
                        }
                        if (language == "te") {
                            name = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            name = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            name = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            name = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            name = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            name = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            name = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            name = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            name = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            name = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            name = document.getString("pl").toString()
                        }
                        // The English name is kept for every language, because CitySpinnerListener
                        // stores it in cityVal.
                        val nameEnglish = document.getString("en").toString()
                        fragment.subjectsCityEnStart.add(nameEnglish)
                        fragment.subjectsCityStart.add(name)
                    }
                    // The city adapter is notified once, after all documents of the current reply
                    // are added.
                    adapterCity.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The toast appears before the city read finishes and shows the spinner's item at
        // position.
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }
    /**
     * An empty selection leaves stateVal and the city lists unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
