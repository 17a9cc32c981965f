/*
 * Exposes FirebaseStorage.getInstance() as a shared function object of type () -> FirebaseStorage
 * for callers.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import com.google.firebase.storage.FirebaseStorage

object TakeMeWithYouInfoAdvertisementFragmentStorageInstance : () -> FirebaseStorage {

    override fun invoke(): FirebaseStorage =
        FirebaseStorage.getInstance()
}
