/*
 * Invoking this object, which implements () -> FirebaseFirestore, returns the default app's
 * Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

object MainTransportFragmentFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()

}
