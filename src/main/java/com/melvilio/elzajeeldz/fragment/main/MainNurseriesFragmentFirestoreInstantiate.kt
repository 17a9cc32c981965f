/*
 * Private function object; each invocation returns the Firestore instance tied to the default
 * Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainNurseriesFragmentFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
