/*
 * Shows a scrolling list of settings categories and sends a tap on one of them to that category's
 * own settings screen. onCreateView inflates the layout, builds the entries with generateDummyList
 * and hands them to an IdiosyncrasyItem adapter, together with a lambda that forwards each tapped
 * IdiosyncrasySettings to listItemClicked. Each entry carries a fixed English key, a label read
 * from string resources and a drawable id. listItemClicked matches only the key, so the label can
 * change with the locale without affecting routing. A key written in generateDummyList must appear
 * character for character in listItemClicked, or its row shows but a tap on it does nothing.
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
import com.melvilio.elzajeeldz.databinding.FragmentIdiosyncrasyBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

/**
 * Holds no state beyond the view binding, and the list is rebuilt each time the view is created.
 */
class IdiosyncrasyFragment : Fragment(){

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentIdiosyncrasyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflated with the fragment's own layoutInflater and no parent, so the root is not
        // attached to container here; the fragment manager attaches the view returned below.
        binding = FragmentIdiosyncrasyBinding.inflate(layoutInflater)

        // Built on every onCreateView call, so the labels follow the string resources of the
        // current configuration each time the view is recreated.
        val list = generateDummyList()
        // The lambda is the only link from a row to navigation: it passes whatever
        // IdiosyncrasySettings the adapter hands it straight to listItemClicked.
        binding.IdiosyncrasyRecyclerView.adapter = IdiosyncrasyItem(list) { idiosyncrasy: IdiosyncrasySettings ->  listItemClicked(idiosyncrasy)}
        // A LinearLayoutManager built from a context alone lays rows out vertically, in the order
        // generateDummyList added them, Main first and Constructions materials last.
        binding.IdiosyncrasyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full layout pass on updates; this holds only while the RecyclerView's dimensions
        // do not depend on its items.
        binding.IdiosyncrasyRecyclerView.setHasFixedSize(true)

