/*
 * Private singleton typed as Function0<FirebaseFirestore>, returning the default app's Firestore
 * through a fully qualified getInstance() call.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.google.firebase.firestore.FirebaseFirestore

private object MarketplaceCountryListFragmentFirestoreInstance :
    Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore =
        com.google.firebase.firestore.FirebaseFirestore.getInstance()
}
