/*
 * Shows the states of one country as a tappable list and routes each tap onward with the incoming
 * arguments plus the chosen state's id. The state documents are read live from the country's
 * "state" subcollection in the "maps" collection, while a one-shot read of the country document
 * sets the action bar title in the current language. onCreateView registers the live listener, and
 * each snapshot rebuilds the RecyclerView through initRecyclerView, which attaches the click and
 * long-click handlers. onStart sets the global aFragmentView gate that the listener checks and
 * reloads the tap-mode preference that onItemClick branches on, and onDestroyView detaches the
 * listener.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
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
import com.melvilio.elzajeeldz.databinding.FragmentStateAnimalsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Reads three string arguments, "countryList", "products" and "productsType"; each is read through
 * a nullable call and then toString(), so a missing one travels on as the text "null".
 */
class StateAnimalsFragment : Fragment() {
    /**
     * Firestore instance shared by the country title read in onViewCreated and the live state
     * listener in stateListener.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentStateAnimalsBinding
    /**
     * Rebuilt from scratch by initRecyclerView on every snapshot, so it only ever holds the latest
     * list.
     */
    private lateinit var stateAnimalsSection: Section
    /**
     * Starts as "dialog" and is overwritten in onStart from shared preferences; onItemClick acts
     * only on "dialog" or "long_click", so any other stored value makes a tap do nothing.
     */
    private var dialogIdiosyncrasy = "dialog"
    /**
     * Kept so onDestroyView can detach the listener; null before onCreateView and after the view
     * is destroyed.
     */
    private var stateListenerRegistration: ListenerRegistration? = null

