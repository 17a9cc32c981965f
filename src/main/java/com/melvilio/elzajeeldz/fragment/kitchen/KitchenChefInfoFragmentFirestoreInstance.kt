/*
 * Each call returns the Firestore of the default Firebase app, looked up with getInstance.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.firestore.FirebaseFirestore

object KitchenChefInfoFragmentFirestoreInstance: () -> FirebaseFirestore
{

    override fun invoke(): FirebaseFirestore= FirebaseFirestore.getInstance()
}
