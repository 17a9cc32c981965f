/*
 * Inflates the craft search layout through view binding and returns its root; no listeners, data
 * or navigation are attached here.
 */
package com.melvilio.elzajeeldz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentCraftSearchBinding

class CraftSearchFragment : Fragment() {
    private lateinit var binding: FragmentCraftSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCraftSearchBinding.inflate(inflater, container, false)

        return binding.root
    }
}
