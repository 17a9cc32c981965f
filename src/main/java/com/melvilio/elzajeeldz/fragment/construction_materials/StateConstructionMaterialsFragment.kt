/*
 * Shows the states of one country from Firestore as a clickable list and sends the user on through
 * the construction-materials screens. onCreateView registers a snapshot listener on
 * maps/<countryList>/state. Each snapshot becomes MapsStateItem rows that initRecyclerView puts in
 * a fresh Groupie Section and adapter, and onDestroyView removes the registration. onViewCreated
 * separately reads the country document once to set the localized action bar title, and it wires
 * the location button and a back handler. Clicks, long clicks and the button copy the incoming
 * arguments plus a state id into a Bundle and navigate onward. The shared globals aFragmentView,
 * language, mCountry, mState and mCity decide what is shown and where navigation goes.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentStateConstructionMaterialsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Expects the arguments "countryList", "constructionMaterials" and "constructionMaterialsBac". A
 * missing one reaches Firestore and the outgoing Bundles as the text "null", because of the
 * toString() calls on nullable results.
 */
class StateConstructionMaterialsFragment : Fragment() {

    /**
     * One Firestore instance serves both the live state listener and the one-shot country document
     * read in onViewCreated.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentStateConstructionMaterialsBinding
    /**
     * Replaced on every snapshot, since initRecyclerView builds a new Section each time, so it
     * only refers to the newest list.
     */
    private var stateSection: Section? = null
    /**
     * Kept so that onDestroyView can stop snapshot delivery once the view and its binding are
     * gone.
     */
    private var stateRegistration: ListenerRegistration? = null
    /**
     * These string pieces are joined inside stateListener into productNext, and the snapshot
     * callback compares that value with the running app's package name before listing any state.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * lateinit: assigned at the start of stateListener, and reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside the nested ifs of stateListener. With the field values declared above,
     * both conditions hold, so it is set before the listener is registered.
     */
    private lateinit var productNext: String
    /**
     * Starts as "my_choice" and is refreshed in onStart from the "idiosyncrasy" preferences. The
     * same text is the fallback when the key is absent.
     */
    private var statusIdiosyncrasyMosqueVal = "my_choice"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before binding is inflated. This works because Firestore
        // delivers snapshots later, asynchronously on the main thread, by which time binding is
        // assigned. Each new view registers a new listener, and onDestroyView removes the previous
        // one, so one stays live per view.
        stateRegistration = stateListener(::initRecyclerView)

        binding = FragmentStateConstructionMaterialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The snapshot callback only updates the list while this global still holds this
        // fragment's name, so snapshots are ignored once another screen has overwritten it.
        aFragmentView = "StateConstructionMaterialsFragment"
        // The location button is hidden first and shown only when the countryList argument equals
        // mCountry. If the argument is absent, it compares as "null", so the button then shows
        // only when mCountry is also "null".
        binding.fabLocationStateConstructionMaterials.visibility = View.INVISIBLE

        if (mCountry == arguments?.getString("countryList").toString()) {
            binding.fabLocationStateConstructionMaterials.visibility = View.VISIBLE
        }

