package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Exposes the default-app Firestore instance as a plain function value.
 * Each call returns the default FirebaseFirestore instance, not a new client.
 */
internal object FirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
