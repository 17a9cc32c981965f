/*
 * When a state is picked, it stores that state's English name on the fragment and shows its
 * display name. It then fetches the state's city documents from Firestore under maps, the country,
 * state, the state name and city. From those it rebuilds two parallel city lists on the fragment,
 * one of English names and one of names in the current language. The city adapter is notified once
 * every result has been added, and failures are only logged.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.melvilio.elzajeeldz.getLanguage

// Reloads the city lists for the selected state
class StateSpinnerListener internal constructor(private val fragment: TakeMeWithYouMyListInfoFragment, private val textState: TextView, private val adapterCity: ArrayAdapter<String>) : OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Both lists are cleared together so they stay index-aligned. Only the success path
        // refills them, so they stay empty if the query fails.
        fragment.subjectsCityEnStart.clear()
        fragment.subjectsCityStart.clear()
        // The same position indexes the English state list for stateVal and the display list for
        // the label.
        fragment.stateVal = fragment.subjectsStateEnStart[position].toString()
        textState.text= fragment.subjectsStateStart[position].toString()
        // The path uses countryVal from the fragment and the English state name as the document
        // id. The listener runs after onItemSelected has returned.
        fragment.db.collection("maps").document(fragment.countryVal)
            .collection("state").document(fragment.subjectsStateEnStart[position].toString())
            .collection("city")
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Each city document adds exactly one entry to each list, which keeps them
                    // aligned for CitySpinnerListener.
                    for (document in task.result!!) {
                        // This placeholder stays when getLanguage() matches none of the codes
                        // below. A missing field makes getString return null, and toString turns
                        // that into the text null.
                        var specialization = "specialization"
                        // Each check compares the language code with one field name, and at most
                        // one matches, so for example language fr reads field fr.
                        if(getLanguage() == "ar"){ specialization = document.getString("ar").toString()  }
                        if(getLanguage() == "en"){  specialization = document.getString("en").toString() }
                        if(getLanguage() == "es"){  specialization = document.getString("es").toString()  }
                        if(getLanguage() == "fr"){ specialization = document.getString("fr").toString() }
                        if(getLanguage() == "pt"){ specialization = document.getString("pt").toString() }
                        if(getLanguage() == "zh"){ specialization = document.getString("zh").toString() }
                        if(getLanguage() == "hi"){specialization = document.getString("hi").toString() }
                        if(getLanguage() == "fa"){ specialization = document.getString("fa").toString() }
                        if(getLanguage() == "it"){ specialization = document.getString("it").toString() }
                        if(getLanguage() == "vi"){ specialization = document.getString("vi").toString() }
                        if(getLanguage() == "jv"){ specialization = document.getString("jv").toString() }
                        if(getLanguage() == "pa"){ specialization = document.getString("pa").toString() }
                        if(getLanguage() == "bn"){ specialization = document.getString("bn").toString()  }
                        if(getLanguage() == "ru"){ specialization = document.getString("ru").toString() }
                        if(getLanguage() == "ja"){ specialization = document.getString("ja").toString() }
                        if(getLanguage() == "tr"){ specialization = document.getString("tr").toString() }
                        if(getLanguage() == "de"){ specialization = document.getString("de").toString() }
                        if(getLanguage() == "ps"){ specialization = document.getString("ps").toString() }
                        if(getLanguage() == "ur"){ specialization = document.getString("ur").toString() }
                        if(getLanguage() == "ms"){ specialization = document.getString("ms").toString() }
                        if(getLanguage() == "th"){ specialization = document.getString("th").toString() }
                        if(getLanguage() == "te"){ specialization = document.getString("te").toString() }
                        if(getLanguage() == "ta"){ specialization = document.getString("ta").toString() }
                        if(getLanguage() == "mr"){ specialization = document.getString("mr").toString() }
                        if(getLanguage() == "in"){ specialization = document.getString("in").toString() }
                        if(getLanguage() == "uk"){ specialization = document.getString("uk").toString() }
                        if(getLanguage() == "am"){ specialization = document.getString("am").toString()}
                        if(getLanguage() == "sw"){ specialization = document.getString("sw").toString()}
                        if(getLanguage() == "ko"){ specialization = document.getString("ko").toString()}
                        if(getLanguage() == "el"){ specialization = document.getString("el").toString() }
                        if(getLanguage() == "sq"){ specialization = document.getString("sq").toString() }
                        if(getLanguage() == "pl"){ specialization = document.getString("pl").toString() }
                        // The English field is stored whatever the language, and it becomes
                        // cityVal on selection.
                        val cityEn = document.getString("en").toString()
                        fragment.subjectsCityEnStart.add(cityEn)
                        fragment.subjectsCityStart.add(specialization)
                    }
                    // Called once after the loop, and only on success, so the spinner redraws with
                    // the full list.
                    adapterCity.notifyDataSetChanged()
                }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
        // The toast is shown right away, before the query finishes.
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
