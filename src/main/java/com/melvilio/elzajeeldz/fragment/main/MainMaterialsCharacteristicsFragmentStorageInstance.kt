/*
 * Exposes the default FirebaseStorage through a no-argument function object, fetching it with
 * FirebaseStorage.getInstance each time it is invoked.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.storage.FirebaseStorage

private object MainMaterialsCharacteristicsFragmentStorageInstance: () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

}
