/*
 * Shows the advertising entries for one association classification inside a chosen country, state
 * and city, reading the path IDs from the fragment arguments. Firestore supplies the data twice: a
 * one-time read of the city document picks the action bar title in the current app language, and a
 * live snapshot listener turns the advertising collection into Groupie items and rebuilds the
 * RecyclerView on every change. The listener is registered in onCreateView and removed in
 * onDestroyView. It only fills the list while the shared aFragmentView value matches the string
 * set in onStart. A tap shows a localized toast, a long press also opens the association list, and
 * back navigation is chosen from three flags in shared preferences.
 */
package com.melvilio.elzajeeldz.fragment.associations

import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsCityAdvertisingBinding
import com.melvilio.elzajeeldz.model.associations.AssociationsListAdvertising
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListAdvertisingItem

/**
 * Every Firestore path and every outgoing bundle is built from the same five argument keys:
 * countryList, stateList, cityList, associations and classification.
 */
class AssociationsCityAdvertisingFragment : Fragment() {


    /**
     * Used only for the one-time title read in onViewCreated; the live listener goes through
     * firestoreInstantiate instead.
     */
    private val db = Firebase.firestore
    private lateinit var binding: FragmentAssociationsCityAdvertisingBinding

    /**
     * Assigned inside marketplaceListener before the snapshot callback reads it; being lateinit,
     * reading it earlier would throw.
     */
    private lateinit var productNext : String
    /**
     * These string fragments are concatenated in marketplaceListener to build the value that the
     * package name is compared against.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds the first three fragments joined together and serves as the prefix of productNext.
     */
    private lateinit var animalsControl : String

