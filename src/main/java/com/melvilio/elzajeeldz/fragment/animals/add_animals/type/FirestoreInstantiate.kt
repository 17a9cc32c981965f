/*
 * Function object giving the default app's Firestore; it caches nothing, so each call asks
 * getInstance.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()

}
