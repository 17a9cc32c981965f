/*
 * Internal callable that returns the default app's Firestore and shares its simple name with the
 * enclosing mosque package's object.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
