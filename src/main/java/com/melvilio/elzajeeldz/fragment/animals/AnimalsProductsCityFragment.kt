/*
 * Shows the product categories of one animal product type for one city, read live from a Firestore
 * path built from the navigation arguments. onCreateView attaches a snapshot listener whose
 * results flow through initRecyclerView into a Groupie list, and onDestroyView removes that
 * listener. onViewCreated separately fetches the city document once to set the action bar title in
 * the current language, and registers a back handler that picks its destination from three saved
 * preference flags. Tapping an item shows its localized name in a toast and navigates onward,
 * forwarding the same arguments plus the item's uid. The shared aFragmentView value gates listener
 * delivery, so results are used only while this screen is marked current.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsLocalItem

/**
 * Expects the arguments countryList, stateList, cityList, products and productsType. A missing one
 * becomes the text "null" through toString() and is used as that text in Firestore paths and
 * forwarded bundles.
 */
class AnimalsProductsCityFragment : Fragment() {


    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, so listener results must arrive only after inflation.
     */
    private lateinit var binding: FragmentAnimalsProductsCityBinding
    private val db = Firebase.firestore
    /**
     * Holds the Section most recently built by initRecyclerView; each snapshot replaces it with a
     * new one.
     */
    private var animalsProductsCitySection: Section? = null
    /**
     * Live listener handle, non-null from onCreateView until onDestroyView removes it.
     */
    private var animalsProductsCityRegistration: ListenerRegistration? = null


    override fun onStart() {
        super.onStart()
        // Marks this fragment as current in the shared aFragmentView value. The snapshot listener
        // compares against this exact string before delivering results.
        aFragmentView = "AnimalsProductsCityFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The snapshot listener is attached before the binding exists. This works because
        // Firestore delivers its callbacks later on the main thread, after onCreateView has
        // assigned the binding. The returned ListenerRegistration is kept and removed with the view.
        animalsProductsCityRegistration = animalsProductsCityListener(this::initRecyclerView)


        binding = FragmentAnimalsProductsCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration here stops further snapshots from reaching initRecyclerView
        // and the binding after the view is destroyed.
        animalsProductsCityRegistration?.remove()
        animalsProductsCityRegistration = null
        super.onDestroyView()
    }


    /**
     * Listens to the collection at
     * maps/{countryList}/state/{stateList}/city/{cityList}/animals/{products}/products/{productsType}/productsType.
     * For example, arguments a, b, c, d and e give
     * maps/a/state/b/city/c/animals/d/products/e/productsType. Each snapshot is mapped to items
     * and handed to onListen.
     */
    private fun animalsProductsCityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("animals")
            .document(arguments?.getString("products").toString()).collection("products")
            .document(arguments?.getString("productsType").toString()).collection("productsType")
            .addSnapshotListener { value, error ->

                if (error != null) {
                    // A listener error is dropped, and the list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                // Only deliver results while this fragment is the one on screen
                if (aFragmentView == "AnimalsProductsCityFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends this callback without calling onListen.
                    val documents = (value ?: return@addSnapshotListener).documents
                    // Documents that cannot be mapped to AnimalsProductsLocal are skipped through
                    // return@forEach, so the list can be shorter than the snapshot. The document
                    // id is passed as the first constructor argument. requireActivity throws if
                    // the fragment is no longer attached.
                    documents.forEach {
                        items.add(
                            AnimalsProductsLocalItem(
                                it.id, it.toObject(AnimalsProductsLocal::class.java)
                                    ?: return@forEach, requireActivity()
                            )
                        )
                    }
                    // This call is also made with an empty list, which leaves the screen showing
                    // no rows.
                    onListen(items)
                }
            }
    }


