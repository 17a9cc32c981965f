/*
 * Lists twelve announcement help topics in a RecyclerView and, on a tap, navigates to the
 * components help screen for that topic. onCreateView builds the entries with generateDummyList,
 * wraps them in an IdiosyncrasyItem adapter whose click callback calls listItemClicked, and
 * installs a vertical LinearLayoutManager. listItemClicked matches the tapped entry's en value
 * against the same English labels used in the list. It navigates with a bundle of the topic key
 * and the section "announcements", then shows a toast with the topic's string. onViewCreated only
 * sets the action bar title.
 */
package com.melvilio.elzajeeldz.fragment.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAnnouncementsHelpBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

class AnnouncementsHelpFragment : Fragment()
{
    /**
     * Set in onCreateView and only read there.
     */
    private lateinit var binding: FragmentAnnouncementsHelpBinding

    /**
     * Runs after onCreateView; the host must be an AppCompatActivity for the cast, and the "" +
     * prefix makes the title a non-null String.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = "" + context?.getString(R.string.announcements)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View
    {
        // Inflated with the fragment's own layoutInflater and no container; the root returned
        // below becomes the fragment's view.
        binding = FragmentAnnouncementsHelpBinding.inflate(layoutInflater)

        //Recycler View
        //Setting up Our Dummy List
        val dataList = generateDummyList()

        //Assign The Generated List--Dummy To Un Out Of the Adapter
        val adapter = IdiosyncrasyItem(dataList) { selectedIdiosyncrasyItem: IdiosyncrasySettings ->
            listItemClicked(selectedIdiosyncrasyItem)
        }
        // Each tap hands the chosen IdiosyncrasySettings to listItemClicked through this callback.
        binding.announcementsHelpRecyclerView.adapter = adapter

        // requireContext does not throw here, because onCreateView runs while the fragment is
        // attached.
        binding.announcementsHelpRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        //To Ensure Each Item in the recyclerView Has Fixed Size
        binding.announcementsHelpRecyclerView.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Builds the entries in display order. It is called from onCreateView, when context is set, so
     * each label is the resource text rather than "null". The first argument of each entry is the
     * key that listItemClicked compares, so it must stay identical to the string in the matching
     * branch there.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings>
    {
        val dataList = mutableListOf<IdiosyncrasySettings>()
        // Besides the en key, each entry carries the text from a string resource and a drawable
        // resource.
        dataList += IdiosyncrasySettings("Main", "" + context?.getString(R.string.main), R.drawable.home_150)
        // Shown with the search_products string, while its English key stays "Maps".
        dataList += IdiosyncrasySettings("Maps", "" + context?.getString(R.string.search_products), R.drawable.storefront_150)
        dataList += IdiosyncrasySettings("Transport", "" + context?.getString(R.string.transport), R.drawable.transport_150)
        dataList += IdiosyncrasySettings("Health", "" + context?.getString(R.string.health), R.drawable.medical_150)
        dataList += IdiosyncrasySettings("Animals", "" + context?.getString(R.string.animals), R.drawable.animals_150)
        dataList += IdiosyncrasySettings("Tourist", "" + context?.getString(R.string.tourist), R.drawable.tourist_150)
        dataList += IdiosyncrasySettings("Services", "" + context?.getString(R.string.services), R.drawable.services_150)

        dataList += IdiosyncrasySettings("Marketplace", "" + context?.getString(R.string.marketplace), R.drawable.marketplace_150)

        dataList += IdiosyncrasySettings("Nurseries", "" + context?.getString(R.string.nurseries), R.drawable.nurseries_150)
        // The key keeps its space, "Real Estate"; only the help key sent on tap uses
        // "real_estate".
        dataList += IdiosyncrasySettings("Real Estate", "" + context?.getString(R.string.real_estate), R.drawable.real_estate_150)
        dataList += IdiosyncrasySettings("Industry", "" + context?.getString(R.string.industry), R.drawable.industry_150)
        dataList += IdiosyncrasySettings("Visit Card", "" + context?.getString(R.string.visit_card), R.drawable.visit_card_150)

        // Returns the mutable list typed as List, so callers see it read-only.
        return dataList
    }

    /**
     * Routes a tap by the entry's en value. Each branch builds a bundle with valHelpComponents set
     * to the topic key and valHelp to "announcements", navigates with the same action, then shows
     * a long toast of the topic string. For example, tapping "Real Estate" sends
     * valHelpComponents="real_estate" and toasts R.string.real_estate. An en value with no branch
     * does nothing.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings)
    {
        if (idiosyncrasy.en == "Maps")
        {
            // Maps is the only branch whose help key is not its label lowercased with spaces as
            // underscores.
            val bundle = bundleOf(                             //AnnouncementsHelpFragment_To_AnnouncementsComponentsHelpFragment
                "valHelpComponents" to "search_products",
                "valHelp" to "announcements")
            // If the fragment has no view, navigation is skipped but the toast below still shows.
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            // The text is the same string resource the list shows for this entry.
            Toast.makeText(context, ""+context?.getString(R.string.search_products), Toast.LENGTH_LONG).show()
        }
        // The branches are separate ifs, not else-ifs; since every label differs, at most one runs
        // per tap.
        if (idiosyncrasy.en =="Main")
        {

            val bundle = bundleOf(
                "valHelpComponents" to "main",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.main), Toast.LENGTH_LONG).show()

        }
        if (idiosyncrasy.en == "Transport")
        {
            val bundle = bundleOf("valHelpComponents" to "transport",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.transport), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Health")
        {
            val bundle = bundleOf("valHelpComponents" to "health",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.health), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Animals")
        {
            val bundle = bundleOf("valHelpComponents" to "animals",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.animals), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Tourist")
        {
            val bundle = bundleOf("valHelpComponents" to "tourist",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.tourist), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Services")
        {
            val bundle = bundleOf("valHelpComponents" to "services",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.services), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Marketplace")
        {
            val bundle = bundleOf("valHelpComponents" to "marketplace",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.marketplace), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Nurseries")
        {
            val bundle = bundleOf("valHelpComponents" to "nurseries",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.nurseries), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Real Estate")
        {
            val bundle = bundleOf("valHelpComponents" to "real_estate",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.real_estate), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Industry")
        {
            val bundle = bundleOf("valHelpComponents" to "industry",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.industry), Toast.LENGTH_LONG).show()
        }
        // Last branch; every entry of generateDummyList has a branch here, twelve in all.
        if (idiosyncrasy.en == "Visit Card")
        {
            val bundle = bundleOf("valHelpComponents" to "visit_card",
                "valHelp" to "announcements")
            this.view?.findNavController()?.navigate(R.id.action_announcementsHelpFragment_to_announcementsComponentsHelpFragment, bundle)
            Toast.makeText(context, ""+context?.getString(R.string.visit_card), Toast.LENGTH_LONG).show()
        }


    }
}
