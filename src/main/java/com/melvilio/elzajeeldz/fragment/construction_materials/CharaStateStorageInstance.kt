/*
 * Returns the default FirebaseStorage instance on each call, so callers can take storage access as
 * a function value.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import com.google.firebase.storage.FirebaseStorage

internal object CharaStateStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
