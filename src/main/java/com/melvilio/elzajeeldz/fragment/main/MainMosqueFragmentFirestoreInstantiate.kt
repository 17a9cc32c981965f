/*
 * Singleton of function type whose invoke() gives the default-app Firestore; private, so reachable
 * only within this file.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainMosqueFragmentFirestoreInstantiate :
    () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
