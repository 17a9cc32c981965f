/*
 * Internal function object that returns the default Firebase app's Firestore when invoked with no
 * arguments.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

internal object RealEstateCityListFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
