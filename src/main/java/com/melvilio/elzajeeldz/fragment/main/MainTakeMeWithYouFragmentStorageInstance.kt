/*
 * Returns the default FirebaseStorage from getInstance whenever this function object is invoked.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.storage.FirebaseStorage

object MainTakeMeWithYouFragmentStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()

}
