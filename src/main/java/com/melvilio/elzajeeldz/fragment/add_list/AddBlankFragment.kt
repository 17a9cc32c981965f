package com.melvilio.elzajeeldz.fragment.add_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentAddBlankBinding

/**
 * ProductsListFragment's `action_productsListFragment_to_addBlankFragment`. The first commit holds
 * only this screen's binding (one text view, text11), so the screen shows that layout and no more.
 */
class AddBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddBlankBinding.inflate(inflater, container, false).root
}
