/*
 * Shows the products stored under the current job type for one country document in the Firestore
 * maps collection, and sends taps on them to other map screens. onCreateView starts a live
 * snapshot listener whose results become MapsCountryTypeItem rows in a Groupie section.
 * onViewCreated does a one-off read of the same country document to set the action bar title in
 * the current language. Both reads key off the countryList argument, and the listener also keys
 * off the shared jobTypeVar. onStart records this screen in the shared aFragmentView and loads the
 * dialogIdiosyncrasy preference, which decides whether a tap opens a choice dialog or navigates
 * straight away, while a long press always opens the product type screen.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentCountryTypeBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.CountryType

import recyclerview.maps.MapsCountryTypeItem

/**
 * Navigation arguments read here are countryList, which names the country document, and products,
 * which is passed back on back press. Every outgoing bundle carries the tapped item's uid as
 * products plus the same countryList.
 */
class MapsCountryTypeFragment : Fragment() {

    /**
     * View binding backed by a nullable field; the getter throws through !! when read outside the
     * span from onCreateView to onDestroyView, so the snapshot callback and the click handlers
     * depend on the view still existing.
     */
    private var _binding: FragmentCountryTypeBinding? = null
    private val binding get() = _binding!!

    /**
     * Handle of the live products listener, kept so onDestroyView can stop it; without that, later
     * snapshots would call initRecyclerView against a released binding.
     */
    private var countryTypeRegistration: ListenerRegistration? = null

    /**
     * Removes the listener before clearing the binding so no further snapshot reaches
     * initRecyclerView, and nulls the registration so a later onCreateView starts fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countryTypeRegistration?.remove()
        countryTypeRegistration = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // _binding is cleared in onDestroyView, so binding must not be read after that point.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared aFragmentView; the snapshot callback checks
        // for this exact string and ignores results while it holds any other value.
        aFragmentView = "CountryTypeFragment"
        // Reads the tap mode from the private idiosyncrasy preferences, falling back to dialog
        // when nothing is stored. A stored value other than dialog or long_click makes a tap only
        // show a toast.
        dialogIdiosyncrasy = requireActivity().getSharedPreferences(
            "idiosyncrasy", Context.MODE_PRIVATE
        ).getString("dialog_idiosyncrasy_maps", "dialog").toString()
    }

    /**
     * Firestore instance shared by the one-off title read and the live products listener.
     */
    val db = Firebase.firestore

    /**
     * Seven fragments that countryTypeListener joins into the name compared with the running
     * package name; the order in which they are joined, not the order they are declared here,
     * fixes that name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both fields are lateinit and are assigned only in countryTypeListener, which runs from
     * onCreateView before any snapshot is handled.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String

    /**
     * Tap mode, either dialog or long_click, reloaded from preferences on each onStart.
     */
    internal var dialogIdiosyncrasy = "dialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The document id comes from the countryList argument; if that argument is absent,
        // toString turns the null into the literal id null.
        val docRef =
            db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d(
                        "exist",
                        "Document Snapshot Data: ${document.data}"
                    )

