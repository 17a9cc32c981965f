package com.melvilio.elzajeeldz.fragment.animals

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Calling FirestormInstance() returns the default app's Firestore instance on every call.
 */
internal object FirestormInstance : Function0<FirebaseFirestore> by ({ FirebaseFirestore.getInstance() })
