/*
 * Shows a favorites menu with three transport categories and sends each choice to a shared list
 * screen. onCreateView inflates the binding and fills the RecyclerView with Settings entries from
 * generateDummyList, with taps wired to listItemClicked. onViewCreated, which the framework calls
 * afterwards, sets the action bar title and makes Back return to the home favorites screen.
 * listItemClicked maps the tapped entry's en key to a string argument under "takeMeWithYou", which
 * tells the shared list destination apart by category.
 */
package com.melvilio.elzajeeldz.fragment.favorite.take_me_with_you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouFavoriteBinding
import com.melvilio.elzajeeldz.model.settings.Settings
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsItem

class TakeMeWithYouFavoriteFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTakeMeWithYouFavoriteBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host is an AppCompatActivity; the title is set only when that
        // activity has a support action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.title = "${context?.getString(R.string.take_me_with_you)}  "
        }

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed;
        // while it is active, Back goes to the home favorites screen instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_takeMeWithYouFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTakeMeWithYouFavoriteBinding.inflate(inflater, container, false)

        binding.favoriteTakeMeWithYouRecycler.apply {
            adapter = SettingsItem(settings = generateDummyList(), clickListener = { settingsItem ->
                listItemClicked(settingsItem)
            })
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
        return binding.root
    }

    /**
     * The en field is the fixed English key that listItemClicked matches on, while valString is
     * the localized label; all three entries share one drawable.
     */
    private fun generateDummyList(): List<Settings> {
        val list = ArrayList<Settings>()
        list.add(
            Settings(
                en = "Take me with you",
                valString = context?.getString(R.string.take_me_with_you).toString(),
                image = R.drawable.shared_transport
            )
        )
        list.add(
            Settings(
                en = "Shared transport",
                valString = context?.getString(R.string.shared_transport).toString(),
                image = R.drawable.shared_transport
            )
        )
        list.add(
            Settings(
                en = "Road companion",
                valString = context?.getString(R.string.road_companion).toString(),
                image = R.drawable.shared_transport
            )
        )
        return list
    }

    /**
     * Each branch compares en exactly, so an entry whose key matches none does nothing; for
     * example "Road companion" shows its localized toast and navigates with takeMeWithYou =
     * "RoadCompanion".
     */
    private fun listItemClicked(settings: Settings) {
        if (settings.en == "Take me with you") {
            Toast.makeText(context, "${context?.getString(R.string.take_me_with_you)}", Toast.LENGTH_LONG)
                .show()
            val bundle = bundleOf("takeMeWithYou" to "TakeMeWithYou")
            view?.findNavController()?.navigate(
                R.id.action_takeMeWithYouFavoriteFragment_to_takeMeWithYouFavoriteListFragment,
                bundle
            )
        }
        if (settings.en == "Shared transport") {
            Toast.makeText(context, "${context?.getString(R.string.shared_transport)}", Toast.LENGTH_LONG)
                .show()
            val bundle = bundleOf("takeMeWithYou" to "SharedTransport")
            view?.findNavController()?.navigate(
                R.id.action_takeMeWithYouFavoriteFragment_to_takeMeWithYouFavoriteListFragment,
                bundle
            )
        }
        if (settings.en == "Road companion") {
            Toast.makeText(context, "${context?.getString(R.string.road_companion)}", Toast.LENGTH_LONG)
                .show()
            val bundle = bundleOf("takeMeWithYou" to "RoadCompanion")
            view?.findNavController()?.navigate(
                R.id.action_takeMeWithYouFavoriteFragment_to_takeMeWithYouFavoriteListFragment,
                bundle
            )
        }
    }
}
