/*
 * Returns the default Firebase app's Firestore whenever called; usable anywhere a () ->
 * FirebaseFirestore fits.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import com.google.firebase.firestore.FirebaseFirestore

internal object CharacteristicsFirestoreInstantiate : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
