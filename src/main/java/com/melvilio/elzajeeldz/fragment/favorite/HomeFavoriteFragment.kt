/*
 * Shows a fixed list of favourite categories in a vertical RecyclerView and sends a tap on any of
 * them to that category's favourites screen. onCreateView inflates the binding, builds the entries
 * with generateDummyList and gives them to an IdiosyncrasyItem adapter along with a click
 * callback. The callback calls listItemClicked, which compares the tapped entry's en value with a
 * set of string literals, then runs the matching navigation action and shows a toast. The entry
 * labels and the toast texts come from the same string resources, so both depend on the fragment
 * being attached to a context.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHomeFavoriteBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

class HomeFavoriteFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws, as with any lateinit property.
     */
    private lateinit var binding: FragmentHomeFavoriteBinding

    /**
     * Inflation uses the fragment's own layoutInflater and passes no parent view, so the inflater
     * and container parameters are not consulted.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeFavoriteBinding.inflate(layoutInflater)

        // generate the list
        val items = generateDummyList()

        // create the recyclerview
        binding.homeFavoriteRecyclerView.apply {
            // The trailing lambda is the click callback, and it hands the tapped entry straight to
            // listItemClicked.
            adapter = IdiosyncrasyItem(items) {
                listItemClicked(it)
            }

            // onCreateView only runs while the fragment is attached, so requireContext does not
            // throw here.
            layoutManager = LinearLayoutManager(requireContext())
            // The list is built once and does not change here, so the RecyclerView may skip
            // re-measuring itself when the adapter's contents change.
            setHasFixedSize(true)
        }

        // The binding root becomes the fragment's view, which listItemClicked later uses to find
        // the NavController.
        return binding.root
    }



    /**
     * Builds seventeen entries in list order, each from a literal string, a localised label and a
     * drawable. When no context is attached, every label becomes the text "null", because calling
     * toString on a null value yields that string.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings> {
        val list = ArrayList<IdiosyncrasySettings>()

        // The first arguments repeat, character for character, the literals that listItemClicked
        // tests. When renaming an entry, change both sides together, or a tap on it will match no
        // branch.
        list.add(IdiosyncrasySettings(
            "Maps",
            context?.getString(R.string.search_products).toString(),
            R.drawable.storefront_150))
        list.add(IdiosyncrasySettings(
            "Transport",
            context?.getString(R.string.transport).toString(),
            R.drawable.transport_150))
        list.add(IdiosyncrasySettings(
            "Health",
            context?.getString(R.string.health).toString(),
            R.drawable.medical_150))
        list.add(IdiosyncrasySettings(
            "Animals",
            context?.getString(R.string.animals).toString(),
            R.drawable.animals_150))
        list.add(IdiosyncrasySettings(
            "Tourist",
            context?.getString(R.string.tourist).toString(),
            R.drawable.tourist_150))
        list.add(IdiosyncrasySettings(
            "Services",
            context?.getString(R.string.services).toString(),
            R.drawable.services_150))
        list.add(IdiosyncrasySettings(
            "Marketplace",
            context?.getString(R.string.marketplace).toString(),
            R.drawable.marketplace_150))
        list.add(IdiosyncrasySettings(
            "Nurseries",
            context?.getString(R.string.nurseries).toString(),
            R.drawable.nurseries_150))
        list.add(IdiosyncrasySettings(
            "Real Estate",
            context?.getString(R.string.real_estate).toString(),
            R.drawable.real_estate_150))
        list.add(IdiosyncrasySettings(
            "Industry",
            context?.getString(R.string.industry).toString(),
            R.drawable.industry_150))
        list.add(IdiosyncrasySettings(
            "Visit Card",
            context?.getString(R.string.visit_card).toString(),
            R.drawable.visit_card_150))
        // From here on the drawables lack the _150 suffix that the entries above use.
        list.add(IdiosyncrasySettings(
            "Mosque",
            context?.getString(R.string.mosque).toString(),
            R.drawable.mosque))
        list.add(IdiosyncrasySettings(
            "Associations",
            context?.getString(R.string.associations).toString(),
            R.drawable.associations
        ))
        list.add(IdiosyncrasySettings(
            "Kitchen",
            context?.getString(R.string.kitchen).toString(),
            R.drawable.kitchen
        ))
        list.add(IdiosyncrasySettings(
            "Handmade",
            context?.getString(R.string.handmade).toString(),
            R.drawable.handmade
        ))
        list.add(IdiosyncrasySettings(
            "ConstructionMaterials",
            context?.getString(R.string.constructions_materials).toString(),
            R.drawable.constructions_materials
        ))
        // This last entry takes the car drawable; its label and toast both use the
        // take_me_with_you string.
        list.add(IdiosyncrasySettings(
            "TakeMeWithYou",
            context?.getString(R.string.take_me_with_you).toString(),
            R.drawable.car
        ))

        // The ArrayList is returned through the read-only List type, so callers cannot add entries
        // without a cast.
        return list
    }

    /**
     * Each check is a separate if rather than an else-if, but en can equal at most one literal, so
     * at most one branch runs, and a value with no match does nothing. The order of the checks
     * differs from the list order and has no effect. For example, tapping the Animals entry runs
     * only the branch that navigates with action_homeFavoriteFragment_to_favoriteAnimalsFragment2
     * and toasts the animals label.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings){
        if (idiosyncrasy.en == "TakeMeWithYou"){
            // Because of the safe calls, when there is no view the navigation is skipped without
            // error, while the toast below still runs.
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_takeMeWithYouFavoriteFragment)
            // The toast reuses the string resource behind the entry's label, so it repeats the
            // text the user tapped.
            Toast.makeText(context, context?.getString(R.string.take_me_with_you).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Kitchen"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_kitchenFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.kitchen).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Handmade"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_handmadeFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.handmade).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Maps"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_productsFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.search_products).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Associations"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_associationsFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.associations).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Transport"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_transportFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.transport).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Health"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_healthFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.health).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Animals"){
            // This action id ends in 2, as does the Nurseries one, and it must stay exactly as the
            // generated R.id name.
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_favoriteAnimalsFragment2)
            Toast.makeText(context, context?.getString(R.string.animals).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Tourist"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_touristFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.tourist).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Services"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_servicesFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.services).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Marketplace"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_marketplaceFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.marketplace).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Nurseries"){
            // The second action id ending in 2; it is kept exactly as generated.
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_nurseriesFavoriteFragment2)
            Toast.makeText(context, context?.getString(R.string.nurseries).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Real Estate"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_realEstateFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.real_estate).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Industry"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_industryFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.industry).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Visit Card"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_visitCardFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.visit_card).toString(), Toast.LENGTH_LONG).show()
        }
        if (idiosyncrasy.en == "Mosque"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_favoriteMosqueFragment)
            Toast.makeText(context, context?.getString(R.string.mosque).toString(), Toast.LENGTH_LONG).show()
        }
        // The constructions_materials string here is the same resource the list gives this entry
        // as its label.
        if (idiosyncrasy.en == "ConstructionMaterials"){
            view?.findNavController()?.navigate(R.id.action_homeFavoriteFragment_to_constructionMaterialsFavoriteFragment)
            Toast.makeText(context, context?.getString(R.string.constructions_materials).toString(), Toast.LENGTH_LONG).show()
        }
    }
}
