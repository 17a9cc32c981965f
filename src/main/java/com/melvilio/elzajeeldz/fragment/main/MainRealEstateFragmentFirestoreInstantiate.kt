/*
 * Private zero-argument function object that forwards to FirebaseFirestore.getInstance() for the
 * default app's Firestore.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainRealEstateFragmentFirestoreInstantiate :
    () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
