/*
 * Public singleton returning the default Firebase app's Firestore each time it is invoked.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.google.firebase.firestore.FirebaseFirestore

object FirestoreInstantiateLambda : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
