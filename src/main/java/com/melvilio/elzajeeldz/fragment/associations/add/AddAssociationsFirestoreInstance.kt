/*
 * Function object returning the default Firebase app's Firestore each time it is invoked.
 */
package com.melvilio.elzajeeldz.fragment.associations.add

import com.google.firebase.firestore.FirebaseFirestore

internal object AddAssociationsFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
