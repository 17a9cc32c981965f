package com.melvilio.elzajeeldz.fragment.animals

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Calling FirestoreInstance() returns the default app's Firestore instance on every call.
 */
internal object FirestoreInstance : Function0<FirebaseFirestore> by ({ FirebaseFirestore.getInstance() })
