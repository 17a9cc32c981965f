/*
 * Shows the states of one country, read live from the Firestore collection
 * maps/{countryList}/state, as a tappable list, and sets the toolbar title to that country's name
 * in the current language. A tap opens a dialog that goes on to the state's list screen or to its
 * cities. A long press goes straight to the state's advertising screen. Every outgoing navigation
 * forwards the associations, classification and countryList arguments this fragment received. The
 * snapshot listener is registered in onCreateView and removed in onDestroyView, and results are
 * applied only while the shared aFragmentView marker equals "StateFragment".
 */
package com.melvilio.elzajeeldz.fragment.associations

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Screen listing states. Its arguments bundle must carry countryList, the id of the country
 * document, and should carry associations and classification so they can be passed on.
 */
class AssociationsStateFragment : Fragment() {

    /**
     * Set in onCreateView. Every later lifecycle step and the list callback read it, so none may
     * run before the view is inflated.
     */
    private lateinit var binding: FragmentAssociationsStateBinding

    /**
     * These seven pieces are joined in a fixed order in stateListener to form productNext, which
     * the snapshot callback compares with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both are assigned in stateListener before the listener is registered, so the snapshot
     * callback never reads them uninitialised.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Replaced with a new Section on every snapshot delivered to initRecyclerView.
     */
    private var stateSection: Section? = null
    /**
     * Kept so onDestroyView can stop the snapshot listener that onCreateView started.
     */
    private var stateRegistration: ListenerRegistration? = null
    val db = Firebase.firestore

