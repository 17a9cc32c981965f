/*
 * Shows a vertical list of notification categories and opens a category-specific screen when one
 * is tapped. onCreateView inflates the layout, builds the category entries in generateDummyList
 * and gives them to the list adapter with a click callback that forwards to listItemClicked. Each
 * entry pairs a fixed English key with a localized label and an icon. listItemClicked matches the
 * key against string literals to choose a navigation action and a toast, so keys must stay
 * identical in both methods. onViewCreated then sets the action bar title.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentNotificationsBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

class NotificationsFragment : Fragment() {

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()



    /**
     * Set in onCreateView, which the fragment lifecycle always runs before onViewCreated, so reads
     * later in the lifecycle see an initialized value.
     */
    private lateinit var binding: FragmentNotificationsBinding
    /**
     * The cast needs the host activity to be an AppCompatActivity, otherwise it throws. If the
     * context were null, the safe call plus toString would give the literal text "null" instead of
     * the announcements string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.announcements).toString()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // The list is built here rather than in a constructor because a context is attached by
        // now, so the getString calls return real labels.
        val idiosyncrasies = generateDummyList()
        // The lambda is the adapter's click callback. It passes the tapped IdiosyncrasySettings
        // straight to listItemClicked, so all tap handling lives in that method.
        binding.notificationRecyclerView.adapter =
            IdiosyncrasyItem(idiosyncrasies) { selectedIdiosyncrasyItem: IdiosyncrasySettings -> listItemClicked(selectedIdiosyncrasyItem) }
        // With no orientation given, LinearLayoutManager lays items out vertically, so items show
        // in the same order as generateDummyList adds them.
        binding.notificationRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells the RecyclerView that its own size does not depend on the adapter contents, which
        // lets it skip a full relayout when items change.
        binding.notificationRecyclerView.setHasFixedSize(true)



        return binding.root
    }

    /**
     * Returns 15 entries in display order. Each entry has an English key that listItemClicked
     * matches on, a label resolved from string resources in the current locale, and a drawable
     * resource id for the icon.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings> {
        val list = ArrayList<IdiosyncrasySettings>()
        // The first constructor argument is the key compared against the literals in
        // listItemClicked. For example, "Main" here must equal "Main" there for the tap to
        // navigate.
        list.add(
            IdiosyncrasySettings(
                "Main",
                context?.getString(R.string.main).toString(),
                R.drawable.home_150
            )
        )
        // The key is "Maps", but the visible label comes from R.string.daily and the icon from
        // storefront_150. Renaming the key would break the "Maps" branch in listItemClicked.
        list.add(
            IdiosyncrasySettings(
                "Maps",
                context?.getString(R.string.daily).toString(),
                R.drawable.storefront_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Transport",
                context?.getString(R.string.transport).toString(),
                R.drawable.transport_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Health",
                context?.getString(R.string.health).toString(),
                R.drawable.medical_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Animals",
                context?.getString(R.string.animals).toString(),
                R.drawable.animals_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Tourist",
                context?.getString(R.string.tourist).toString(),
                R.drawable.tourist_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Services",
                context?.getString(R.string.services).toString(),
                R.drawable.services_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Marketplace",
                context?.getString(R.string.marketplace).toString(),
                R.drawable.marketplace_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Nurseries",
                context?.getString(R.string.nurseries).toString(),
                R.drawable.nurseries_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Real Estate",
                context?.getString(R.string.real_estate).toString(),
                R.drawable.real_estate_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Industry",
                context?.getString(R.string.industry).toString(),
                R.drawable.industry_150
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Visit Card",
                context?.getString(R.string.visit_card).toString(),
                R.drawable.visit_card_150
            )
        )
        // This entry and the two after it (Kitchen, Handmade) have no matching branch in
        // listItemClicked. Tapping them neither navigates nor shows a toast.
        list.add(
            IdiosyncrasySettings(
                "Associations",
                context?.getString(R.string.associations).toString(),
                R.drawable.associations
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Kitchen",
                context?.getString(R.string.kitchen).toString(),
                R.drawable.kitchen
            )
        )
        list.add(
            IdiosyncrasySettings(
                "Handmade",
                context?.getString(R.string.handmade).toString(),
                R.drawable.handmade
            )
        )
        return list

    }

    /**
     * Uses a series of independent if checks with structural string equality. The keys are
     * distinct, so at most one branch runs per tap. Twelve keys have branches, and any other key
     * falls through with no effect.
     */
    private fun listItemClicked(idiosyncrasySettings: IdiosyncrasySettings) {
        // view is null once the fragment's view has been destroyed, so the safe call skips
        // navigation in that case. The toast below still runs. navigate expects the action id to
        // exist from the current destination in the navigation graph.
        if (idiosyncrasySettings.en == "Maps") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsMapsFragment)

            // This toast uses R.string.search_products, unlike the other branches, whose toasts
            // repeat the category's own label string.
            Toast.makeText(
                context,
                context?.getString(R.string.search_products).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        // The same pattern as "Maps": navigate to the category's screen, then show a long toast
        // with the category label. For example, tapping the Main entry runs this branch, opens the
        // Main settings screen and toasts the R.string.main text.
        if (idiosyncrasySettings.en == "Main") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsMainFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.main).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Transport") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsTransportFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.transport).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Health") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsHealthFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.health).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Animals") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsAnimalsFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.animals).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Tourist") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsTouristFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.tourist).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Services") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsServicesFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.services).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Marketplace") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsMarketplaceFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.marketplace).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Nurseries") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsNurseriesFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.nurseries).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Real Estate") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsRealEstateFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.real_estate).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        if (idiosyncrasySettings.en == "Industry") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsIndustryFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.industry).toString(),
                Toast.LENGTH_LONG
            ).show()
        }

        // This is the last handled key. An entry added to generateDummyList also needs a branch
        // like this one, with a matching literal and its own navigation action, to respond to
        // taps.
        if (idiosyncrasySettings.en == "Visit Card") {
            view?.findNavController()
                ?.navigate(R.id.action_notificationsFragment_to_settingsNotificationsVisitCardFragment)

            Toast.makeText(
                context,
                context?.getString(R.string.visit_card).toString(),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
