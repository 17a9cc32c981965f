/*
 * Internal function object that returns the default app's Firestore through an expression-bodied
 * invoke().
 */
package com.melvilio.elzajeeldz.fragment.tourist

import com.google.firebase.firestore.FirebaseFirestore

internal object TouristInformationFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