        // The returned root becomes the fragment's view, which listItemClicked later reaches
        // through view to find the NavController.
        return binding.root

    }

    /**
     * Builds 19 entries in display order, each block following one pattern: an English key, a
     * drawable id, and a localized label fetched with context?.getString(...).toString(). If
     * context were null, the safe call yields null and toString() turns it into the text "null"
     * rather than throwing.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings> {
        // A mutable ArrayList so that += can append in place; the caller receives it typed as a
        // read-only List.
        val list = ArrayList<IdiosyncrasySettings>()

        //Main settings
        val enMainSettings = "Main"
        val drawableMainSettings = R.drawable.home_150
        val itemMainSettings =
            IdiosyncrasySettings(enMainSettings, context?.getString(R.string.main).toString(), drawableMainSettings)
        // += on a MutableList calls add, so each entry lands at the end and the screen order
        // equals the order of these blocks.
        list += itemMainSettings

        //Daily search settings
        val enDailySettings = "Maps"
        // The key here is "Maps" while the label comes from R.string.daily; listItemClicked
        // compares only the key, so this row opens the Maps settings screen.
        val drawableDailySettings = R.drawable.storefront_150
        val itemDailySettings =
            IdiosyncrasySettings(enDailySettings, context?.getString(R.string.daily).toString(), drawableDailySettings)
        list += itemDailySettings

        //Transport settings
        val enTransportSettings = "Transport"
        val drawableTransportSettings = R.drawable.transport_150
        val itemTransportSettings =
            IdiosyncrasySettings(enTransportSettings, context?.getString(R.string.transport).toString(), drawableTransportSettings)
        list += itemTransportSettings

        //Health search settings
        val enHealthSettings = "Health"
        val drawableHealthSettings = R.drawable.medical_150
        val itemHealthSettings =
            IdiosyncrasySettings(enHealthSettings, context?.getString(R.string.health).toString(), drawableHealthSettings)
        list += itemHealthSettings

        //Animals search settings
        val enAnimalsSettings = "Animals"
        val drawableAnimalsSettings = R.drawable.animals_150
        val itemAnimalsSettings =
            IdiosyncrasySettings(enAnimalsSettings, context?.getString(R.string.animals).toString(), drawableAnimalsSettings)
        list += itemAnimalsSettings

        //Tourist search settings
        val enTouristSettings = "Tourist"
        val drawableTouristSettings = R.drawable.tourist_150
        val itemTouristSettings =
            IdiosyncrasySettings(enTouristSettings, context?.getString(R.string.tourist).toString(), drawableTouristSettings)
        list += itemTouristSettings

        //Services search settings
        val enServicesSettings = "Services"
        val drawableServicesSettings = R.drawable.services_150
        val itemServicesSettings =
            IdiosyncrasySettings(enServicesSettings, context?.getString(R.string.services).toString(), drawableServicesSettings)
        list += itemServicesSettings

        //Marketplace search settings
        val enMarketplaceSettings = "Marketplace"
        val drawableMarketplaceSettings = R.drawable.marketplace_150
        val itemMarketplaceSettings =
            IdiosyncrasySettings(enMarketplaceSettings, context?.getString(R.string.marketplace).toString(), drawableMarketplaceSettings)
        list += itemMarketplaceSettings

        //Nurseries search settings
        val enNurseriesSettings = "Nurseries"
        val drawableNurseriesSettings = R.drawable.nurseries_150
        val itemNurseriesSettings =
            IdiosyncrasySettings(enNurseriesSettings, context?.getString(R.string.nurseries).toString(), drawableNurseriesSettings)
        list += itemNurseriesSettings

        //Real Estate settings
        val enRealEstateSettings = "Real Estate"
        val drawableRealEstateSettings = R.drawable.real_estate_150
        // The key "Real Estate" contains a space, and the comparison in listItemClicked uses the
        // same spaced string.
        val itemRealEstateSettings =
            IdiosyncrasySettings(enRealEstateSettings, context?.getString(R.string.real_estate).toString(), drawableRealEstateSettings)
        list += itemRealEstateSettings

        //Industry search settings
        val enIndustrySettings = "Industry"
        val drawableIndustrySettings = R.drawable.industry_150
        val itemIndustrySettings =
            IdiosyncrasySettings(enIndustrySettings, context?.getString(R.string.industry).toString(), drawableIndustrySettings)
        list += itemIndustrySettings

        //Visit Card settings
        val enVisitCardSettings = "Visit Card"
        val drawableVisitCardSettings = R.drawable.visit_card_150
        val itemVisitCardSettings =
            IdiosyncrasySettings(enVisitCardSettings, context?.getString(R.string.visit_card).toString(), drawableVisitCardSettings)
        list += itemVisitCardSettings

        //Mosque settings
        val enMosqueSettings = "Mosque"
        // The first twelve entries use the drawables ending in _150; from here on, the seven
        // remaining entries use drawables without that suffix.
        val drawableMosqueSettings = R.drawable.mosque
        val itemMosqueSettings =
            IdiosyncrasySettings(enMosqueSettings, context?.getString(R.string.mosque).toString(), drawableMosqueSettings)
        list += itemMosqueSettings

        //Associations settings
        val enAssociationsSettings = "Associations"
        val drawableAssociationsSettings = R.drawable.associations
        val itemAssociationsSettings =
            IdiosyncrasySettings(enAssociationsSettings, context?.getString(R.string.associations).toString(), drawableAssociationsSettings)
        list += itemAssociationsSettings

        //Kitchen settings
        val enKitchenSettings = "Kitchen"
        val drawableKitchenSettings = R.drawable.kitchen
        val itemKitchenSettings =
            IdiosyncrasySettings(enKitchenSettings, context?.getString(R.string.kitchen).toString(), drawableKitchenSettings)
        list += itemKitchenSettings

        //Handmade settings
        val enHandmadeSettings = "Handmade"
        val drawableHandmadeSettings = R.drawable.handmade
        val itemHandmadeSettings =
            IdiosyncrasySettings(enHandmadeSettings, context?.getString(R.string.handmade).toString(), drawableHandmadeSettings)
        list += itemHandmadeSettings

        //Take Me With You settings
        val enTakeMeWithYouSettings = "Take MeWith You"
        val drawableTakeMeWithYouSettings = R.drawable.car
        // The key is spelled "Take MeWith You", with no space between Me and With, and
        // listItemClicked checks that exact spelling; changing one without the other leaves the
        // row with no action.
        val itemTakeMeWithYouSettings =
            IdiosyncrasySettings(enTakeMeWithYouSettings, context?.getString(R.string.take_me_with_you).toString(), drawableTakeMeWithYouSettings)
        list += itemTakeMeWithYouSettings

        //Guarantor settings
        val enGuarantorSettings = "Guarantor"
        val drawableGuarantorSettings = R.drawable.guarantor
        val itemGuarantorSettings =
            IdiosyncrasySettings(enGuarantorSettings, context?.getString(R.string.guarantor).toString(), drawableGuarantorSettings)
        list += itemGuarantorSettings

        //Constructions Materials settings
        val enConstructionsMaterialsSettings = "Constructions materials"
        val drawableConstructionsMaterialsSettings = R.drawable.constructions_materials
        // The key "Constructions materials" has a lowercase m and matches the last branch of
        // listItemClicked; == on String is case-sensitive, so "Constructions Materials" would not
        // match.
        val itemConstructionsMaterialsSettings =
            IdiosyncrasySettings(enConstructionsMaterialsSettings, context?.getString(R.string.constructions_materials).toString(), drawableConstructionsMaterialsSettings)
        list += itemConstructionsMaterialsSettings

        // Returns all 19 entries; the adapter receives them once, and nothing in this class
        // changes the list afterwards.
        return list
    }

    /**
     * Routes a tapped entry by its en key through a chain of independent if checks rather than
     * else-if, so every comparison runs on each tap; since the 19 keys are distinct, at most one
     * branch fires. Example: tapping the Kitchen row compares "Kitchen" against the first 16 keys
     * without a match, then navigates with the KitchenFragment2 action and shows the kitchen
     * toast, and the last two checks still run and fail.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings){

        //en for compare with English letters

        //Daily search settings
        if(idiosyncrasy.en == "Maps"){
            // If the fragment has no view, the safe call skips navigation; otherwise
            // findNavController searches the view and its parents and throws IllegalStateException
            // if none of them holds a NavController.
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyMapsFragment)
            // This toast uses R.string.search_products rather than R.string.daily, which labels
            // the row; every other branch reuses its row's own label string.
            Toast.makeText(context, context?.getString(R.string.search_products).toString(), Toast.LENGTH_LONG).show()
        }

        //Main settings
        if(idiosyncrasy.en == "Main"){
            // Each branch requests navigation first, then shows a long toast with the row's label,
            // built from the fragment's context.
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyMainFragment)
            Toast.makeText(context, context?.getString(R.string.main).toString(), Toast.LENGTH_LONG).show()
        }

        //Transport settings
        if(idiosyncrasy.en == "Transport"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyTransportFragment)
            Toast.makeText(context, context?.getString(R.string.transport).toString(), Toast.LENGTH_LONG).show()
        }

        //Health search settings
        if(idiosyncrasy.en == "Health"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyHealthFragment)
            Toast.makeText(context, context?.getString(R.string.health).toString(), Toast.LENGTH_LONG).show()
        }

        //Animals search settings
        if(idiosyncrasy.en == "Animals"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyAnimalsFragment)
            Toast.makeText(context, context?.getString(R.string.animals).toString(), Toast.LENGTH_LONG).show()
        }

        //Tourist search settings
        if(idiosyncrasy.en == "Tourist"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyTouristFragment)
            Toast.makeText(context, context?.getString(R.string.tourist).toString(), Toast.LENGTH_LONG).show()
        }

        //Services search settings
        if(idiosyncrasy.en == "Services"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyServicesFragment)
            Toast.makeText(context, context?.getString(R.string.services).toString(), Toast.LENGTH_LONG).show()
        }

        //Marketplace search settings
        if(idiosyncrasy.en == "Marketplace"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyMarketplaceFragment)
            Toast.makeText(context, context?.getString(R.string.marketplace).toString(), Toast.LENGTH_LONG).show()
        }

        //Nurseries search settings
        if(idiosyncrasy.en == "Nurseries"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyNurseriesFragment)
            Toast.makeText(context, context?.getString(R.string.nurseries).toString(), Toast.LENGTH_LONG).show()
        }

        //Real Estate settings
        if(idiosyncrasy.en == "Real Estate"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyRealEstateFragment)
            Toast.makeText(context, context?.getString(R.string.real_estate).toString(), Toast.LENGTH_LONG).show()
        }

        //Industry search settings
        if(idiosyncrasy.en == "Industry"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyIndustryFragment)
            Toast.makeText(context, context?.getString(R.string.industry).toString(), Toast.LENGTH_LONG).show()
        }

        //Visit Card settings
        if(idiosyncrasy.en == "Visit Card"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyVisitCardFragment)
            Toast.makeText(context, context?.getString(R.string.visit_card).toString(), Toast.LENGTH_LONG).show()
        }

        //Mosque settings
        if(idiosyncrasy.en == "Mosque"){
            // Mosque, Kitchen and Constructions materials use action ids ending in 2; each id must
            // match an action in the navigation graph from the current destination, or navigate
            // throws IllegalArgumentException.
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyMosqueFragment2)
            Toast.makeText(context, context?.getString(R.string.mosque).toString(), Toast.LENGTH_LONG).show()
        }

        //Associations settings
        if(idiosyncrasy.en == "Associations"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyAssociationsFragment)
            Toast.makeText(context, context?.getString(R.string.associations).toString(), Toast.LENGTH_LONG).show()
        }

        //Take Me With You settings
        if(idiosyncrasy.en == "Take MeWith You"){
            // Checks the same "Take MeWith You" spelling that generateDummyList gives this entry.
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyTakeMeWithYouFragment)
            Toast.makeText(context, context?.getString(R.string.take_me_with_you).toString(), Toast.LENGTH_LONG).show()
        }

        //Handmade settings
        if(idiosyncrasy.en == "Handmade"){
            // Handmade and Kitchen are checked in the opposite order to the list, which does not
            // matter because the keys are distinct and each branch is independent.
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyHandmadeFragment)
            Toast.makeText(context, context?.getString(R.string.handmade).toString(), Toast.LENGTH_LONG).show()
        }

        //Kitchen settings
        if(idiosyncrasy.en == "Kitchen"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyKitchenFragment2)
            Toast.makeText(context, context?.getString(R.string.kitchen).toString(), Toast.LENGTH_LONG).show()
        }

        //Guarantor settings
        if(idiosyncrasy.en == "Guarantor"){
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyGuarantorFragment)
            Toast.makeText(context, context?.getString(R.string.guarantor).toString(), Toast.LENGTH_LONG).show()
        }

        //Constructions Materials settings
        if(idiosyncrasy.en == "Constructions materials"){
            // The action name says ConstructionMaterials while the key and the string resource say
            // Constructions; the action must match the navigation graph, and the key must match
            // generateDummyList.
            view?.findNavController()?.navigate(R.id.action_idiosyncrasyFragment_to_settingsIdiosyncrasyConstructionMaterialsFragment2)
            Toast.makeText(context, context?.getString(R.string.constructions_materials).toString(), Toast.LENGTH_LONG).show()
        }

    }

}
