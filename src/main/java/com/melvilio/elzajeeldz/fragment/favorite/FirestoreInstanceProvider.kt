/*
 * Supplies the default Firestore instance through a no-argument function object that callers
 * invoke.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
