/*
 * Function object that returns the default FirebaseStorage instance each time it is invoked.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.google.firebase.storage.FirebaseStorage

object RealEstateRealtorFragmentStorageInstance : () -> FirebaseStorage {
    override fun invoke(): FirebaseStorage = FirebaseStorage.getInstance()
}
