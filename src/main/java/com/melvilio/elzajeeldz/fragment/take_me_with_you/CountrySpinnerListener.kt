/*
 * Reacts to a country pick by recording the country, emptying the fragment's state and city lists,
 * and reloading that country's state names from the database. The read runs asynchronously:
 * onItemSelected clears the lists and returns, and the completion callback later fills the
 * English-name and display-name state lists side by side, then notifies adapterState. A counter
 * stamps each read so a slow reply for an earlier country cannot append its states after a newer
 * pick. The lists, countryVal and db all live on the fragment and are shared with
 * StateSpinnerListener and CitySpinnerListener.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import com.melvilio.elzajeeldz.language

class CountrySpinnerListener(
    private val fragment: TakeMeWithYouMyListInfoFragment,
    private val textCountry: TextView,
    private val adapterState: ArrayAdapter<String>
): AdapterView.OnItemSelectedListener {
    // Counts state queries; only the most recent one may fill the state lists.
    private var stateQueryId = 0
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // All four dependent lists are emptied first so that states and cities of the previous
        // country do not survive. New states are appended only when the read succeeds, so after a
        // failure the state lists stay empty.
        fragment.subjectsStateEnStart.clear()
        fragment.subjectsStateStart.clear()
        fragment.subjectsCityEnStart.clear()
        fragment.subjectsCityStart.clear()
        // countryVal keeps the English name rather than the displayed one, because
        // StateSpinnerListener uses it as a path key. The position must index both country lists,
        // which are kept in step.
        fragment.countryVal = fragment.subjectsCountryEnStart[position].toString()
        textCountry.text =fragment.subjectsCountryStart[position].toString()
        // States are read from the subcollection maps/<English country name>/state, one document
        // per state.
        val userReference = fragment.db.collection("maps").document(fragment.subjectsCountryEnStart[position].toString()).collection("state")
        // The id is taken after the lists are cleared and before the read starts. For example,
        // picking country A (id 1) and then country B (id 2) before A's reply arrives means A's
        // callback sees 1 != 2 and drops its result.
        val queryId = ++stateQueryId
        userReference.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && queryId == stateQueryId) {
                    // On a successful task the result is non-null. Each document adds exactly one
                    // entry to each state list, so both lists grow together and one index refers
                    // to the same state in both.
                    for (document in task.result!!) {
                        // State name in the current language; "specialization" if the language is not listed
                        val specialization: String = when {
                            // Arabic is picked here. Every other code first gets the placeholder
                            // "specialization" and may be replaced by a check below. A missing
                            // field becomes the text "null" through toString().
                            language == "ar" -> document.getString("ar").toString()
                            else -> "specialization"
                        }
                        // At most one of the following checks matches, since language holds a
                        // single code. With "fr" the name becomes the document's fr field. With
                        // "ar" none match and the Arabic value stays. With an unlisted code the
                        // name stays "specialization".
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
                        // The English name is stored whatever the display language, because
                        // StateSpinnerListener uses it as the state's document id when it builds
                        // the city path.
                        val nameEnglish = document.getString("en").toString()
                        fragment.subjectsStateEnStart.add(nameEnglish)
                        fragment.subjectsStateStart.add(name)
                    }
                    // The adapter is refreshed once after the loop rather than once per document,
                    // so the spinner redraws with the full state list.
                    adapterState.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The toast shows at once, before the read completes, and names the spinner's own item at
        // position.
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }
    /**
     * Nothing is reset when the selection disappears, so the previous country and lists stay in
     * place.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
