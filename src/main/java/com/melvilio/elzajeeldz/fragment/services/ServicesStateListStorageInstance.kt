/*
 * A file-private function that returns the default Firebase Storage instance.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.google.firebase.storage.FirebaseStorage

private fun ServicesStateListStorageInstance() = FirebaseStorage.getInstance()
