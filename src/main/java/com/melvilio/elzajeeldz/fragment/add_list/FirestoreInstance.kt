package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Function value that returns the default FirebaseApp's Firestore on each call.
 * Does the same as FirestoreInstantiate: both yield the default Firestore instance.
 */
internal object FirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
