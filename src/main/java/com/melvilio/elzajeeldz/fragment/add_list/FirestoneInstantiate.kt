package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Each call returns the default FirebaseFirestore instance, not a new client.
 */
internal object FirestoneInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
