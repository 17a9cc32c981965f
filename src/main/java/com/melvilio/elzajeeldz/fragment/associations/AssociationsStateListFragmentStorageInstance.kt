/*
 * Supplies the default FirebaseStorage instance as a Function0, for use where a factory or lazy
 * initializer is expected.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.google.firebase.storage.FirebaseStorage

internal object AssociationsStateListFragmentStorageInstance : Function0<FirebaseStorage> {
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
