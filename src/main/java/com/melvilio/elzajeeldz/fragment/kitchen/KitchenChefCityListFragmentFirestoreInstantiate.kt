/*
 * Function object that returns the default Firebase app's Firestore whenever it is invoked.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenChefCityListFragmentFirestoreInstantiate: () -> FirebaseFirestore
{

    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
