/*
 * Singleton () -> FirebaseFirestore whose expression-bodied invoke() returns the default app's
 * Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

object MainServicesFragmentFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
