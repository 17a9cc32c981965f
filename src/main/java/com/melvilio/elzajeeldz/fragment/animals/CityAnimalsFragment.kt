/*
 * Shows the cities of one state, read live from Firestore at
 * maps/{countryList}/state/{stateList}/city, as a clickable Groupie list, and opens product or
 * exhibitor screens for the chosen city. onCreateView starts the snapshot listener, and every
 * snapshot rebuilds the RecyclerView adapter through initRecyclerView; onDestroyView removes the
 * listener. onStart reads the tap mode from the "idiosyncrasy" preferences and sets the shared
 * aFragmentView, which the listener checks before it builds any items. onViewCreated sets the
 * action bar title from the state document, wires the location button and installs a back handler.
 * Every navigation forwards the products and productsType arguments this fragment received.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCityAnimalsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Every Firestore path and forwarded bundle value here comes from this fragment's own arguments,
 * so it expects at least countryList and stateList to be set.
 */
class CityAnimalsFragment : Fragment() {
    /**
     * Assigned in onCreateView. Snapshot callbacks and lifecycle methods use it later, so it must
     * not be read before the view is inflated.
     */
    private lateinit var binding: FragmentCityAnimalsBinding
    /**
     * Holds the section added by the most recent initRecyclerView call. Each snapshot replaces it
     * together with a new adapter.
     */
    private var cityAnimalsSection: Section? = null
    /**
     * Live registration for the city query. It is kept so onDestroyView can detach the listener
     * and stop snapshots from reaching a destroyed view.
     */
    private var cityRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore
    /**
     * Tap mode for list rows: "dialog" opens a chooser dialog and "long_click" navigates straight
     * to the exhibitor screen. onStart overwrites it from preferences, with "dialog" as the
     * default.
     */
    var dialogIdiosyncrasy = "dialog"

