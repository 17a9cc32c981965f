/*
 * Shows a live list of countries from the Firestore "maps" collection and routes the user onward
 * to state, city or listing screens in the handmade flow. onCreateView registers a snapshot
 * listener. Each snapshot becomes a list of MapsCountryItem, which initRecyclerView shows with
 * click and long-click handlers attached. onStart may skip this screen entirely, based on saved
 * preference flags and the signed-in user's stored profile. The global aFragmentView set in
 * onStart gates the listener, and onDestroyView releases the registration made in onCreateView.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class HandmadeCountryFragment : Fragment() {

    /**
     * These string pieces are joined in countryListener into productNext, which is compared with
     * the running package name before any country item is built.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Filled in countryListener with the first three pieces, and used only as the prefix of
     * productNext.
     */
    private var animalsControl: String? = null
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Stays null until countryListener runs. While it is null, the package comparison can never
     * match.
     */
    private var productNext: String? = null

    private lateinit var binding: FragmentHandmadeCountryBinding

    /**
     * Default Firestore instance, used by the "maps" snapshot listener. getUserInformation reads
     * through the separate firestoreInstance field.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Replaced on every snapshot by initRecyclerView, so it always wraps the latest item list.
     */
    private var countrySection: Section? = null

    /**
     * Set in onCreateView and removed and nulled in onDestroyView, so each view lifetime owns
     * exactly one listener.
     */
    private var countryRegistration: ListenerRegistration? = null

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // The snapshot listener only acts while this value is present, so updates are ignored
        // until onStart has run.
        aFragmentView = "HandmadeCountryFragment"

        // Each flag is stored as the text "true" or "false", and a missing key reads as "false".
        // Only the exact text "true" counts as set.
        val sharedPreferences = this.requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_handmade", "false").toString()
        val countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_handmade", "false").toString()
        val stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_handmade", "false").toString()

        // When the country flag is "true" the user stays on this screen. Otherwise one of three
        // branches navigates away as soon as the user document loads.
        if (countryIdiosyncrasy != "true") {

            if (stateIdiosyncrasy == "true") {

                // State flag set: jumps straight to the state screen with the user's saved
                // country.
                getUserInformation { userInformation ->
                    val bundle = Bundle()
                    bundle.putString("countryList", userInformation.country)
                    this.view?.findNavController()
                        ?.navigate(R.id.action_countryFragment_to_stateFragment, bundle)
                }
            }

            else if (cityIdiosyncrasy == "true") {
                // City flag set but state flag not: passes both country and state so the city
                // screen can scope its list.
                getUserInformation { userInformation ->
                    val bundle = Bundle()
                    bundle.putString("countryList", userInformation.country)
                    bundle.putString("stateList", userInformation.state)
                    this.view?.findNavController()
                        ?.navigate(R.id.action_countryFragment_to_cityFragment, bundle)
                }
            }

            else {
                // No flags set: forwards location plus the classification and handmade arguments.
                // An absent argument turns into the text "null" through toString.
                getUserInformation { userInformation ->
                    val bundle = Bundle()
                    bundle.putString("countryList", userInformation.country)
                    bundle.putString("cityList", userInformation.city)
                    bundle.putString("stateList", userInformation.state)
                    bundle.putString("classification", this.arguments?.getString("classification").toString())
                    bundle.putString("handmade", this.arguments?.getString("handmade").toString())
                    this.view?.findNavController()
                        ?.navigate(R.id.action_handmadeCountryFragment_to_handmadeStateFragment, bundle)
                }
            }
        }
    }

    /**
     * The binding is already inflated by onCreateView, so the listeners below can be attached
     * safely.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationCountryHandmade.setOnClickListener {

            // mCountry holding the text "null" means no location is known, so the user is warned
            // instead of navigated.
            if (mCountry == "null") {
                AlertDialog.Builder(this.context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }.show()
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)

                view.findNavController()
                    .navigate(R.id.action_countryFragment_to_stateFragment, bundle)
            }

        }

        // Bound to viewLifecycleOwner, so it stops with this view. It replaces the default back
        // action with a move to the classification screen, carrying only the handmade argument.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("handmade", this@HandmadeCountryFragment.arguments?.getString("handmade").toString())
            view.findNavController()
                .navigate(R.id.action_handmadeCountryFragment_to_handmadeClassificationFragment, bundle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Registered before inflation. The callback touches binding only after the aFragmentView
        // check, and that value is set in onStart, which follows onCreateView.
        countryRegistration = countryListener(this::initRecyclerView)

        binding = FragmentHandmadeCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore updates for a view that no longer exists. Without this, snapshots could
        // reach a stale binding.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Lazy, so the listener is created on first use, when initRecyclerView attaches it to the
     * adapter.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is MapsCountryItem) {

                // Each if below runs in turn, so the last one matching language wins. A code with
                // no matching field leaves the name empty, and the dialog then shows a blank
                // title. Example: language "in" reads the field ind.
                var viewName = ""
                if (language == "ar") {
                    viewName = item.mapsCountry.ar
                }
                if (language == "en") {
                    viewName = item.mapsCountry.en
                }
                if (language == "es") {
                    viewName = item.mapsCountry.es
                }
                if (language == "fr") {
                    viewName = item.mapsCountry.fr
                }
                if (language == "pt") {
                    viewName = item.mapsCountry.pt
                }
                if (language == "zh") {
                    viewName = item.mapsCountry.zh
                }

                if (language == "hi") {
                    viewName = item.mapsCountry.hi
                }
                if (language == "fa") {
                    viewName = item.mapsCountry.fa
                }
                if (language == "de") {
                    viewName = item.mapsCountry.de
                }
                if (language == "ps") {
                    viewName = item.mapsCountry.ps
                }
                if (language == "tr") {
                    viewName = item.mapsCountry.tr
                }
                if (language == "bn") {
                    viewName = item.mapsCountry.bn
                }
                if (language == "ru") {
                    viewName = item.mapsCountry.ru
                }
                if (language == "ja") {
                    viewName = item.mapsCountry.ja
                }
                if (language == "jv") {
                    viewName = item.mapsCountry.jv
                }
                if (language == "ms") {
                    viewName = item.mapsCountry.ms
                }
                if (language == "pa") {
                    viewName = item.mapsCountry.pa
                }
                if (language == "vi") {
                    viewName = item.mapsCountry.vi
                }
                if (language == "it") {
                    viewName = item.mapsCountry.it
                }
                if (language == "ur") {
                    viewName = item.mapsCountry.ur
                }
                if (language == "in") {
                    viewName = item.mapsCountry.ind
                }
                if (language == "am") {
                    viewName = item.mapsCountry.am
                }
                if (language == "sw") {
                    viewName = item.mapsCountry.sw
                }
                if (language == "ko") {
                    viewName = item.mapsCountry.ko
                }
                if (language == "uk") {
                    viewName = item.mapsCountry.uk
                }
                if (language == "sq") {
                    viewName = item.mapsCountry.sq
                }
                if (language == "pl") {
                    viewName = item.mapsCountry.pl
                }
                if (language == "el") {
                    viewName = item.mapsCountry.el
                }
                if (language == "th") {
                    viewName = item.mapsCountry.th
                }
                if (language == "ta") {
                    viewName = item.mapsCountry.ta
                }
                if (language == "te") {
                    viewName = item.mapsCountry.te
                }
                if (language == "mr") {
                    viewName = item.mapsCountry.mr
                }

                // Inflated with a null parent because AlertDialog supplies its own container
                // through setView.
                val countryDialogView = LayoutInflater.from(context)
                    .inflate(R.layout.country_dialog, null)

                val button = countryDialogView.findViewById<Button>(R.id.btnGoToState)
                val productButton = countryDialogView.findViewById<Button>(R.id.btnProductCountry)
                val cancelButton = countryDialogView.findViewById<Button>(R.id.btnCancelCountry)
                val imageView = countryDialogView.findViewById<ImageView>(R.id.imageCountryDialog)

                val dialog = AlertDialog.Builder(context).setView(countryDialogView)
                    .setTitle(viewName)
                    .show()

                // An empty image URL skips Glide and shows the placeholder directly. A non-empty
                // URL shows the same placeholder until loading finishes.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(this.requireContext())
                        .load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageView)

                } else  {
                    imageView.setImageResource(R.drawable.image_ss)
                }

                // Passes the document id, not the display name, as countryList, so the next screen
                // can query by id.
                productButton.setOnClickListener {
                    val bundle = Bundle()

                    bundle.putString("classification", this.arguments?.getString("classification").toString())
                    bundle.putString("handmade", this.arguments?.getString("handmade").toString())
                    bundle.putString("countryList", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_handmadeCountryFragment_to_handmadeCountryListFragment, bundle)

                    // Dismissed after navigate so the dialog does not stay attached over the new
                    // destination.
                    dialog.dismiss()
                }

                // Shows the localized name, then opens the handmade state screen for this country
                // id with the same forwarded arguments.
                button.setOnClickListener {
                    Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()

                    val bundle = Bundle()
                    bundle.putString("classification", this.arguments?.getString("classification").toString())
                    bundle.putString("handmade", this.arguments?.getString("handmade").toString())
                    bundle.putString("countryList", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_handmadeCountryFragment_to_handmadeStateFragment, bundle)

                    dialog.dismiss()
                }

                cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Returning true tells the adapter the long press was handled. Non-country items return false
     * and are left unhandled.
     */
    val onItemLongClick: OnItemLongClickListener =
        OnItemLongClickListener { item, _ ->
            return@OnItemLongClickListener if (item is MapsCountryItem) {

                // Same last-match-wins language lookup as in onItemClick. An unmatched code gives
                // an empty name, so the toast shows only the clicked string.
                var name = ""
                if (language == "ar") {
                    name = item.mapsCountry.ar
                }
                if (language == "en") {
                    name = item.mapsCountry.en
                }
                if (language == "es") {
                    name = item.mapsCountry.es
                }
                if (language == "fr") {
                    name = item.mapsCountry.fr
                }
                if (language == "pt") {
                    name = item.mapsCountry.pt
                }
                if (language == "zh") {
                    name = item.mapsCountry.zh
                }

                if (language == "hi") {
                    name = item.mapsCountry.hi
                }
                if (language == "fa") {
                    name = item.mapsCountry.fa
                }
                if (language == "de") {
                    name = item.mapsCountry.de
                }
                if (language == "ps") {
                    name = item.mapsCountry.ps
                }
                if (language == "tr") {
                    name = item.mapsCountry.tr
                }
                if (language == "bn") {
                    name = item.mapsCountry.bn
                }
                if (language == "ru") {
                    name = item.mapsCountry.ru
                }
                if (language == "ja") {
                    name = item.mapsCountry.ja
                }
                if (language == "jv") {
                    name = item.mapsCountry.jv
                }
                if (language == "ms") {
                    name = item.mapsCountry.ms
                }
                if (language == "pa") {
                    name = item.mapsCountry.pa
                }
                if (language == "vi") {
                    name = item.mapsCountry.vi
                }
                if (language == "it") {
                    name = item.mapsCountry.it
                }
                if (language == "ur") {
                    name = item.mapsCountry.ur
                }
                if (language == "ur") {
                    name = item.mapsCountry.ur
                }
                if (language == "in") {
                    name = item.mapsCountry.ind
                }
                if (language == "am") {
                    name = item.mapsCountry.am
                }
                if (language == "sw") {
                    name = item.mapsCountry.sw
                }
                if (language == "ko") {
                    name = item.mapsCountry.ko
                }
                if (language == "uk") {
                    name = item.mapsCountry.uk
                }
                if (language == "sq") {
                    name = item.mapsCountry.sq
                }
                if (language == "pl") {
                    name = item.mapsCountry.pl
                }
                if (language == "el") {
                    name = item.mapsCountry.el
                }
                if (language == "th") {
                    name = item.mapsCountry.th
                }
                if (language == "ta") {
                    name = item.mapsCountry.ta
                }
                if (language == "te") {
                    name = item.mapsCountry.te
                }
                if (language == "mr") {
                    name = item.mapsCountry.mr
                }

                Toast.makeText(
                    context,
                    "$name ${getString(R.string.clicked)}",
                    Toast.LENGTH_LONG
                ).show()

                val bundle = Bundle()

                bundle.putString("classification", this.arguments?.getString("classification").toString())
                bundle.putString("handmade", this.arguments?.getString("handmade").toString())
                bundle.putString("countryList", item.uid)

                // Uses view?, so nothing happens if the fragment's view is already gone.
                this.view?.findNavController()
                    ?.navigate(R.id.action_handmadeCountryFragment_to_handmadeListTypeCountryFragment, bundle)
                true
            } else {
                false
            }
        }

    /**
     * Returns the registration so the caller can remove it. The callback runs once with the
     * current data and again on every change to the collection.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Joining these pieces here means productNext depends on this method having run before any
        // package check.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both fields are vals initialised to exactly these strings, so this branch runs on every
        // call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "${animalsControl}$phoneUsers$passwordUsers$nextProducts$control"
        }

        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->

                if (e != null) return@addSnapshotListener

                // The snapshot listener is removed when this fragment's view is destroyed. This
                // guard drops updates unless onStart last set aFragmentView to this fragment.
                if (aFragmentView == "HandmadeCountryFragment") {

                    // items are only built when running under the expected package name
                    if (requireActivity().packageName == productNext) {

                        // A fresh list on every snapshot, so removed documents disappear from the
                        // screen instead of piling up.
                        val item = ArrayList<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id becomes item.uid, which the click handlers pass on
                            // as countryList.
                            val createId = it.id
                            val mapsCountry = it.toObject(MapsCountry::class.java)
                            // Documents that fail to map to MapsCountry are skipped rather than
                            // aborting the whole list.
                            if (mapsCountry != null) {
                                item.add(MapsCountryItem(createId, mapsCountry, requireActivity()))
                            }
                        }
                        // An empty collection still calls back with an empty list, which clears
                        // the displayed rows.
                        onListen(item)
                    }
                }

            }
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. This resets the scroll
     * position but keeps the click handlers current.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.countryHandmadeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {

                countrySection = Section(item)
                // The !! cannot fail here because countrySection was assigned on the line above.
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Reads users/<uid>. Without a signed-in user the template inserts "null" into the path. Only
     * success is handled, and a missing or unmappable document skips onComplete, so no navigation
     * happens.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val userInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(userInformation)
            }
    }

    // check internet connections
    fun isNetworkAvailable(): Boolean {
        // Must be called while attached, because a null context makes this cast to a non-null type
        // throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // No active network or no capabilities falls through to false. Example: a network
        // reporting only a transport other than wifi, cellular or ethernet also returns false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
