/*
 * Calling this object returns the default Firebase app's Firestore instance each time.
 */
package com.melvilio.elzajeeldz.fragment.health

import com.google.firebase.firestore.FirebaseFirestore

internal object HealthInformationFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
