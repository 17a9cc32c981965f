/*
 * Exposes the default FirebaseStorage as a zero-argument function; nothing is stored, so each
 * invoke calls getInstance.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.google.firebase.storage.FirebaseStorage

private object MarketplaceCountryListFragmentStorageInstance : Function0<FirebaseStorage> {
    override fun invoke(): FirebaseStorage =
        com.google.firebase.storage.FirebaseStorage.getInstance()
}
