package com.melvilio.elzajeeldz.fragment.navigation_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentMainAddressBinding

/**
 * Main2Fragment's "go to address" (its address alert). The first commit holds only this screen's
 * binding, whose layout has no views, so the screen shows that layout and no more.
 */
class MainAddressFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMainAddressBinding.inflate(inflater, container, false).root
}
