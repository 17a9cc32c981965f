package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Returns the same default Firestore instance as RealEstateCityListFirestoreInstantiate does.
 */
internal object RealEstateCityListFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