    /**
     * Lazy, so it is built on the first initRecyclerView call; the fragment's arguments are read
     * inside each handler when it runs, not when the listener is built.
     */
    private val onItemClick by lazy {
        OnItemClickListener { mapsStateAnimalsItem, view ->
            if (mapsStateAnimalsItem is MapsStateItem) {
                // Chosen by comparing the global language against each code in turn; a code with
                // no branch leaves the name empty, so the dialog title and toast are blank.
                // Example: language "in" reads the field ind, not a field named in.
                var tvName = ""
                if (language == "ar") {
                    tvName = mapsStateAnimalsItem.mapsState.ar
                }
                if (language == "en") {
                    tvName = mapsStateAnimalsItem.mapsState.en
                }
                if (language == "es") {
                    tvName = mapsStateAnimalsItem.mapsState.es
                }
                if (language == "fr") {
                    tvName = mapsStateAnimalsItem.mapsState.fr
                }
                if (language == "pt") {
                    tvName = mapsStateAnimalsItem.mapsState.pt
                }
                if (language == "zh") {
                    tvName = mapsStateAnimalsItem.mapsState.zh
                }
                if (language == "hi") {
                    tvName = mapsStateAnimalsItem.mapsState.hi
                }
                if (language == "fa") {
                    tvName = mapsStateAnimalsItem.mapsState.fa
                }
                if (language == "de") {
                    tvName = mapsStateAnimalsItem.mapsState.de
                }
                if (language == "ps") {
                    tvName = mapsStateAnimalsItem.mapsState.ps
                }
                if (language == "tr") {
                    tvName = mapsStateAnimalsItem.mapsState.tr
                }
                if (language == "bn") {
                    tvName = mapsStateAnimalsItem.mapsState.bn
                }
                if (language == "ru") {
                    tvName = mapsStateAnimalsItem.mapsState.ru
                }
                if (language == "ja") {
                    tvName = mapsStateAnimalsItem.mapsState.ja
                }
                if (language == "jv") {
                    tvName = mapsStateAnimalsItem.mapsState.jv
                }
                if (language == "ms") {
                    tvName = mapsStateAnimalsItem.mapsState.ms
                }
                if (language == "pa") {
                    tvName = mapsStateAnimalsItem.mapsState.pa
                }
                if (language == "vi") {
                    tvName = mapsStateAnimalsItem.mapsState.vi
                }
                if (language == "it") {
                    tvName = mapsStateAnimalsItem.mapsState.it
                }
                if (language == "ur") {
                    tvName = mapsStateAnimalsItem.mapsState.ur
                }
                if (language == "in") {
                    tvName = mapsStateAnimalsItem.mapsState.ind
                }
                if (language == "am") {
                    tvName = mapsStateAnimalsItem.mapsState.am
                }
                if (language == "sw") {
                    tvName = mapsStateAnimalsItem.mapsState.sw
                }
                if (language == "ko") {
                    tvName = mapsStateAnimalsItem.mapsState.ko
                }
                if (language == "uk") {
                    tvName = mapsStateAnimalsItem.mapsState.uk
                }
                if (language == "sq") {
                    tvName = mapsStateAnimalsItem.mapsState.sq
                }
                if (language == "pl") {
                    tvName = mapsStateAnimalsItem.mapsState.pl
                }
                if (language == "el") {
                    tvName = mapsStateAnimalsItem.mapsState.el
                }
                if (language == "th") {
                    tvName = mapsStateAnimalsItem.mapsState.th
                }
                if (language == "ta") {
                    tvName = mapsStateAnimalsItem.mapsState.ta
                }
                if (language == "te") {
                    tvName = mapsStateAnimalsItem.mapsState.te
                }
                if (language == "mr") {
                    tvName = mapsStateAnimalsItem.mapsState.mr
                }

                // Dialog mode shows the state's picture and three destinations; the dialog is
                // created fresh on every tap.
                if (dialogIdiosyncrasy == "dialog") {
                    val mDialogView = LayoutInflater.from(context).inflate(R.layout.state_dialog_animals,null)
                    val goToCity = mDialogView.findViewById<Button>(R.id.btnGoToCityAnimals)
                    val stateProduct = mDialogView.findViewById<Button>(R.id.btnProductStateAnimals)
                    val stateExhibitor = mDialogView.findViewById<Button>(R.id.btnExhibitorStateAnimals)
                    val closeDialog = mDialogView.findViewById<Button>(R.id.btnCancelStatAnimals)
                    val dialogImage = mDialogView.findViewById<ImageView>(R.id.imageStatAnimalsDialog)
                    // show() both displays and returns the dialog, which each button handler below
                    // needs so it can dismiss it after navigating.
                    val dialog = AlertDialog.Builder(context).setView(mDialogView).setTitle(tvName).show()
                    // An empty image string skips Glide and shows the same drawable used as its
                    // placeholder, so both paths look alike until a remote image loads.
                    if (mapsStateAnimalsItem.mapsState.image.isNotEmpty()){
                        GlideApp.with(requireContext()).load(mapsStateAnimalsItem.mapsState.image).placeholder(R.drawable.image_ss).into(dialogImage)
                    }else{
                        dialogImage.setImageResource(R.drawable.image_ss)
                    }
                    // The three navigation buttons build the same bundle, the incoming products,
                    // productsType and countryList plus this item's uid as stateList, and differ
                    // only in the navigation action they fire.
                    stateProduct.setOnClickListener {
                        val bundleProduct = Bundle()
                        // If "products" was never passed, toString() on the null result stores the
                        // text "null" for the next screen.
                        val argumentsProduct = arguments?.getString("products").toString()
                        bundleProduct.putString("products", argumentsProduct)
                        val argumentsType = arguments?.getString("productsType").toString()
                        bundleProduct.putString("productsType", argumentsType)
                        val argumentsCountry = arguments?.getString("countryList").toString()
                        bundleProduct.putString("countryList", argumentsCountry)
                        bundleProduct.putString("stateList", mapsStateAnimalsItem.uid)
                        // Navigates with the controller found from the clicked row's view, which
                        // resolves to the same navigation host as the fragment.
                        view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_animalsProductsStateFragment, bundleProduct)
                        // Dismissed after navigate so the dialog does not stay over the next
                        // screen.
                        dialog.dismiss()
                    }
                    stateExhibitor.setOnClickListener {
                        val bundleExhibitor = Bundle()
                        val argumentsProduct = arguments?.getString("products").toString()
                        bundleExhibitor.putString("products", argumentsProduct)
                        val argumentsType = arguments?.getString("productsType").toString()
                        bundleExhibitor.putString("productsType", argumentsType)
                        val argumentsCountry = arguments?.getString("countryList").toString()
                        bundleExhibitor.putString("countryList", argumentsCountry)
                        bundleExhibitor.putString("stateList", mapsStateAnimalsItem.uid)
                        view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_animalExhibitorStateFragment, bundleExhibitor)
                        dialog.dismiss()
                    }
                    // Only this button also toasts the state name before leaving.
                    goToCity.setOnClickListener {
                        Toast.makeText(context, tvName, Toast.LENGTH_SHORT).show()
                        val bundle = Bundle()
                        val argumentsProduct = arguments?.getString("products").toString()
                        bundle.putString("products", argumentsProduct)
                        val argumentsType = arguments?.getString("productsType").toString()
                        bundle.putString("productsType", argumentsType)
                        bundle.putString("stateList", mapsStateAnimalsItem.uid)
                        val argumentsCountry = arguments?.getString("countryList").toString()
                        bundle.putString("countryList", argumentsCountry)
                        view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_cityAnimalsFragment, bundle)
                        dialog.dismiss()
                    }
                    closeDialog.setOnClickListener {
                        dialog.dismiss()
                    }

                }

