/*
 * Supplies the default Firebase Storage instance through a no-argument function object that
 * callers invoke.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import com.google.firebase.storage.FirebaseStorage

internal object StorageInstanceProvider : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
