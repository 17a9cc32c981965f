package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenRestaurantStateListFragmentFirestoreInstance2: () -> FirebaseFirestore
{

    // This is the same instance `KitchenRestaurantStateListFragmentFirestoreInstantiate2` returns,
    // since both use the default app.
    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
