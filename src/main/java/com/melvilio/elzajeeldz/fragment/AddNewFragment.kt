/*
 * Shows a list of categories the signed-in user may add content to, and opens a category's add
 * screen only when that user's stored counter for it is at least 1. getUsersJobAdd reads the
 * Firestore document users/{uid}, once when the view is built and again on every onStart, copies
 * its counters into the fields below and hides the progress bar. generateDummyList builds the
 * rows, and each row click goes to listItemClicked, which matches the row's English key and checks
 * the matching counter. Until a read succeeds every counter is 0, so any row click shows the
 * no-rights toast.
 */
package com.melvilio.elzajeeldz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddNewBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

/**
 * No counter is saved in the Bundle, so after the fragment is recreated all counters are 0 again
 * until the next Firestore read answers.
 */
class AddNewFragment : Fragment() {

    /**
     * Set in onCreateView. onViewCreated and both Firestore callbacks use it, so none of them may
     * run before the layout is inflated.
     */
    private lateinit var binding: FragmentAddNewBinding

    /**
     * Created on first use, which is the getUsersJobAdd call in onCreateView.
     */
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

    private var userJob: String? = "0"
    //  Here to store the value and the permission of the users for the daily job section
    private var realEstate = 0
    /**
     * Holds the products value from the user document, not a field named level, and gates both the
     * Main and the Maps rows.
     */
    private var level = 0
    /**
     * Like every counter here, this starts at 0, which means no access. listItemClicked allows a
     * row when its counter is 1 or more: 0 shows the denial toast, while 1 or 3 opens the add
     * screen.
     */
    private var health = 0
    private var transport = 0
    private var marketplace = 0
    private var services = 0
    private var nurseries = 0
    private var mosque = 0
    private var associations = 0
    private var constructionsMaterials = 0
    private var animals = 0
    private var industry = 0
    private var visitCard = 0
    private var handmade = 0
    private var kitchen = 0
    private var takeMeWithYou = 0
    private var tourist = 0

    // here get from doccument users the values and permission user have for the daily sections

