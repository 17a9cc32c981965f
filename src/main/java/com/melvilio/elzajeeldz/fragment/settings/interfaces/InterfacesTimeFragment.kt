/*
 * Shows a scrolling list of category entries, each pairing a fixed English key with a localized
 * label and an icon, and sends a tap on an entry to a screen for that category. onCreateView
 * inflates the binding, fills the list from generateDummyList and gives the adapter a callback
 * into listItemClicked. listItemClicked matches on the English key, not on the shown label, so the
 * key strings in both methods must stay character-for-character identical. Each matched key
 * navigates through its own navigation action and shows a toast with the matching localized label.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentInterfacesTimeBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

class InterfacesTimeFragment : Fragment() {

    /**
     * Assigned anew on every onCreateView and never cleared; reading it before the first
     * onCreateView throws, as with any lateinit property.
     */
    private lateinit var binding: FragmentInterfacesTimeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates with the fragment's own layoutInflater and no parent container, so the root
        // gets no layout params from a parent at inflation; the fragment manager attaches the
        // returned root.
        binding = FragmentInterfacesTimeBinding.inflate(layoutInflater)

        // The list is rebuilt on each view creation, so labels are resolved again in the current
        // locale whenever the view is recreated.
        val exampleList = generateDummyList()
        // The lambda only forwards the item it receives to listItemClicked, which keeps all
        // routing decisions in one method.
        binding.timeAndDateRecyclerView.adapter = IdiosyncrasyItem(exampleList) { selectedIdiosyncrasyItem: IdiosyncrasySettings
            ->
            listItemClicked(selectedIdiosyncrasyItem)
        }
        // requireContext cannot fail here because onCreateView only runs while the fragment is
        // attached.
        binding.timeAndDateRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Lets the RecyclerView skip a relayout when its contents change; that holds here because
        // the list is never changed after it is built.
        binding.timeAndDateRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Insertion order is display order, and the list holds eighteen entries. The labels come from
     * context?.getString inside a string template, so a null context would produce the literal
     * text "null" rather than an exception; from onCreateView the context is attached, so real
     * strings are used.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings> {

        val list = ArrayList<IdiosyncrasySettings>()

        // The first argument is the routing key that listItemClicked compares with ==, so changing
        // it, even in spacing or case, must be matched there. For example, "Real Estate" here has
        // to equal the string tested before the real-estate navigation.
        list.add(IdiosyncrasySettings("Main", "${context?.getString(R.string.main)}", R.drawable.home_150))
        list.add(IdiosyncrasySettings("Maps", "${context?.getString(R.string.search_products)}", R.drawable.storefront_150))
        list.add(IdiosyncrasySettings("Transport", "${context?.getString(R.string.transport)}", R.drawable.transport_150))
        list.add(IdiosyncrasySettings("Health", "${context?.getString(R.string.health)}", R.drawable.medical_150))
        list.add(IdiosyncrasySettings("Animals", "${context?.getString(R.string.animals)}", R.drawable.animals_150))
        list.add(IdiosyncrasySettings("Tourist", "${context?.getString(R.string.tourist)}", R.drawable.tourist_150))
        list.add(IdiosyncrasySettings("Services", "${context?.getString(R.string.services)}", R.drawable.services_150))
        list.add(IdiosyncrasySettings("Marketplace", "${context?.getString(R.string.marketplace)}", R.drawable.marketplace_150))
        list.add(IdiosyncrasySettings("Nurseries", "${context?.getString(R.string.nurseries)}", R.drawable.nurseries_150))
        list.add(IdiosyncrasySettings("Real Estate", "${context?.getString(R.string.real_estate)}", R.drawable.real_estate_150))
        list.add(IdiosyncrasySettings("Industry", "${context?.getString(R.string.industry)}", R.drawable.industry_150))
        list.add(IdiosyncrasySettings("Visit Card", "${context?.getString(R.string.visit_card)}", R.drawable.visit_card_150))
        list.add(IdiosyncrasySettings("Associations", "${context?.getString(R.string.associations)}", R.drawable.associations))
        list.add(IdiosyncrasySettings("Kitchen", "${context?.getString(R.string.kitchen)}", R.drawable.kitchen))
        list.add(IdiosyncrasySettings("Handmade", "${context?.getString(R.string.handmade)}", R.drawable.handmade))
        list.add(IdiosyncrasySettings("Mosque", "${context?.getString(R.string.mosque)}", R.drawable.mosque))
        list.add(IdiosyncrasySettings("Constructions materials", "${context?.getString(R.string.constructions_materials)}", R.drawable.constructions_materials))
        // The key "Take MeWith You" has no space between "Me" and "With", and listItemClicked
        // tests that same spelling.
        list.add(IdiosyncrasySettings("Take MeWith You", "${context?.getString(R.string.take_me_with_you)}", R.drawable.car))

        return list
    }

    /**
     * Uses separate if blocks rather than else-if or when. Because every key in the list is
     * distinct, at most one block runs per tap. A key with no block leaves the screen unchanged
     * and shows no toast.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings) {

        if (idiosyncrasy.en == "Maps") {

            // If the view is null, the safe calls skip navigation, but the toast on the next line
            // still runs.
            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeMapsFragment)
            // The toast text is read again from resources rather than taken from the item's label
            // field, so it shows the same localized string the list row displays.
            Toast.makeText(context, "${context?.getString(R.string.search_products)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Main") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeMainFragment)
            Toast.makeText(context, "${context?.getString(R.string.main)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Transport") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeTransportFragment)
            Toast.makeText(context, "${context?.getString(R.string.transport)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Health") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeHealthFragment)
            Toast.makeText(context, "${context?.getString(R.string.health)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Animals") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeAnimalsFragment)
            Toast.makeText(context, "${context?.getString(R.string.animals)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Tourist") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeTouristFragment)
            Toast.makeText(context, "${context?.getString(R.string.tourist)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Services") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeServicesFragment)
            Toast.makeText(context, "${context?.getString(R.string.services)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Marketplace") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeMarketplaceFragment)
            Toast.makeText(context, "${context?.getString(R.string.marketplace)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Nurseries") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeNurseriesFragment)
            Toast.makeText(context, "${context?.getString(R.string.nurseries)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Real Estate") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeRealEstateFragment)
            Toast.makeText(context, "${context?.getString(R.string.real_estate)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Industry") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeIndustryFragment)
            Toast.makeText(context, "${context?.getString(R.string.industry)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Associations") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeAssociationsFragment)
            Toast.makeText(context, "${context?.getString(R.string.associations)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Visit Card") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeVisitCardFragment)
            Toast.makeText(context, "${context?.getString(R.string.visit_card)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Mosque") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeMosqueFragment)
            Toast.makeText(context, "${context?.getString(R.string.mosque)}", Toast.LENGTH_LONG).show()
        }

        // The comparison is case-sensitive and exact, so "Constructions materials" must keep its
        // lowercase second word to match the list entry.
        if (idiosyncrasy.en == "Constructions materials") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeConstructionMaterialsFragment)
            Toast.makeText(context, "${context?.getString(R.string.constructions_materials)}", Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Handmade") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeHandmadeFragment)
            Toast.makeText(context, "${context?.getString(R.string.handmade)}", Toast.LENGTH_LONG).show()
        }

        // This is the last branch. Since the blocks are independent, adding a category means
        // adding a list entry with the same key, a new block like this one and a navigation action
        // with the matching id.
        if (idiosyncrasy.en == "Take MeWith You") {

            this.view?.findNavController()?.navigate(R.id.action_interfacesTimeFragment_to_settingsDateAndTimeTakeMeWithYouFragment)
            Toast.makeText(context, "${context?.getString(R.string.take_me_with_you)}", Toast.LENGTH_LONG).show()
        }
    }
}
