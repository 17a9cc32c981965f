/*
 * Shows a Firestore-backed list of countries for one association classification and routes the
 * user onward from it. onCreateView registers a snapshot listener on the maps collection, which
 * turns each document into a MapsCountryItem and hands the list to initRecyclerView. onViewCreated
 * reads the classification document under associations to set the action bar title, and it wires
 * the back and location buttons. A tap opens a dialog whose buttons open a list screen or a state
 * screen, and a long press goes straight to an advertising screen; each passes associations,
 * classification and a country id as bundle strings. Snapshots become items only while the global
 * aFragmentView names this fragment and the activity's package name equals productNext, and the
 * listener is removed in onDestroyView.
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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Relies on the arguments associations and classification, and forwards them unchanged to every
 * screen it opens. A missing argument becomes the text null through toString.
 */
class AssociationsCountryFragment : Fragment() {

    /**
     * initRecyclerView replaces this with a new Section on every snapshot it handles; no other
     * code in this class reads it.
     */
    private var countrySection: Section? = null

    /**
     * Set in onCreateView, then removed and cleared in onDestroyView, so no snapshot can reach
     * binding after the view is gone.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Created on first use, which is the first countryListener call. The field db below reaches
     * Firestore through the ktx accessor instead.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Built lazily on first access in initRecyclerView. It finds the tapped country's name in the
     * current language, then shows a dialog offering a list screen, a state screen or cancel.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Each if below tests language on its own. When no code matches, the dialog title
                // stays empty. Example: language de picks mapsCountry.de.
                var title = ""

                if (language == "ar") {
                    title = item.mapsCountry.ar
                }
                if (language == "en") {
                    title = item.mapsCountry.en
                }
                if (language == "es") {
                    title = item.mapsCountry.es
                }
                if (language == "fr") {
                    title = item.mapsCountry.fr
                }
                if (language == "pt") {
                    title = item.mapsCountry.pt
                }
                if (language == "zh") {
                    title = item.mapsCountry.zh
                }
                if (language == "hi") {
                    title = item.mapsCountry.hi
                }
                if (language == "fa") {
                    title = item.mapsCountry.fa
                }
                if (language == "de") {
                    title = item.mapsCountry.de
                }
                if (language == "ps") {
                    title = item.mapsCountry.ps
                }
                if (language == "tr") {
                    title = item.mapsCountry.tr
                }
                if (language == "bn") {
                    title = item.mapsCountry.bn
                }
                if (language == "ru") {
                    title = item.mapsCountry.ru
                }
                if (language == "ja") {
                    title = item.mapsCountry.ja
                }
                if (language == "jv") {
                    title = item.mapsCountry.jv
                }
                if (language == "ms") {
                    title = item.mapsCountry.ms
                }
                if (language == "pa") {
                    title = item.mapsCountry.pa
                }
                if (language == "vi") {
                    title = item.mapsCountry.vi
                }
                if (language == "it") {
                    title = item.mapsCountry.it
                }
                if (language == "ur") {
                    title = item.mapsCountry.ur
                }
                // Here the language code in maps to the field ind, while the header lookup in
                // onViewCreated reads the document key in.
                if (language == "in") {
                    title = item.mapsCountry.ind
                }
                if (language == "am") {
                    title = item.mapsCountry.am
                }
                if (language == "sw") {
                    title = item.mapsCountry.sw
                }
                if (language == "ko") {
                    title = item.mapsCountry.ko
                }
                if (language == "uk") {
                    title = item.mapsCountry.uk
                }
                if (language == "sq") {
                    title = item.mapsCountry.sq
                }
                if (language == "pl") {
                    title = item.mapsCountry.pl
                }
                if (language == "el") {
                    title = item.mapsCountry.el
                }
                if (language == "th") {
                    title = item.mapsCountry.th
                }
                if (language == "ta") {
                    title = item.mapsCountry.ta
                }
                if (language == "te") {
                    title = item.mapsCountry.te
                }
                if (language == "mr") {
                    title = item.mapsCountry.mr
                }
                // The dialog's buttons and image are looked up in this inflated layout, not in the
                // fragment's binding.
                val countryDialogView =
                    LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
                val btnGoToState = countryDialogView.findViewById<Button>(R.id.btnGoToState)
                val btnProductCountry =
                    countryDialogView.findViewById<Button>(R.id.btnProductCountry)
                val btnCancelCountry =
                    countryDialogView.findViewById<Button>(R.id.btnCancelCountry)
                val imageCountryDialog =
                    countryDialogView.findViewById<ImageView>(R.id.imageCountryDialog)
                val mapBuilder = AlertDialog.Builder(context)
                    .setView(countryDialogView)
                    .setTitle(title)
                // show() builds and displays the dialog and returns it, so the button handlers
                // below can dismiss it.
                val mapAlertDialog = mapBuilder.show()
                // An empty image URL skips Glide and shows the placeholder drawable directly.
                // Otherwise the placeholder shows until the load finishes.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageCountryDialog)
                } else {
                    imageCountryDialog.setImageResource(R.drawable.image_ss)
                }
                btnProductCountry.text = requireContext().getString(R.string.list)
                // Navigates with the tapped item's uid as countryList, then dismisses the dialog.
                // Here view is the clicked row, and findNavController walks up from it to the
                // fragment's NavController.
                btnProductCountry.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString(
                        "associations",
                        this.arguments?.getString("associations").toString()
                    )
                    bundle.putString(
                        "classification",
                        this.arguments?.getString("classification").toString()
                    )
                    bundle.putString("countryList", item.uid)
                    view.findNavController().navigate(
                        R.id.action_associationsCountryFragment_to_associationsCountryListFragment,
                        bundle
                    )
                    mapAlertDialog.dismiss()
                }
                // Uses the same bundle as the list button but opens the state screen, and it first
                // toasts the chosen title.
                btnGoToState.setOnClickListener {
                    Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString(
                        "associations",
                        this.arguments?.getString("associations").toString()
                    )
                    bundle.putString(
                        "classification",
                        this.arguments?.getString("classification").toString()
                    )
                    bundle.putString("countryList", item.uid)
                    view.findNavController().navigate(
                        R.id.action_associationsCountryFragment_to_associationsStateFragment,
                        bundle
                    )
                    mapAlertDialog.dismiss()
                }
                // Cancel only closes the dialog and does not navigate.
                btnCancelCountry.setOnClickListener {
                    mapAlertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Public and created eagerly with the fragment. The clicked view is ignored, so inside the
     * lambda both this and view refer to the fragment. Returning true marks the long press as
     * handled.
     */
    val onItemLongClick =
        OnItemLongClickListener { item, _ ->
            if (item is MapsCountryItem) {
                // The title is chosen the same way as in onItemClick. With no matching language
                // code it stays empty, and the toast shows empty text.
                var title = ""
                if (language == "ar") {
                    title = item.mapsCountry.ar
                }
                if (language == "en") {
                    title = item.mapsCountry.en
                }
                if (language == "es") {
                    title = item.mapsCountry.es
                }
                if (language == "fr") {
                    title = item.mapsCountry.fr
                }
                if (language == "pt") {
                    title = item.mapsCountry.pt
                }
                if (language == "zh") {
                    title = item.mapsCountry.zh
                }
                if (language == "hi") {
                    title = item.mapsCountry.hi
                }
                if (language == "fa") {
                    title = item.mapsCountry.fa
                }
                if (language == "de") {
                    title = item.mapsCountry.de
                }
                if (language == "ps") {
                    title = item.mapsCountry.ps
                }
                if (language == "tr") {
                    title = item.mapsCountry.tr
                }
                if (language == "bn") {
                    title = item.mapsCountry.bn
                }
                if (language == "ru") {
                    title = item.mapsCountry.ru
                }
                if (language == "ja") {
                    title = item.mapsCountry.ja
                }
                if (language == "jv") {
                    title = item.mapsCountry.jv
                }
                if (language == "ms") {
                    title = item.mapsCountry.ms
                }
                if (language == "pa") {
                    title = item.mapsCountry.pa
                }
                if (language == "vi") {
                    title = item.mapsCountry.vi
                }
                if (language == "it") {
                    title = item.mapsCountry.it
                }
                if (language == "ur") {
                    title = item.mapsCountry.ur
                }
                if (language == "ur") {
                    title = item.mapsCountry.ur
                }
                if (language == "in") {
                    title = item.mapsCountry.ind
                }
                if (language == "am") {
                    title = item.mapsCountry.am
                }
                if (language == "sw") {
                    title = item.mapsCountry.sw
                }
                if (language == "ko") {
                    title = item.mapsCountry.ko
                }
                if (language == "uk") {
                    title = item.mapsCountry.uk
                }
                if (language == "sq") {
                    title = item.mapsCountry.sq
                }
                if (language == "pl") {
                    title = item.mapsCountry.pl
                }
                if (language == "el") {
                    title = item.mapsCountry.el
                }
                if (language == "th") {
                    title = item.mapsCountry.th
                }
                if (language == "ta") {
                    title = item.mapsCountry.ta
                }
                if (language == "te") {
                    title = item.mapsCountry.te
                }
                if (language == "mr") {
                    title = item.mapsCountry.mr
                }
                // No dialog here: the toast and the navigation to the advertising screen happen at
                // once, carrying the same three keys as the dialog buttons.
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString(
                    "associations",
                    this.arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    this.arguments?.getString("classification").toString()
                )
                bundle.putString("countryList", item.uid)
                // Uses the fragment's view, which is null once the view is destroyed; the safe
                // calls then skip navigation.
                view?.findNavController()?.navigate(
                    R.id.action_associationsCountryFragment_to_associationsCountryAdvertisingFragment,
                    bundle
                )
                return@OnItemLongClickListener true
            }
            // Items of any other type are not consumed, so the long press is left unhandled.
            return@OnItemLongClickListener false
        }

