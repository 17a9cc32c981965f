package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenRestaurantStateListFragmentFirestoreInstance: () -> FirebaseFirestore
{

    // This is the same instance `KitchenRestaurantStateListFragmentFirestoreInstantiate` returns,
    // since both use the default app.
    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
