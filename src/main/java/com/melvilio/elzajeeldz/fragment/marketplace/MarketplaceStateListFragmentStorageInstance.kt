/*
 * Supplies the default FirebaseStorage instance through a no-argument function object, which
 * fetches it on each call.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.google.firebase.storage.FirebaseStorage

internal object MarketplaceStateListFragmentStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
