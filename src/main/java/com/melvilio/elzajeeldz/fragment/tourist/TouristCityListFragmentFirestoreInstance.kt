/*
 * Internal singleton whose invoke() returns the Firestore instance of the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import com.google.firebase.firestore.FirebaseFirestore

internal object TouristCityListFragmentFirestoreInstance :
    () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
