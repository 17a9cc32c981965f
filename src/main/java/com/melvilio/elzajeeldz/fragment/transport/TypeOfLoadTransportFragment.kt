package com.melvilio.elzajeeldz.fragment.transport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentTypeOfLoadTransportBinding

/**
 * The options screen's "type of load" step. Its binding holds no views, so the screen shows its
 * layout only; back returns to the options with their arguments.
 */
class TypeOfLoadTransportFragment : Fragment() {

    private lateinit var binding: FragmentTypeOfLoadTransportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTypeOfLoadTransportBinding.inflate(inflater, container, false)
        return binding.root
    }
}
