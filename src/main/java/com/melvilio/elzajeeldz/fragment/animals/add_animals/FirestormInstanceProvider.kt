package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Same as FirestoneInstantiateProvider: returns the default FirebaseFirestore instance.
 */
internal object FirestormInstanceProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        //get firebase firestore
        return FirebaseFirestore.getInstance()

    }
}
