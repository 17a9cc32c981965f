/*
 * AddressFragment's lazy firestoresInstance calls this once, on save, to reach the user document.
 */
package com.melvilio.elzajeeldz.fragment.info

import com.google.firebase.firestore.FirebaseFirestore

internal object AddressFragmentFirestoresInstance : () -> FirebaseFirestore {
    override fun invoke() = FirebaseFirestore.getInstance()
}
