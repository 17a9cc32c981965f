/*
 * Reacts to a state choice by loading that state's University documents into the city spinner
 * lists. A selection clears the city lists, stores the subjectsStateEn entry in stateVal, and
 * queries maps/{countryVal}/state/{stateVal}/University. countryVal must already hold the country
 * that CountrySelectedListener set. When the query is still the latest, onUniversitiesLoaded adds
 * one "en" name and one localized name per document and refreshes the city adapter. No failure
 * listener is attached, so a failed query leaves the city lists empty.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import com.melvilio.elzajeeldz.language

class StateSelectedListener(
    private val fragment: AddInformationStudyFragment,
    private val cityAdapter: ArrayAdapter<String>
): AdapterView.OnItemSelectedListener {
    /**
     * Numbers each query so that results from an earlier state selection are ignored once a newer
     * one exists.
     */
    private var requestCount = 0
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Both city lists are emptied together to keep their indexes matched, and the adapter is
        // refreshed before the query starts.
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        cityAdapter.notifyDataSetChanged()
        // This name is the document id in the query path below.
        fragment.stateVal = "${fragment.subjectsStateEn[position]}"
        // Example: choose state X, then Y. The requests are numbered 1 and 2. X's late result
        // fails the 1 == 2 check and is discarded.
        val request = ++requestCount
        fragment.db.collection("maps").document(fragment.countryVal)
            .collection("state").document(fragment.stateVal).collection("University").get()
            .addOnCompleteListener { task ->
                if (request == requestCount) {
                    // The listener is built and called directly with the completed task, so its
                    // success check still applies.
                    onUniversitiesLoaded(fragment, cityAdapter).onComplete(task)
                }
            }
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Fills subjectsCityEn and subjectsCity from a successful task and then notifies the adapter.
     * An unsuccessful task changes nothing.
     */
    private fun onUniversitiesLoaded(
        fragment: AddInformationStudyFragment,
        adapter: ArrayAdapter<String>
    ) = OnCompleteListener<QuerySnapshot> { task ->
        if (task.isSuccessful) {
            // Documents are appended in query order, so position i in the two city lists refers to
            // the same document, as CitySelectedListener expects.
            for (document in task.result!!) {
                // Localized university name for the current app language
                var countrys = "country"
                // The field named after the current language code is read. An absent field becomes
                // the text "null" through interpolation.
                if (language == "ar"){ countrys = "${document.getString("ar")}"}
                if (language == "en"){ countrys = "${document.getString("en")}"}
                if (language == "es"){ countrys = "${document.getString("es")}"}
                if (language == "fr"){ countrys = "${document.getString("fr")}"}
                if (language == "pt"){ countrys = "${document.getString("pt")}"}
                if (language == "zh"){ countrys = "${document.getString("zh")}"}
                if (language == "hi"){ countrys = "${document.getString("hi")}"}
                if (language == "fa"){ countrys = "${document.getString("fa")}"}
                if (language == "it"){ countrys = "${document.getString("it")}"}
                if (language == "vi"){ countrys = "${document.getString("vi")}"}
                if (language == "jv"){ countrys = "${document.getString("jv")}"}
                if (language == "pa"){ countrys = "${document.getString("pa")}"}
                if (language == "bn"){ countrys = "${document.getString("bn")}"}
                if (language == "ru"){ countrys = "${document.getString("ru")}"}
                if (language == "ja"){ countrys = "${document.getString("ja")}"}
                if (language == "tr"){ countrys = "${document.getString("tr")}"}
                if (language == "de"){ countrys = "${document.getString("de")}"}
                if (language == "ps"){ countrys = "${document.getString("ps")}"}
                if (language == "ur"){ countrys = "${document.getString("ur")}"}
                if (language == "ms"){ countrys = "${document.getString("ms")}"}
                if (language == "th"){ countrys = "${document.getString("th")}"}
                if (language == "te"){ countrys = "${document.getString("te")}"}
                if (language == "ta"){ countrys = "${document.getString("ta")}"}
                if (language == "mr"){ countrys = "${document.getString("mr")}"}
                if (language == "in"){ countrys = "${document.getString("in")}"}
                if (language == "uk"){ countrys = "${document.getString("uk")}"}
                if (language == "am"){ countrys = "${document.getString("am")}"}
                if (language == "sw"){ countrys = "${document.getString("sw")}"}
                if (language == "ko"){ countrys = "${document.getString("ko")}"}
                if (language == "el"){ countrys = "${document.getString("el")}"}
                if (language == "sq"){ countrys = "${document.getString("sq")}"}
                if (language == "pl"){ countrys = "${document.getString("pl")}"}
                // The "en" field is always read. CitySelectedListener stores it in cityVal.
                val nameCityEn = "${document.getString("en")}"
                fragment.subjectsCityEn.add(nameCityEn)
                fragment.subjectsCity.add(countrys)
            }
            // The city spinner is refreshed once, after all documents are added.
            adapter.notifyDataSetChanged()
        }
    }
}
