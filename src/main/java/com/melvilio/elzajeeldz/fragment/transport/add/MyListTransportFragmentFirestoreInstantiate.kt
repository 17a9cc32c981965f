/*
 * Module-internal function object; invoking it yields the Firestore instance of the default
 * Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import com.google.firebase.firestore.FirebaseFirestore

internal object MyListTransportFragmentFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
