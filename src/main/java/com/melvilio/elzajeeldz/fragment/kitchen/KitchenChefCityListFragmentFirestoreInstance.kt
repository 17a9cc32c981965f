package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenChefCityListFragmentFirestoreInstance: () -> FirebaseFirestore
{

    // This is the same instance `KitchenChefCityListFragmentFirestoreInstantiate` returns, since
    // both use the default app.
    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
