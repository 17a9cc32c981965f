/*
 * Public Function0 that returns the default Firebase app's Firestore on every invoke.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.google.firebase.firestore.FirebaseFirestore

object FirestoreInstanceLambda : Function0<FirebaseFirestore> {

    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()


}
