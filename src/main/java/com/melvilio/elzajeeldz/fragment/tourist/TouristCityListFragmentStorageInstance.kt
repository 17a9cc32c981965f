/*
 * No-argument function object that returns the default FirebaseStorage instance each time it is
 * invoked.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import com.google.firebase.storage.FirebaseStorage

internal object TouristCityListFragmentStorageInstance :
    () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
