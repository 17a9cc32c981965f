/*
 * Adapts TouristFavoriteServicesFragment.initRecyclerView into a function value usable as a
 * list-delivery callback.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

import com.xwray.groupie.kotlinandroidextensions.Item

internal class TouristFavoriteServicesOnCreateView(
  private val receiver: TouristFavoriteServicesFragment
) : (List<Item>) -> Unit {
  override fun invoke(items: List<Item>) {
    receiver.initRecyclerView(items)
  }
}
