/*
 * Each call of this object returns the Firestore of the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore  = FirebaseFirestore.getInstance()
}
