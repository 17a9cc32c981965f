/*
 * Internal Function0<FirebaseFirestore> singleton whose invoke() simply returns the default
 * Firebase app's Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add.option

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceInitializer : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
