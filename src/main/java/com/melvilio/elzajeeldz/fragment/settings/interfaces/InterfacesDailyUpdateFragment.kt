package com.melvilio.elzajeeldz.fragment.settings.interfaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentInterfacesDailyUpdateBinding

/**
 * These are private to this file, so other files cannot refer to these key names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The interfaces row "Daily update". Its layout is an empty frame and the first commit holds no
 * more of the screen: it shows that layout under its title.
 */
class InterfacesDailyUpdateFragment : Fragment() {
    private lateinit var binding: FragmentInterfacesDailyUpdateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterfacesDailyUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.daily_update)
    }
}
