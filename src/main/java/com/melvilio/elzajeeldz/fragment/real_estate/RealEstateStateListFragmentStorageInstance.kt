/*
 * Parameterless function object giving the default FirebaseStorage instance on each call.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.storage.FirebaseStorage

object RealEstateStateListFragmentStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
