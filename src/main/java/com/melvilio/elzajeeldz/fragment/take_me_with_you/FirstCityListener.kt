/*
 * Copies the picked city into two shared holders: the English name from the fragment's
 * subjectsCityEn and the display name from subjectsCity, both read at the same position.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class FirstCityListener(
        private val cityVar: Ref.ObjectRef<String>,
        private val fragment: TakeMeWithYouLocationFragment,
        private val cityVarLanguage: Ref.ObjectRef<String>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long) {
        // Position must lie inside both lists. They are filled in the same step, so one index
        // names one city in each list.
        cityVar.element = "${fragment.subjectsCityEn[position]}"
        cityVarLanguage.element = "${fragment.subjectsCity[position]}"
    }

}
