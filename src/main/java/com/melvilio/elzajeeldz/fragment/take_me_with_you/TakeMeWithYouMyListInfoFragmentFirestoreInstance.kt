/*
 * Internal Function0 singleton that puts getInstance()'s result in a nullable local and returns it
 * through !!, which throws on null.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import com.google.firebase.firestore.FirebaseFirestore

internal object TakeMeWithYouMyListInfoFragmentFirestoreInstance : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore {
        val firebaseFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
        return firebaseFirestore!!
    }
}
