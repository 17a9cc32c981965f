/*
 * Function object returning the default Firebase app's Firestore on every call, via getInstance.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

import com.google.firebase.firestore.FirebaseFirestore

internal object TouristFavoriteServicesFirestoreInstance : () -> FirebaseFirestore {
  override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
