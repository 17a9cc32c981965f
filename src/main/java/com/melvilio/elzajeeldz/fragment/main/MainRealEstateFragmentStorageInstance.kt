/*
 * Returns the default FirebaseStorage from a singleton function object, calling
 * FirebaseStorage.getInstance on every invocation.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.storage.FirebaseStorage

private object MainRealEstateFragmentStorageInstance: () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

}
