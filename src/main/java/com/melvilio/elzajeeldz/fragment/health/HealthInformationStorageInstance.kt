/*
 * Exposes FirebaseStorage.getInstance() as a callable function object that takes no arguments.
 */
package com.melvilio.elzajeeldz.fragment.health

import com.google.firebase.storage.FirebaseStorage

internal object HealthInformationStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
