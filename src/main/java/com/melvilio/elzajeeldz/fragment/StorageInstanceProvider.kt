/*
 * Exposes the default FirebaseStorage instance as a () -> FirebaseStorage function object.
 */
package com.melvilio.elzajeeldz.fragment

import com.google.firebase.storage.FirebaseStorage

internal object StorageInstanceProvider : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
