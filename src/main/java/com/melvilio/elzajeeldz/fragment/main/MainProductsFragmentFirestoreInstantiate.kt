/*
 * Private callable singleton: calling it with no arguments yields the default Firebase app's
 * Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainProductsFragmentFirestoreInstantiate :
    () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
