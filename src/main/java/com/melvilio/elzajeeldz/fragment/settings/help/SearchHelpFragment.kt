/*
 * Shows a scrollable list of twelve search help topics and, when one is tapped, opens the search
 * components help screen for that topic. onCreateView builds the rows through generateDummyList
 * and hands them to an IdiosyncrasyItem adapter together with a callback into listItemClicked, and
 * onViewCreated then sets the action bar title. listItemClicked matches the tapped row by its en
 * text, packs a topic key and the section "search" into a Bundle, navigates, and shows the topic's
 * label in a toast.
 */
package com.melvilio.elzajeeldz.fragment.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSearchHelpBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

/**
 * The host must be an AppCompatActivity whose navigation graph defines
 * action_searchHelpFragment_to_searchComponentsHelpFragment, because both onViewCreated and
 * listItemClicked depend on it.
 */
class SearchHelpFragment : Fragment() {

    /**
     * This is lateinit and assigned only in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchHelpBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException for any other kind of host, while a missing action
        // bar just skips the title through the safe call.
        val activity = this.activity as AppCompatActivity
        activity.supportActionBar?.title = context?.getString(R.string.search).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The one-argument inflate passes no parent, so container is not used for this layout.
        binding = FragmentSearchHelpBinding.inflate(layoutInflater)
        // The list is rebuilt on every onCreateView, so the labels follow whatever locale is
        // current when the view is recreated.
        val idiosyncrasyLists: MutableList<IdiosyncrasySettings> = generateDummyList()

        // The lambda forwards whichever IdiosyncrasySettings the adapter passes to
        // listItemClicked, which holds all of the click handling.
        binding.searchHelpRecyclerView.adapter = IdiosyncrasyItem(idiosyncrasyLists) { idiosyncrasySettings: IdiosyncrasySettings ->
            listItemClicked(
                idiosyncrasySettings
            )
        }

        binding.searchHelpRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Fixed size fits here because nothing in this fragment changes the list after it is
        // created.
        binding.searchHelpRecyclerView.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Builds the twelve rows in display order, each from a fixed key string, a localized label and
     * a drawable. It is called from onCreateView while the fragment is attached, so context is
     * non-null here.
     */
    private fun generateDummyList(): MutableList<IdiosyncrasySettings> {
        val list = mutableListOf<IdiosyncrasySettings>()
        list.add(IdiosyncrasySettings("Main", context?.getString(R.string.main).toString(), R.drawable.home_150))
        // The "Maps" row shows the search_products label with the storefront icon, and
        // listItemClicked sends "search_products" as its topic, so a row's key, label and topic
        // need not share a name.
        list.add(IdiosyncrasySettings("Maps", context?.getString(R.string.search_products).toString(), R.drawable.storefront_150))
        list.add(IdiosyncrasySettings("Transport", context?.getString(R.string.transport).toString(), R.drawable.transport_150))
        list.add(IdiosyncrasySettings("Health", context?.getString(R.string.health).toString(), R.drawable.medical_150))
        list.add(IdiosyncrasySettings("Animals", context?.getString(R.string.animals).toString(), R.drawable.animals_150))
        list.add(IdiosyncrasySettings("Tourist", context?.getString(R.string.tourist).toString(), R.drawable.tourist_150))
        list.add(IdiosyncrasySettings("Services", context?.getString(R.string.services).toString(), R.drawable.services_150))
        list.add(IdiosyncrasySettings("Marketplace", context?.getString(R.string.marketplace).toString(), R.drawable.marketplace_150))
        list.add(IdiosyncrasySettings("Nurseries", context?.getString(R.string.nurseries).toString(), R.drawable.nurseries_150))
        list.add(IdiosyncrasySettings("Real Estate", context?.getString(R.string.real_estate).toString(), R.drawable.real_estate_150))
        list.add(IdiosyncrasySettings("Industry", context?.getString(R.string.industry).toString(), R.drawable.industry_150))
        list.add(IdiosyncrasySettings("Visit Card", context?.getString(R.string.visit_card).toString(), R.drawable.visit_card_150))
        return list
    }

    /**
     * Runs each if in turn. The compared keys are all different, so at most one branch fires, and
     * a row whose en matches none of them does nothing. Matching is exact and case-sensitive, so
     * each literal must equal what en returns for its row letter for letter, including the space
     * in "Real Estate".
     */
    private fun listItemClicked(idiosyncrasySettings: IdiosyncrasySettings) {
        if (idiosyncrasySettings.en == "Maps") {
            // In every branch, valHelpComponents is the name of the same string resource that the
            // branch shows in its toast, for example "transport" for R.string.transport.
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "search_products")
            // The value is "search" in all twelve branches; only valHelpComponents varies.
            bundle.putString("valHelp", "search")
            // If the view is already gone, the safe call skips navigation, but the toast below
            // still appears.
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            // The toast reads the label from resources again and shows it after navigation has
            // been requested.
            Toast.makeText(context, "${context?.getString(R.string.search_products)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Main") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "main")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.main)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Transport") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "transport")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.transport)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Health") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "health")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.health)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Animals") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "animals")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.animals)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Tourist") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "tourist")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.tourist)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Services") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "services")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.services)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Marketplace") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "marketplace")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.marketplace)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Nurseries") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "nurseries")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.nurseries)}", Toast.LENGTH_LONG).show()
        }
        // The key contains a space, and the topic sent is real_estate, matching
        // R.string.real_estate.
        if (idiosyncrasySettings.en == "Real Estate") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "real_estate")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.real_estate)}", Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasySettings.en == "Industry") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "industry")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.industry)}", Toast.LENGTH_LONG).show()
        }
        // To add a topic, add a row in generateDummyList and a matching branch here. Without the
        // branch, the row is shown but does nothing when tapped.
        if (idiosyncrasySettings.en == "Visit Card") {
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "visit_card")
            bundle.putString("valHelp", "search")
            view?.findNavController()?.navigate(
                R.id.action_searchHelpFragment_to_searchComponentsHelpFragment,
                bundle
            )
            Toast.makeText(context, "${context?.getString(R.string.visit_card)}", Toast.LENGTH_LONG).show()
        }
    }
}
