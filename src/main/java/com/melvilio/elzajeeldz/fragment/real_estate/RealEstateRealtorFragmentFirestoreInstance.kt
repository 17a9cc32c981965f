/*
 * Public callable singleton that hands out the default Firebase app's Firestore instance on
 * invocation.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.firestore.FirebaseFirestore

object RealEstateRealtorFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
