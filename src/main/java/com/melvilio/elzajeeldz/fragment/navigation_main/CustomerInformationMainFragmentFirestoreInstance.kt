/*
 * Internal singleton implementing () -> FirebaseFirestore; each invocation returns the Firestore
 * instance of the default Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import com.google.firebase.firestore.FirebaseFirestore

internal object CustomerInformationMainFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

}
