package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenRestaurantCountryListFragmentFirestoreInstance: () -> FirebaseFirestore
{

    // This is the same instance `KitchenRestaurantCountryListFragmentFirestoreInstantiate`
    // returns, since both use the default app.
    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