                    // Each language check below is a separate if, so only the branch equal to the
                    // current language assigns; for example language it reads field it. With an
                    // unlisted language the title stays Country, and a field missing from the
                    // document gives the text null, because toString is called on a null String.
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
                    // The title is set only if the fragment is still attached to an AppCompatActivity
                    // when the fetch completes.
                    val x = activity as? AppCompatActivity
                    x?.supportActionBar?.title = country

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with enabled set to false and bound to the view lifecycle, so it is removed
        // together with the view. When it runs, it sends the incoming products argument back to
        // the country screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val bundle = Bundle()
            bundle.putString(
                "products",
                arguments?.getString("products").toString()
            )
            view.findNavController()
                .navigate(R.id.action_countryTypeFragment_to_countryFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The listener is attached before the binding is inflated. Firestore hands snapshots to
        // the callback later, so by the time one is handled the binding set on the next line
        // exists.
        countryTypeRegistration = countryTypeListener(this::initRecyclerView)

        _binding = FragmentCountryTypeBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**
     * Listens to maps/{countryList}/job/{jobTypeVar}/products and passes each accepted snapshot to
     * onListen as a complete list of rows. The caller owns the returned registration and must
     * remove it to stop updates.
     */
    private fun countryTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Assembles the expected package name; snapshot results are only used when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // The condition compares two fixed fragments with their own literal values, so productNext
        // is assigned on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("job").document(jobTypeVar).collection("products")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // A snapshot is dropped unless this screen is marked current and the running
                // package name equals productNext. A dropped snapshot leaves the shown list
                // unchanged until the next accepted one arrives; an error result likewise returns
                // early with no change.
                if (aFragmentView == "CountryTypeFragment") {
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val countryType = it.toObject(CountryType::class.java) ?: return@forEach
                            items.add(
                                MapsCountryTypeItem(
                                    it.id,
                                    countryType,
                                    requireContext()
                                )
                            )
                        }
                        // onListen receives the whole list every time, including an empty list
                        // when the collection has no documents, which clears the rows shown.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a new LinearLayoutManager and a new GroupAdapter holding one Section of
     * the given items. Every accepted snapshot therefore replaces the adapter instead of updating
     * it, and both click listeners are attached again each time.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.countryTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countryTypeSection = Section(item)
                add(countryTypeSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network gives null capabilities and so false. The cast throws if the fragment has no
     * context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )

        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } == true
    }

    /**
     * The current Section, replaced on each initRecyclerView call.
     */
    private var countryTypeSection: Section? = null

    /**
     * Tap handler, built on first use. It picks the item's name in the current language, shows it
     * in a toast, then acts according to dialogIdiosyncrasy.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item !is MapsCountryTypeItem) return@OnItemClickListener

            // Same per-language lookup as the title, but over CountryType fields. Language in
            // reads the ind field, and an unlisted language leaves the name empty, which gives an
            // empty toast and an empty dialog title.
            var viewName = ""

            if (language == "ar") {
                viewName = item.countryType.ar
            }
            if (language == "en") {
                viewName = item.countryType.en
            }
            if (language == "es") {
                viewName = item.countryType.es
            }
            if (language == "fr") {
                viewName = item.countryType.fr
            }
            if (language == "pt") {
                viewName = item.countryType.pt
            }
            if (language == "zh") {
                viewName = item.countryType.zh
            }
            if (language == "hi") {
                viewName = item.countryType.hi
            }
            if (language == "fa") {
                viewName = item.countryType.fa
            }
            if (language == "de") {
                viewName = item.countryType.de
            }
            if (language == "ps") {
                viewName = item.countryType.ps
            }
            if (language == "tr") {
                viewName = item.countryType.tr
            }
            if (language == "bn") {
                viewName = item.countryType.bn
            }
            if (language == "ru") {
                viewName = item.countryType.ru
            }
            if (language == "ja") {
                viewName = item.countryType.ja
            }
            if (language == "jv") {
                viewName = item.countryType.jv
            }
            if (language == "ms") {
                viewName = item.countryType.ms
            }
            if (language == "pa") {
                viewName = item.countryType.pa
            }
            if (language == "vi") {
                viewName = item.countryType.vi
            }
            if (language == "it") {
                viewName = item.countryType.it
            }
            if (language == "ur") {
                viewName = item.countryType.ur
            }
            if (language == "in") {
                viewName = item.countryType.ind
            }
            if (language == "am") {
                viewName = item.countryType.am
            }
            if (language == "sw") {
                viewName = item.countryType.sw
            }
            if (language == "ko") {
                viewName = item.countryType.ko
            }
            if (language == "uk") {
                viewName = item.countryType.uk
            }
            if (language == "sq") {
                viewName = item.countryType.sq
            }
            if (language == "pl") {
                viewName = item.countryType.pl
            }
            if (language == "el") {
                viewName = item.countryType.el
            }
            if (language == "th") {
                viewName = item.countryType.th
            }
            if (language == "ta") {
                viewName = item.countryType.ta
            }
            if (language == "te") {
                viewName = item.countryType.te
            }
            if (language == "mr") {
                viewName = item.countryType.mr
            }
            Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()

            // In dialog mode, the dialog offers suppliers (the country cattle screen) or products
            // (the product type screen). Both pass the item uid as products plus the current
            // countryList, then dismiss the dialog.
            if (dialogIdiosyncrasy == "dialog") {
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.country_products_dialog, null)
                val btnProductsSuppliers: Button =
                    dialogView.findViewById(R.id.btnSearchSuppliersCountry)
                val btnSearchProducts: Button = dialogView.findViewById(R.id.btnSearchProductsCountry)
                val btnCancelDialog: Button = dialogView.findViewById(R.id.btnCancelDialogCountry)

                // show builds and displays the dialog at once and returns it, which lets the
                // buttons below dismiss it.
                val myDialog =
                    AlertDialog.Builder(context)
                        .setView(dialogView).setTitle(viewName)
                        .show()
                btnProductsSuppliers.setOnClickListener {
                    Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString(
                        "products",
                        item.uid
                    )
                    bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )
                    view.findNavController()
                        .navigate(R.id.action_countryTypeFragment_to_countryCattleFragment, bundle)
                    myDialog.dismiss()
                }
                btnSearchProducts.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString(
                        "products",
                        item.uid
                    )
                    bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_countryTypeFragment_to_mapsProductTypeCountryFragment,
                            bundle
                        )
                    myDialog.dismiss()
                }
                btnCancelDialog.setOnClickListener {
                    myDialog.dismiss()
                }
            }
            // In long_click mode the dialog is skipped and the tap goes straight to the suppliers
            // screen with the same arguments; the product type screen is then reached through a
            // long press.
            if (dialogIdiosyncrasy == "long_click") {
                Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString(
                    "products",
                    item.uid
                )
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                view.findNavController()
                        .navigate(R.id.action_countryTypeFragment_to_countryCattleFragment, bundle)
            }
        }
    }

    /**
     * Long-press handler. It builds the same localized name, shows it with the clicked string, and
     * opens the product type screen. It returns true to mark the press as handled, and false for
     * items that are not MapsCountryTypeItem.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item !is MapsCountryTypeItem)
            return@OnItemLongClickListener false

        var viewName = ""

        if (language == "ar") {
            viewName = item.countryType.ar
        }
        if (language == "en") {
            viewName = item.countryType.en
        }
        if (language == "es") {
            viewName = item.countryType.es
        }
        if (language == "fr") {
            viewName = item.countryType.fr
        }
        if (language == "pt") {
            viewName = item.countryType.pt
        }
        if (language == "zh") {
            viewName = item.countryType.zh
        }
        if (language == "hi") {
            viewName = item.countryType.hi
        }
        if (language == "fa") {
            viewName = item.countryType.fa
        }

        if (language == "de") {
            viewName = item.countryType.de
        }

        if (language == "ps") {
            viewName = item.countryType.ps
        }

        if (language == "tr") {
            viewName = item.countryType.tr
        }

        if (language == "bn") {
            viewName = item.countryType.bn
        }

        if (language == "ru") {
            viewName = item.countryType.ru
        }

        if (language == "ja") {
            viewName = item.countryType.ja
        }

        if (language == "jv") {
            viewName = item.countryType.jv
        }

        if (language == "ms") {
            viewName = item.countryType.ms
        }

        if (language == "pa") {
            viewName = item.countryType.pa
        }

        if (language == "vi") {
            viewName = item.countryType.vi
        }

        if (language == "it") {
            viewName = item.countryType.it
        }

        if (language == "ur") {
            viewName = item.countryType.ur
        }

        if (language == "ur") {
            viewName = item.countryType.ur
        }

        if (language == "in") {
            viewName = item.countryType.ind
        }

        if (language == "am") {
            viewName = item.countryType.am
        }

        if (language == "sw") {
            viewName = item.countryType.sw
        }

        if (language == "ko") {
            viewName = item.countryType.ko
        }

        if (language == "uk") {
            viewName = item.countryType.uk
        }


        if (language == "sq") {
            viewName = item.countryType.sq
        }

        if (language == "pl") {
            viewName = item.countryType.pl
        }
        if (language == "el") {
            viewName = item.countryType.el
        }
        if (language == "th") {
            viewName = item.countryType.th
        }
        if (language == "ta") {
            viewName = item.countryType.ta
        }
        if (language == "te") {
            viewName = item.countryType.te
        }
        if (language == "mr") {
            viewName = item.countryType.mr
        }

        // With an unlisted language the name is empty, so the toast holds only a space and the
        // clicked text.
        val toastMessage = viewName + " " + getString(R.string.clicked)
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
        val bundle = Bundle()
        bundle.putString(
            "products",
            item.uid
        )
        bundle.putString(
            "countryList",
            arguments?.getString("countryList").toString()
        )
        // view is the fragment's view and may be null here; in that case no navigation happens,
        // but the handler still returns true.
        view?.findNavController()
            ?.navigate(R.id.action_countryTypeFragment_to_mapsProductTypeCountryFragment, bundle)
        true
    }
}
