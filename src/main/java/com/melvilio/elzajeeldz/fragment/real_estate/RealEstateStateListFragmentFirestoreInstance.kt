/*
 * Function object whose invoke() returns the Firestore instance bound to the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

object RealEstateStateListFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
