package com.melvilio.elzajeeldz.fragment.mosque

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Passed wherever a () -> FirebaseFirestore is expected; each call returns the default app's
 * Firestore instance.
 */
internal object FirestormInstanceProvider : () -> FirebaseFirestore{
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
