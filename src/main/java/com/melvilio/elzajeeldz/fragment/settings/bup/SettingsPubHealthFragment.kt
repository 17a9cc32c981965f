package com.melvilio.elzajeeldz.fragment.settings.bup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubHealthBinding

/**
 * Advert settings of health. Its layout holds the Independence Day and Revolution Day switches,
 * not the city/state/country ones of its siblings, and nothing in the first commit reads or names
 * a key for them: the screen only shows its layout.
 */
class SettingsPubHealthFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPubHealthBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubHealthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.health).toString()
    }
}
