package com.melvilio.elzajeeldz.fragment.settings.security_and_privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDrawingBinding

/**
 * The security row "Screen lock pattern modification". Its layout is an empty frame and the first
 * commit holds no more of the screen: it shows that layout under its title.
 */
class SettingsDrawingFragment : Fragment() {
    private lateinit var binding: FragmentSettingsDrawingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsDrawingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.screen_Lock_pattern_modification)
    }
}
