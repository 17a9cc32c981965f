package com.melvilio.elzajeeldz.fragment.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R

/**
 * Private to this file, so sibling fragments can reuse these names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Help on one announcements topic, opened from AnnouncementsHelpFragment, which hands the topic as
 * "valHelpComponents" (the name of the topic's string, e.g. "visit_card") and the section as
 * "valHelp" ("announcements"). The screen shows the topic as its title; the first commit names
 * only its R layout (no binding, no views), so that layout is a plain FrameLayout.
 */
class AnnouncementsComponentsHelpFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_announcements_components_help, container, false)
    }

    /** The host must be an AppCompatActivity; with no action bar the title is skipped. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = topicTitle(arguments?.getString("valHelpComponents"))
    }
}
