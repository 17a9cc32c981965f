package com.melvilio.elzajeeldz.fragment.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsNotificationsMainBinding

/**
 * Private top-level keys stay per file, so same-package duplicates don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Notification settings of the main category, opened from NotificationsFragment.
 * The first commit holds only its layout, with no views, so the screen shows that layout under
 * the category's name.
 */
class SettingsNotificationsMainFragment : Fragment() {

    private lateinit var binding: FragmentSettingsNotificationsMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsNotificationsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The host must be an AppCompatActivity; with no action bar the title is skipped. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.main)
    }
}
