package com.melvilio.elzajeeldz.fragment.navigation_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.melvilio.elzajeeldz.databinding.FragmentMapsBinding

class MapsFragment : Fragment() {

    private var _binding: FragmentMapsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private var animalsControl: String? = null
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var productNext: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the view hierarchy is not held once the fragment's view is destroyed.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapsBinding.inflate(inflater, container, false)
        val view: FrameLayout = binding.root
        return view
    }
}
