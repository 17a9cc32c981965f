/*
 * Public singleton that can be called as a function; it returns the default Firebase app's
 * Firestore.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

object MainServicesFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
