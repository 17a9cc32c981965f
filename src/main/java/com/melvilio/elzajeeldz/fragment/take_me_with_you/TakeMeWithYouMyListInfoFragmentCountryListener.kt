/*
 * Reacts to a pick in the country spinner by loading that country's states from Firestore into the
 * fragment's lists. onItemSelected empties the fragment's state and city lists, stores the English
 * country name in countryVal, shows the localized name in textCountry and queries maps/{English
 * name}/state. When the latest query succeeds, each state document adds its English name and a
 * name in the current language to two parallel lists, and adapterState is told to redraw. The
 * state and city lists and countryVal live on the fragment, so other code reading them sees the
 * result of the most recent pick.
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
 * Nothing is ever added to adapterState directly; it is only notified after fragment.subjectsState
 * has been refilled.
 */
class TakeMeWithYouMyListInfoFragmentCountryListener(
    private val fragment: TakeMeWithYouMyListInfoFragment,
    private val textCountry: TextView,
    private val adapterState: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {

    // Incremented on each pick; only the query of the latest pick fills the state lists.
    private var requestId = 0

    /**
     * position indexes subjectsCountryEn and subjectsCountry alike, so both lists must line up
     * with the spinner's items and hold at least position + 1 entries, or the lookups throw
     * IndexOutOfBoundsException.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // All four lists are emptied synchronously, before the query starts, so no state or city
        // of the old country survives the pick; the city lists are not refilled here.
        fragment.subjectsStateEn.clear()
        fragment.subjectsState.clear()
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        // countryVal keeps the English name, the same key used for the Firestore path below, while
        // the text view gets the localized name from the parallel list.
        fragment.countryVal = "${fragment.subjectsCountryEn[position]}"
        // For example, picks made in quick succession set request to 1 and then 2; when the first
        // query returns, 1 no longer equals requestId 2 and its documents are dropped.
        val request = ++requestId
        textCountry.text = "${fragment.subjectsCountry[position]}"
        // One get reads the whole state subcollection under the country's document; an unknown
        // country name simply yields no documents.
        fragment.db.collection("maps").document("${fragment.subjectsCountryEn[position]}").collection("state")
            .get()
            .addOnCompleteListener(OnCompleteListener {
                    // Firestore runs this callback on the main thread, the same thread as
                    // onItemSelected, so reading requestId needs no locking. A failed task skips
                    // the block and leaves the lists empty; the failure listener below only logs.
                    task ->
                if (task.isSuccessful && request == requestId) {
                    // Each document adds exactly one entry to each list, so index i of
                    // subjectsStateEn and index i of subjectsState always name the same state.
                    for (document in task.result!!) {
                        // Each step keeps the previous value unless the language matches its code.
                        // A listed code therefore reads that field, e.g. "de" reads
                        // document.getString("de"). An unlisted language ends with the English
                        // name. A missing field becomes the text "null" through the
                        // string template.
                        val stateNameAr = if(language == "ar") {
                            "${document.getString("ar")}"
                        } else
                        { "${document.getString("en")}" }
                        // Arabic is the first step, and its else branch reads the "en" field, so
                        // the English fallback starts there; with language "ar" no later step
                        // matches and stateName ends as the "ar" field.
                        val stateNameEn = if(language == "en") {
                            "${document.getString("en")}"
                        } else
                        { stateNameAr }
                        val stateNameEs = if(language == "es") {
                            "${document.getString("es")}"
                        } else
                        { stateNameEn }
                        val stateNameFr = if(language == "fr") {
                            "${document.getString("fr")}"
                        } else
                        { stateNameEs }
                        val stateNamePt = if(language == "pt") {
                            "${document.getString("pt")}"
                        } else
                        { stateNameFr }
                        val stateNameZh = if(language == "zh") {
                            "${document.getString("zh")}"
                        } else
                        { stateNamePt }
                        val stateNameHi = if(language == "hi") {
                            "${document.getString("hi")}"
                        } else
                        { stateNameZh }
                        val stateNameFa = if(language == "fa") {
                            "${document.getString("fa")}"
                        } else
                        { stateNameHi }
                        val stateNameIt = if(language == "it") {
                            "${document.getString("it")}"
                        } else
                        { stateNameFa }
                        val stateNameVi = if(language == "vi") {
                            "${document.getString("vi")}"
                        } else
                        { stateNameIt }
                        val stateNameJv = if(language == "jv") {
                            "${document.getString("jv")}"
                        } else
                        { stateNameVi }
                        val stateNamePa =  if(language == "pa") {
                            "${document.getString("pa")}"
                        } else
                        { stateNameJv }
                        val stateNameBn =  if(language == "bn") {
                            "${document.getString("bn")}"
                        } else
                        { stateNamePa }
                        val stateNameRu =  if(language == "ru") {
                            "${document.getString("ru")}"
                        } else
                        { stateNameBn }
                        val stateNameJa =  if(language == "ja") {
                            "${document.getString("ja")}"
                        } else
                        { stateNameRu }
                        val stateNameTr =  if(language == "tr") {
                            "${document.getString("tr")}"
                        } else
                        { stateNameJa }
                        val stateNameDe =  if(language == "de") {
                            "${document.getString("de")}"
                        } else
                        { stateNameTr }
                        val stateNamePs =  if(language == "ps") {
                            "${document.getString("ps")}"
                        } else
                        { stateNameDe }
                        val stateNameUr =  if(language == "ur") {
                            "${document.getString("ur")}"
                        } else
                        {stateNamePs }
                        val stateNameMs =  if(language == "ms") {
                            "${document.getString("ms")}"
                        } else
                        {stateNameUr }
                        val stateNameTh =  if(language == "th") {
                            "${document.getString("th")}"
                        } else
                        {stateNameMs }
                        val stateNameTe =  if(language == "te") {
                            "${document.getString("te")}"
                        } else
                        {stateNameTh }
                        val stateNameTa =  if(language == "ta") {
                            "${document.getString("ta")}"
                        } else
                        { stateNameTe }
                        val stateNameMr =  if(language == "mr") {
                            "${document.getString("mr")}"
                        } else
                        { stateNameTa }
                        val stateNameIn =  if(language == "in") {
                            "${document.getString("in")}"
                        } else
                        { stateNameMr }
                        val stateNameUk =  if(language == "uk") {
                            "${document.getString("uk")}"
                        } else
                        { stateNameIn }
                        val stateNameAm =  if(language == "am") {
                            "${document.getString("am")}"
                        } else
                        { stateNameUk }
                        val stateNameSw =  if(language == "sw") {
                            "${document.getString("sw")}"
                        } else
                        { stateNameAm }
                        val stateNameKo =  if(language == "ko") {
                            "${document.getString("ko")}"
                        } else
                        {  stateNameSw }
                        val stateNameEl =  if(language == "el") {
                            "${document.getString("el")}"
                        } else
                        { stateNameKo }
                        val stateNameSq =  if(language == "sq") {
                            "${document.getString("sq")}"
                        } else
                        { stateNameEl }
                        // Only this last value of the chain is stored; the intermediate names are
                        // discarded.
                        val stateName =  if(language == "pl") {
                            "${document.getString("pl")}"
                        } else
                        { stateNameSq }
                        // Read on its own so the English list holds the "en" field whatever the
                        // language, e.g. for "de" subjectsState gets the "de" value and
                        // subjectsStateEn gets the "en" value.
                        val en = "${document.getString("en")}"
                        fragment.subjectsStateEn.add(en)
                        fragment.subjectsState.add(stateName)
                    }
                    // Called once, after all documents are added, and only for the latest
                    // successful query.
                    adapterState.notifyDataSetChanged()
                }
            })
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Shown as soon as the query is started, not when it finishes; the text comes from the
        // spinner's own adapter item rather than subjectsCountry.
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }

    /**
     * With nothing selected, the lists, countryVal and the text keep the values of the last pick.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
