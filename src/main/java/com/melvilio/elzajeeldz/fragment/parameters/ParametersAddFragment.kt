/*
 * Shows a grid of category tiles and lets the signed-in user open a category only when their
 * account allows it. getUsersJobAdd reads the user's Firestore document at users/<uid>. It runs
 * once while the view is created and again each time the fragment starts, and its values are
 * copied into the private Int counters. generateDummyList builds the tiles, and each tile's en key
 * is the value listItemClicked compares to pick which counter to check. A counter of 1 or more
 * navigates to one shared destination with the key passed under "Parameters", while 0 only shows a
 * refusal toast.
 */
package com.melvilio.elzajeeldz.fragment.parameters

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
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasySettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyItem

/**
 * Every counter starts at 0, so any tap made before the first Firestore read succeeds is refused,
 * even for categories the account allows.
 */
class ParametersAddFragment : Fragment() {

    /**
     * Assigned in onCreateView. The read callbacks and the failure listener both touch it, which
     * works because both reads are started in or after onCreateView, before any listener can fire.
     */
    private lateinit var binding: FragmentParametersAddBinding

    /**
     * Filled from jobDaily on each successful read.
     */
    private var userJob: String = "0"
    /**
     * Each Int mirrors the field of the same name in UsersJobAdd and works as an access flag.
     * listItemClicked only tests whether it is >= 1, so 1 and 5 behave the same, and 0 or a
     * negative value refuses.
     */
    private var associations: Int = 0
    private var realEstate: Int = 0
    private var mosque: Int = 0
    private var kitchen: Int = 0
    /**
     * Filled from usersJobAdd.products rather than a field called level. It gates both the "Main"
     * and "Maps" tiles.
     */
    private var level: Int = 0
    private var health: Int = 0
    private var nurseries: Int = 0
    private var visitCard: Int = 0
    private var industry: Int = 0
    private var handmade: Int = 0
    private var marketplace: Int = 0
    private var services: Int = 0
    private var transport: Int = 0
    private var constructionsMaterials: Int = 0
    private var takeMeWithYou: Int = 0
    private var animals: Int = 0
    private var tourist: Int = 0

    /**
     * Created on first use, which is the first getUsersJobAdd call in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Re-reads the account on every start, so counters changed while the fragment was stopped are
     * picked up when the user comes back. The read is asynchronous, so until it lands the counters
     * keep their previous values.
     */
    override fun onStart() {
        super.onStart()
        // Firebase task listeners added without an executor run on the main thread, so these
        // writes do not race with listItemClicked, which also runs on the main thread.
        getUsersJobAdd{usersJobAdd ->
            userJob = usersJobAdd.jobDaily
            associations = usersJobAdd.associations
            realEstate = usersJobAdd.realEstate
            mosque = usersJobAdd.mosque
            kitchen = usersJobAdd.kitchen
            level = usersJobAdd.products
            health = usersJobAdd.health
            nurseries = usersJobAdd.nurseries
            visitCard = usersJobAdd.visitCard
            industry = usersJobAdd.industry
            handmade = usersJobAdd.handmade
            marketplace = usersJobAdd.marketplace
            services = usersJobAdd.services
            transport = usersJobAdd.transport
            constructionsMaterials = usersJobAdd.constructionsMaterials
            takeMeWithYou = usersJobAdd.takeMeWithYou
            animals = usersJobAdd.animals
            tourist = usersJobAdd.tourist
            // The progress bar is hidden here, or by a failed read. If the document has no data the
            // callback never runs, so the bar stays visible and all counters stay 0.
            binding.progressParametersAdd.visibility = View.INVISIBLE
        }
    }

