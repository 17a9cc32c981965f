/*
 * Responds to a start-state spinner selection. It stores the state's English and localized names
 * in shared references, empties the two start-city lists, and queries the city documents under
 * maps, then mCountry, then state, then the English state name, then city. A successful reply is
 * applied only if stateStartVar still holds the state that reply was asked for. The lists are then
 * cleared again and refilled with each city's "en" field and its field for the current language,
 * index-aligned, before the city adapter is refreshed.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import kotlin.jvm.internal.Ref

/**
 * No counter is kept here. Staleness is judged from stateStartVar, which this listener writes and
 * which any other holder of the same Ref can also change.
 */
class StartStateStillSelectedListener(
    private val fragment: TakeMeWithYouLocationFragment,
    private val stateStartVar: Ref.ObjectRef<String>,
    private val stateVarLanguage: Ref.ObjectRef<String>,
    private val adapterCityStart: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The city lists are emptied as soon as a new state is chosen, before the query runs. The
        // adapter is not notified until one of the callbacks runs.
        fragment.subjectsCityStartEn.clear()
        fragment.subjectsCityStart.clear()
        // position indexes the English and the localized state lists in parallel. Both must list
        // the same states in the spinner's order for the two stored names to agree.
        stateStartVar.element =
            fragment.subjectsStateStartEn[position].toString()
        stateVarLanguage.element =
            fragment.subjectsStateStart[position].toString()

        // The English name is kept for this query so its reply can be matched against it. The same
        // name is the document key in the path below.
        val requestedState = fragment.subjectsStateStartEn[position].toString()
        fragment.db.collection("maps").document(mCountry)
            .collection("state").document(fragment.subjectsStateStartEn[position].toString())
            .collection("city").get()
            .addOnCompleteListener {
                // Matching by name, not by request, lets replies for an earlier pick of the same
                // state pass too. Example: choose A, then B, then A again. If both A replies
                // succeed after the third pick, both are applied, and the clearing below makes the
                // second overwrite the first instead of appending duplicate cities.
                if (it.isSuccessful && stateStartVar.element == requestedState) {
                    // Needed because more than one reply can be accepted for one current state, as
                    // shown above. Without these two calls, later replies would append to cities
                    // already added.
                    fragment.subjectsCityStartEn.clear()
                    fragment.subjectsCityStart.clear()
                    for (document in it.result!!) {

                        // If language matches none of the codes below, the display name keeps this
                        // placeholder. Only one code can equal language, so at most one of the
                        // independent ifs assigns.
                        var strLanguage = "specialization"
                        if (language == "ar") {
                            // Calling toString() on a missing field gives the text "null", so
                            // neither list ever holds a Kotlin null.
                            strLanguage =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            strLanguage =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            strLanguage =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            strLanguage =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            strLanguage =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            strLanguage =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            strLanguage =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            strLanguage =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            strLanguage =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            strLanguage =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            strLanguage =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            strLanguage =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            strLanguage =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            strLanguage =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            strLanguage =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            strLanguage =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            strLanguage =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            strLanguage =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            strLanguage =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            strLanguage =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            strLanguage =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            strLanguage =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            strLanguage =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            strLanguage =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            strLanguage =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            strLanguage =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            strLanguage =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            strLanguage =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            strLanguage =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            strLanguage =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            strLanguage =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            strLanguage =
                                document.getString("pl").toString()
                        }

                        // The English name is read for every city whatever the language. For "en",
                        // both lists receive identical text.
                        val strEn = document.getString("en").toString()

                        val addEn = strEn
                        val add = strLanguage
                        // Both adds happen in the same iteration, so index i in the English list
                        // and in the display list name the same city document.
                        fragment.subjectsCityStartEn.add(addEn)
                        fragment.subjectsCityStart.add(add)
                    }
                    // On success the adapter is refreshed here, after every returned document has
                    // been added.
                    adapterCityStart.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // The failure path refreshes the adapter whatever state is now selected, showing
                // the lists as they were emptied above.
                adapterCityStart.notifyDataSetChanged()
            }

        // Shows the localized state name right away, before the city reply arrives.
        Toast.makeText(
            fragment.context,
            fragment.subjectsStateStart[position].toString(), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * With nothing selected, the stored names and the city lists are left unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
