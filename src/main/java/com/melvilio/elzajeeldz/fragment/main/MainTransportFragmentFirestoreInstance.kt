/*
 * Function-typed singleton whose invoke() supplies the Firestore instance of the default Firebase
 * app.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.google.firebase.firestore.FirebaseFirestore

object MainTransportFragmentFirestoreInstance : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore = FirebaseFirestore.getInstance()

}