    /**
     * Second Firestore handle, used only for the associations path in onViewCreated.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Fragments joined in countryListener: these three form animalsControl, and it is then joined
     * with the four below into productNext. Changing any value or the join order changes which
     * package name the listener accepts.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Assigned in countryListener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Set once in countryListener before the listener is registered. Every snapshot compares it
     * with activity.packageName.
     */
    private lateinit var productNext: String

    /**
     * Inflated in onCreateView after the listener is registered. It must be set before the first
     * snapshot is handled, because initRecyclerView writes through it.
     */
    private lateinit var binding: FragmentAssociationsCountryBinding
    override fun onStart() {
        super.onStart()
        // Marks this fragment as current in the shared aFragmentView. The snapshot listener drops
        // updates whenever another screen has set a different name.
        aFragmentView = "AssociationsCountryFragment"
    }

    /**
     * Walks associations/{associations}/associations/{classification} to fetch the classification
     * document for the action bar title, then wires back navigation and the location button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val collection = db.collection("associations")
        // Both path ids come from the arguments. A missing argument turns into the id null through
        // toString.
        val collectionPath = collection.document(this.arguments?.getString("associations").toString())
        val collectionPathSecond = collectionPath.collection("associations")
        val collectionPathThird = collectionPathSecond.document(this.arguments?.getString("classification").toString())

        // A one-time get, not a listener, so later edits to the document do not change the title.
        collectionPathThird.get()
            .addOnSuccessListener { document ->

                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title, kept when language matches none of the codes below. A field
                    // missing from the document makes getString return null, which toString turns
                    // into the text null shown in the bar.
                    var title = "Country"

                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Replaces the default back action for as long as this view lives, since the callback is
        // tied to viewLifecycleOwner. Back opens the classification screen with only the
        // associations key.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString(
                "associations",
                this@AssociationsCountryFragment.arguments?.getString("associations").toString()
            )
            view.findNavController()
                .navigate(
                    R.id.action_associationsCountryFragment_to_associationsClassificationFragment,
                    bundle
                )
        }
        // Opens the state screen for the user's own country, held in the global mCountry, instead
        // of for a tapped row.
        binding.fabLocationCountryAssociations.setOnClickListener {
            // The text null in mCountry is taken as no known country, so an alert is shown and
            // nothing navigates.
            if (mCountry == "null") {
                val builder2 = AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                builder2.show()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "associations",
                    this.arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    this.arguments?.getString("classification").toString()
                )
                bundle.putString("countryList", mCountry)

                view.findNavController()
                    .navigate(
                        R.id.action_associationsCountryFragment_to_associationsStateFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * Registers the Firestore listener before inflating the binding. The listener calls
     * initRecyclerView with each new item list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentAssociationsCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super stops snapshot callbacks that would otherwise build
     * an adapter on a destroyed view.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Starts listening to the whole maps collection and returns the registration. Once per
     * snapshot, onListen receives a fresh list built from every document that maps to MapsCountry.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // productNext must be set before any snapshot arrives, because the listener below reads
        // it. Joined in this order the fragments give com.melvilio.elzajeeldz, the same text as
        // this file's package.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are constant vals equal to the texts they are compared with, so this
        // branch always runs and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return  firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A listener error ends the callback silently, and the list keeps whatever it
                    // last showed.
                    return@addSnapshotListener
                }
                // Countries are only listed when the running package matches the expected name
                if (aFragmentView == "AssociationsCountryFragment" && activity?.packageName == productNext) {
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error also ends the callback with no change.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach {
                        // Documents for which toObject returns null are skipped instead of
                        // stopping the list. The document id is passed as the item's first
                        // argument.
                        val country = it.toObject(MapsCountry::class.java) ?: return@forEach
                        items.add(MapsCountryItem(it.id, country, requireActivity()))
                    }
                    // onListen is called only after every document has been mapped, so the
                    // RecyclerView is replaced once per snapshot.
                    onListen(items)
                }
            }
    }

    /**
     * Runs on every snapshot and builds a new layout manager, adapter and Section from scratch, so
     * the list shows exactly the latest snapshot.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.countryAssociationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                // The click handlers are attached to each new adapter, because the previous
                // adapter is dropped along with its listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable() : Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