    /**
     * Built lazily on first use, which is the first initRecyclerView call, and then shared by
     * every adapter rebuilt from later snapshots.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCityItem) {
                // Localized city name, used for the dialog title and toasts. It stays empty when
                // language matches none of the codes below, so the title and toast are blank in
                // that case.
                var x = ""
                // These are independent checks on one value, so at most one assignment runs. For
                // example, language "fr" ends with x = item.mapCity.fr.
                if (language == "ar") {
                    x = item.mapCity.ar
                }
                if (language == "en") {
                    x = item.mapCity.en
                }
                if (language == "es") {
                    x = item.mapCity.es
                }
                if (language == "fr") {
                    x = item.mapCity.fr
                }
                if (language == "pt") {
                    x = item.mapCity.pt
                }
                if (language == "zh") {
                    x = item.mapCity.zh
                }
                if (language == "hi") {
                    x = item.mapCity.hi
                }
                if (language == "fa") {
                    x = item.mapCity.fa
                }
                if (language == "de") {
                    x = item.mapCity.de
                }
                if (language == "ps") {
                    x = item.mapCity.ps
                }
                if (language == "tr") {
                    x = item.mapCity.tr
                }
                if (language == "bn") {
                    x = item.mapCity.bn
                }
                if (language == "ru") {
                    x = item.mapCity.ru
                }
                if (language == "ja") {
                    x = item.mapCity.ja
                }
                if (language == "jv") {
                    x = item.mapCity.jv
                }
                if (language == "ms") {
                    x = item.mapCity.ms
                }
                if (language == "pa") {
                    x = item.mapCity.pa
                }
                if (language == "vi") {
                    x = item.mapCity.vi
                }
                if (language == "it") {
                    x = item.mapCity.it
                }
                if (language == "ur") {
                    x = item.mapCity.ur
                }
                // The language code "in" reads the MapsCity field named ind, not one named in.
                if (language == "in") {
                    x = item.mapCity.ind
                }
                if (language == "am") {
                    x = item.mapCity.am
                }
                if (language == "sw") {
                    x = item.mapCity.sw
                }
                if (language == "ko") {
                    x = item.mapCity.ko
                }
                if (language == "uk") {
                    x = item.mapCity.uk
                }
                if (language == "sq") {
                    x = item.mapCity.sq
                }
                if (language == "pl") {
                    x = item.mapCity.pl
                }
                if (language == "el") {
                    x = item.mapCity.el
                }
                if (language == "th") {
                    x = item.mapCity.th
                }
                if (language == "ta") {
                    x = item.mapCity.ta
                }
                if (language == "te") {
                    x = item.mapCity.te
                }
                if (language == "mr") {
                    x = item.mapCity.mr
                }
                // When the mode is neither "dialog" nor "long_click", a tap only computes x and
                // does nothing visible.
                if (dialogIdiosyncrasy == "dialog") {
                    val inflater = LayoutInflater.from(context)
                    // The layout is inflated without a parent because AlertDialog.Builder.setView
                    // attaches it. Inside run, findViewById and this refer to the inflated dialog
                    // view.
                    inflater.inflate(R.layout.city_products_dialog, null).run {
                        val btnSearchSuppliers: Button = findViewById(R.id.btnSearchSuppliersCity)
                        val searchProducts: Button = findViewById(R.id.searchProductsCity)
                        val btnCancelDialog: Button = findViewById(R.id.btnCancelDialogCity)
                        val imageView: ImageView = findViewById(R.id.imageCityAnimalsDialog)

                        // show() returns the dialog, so the button handlers below can dismiss it
                        // after they navigate.
                        val dialog = AlertDialog.Builder(context)
                            .setView(this)
                            .setTitle("$x")
                            .show()

                        // An empty image URL skips the Glide request and shows the placeholder
                        // drawable directly. A non-empty URL shows the same drawable while it
                        // loads.
                        if (item.mapCity.image.isNotEmpty()) {
                            GlideApp.with(requireContext())
                                .load(item.mapCity.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageView)
                        } else {
                            imageView.setImageResource(R.drawable.image_ss)
                        }

                        // Opens the city products screen. cityList is the tapped document's id,
                        // and the other four values are copied from this fragment's arguments.
                        searchProducts.setOnClickListener {
                            Toast.makeText(context, "$x", Toast.LENGTH_SHORT).show()
                            val args = Bundle()
                            args.putString("cityList", item.uid)
                            // Calling toString on a missing argument gives the text "null", so the
                            // next screen receives "null" instead of no value.
                            args.putString("stateList", arguments?.getString("stateList").toString())
                            args.putString("countryList", arguments?.getString("countryList").toString())
                            args.putString("products", arguments?.getString("products").toString())
                            args.putString("productsType", arguments?.getString("productsType").toString())
                            // view is the tapped row. findNavController walks up from it to the
                            // enclosing NavHost.
                            view.findNavController().navigate(R.id.action_cityAnimalsFragment_to_animalsProductsCityFragment, args)
                            dialog.dismiss()
                        }
                        // Same bundle as the products button, but this one goes to the city
                        // exhibitor screen.
                        btnSearchSuppliers.setOnClickListener {
                            Toast.makeText(context, "$x", Toast.LENGTH_SHORT).show()
                            val args = Bundle()
                            args.putString("cityList", item.uid)
                            args.putString("stateList", arguments?.getString("stateList").toString())
                            args.putString("countryList", arguments?.getString("countryList").toString())
                            args.putString("products", arguments?.getString("products").toString())
                            args.putString("productsType", arguments?.getString("productsType").toString())
                            view.findNavController().navigate(R.id.action_cityAnimalsFragment_to_animalExhibitorCityFragment, args)
                            dialog.dismiss()
                        }
                        btnCancelDialog.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
                // In this mode a tap skips the dialog and goes straight to the exhibitor screen.
                // The products screen is still reachable through a long press.
                if (dialogIdiosyncrasy == "long_click") {
                    Toast.makeText(context, "$x", Toast.LENGTH_SHORT).show()
                    val args = Bundle()
                    args.putString("cityList", item.uid)
                    args.putString("stateList", arguments?.getString("stateList").toString())
                    args.putString("countryList", arguments?.getString("countryList").toString())
                    args.putString("products", arguments?.getString("products").toString())
                    args.putString("productsType", arguments?.getString("productsType").toString())
                    view.findNavController().navigate(R.id.action_cityAnimalsFragment_to_animalExhibitorCityFragment, args)
                }
            }
        }
    }

    /**
     * A long press always opens the city products screen, whatever the tap mode is. It is created
     * eagerly, unlike onItemClick.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsCityItem) {
            // Chooses the localized name in the same way as the tap handler, and stays empty for
            // an unlisted language.
            var x = ""
            if (language == "ar") {
                x = item.mapCity.ar
            }
            if (language == "en") {
                x = item.mapCity.en
            }
            if (language == "es") {
                x = item.mapCity.es
            }
            if (language == "fr") {
                x = item.mapCity.fr
            }
            if (language == "pt") {
                x = item.mapCity.pt
            }
            if (language == "zh") {
                x = item.mapCity.zh
            }
            if (language == "hi") {
                x = item.mapCity.hi
            }
            if (language == "fa") {
                x = item.mapCity.fa
            }
            if (language == "de") {
                x = item.mapCity.de
            }
            if (language == "ps") {
                x = item.mapCity.ps
            }
            if (language == "tr") {
                x = item.mapCity.tr
            }
            if (language == "bn") {
                x = item.mapCity.bn
            }
            if (language == "ru") {
                x = item.mapCity.ru
            }
            if (language == "ja") {
                x = item.mapCity.ja
            }
            if (language == "jv") {
                x = item.mapCity.jv
            }
            if (language == "ms") {
                x = item.mapCity.ms
            }
            if (language == "pa") {
                x = item.mapCity.pa
            }
            if (language == "vi") {
                x = item.mapCity.vi
            }
            if (language == "it") {
                x = item.mapCity.it
            }
            if (language == "ur") {
                x = item.mapCity.ur
            }
            if (language == "ur") {
                x = item.mapCity.ur
            }
            // The code "in" again maps to the field ind.
            if (language == "in") {
                x = item.mapCity.ind
            }
            if (language == "am") {
                x = item.mapCity.am
            }
            if (language == "sw") {
                x = item.mapCity.sw
            }
            if (language == "ko") {
                x = item.mapCity.ko
            }
            if (language == "uk") {
                x = item.mapCity.uk
            }
            if (language == "sq") {
                x = item.mapCity.sq
            }
            if (language == "pl") {
                x = item.mapCity.pl
            }
            if (language == "el") {
                x = item.mapCity.el
            }
            if (language == "th") {
                x = item.mapCity.th
            }
            if (language == "ta") {
                x = item.mapCity.ta
            }
            if (language == "te") {
                x = item.mapCity.te
            }
            if (language == "mr") {
                x = item.mapCity.mr
            }
            // The toast joins the city name and the clicked string with a space. With an unlisted
            // language the toast starts with that space.
            Toast.makeText(context, x + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()

            val args = Bundle()
            args.putString("cityList", item.uid)
            args.putString("stateList", arguments?.getString("stateList").toString())
            args.putString("countryList", arguments?.getString("countryList").toString())
            args.putString("products", arguments?.getString("products").toString())
            args.putString("productsType", arguments?.getString("productsType").toString())
            // This uses the fragment's root view rather than the row. If the view is already gone,
            // the safe calls skip navigation, but the press is still reported as handled.
            view?.findNavController()?.navigate(R.id.action_cityAnimalsFragment_to_animalsProductsCityFragment, args)
            // Returning true consumes the long press. Items that are not MapsCityItem return false
            // so the event is not consumed.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    override fun onStart() {
        super.onStart()
        // Hidden first on every start, so a button shown for an earlier state does not stay
        // visible after the state changes.
        binding.fabLocationCityAnimals.visibility = View.INVISIBLE
        // Marks this screen as the current one in the shared aFragmentView. cityListener only
        // turns snapshots into list items while this value holds.
        aFragmentView = "CityAnimalsFragment"
        val sharedPreferences4 = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // The mode is reread on each start, so a preference changed on another screen takes effect
        // when the user returns.
        dialogIdiosyncrasy = sharedPreferences4.getString("dialog_idiosyncrasy_maps", "dialog").toString()
        // A missing stateList argument becomes the text "null", which can only match an mState
        // that also holds "null".
        val list = arguments?.getString("stateList").toString()
        val myState = mState
        // The location button is only shown when the listed state is the user's own state
        if (myState == list) {
            binding.fabLocationCityAnimals.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same state document that parents the city collection cityListener watches.
        // Here it is read once, only to get the state's localized name.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())
        // get() is asynchronous. The title is set in the success callback, and a failed read is
        // only logged.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" is the fallback title when language matches none of the fields
                    // below. A listed language whose field is absent gives the text "null",
                    // because getString returns null and toString turns it into "null".
                    var countryMaps = "Country"
                    // Each line keeps the earlier value unless its code matches. For example,
                    // language "de" sets countryMaps to document.getString("de") and the other
                    // lines keep that value.
                    countryMaps = if (language == "ar") document.getString("ar").toString() else countryMaps
                    countryMaps = if (language == "en") document.getString("en").toString() else countryMaps
                    countryMaps = if (language == "es") document.getString("es").toString() else countryMaps
                    countryMaps = if (language == "fr") document.getString("fr").toString() else countryMaps
                    countryMaps = if (language == "pt") document.getString("pt").toString() else countryMaps
                    countryMaps = if (language == "zh") document.getString("zh").toString() else countryMaps
                    countryMaps = if (language == "hi") document.getString("hi").toString() else countryMaps
                    countryMaps = if (language == "fa") document.getString("fa").toString() else countryMaps
                    countryMaps = if (language == "it") document.getString("it").toString() else countryMaps
                    countryMaps = if (language == "vi") document.getString("vi").toString() else countryMaps
                    countryMaps = if (language == "jv") document.getString("jv").toString() else countryMaps
                    countryMaps = if (language == "pa") document.getString("pa").toString() else countryMaps
                    countryMaps = if (language == "bn") document.getString("bn").toString() else countryMaps
                    countryMaps = if (language == "ru") document.getString("ru").toString() else countryMaps
                    countryMaps = if (language == "ja") document.getString("ja").toString() else countryMaps
                    countryMaps = if (language == "tr") document.getString("tr").toString() else countryMaps
                    countryMaps = if (language == "de") document.getString("de").toString() else countryMaps
                    countryMaps = if (language == "ps") document.getString("ps").toString() else countryMaps
                    countryMaps = if (language == "ur") document.getString("ur").toString() else countryMaps
                    countryMaps = if (language == "ms") document.getString("ms").toString() else countryMaps
                    countryMaps = if (language == "th") document.getString("th").toString() else countryMaps
                    countryMaps = if (language == "te") document.getString("te").toString() else countryMaps
                    countryMaps = if (language == "ta") document.getString("ta").toString() else countryMaps
                    countryMaps = if (language == "mr") document.getString("mr").toString() else countryMaps
                    countryMaps = if (language == "in") document.getString("in").toString() else countryMaps
                    countryMaps = if (language == "uk") document.getString("uk").toString() else countryMaps
                    countryMaps = if (language == "am") document.getString("am").toString() else countryMaps
                    countryMaps = if (language == "sw") document.getString("sw").toString() else countryMaps
                    countryMaps = if (language == "ko") document.getString("ko").toString() else countryMaps
                    countryMaps = if (language == "el") document.getString("el").toString() else countryMaps
                    countryMaps = if (language == "sq") document.getString("sq").toString() else countryMaps
                    countryMaps = if (language == "pl") document.getString("pl").toString() else countryMaps
                    // The title is set only while the host is an attached AppCompatActivity when
                    // the read completes.
                    val mActivity = activity as? AppCompatActivity
                    mActivity?.supportActionBar?.setTitle(countryMaps)
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }
        // Takes the user to products in their own location, which comes from the shared mCountry,
        // mState and mCity rather than from this screen's arguments.
        binding.fabLocationCityAnimals.setOnClickListener {
            // The city is compared with the text "null", not with a null reference. That text
            // means the user's address has not been resolved, so an alert is shown instead of
            // navigating.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
            } else {
                val myCountry = mCountry
                val myState = mState
                val myCity = mCity

                // Unlike row navigation, the location fields come from the user's globals. Only
                // products and productsType are forwarded from the arguments.
                val args = Bundle()
                args.putString("countryList", myCountry)
                args.putString("stateList", myState)
                args.putString("cityList", myCity)
                args.putString("products", arguments?.getString("products").toString())
                args.putString("productsType", arguments?.getString("productsType").toString())
                view.findNavController().navigate(R.id.action_cityAnimalsFragment_to_animalsProductsCityFragment, args)
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed and does not act on a stale view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Each flag is stored as the text "true" or "false" and defaults to "false" when it is
            // absent.
            val editText = sharedPreferences.getString("city_idiosyncrasy_animals", "false").toString()
            val editText2 = sharedPreferences.getString("country_idiosyncrasy_animals", "false").toString()
            val editText3 = sharedPreferences.getString("state_idiosyncrasy_animals", "false").toString()
            // Goes back to the type list only when the city flag is "true" and both the country
            // and state flags are "false". With nothing stored, the city flag defaults to "false",
            // so back goes to the state list.
            val x = editText2 == "false"
            if (x && editText == "true" && editText3 == "false") {
                val args = Bundle()
                args.putString("products", arguments?.getString("products").toString())
                args.putString("productsType", arguments?.getString("productsType").toString())
                view.findNavController().navigate(R.id.action_cityAnimalsFragment_to_animalsTypeFragment, args)
            } else {
                // The state list needs the country it belongs to, so countryList is forwarded
                // here, unlike on the type-list path.
                val args = Bundle()
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("products", arguments?.getString("products").toString())
                args.putString("productsType", arguments?.getString("productsType").toString())
                view.findNavController().navigate(R.id.action_cityAnimalsFragment_to_stateAnimalsFragment, args)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is registered before binding is assigned on the next line. This works
        // because Firestore delivers snapshots through a later callback, after onCreateView has
        // returned.
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentCityAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops later snapshots from calling initRecyclerView on a binding whose
        // view no longer exists.
        cityRegistration?.remove()
        // Cleared so that a recreated view registers a fresh listener and never removes an old one
        // twice.
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Watches the city collection under the state document and passes a complete new list of items
     * to onListen on every change. A listen error is logged, and no further snapshots follow from
     * that registration.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w(TAG, "City listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are dropped,
                // and the list keeps its previous contents.
                if (aFragmentView == "CityAnimalsFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to MapsCity are skipped, so the list can
                        // be shorter than the snapshot's document count.
                        val map = it.toObject(MapsCity::class.java) ?: return@forEach
                        // The document id becomes the item's uid, which is later forwarded as
                        // cityList.
                        items.add(MapsCityItem(uid, map, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager, the adapter and the section on every snapshot, so scroll
     * position and item state are not carried over between updates.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.cityAnimalsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                cityAnimalsSection = Section(item)
                add(cityAnimalsSection!!)
                // Both listeners are attached to each new adapter, because the rebuilt adapter
                // does not inherit them from the previous one.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * When there is no active network, the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
