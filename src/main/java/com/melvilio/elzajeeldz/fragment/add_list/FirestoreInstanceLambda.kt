/*
 * Expression-bodied function object that returns the default app's Firestore each time it is
 * called.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreInstanceLambda : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
