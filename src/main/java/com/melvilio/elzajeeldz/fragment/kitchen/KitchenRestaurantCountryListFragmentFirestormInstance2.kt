package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenRestaurantCountryListFragmentFirestormInstance2: () -> FirebaseFirestore
{

    // This is the same instance `KitchenRestaurantCountryListFragmentFirestoneInstantiate2`
    // returns, since both use the default app.
    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
