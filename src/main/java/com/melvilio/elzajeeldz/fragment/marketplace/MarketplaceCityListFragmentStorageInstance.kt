/*
 * Supplies FirebaseStorage as a no-argument function and calls getInstance again on every invoke.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.google.firebase.storage.FirebaseStorage

internal object MarketplaceCityListFragmentStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