    /**
     * Each call installs a fresh LinearLayoutManager and GroupAdapter, so every snapshot rebuilds
     * the whole list instead of updating the previous adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.animalsProductsCityRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val newItems = Section(item)
                animalsProductsCitySection = newItems
                add(newItems)

            }.also {
                // The click listener is attached to each new adapter, because the previous adapter
                // and its listener are discarded.
                it.setOnItemClickListener(onItemClick)


            }
        }
    }

    /**
     * Handles taps. Only AnimalsProductsLocalItem reacts; any other item type is ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {

            is AnimalsProductsLocalItem -> {

                // Picks the item's name in the current language by testing each code in turn, so
                // at most one assignment applies. A code not in this list leaves the toast text
                // empty. Note that the code "in" reads the field ind.
                var dialogP: String = ""
                dialogP = if (language == "ar") item.animalsProductsLocal.ar else dialogP
                dialogP = if (language == "en") item.animalsProductsLocal.en else dialogP
                dialogP = if (language == "es") item.animalsProductsLocal.es else dialogP
                dialogP = if (language == "fr") item.animalsProductsLocal.fr else dialogP
                dialogP = if (language == "pt") item.animalsProductsLocal.pt else dialogP
                dialogP = if (language == "zh") item.animalsProductsLocal.zh else dialogP
                dialogP = if (language == "hi") item.animalsProductsLocal.hi else dialogP
                dialogP = if (language == "fa") item.animalsProductsLocal.fa else dialogP
                dialogP = if (language == "de") item.animalsProductsLocal.de else dialogP
                dialogP = if (language == "ps") item.animalsProductsLocal.ps else dialogP
                dialogP = if (language == "tr") item.animalsProductsLocal.tr else dialogP
                dialogP = if (language == "bn") item.animalsProductsLocal.bn else dialogP
                dialogP = if (language == "ru") item.animalsProductsLocal.ru else dialogP
                dialogP = if (language == "ja") item.animalsProductsLocal.ja else dialogP
                dialogP = if (language == "jv") item.animalsProductsLocal.jv else dialogP
                dialogP = if (language == "ms") item.animalsProductsLocal.ms else dialogP
                dialogP = if (language == "pa") item.animalsProductsLocal.pa else dialogP
                dialogP = if (language == "vi") item.animalsProductsLocal.vi else dialogP
                dialogP = if (language == "it") item.animalsProductsLocal.it else dialogP
                dialogP = if (language == "ur") item.animalsProductsLocal.ur else dialogP
                dialogP = if (language == "in") item.animalsProductsLocal.ind else dialogP
                dialogP = if (language == "am") item.animalsProductsLocal.am else dialogP
                dialogP = if (language == "sw") item.animalsProductsLocal.sw else dialogP
                dialogP = if (language == "ko") item.animalsProductsLocal.ko else dialogP
                dialogP = if (language == "uk") item.animalsProductsLocal.uk else dialogP
                dialogP = if (language == "sq") item.animalsProductsLocal.sq else dialogP
                dialogP = if (language == "pl") item.animalsProductsLocal.pl else dialogP
                dialogP = if (language == "el") item.animalsProductsLocal.el else dialogP
                dialogP = if (language == "th") item.animalsProductsLocal.th else dialogP
                dialogP = if (language == "ta") item.animalsProductsLocal.ta else dialogP
                dialogP = if (language == "te") item.animalsProductsLocal.te else dialogP
                dialogP = if (language == "mr") item.animalsProductsLocal.mr else dialogP
                Toast.makeText(
                    context, dialogP, Toast.LENGTH_SHORT
                ).show()

                // Forwards every location and product argument this screen received, plus
                // productsCategory. The next screen therefore gets the path used here together
                // with the tapped item.
                val bundle = Bundle()
                bundle.putString(
                    "cityList", arguments?.getString("cityList").toString()
                )
                bundle.putString(
                    "stateList", arguments?.getString("stateList").toString()
                )
                bundle.putString(
                    "countryList", arguments?.getString("countryList").toString()
                )
                bundle.putString(
                    "products", arguments?.getString("products").toString()
                )
                bundle.putString(
                    "productsType", arguments?.getString("productsType").toString()
                )
                // The tapped item's uid identifies the chosen category.
                bundle.putString(
                    "productsCategory", item.uid
                )
                view.findNavController().navigate(
                    R.id.action_animalsProductsCityFragment_to_animalsProductsCityCategoryFragment,
                    bundle
                )

            }


        }


    }


    /**
     * Runs once the view exists. It starts the one-time title fetch and registers a back handler
     * tied to viewLifecycleOwner, so the handler goes away with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Points at the city document itself, which sits above the animals subcollection that the
        // list reads.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title falls back to "Country" when language matches none of the codes
                    // checked below. When a code matches but the field is missing, getString
                    // returns null and toString turns it into the text "null".
                    var s = "Country"
                    s = if (language == "ar") document.getString("ar").toString() else s
                    s = if (language == "en") document.getString("en").toString() else s
                    s = if (language == "es") document.getString("es").toString() else s
                    s = if (language == "fr") document.getString("fr").toString() else s
                    s = if (language == "pt") document.getString("pt").toString() else s
                    s = if (language == "zh") document.getString("zh").toString() else s
                    s = if (language == "hi") document.getString("hi").toString() else s
                    s = if (language == "fa") document.getString("fa").toString() else s
                    s = if (language == "it") document.getString("it").toString() else s
                    s = if (language == "vi") document.getString("vi").toString() else s
                    s = if (language == "jv") document.getString("jv").toString() else s
                    s = if (language == "pa") document.getString("pa").toString() else s
                    s = if (language == "bn") document.getString("bn").toString() else s
                    s = if (language == "ru") document.getString("ru").toString() else s
                    s = if (language == "ja") document.getString("ja").toString() else s
                    s = if (language == "tr") document.getString("tr").toString() else s
                    s = if (language == "de") document.getString("de").toString() else s
                    s = if (language == "ps") document.getString("ps").toString() else s
                    s = if (language == "ur") document.getString("ur").toString() else s
                    s = if (language == "ms") document.getString("ms").toString() else s
                    s = if (language == "th") document.getString("th").toString() else s
                    s = if (language == "te") document.getString("te").toString() else s
                    s = if (language == "ta") document.getString("ta").toString() else s
                    s = if (language == "mr") document.getString("mr").toString() else s
                    s = if (language == "in") document.getString("in").toString() else s
                    s = if (language == "uk") document.getString("uk").toString() else s
                    s = if (language == "am") document.getString("am").toString() else s
                    s = if (language == "sw") document.getString("sw").toString() else s
                    s = if (language == "ko") document.getString("ko").toString() else s
                    s = if (language == "el") document.getString("el").toString() else s
                    s = if (language == "sq") document.getString("sq").toString() else s
                    s = if (language == "pl") document.getString("pl").toString() else s


                    // The title is set only when the host is an AppCompatActivity with an action
                    // bar; otherwise the fetched name is discarded.
                    val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
                    if (supportActionBar != null) {
                        supportActionBar.title = s
                    }


                } else {

                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The callback is registered with enabled set to false, so the dispatcher passes back
        // presses by it until its isEnabled becomes true. It is removed when the view lifecycle
        // ends.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {



            // Reads three flags from the "idiosyncrasy" preferences. A missing key reads as
            // "false".
            val sharedPref = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )
            var citySave = sharedPref.getString(
                "city_idiosyncrasy_animals", "false"
            ).toString()
            var countrySave = sharedPref.getString(
                "country_idiosyncrasy_animals", "false"
            ).toString()
            var stateSave = sharedPref.getString(
                "state_idiosyncrasy_animals", "false"
            ).toString()

            // When all three flags are "false" or absent, back leads to animalsTypeFragment
            // carrying only products and productsType. If any one flag holds another value, for
            // example "true", back goes to cityAnimalsFragment and also forwards stateList and
            // countryList, but not cityList.
            if (countrySave == "false" && citySave == "false" && stateSave == "false") {
                val bundle = Bundle()

                bundle.putString("products", arguments?.getString("products").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_animalsProductsCityFragment_to_animalsTypeFragment,
                        bundle
                    )


            } else {

                val bundle = Bundle()
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("products", arguments?.getString("products").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_animalsProductsCityFragment_to_cityAnimalsFragment, bundle
                    )


            }
        }


    }


    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, the capabilities are null and the result is false. The cast needs a
     * non-null context, so call this only while the fragment is attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


}
