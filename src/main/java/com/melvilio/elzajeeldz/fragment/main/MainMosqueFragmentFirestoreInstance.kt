/*
 * Zero-argument callable that delegates straight to FirebaseFirestore.getInstance(), with
 * visibility limited to this source file.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainMosqueFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
