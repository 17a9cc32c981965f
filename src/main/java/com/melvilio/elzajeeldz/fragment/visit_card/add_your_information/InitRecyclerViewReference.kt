package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Function object that forwards a list of items to initRecyclerView on the receiver, which must be
 * an AddInformationStudyFragment.
 */
internal class InitRecyclerViewReference(private val receiver: Any) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        (this.receiver as AddInformationStudyFragment).initRecyclerView(items)
    }
}
