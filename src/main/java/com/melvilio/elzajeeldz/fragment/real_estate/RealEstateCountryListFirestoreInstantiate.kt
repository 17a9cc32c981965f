/*
 * Module-internal singleton; invoking it gives back FirebaseFirestore.getInstance(), the Firestore
 * of the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

internal object RealEstateCountryListFirestoreInstantiate :() -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
