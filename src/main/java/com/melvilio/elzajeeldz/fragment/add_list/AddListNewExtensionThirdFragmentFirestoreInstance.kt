/*
 * Usable wherever a () -> FirebaseFirestore is expected, such as lazy; yields the default app's
 * Firestore.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

internal final object AddListNewExtensionThirdFragmentFirestoreInstance : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
