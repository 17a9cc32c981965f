/*
 * Returns the default FirebaseStorage from a singleton function object, calling
 * FirebaseStorage.getInstance on each invocation.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.storage.FirebaseStorage

private object MainMosqueFragmentStorageInstance: () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

}
