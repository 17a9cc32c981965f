/*
 * Private top-level function, callable only in this file, returning the default app's Firestore.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.firestore.FirebaseFirestore

private fun ServicesInformationFirestoreInstance() = FirebaseFirestore.getInstance()