    /**
     * Kept so onDestroyView can detach the snapshot listener; stays null until onCreateView
     * registers it.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * Removing the registration before the view goes away stops later snapshots from calling
     * initRecyclerView against a binding whose view has been destroyed.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Writes the shared marker that the snapshot callback checks, so results are shown only while
     * this marker is current.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AssociationsCityListFragment"
    }

    /**
     * Sets the title from the city document and installs the back handler; the list itself is fed
     * by the listener started in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the literal document ID "null" through toString, so the read
        // targets a document named null rather than failing early.
        val countryRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())

        // A single get rather than a listener, so the title is fixed when the view is created and
        // does not follow later edits.
        countryRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Fallback when the language code matches none of the checks below; a matched
                    // field that is absent becomes "null" through toString.
                    var titulo = "Country"
                    // The checks are independent ifs on distinct codes, so at most one matches;
                    // for "fr" only the fr field is read and becomes the title.
                    if (com.melvilio.elzajeeldz.language == "ar") {
                        titulo = document.getString("ar").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "en") {
                        titulo = document.getString("en").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "es") {
                        titulo = document.getString("es").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "fr") {
                        titulo = document.getString("fr").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "pt") {
                        titulo = document.getString("pt").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "zh") {
                        titulo = document.getString("zh").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "hi") {
                        titulo = document.getString("hi").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "fa") {
                        titulo = document.getString("fa").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "it") {
                        titulo = document.getString("it").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "vi") {
                        titulo = document.getString("vi").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "jv") {
                        titulo = document.getString("jv").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "pa") {
                        titulo = document.getString("pa").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "bn") {
                        titulo = document.getString("bn").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ru") {
                        titulo = document.getString("ru").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ja") {
                        titulo = document.getString("ja").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "tr") {
                        titulo = document.getString("tr").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "de") {
                        titulo = document.getString("de").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ps") {
                        titulo = document.getString("ps").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ur") {
                        titulo = document.getString("ur").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ms") {
                        titulo = document.getString("ms").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "th") {
                        titulo = document.getString("th").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "te") {
                        titulo = document.getString("te").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ta") {
                        titulo = document.getString("ta").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "mr") {
                        titulo = document.getString("mr").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "in") {
                        titulo = document.getString("in").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "uk") {
                        titulo = document.getString("uk").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "am") {
                        titulo = document.getString("am").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "sw") {
                        titulo = document.getString("sw").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "ko") {
                        titulo = document.getString("ko").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "el") {
                        titulo = document.getString("el").toString()
                    }

                    if (com.melvilio.elzajeeldz.language == "sq") {
                        titulo = document.getString("sq").toString()
                    }
                    if (com.melvilio.elzajeeldz.language == "pl") {
                        titulo = document.getString("pl").toString()
                    }

                    // A detached fragment (no activity) or a missing action bar just leaves the
                    // title unset.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = titulo
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }



        // Bound to viewLifecycleOwner, so the callback is dropped with the view; while enabled it
        // replaces the default back behaviour completely.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {


            // The three flags record how the user reached this screen, and they decide where back
            // leads.
            val prefs: SharedPreferences =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // A missing key reads as "false", so a fresh install with no flags falls into the
            // all-false branch.
            val city = prefs.getString("city_idiosyncrasy_associations", "false").toString()
            val country = prefs.getString("country_idiosyncrasy_associations", "false").toString()
            val state = prefs.getString("state_idiosyncrasy_associations", "false").toString()

            // All "true" goes to the city fragment, passing the full location path plus
            // association and classification.
            if (country == "true" && city == "true" && state == "true"){

                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString("classification", arguments?.getString("classification").toString())
                view.findNavController().navigate(R.id.action_associationsCityAdvertisingFragment_to_associationsCityFragment, bundle)

            }
            else if (country == "false" && city == "true" && state == "true"){
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString("classification", arguments?.getString("classification").toString())
                view.findNavController().navigate(R.id.action_associationsCityAdvertisingFragment_to_associationsCityFragment, bundle)
            }

            else if (country == "false" && city == "false" && state == "false"){

                val bundle = Bundle()
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString("classification", arguments?.getString("classification").toString())
                view.findNavController().navigate(R.id.action_associationsCityAdvertisingFragment_to_associationsClassificationFragment, bundle)
            }
            else{
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString("classification", arguments?.getString("classification").toString())
                view.findNavController().navigate(R.id.action_associationsCityAdvertisingFragment_to_associationsCityFragment, bundle)
            }

        }

    }


    /**
     * Starts the live listener before inflating the binding; the snapshot callbacks run later on
     * the main thread, after binding has been assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {



        // Each delivered list replaces the RecyclerView contents through initRecyclerView.
        marketplaceRegistration = marketplaceListener { items ->
            initRecyclerView(items)
        }


        binding = FragmentAssociationsCityAdvertisingBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Created on first use, which is the first marketplaceListener call from onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Builds productNext, then attaches a snapshot listener to the advertising collection nested
     * under country, state, city, association and classification, and returns the registration so
     * the caller can remove it.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // animalsControl must be set before productNext because productNext is built from it.
        animalsControl = (animalsJob + animalsUsers + animalsProduct)

        // Both compared values are private vals holding exactly these literals, so productNext is
        // always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Seven levels deep: maps, state, city, associations, associations, associations, with
        // each document ID taken from an argument, so a missing argument becomes "null" in the
        // path.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString()).collection("associations").document(arguments?.getString("associations").toString()).collection("associations").document(arguments?.getString("classification").toString()).collection("associations")
            .addSnapshotListener { docSnap, error ->
                if (error != null) {
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has written a different marker are
                // dropped, not queued.
                if (aFragmentView == "AssociationsCityListFragment") {
                    // The list is only built when the running app's package name equals
                    // productNext; otherwise the callback ends without calling onListen and the
                    // list stays empty.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without calling onListen, leaving the
                        // current list in place.
                        if (docSnap == null) {
                            return@addSnapshotListener
                        }
                        // Firestore returns query results ordered by document ID unless a query
                        // sets another order, so items appear in that order.
                        docSnap.documents.forEach {
                            val advertising = it.toObject<AssociationsListAdvertising>()
                            // Documents that fail to map to the model are skipped, so three
                            // documents with one unmappable yield two rows.
                            if (advertising != null) {

                                val id = it.id
                                // The document ID is kept alongside the mapped fields, and the
                                // hosting activity is passed to each item.
                                items.add(AssociationsListAdvertisingItem(id, advertising, requireActivity()) )

                            }
                        }
                        // An empty collection still calls onListen with an empty list, which
                        // clears the RecyclerView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaced with a fresh Section on every initRecyclerView call, so it always refers to the
     * most recent snapshot.
     */
    private var associationsSection: Section? = null

