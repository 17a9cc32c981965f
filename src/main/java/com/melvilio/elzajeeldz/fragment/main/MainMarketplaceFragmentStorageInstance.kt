/*
 * Supplies the default FirebaseStorage as a no-argument function, calling
 * FirebaseStorage.getInstance on every invocation instead of holding a field.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.storage.FirebaseStorage

private object MainMarketplaceFragmentStorageInstance : () -> FirebaseStorage{
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

}