                // Long-click mode skips the dialog and goes straight to the city list; the two
                // checks are independent, but since the mode is one string at most one branch runs
                // per tap.
                if (dialogIdiosyncrasy == "long_click"){
                    Toast.makeText(context, tvName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    // The initializer still sees the fragment's arguments property because the
                    // local is not yet declared there; from the next line on this local shadows
                    // it, which is why this.arguments is written out.
                    val arguments = arguments?.getString("products").toString()
                    bundle.putString("products", arguments)
                    val argumentsType = this.arguments?.getString("productsType").toString()
                    bundle.putString("productsType", argumentsType)
                    bundle.putString("stateList", mapsStateAnimalsItem.uid)
                    val argumentsCountry = this.arguments?.getString("countryList").toString()
                    bundle.putString("countryList", argumentsCountry)
                    view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_cityAnimalsFragment, bundle)
                }
            }
        }
    }

    /**
     * Built eagerly at construction, unlike onItemClick; a long press always opens the state's
     * products screen whatever the tap mode is, and returns true only for MapsStateItem rows so
     * other rows fall back to normal handling.
     */
    val onItemLongClick = OnItemLongClickListener { mapsStateAnimalsItem, _ ->
        if (mapsStateAnimalsItem is MapsStateItem) {
            // Same language-to-field selection as in onItemClick; an unmatched code leaves an
            // empty name in the toast.
            var tvName = ""
            if (language == "ar") {
                tvName = mapsStateAnimalsItem.mapsState.ar
            }
            if (language == "en") {
                tvName = mapsStateAnimalsItem.mapsState.en
            }
            if (language == "es") {
                tvName = mapsStateAnimalsItem.mapsState.es
            }
            if (language == "fr") {
                tvName = mapsStateAnimalsItem.mapsState.fr
            }
            if (language == "pt") {
                tvName = mapsStateAnimalsItem.mapsState.pt
            }
            if (language == "zh") {
                tvName = mapsStateAnimalsItem.mapsState.zh
            }
            if (language == "hi") {
                tvName = mapsStateAnimalsItem.mapsState.hi
            }
            if (language == "fa") {
                tvName = mapsStateAnimalsItem.mapsState.fa
            }
            if (language == "de") {
                tvName = mapsStateAnimalsItem.mapsState.de
            }
            if (language == "ps") {
                tvName = mapsStateAnimalsItem.mapsState.ps
            }
            if (language == "tr") {
                tvName = mapsStateAnimalsItem.mapsState.tr
            }
            if (language == "bn") {
                tvName = mapsStateAnimalsItem.mapsState.bn
            }
            if (language == "ru") {
                tvName = mapsStateAnimalsItem.mapsState.ru
            }
            if (language == "ja") {
                tvName = mapsStateAnimalsItem.mapsState.ja
            }
            if (language == "jv") {
                tvName = mapsStateAnimalsItem.mapsState.jv
            }
            if (language == "ms") {
                tvName = mapsStateAnimalsItem.mapsState.ms
            }
            if (language == "pa") {
                tvName = mapsStateAnimalsItem.mapsState.pa
            }
            if (language == "vi") {
                tvName = mapsStateAnimalsItem.mapsState.vi
            }
            if (language == "it") {
                tvName = mapsStateAnimalsItem.mapsState.it
            }
            if (language == "ur") {
                tvName = mapsStateAnimalsItem.mapsState.ur
            }
            if (language == "ur") {
                tvName = mapsStateAnimalsItem.mapsState.ur
            }
            if (language == "in") {
                tvName = mapsStateAnimalsItem.mapsState.ind
            }
            if (language == "am") {
                tvName = mapsStateAnimalsItem.mapsState.am
            }
            if (language == "sw") {
                tvName = mapsStateAnimalsItem.mapsState.sw
            }
            if (language == "ko") {
                tvName = mapsStateAnimalsItem.mapsState.ko
            }
            if (language == "uk") {
                tvName = mapsStateAnimalsItem.mapsState.uk
            }
            if (language == "sq") {
                tvName = mapsStateAnimalsItem.mapsState.sq
            }
            if (language == "pl") {
                tvName = mapsStateAnimalsItem.mapsState.pl
            }
            if (language == "el") {
                tvName = mapsStateAnimalsItem.mapsState.el
            }
            if (language == "th") {
                tvName = mapsStateAnimalsItem.mapsState.th
            }
            if (language == "ta") {
                tvName = mapsStateAnimalsItem.mapsState.ta
            }
            if (language == "te") {
                tvName = mapsStateAnimalsItem.mapsState.te
            }
            if (language == "mr") {
                tvName = mapsStateAnimalsItem.mapsState.mr
            }
            Toast.makeText(context, tvName+ " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // As in onItemClick, this local shadows the arguments property, so the next lines go
            // through this.arguments.
            val arguments = arguments?.getString("products").toString()
            bundle.putString("products", arguments)
            val argumentsType = this.arguments?.getString("productsType").toString()
            bundle.putString("productsType", argumentsType)
            val argumentsCountry = this.arguments?.getString("countryList").toString()
            bundle.putString("countryList", argumentsCountry)
            bundle.putString("stateList", mapsStateAnimalsItem.uid)
            // Uses the fragment's own root view, which can be null if the view is gone, so the
            // whole call is skipped rather than throwing.
            view?.findNavController()?.navigate(R.id.action_stateAnimalsFragment_to_animalsProductsStateFragment, bundle)
            // Returning true marks the long press as consumed so no click follows it.
            true
        }else
            false
    }
    /**
     * Runs on every return to this screen, so a tap-mode change made elsewhere takes effect
     * without recreating the fragment.
     */
    override fun onStart() {
        super.onStart()
        // Setting this global name opens the gate in stateListener; snapshots are ignored while it
        // names another screen.
        aFragmentView = "StateAnimalsFragment"
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // A missing key yields the default "dialog"; toString() keeps the type a non-null String.
        dialogIdiosyncrasy = sharedPref.getString("dialog_idiosyncrasy_maps", "dialog").toString()
        // Hidden first and shown only when the listed country equals the global mCountry, so the
        // location button appears just for the user's own country.
        binding.fabLocationStateAnimals.visibility = View.INVISIBLE
        val country = arguments?.getString("countryList").toString()
        if (mCountry == country){
            binding.fabLocationStateAnimals.visibility = View.VISIBLE
        }
    }
    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot read of the country document whose id is the countryList argument, used only to
        // title the action bar.
        val mapsRef = db.collection("maps")
        val countryRef = mapsRef.document(arguments?.getString("countryList").toString())
        countryRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when the language has no branch; when the branch matches but
                    // the field is absent, getString returns null and toString() puts the text
                    // "null" into the title.
                    var countryName = "Country"
                    if (language == "ar") {
                        countryName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        countryName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        countryName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        countryName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        countryName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        countryName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        countryName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        countryName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        countryName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        countryName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        countryName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        countryName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        countryName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        countryName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        countryName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        countryName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        countryName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        countryName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        countryName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        countryName = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        countryName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        countryName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        countryName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        countryName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        countryName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        countryName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        countryName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        countryName = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        countryName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        countryName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        countryName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        countryName = document.getString("mr").toString()
                    }
                    // A detached fragment or a missing action bar is skipped.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = countryName
                } else {
                    // A missing country document leaves the action bar title as it was.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Navigates to the city list of the global mCountry and mState, not of any row in this
        // list.
        binding.fabLocationStateAnimals.setOnClickListener {
            // When mCity holds the text "null", only an alert is shown and nothing navigates.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                val argumentsProduct = arguments?.getString("products").toString()
                bundle.putString("products", argumentsProduct)
                val argumentsType = arguments?.getString("productsType").toString()
                bundle.putString("productsType", argumentsType)
                view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_cityAnimalsFragment, bundle)
            }
        }

        // Tied to viewLifecycleOwner, so the handler is removed with the view; while it is active
        // it replaces the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The three flags are read fresh on every back press and compared as the strings
            // "true" and "false"; a missing key counts as "false".
            val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val cityIdiosyncrasy = sharedPref.getString("city_idiosyncrasy_animals", "false").toString()
            val countryIdiosyncrasy = sharedPref.getString("country_idiosyncrasy_animals", "false").toString()
            val stateIdiosyncrasy = sharedPref.getString("state_idiosyncrasy_animals", "false").toString()
            // Only country "false" with city and state both "true" leads back to the type screen;
            // every other mix, such as all three "false", leads to the country list.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true"){
                val bundleState = Bundle()
                // The initializer resolves to the receiver's arguments, while the local shadows it
                // afterwards, hence the explicit this@StateAnimalsFragment on the next line.
                val arguments = arguments?.getString("products").toString()
                bundleState.putString("products", arguments)
                val argumentsType = this@StateAnimalsFragment.arguments?.getString("productsType").toString()
                bundleState.putString("productsType", argumentsType)
                // Neither back path passes countryList or stateList on.
                view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_animalsTypeFragment, bundleState)
            }else {
                val bundle = Bundle()
                val argumentsProduct = arguments?.getString("products").toString()
                bundle.putString("products", argumentsProduct)
                val argumentsType = arguments?.getString("productsType").toString()
                bundle.putString("productsType", argumentsType)
                view.findNavController().navigate(R.id.action_stateAnimalsFragment_to_countryAnimalsFragment, bundle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before binding is assigned; Firestore delivers snapshot callbacks later on
        // the main thread, by which time onCreateView has returned and binding is set.
        stateListenerRegistration = stateListener(this::initRecyclerView)
        val rootView = FragmentStateAnimalsBinding.inflate(inflater, container, false)
        binding = rootView
        return binding.root
    }

    /**
     * Detaching here stops snapshots from reaching initRecyclerView after binding's view is gone;
     * a new registration is made when the view is created again.
     */
    override fun onDestroyView() {
        stateListenerRegistration?.remove()
        stateListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the state subcollection under the country named by countryList and hands the full
     * item list to onListen on each change; listener errors are dropped silently.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val tree = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
        return tree.addSnapshotListener { snapshot, firebaseFirestoreException ->
            if (firebaseFirestoreException != null) return@addSnapshotListener
            // A snapshot that arrives while aFragmentView still names another screen is dropped,
            // and the list waits for the next change to appear.
            if (aFragmentView == "StateAnimalsFragment") {
                // Documents that cannot be mapped to MapsState give null and are left out, so the
                // item count can be lower than the document count.
                val items = mutableListOf<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                    documentSnapshot.toObject(MapsState::class.java)?.let { mapsState ->
                        items.add(MapsStateItem(documentSnapshot.id, mapsState, requireActivity()))
                    }
                }
                // Called with the whole current list, even when empty, so an empty subcollection
                // clears the screen.
                onListen(items)
            }
        }
    }

    /**
     * Replaces the layout manager, adapter and section on every call rather than updating the
     * existing section, and rebinds both click handlers to the new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.stateAnimalsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateAnimalsSection = Section(item)
                add(stateAnimalsSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }


    /**
     * Counts the active network as available only when it reports Wi-Fi, cellular or Ethernet
     * transport; any other transport, or no active network, gives false.
     */
    @RequiresApi(api = 23)
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, which falls through
        // to false below.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }
                else -> false
            }
        }
        return false
    }

}
