/*
 * A callable object: invoking it returns FirebaseFirestore.getInstance(), the default Firestore
 * instance.
 */
package com.melvilio.elzajeeldz.sign_up

import com.google.firebase.firestore.FirebaseFirestore

internal object SignUpAddressFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
