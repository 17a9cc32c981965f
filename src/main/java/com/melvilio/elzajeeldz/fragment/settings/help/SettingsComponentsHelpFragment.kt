package com.melvilio.elzajeeldz.fragment.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentSettingsComponentsHelpBinding

/**
 * These argument keys are private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Help on one settings topic, opened from SettingsHelpFragment, which hands the topic as
 * "valHelpComponents" (the name of the topic's string, e.g. "qr_code") and the section as
 * "valHelp" ("setting"). The screen shows the topic as its title; the first commit holds no help
 * text for a topic, so the list of its layout stays empty.
 */
class SettingsComponentsHelpFragment : Fragment() {

    private lateinit var binding: FragmentSettingsComponentsHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsComponentsHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The host must be an AppCompatActivity; with no action bar the title is skipped. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = topicTitle(arguments?.getString("valHelpComponents"))
    }
}

/** The label of the string that [topic] names, or [topic] itself when no string has that name. */
internal fun Fragment.topicTitle(topic: String?): String {
    val id = resources.getIdentifier(topic.toString(), "string", requireContext().packageName)
    return if (id != 0) getString(id) else topic.toString()
}
