/*
 * File-private function object; calling it returns the default Firebase app's Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.favorite.take_me_with_you

import com.google.firebase.firestore.FirebaseFirestore

private object FirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
