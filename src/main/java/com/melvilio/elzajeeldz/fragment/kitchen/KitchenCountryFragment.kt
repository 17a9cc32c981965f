/*
 * Shows a list of countries for one kitchen and sends the user on to the state, country-list or
 * type screens, passing along the kitchen id, a "work" value and a country id. A Firestore
 * snapshot listener on the "maps" collection is registered in onCreateView and removed in
 * onDestroyView. Each snapshot becomes MapsCountryItem rows that initRecyclerView puts into a
 * fresh Groupie adapter. In parallel, onStart reads the kitchen document once to set the action
 * bar title in the current language. The listener fills the list only while the global
 * aFragmentView names this fragment and the activity's package name equals productNext.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Expects a "kitchen" argument holding a document id and a "work" argument holding an integer
 * string. Both are forwarded unchanged in every navigation bundle below.
 */
class KitchenCountryFragment: Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentKitchenCountryBinding
    val db: FirebaseFirestore  = Firebase.firestore
    /**
     * Holds the Section of the adapter built most recently. It is replaced on every snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so at most one registration from this
     * instance is tracked at a time.
     */
    private var countryRegistration: ListenerRegistration? = null
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Both lateinit strings are assigned in countryListener, which has to run before any snapshot
     * callback reads productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Text fragments that countryListener joins, in a fixed order, to build productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onStart() {
        super.onStart()
        // Global marker that the snapshot listener checks. If another screen overwrites it,
        // snapshots arriving here are ignored.
        aFragmentView = "KitchenCountryFragment"
        // A missing "kitchen" argument becomes the document id "null", because toString on a null
        // String? returns the text "null".
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Each step in this chain takes the field for its own language code and
                    // otherwise keeps the previous result, so only the matching code wins. For
                    // example, with language "fr", countryProductFr reads the "fr" field and every
                    // later step passes it through. With an unlisted code the result stays
                    // "Country". A matching but absent field yields the text "null".
                    val countryProduct = if (language == "ar") document.getString("ar").toString() else "Country"
                    val countryProductEn = if (language == "en") document.getString("en").toString() else countryProduct
                    val countryProductEs = if (language == "es") document.getString("es").toString() else countryProductEn
                    val countryProductFr = if (language == "fr") document.getString("fr").toString() else countryProductEs
                    val countryProductPt = if (language == "pt") document.getString("pt").toString() else countryProductFr
                    val countryProductZh = if (language == "zh") document.getString("zh").toString() else countryProductPt
                    val countryProductHi = if (language == "hi") document.getString("hi").toString() else countryProductZh
                    val countryProductFa = if (language == "fa") document.getString("fa").toString() else countryProductHi
                    val countryProductIt = if (language == "it") document.getString("it").toString() else countryProductFa
                    val countryProductVi = if (language == "vi") document.getString("vi").toString() else countryProductIt
                    val countryProductJv = if (language == "jv") document.getString("jv").toString() else countryProductVi
                    val countryProductPa = if (language == "pa") document.getString("pa").toString() else countryProductJv
                    val countryProductBn = if (language == "bn") document.getString("bn").toString() else countryProductPa
                    val countryProductRu = if (language == "ru") document.getString("ru").toString() else countryProductBn
                    val countryProductJa = if (language == "ja") document.getString("ja").toString() else countryProductRu
                    val countryProductTr = if (language == "tr") document.getString("tr").toString() else countryProductJa
                    val countryProductDe = if (language == "de") document.getString("de").toString() else countryProductTr
                    val countryProductPs = if (language == "ps") document.getString("ps").toString() else countryProductDe
                    val countryProductUr = if (language == "ur") document.getString("ur").toString() else countryProductPs
                    val countryProductMs = if (language == "ms") document.getString("ms").toString() else countryProductUr
                    val countryProductTh = if (language == "th") document.getString("th").toString() else countryProductMs
                    val countryProductTe = if (language == "te") document.getString("te").toString() else countryProductTh
                    val countryProductTa = if (language == "ta") document.getString("ta").toString() else countryProductTe
                    val countryProductMr = if (language == "mr") document.getString("mr").toString() else countryProductTa
                    val countryProductIn = if (language == "in") document.getString("in").toString() else countryProductMr
                    val countryProductUk = if (language == "uk") document.getString("uk").toString() else countryProductIn
                    val countryProductAm = if (language == "am") document.getString("am").toString() else countryProductUk
                    val countryProductSw = if (language == "sw") document.getString("sw").toString() else countryProductAm
                    val countryProductKo = if (language == "ko") document.getString("ko").toString() else countryProductSw
                    val countryProductEl = if (language == "el") document.getString("el").toString() else countryProductKo
                    val countryProductSq = if (language == "sq") document.getString("sq").toString() else countryProductEl
                    val countryProductPl = if (language == "pl") document.getString("pl").toString() else countryProductSq
                    val countryProduct1 = countryProductPl
                    // If the fragment is detached or the host is not an AppCompatActivity, the
                    // title is left unchanged.
                    val activity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    activity.supportActionBar?.title = countryProduct1
                } else {
                    // Reached only if the snapshot is null. A missing document still takes the
                    // branch above, with every field null.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigates using the global mCountry rather than a tapped row.
        binding.fabLocationCountryKitchen.setOnClickListener {
            // Compares against the literal text "null", the same text toString gives for a null
            // value, not a Kotlin null.
            if (mCountry == "null") {

                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()

            }else{

                // "work" must be present and parse as an Int. If it is absent, the !! throws; if
                // it is not numeric, toInt throws. For example, "1" goes to the state screen and
                // "2" goes to the country list.
                if (arguments?.getString("work")?.toInt()!! <=1) {

                    // Both branches send the same three keys and differ only in the destination.
                    val bundle = Bundle()
                    bundle.putString(
                        "kitchen",
                        arguments?.getString("kitchen").toString()
                    )
                    bundle.putString(
                        "work",
                        arguments?.getString("work").toString()
                    )
                    bundle.putString(
                        "countryList",
                        mCountry
                    )
                    view.findNavController().navigate(
                        R.id.action_kitchenCountryFragment_to_kitchenStateFragment,
                        bundle
                    )

                }else{

                    val bundle = Bundle()
                    bundle.putString(
                        "kitchen",
                        arguments?.getString("kitchen").toString()
                    )
                    bundle.putString(
                        "work",
                        arguments?.getString("work").toString()
                    )
                    bundle.putString(
                        "countryList",
                        mCountry
                    )
                    view.findNavController().navigate(
                        R.id.action_kitchenCountryFragment_to_kitchenCountryListFragment,
                        bundle
                    )

                }

            }

        }

        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed. The false
        // argument registers it disabled, and it takes part in back handling only once enabled.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ){
            view.findNavController().navigate(
                R.id.action_kitchenCountryFragment_to_kitchenHomeFragment
            )
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before binding is inflated. Its callback, which touches
        // binding through initRecyclerView, arrives asynchronously after the first snapshot.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentKitchenCountryBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Stops snapshot delivery so no callback reaches a destroyed view or a detached activity.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * A tap on a country row shows a toast and a dialog with that country's name and image. The
     * dialog offers the country-list screen, the state-or-list route, or cancel. Other item types
     * are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                var country = ""
                // Same fallback chain as in onStart, but starting from an empty string, so an
                // unlisted language code shows an empty name. The "in" code reads the field named
                // ind.
                val countryC = if (language == "ar") item.mapsCountry.ar else country
                val countryEn = if (language == "en") item.mapsCountry.en else countryC
                val countryEs = if (language == "es") item.mapsCountry.es else countryEn
                val countryFr = if (language == "fr") item.mapsCountry.fr else countryEs
                val countryPt = if (language == "pt") item.mapsCountry.pt else countryFr
                val countryZh = if (language == "zh") item.mapsCountry.zh else countryPt
                val countryHi = if (language == "hi") item.mapsCountry.hi else countryZh
                val countryFa = if (language == "fa") item.mapsCountry.fa else countryHi
                val countryDe = if (language == "de") item.mapsCountry.de else countryFa
                val countryPs = if (language == "ps") item.mapsCountry.ps else countryDe
                val countryTr = if (language == "tr") item.mapsCountry.tr else countryPs
                val countryBn = if (language == "bn") item.mapsCountry.bn else countryTr
                val countryRu = if (language == "ru") item.mapsCountry.ru else countryBn
                val countryJa = if (language == "ja") item.mapsCountry.ja else countryRu
                val countryJv = if (language == "jv") item.mapsCountry.jv else countryJa
                val countryMs = if (language == "ms") item.mapsCountry.ms else countryJv
                val countryPa = if (language == "pa") item.mapsCountry.pa else countryMs
                val countryVi = if (language == "vi") item.mapsCountry.vi else countryPa
                val countryIt = if (language == "it") item.mapsCountry.it else countryVi
                val countryUr = if (language == "ur") item.mapsCountry.ur else countryIt
                val countryIn = if (language == "in") item.mapsCountry.ind else countryUr
                val countryAm = if (language == "am") item.mapsCountry.am else countryIn
                val countrySw = if (language == "sw") item.mapsCountry.sw else countryAm
                val countryKo = if (language == "ko") item.mapsCountry.ko else countrySw
                val countryUk = if (language == "uk") item.mapsCountry.uk else countryKo
                val countrySq = if (language == "sq") item.mapsCountry.sq else countryUk
                val countryPl = if (language == "pl") item.mapsCountry.pl else countrySq
                val countryEl = if (language == "el") item.mapsCountry.el else countryPl
                val countryT = if (language == "th") item.mapsCountry.th else countryEl
                val countryTa = if (language == "ta") item.mapsCountry.ta else countryT
                val countryTe = if (language == "te") item.mapsCountry.te else countryTa
                val countryMr = if (language == "mr") item.mapsCountry.mr else countryTe
                country = countryMr
                Toast.makeText(
                    context, country,
                    Toast.LENGTH_SHORT
                ).show()

                // Inflated with a null parent because the AlertDialog supplies the container.
                val viewAlert = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
                val btnGoToCity: Button = viewAlert.findViewById(R.id.btnGoToState)
                val btnItemCountryNotAdded: Button = viewAlert.findViewById(R.id.btnProductCountry)
                val btnDismiss: Button = viewAlert.findViewById(R.id.btnCancelCountry)
                val image: ImageView = viewAlert.findViewById(R.id.imageCountryDialog)
                // Holds the dialog returned by show(), not a Builder. The button handlers below
                // close it.
                val builder = AlertDialog.Builder(context)
                    .setView(viewAlert)
                    .setTitle(country)
                    .show()

                // An empty image URL skips loading and shows the placeholder drawable directly.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss)
                        .into(image)
                } else {
                    image.setImageResource(R.drawable.image_ss)
                }

                // This button always opens the country list for the tapped country, whatever the
                // "work" value is.
                btnItemCountryNotAdded.setOnClickListener {

                    val bundle = Bundle()
                    bundle.putString(
                        "kitchen",
                        arguments?.getString("kitchen").toString()
                    )
                    bundle.putString(
                        "work",
                        arguments?.getString("work").toString()
                    )
                    bundle.putString(
                        "countryList",
                        item.uid
                    )
                    // The view here is the tapped row, which is still in the fragment's hierarchy,
                    // so findNavController resolves the same NavController.
                    view.findNavController().navigate(
                        R.id.action_kitchenCountryFragment_to_kitchenCountryListFragment,
                        bundle
                    )
                    // Dismissed after navigating, so the dialog does not outlive the screen
                    // change.
                    builder.dismiss()

                }

                btnGoToCity.setOnClickListener {

                    // Same "work" rule as the floating button, but it passes the tapped item's uid
                    // instead of mCountry.
                    if (arguments?.getString("work")?.toInt()!! <=1) {


                        val bundle = Bundle()
                        bundle.putString(
                            "kitchen",
                            arguments?.getString("kitchen").toString()
                        )
                        bundle.putString(
                            "work",
                            arguments?.getString("work").toString()
                        )
                        bundle.putString(
                            "countryList",
                            item.uid
                        )
                        view.findNavController().navigate(
                            R.id.action_kitchenCountryFragment_to_kitchenStateFragment,
                            bundle
                        )
                    }else{

                        val bundle = Bundle()
                        bundle.putString(
                            "kitchen",
                            arguments?.getString("kitchen").toString()
                        )
                        bundle.putString(
                            "work",
                            arguments?.getString("work").toString()
                        )
                        bundle.putString(
                            "countryList",
                            item.uid
                        )
                        view.findNavController().navigate(
                            R.id.action_kitchenCountryFragment_to_kitchenCountryListFragment,
                            bundle
                        )

                    }
                    builder.dismiss()

                }

                btnDismiss.setOnClickListener {
                    builder.dismiss()
                }

            }}
    }

    /**
     * A long press on a country row skips the dialog and goes straight to the type screen for that
     * country.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MapsCountryItem) {
            var country = ""
            // Builds the localized name for the toast in the same way as the tap handler.
            val countryC = if (language == "ar") item.mapsCountry.ar else country
            val countryEn = if (language == "en") item.mapsCountry.en else countryC
            val countryEs = if (language == "es") item.mapsCountry.es else countryEn
            val countryFr = if (language == "fr") item.mapsCountry.fr else countryEs
            val countryPt = if (language == "pt") item.mapsCountry.pt else countryFr
            val countryZh = if (language == "zh") item.mapsCountry.zh else countryPt
            val countryHi = if (language == "hi") item.mapsCountry.hi else countryZh
            val countryFa = if (language == "fa") item.mapsCountry.fa else countryHi
            val countryDe = if (language == "de") item.mapsCountry.de else countryFa
            val countryPs = if (language == "ps") item.mapsCountry.ps else countryDe
            val countryTr = if (language == "tr") item.mapsCountry.tr else countryPs
            val countryBn = if (language == "bn") item.mapsCountry.bn else countryTr
            val countryRu = if (language == "ru") item.mapsCountry.ru else countryBn
            val countryJa = if (language == "ja") item.mapsCountry.ja else countryRu
            val countryJv = if (language == "jv") item.mapsCountry.jv else countryJa
            val countryMs = if (language == "ms") item.mapsCountry.ms else countryJv
            val countryPa = if (language == "pa") item.mapsCountry.pa else countryMs
            val countryVi = if (language == "vi") item.mapsCountry.vi else countryPa
            val countryIt = if (language == "it") item.mapsCountry.it else countryVi
            val countryUr = if (language == "ur") item.mapsCountry.ur else countryIt
            val countryAr = if (language == "ur") item.mapsCountry.ur else countryUr
            val countryIn = if (language == "in") item.mapsCountry.ind else countryAr
            val countryAm = if (language == "am") item.mapsCountry.am else countryIn
            val countrySw = if (language == "sw") item.mapsCountry.sw else countryAm
            val countryKo = if (language == "ko") item.mapsCountry.ko else countrySw
            val countryUk = if (language == "uk") item.mapsCountry.uk else countryKo
            val countrySq = if (language == "sq") item.mapsCountry.sq else countryUk
            val countryPl = if (language == "pl") item.mapsCountry.pl else countrySq
            val countryEl = if (language == "el") item.mapsCountry.el else countryPl
            val countryT = if (language == "th") item.mapsCountry.th else countryEl
            val countryTa = if (language == "ta") item.mapsCountry.ta else countryT
            val countryTe = if (language == "te") item.mapsCountry.te else countryTa
            val countryMr = if (language == "mr") item.mapsCountry.mr else countryTe
            country = countryMr
            Toast.makeText(
                context, country,
                Toast.LENGTH_SHORT
            ).show()

            val bundle = Bundle()
            bundle.putString(
                "kitchen",
                arguments?.getString("kitchen").toString()
            )
            bundle.putString(
                "work",
                arguments?.getString("work").toString()
            )
            bundle.putString(
                "countryList",
                item.uid
            )
            view.findNavController().navigate(
                R.id.action_kitchenCountryFragment_to_kitchenTypeCountryFragment,
                bundle
            )
            // Returning true marks the long press as consumed, so no normal click follows.
            // Returning false lets other item types fall through.
            true
        } else {
            false
        }
    }


    /**
     * Registers a listener on the whole "maps" collection and returns its registration so the
     * caller can remove it. onListen receives the full item list on each snapshot, not a diff.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Joins the fragments into productNext. With the declared values the if condition holds,
        // so productNext is always assigned.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Both db and firestoreInstantiate refer to the default Firestore instance; this listener
        // uses the lazy one.
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { maps, e ->
            if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
            // Snapshots do nothing unless onStart has set aFragmentView to this fragment's name,
            // and the second check also requires the matching package name. Otherwise the current
            // list stays as it is.
            if (aFragmentView == "KitchenCountryFragment") {
                // Only fill the list when running under the expected package name
                if (requireActivity().packageName == productNext){
            // Rebuilt from scratch on each snapshot, so removed documents disappear from the list.
            val items = mutableListOf<MapsCountryItem>()
            (maps ?: return@addSnapshotListener).documents.forEach {
                // The document id becomes the item's uid, which later travels as "countryList" in
                // navigation bundles.
                val uid = it.id
                // Documents that do not map to MapsCountry are skipped instead of aborting the
                // whole list.
                val list = it.toObject(MapsCountry::class.java)?: return@forEach
                // requireActivity throws if the fragment is detached when the snapshot arrives.
                items.add(MapsCountryItem(uid, list, requireActivity()))

            }

                    // Called only after the gate checks pass. An empty collection still calls it,
                    // with an empty list.
                    onListen(items)}
            }
        }

    }

    /**
     * Replaces the whole RecyclerView setup on every call, which resets the scroll position and
     * item views for each snapshot.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.countryKitchenRecyclerView.apply {
            layoutManager =
                (LinearLayoutManager(activity))
            // A new adapter is created each time, so click listeners are attached again on every
            // call.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }

    }

    /**
     * Reports whether the active network has Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while attached. With a null context, the non-null cast to
        // ConnectivityManager throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Returns false when there is no active network, because getNetworkCapabilities then
        // returns null.
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
