/*
 * Returns the default Firebase app's Firestore on each call; suitable for lazy or other function
 * parameters.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.google.firebase.firestore.FirebaseFirestore

internal object CountryListFirestoreInstance: () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
