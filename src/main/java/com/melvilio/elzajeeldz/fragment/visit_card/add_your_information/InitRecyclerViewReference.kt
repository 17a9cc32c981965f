package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object that forwards a list of items to initRecyclerView on the receiver, which must be
 * an AddInformationStudyFragment.
 */
private class InitRecyclerViewReference(receiver: Any):
    FunctionReferenceImpl(1, receiver, AddInformationStudyFragment::class.java,
        "initRecyclerView", "initRecyclerView(Ljava/util/List;)V", 0), Function1<List<Item>, Unit> {
    override fun invoke(items: List<Item>) {
        (this.receiver as AddInformationStudyFragment).initRecyclerView(items)
    }
}
