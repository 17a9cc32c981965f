/*
 * Internal function object, visible across this module, whose invoke() returns the default app's
 * Firestore instance.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.google.firebase.firestore.FirebaseFirestore

internal object MarketplaceCompanyCountryFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
