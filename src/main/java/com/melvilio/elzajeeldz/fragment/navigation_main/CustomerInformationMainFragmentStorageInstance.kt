/*
 * Provides the default FirebaseStorage instance as a no-argument function object that callers
 * invoke.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import com.google.firebase.storage.FirebaseStorage

internal object CustomerInformationMainFragmentStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

}