    override fun onStart() {
        // onStart runs again each time the fragment comes back to the foreground, for example
        // after returning from one of the add screens, so rights changed in the document are
        // picked up without rebuilding the view.
        super.onStart()
        // Both this request and the one from onCreateView read the same document. Their replies
        // can arrive in either order, and whichever lands later sets the fields.
        getUsersJobAdd { users ->
            userJob = users.jobDaily
            associations = users.associations
            realEstate = users.realEstate
            mosque = users.mosque
            kitchen = users.kitchen
            level = users.products
            health = users.health
            nurseries = users.nurseries
            visitCard = users.visitCard
            industry = users.industry
            handmade = users.handmade
            marketplace = users.marketplace
            services = users.services
            transport = users.transport
            constructionsMaterials = users.constructionsMaterials
            takeMeWithYou = users.takeMeWithYou
            animals = users.animals
            tourist = users.tourist

            // The bar is hidden only inside the two read callbacks. If the document is absent or
            // the read fails, it stays visible.
            binding.progressBarAddNew.visibility = View.INVISIBLE


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has returned binding.root, so binding is already set here.
        super.onViewCreated(view, savedInstanceState)

        // The floating button always navigates, with no counter check, unlike the rows.
        binding.fabAddNewList.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_addNewFragment_to_add_parameters_navigation)
        }


        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second one. While it is registered, back navigates
        // forward to the mainFragment destination instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.mainFragment)

        }
    }

    /**
     * Inflates the layout, starts the first permission read and wires the list, then returns
     * before the read answers. The rows therefore appear while every counter is still 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAddNewBinding.inflate(layoutInflater)

        // This first read is requested before onStart issues the second one, so two gets for the
        // same document are in flight right after the fragment opens.
        getUsersJobAdd { users ->
            userJob = users.jobDaily
            associations = users.associations
            realEstate = users.realEstate
            mosque = users.mosque
            kitchen = users.kitchen
            level = users.products
            health = users.health
            nurseries = users.nurseries
            visitCard = users.visitCard
            industry = users.industry
            handmade = users.handmade
            marketplace = users.marketplace
            services = users.services
            transport = users.transport
            takeMeWithYou = users.takeMeWithYou
            animals = users.animals
            tourist = users.tourist

            binding.progressBarAddNew.visibility = View.INVISIBLE


        }

        // The fragment is attached during onCreateView, so each getString in the builder returns
        // the localized title.
        val mList = generateDummyList()

        // A tap on a row passes that row's IdiosyncrasySettings to listItemClicked. Nothing else
        // in this fragment reacts to rows.
        binding.addNewRecyclerView.adapter = IdiosyncrasyItem(mList) { selectedItem: IdiosyncrasySettings ->
            listItemClicked(
                selectedItem
            )
        }
        binding.addNewRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list is built once with a fixed 18 rows and never changes afterwards, so its item
        // changes cannot alter the RecyclerView's size.
        binding.addNewRecyclerView.setHasFixedSize(true)


        return binding.root
    }


    /**
     * Returns 18 rows in display order, each made of an English key, a localized title and an
     * icon. The English strings here are the ones listItemClicked compares with en. A key edited
     * here without the same edit there leaves its row doing nothing on click.
     */
    private fun generateDummyList(): List<IdiosyncrasySettings> {
        // Returned as a read-only List, so callers cannot add rows.
        val list = ArrayList<IdiosyncrasySettings>()

        // here the item that will apper in the recyclervier
        list.add(
            IdiosyncrasySettings(
                "Main",
                context?.getString(R.string.main).toString(),
                R.drawable.home_150
            )
        )
        // The Maps row takes the daily title and, like Main, is gated by level.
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
        list.add(
            IdiosyncrasySettings(
                "Mosque",
                context?.getString(R.string.mosque).toString(),
                R.drawable.mosque
            )
        )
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
        // The key keeps the exact spacing of the literal checked in listItemClicked. Changing only
        // one side makes the row inert.
        list.add(
            IdiosyncrasySettings(
                "Take MeWith You",
                context?.getString(R.string.take_me_with_you).toString(),
                R.drawable.car
            )
        )
        // The extra parentheses change nothing. As in every row, toString would turn a null title
        // into the text "null" if no context were attached.
        list.add(
            IdiosyncrasySettings(
                "Construction Materials",
                (context?.getString(R.string.constructions_materials)).toString(),
                R.drawable.constructions_materials
            )
        )


        // Order of insertion is the order the RecyclerView shows.
        return list
    }

    /**
     * Compares the row's key with each category using separate if blocks. Since a key equals at
     * most one literal, at most one block acts. Inside a block, a counter of at least 1 navigates
     * to that category's destination and then shows a long toast. Otherwise only the no-rights
     * toast shows. A key matching no literal does nothing.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings) {

        // Gated by constructionsMaterials, which holds 0 until a read callback assigns it.
        if (idiosyncrasy.en == "Construction Materials") {
            if (constructionsMaterials >= 1){
                // With view null, the safe calls skip navigation, yet the toast below is still
                // shown.
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addConstructionsMaterialsFragment)

                // Shows the search_products text, as the Maps branch does, rather than the
                // category title most other branches show.
                Toast.makeText(context, (context?.getString(R.string.search_products)).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(), Toast.LENGTH_LONG).show()

            }


        }
        if (idiosyncrasy.en == "Maps") {
            // If the document's products value is 2, level is 2 and both Maps and Main open. A
            // value of 0 denies both.
            if (level >= 1){
                 view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_add_navigation)

                Toast.makeText(context, (context?.getString(R.string.search_products)).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(), Toast.LENGTH_LONG).show()

            }


        }
        // Shares the level gate with Maps, so one document value controls two rows.
        if (idiosyncrasy.en == "Main") {
            if (level >= 1){
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_add_main_navigation)

                Toast.makeText(context, (context?.getString(R.string.main)).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(), Toast.LENGTH_LONG).show()

            }


        }
        if (idiosyncrasy.en == "Transport") {
            // Only transport is checked here. The other counters have no effect on this row.
            if (transport >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addTransportFragment)
                Toast.makeText(context, (context?.getString(R.string.transport)).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(), Toast.LENGTH_LONG).show()
            }


        }
        if (idiosyncrasy.en == "Health") {
            if (health >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_healthAddFragment)
                Toast.makeText(context, (context?.getString(R.string.health)).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(), Toast.LENGTH_LONG).show()
            }


        }
        if (idiosyncrasy.en == "Animals") {
            // Allowed and denied paths both show a long toast; only the allowed path also
            // navigates.
            if (animals >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addAnimalsNewFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.animals)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        if (idiosyncrasy.en == "Tourist") {
            // tourist comes from the document's tourist field, copied by both read callbacks.
            if (tourist >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addTouristFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.tourist)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }

        if (idiosyncrasy.en == "Services") {
            if (services >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addServicesFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.services)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        if (idiosyncrasy.en == "Marketplace") {
            // Leads to a navigation action rather than a single add fragment. The toast shows the
            // marketplace title.
            if (marketplace >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_add_marketplace_navigation)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.marketplace)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }

        if (idiosyncrasy.en == "Nurseries") {
            if (nurseries >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addNurseriesFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.nurseries)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        if (idiosyncrasy.en == "Real Estate") {
            // realEstate is the first field declared under the storage comment at the top, and it
            // starts at 0 like the rest.
            if (realEstate >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addRealEstateFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.real_estate)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        if (idiosyncrasy.en == "Industry") {
            if (industry >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_add_industry_navigation)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.industry)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        if (idiosyncrasy.en == "Visit Card") {
            // Key "Visit Card" with its space must equal the row key built in generateDummyList.
            if (visitCard >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_add_visit_card_navigation)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.visit_card)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        if (idiosyncrasy.en == "Mosque") {
            if (mosque >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addMosqueFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.mosque)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        if (idiosyncrasy.en == "Associations") {
            if (associations >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addAssociationsFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.associations)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
        // The literal keeps the exact spacing of the row key. The allowed path navigates to the
        // takeMeWithYouMyListFragment action.
        if (idiosyncrasy.en == "Take MeWith You") {
            if (takeMeWithYou >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_takeMeWithYouMyListFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.take_me_with_you)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }

        // Like every branch, this one runs its check on each tap, reading whatever value the
        // latest callback stored.
        if (idiosyncrasy.en == "Handmade") {
            if (handmade >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_addHandmadeFragment)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.handmade)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }

        // Last check in the chain. When the key is "Kitchen", the earlier blocks have all been
        // skipped by their string comparisons.
        if (idiosyncrasy.en == "Kitchen") {
            if (kitchen >= 1) {
                view?.findNavController()
                    ?.navigate(R.id.action_addNewFragment_to_add_kitchen_navigation)
                Toast.makeText(
                    context,
                    (context?.getString(R.string.kitchen)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    (context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons)).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
    }


    /**
     * Performs a single get() rather than a live listener, so later changes to the document arrive
     * only through another call, which onStart provides. Only the success path is handled: on a
     * failed read the callback never runs and the fields keep their values.
     */
    private fun getUsersJobAdd(callback: (usersJobAdd: UsersJobAdd) -> Unit) {
        // With no signed-in user, currentUser?.uid is null, and the string template renders it as
        // "null", giving the path users/null.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { value ->
                val users = value.toObject(UsersJobAdd::class.java)
                // toObject yields null when the document does not exist. Returning here skips the
                // callback, so the counters and the progress bar are left as they were.
                users ?: return@addOnSuccessListener

                // Firestore runs success listeners added without an executor on the main thread,
                // so the callback can touch binding and the views directly.
                callback(users)
            }

    }


}