    /**
     * Created lazily on first use. It resolves the state's name for the current language, then
     * builds and shows the dialog whose buttons lead to the list screen or the city screen.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // If the language code matches none of the branches, name stays empty, so the
                // dialog title and the city toast are blank. For example, code "in" reads the
                // field ind.
                var name = ""
                if (language == "ar") name = item.mapsState.ar
                if (language == "en") name = item.mapsState.en
                if (language == "es") name = item.mapsState.es
                if (language == "fr") name = item.mapsState.fr
                if (language == "pt") name = item.mapsState.pt
                if (language == "zh") name = item.mapsState.zh
                if (language == "hi") name = item.mapsState.hi
                if (language == "fa") name = item.mapsState.fa
                if (language == "de") name = item.mapsState.de
                if (language == "ps") name = item.mapsState.ps
                if (language == "tr") name = item.mapsState.tr
                if (language == "bn") name = item.mapsState.bn
                if (language == "ru") name = item.mapsState.ru
                if (language == "ja") name = item.mapsState.ja
                if (language == "jv") name = item.mapsState.jv
                if (language == "ms") name = item.mapsState.ms
                if (language == "pa") name = item.mapsState.pa
                if (language == "vi") name = item.mapsState.vi
                if (language == "it") name = item.mapsState.it
                if (language == "ur") name = item.mapsState.ur
                if (language == "in") name = item.mapsState.ind
                if (language == "am") name = item.mapsState.am
                if (language == "sw") name = item.mapsState.sw
                if (language == "ko") name = item.mapsState.ko
                if (language == "uk") name = item.mapsState.uk
                if (language == "sq") name = item.mapsState.sq
                if (language == "pl") name = item.mapsState.pl
                if (language == "el") name = item.mapsState.el
                if (language == "th") name = item.mapsState.th
                if (language == "ta") name = item.mapsState.ta
                if (language == "te") name = item.mapsState.te
                if (language == "mr") name = item.mapsState.mr

                // Inflated with no parent because AlertDialog.Builder attaches the view itself.
                // show() creates and displays the dialog at once, so the button handlers below can
                // dismiss it.
                val stateDialogView =
                    LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val btnGoToCity = stateDialogView.findViewById<Button>(R.id.btnGoToCity)
                val btnProductState = stateDialogView.findViewById<Button>(R.id.btnProductState)
                val btnCancelStat = stateDialogView.findViewById<Button>(R.id.btnCancelStat)
                val imageStateDialog = stateDialogView.findViewById<ImageView>(R.id.imageStateDialog)
                val alertDialog =
                    AlertDialog.Builder(context).setView(stateDialogView).setTitle(name).show()

                // An empty image URL skips Glide and shows the placeholder drawable directly.
                // Otherwise the placeholder shows until the load finishes.
                if (item.mapsState.image.length > 0) {
                    GlideApp.with(requireContext()).load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss).into(imageStateDialog)
                } else {
                    imageStateDialog.setImageResource(R.drawable.image_ss)
                }

                btnProductState.text = requireContext().getString(R.string.list)

                btnProductState.setOnClickListener {

                    val bundle = Bundle()
                    // A missing argument becomes the text "null", because toString on a null
                    // String? returns "null". The next screen then receives that text rather than
                    // no value.
                    bundle.putString("associations", arguments?.getString("associations").toString())
                    bundle.putString(
                        "classification", arguments?.getString("classification").toString()
                    )
                    // The clicked item's uid is passed as the selected state id, together with the
                    // unchanged country id.
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController()
                        .navigate(
                            R.id.action_associationsStateFragment_to_associationsStateListFragment,
                            bundle
                        )
                    // The dialog is dismissed after the navigate call, so it does not stay over
                    // the next screen.
                    alertDialog.dismiss()

                }

                btnGoToCity.setOnClickListener {
                    // Shows the resolved state name as a toast, then opens the city screen with
                    // the same arguments the list button sends.
                    Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("associations", arguments?.getString("associations").toString())
                    bundle.putString(
                        "classification", arguments?.getString("classification").toString()
                    )
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController()
                        .navigate(
                            R.id.action_associationsStateFragment_to_associationsCityFragment,
                            bundle
                        )
                    alertDialog.dismiss()
                }
                // Closes the dialog without navigating.
                btnCancelStat.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Handles long presses with the same per-language name lookup as onItemClick, then shows the
     * name as a toast and goes to the state advertising screen.
     */
    val onItemLongClick =
        OnItemLongClickListener { item, _ ->
            var stateNameLong = ""
            if (item is MapsStateItem) {
                if (language == "ar") stateNameLong = item.mapsState.ar
                if (language == "en") stateNameLong = item.mapsState.en
                if (language == "es") stateNameLong = item.mapsState.es
                if (language == "fr") stateNameLong = item.mapsState.fr
                if (language == "pt") stateNameLong = item.mapsState.pt
                if (language == "zh") stateNameLong = item.mapsState.zh
                if (language == "hi") stateNameLong = item.mapsState.hi
                if (language == "fa") stateNameLong = item.mapsState.fa
                if (language == "de") stateNameLong = item.mapsState.de
                if (language == "ps") stateNameLong = item.mapsState.ps
                if (language == "tr") stateNameLong = item.mapsState.tr
                if (language == "bn") stateNameLong = item.mapsState.bn
                if (language == "ru") stateNameLong = item.mapsState.ru
                if (language == "ja") stateNameLong = item.mapsState.ja
                if (language == "jv") stateNameLong = item.mapsState.jv
                if (language == "ms") stateNameLong = item.mapsState.ms
                if (language == "pa") stateNameLong = item.mapsState.pa
                if (language == "vi") stateNameLong = item.mapsState.vi
                if (language == "it") stateNameLong = item.mapsState.it
                if (language == "ur") stateNameLong = item.mapsState.ur
                if (language == "ur") stateNameLong = item.mapsState.ur
                if (language == "in") stateNameLong = item.mapsState.ind
                if (language == "am") stateNameLong = item.mapsState.am
                if (language == "sw") stateNameLong = item.mapsState.sw
                if (language == "ko") stateNameLong = item.mapsState.ko
                if (language == "uk") stateNameLong = item.mapsState.uk
                if (language == "sq") stateNameLong = item.mapsState.sq
                if (language == "pl") stateNameLong = item.mapsState.pl
                if (language == "el") stateNameLong = item.mapsState.el
                if (language == "th") stateNameLong = item.mapsState.th
                if (language == "ta") stateNameLong = item.mapsState.ta
                if (language == "te") stateNameLong = item.mapsState.te
                if (language == "mr") stateNameLong = item.mapsState.mr


                Toast.makeText(context, stateNameLong, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString(
                    "classification", arguments?.getString("classification").toString()
                )
                bundle.putString("stateList", item.uid)
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                // view is the fragment's own view, which can be null. In that case the safe calls
                // skip navigation silently.
                view?.findNavController()
                    ?.navigate(
                        R.id.action_associationsStateFragment_to_associationsStateAdvertisingFragment,
                        bundle
                    )

                // Returning true consumes the long press for state items. Any other item type
                // falls through to false, leaving the event unhandled.
                return@OnItemLongClickListener true
            }
            false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener starts before binding is inflated. This works because Firestore delivers
        // snapshots asynchronously, after this method has returned and binding is set.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentAssociationsStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current, which the snapshot callback requires before it touches
        // the list.
        aFragmentView = "StateFragment"
        binding.fabLocationStateAssociations.visibility = View.INVISIBLE

        // The location button appears only when the user's own country mCountry equals the country
        // being shown. For example, mCountry "DZ" with countryList "DZ" makes it visible, and any
        // other value leaves it invisible.
        if (mCountry == arguments?.getString("countryList").toString()) {
            binding.fabLocationStateAssociations.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        // Removing the registration before the view goes away stops snapshots from calling
        // initRecyclerView on a destroyed binding.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then registers a snapshot listener on the country's state subcollection.
     * Each snapshot is turned into MapsStateItem rows and handed to onListen. It returns the
     * registration so the caller can remove the listener later.
     */
    private fun stateListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // The list is only filled when the app runs under the expected package name
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides of this test are private constants with exactly these values, so the branch
        // always runs and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                StringBuilder().append(animalsControl).append(phoneUsers).append(passwordUsers)
                    .append(nextProducts).append(control).toString()
        }
        // If countryList is missing, the document id becomes the text "null", and the listener
        // watches that document's state subcollection.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // Snapshots that arrive while aFragmentView holds another screen's marker are
                // dropped entirely.
                if (aFragmentView == "StateFragment") {
                    // Items are only built when the running package name equals productNext,
                    // "com.melvilio.elzajeeldz", the same as this file's package. Under any
                    // other package the list stays empty and no error is shown.
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built from each full snapshot, so removed or renamed
                        // states disappear from the next render. A null snapshot aborts the
                        // update.
                        val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                            val id = document.id
                            // A document that cannot be mapped to MapsState gives null. Returning
                            // from forEach then moves to the next document, so that document is
                            // left out rather than failing the whole list.
                            val mapsState =
                                document.toObject(MapsState::class.java) ?: return@forEach
                            items.add(MapsStateItem(id, mapsState, requireActivity()))
                        }
                        // Passes the items to the callback given by onCreateView, which is
                        // initRecyclerView.
                        onListen(items)

                    }
                }
            }
    }

    /**
     * Called once per snapshot. It installs a new layout manager and adapter each time, so the
     * scroll position resets whenever Firestore pushes a change. The click listeners are
     * reattached to the new adapter.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.stateAssociationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section is stored in the field as well as added to this adapter. add takes a
                // non-null value, hence the assertion.
                stateSection = Section(item)
                add(stateSection!!)
                setOnItemClickListener(this@AssociationsStateFragment.onItemClick)
                setOnItemLongClickListener(this@AssociationsStateFragment.onItemLongClick)

            }
        }
    }

    /**
     * Fetches the country document once to title the action bar, and wires the location button and
     * back handling. It does not load the state list itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val docRef =
            db.collection("maps").document(arguments?.getString("countryList").toString())
        // This one-off get() is separate from the live state listener, so the title does not
        // update when the country document changes later.
        docRef.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // "Country" remains the title only for language codes not listed below. A listed
                // code whose field is absent yields the text "null", because getString returns
                // null and toString turns it into "null".
                var country = "Country"
                if (language == "ar") {
                    country = document.getString("ar").toString()
                }
                if (language == "en") {
                    country = document.getString("en").toString()
                }
                if (language == "es") {
                    country = document.getString("es").toString()
                }
                if (language == "fr") {
                    country = document.getString("fr").toString()
                }
                if (language == "pt") {
                    country = document.getString("pt").toString()
                }
                if (language == "zh") {
                    country = document.getString("zh").toString()
                }
                if (language == "hi") {
                    country = document.getString("hi").toString()
                }
                if (language == "fa") {
                    country = document.getString("fa").toString()
                }
                if (language == "it") {
                    country = document.getString("it").toString()
                }
                if (language == "vi") {
                    country = document.getString("vi").toString()
                }
                if (language == "jv") {
                    country = document.getString("jv").toString()
                }
                if (language == "pa") {
                    country = document.getString("pa").toString()
                }
                if (language == "bn") {
                    country = document.getString("bn").toString()
                }
                if (language == "ru") {
                    country = document.getString("ru").toString()
                }
                if (language == "ja") {
                    country = document.getString("ja").toString()
                }
                if (language == "tr") {
                    country = document.getString("tr").toString()
                }
                if (language == "de") {
                    country = document.getString("de").toString()
                }
                if (language == "ps") {
                    country = document.getString("ps").toString()
                }
                if (language == "ur") {
                    country = document.getString("ur").toString()
                }
                if (language == "ms") {
                    country = document.getString("ms").toString()
                }
                if (language == "th") {
                    country = document.getString("th").toString()
                }
                if (language == "te") {
                    country = document.getString("te").toString()
                }
                if (language == "ta") {
                    country = document.getString("ta").toString()
                }
                if (language == "mr") {
                    country = document.getString("mr").toString()
                }
                if (language == "in") {
                    country = document.getString("in").toString()
                }
                if (language == "uk") {
                    country = document.getString("uk").toString()
                }
                if (language == "am") {
                    country = document.getString("am").toString()
                }
                if (language == "sw") {
                    country = document.getString("sw").toString()
                }
                if (language == "ko") {
                    country = document.getString("ko").toString()
                }
                if (language == "el") {
                    country = document.getString("el").toString()
                }
                if (language == "sq") {
                    country = document.getString("sq").toString()
                }
                if (language == "pl") {
                    country = document.getString("pl").toString()
                }
                (activity as? AppCompatActivity)?.supportActionBar?.title = country
            } else {
                // Logged when the task succeeds but returns no document, and the title is left
                // unchanged.
                Log.d("ContentValues", "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // Opens the city screen for the user's own location, mCountry and mState, instead of this
        // screen's arguments. When mCity holds the text "null", it shows an alert and stays here.
        binding.fabLocationStateAssociations.setOnClickListener {
            if (mCity == "null") {
                AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert").setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }.show()
            } else {
                val bundle = Bundle()
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString(
                    "classification", arguments?.getString("classification").toString()
                )
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view.findNavController()
                    .navigate(
                        R.id.action_associationsStateFragment_to_associationsCityFragment, bundle
                    )
            }
        }

        // The callback is tied to viewLifecycleOwner, so it stops intercepting back presses once
        // this view is destroyed. The three flags are read as strings from the "idiosyncrasy"
        // preferences, and each defaults to "false" when missing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val sharedPreferences =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val city = sharedPreferences.getString(
                "city_idiosyncrasy_associations", "false"
            ).toString()
            val country = sharedPreferences.getString(
                "country_idiosyncrasy_associations", "false"
            ).toString()
            val state = sharedPreferences.getString(
                "state_idiosyncrasy_associations", "false"
            ).toString()

            // Only the exact combination country "false", city "true" and state "true" goes back
            // to the classification screen, carrying associations alone. Any other combination,
            // including all defaults, returns to the country screen with the forwarded arguments.
            if (country == "false" && city == "true" && state == "true") {
                val bundle = Bundle()
                bundle.putString("associations", arguments?.getString("associations").toString())
                view.findNavController().navigate(
                    R.id.action_associationsStateFragment_to_associationsClassificationFragment,
                    bundle
                )
            } else {
                // Keys written a second time with the same value simply replace the earlier entry,
                // so the bundle ends up with three entries.
                val bundle = Bundle()
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString(
                    "classification", arguments?.getString("classification").toString()
                )
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString(
                    "classification", arguments?.getString("classification").toString()
                )
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(
                    R.id.action_associationsStateFragment_to_associationsCountryFragment, bundle
                )
            }
        }

    }


    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet. When there is no active
     * network, getNetworkCapabilities gives null and the elvis operator returns false. The
     * fragment must be attached, because the cast fails on a null context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

}
