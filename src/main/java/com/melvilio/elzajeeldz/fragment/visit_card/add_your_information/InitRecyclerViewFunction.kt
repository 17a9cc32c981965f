/*
 * Adapts the fragment's initRecyclerView into a (List<Item>) -> Unit function value, passing each
 * item list straight through.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewFunction(private val fragment: AddInformationUniversityStudyVisitCardFragment) : (List<Item>) -> Unit {

    override fun invoke(subjectItems: List<Item>) {

        fragment.initRecyclerView(subjectItems)
    }
}
