/*
 * Inflates the visit card's phone screen through its generated view binding and returns the
 * binding's root as the fragment's view.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardPhoneBinding

class   VisitCardPhoneFragment : Fragment() {
    private lateinit var binding : FragmentVisitCardPhoneBinding
    lateinit var mDatabase : DatabaseReference
    lateinit var mSearchText : EditText
    lateinit var mRecyclerView : RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and assigned only here, so any read before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = FragmentVisitCardPhoneBinding.inflate(inflater, container,false)
        val view = binding.root

        return view
    }


}
