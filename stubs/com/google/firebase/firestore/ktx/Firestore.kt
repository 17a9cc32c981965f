// Stand-in for the Firebase Firestore ktx extensions (not served here): Firebase.firestore hands
// out the same store as FirebaseFirestore.getInstance(); toObject<T>() is toObject(T::class.java).
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

inline fun <reified T> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
