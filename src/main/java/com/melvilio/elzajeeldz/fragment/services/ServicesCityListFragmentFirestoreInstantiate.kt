/*
 * Module-internal singleton implementing () -> FirebaseFirestore, returning the Firestore of the
 * default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.firestore.FirebaseFirestore

internal object ServicesCityListFragmentFirestoreInstantiate: () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
