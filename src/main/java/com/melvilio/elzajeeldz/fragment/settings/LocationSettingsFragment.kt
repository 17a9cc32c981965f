package com.melvilio.elzajeeldz.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentLocationSettingsBinding

/**
 * The settings branch "Address" (action_settingsFragment_to_locationSettingsFragment). The first
 * commit holds its binding only (texts, two buttons, a progress bar) and nothing that fills them:
 * the screen shows that layout under its title.
 */
class LocationSettingsFragment : Fragment() {
    private lateinit var binding: FragmentLocationSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.address)
    }
}
