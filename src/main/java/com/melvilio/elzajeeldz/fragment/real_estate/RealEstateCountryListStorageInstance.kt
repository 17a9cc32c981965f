/*
 * Singleton function object that returns FirebaseStorage.getInstance() on each call, usable
 * wherever a () -> FirebaseStorage is expected.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.storage.FirebaseStorage

internal object RealEstateCountryListStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

}
