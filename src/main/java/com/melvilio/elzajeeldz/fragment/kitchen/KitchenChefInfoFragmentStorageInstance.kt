/*
 * A no-argument function object that returns the default FirebaseStorage instance whenever
 * invoked.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import com.google.firebase.storage.FirebaseStorage

object KitchenChefInfoFragmentStorageInstance: () -> FirebaseStorage
{

    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
