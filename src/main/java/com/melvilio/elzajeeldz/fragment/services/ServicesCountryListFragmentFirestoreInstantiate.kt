/*
 * Singleton, visible within the module, whose invoke() returns FirebaseFirestore.getInstance() for
 * the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.firestore.FirebaseFirestore

internal object ServicesCountryListFragmentFirestoreInstantiate: () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
