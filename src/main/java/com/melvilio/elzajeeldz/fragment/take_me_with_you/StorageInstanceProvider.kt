/*
 * Function object that returns FirebaseStorage.getInstance(), the default storage instance, on
 * each call.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import com.google.firebase.storage.FirebaseStorage

internal object StorageInstanceProvider : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage =
            FirebaseStorage.getInstance()
}
