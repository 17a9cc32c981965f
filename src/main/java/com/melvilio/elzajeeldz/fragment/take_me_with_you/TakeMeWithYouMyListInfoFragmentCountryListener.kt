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
 * Country spinner listener. Each pick records the chosen country, shows its label, and reloads
 * that country's states from Firestore into adapterState.
 */
class TakeMeWithYouMyListInfoFragmentCountryListener(
    private val fragment: TakeMeWithYouMyListInfoFragment,
    private val textCountry: TextView,
    private val adapterState: ArrayAdapter<String>
) : AdapterView.OnItemSelectedListener {

    // Incremented on each pick; only the query of the latest pick fills the state lists.
    private var requestId = 0

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The state and city lists are emptied before the query, so entries from the previous
        // country never mix with the new ones. The city lists are not refilled here.
        fragment.subjectsStateEn.clear()
        fragment.subjectsState.clear()
        fragment.subjectsCityEn.clear()
        fragment.subjectsCity.clear()
        // subjectsCountryEn and subjectsCountry are parallel lists indexed by spinner position,
        // and position must be valid in both. The English name is the document id under "maps".
        fragment.countryVal = "${fragment.subjectsCountryEn[position]}"
        val request = ++requestId
        textCountry.text = "${fragment.subjectsCountry[position]}"
        // The query is asynchronous, so the toast below appears before any states arrive.
        fragment.db.collection("maps").document("${fragment.subjectsCountryEn[position]}").collection("state")
            .get()
            .addOnCompleteListener(OnCompleteListener {
                    task ->
                if (task.isSuccessful && request == requestId) {
                    // The !! throws if a successful task has a null result.
                    for (document in task.result!!) {
                        // Each step keeps the previous value unless the language matches its code.
                        // A listed code therefore reads that field, e.g. "de" reads
                        // document.getString("de"). An unlisted language ends with the English
                        // name. A missing field becomes the text "null" through the
                        // string template.
                        val c = if(language == "ar") {
                            "${document.getString("ar")}"
                        } else
                        { "${document.getString("en")}" }
                        val f = if(language == "en") {
                            "${document.getString("en")}"
                        } else
                        { c }
                        val e = if(language == "es") {
                            "${document.getString("es")}"
                        } else
                        { f }
                        val hh = if(language == "fr") {
                            "${document.getString("fr")}"
                        } else
                        { e }
                        val i = if(language == "pt") {
                            "${document.getString("pt")}"
                        } else
                        { hh }
                        val b = if(language == "zh") {
                            "${document.getString("zh")}"
                        } else
                        { i }
                        val d = if(language == "hi") {
                            "${document.getString("hi")}"
                        } else
                        { b }
                        val shared = if(language == "fa") {
                            "${document.getString("fa")}"
                        } else
                        { d }
                        val p = if(language == "it") {
                            "${document.getString("it")}"
                        } else
                        { shared }
                        val pr = if(language == "vi") {
                            "${document.getString("vi")}"
                        } else
                        { p }
                        val j = if(language == "jv") {
                            "${document.getString("jv")}"
                        } else
                        { pr }
                        val pa =  if(language == "pa") {
                            "${document.getString("pa")}"
                        } else
                        { j }
                        val bn =  if(language == "bn") {
                            "${document.getString("bn")}"
                        } else
                        { pa }
                        val jh =  if(language == "ru") {
                            "${document.getString("ru")}"
                        } else
                        { bn }
                        val khs =  if(language == "ja") {
                            "${document.getString("ja")}"
                        } else
                        { jh }
                        val jhg =  if(language == "tr") {
                            "${document.getString("tr")}"
                        } else
                        { khs }
                        val mnb =  if(language == "de") {
                            "${document.getString("de")}"
                        } else
                        { jhg }
                        val ds =  if(language == "ps") {
                            "${document.getString("ps")}"
                        } else
                        { mnb }
                        val us =  if(language == "ur") {
                            "${document.getString("ur")}"
                        } else
                        {ds }
                        val ms =  if(language == "ms") {
                            "${document.getString("ms")}"
                        } else
                        {us }
                        val ho =  if(language == "th") {
                            "${document.getString("th")}"
                        } else
                        {ms }
                        val m =  if(language == "te") {
                            "${document.getString("te")}"
                        } else
                        {ho }
                        val moh =  if(language == "ta") {
                            "${document.getString("ta")}"
                        } else
                        { m }
                        val mr =  if(language == "mr") {
                            "${document.getString("mr")}"
                        } else
                        { moh }
                        val l =  if(language == "in") {
                            "${document.getString("in")}"
                        } else
                        { mr }
                        val uk =  if(language == "uk") {
                            "${document.getString("uk")}"
                        } else
                        { l }
                        val am =  if(language == "am") {
                            "${document.getString("am")}"
                        } else
                        { uk }
                        val sw =  if(language == "sw") {
                            "${document.getString("sw")}"
                        } else
                        { am }
                        val ko =  if(language == "ko") {
                            "${document.getString("ko")}"
                        } else
                        {  sw }
                        val el =  if(language == "el") {
                            "${document.getString("el")}"
                        } else
                        { ko }
                        val sq =  if(language == "sq") {
                            "${document.getString("sq")}"
                        } else
                        { el }
                        val pl =  if(language == "pl") {
                            "${document.getString("pl")}"
                        } else
                        { sq }
                        // The English name is added for every document next to the localized
                        // label. This keeps subjectsStateEn and subjectsState the same length and
                        // aligned by index.
                        val en = "${document.getString("en")}"
                        fragment.subjectsStateEn.add(en)
                        fragment.subjectsState.add(pl)
                    }
                    // Runs once, after all rows are added, and only when the task succeeded.
                    adapterState.notifyDataSetChanged()
                }
            })
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Shows the spinner item at the selected position. This runs right away, not after the
        // state query finishes.
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }

    /**
     * With no selection, the last country and the state lists stay as they are.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
