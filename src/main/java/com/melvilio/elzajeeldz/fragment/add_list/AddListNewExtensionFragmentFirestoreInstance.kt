/*
 * Calling this object returns the default Firebase app's Firestore; it keeps no state itself.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

object AddListNewExtensionFragmentFirestoreInstance : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
