package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Exposes the default-app Firestore instance as a plain function value.
 */
internal object FirestoneInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
