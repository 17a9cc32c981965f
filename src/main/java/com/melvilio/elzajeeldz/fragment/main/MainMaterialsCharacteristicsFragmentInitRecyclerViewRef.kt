/*
 * Adapts a MainMaterialsCharacteristicsFragment into a function over Groupie item lists,
 * forwarding each list unchanged to the fragment's initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

class MainMaterialsCharacteristicsFragmentInitRecyclerViewRef(private val receiver: MainMaterialsCharacteristicsFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)
}