    /**
     * Only registers back-button handling. Tying it to viewLifecycleOwner removes the callback
     * when the view is destroyed, so it cannot navigate from a dead view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is added with enabled = false, so the dispatcher skips it and back presses
        // go to other callbacks or the default behaviour. It navigates to mainFragment only if
        // isEnabled is set to true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    /**
     * Inflates the layout, starts the first account read, and wires the tile list to
     * listItemClicked.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come before anything below, since the read callback and the adapter setup both go
        // through binding.
        binding = FragmentParametersAddBinding.inflate(layoutInflater)

        // This read starts before the view is returned, but its callback runs later on the main
        // thread, after binding is assigned and the layout is attached. Hiding the progress bar
        // from it is therefore in order.
        getUsersJobAdd{usersJobAdd ->
            userJob = usersJobAdd.jobDaily
            associations = usersJobAdd.associations
            realEstate = usersJobAdd.realEstate
            mosque = usersJobAdd.mosque
            kitchen = usersJobAdd.kitchen
            level = usersJobAdd.products
            health = usersJobAdd.health
            nurseries = usersJobAdd.nurseries
            visitCard = usersJobAdd.visitCard
            industry = usersJobAdd.industry
            handmade = usersJobAdd.handmade
            marketplace = usersJobAdd.marketplace
            services = usersJobAdd.services
            transport = usersJobAdd.transport
            takeMeWithYou = usersJobAdd.takeMeWithYou
            animals = usersJobAdd.animals
            tourist = usersJobAdd.tourist
            binding.progressParametersAdd.visibility = View.INVISIBLE
        }

        // Dummy list of categories for our recyclerView
        val idiaosyncrasyList = generateDummyList()

        // The adapter calls the lambda with the tapped item, and the lambda passes it on for the
        // access check.
        binding.parametersRecycler.adapter =
                IdiosyncrasyItem(idiaosyncrasyList) { idiosyncrasySetting ->
                    listItemClicked(idiosyncrasySetting)
                }

        binding.parametersRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that its size does not depend on adapter content. The list is never
        // changed after it is set, so no relayout is needed for content changes.
        binding.parametersRecycler.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Builds the list of categories with their titles and images
     */
    private fun generateDummyList(): List<IdiosyncrasySettings> {
        val list = ArrayList<IdiosyncrasySettings>()
        // Gated by level, the same counter as "Maps".
        list.add(IdiosyncrasySettings("Main",context?.getString(R.string.main).toString(),R.drawable.home_150))
        list.add(IdiosyncrasySettings("Maps",context?.getString(R.string.daily).toString(),R.drawable.storefront_150))
        list.add(IdiosyncrasySettings("Transport",context?.getString(R.string.transport).toString(),R.drawable.transport_150))
        list.add(IdiosyncrasySettings("Health",context?.getString(R.string.health).toString(),R.drawable.medical_150))
        list.add(IdiosyncrasySettings("Animals",context?.getString(R.string.animals).toString(),R.drawable.animals_150))
        list.add(IdiosyncrasySettings("Tourist",context?.getString(R.string.tourist).toString(),R.drawable.tourist_150))
        list.add(IdiosyncrasySettings("Services",context?.getString(R.string.services).toString(),R.drawable.services_150))
        list.add(IdiosyncrasySettings("Marketplace",context?.getString(R.string.marketplace).toString(),R.drawable.marketplace_150))
        list.add(IdiosyncrasySettings("Nurseries",context?.getString(R.string.nurseries).toString(),R.drawable.nurseries_150))
        list.add(IdiosyncrasySettings("Real Estate",context?.getString(R.string.real_estate).toString(),R.drawable.real_estate_150))
        list.add(IdiosyncrasySettings("Industry",context?.getString(R.string.industry).toString(),R.drawable.industry_150))
        list.add(IdiosyncrasySettings("Visit Card",context?.getString(R.string.visit_card).toString(),R.drawable.visit_card_150))
        list.add(IdiosyncrasySettings("Mosque",context?.getString(R.string.mosque).toString(),R.drawable.mosque))
        list.add(IdiosyncrasySettings("Associations",context?.getString(R.string.associations).toString(),R.drawable.associations))
        list.add(IdiosyncrasySettings("Kitchen",context?.getString(R.string.kitchen).toString(),R.drawable.kitchen))
        list.add(IdiosyncrasySettings("Handmade",context?.getString(R.string.handmade).toString(),R.drawable.handmade))
        // The key keeps this exact spelling because listItemClicked compares against the same
        // literal.
        list.add(IdiosyncrasySettings("Take MeWith You",context?.getString(R.string.take_me_with_you).toString(),R.drawable.car))
        list.add(IdiosyncrasySettings("Construction Materials",context?.getString(R.string.constructions_materials).toString(),R.drawable.constructions_materials))
        return list
    }

