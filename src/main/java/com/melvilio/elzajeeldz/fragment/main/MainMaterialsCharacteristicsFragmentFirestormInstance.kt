package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Shared Firestore for the default app; repeated calls return that same instance.
 */
private object MainMaterialsCharacteristicsFragmentFirestormInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
