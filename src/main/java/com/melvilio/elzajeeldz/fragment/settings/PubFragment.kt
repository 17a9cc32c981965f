/*
 * Shows a scrolling list of category entries and turns a tap on one into navigation to that
 * category's settings screen, plus a long toast showing its label. Each entry pairs a fixed
 * English key with a localized label and an icon. onCreateView builds the list with
 * generateDummyList and hands it to the IdiosyncrasyItem adapter along with a click callback that
 * leads to listItemClicked. The English key is the only link between the two methods, so the
 * strings in generateDummyList and the comparisons in listItemClicked must stay identical.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentPubBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

/**
 * Keeps no state besides the view binding, and the list is rebuilt on every onCreateView call.
 */
class PubFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPubBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own layoutInflater property instead of the inflater
        // parameter, and with no parent, so the root is returned detached for the fragment to
        // attach.
        binding = FragmentPubBinding.inflate(layoutInflater)

        // Labels are resolved here, while the fragment is attached, so context is available when
        // the string resources are read.
        val list = generateDummyList()
        // The lambda takes the item the adapter reports as selected and forwards it, so all click
        // handling lives in listItemClicked.
        binding.pubRecyclerView.adapter = IdiosyncrasyItem(list) { selectedIdiosyncrasyItem: IdiosyncrasySettings ->
            listItemClicked(selectedIdiosyncrasyItem)

        }
        binding.pubRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells the RecyclerView that its own size does not depend on its content, letting it skip
        // a full relayout when items change.
        binding.pubRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Builds 17 entries in display order: the first argument is the key listItemClicked matches
     * on, the second is text read from string resources, and the third is the icon drawable.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings>{
        val list = ArrayList<IdiosyncrasySettings>()
        // The template wraps getString, so if context were null the label would become the literal
        // text "null" rather than throwing.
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
        list.add(IdiosyncrasySettings("Mosque", "${context?.getString(R.string.mosque)}", R.drawable.mosque))
        list.add(IdiosyncrasySettings("Associations", "${context?.getString(R.string.associations)}", R.drawable.associations))
        list.add(IdiosyncrasySettings("Kitchen", "${context?.getString(R.string.kitchen)}", R.drawable.kitchen))
        list.add(IdiosyncrasySettings("Handmade", "${context?.getString(R.string.handmade)}", R.drawable.handmade))
        // The key "Take MeWith You" has no space between Me and With, and listItemClicked compares
        // against exactly this spelling.
        list.add(IdiosyncrasySettings("Take MeWith You", "${context?.getString(R.string.take_me_with_you)}", R.drawable.car))
        return list
    }

    /**
     * Checks the key against each category in turn; since every key in the list is distinct, at
     * most one branch runs, and a key without a branch does nothing. The NavController is found
     * from the fragment's view, so if the view is gone the ?. calls skip navigation while the
     * toast still shows.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings) {
        // Navigation runs before the toast, and each branch uses its own action id from
        // pubFragment; an id missing from the navigation graph makes navigate throw
        // IllegalArgumentException.
        if (idiosyncrasy.en == "Maps"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubMapsFragment)
            Toast.makeText(context, "${context?.getString(R.string.search_products)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Main"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubMainFragment)
            Toast.makeText(context, "${context?.getString(R.string.main)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Transport"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubTransportFragment)
            Toast.makeText(context, "${context?.getString(R.string.transport)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Health"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubHealthFragment)
            Toast.makeText(context, "${context?.getString(R.string.health)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Animals"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubAnimalsFragment)
            Toast.makeText(context, "${context?.getString(R.string.animals)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Tourist"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubTouristFragment)
            Toast.makeText(context, "${context?.getString(R.string.tourist)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Services"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubServicesFragment)
            Toast.makeText(context, "${context?.getString(R.string.services)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Marketplace"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubMarketplaceFragment)
            Toast.makeText(context, "${context?.getString(R.string.marketplace)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Nurseries"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubNurseriesFragment)
            Toast.makeText(context, "${context?.getString(R.string.nurseries)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Real Estate"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubRealEstateFragment)
            Toast.makeText(context, "${context?.getString(R.string.real_estate)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Industry"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubIndustryFragment)
            Toast.makeText(context, "${context?.getString(R.string.industry)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Visit Card"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubVisitCardFragment)
            Toast.makeText(context, "${context?.getString(R.string.visit_card)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Mosque"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubMosqueFragment)
            Toast.makeText(context, "${context?.getString(R.string.mosque)}",
                Toast.LENGTH_LONG)
                .show()
        }
        if (idiosyncrasy.en == "Associations"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubAssociationsFragment)
            Toast.makeText(context, "${context?.getString(R.string.associations)}",
                Toast.LENGTH_LONG)
                .show()
        }
        // Compared against the same unspaced spelling used in generateDummyList, so any change to
        // either string must be made in both.
        if (idiosyncrasy.en == "Take MeWith You"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubTakeMeWithYouFragment)
            Toast.makeText(context, "${context?.getString(R.string.take_me_with_you)}",
                Toast.LENGTH_LONG)
                .show()
        }
        // Branches appear in a different order from the list, which has no effect because each one
        // matches a different key.
        if (idiosyncrasy.en == "Handmade"){
            view?.findNavController()?.
            navigate(R.id.action_pubFragment_to_settingsPubHandmadeFragment)
            Toast.makeText(context, "${context?.getString(R.string.handmade)}",
                Toast.LENGTH_LONG)
                .show()
        }
    }

}
