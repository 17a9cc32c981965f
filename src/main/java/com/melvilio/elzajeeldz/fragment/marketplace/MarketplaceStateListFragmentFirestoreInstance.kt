/*
 * Internal singleton implementing the no-argument function type; calling it returns the default
 * app's Firestore.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.google.firebase.firestore.FirebaseFirestore

internal object MarketplaceStateListFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
