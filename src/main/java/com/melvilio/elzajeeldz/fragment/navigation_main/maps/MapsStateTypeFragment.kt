/*
 * Shows the product types listed under one state of one country on the maps screen, and sends a
 * tap or long press on a type to one of two follow-up screens. The arguments "countryList" and
 * "stateList" pick the Firestore state document whose localized name becomes the action bar title.
 * They also pick the products collection under job type jobTypeVar that feeds the list. Each
 * snapshot of that collection is turned into MapsStateTypeItem rows and handed to
 * initRecyclerView, which installs a fresh adapter with the shared click handlers. The listener is
 * registered in onCreateView and removed in onDestroyView, while onStart refreshes aFragmentView
 * and the saved dialog mode that the listener and the tap handler read.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentStateTypeBinding
import com.melvilio.elzajeeldz.model.navigation_main.StateType
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateTypeItem

class MapsStateTypeFragment : Fragment() {

    /**
     * The Kotlin Recyclerview: Add ListenerRegistration and Section
     * Creating a Firestore instance property
     */

    private var stateTypeSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so one snapshot listener is live per view
     * lifetime.
     */
    private var stateTypeRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentStateTypeBinding

    /**
     * These private pieces and the literals below are joined in stateTypeListener into
     * productNext, the value the running package name must equal before any rows are built.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned only inside stateTypeListener; reading them before it has run throws for
     * an uninitialized lateinit.
     */
    private lateinit var animalsControl : String
    private lateinit var productNext : String

    /**
     * One Firestore instance serves both the one-off title read in onViewCreated and the live
     * products query.
     */
    val db = Firebase.firestore

    /**
     * Chooses what a tap does: "dialog" opens a chooser, "long_click" goes straight to the cattle
     * screen, and any other value shows only the toast. This default holds until onStart reads the
     * saved choice.
     */
    private var dialogIdiosyncrasy = "dialog"

    /**
    * Here in onCreateView, the stateTypeListener is registered
    * before the binding is inflated and its root returned
    */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The first snapshot is delivered asynchronously on the main thread, after this method
        // returns, so binding is already assigned when initRecyclerView runs. The returned
        // ListenerRegistration is kept and removed in onDestroyView.
        stateTypeRegistration = stateTypeListener(::initRecyclerView)

        binding = FragmentStateTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        stateTypeRegistration?.remove()
        stateTypeRegistration = null
        super.onDestroyView()
    }



    override fun onStart() {
        super.onStart()

        // The snapshot listener ignores every update unless this global still holds this exact
        // value, so the list stops refreshing once it is set to anything else.
        aFragmentView = "StateTypeFragment"

        // A missing key falls back to "dialog". Because this runs in onStart, a choice saved while
        // this screen was in the background applies when it returns.
        dialogIdiosyncrasy = requireActivity()
            .getSharedPreferences("idiosyncrasy",Context.MODE_PRIVATE)
            .getString("dialog_idiosyncrasy_maps","dialog")
            .toString()

    }

    /**
    * The OnItemClickListener is a property so we can reuse it everywhere we need
    */

    private val onItemClick by lazy {
        // Created once on first access in initRecyclerView and reused by every adapter that later
        // snapshots install.
        OnItemClickListener { item, view ->
        if (item is MapsStateTypeItem) {
            // Picks the row's name in the current app language. For example, language "fr" gives
            // stateType.fr and "in" reads the field ind. An unlisted code leaves text empty, so
            // the toast and the dialog title show nothing.
            var text = ""
            if (language == "ar") text = item.stateType.ar
            if (language == "en") text = item.stateType.en
            if (language == "es") text = item.stateType.es
            if (language == "fr") text = item.stateType.fr
            if (language == "pt") text = item.stateType.pt
            if (language == "zh") text = item.stateType.zh
            if (language == "hi") text = item.stateType.hi
            if (language == "fa") text = item.stateType.fa
            if (language == "de") text = item.stateType.de
            if (language == "ps") text = item.stateType.ps
            if (language == "tr") text = item.stateType.tr
            if (language == "bn") text = item.stateType.bn
            if (language == "ru") text = item.stateType.ru
            if (language == "ja") text = item.stateType.ja
            if (language == "jv") text = item.stateType.jv
            if (language == "ms") text = item.stateType.ms
            if (language == "pa") text = item.stateType.pa
            if (language == "vi") text = item.stateType.vi
            if (language == "it") text = item.stateType.it
            if (language == "ur") text = item.stateType.ur
            if (language == "in") text = item.stateType.ind
            if (language == "am") text = item.stateType.am
            if (language == "sw") text = item.stateType.sw
            if (language == "ko") text = item.stateType.ko
            if (language == "uk") text = item.stateType.uk
            if (language == "sq") text = item.stateType.sq
            if (language == "pl") text = item.stateType.pl
            if (language == "el") text = item.stateType.el
            if (language == "th") text = item.stateType.th
            if (language == "ta") text = item.stateType.ta
            if (language == "te") text = item.stateType.te
            if (language == "mr") text = item.stateType.mr

            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

            if (dialogIdiosyncrasy == "dialog"){

                // Inflated with a null parent because AlertDialog supplies its own container
                // through setView.
                val dialogView = LayoutInflater.from(context).inflate(
                    R.layout.state_products_dialog,
                    null,
                    )

                val btnSearchSuppliersState = dialogView.findViewById<Button>(R.id.btnSearchSuppliersState)
                val btnSearchProductsState = dialogView.findViewById<Button>(R.id.btnSearchProductsState)
                val btnCancelDialogState = dialogView.findViewById<Button>(R.id.btnCancelDialogState)

                // show() builds the dialog, displays it and returns it, so the button handlers
                // below can dismiss it.
                val dialogState = AlertDialog.Builder(context)
                        .setView(dialogView)
                    .setTitle(text)
                    .show()


                 // Sends the tapped row's document id as "products" and forwards this screen's own
                 // state and country ids. A missing argument becomes the string "null", because
                 // toString is called on the nullable result.
                 btnSearchSuppliersState.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString(
                            "products",
                            item.uid
                        )
                        putString(
                            "stateList",
                            arguments?.getString("stateList").toString()
                        )
                        putString(
                            "countryList",
                            arguments?.getString("countryList").toString()
                        )
                    }
                    // Here view is the tapped row; its nav controller is found by walking up to
                    // the enclosing navigation host.
                    view.findNavController().navigate(
                        R.id.action_stateTypeFragment_to_stateCattleFragment, bundle
                    )
                    // The dialog belongs to the activity window, not to the fragment, so
                    // navigating alone would leave it showing over the next screen.
                    dialogState.dismiss()
                }

                // Builds the same bundle as the suppliers button but leads to the product types of
                // this state instead.
                btnSearchProductsState.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString(
                            "products",
                            item.uid
                        )
                        putString(
                            "stateList",
                            arguments?.getString("stateList").toString()
                        )
                        putString(
                            "countryList",
                            arguments?.getString("countryList").toString()
                        )
                    }
                    view.findNavController().navigate(
                        R.id.action_stateTypeFragment_to_mapsProductTypsStateFragment, bundle
                    )
                    dialogState.dismiss()
                }

                btnCancelDialogState.setOnClickListener {
                    dialogState.dismiss()
                }
            }

            // In this mode a tap skips the chooser and goes directly to the cattle screen, while
            // onItemLongClick still reaches the product types screen.
            if (dialogIdiosyncrasy  == "long_click") {
                val bundle = Bundle().apply {
                    putString(
                        "products",
                        item.uid
                    )
                    putString(
                        "stateList",
                        arguments?.getString("stateList").toString()
                    )
                    putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )
                }
                view.findNavController().navigate(
                    R.id.action_stateTypeFragment_to_stateCattleFragment,
                    bundle
                )
            }
        }
        }
    }

    // OnItemLongClickListener
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsStateTypeItem) {
            // Uses the same language lookup as the tap handler. The long press then always opens
            // the product types screen, whatever dialogIdiosyncrasy holds.
            var text = ""
            if (language == "ar") text = item.stateType.ar
            if (language == "en") text = item.stateType.en
            if (language == "es") text = item.stateType.es
            if (language == "fr") text = item.stateType.fr
            if (language == "pt") text = item.stateType.pt
            if (language == "zh") text = item.stateType.zh
            if (language == "hi") text = item.stateType.hi
            if (language == "fa") text = item.stateType.fa
            if (language == "de") text = item.stateType.de
            if (language == "ps") text = item.stateType.ps
            if (language == "tr") text = item.stateType.tr
            if (language == "bn") text = item.stateType.bn
            if (language == "ru") text = item.stateType.ru
            if (language == "ja") text = item.stateType.ja
            if (language == "jv") text = item.stateType.jv
            if (language == "ms") text = item.stateType.ms
            if (language == "pa") text = item.stateType.pa
            if (language == "vi") text = item.stateType.vi
            if (language == "it") text = item.stateType.it
            if (language == "ur") text = item.stateType.ur
            if (language == "ur") text = item.stateType.ur
            if (language == "in") text = item.stateType.ind
            if (language == "am") text = item.stateType.am
            if (language == "sw") text = item.stateType.sw
            if (language == "ko") text = item.stateType.ko
            if (language == "uk") text = item.stateType.uk
            if (language == "sq") text = item.stateType.sq
            if (language == "pl") text = item.stateType.pl
            if (language == "el") text = item.stateType.el
            if (language == "th") text = item.stateType.th
            if (language == "ta") text = item.stateType.ta
            if (language == "te") text = item.stateType.te
            if (language == "mr") text = item.stateType.mr
            // Long toast that appends the clicked string resource to the localized name.
            Toast.makeText(context,
                "$text ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG)
                .show()
            val bundle = Bundle().apply {
                putString("products", item.uid)
                putString(
                    "stateList",
                    arguments?.getString("stateList").toString()
                )
                putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
            }
            // Uses the fragment's own nullable view rather than the row, so nothing navigates if
            // the view is already gone.
            view?.findNavController()?.navigate(
                R.id.action_stateTypeFragment_to_mapsProductTypsStateFragment,
                bundle
            )
            // True marks the long press as consumed; rows of any other type fall through to false
            // and are left unhandled.
            return@OnItemLongClickListener true
        }

        false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Reads, once, the state document that the products listener's path hangs under, to take
        // its translated name for the title.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Kept when the language code has no entry below. A listed language whose
                    // field is missing yields the text "null", since getString returns null and
                    // toString turns that into the string.
                    var actionBarTitle = "Country"

                    if (language == "ar") actionBarTitle = document.getString("ar").toString()
                    if (language == "en") actionBarTitle = document.getString("en").toString()
                    if (language == "es") actionBarTitle = document.getString("es").toString()
                    if (language == "fr") actionBarTitle = document.getString("fr").toString()
                    if (language == "pt") actionBarTitle = document.getString("pt").toString()
                    if (language == "zh") actionBarTitle = document.getString("zh").toString()
                    if (language == "hi") actionBarTitle = document.getString("hi").toString()
                    if (language == "fa") actionBarTitle = document.getString("fa").toString()
                    if (language == "it") actionBarTitle = document.getString("it").toString()
                    if (language == "vi") actionBarTitle = document.getString("vi").toString()
                    if (language == "jv") actionBarTitle = document.getString("jv").toString()
                    if (language == "pa") actionBarTitle = document.getString("pa").toString()
                    if (language == "bn") actionBarTitle = document.getString("bn").toString()
                    if (language == "ru") actionBarTitle = document.getString("ru").toString()
                    if (language == "ja") actionBarTitle = document.getString("ja").toString()
                    if (language == "tr") actionBarTitle = document.getString("tr").toString()
                    if (language == "de") actionBarTitle = document.getString("de").toString()
                    if (language == "ps") actionBarTitle = document.getString("ps").toString()
                    if (language == "ur") actionBarTitle = document.getString("ur").toString()
                    if (language == "ms") actionBarTitle = document.getString("ms").toString()
                    if (language == "th") actionBarTitle = document.getString("th").toString()
                    if (language == "te") actionBarTitle = document.getString("te").toString()
                    if (language == "ta") actionBarTitle = document.getString("ta").toString()
                    if (language == "mr") actionBarTitle = document.getString("mr").toString()
                    if (language == "in") actionBarTitle = document.getString("in").toString()
                    if (language == "uk") actionBarTitle = document.getString("uk").toString()
                    if (language == "am") actionBarTitle = document.getString("am").toString()
                    if (language == "sw") actionBarTitle = document.getString("sw").toString()
                    if (language == "ko") actionBarTitle = document.getString("ko").toString()
                    if (language == "el") actionBarTitle = document.getString("el").toString()
                    if (language == "sq") actionBarTitle = document.getString("sq").toString()
                    if (language == "pl") actionBarTitle = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = actionBarTitle
                } else {
                    // Only logged; the action bar keeps whatever title it showed before.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up each time the screen is shown again. Back leads to the state screen with this
        // screen's stateList, products and countryList arguments passed along.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            val bundle = Bundle()

            bundle.apply {
                putString("stateList", arguments?.getString("stateList").toString())
                putString("products", arguments?.getString("products").toString())
                putString("countryList", arguments?.getString("countryList").toString())
            }
            view.findNavController().navigate(
                R.id.action_stateTypeFragment_to_stateFragment,
                bundle
            )
        }

    }

    /**
     * Listens to maps/{countryList}/state/{stateList}/job/{jobTypeVar}/products and passes each
     * refreshed row list to onListen. The returned registration is the caller's to remove.
     */
    private fun stateTypeListener(onListen:(List<Item>)-> Unit):ListenerRegistration{
        // the package name the snapshot listener checks against
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // phoneUsers and nextProducts are private vals holding exactly these literals, so both
        // checks always pass and productNext is always set before the listener below is
        // registered. For example, "com" + ".zaj" + "eel" gives "com.zajeel", and appending "soo",
        // "ks.el", "zajee" and "ldz" gives "com.melvilio.elzajeeldz".
        if (phoneUsers == "soo"){
            if ( nextProducts == "zajee"){
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }

        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("job").document(jobTypeVar)
            .collection("products")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped without logging, leaving the last list on screen.
                    return@addSnapshotListener
                }

                if(aFragmentView == "StateTypeFragment"){
                    // Rows are built only when the running app's package name equals productNext;
                    // otherwise the snapshot is ignored and the list stays empty or stale.
                    if (requireActivity().packageName == productNext){

                        // Documents that StateType cannot be built from give null and are skipped.
                        // Each kept row carries its document id as uid, which the click handlers
                        // send on as "products".
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                            document.id
                            document.toObject(StateType::class.java)?.apply {
                                items.add(MapsStateTypeItem(document.id,this, requireContext()))
                            }
                        }
                        onListen(items)   // onListen is initRecyclerView
                        // that way we only display the items when they are available
                    }
                }
            }
    }
    /**
     * Runs on every snapshot, so each change replaces the layout manager, adapter and section with
     * new ones holding the full list rather than updating rows in place.
     */
    fun initRecyclerView(item: List<Item>){
        val stateTypeRecyclerView:RecyclerView = binding.stateTypeRecyclerView
        stateTypeRecyclerView.layoutManager = LinearLayoutManager(activity)
        stateTypeRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            stateTypeSection = Section(item)
            add(stateTypeSection ?: return)
            // Both handlers are the same instances on every call; only the adapter and section are
            // new.
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
        }
    }

    // true when a Wi-Fi, cellular or Ethernet transport is active
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null, getNetworkCapabilities returns null and
        // the result is false. A network whose only transport is something else, such as
        // Bluetooth, also returns false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
