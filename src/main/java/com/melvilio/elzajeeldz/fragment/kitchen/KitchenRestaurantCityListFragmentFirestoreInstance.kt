package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenRestaurantCityListFragmentFirestoreInstance: () -> FirebaseFirestore
{

    // This is the same instance `KitchenRestaurantCityListFragmentFirestoreInstantiate` returns,
    // since both use the default app.
    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