    /**
     * Runs a chain of independent if blocks, not else-if. The keys from generateDummyList are all
     * distinct, so at most one block matches, and an unknown key does nothing. Each block checks
     * its own counter. For example, tapping "Health" with health = 0 only shows the refusal toast.
     * With health = 3 it navigates with a Bundle holding "Parameters" = "Health" and then toasts
     * the Health title.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasySettings) {

        // Gated by constructionsMaterials. Unlike most categories, a granted tap toasts the
        // search_products text rather than the category title.
        if (idiosyncrasy.en == "Construction Materials") {
            if (constructionsMaterials >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                // Every branch uses this same action. The destination can only tell categories
                // apart by the "Parameters" string, so renaming a key in generateDummyList changes
                // what the destination receives. view?. turns the call into a no-op if the view is
                // already gone.
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.search_products).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        // "Maps" is gated by level, which is filled from products, and toasts search_products on
        // success.
        if (idiosyncrasy.en == "Maps") {
            if (level >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.search_products).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        // "Main" shares the level counter with "Maps", so both tiles are allowed or refused
        // together.
        if (idiosyncrasy.en == "Main") {
            if (level >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.main).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        // From here on, every block follows one pattern: check the category's own counter, then on
        // success navigate and toast that category's title string.
        if (idiosyncrasy.en == "Transport") {
            if (transport >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.transport).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Health") {
            if (health >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.health).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Animals") {
            if (animals >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.animals).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Tourist") {
            if (tourist >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.tourist).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Services") {
            if (services >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.services).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Marketplace") {
            if (marketplace >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.marketplace).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Nurseries") {
            if (nurseries >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.nurseries).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Real Estate") {
            if (realEstate >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.real_estate).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Industry") {
            if (industry >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.industry).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Visit Card") {
            if (visitCard >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.visit_card).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Mosque") {
            if (mosque >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.mosque).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Associations") {
            if (associations >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.associations).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        // Matches the unusual spacing of the key built in generateDummyList. Changing either
        // literal alone makes this tile do nothing.
        if (idiosyncrasy.en == "Take MeWith You") {
            if (takeMeWithYou >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.take_me_with_you).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        if (idiosyncrasy.en == "Handmade") {
            if (handmade >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.handmade).toString(), Toast.LENGTH_LONG).show()
            }
            else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
        // The last key checked. Block order does not matter, since each key matches only one
        // block.
        if (idiosyncrasy.en == "Kitchen") {
            if (kitchen >= 1) {
                val bundle = Bundle()
                bundle.putString("Parameters", idiosyncrasy.en)
                view?.findNavController()?.navigate(R.id.action_parametersAddFragment_to_parametersAddHealthFragment, bundle)
                Toast.makeText(context, context?.getString(R.string.kitchen).toString(), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons).toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    /* getting account info from fire store as UsersJobAdd object with callback*/
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // The path is built from the current Firebase user's uid. With no signed-in user, the
        // template turns the null uid into the literal text users/null.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { document ->
                val usersJobAdd = document.toObject(UsersJobAdd::class.java)?: return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
            .addOnFailureListener { e ->
                binding.progressParametersAdd.visibility = View.INVISIBLE
                // context?.let skips the toast when the fragment is no longer attached. Hiding the
                // progress bar still goes through binding.
                context?.let { Toast.makeText(it, e.localizedMessage, Toast.LENGTH_LONG).show() }
            }

    }
}
