/*
 * Supplies the default FirebaseFirestore instance as a no-argument function object that callers
 * invoke.
 */
package com.melvilio.elzajeeldz.fragment.tourist.add

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceInitializer : Function0<FirebaseFirestore>
{
    override operator fun invoke(): FirebaseFirestore
    {
        return FirebaseFirestore.getInstance()
    }
}
