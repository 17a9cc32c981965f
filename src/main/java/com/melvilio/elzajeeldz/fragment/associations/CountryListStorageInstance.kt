/*
 * Provides the default FirebaseStorage instance through a no-argument function object for the
 * country list.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.google.firebase.storage.FirebaseStorage

internal object CountryListStorageInstance: () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
