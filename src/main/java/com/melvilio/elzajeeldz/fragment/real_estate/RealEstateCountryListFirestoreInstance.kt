package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Returns the same default Firestore instance as RealEstateCountryListFirestoreInstantiate does.
 */
internal object RealEstateCountryListFirestoreInstance : () -> FirebaseFirestore{
    override fun invoke(): FirebaseFirestore{
        return FirebaseFirestore.getInstance()
    }
}
