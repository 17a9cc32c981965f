/*
 * Internal callable object that yields the default app's Firestore via
 * FirebaseFirestore.getInstance() on each call.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.firestore.FirebaseFirestore

internal object ServicesCityListFragmentFirestoreInstance: () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
