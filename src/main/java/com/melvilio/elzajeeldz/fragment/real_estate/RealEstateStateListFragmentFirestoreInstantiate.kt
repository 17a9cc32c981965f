/*
 * Singleton of type () -> FirebaseFirestore; calling it returns the default app's Firestore.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

object RealEstateStateListFragmentFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
