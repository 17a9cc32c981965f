/*
 * Implements Function0 directly, so calling the object yields the default Firebase app's Firestore
 * instance.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.google.firebase.firestore.FirebaseFirestore
import kotlin.jvm.functions.Function0

internal object FirestoreInstance : Function0<FirebaseFirestore> {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
