/*
 * Stateless function object that returns the default FirebaseStorage instance on each call.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

import com.google.firebase.storage.FirebaseStorage

internal object TouristFavoriteServicesStorageInstance : () -> FirebaseStorage {
  override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
