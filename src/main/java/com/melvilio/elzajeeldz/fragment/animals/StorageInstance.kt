/*
 * Calling StorageInstance() returns FirebaseStorage.getInstance() through function delegation.
 */
package com.melvilio.elzajeeldz.fragment.animals

import com.google.firebase.storage.FirebaseStorage

internal object StorageInstance : Function0<FirebaseStorage> by ({ FirebaseStorage.getInstance() })
