/*
 * Invoking this object returns the Firestore instance of the default Firebase app, via
 * getInstance.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.google.firebase.firestore.FirebaseFirestore

internal object AssociationsStateListFragmentFirestoreInstance : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
