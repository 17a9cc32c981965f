/*
 * Supplies the default FirebaseStorage instance as a no-argument function object.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import com.google.firebase.storage.FirebaseStorage

internal object StorageInstanceProvider : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
