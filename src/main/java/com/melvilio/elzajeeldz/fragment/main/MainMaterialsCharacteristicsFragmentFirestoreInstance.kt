/*
 * Returns the default Firebase app's Firestore instance on each call, through a singleton visible
 * in this file only.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainMaterialsCharacteristicsFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
