@file:JvmName("SearchComponentsHelpFragmentKt")

package com.melvilio.elzajeeldz.fragment.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentSearchComponentsHelpBinding

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so no other file can read these keys.
 */
private const val ARG_PARAM2 = "param2"

/**
 * Help on one search topic, opened from SearchHelpFragment, which hands the topic as
 * "valHelpComponents" (the name of the topic's string, e.g. "real_estate") and the section as
 * "valHelp" ("search"). The screen shows the topic as its title; its layout, the
 * first commit's, holds no views.
 */
class SearchComponentsHelpFragment : Fragment() {

    private lateinit var binding: FragmentSearchComponentsHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchComponentsHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The host must be an AppCompatActivity; with no action bar the title is skipped. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = topicTitle(arguments?.getString("valHelpComponents"))
    }
}
