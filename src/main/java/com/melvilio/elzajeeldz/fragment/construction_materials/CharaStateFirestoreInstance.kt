/*
 * Every call returns the default Firebase app's Firestore through FirebaseFirestore.getInstance.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import com.google.firebase.firestore.FirebaseFirestore

internal object CharaStateFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
