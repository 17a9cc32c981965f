package com.melvilio.elzajeeldz.fragment.animals.add_animals

import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore

class AddAnimalsThreeFragment : Fragment() {
    /**
     * lazy defers getInstance until the property is first read.
     */
    private val firestoneInstantiate by lazy { FirebaseFirestore.getInstance() }

}
