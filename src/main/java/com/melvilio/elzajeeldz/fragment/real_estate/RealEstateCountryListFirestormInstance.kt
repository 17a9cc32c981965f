package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Returns the same default Firestore instance as RealEstateCountryListFirestoneInstantiate does.
 */
internal object RealEstateCountryListFirestormInstance : () -> FirebaseFirestore{
    override fun invoke(): FirebaseFirestore{
        return FirebaseFirestore.getInstance()
    }
}
