/*
 * Each invocation asks FirebaseFirestore.getInstance for the default app's Firestore and returns
 * it.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.google.firebase.firestore.FirebaseFirestore

internal object CountryListFirestoreInstantiate: () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
