/*
 * Reacts to a country choice by resetting the state and city spinners and loading the chosen
 * country's states from Firestore. A selection clears the state and city lists, stores the
 * subjectsCountryEn entry in countryVal, and queries maps/{countryVal}/state. When that query
 * completes and is still the latest one, onStatesLoaded adds one "en" name and one localized name
 * per document and refreshes the state adapter. The stateRequest counter drops the results of
 * earlier selections. onStatesLoadFailed logs failures.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import com.melvilio.elzajeeldz.language

class CountrySelectedListener(
    private val fragment: AddInformationStudyFragment,
    private val stateAdapter: ArrayAdapter<String>,
    private val cityAdapter: ArrayAdapter<String>
): AdapterView.OnItemSelectedListener {
    /**
     * Grows by one on each selection, and each query keeps its own number, so only the newest
     * query may fill the lists.
     */
    private var stateRequest = 0

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The English and localized lists are cleared together so each pair stays index-aligned.
        // The city lists are cleared too because they belonged to a state of the old country.
        fragment.subjectsStateEn.clear()
        fragment.subjectsState.clear()
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        // The adapters are notified at once, so the spinners stop showing the old country's
        // entries while the query runs.
        stateAdapter.notifyDataSetChanged()
        cityAdapter.notifyDataSetChanged()
        // This name is the Firestore document id in the query below.
        fragment.countryVal = "${fragment.subjectsCountryEn[position]}"
        // Example: choose country A, then B. The requests are numbered 1 and 2. If A's result
        // arrives last, 1 != 2, so it is dropped and never appended to B's lists.
        val request = ++stateRequest
        fragment.db.collection("maps").document(fragment.countryVal)
            .collection("state").get()
            .addOnCompleteListener { task ->
                if (request == stateRequest) onStatesLoaded(fragment, stateAdapter).onComplete(task)
            }
            .addOnFailureListener(::onStatesLoadFailed)
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Builds a completion listener that fills both state lists only when the task succeeded. A
     * failed task adds nothing, so the lists stay empty after the earlier clear.
     */
    private fun onStatesLoaded(
        fragment: AddInformationStudyFragment,
        adapter: ArrayAdapter<String>
    ) = OnCompleteListener<QuerySnapshot> { task ->
        if (task.isSuccessful) {
            // Documents are appended in query order, so index i of subjectsStateEn and
            // subjectsState names the same state.
            for (document in task.result!!) {
                // Localized state name for the current app language
                var countrys = "specialization"
                // Each check reads the field named after the current global language code. A
                // missing field becomes the text "null" through string interpolation.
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
                // The "en" field is read whatever the language. StateSelectedListener stores it in
                // stateVal and uses it as the document id.
                val nameStateEn = "${document.getString("en")}"
                fragment.subjectsStateEn.add(nameStateEn)
                fragment.subjectsState.add(countrys)
            }
            // A single refresh after the loop updates the spinner once for the whole batch.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This only logs. It is not gated by stateRequest, so a stale query's failure is logged too.
     */
    private fun onStatesLoadFailed(exception: Exception){
        Log.d("error db", "get failed with ", exception)
    }
}
