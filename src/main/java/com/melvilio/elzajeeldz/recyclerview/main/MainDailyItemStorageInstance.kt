/*
 * Supplies the default FirebaseStorage instance as a function object, calling getInstance on each
 * invoke.
 */
package com.melvilio.elzajeeldz.recyclerview.main

import com.google.firebase.storage.FirebaseStorage

internal object MainDailyItemStorageInstance: () -> FirebaseStorage {
        override fun invoke(): FirebaseStorage {
            return FirebaseStorage.getInstance()
        }
}
