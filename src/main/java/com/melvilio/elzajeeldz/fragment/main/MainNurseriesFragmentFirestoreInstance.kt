/*
 * Wraps FirebaseFirestore.getInstance() in a private callable object, so invoking it yields the
 * default app's Firestore.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainNurseriesFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
