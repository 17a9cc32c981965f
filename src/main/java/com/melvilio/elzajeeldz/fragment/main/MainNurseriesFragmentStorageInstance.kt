/*
 * Provides the default FirebaseStorage via a no-argument singleton function, calling
 * FirebaseStorage.getInstance anew on every invocation.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.storage.FirebaseStorage

private object MainNurseriesFragmentStorageInstance:
    () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
