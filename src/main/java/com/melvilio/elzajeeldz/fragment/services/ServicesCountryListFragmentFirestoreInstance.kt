/*
 * Internal function object; invoking it with no arguments returns the default Firebase app's
 * Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.firestore.FirebaseFirestore

internal object ServicesCountryListFragmentFirestoreInstance: () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
