// Stand-in for the Firebase Storage ktx extension (not served here): Firebase.storage hands out
// FirebaseStorage.getInstance().
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
