/*
 * Shows the inflated health information list layout and nothing more: no listeners and no data.
 * onCreateView assigns a fresh binding every time it runs.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentHealthInformationListBinding

class HealthInformationListFragment : Fragment() {

    private lateinit var binding: FragmentHealthInformationListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentHealthInformationListBinding.inflate(inflater,container,false)
        return binding.root
    }


}
