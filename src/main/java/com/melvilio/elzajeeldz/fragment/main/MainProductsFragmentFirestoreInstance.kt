/*
 * Implements Function0, the same type as () -> FirebaseFirestore, and returns the default app's
 * Firestore from invoke().
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainProductsFragmentFirestoreInstance : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
