/*
 * Same role as the other city listener, for a second spinner: the picked position selects the
 * English name and the display name from the fragment's parallel city lists.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class SecondCityListener(
        private val cityVar: Ref.ObjectRef<String>,
        private val fragment: TakeMeWithYouLocationFragment,
        private val cityVarLanguage: Ref.ObjectRef<String>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Position must fit both city lists.
        cityVar.element = "${fragment.subjectsCityEn[position]}"
        cityVarLanguage.element = "${fragment.subjectsCity[position]}"
    }

}
