/*
 * Inflates the fragment_visit_card_location_job layout as this fragment's view and, each time the
 * fragment starts, passes its name to setAFragmentView. The Firestore properties are lazy, so no
 * Firestore instance is fetched until one is first read.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardLocationJobBinding
import com.melvilio.elzajeeldz.setAFragmentView

class VisitCardLocationJobFragment : Fragment() {
    private var binding : FragmentVisitCardLocationJobBinding? = null

    private var countrySection : Section? = null
    private val animalsJob = "com"
    private var animalsControl : String? = null
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private var productNext : String? = null
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both properties are lazy, so FirebaseFirestore.getInstance() runs only on first read, not
     * when the fragment is constructed.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }



    override fun onStart() {
        super.onStart()
        // This sits in onStart, so it runs every time the fragment becomes visible again, not only
        // on first creation.
        setAFragmentView("VisitCardLocationJobFragment")
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself. The
        // container is still passed so the root's layout params resolve against it.
        return  inflater.inflate(R.layout.fragment_visit_card_location_job, container, false)
    }



}