    /**
     * Lazy so the listener object is created on the first initRecyclerView call and the same
     * instance is reused for every later adapter.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener{ item, _ ->

            if (item is AssociationsListAdvertisingItem){
                // Stays empty when the language code is not listed, so the toast then shows no
                // text.
                var text2 = ""

                // Picks the one localized field matching the current language; the codes are
                // distinct, so at most one assignment takes effect.
                if (com.melvilio.elzajeeldz.language == "ar") {
                    text2 = item.associationsListAdvertising.ar
                }
                if (com.melvilio.elzajeeldz.language == "en") {
                    text2 = item.associationsListAdvertising.en
                }
                if (com.melvilio.elzajeeldz.language == "es") {
                    text2 = item.associationsListAdvertising.es
                }
                if (com.melvilio.elzajeeldz.language == "fr") {
                    text2 = item.associationsListAdvertising.fr
                }
                if (com.melvilio.elzajeeldz.language == "pt") {
                    text2 = item.associationsListAdvertising.pt
                }
                if (com.melvilio.elzajeeldz.language == "zh") {
                    text2 = item.associationsListAdvertising.zh
                }
                if (com.melvilio.elzajeeldz.language == "hi") {
                    text2 = item.associationsListAdvertising.hi
                }
                if (com.melvilio.elzajeeldz.language == "fa") {
                    text2 = item.associationsListAdvertising.fa
                }
                if (com.melvilio.elzajeeldz.language == "de") {
                    text2 = item.associationsListAdvertising.de
                }
                if (com.melvilio.elzajeeldz.language == "ps") {
                    text2 = item.associationsListAdvertising.ps
                }
                if (com.melvilio.elzajeeldz.language == "tr") {
                    text2 = item.associationsListAdvertising.tr
                }
                if (com.melvilio.elzajeeldz.language == "bn") {
                    text2 = item.associationsListAdvertising.bn
                }
                if (com.melvilio.elzajeeldz.language == "ru") {
                    text2 = item.associationsListAdvertising.ru
                }
                if (com.melvilio.elzajeeldz.language == "ja") {
                    text2 = item.associationsListAdvertising.ja
                }
                if (com.melvilio.elzajeeldz.language == "jv") {
                    text2 = item.associationsListAdvertising.jv
                }
                if (com.melvilio.elzajeeldz.language == "ms") {
                    text2 = item.associationsListAdvertising.ms
                }
                if (com.melvilio.elzajeeldz.language == "pa") {
                    text2 = item.associationsListAdvertising.pa
                }
                if (com.melvilio.elzajeeldz.language == "vi") {
                    text2 = item.associationsListAdvertising.vi
                }
                if (com.melvilio.elzajeeldz.language == "it") {
                    text2 = item.associationsListAdvertising.it
                }
                if (com.melvilio.elzajeeldz.language == "ur") {
                    text2 = item.associationsListAdvertising.ur
                }
                // The language code "in" reads the property named ind, unlike the other codes,
                // which use a property of the same name.
                if (com.melvilio.elzajeeldz.language == "in") {
                    text2 = item.associationsListAdvertising.ind
                }
                if (com.melvilio.elzajeeldz.language == "am") {
                    text2 = item.associationsListAdvertising.am
                }
                if (com.melvilio.elzajeeldz.language == "sw") {
                    text2 = item.associationsListAdvertising.sw
                }
                if (com.melvilio.elzajeeldz.language == "ko") {
                    text2 = item.associationsListAdvertising.ko
                }
                if (com.melvilio.elzajeeldz.language == "uk") {
                    text2 = item.associationsListAdvertising.uk
                }
                if (com.melvilio.elzajeeldz.language == "sq") {
                    text2 = item.associationsListAdvertising.sq
                }
                if (com.melvilio.elzajeeldz.language == "pl") {
                    text2 = item.associationsListAdvertising.pl
                }
                if (com.melvilio.elzajeeldz.language == "el") {
                    text2 = item.associationsListAdvertising.el
                }
                if (com.melvilio.elzajeeldz.language == "th") {
                    text2 = item.associationsListAdvertising.th
                }
                if (com.melvilio.elzajeeldz.language == "ta") {
                    text2 = item.associationsListAdvertising.ta
                }
                if (com.melvilio.elzajeeldz.language == "te") {
                    text2 = item.associationsListAdvertising.te
                }
                if (com.melvilio.elzajeeldz.language == "mr") {
                    text2 = item.associationsListAdvertising.mr
                }

                // Tapping only shows the text; unlike the long press, it does not navigate.
                Toast.makeText(context, text2, Toast.LENGTH_SHORT).show()
            }


        }
    }

    /**
     * A long press on an advertising row shows the same localized toast, then opens the
     * association list with the full path.
     */
    private val onItemLongClick = OnItemLongClickListener{ item, view ->


        if (item is AssociationsListAdvertisingItem) {
            // Starts empty, so an unlisted language gives a toast with no text.
            var text2 = ""

            if (com.melvilio.elzajeeldz.language == "ar") {
                text2 = item.associationsListAdvertising.ar
            }
            if (com.melvilio.elzajeeldz.language == "en") {
                text2 = item.associationsListAdvertising.en
            }
            if (com.melvilio.elzajeeldz.language == "es") {
                text2 = item.associationsListAdvertising.es
            }
            if (com.melvilio.elzajeeldz.language == "fr") {
                text2 = item.associationsListAdvertising.fr
            }
            if (com.melvilio.elzajeeldz.language == "pt") {
                text2 = item.associationsListAdvertising.pt
            }
            if (com.melvilio.elzajeeldz.language == "zh") {
                text2 = item.associationsListAdvertising.zh
            }
            if (com.melvilio.elzajeeldz.language == "hi") {
                text2 = item.associationsListAdvertising.hi
            }
            if (com.melvilio.elzajeeldz.language == "fa") {
                text2 = item.associationsListAdvertising.fa
            }
            if (com.melvilio.elzajeeldz.language == "de") {
                text2 = item.associationsListAdvertising.de
            }
            if (com.melvilio.elzajeeldz.language == "ps") {
                text2 = item.associationsListAdvertising.ps
            }
            if (com.melvilio.elzajeeldz.language == "tr") {
                text2 = item.associationsListAdvertising.tr
            }
            if (com.melvilio.elzajeeldz.language == "bn") {
                text2 = item.associationsListAdvertising.bn
            }
            if (com.melvilio.elzajeeldz.language == "ru") {
                text2 = item.associationsListAdvertising.ru
            }
            if (com.melvilio.elzajeeldz.language == "ja") {
                text2 = item.associationsListAdvertising.ja
            }
            if (com.melvilio.elzajeeldz.language == "jv") {
                text2 = item.associationsListAdvertising.jv
            }
            if (com.melvilio.elzajeeldz.language == "ms") {
                text2 = item.associationsListAdvertising.ms
            }
            if (com.melvilio.elzajeeldz.language == "pa") {
                text2 = item.associationsListAdvertising.pa
            }
            if (com.melvilio.elzajeeldz.language == "vi") {
                text2 = item.associationsListAdvertising.vi
            }
            if (com.melvilio.elzajeeldz.language == "it") {
                text2 = item.associationsListAdvertising.it
            }
            if (com.melvilio.elzajeeldz.language == "ur") {
                text2 = item.associationsListAdvertising.ur
            }
            if (com.melvilio.elzajeeldz.language == "ur") {
                text2 = item.associationsListAdvertising.ur
            }
            if (com.melvilio.elzajeeldz.language == "in") {
                text2 = item.associationsListAdvertising.ind
            }
            if (com.melvilio.elzajeeldz.language == "am") {
                text2 = item.associationsListAdvertising.am
            }
            if (com.melvilio.elzajeeldz.language == "sw") {
                text2 = item.associationsListAdvertising.sw
            }
            if (com.melvilio.elzajeeldz.language == "ko") {
                text2 = item.associationsListAdvertising.ko
            }
            if (com.melvilio.elzajeeldz.language == "uk") {
                text2 = item.associationsListAdvertising.uk
            }
            if (com.melvilio.elzajeeldz.language == "sq") {
                text2 = item.associationsListAdvertising.sq
            }
            if (com.melvilio.elzajeeldz.language == "pl") {
                text2 = item.associationsListAdvertising.pl
            }
            if (com.melvilio.elzajeeldz.language == "el") {
                text2 = item.associationsListAdvertising.el
            }
            if (com.melvilio.elzajeeldz.language == "th") {
                text2 = item.associationsListAdvertising.th
            }
            if (com.melvilio.elzajeeldz.language == "ta") {
                text2 = item.associationsListAdvertising.ta
            }
            if (com.melvilio.elzajeeldz.language == "te") {
                text2 = item.associationsListAdvertising.te
            }
            if (com.melvilio.elzajeeldz.language == "mr") {
                text2 = item.associationsListAdvertising.mr
            }

            // The toast is queued before navigation, so it is still shown after the screen
            // changes.
            Toast.makeText(context, text2, Toast.LENGTH_SHORT).show()

            // Carries the item's currentUsersId together with all five location and category keys,
            // so the target screen can address the same Firestore branch.
            val bundle = Bundle()
            bundle.putString("currentUsersId", item.associationsListAdvertising.currentUsersId)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("associations", arguments?.getString("associations").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            // A fixed marker that tells the target screen which screen opened it.
            bundle.putString("varBac", "cityAdvertising")

            // Navigation runs from the long-pressed row's view, which belongs to this fragment's
            // hierarchy.
            view.findNavController().navigate(R.id.action_associationsCityAdvertisingFragment_to_listAssociationsFragment, bundle)


            // Returning true consumes the long press, so Groupie does not treat it as handled
            // elsewhere.
            return@OnItemLongClickListener true
        }
        else {
            // Any other item type leaves the long press unconsumed and does nothing.
            return@OnItemLongClickListener false
        }

    }

    /**
     * Rebuilds the list on each snapshot, not by diffing: every call installs a new
     * LinearLayoutManager, a new GroupAdapter and a new Section holding the given items.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.associationsCityAdvertisingRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section keeps the list it was given, so the next snapshot replaces the whole
                // set of rows.
                associationsSection = Section(items)
                add(associationsSection!!)
                // Both listeners are attached to every new adapter, because the previous adapter
                // and its listeners are discarded.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport, and
     * false otherwise.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities come back null, and the method falls through to
        // false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        // Reached when no capabilities were found or when none of the three transports is present,
        // for example a network that only reports another transport type.
        return false
    }

}
