/*
 * Function object whose every call returns the Firestore instance of the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
