package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Same as FirestoreInstantiateProvider: returns the default FirebaseFirestore instance.
 */
internal object FirestoreInstanceProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        //get firebase firestore
        return FirebaseFirestore.getInstance()

    }
}
