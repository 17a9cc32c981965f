/*
 * A stateless singleton that supplies the default Firebase Storage instance each time it is
 * invoked.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.storage.FirebaseStorage

internal object ServicesCountryListFragmentStorageInstance: () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
