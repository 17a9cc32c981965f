/*
 * Module-internal provider object: invoking it yields the Firestore instance of the default
 * Firebase app.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceProvider : () -> FirebaseFirestore{
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
