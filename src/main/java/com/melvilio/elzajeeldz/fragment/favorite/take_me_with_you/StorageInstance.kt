/*
 * Exposes FirebaseStorage.getInstance() as a no-argument function value of type () ->
 * FirebaseStorage.
 */
package com.melvilio.elzajeeldz.fragment.favorite.take_me_with_you

import com.google.firebase.storage.FirebaseStorage

private object StorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