        // The preference is re-read on every start, so changes made on other screens are picked up
        // when the user returns.
        val sharedPreferencesIdiosyncrasy =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        statusIdiosyncrasyMosqueVal =
            sharedPreferencesIdiosyncrasy.getString(
                "state_idiosyncrasy_construction_materials",
                "my_choice"
            ).toString()

    }

    override fun onDestroyView() {
        // The registration is removed before super so that no snapshot callback reaches
        // initRecyclerView after the view is destroyed. Nulling the field lets a later
        // onCreateView store a new one.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to the "state" subcollection of maps/<countryList>. It
     * returns the registration so that the caller owns its removal. Every accepted snapshot is
     * turned into a full list and passed to onListen, so the UI is rebuilt from the whole
     * collection each time, not patched per change.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }

        // If countryList is missing, the document id becomes the text "null".
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the current list is left as it is, and nothing is shown
                    // to the user.
                    return@addSnapshotListener
                }
                // Checks the shared screen name that onStart sets, so a snapshot that arrives
                // while another fragment is active does not build items for this one.
                if (aFragmentView == "StateConstructionMaterialsFragment") {

                    // Only list states when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Rows keep the snapshot's document order. An empty collection yields an
                        // empty list, which clears the RecyclerView.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id becomes the item's uid, and the click handlers later
                            // pass it on as "stateList".
                            val uid = it.id
                            // A document that toObject cannot map returns null and is skipped, not
                            // added as an empty row.
                            it.toObject(MapsState::class.java)?.let { item ->
                                items.add(MapsStateItem(uid, item, requireActivity()))
                            }
                        }
                        // onListen is initRecyclerView here, passed as a function reference from
                        // onCreateView.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Creates a new LinearLayoutManager and GroupAdapter on every call, so no list state carries
     * over from the previous snapshot. The click listeners must be attached again to each new
     * adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.stateConstructionMaterialsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                // stateSection was assigned on the line above, so the !! cannot fail at this
                // point.
                add(stateSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * lazy defers building the listener until initRecyclerView first reads it. The same instance
     * is then reused for every new adapter.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Each independent if checks the global language code and overwrites stateItem
                // with the matching MapsState field. An unmatched code leaves "", so the toast is
                // empty. For example, "in" reads the field named ind, not in.
                var stateItem = ""
                if (language == "ar") {
                    stateItem = item.mapsState.ar
                }
                if (language == "en") {
                    stateItem = item.mapsState.en
                }
                if (language == "es") {
                    stateItem = item.mapsState.es
                }
                if (language == "fr") {
                    stateItem = item.mapsState.fr
                }
                if (language == "pt") {
                    stateItem = item.mapsState.pt
                }
                if (language == "zh") {
                    stateItem = item.mapsState.zh
                }
                if (language == "hi") {
                    stateItem = item.mapsState.hi
                }
                if (language == "fa") {
                    stateItem = item.mapsState.fa
                }
                if (language == "de") {
                    stateItem = item.mapsState.de
                }
                if (language == "ps") {
                    stateItem = item.mapsState.ps
                }
                if (language == "tr") {
                    stateItem = item.mapsState.tr
                }
                if (language == "bn") {
                    stateItem = item.mapsState.bn
                }
                if (language == "ru") {
                    stateItem = item.mapsState.ru
                }
                if (language == "ja") {
                    stateItem = item.mapsState.ja
                }
                if (language == "jv") {
                    stateItem = item.mapsState.jv
                }
                if (language == "ms") {
                    stateItem = item.mapsState.ms
                }
                if (language == "pa") {
                    stateItem = item.mapsState.pa
                }
                if (language == "vi") {
                    stateItem = item.mapsState.vi
                }
                if (language == "it") {
                    stateItem = item.mapsState.it
                }
                if (language == "ur") {
                    stateItem = item.mapsState.ur
                }
                if (language == "in") {
                    stateItem = item.mapsState.ind
                }
                if (language == "am") {
                    stateItem = item.mapsState.am
                }
                if (language == "sw") {
                    stateItem = item.mapsState.sw
                }
                if (language == "ko") {
                    stateItem = item.mapsState.ko
                }
                if (language == "uk") {
                    stateItem = item.mapsState.uk
                }
                if (language == "sq") {
                    stateItem = item.mapsState.sq
                }
                if (language == "pl") {
                    stateItem = item.mapsState.pl
                }
                if (language == "el") {
                    stateItem = item.mapsState.el
                }
                if (language == "th") {
                    stateItem = item.mapsState.th
                }
                if (language == "ta") {
                    stateItem = item.mapsState.ta
                }
                if (language == "te") {
                    stateItem = item.mapsState.te
                }
                if (language == "mr") {
                    stateItem = item.mapsState.mr
                }

                // Toast.makeText receives a nullable context here; it stays non-null while the
                // list is on screen.
                Toast.makeText(context, stateItem, Toast.LENGTH_SHORT).show()

                // The Bundle forwards both construction-materials arguments unchanged, adds the
                // clicked state's document id as "stateList" and keeps "countryList". Absent
                // arguments are forwarded as "null".
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    arguments?.getString("constructionMaterialsBac").toString()
                )
                bundle.putString(
                    "constructionMaterials",
                    arguments?.getString("constructionMaterials").toString()
                )

                bundle.putString(
                    "stateList",
                    item.uid
                )

                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )


                // A short click always goes to the city screen, whatever
                // "constructionMaterialsBac" holds.
                view.findNavController()
                    .navigate(
                        R.id.action_stateConstructionMaterialsFragment_to_cityConstructionMaterialsFragment,
                        bundle
                    )

            }
        }
    }

    /**
     * Returns true for MapsStateItem rows, which consumes the long press so that the normal click
     * does not also fire. Any other item type returns false and is left unhandled.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        return@OnItemLongClickListener if (item is MapsStateItem) {
            // Uses the same language-to-field lookup as a short click, with "in" mapped to ind.
            // The result is shown in a longer toast with R.string.clicked appended.
            var stateItem = ""
            if (language == "ar") {
                stateItem = item.mapsState.ar
            }
            if (language == "en") {
                stateItem = item.mapsState.en
            }
            if (language == "es") {
                stateItem = item.mapsState.es
            }
            if (language == "fr") {
                stateItem = item.mapsState.fr
            }
            if (language == "pt") {
                stateItem = item.mapsState.pt
            }
            if (language == "zh") {
                stateItem = item.mapsState.zh
            }
            if (language == "hi") {
                stateItem = item.mapsState.hi
            }
            if (language == "fa") {
                stateItem = item.mapsState.fa
            }
            if (language == "de") {
                stateItem = item.mapsState.de
            }
            if (language == "ps") {
                stateItem = item.mapsState.ps
            }
            if (language == "tr") {
                stateItem = item.mapsState.tr
            }
            if (language == "bn") {
                stateItem = item.mapsState.bn
            }
            if (language == "ru") {
                stateItem = item.mapsState.ru
            }
            if (language == "ja") {
                stateItem = item.mapsState.ja
            }
            if (language == "jv") {
                stateItem = item.mapsState.jv
            }
            if (language == "ms") {
                stateItem = item.mapsState.ms
            }
            if (language == "pa") {
                stateItem = item.mapsState.pa
            }
            if (language == "vi") {
                stateItem = item.mapsState.vi
            }
            if (language == "it") {
                stateItem = item.mapsState.it
            }
            if (language == "ur") {
                stateItem = item.mapsState.ur
            }
            if (language == "ur") {
                stateItem = item.mapsState.ur
            }
            if (language == "in") {
                stateItem = item.mapsState.ind
            }
            if (language == "am") {
                stateItem = item.mapsState.am
            }
            if (language == "sw") {
                stateItem = item.mapsState.sw
            }
            if (language == "ko") {
                stateItem = item.mapsState.ko
            }
            if (language == "uk") {
                stateItem = item.mapsState.uk
            }
            if (language == "sq") {
                stateItem = item.mapsState.sq
            }
            if (language == "pl") {
                stateItem = item.mapsState.pl
            }
            if (language == "el") {
                stateItem = item.mapsState.el
            }
            if (language == "th") {
                stateItem = item.mapsState.th
            }
            if (language == "ta") {
                stateItem = item.mapsState.ta
            }
            if (language == "te") {
                stateItem = item.mapsState.te
            }
            if (language == "mr") {
                stateItem = item.mapsState.mr
            }

            Toast.makeText(
                context,
                "$stateItem ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG
            ).show()

            // For "seller", the user goes to the state list screen. "constructionMaterialsBacList"
            // records this fragment's name for the destination.
            if (arguments?.getString("constructionMaterialsBac").toString() == "seller") {
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    arguments?.getString("constructionMaterialsBac").toString()
                )
                bundle.putString(
                    "constructionMaterials",
                    arguments?.getString("constructionMaterials").toString()
                )
                bundle.putString("constructionMaterialsBacList", "StateConstructionMaterialsFragment")

                bundle.putString(
                    "stateList",
                    item.uid
                )

                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )

                view.findNavController()
                    .navigate(
                        R.id.action_stateConstructionMaterialsFragment_to_stateConstructionMaterialsListFragment,
                        bundle
                    )
            }

            // For "commodity", the user goes to the materials type screen with the same set of
            // keys. For any other value, only the toast appears and no navigation happens, but the
            // press is still consumed.
            if (arguments?.getString("constructionMaterialsBac").toString() == "commodity") {
                val bundle = Bundle()
                bundle.putString("constructionMaterialsBacList", "StateConstructionMaterialsFragment")
                bundle.putString(
                    "constructionMaterialsBac",
                    arguments?.getString("constructionMaterialsBac").toString()
                )
                bundle.putString(
                    "constructionMaterials",
                    arguments?.getString("constructionMaterials").toString()
                )

                bundle.putString(
                    "stateList",
                    item.uid
                )
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )

                view.findNavController()
                    .navigate(
                        R.id.action_stateConstructionMaterialsFragment_to_constructionsMaterialsTypeFragment,
                        bundle
                    )
            }

            return@OnItemLongClickListener true
        } else {
            return@OnItemLongClickListener false
        }
    }

    /**
     * Runs after onCreateView, so binding is ready for the button listener. The back callback is
     * tied to this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A one-shot read of the country document, used only for the action bar title. Failures
        // are just logged, and the title then stays as it was.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Starts at "Country" and is overwritten when the language code matches. If
                    // the matching field is absent, getString returns null, and toString turns the
                    // title into "null". For example, language "de" with no "de" field gives the
                    // title "null". Here "in" reads the field "in", not "ind".
                    var stateItem = "Country"
                    if (language == "ar") {
                        stateItem = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        stateItem = document.getString("en").toString()
                    }
                    if (language == "es") {
                        stateItem = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        stateItem = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        stateItem = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        stateItem = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        stateItem = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        stateItem = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        stateItem = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        stateItem = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        stateItem = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        stateItem = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        stateItem = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        stateItem = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        stateItem = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        stateItem = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        stateItem = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        stateItem = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        stateItem = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        stateItem = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        stateItem = document.getString("th").toString()
                    }
                    if (language == "te") {
                        stateItem = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        stateItem = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        stateItem = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        stateItem = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        stateItem = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        stateItem = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        stateItem = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        stateItem = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        stateItem = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        stateItem = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        stateItem = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = stateItem
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Goes straight to the city screen using the global mCountry and mState instead of a list
        // selection. The only guard is mCity being the text "null", in which case a plain alert is
        // shown instead.
        binding.fabLocationStateConstructionMaterials.setOnClickListener {
            if (mCity == "null") {
                AlertDialog.Builder(context!!)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    arguments?.getString("constructionMaterialsBac").toString()
                )
                bundle.putString(
                    "constructionMaterials",
                    arguments?.getString("constructionMaterials").toString()
                )

                // These come from the globals rather than the arguments, so the destination
                // receives the globals' current values even when the listed country differs.
                bundle.putString(
                    "countryList",
                    mCountry
                )

                bundle.putString(
                    "stateList",
                    mState
                )

                view.findNavController()
                    .navigate(
                        R.id.action_stateConstructionMaterialsFragment_to_cityConstructionMaterialsFragment,
                        bundle
                    )
            }
        }

        // Registering with viewLifecycleOwner removes the callback automatically when this view is
        // destroyed, so it cannot fire for a stale view.
        val onBackPressedCallback = requireActivity().onBackPressedDispatcher

        onBackPressedCallback.addCallback(viewLifecycleOwner) {

            // Each flag is read as text, with "false" as the default. A missing key therefore
            // behaves like an explicit "false".
            val sharedPreferencesIdiosyncrasy =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val cityIdiosyncrasyMosqueVal =
                sharedPreferencesIdiosyncrasy.getString(
                    "city_idiosyncrasy_mosque",
                    "false"
                ).toString()
            val countryIdiosyncrasyMosqueVal =
                sharedPreferencesIdiosyncrasy.getString(
                    "country_idiosyncrasy_mosque",
                    "false"
                )
                    .toString()
            val stateIdiosyncrasyMosqueVal =
                sharedPreferencesIdiosyncrasy.getString(
                    "state_idiosyncrasy_mosque",
                    "false"
                )
                    .toString()

            // The user returns straight to constructionMaterialsFragment only when the country
            // flag is "false" and both the city and state flags are "true". For example,
            // "false"/"true"/"false" falls to the else branch and opens the country screen with
            // the two construction-materials arguments.
            if (countryIdiosyncrasyMosqueVal == "false" && cityIdiosyncrasyMosqueVal == "true" && stateIdiosyncrasyMosqueVal == "true") {
                view.findNavController()
                    .navigate(R.id.constructionMaterialsFragment)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    arguments?.getString("constructionMaterialsBac").toString()
                )
                bundle.putString(
                    "constructionMaterials",
                    arguments?.getString("constructionMaterials").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_stateConstructionMaterialsFragment_to_countryConstructionMaterialsFragment,
                        bundle
                    )
            }
        }
    }


    /**
     * Looks up the active network and reports true when it carries Wi-Fi, cellular or Ethernet
     * transport. It returns false when there is no active network, when no capabilities are
     * reported, or when only other transports are present.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
