/*
 * Private singleton implementing () -> FirebaseFirestore; each invoke() asks getInstance() for the
 * default app's Firestore.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

private object MainMarketplaceFragmentFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return  FirebaseFirestore.getInstance()
    }

}
