/*
 * Public singleton, callable with no arguments, that returns the default Firebase app's Firestore
 * instance.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import com.google.firebase.firestore.FirebaseFirestore

object TakeMeWithYouInfoAdvertisementFragmentFirestoreInstance : () -> FirebaseFirestore {

    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
