/*
 * Provider object whose invoke returns the default app's Firestore; callers get it by calling the
 * object.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstantiateProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        //get firebase firestore
        return FirebaseFirestore.getInstance()
    }

}
