/*
 * Shows the entries stored under one real-estate favorite of a seller and titles the screen with
 * that favorite's name in the app language. onViewCreated reads the document
 * users/{currentSellerId}/real_estate/{newProductAddId} once to set the action bar title.
 * onCreateView attaches a snapshot listener to that document's nested real_estate collection and
 * passes each accepted update to initRecyclerView, which rebuilds the list. The registration is
 * kept in countryRegistration and removed in onDestroyView, and onStart writes the shared
 * aFragmentView marker that the listener checks before it shows anything.
 */
package com.melvilio.elzajeeldz.fragment.favorite.real_estate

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

import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.databinding.FragmentListRealEstateFavoriteOptionBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateInformationProduct
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListProductOptionItem

class ListRealEstateFavoriteOptionFragment : Fragment() {
    private lateinit var binding: FragmentListRealEstateFavoriteOptionBinding
    /**
     * Assigned only inside countryListener, from the first three string fields below; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl : String
    /**
     * The package name that the snapshot listener compares with the running activity's package
     * name. It is built in countryListener from all seven string fields in a fixed order, so
     * editing any of them or their order changes the comparison.
     */
    private lateinit var productNext : String

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    /**
     * Used only for the one-time title read in onViewCreated; the snapshot listener goes through
     * firestoreInstantiate instead.
     */
    val db = Firebase.firestore
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Counts the active network as available only if it reports a cellular, Wi-Fi or Ethernet
     * transport, and returns false when no active network or no capabilities exist. It needs an
     * attached context: with a null context, the cast of null to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
    override fun onStart() {
        super.onStart()
        // Sets the global marker that the snapshot listener requires. A snapshot handled before
        // this runs, or after another fragment overwrites the marker, produces no list update.
        aFragmentView = "ListRealEstateFavoriteOptionFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, currentSellerId "u1" and newProductAddId "p9" read users/u1/real_estate/p9.
        // A missing argument becomes the literal id "null" through toString().
        val docRef = db.collection("users").document(arguments?.getString("currentSellerId")
            .toString()).collection("real_estate").document(arguments?.getString("newProductAddId").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title starts as the "ar" field only for Arabic and as "Country"
                    // otherwise, then at most one of the checks below overrides it. With "fr" it
                    // becomes the document's fr field, and with an unlisted code such as "xx" it
                    // stays "Country". A listed field that is absent renders as the text "null"
                    // because the template formats a null String.
                    var currentCountry =  if (language == "ar") {
                        "${document.getString("ar")}"
                    } else {
                        "Country"
                    }
                    if (language == "en") {
                        currentCountry = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        currentCountry = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        currentCountry = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        currentCountry = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        currentCountry = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        currentCountry = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        currentCountry = "${document.getString("fa")}"
                    }
                    if (language == "de") {
                        currentCountry = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        currentCountry = "${document.getString("ps")}"
                    }
                    if (language == "tr") {
                        currentCountry = "${document.getString("tr")}"
                    }
                    if (language == "bn") {
                        currentCountry = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        currentCountry = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        currentCountry = "${document.getString("ja")}"
                    }
                    if (language == "jv") {
                        currentCountry = "${document.getString("jv")}"
                    }
                    if (language == "ms") {
                        currentCountry = "${document.getString("ms")}"
                    }
                    if (language == "pa") {
                        currentCountry = "${document.getString("pa")}"
                    }
                    if (language == "vi") {
                        currentCountry = "${document.getString("vi")}"
                    }
                    if (language == "it") {
                        currentCountry = "${document.getString("it")}"
                    }
                    if (language == "ur") {
                        currentCountry = "${document.getString("ur")}"
                    }
                    if (language == "sw") {
                        currentCountry = "${document.getString("sw")}"
                    }
                    if (language == "am") {
                        currentCountry = "${document.getString("am")}"
                    }
                    if (language == "uk") {
                        currentCountry = "${document.getString("uk")}"
                    }
                    if (language == "in") {
                        currentCountry = "${document.getString("in")}"
                    }
                    if (language == "ko") {
                        currentCountry = "${document.getString("ko")}"
                    }
                    if (language == "sq") {
                        currentCountry = "${document.getString("sq")}"
                    }
                    if (language == "th") {
                        currentCountry = "${document.getString("th")}"
                    }
                    if (language == "te") {
                        currentCountry = "${document.getString("te")}"
                    }
                    if (language == "ta") {
                        currentCountry = "${document.getString("ta")}"
                    }
                    if (language == "pl") {
                        currentCountry = "${document.getString("pl")}"
                    }
                    if (language == "el") {
                        currentCountry = "${document.getString("el")}"
                    }
                    if (language == "mr") {
                        currentCountry = "${document.getString("mr")}"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = currentCountry
                } else {
                    // Logged when the snapshot is null or missing; the action bar title is then left
                    // unchanged.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with enabled set to false, so it handles back presses only once its isEnabled
        // is turned on. It is tied to the view lifecycle, so it goes away together with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false) {
            val bundle = Bundle()
            // Sends the favorites list back its realEstate and currentSellerId arguments, each as
            // "null" text when it is missing here.
            bundle.putString("realEstate", arguments?.getString("realEstate").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            view.findNavController().navigate(R.id.action_listRealEstateFavoriteOptionFragment_to_listRealEstateFavoriteFragment,bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes any earlier registration before adding a new one, so a recreated view never has
        // two listeners delivering snapshots to the list at once.
        countryRegistration?.remove()
        countryRegistration = countryListener(::initRecyclerView)
        // The listener above is started before binding is assigned. This relies on Firestore
        // delivering snapshots asynchronously, after this method has returned and binding is set.
        binding = FragmentListRealEstateFavoriteOptionBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Stops the snapshot listener before the view goes away, so later snapshots cannot reach
     * binding or requireActivity() on a detached fragment.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Holds the single live snapshot listener. It is non-null only between onCreateView and
     * onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Replaced on every initRecyclerView call. It always holds the section of the most recent
     * snapshot.
     */
    private var countrySection: Section? = null

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // With the fields as declared, this condition is true and productNext is set. If either
        // constant no longer matched, productNext would stay unset and the listener's comparison
        // would throw.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The user document is keyed by currentSellerId and the nested real_estate document by
        // newProductAddId; a missing argument turns into the literal id "null" through toString().
        return firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("real_estate").document(arguments?.getString("newProductAddId").toString())
            .collection("real_estate")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // A listen error only logs and returns. The list keeps whatever the last
                    // successful snapshot showed.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Filled only when both checks below pass. Otherwise the snapshot is dropped and
                // initRecyclerView is not called.
                val items = mutableListOf<Item>()
                // Items are only listed while this fragment is shown and the app's package name matches
                if (aFragmentView == "ListRealEstateFavoriteOptionFragment" && requireActivity().packageName.equals(productNext)) {
                    (value ?: return@addSnapshotListener).documents.forEach {
                        // Each row keeps the Firestore document id together with the mapped
                        // product. A document that toObject maps to null is skipped, so a snapshot
                        // with three documents, one unmappable, shows two rows.
                        items.add(RealEstateListProductOptionItem(it.id, it.toObject(RealEstateInformationProduct::class.java) ?: return@forEach, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Called with the full item list of each snapshot. Each call installs a new layout manager, a
     * new GroupAdapter and a new Section, so the whole list is rebuilt rather than diffed.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.listRealEstateFavoriteOptionRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                // The same lazily created listener instance is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Built on first use in initRecyclerView and then shared by every adapter. For a
     * RealEstateListProductOptionItem it toasts the product title matching the current language,
     * and clicks on any other item type do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is RealEstateListProductOptionItem) {
                Toast.makeText(
                    context, if (language == "el") {
                        item.realEstateInformationProduct.elTitle
                    } else if (language == "pl") {
                        item.realEstateInformationProduct.plTitle
                    } else if (language == "sq") {
                        item.realEstateInformationProduct.sqTitle
                    } else if (language == "uk") {
                        item.realEstateInformationProduct.ukTitle
                    } else if (language == "ko") {
                        item.realEstateInformationProduct.koTitle
                    } else if (language == "sw") {
                        item.realEstateInformationProduct.swTitle
                    } else if (language == "am") {
                        item.realEstateInformationProduct.amTitle
                    } else if (language == "in") {
                        // The language code "in" reads the indTitle field, not a field named after
                        // the code.
                        item.realEstateInformationProduct.indTitle
                    } else if (language == "ur") {
                        item.realEstateInformationProduct.urTitle
                    } else if (language == "it") {
                        item.realEstateInformationProduct.itTitle
                    } else if (language == "vi") {
                        item.realEstateInformationProduct.viTitle
                    } else if (language == "pa") {
                        item.realEstateInformationProduct.paTitle
                    } else if (language == "ms") {
                        item.realEstateInformationProduct.msTitle
                    } else if (language == "jv") {
                        item.realEstateInformationProduct.jvTitle
                    } else if (language == "ja") {
                        item.realEstateInformationProduct.jaTitle
                    } else if (language == "ru") {
                        item.realEstateInformationProduct.ruTitle
                    } else if (language == "bn") {
                        item.realEstateInformationProduct.bnTitle
                    } else if (language == "tr") {
                        item.realEstateInformationProduct.trTitle
                    } else if (language == "ps") {
                        item.realEstateInformationProduct.psTitle
                    } else if (language == "de") {
                        item.realEstateInformationProduct.deTitle
                    } else if (language == "fa") {
                        item.realEstateInformationProduct.faTitle
                    } else if (language == "hi") {
                        item.realEstateInformationProduct.hiTitle
                    } else if (language == "zh") {
                        item.realEstateInformationProduct.zhTitle
                    } else if (language == "pt") {
                        item.realEstateInformationProduct.ptTitle
                    } else if (language == "fr") {
                        item.realEstateInformationProduct.frTitle
                    } else if (language == "es") {
                        item.realEstateInformationProduct.esTitle
                    } else if (language == "en") {
                        item.realEstateInformationProduct.enTitle
                    } else if (language == "ar") {
                        item.realEstateInformationProduct.arTitle
                    } else {
                        ""
                    }, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Created on first access from countryListener. It is the default Firestore instance, the same
     * one db obtains through the ktx extension.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
}
