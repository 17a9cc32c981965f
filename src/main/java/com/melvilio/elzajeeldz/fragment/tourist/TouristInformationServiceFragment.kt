/*
 * Shows the services for one tourist entry as a list, titles the action bar in the user's
 * language, and passes the chosen service on to the service list screen. onCreateView attaches a
 * Firestore snapshot listener, and each snapshot that passes two checks rebuilds the RecyclerView
 * through initRecyclerView. The checks are that the shared aFragmentView value names this fragment
 * and that the running package matches a name put together from private string pieces.
 * onViewCreated reads the tourist document once for the title and sets up a back handler.
 * onDestroyView removes the listener, and the next onCreateView attaches a new one.
 */
package com.melvilio.elzajeeldz.fragment.tourist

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
import com.melvilio.elzajeeldz.databinding.FragmentTouristInformationServiceBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristInformationService
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationServiceItem

class TouristInformationServiceFragment : Fragment() {
    private val db = Firebase.firestore
    private lateinit var binding: FragmentTouristInformationServiceBinding
    /**
     * Holds the section of the adapter that initRecyclerView built most recently; each snapshot
     * replaces it with a new Section.
     */
    private var cityTouristSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so at most one snapshot listener is live
     * per view.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * These seven pieces are joined in cityListener into the package name that the running app is
     * compared against.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Both lateinit values are assigned in cityListener before the snapshot listener is attached,
     * so the listener callback can read productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Handles taps on list rows: it shows a toast with the service name in the current language
     * and then navigates with the selected service id and the incoming arguments.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TouristInformationServiceItem) {
        // Each when below has a single branch, and language holds one value, so at most one field
        // is appended; if the code matches none of them, the toast text stays empty.
        val resultText = StringBuilder("")
                when (language) {
                    "ar" -> resultText.append(item.touristInformationService.ar)
                }
                when (language) {
                    "en"-> resultText.append(item.touristInformationService.en)
                }
                when (language) {
                    "es"-> resultText.append(item.touristInformationService.es)
                }
                when (language) {
                    "fr"-> resultText.append(item.touristInformationService.fr)
                }
                when (language) {
                    "pt"-> resultText.append(item.touristInformationService.pt)
                }
                when (language) {
                    "zh"-> resultText.append(item.touristInformationService.zh)
                }
                when (language) {
                    "hi"-> resultText.append(item.touristInformationService.hi)
                }
                when (language) {
                    "fa"-> resultText.append(item.touristInformationService.fa)
                }
                when (language) {
                    "de"-> resultText.append(item.touristInformationService.de)
                }
                when (language) {
                    "ps"-> resultText.append(item.touristInformationService.ps)
                }
                when (language) {
                    "tr"-> resultText.append(item.touristInformationService.tr)
                }
                when (language) {
                    "bn"-> resultText.append(item.touristInformationService.bn)
                }
                when (language) {
                    "ru"-> resultText.append(item.touristInformationService.ru)
                }
                when (language) {
                    "ja"-> resultText.append(item.touristInformationService.ja)
                }
                when (language) {
                    "jv"-> resultText.append(item.touristInformationService.jv)
                }
                when (language) {
                    "ms"-> resultText.append(item.touristInformationService.ms)
                }
                when (language) {
                    "pa"-> resultText.append(item.touristInformationService.pa)
                }
                when (language) {
                    "vi"-> resultText.append(item.touristInformationService.vi)
                }
                when (language) {
                    "it"-> resultText.append(item.touristInformationService.it)
                }
                when (language) {
                    "ur"-> resultText.append(item.touristInformationService.ur)
                }
                // The code "in" reads the property named ind, not one named in.
                when (language) {
                    "in"-> resultText.append(item.touristInformationService.ind)
                }
                when (language) {
                    "am"-> resultText.append(item.touristInformationService.am)
                }
                when (language) {
                    "sw"-> resultText.append(item.touristInformationService.sw)
                }
                when (language) {
                    "ko"-> resultText.append(item.touristInformationService.ko)
                }
                when (language) {
                    "uk"-> resultText.append(item.touristInformationService.uk)
                }
                when (language) {
                    "sq"-> resultText.append(item.touristInformationService.sq)
                }
                when (language) {
                    "pl"-> resultText.append(item.touristInformationService.pl)
                }
                when (language) {
                    "el"-> resultText.append(item.touristInformationService.el)
                }
                when (language) {
                    "th"-> resultText.append(item.touristInformationService.th)
                }
                when (language) {
                    "ta"-> resultText.append(item.touristInformationService.ta)
                }
                when (language) {
                    "te"-> resultText.append(item.touristInformationService.te)
                }
                when (language) {
                    "mr"-> resultText.append(item.touristInformationService.mr)
                }
                // The toast takes the StringBuilder directly, since it is a CharSequence.
                Toast.makeText(
                    context, resultText, Toast.LENGTH_SHORT
                ).show()
                // Every forwarded value uses toString() on a nullable result, so a missing
                // argument is sent on as the text "null" rather than left out.
                val bundle = Bundle()
                // item.uid is the Firestore document id that cityListener gave to the item.
                bundle.putString("service",item.uid)
                bundle.putString("touristUID",arguments?.getString("touristUID").toString())
                bundle.putString("tourist",arguments?.getString("tourist").toString())
                bundle.putString("cityList",arguments?.getString("cityList").toString())
                bundle.putString("stateList",arguments?.getString("stateList").toString())
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                // The next screen's "touristBac" key is filled from this fragment's "city"
                // argument, not from its own "touristBac".
                bundle.putString("touristBac",arguments?.getString("city").toString())
                // view is the clicked row's view; findNavController walks up from it to reach the
                // host NavController.
                view.findNavController().navigate(R.id.action_touristInformationServiceFragment_to_touristInformationServiceListFragment,bundle)
        }}

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen; the snapshot listener compares against this
        // exact text and skips updates when it differs.
        aFragmentView = "TouristInformationServiceFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads mapsTourist/{tourist}/tourist/{touristUID} once; the document holds one title
        // field per language code.
        val docRef = db.collection("mapsTourist").document(arguments?.getString("tourist").toString()).collection("tourist").document(arguments?.getString("touristUID").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches no branch below; a matched field that
                    // is absent gives the text "null" through toString().
                    var show = "Country"
                    when (language) {
                        "ar"-> show = document.getString("ar").toString()
                    }
                    when (language) {
                        "en" -> show = document.getString("en").toString()
                    }

                    when (language) {
                        "es" -> show = document.getString("es").toString()
                    }
                    when (language) {
                        "fr" -> show = document.getString("fr").toString()
                    }
                    when (language) {
                        "pt" -> show = document.getString("pt").toString()
                    }
                    when (language) {
                        "zh" -> show = document.getString("zh").toString()
                    }
                    when (language) {
                        "hi" -> show = document.getString("hi").toString()
                    }
                    when (language) {
                        "fa" -> show = document.getString("fa").toString()
                    }
                    when (language) {
                        "it" -> show = document.getString("it").toString()
                    }
                    when (language) {
                        "vi" -> show = document.getString("vi").toString()
                    }
                    when (language) {
                        "jv" -> show = document.getString("jv").toString()
                    }
                    when (language) {
                        "pa" -> show = document.getString("pa").toString()
                    }
                    when (language) {
                        "bn" -> show = document.getString("bn").toString()
                    }
                    when (language) {
                        "ru" -> show = document.getString("ru").toString()
                    }
                    when (language) {
                        "ja" -> show = document.getString("ja").toString()
                    }
                    when (language) {
                        "tr" -> show = document.getString("tr").toString()
                    }
                    when (language) {
                        "de" -> show = document.getString("de").toString()
                    }
                    when (language) {
                        "ps" -> show = document.getString("ps").toString()
                    }
                    when (language) {
                        "ur" -> show = document.getString("ur").toString()
                    }
                    when (language) {
                        "ms" -> show = document.getString("ms").toString()
                    }
                    when (language) {
                        "th" -> show = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> show = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> show = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> show = document.getString("mr").toString()
                    }
                    when (language) {
                        "in" -> show = document.getString("in").toString()
                    }
                    when (language) {
                        "uk" -> show = document.getString("uk").toString()
                    }
                    when (language) {
                        "am" -> show = document.getString("am").toString()
                    }
                    when (language) {
                        "sw" -> show = document.getString("sw").toString()
                    }
                    when (language) {
                        "ko" -> show = document.getString("ko").toString()
                    }
                    when (language) {
                        "el" -> show = document.getString("el").toString()
                    }
                    when (language) {
                        "sq" -> show = document.getString("sq").toString()
                    }
                    when (language) {
                        "pl" -> show = document.getString("pl").toString()
                    }
                    // The activity may not be an AppCompatActivity or may have no action bar; the
                    // safe casts then skip setting the title.
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                    actionBar?.title = show
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d(
                    "error db",
                    "get failed with ",
                    exception
                )
            }

        // The callback is registered with enabled set to false, so it handles Back only once
        // something sets its isEnabled to true. Tying it to viewLifecycleOwner removes it when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
               val bundle = Bundle()
                // Here "touristBac" is passed through unchanged, while the item click fills it
                // from "city".
                bundle.putString("touristBac",arguments?.getString("touristBac").toString())
                bundle.putString("cityList",arguments?.getString("cityList").toString())
                bundle.putString("stateList",arguments?.getString("stateList").toString())
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                bundle.putString("tourist",arguments?.getString("tourist").toString())
                bundle.putString("touristUID",arguments?.getString("touristUID").toString())
                // Uses the view from onViewCreated, which is still attached while the callback is
                // registered.
                view.findNavController().navigate(R.id.action_touristInformationServiceFragment_to_touristInformationFragment,bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is assigned. Firestore delivers snapshot
        // callbacks on the main thread after this method returns, so initRecyclerView finds
        // binding already set.
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentTouristInformationServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView after the
        // binding's views are gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }
    private fun cityListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Expected package name; the list is only filled when the running app matches it
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared values are fixed fields, so this branch always runs and productNext is
        // always assigned before the listener below is created.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
    // Listens to tourist/{tourist}/Services and returns the registration so the caller can remove
    // it. Every change to that collection sends the full current set of documents again.
    return  db.collection("tourist")
                .document(arguments?.getString("tourist").toString())
                .collection("Services").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                    if (firebaseFirestoreException != null) {
                        // On an error the callback logs and returns without touching the list, so
                        // the rows from the last good snapshot stay on screen.
                        Log.w("error db", "listen failed", firebaseFirestoreException)
                        return@addSnapshotListener
                    }
                    // aFragmentView is shared top-level state; another screen that overwrites it
                    // makes this listener skip snapshots until onStart runs here again.
                    if (aFragmentView == "TouristInformationServiceFragment"){
                        val packageName = requireActivity().packageName
                        // A package that differs leaves the list as it was, with no message shown.
                        if (packageName == productNext){
                            val items = mutableListOf<Item>()
                            (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                                // Documents that toObject cannot turn into a
                                // TouristInformationService are skipped; the rest keep the order
                                // of the snapshot.
                                val service = it.toObject(TouristInformationService::class.java) ?: return@forEach
                                // The document id is kept as the item's uid, and the item click
                                // later sends it as "service".
                                items.add(TouristInformationServiceItem(it.id,service,requireActivity()))
                            }
                            // Runs even for an empty collection, which gives an empty list.
                            onListen(items)
                        }
                    }
                    }
    }

    internal fun initRecyclerView(items: List<Item>) {
        val recyclerStreet = binding.recyclerTouristInformationService
        // Runs on every accepted snapshot, so the layout manager and the adapter are both replaced
        // each time rather than updated in place.
        recyclerStreet.layoutManager = LinearLayoutManager(activity)
        // A new GroupAdapter per snapshot resets scroll position and item state to the start.
        recyclerStreet.adapter = GroupAdapter<GroupieViewHolder>().apply {
            // cityTouristSection points at the section inside the adapter that is being shown at
            // this moment.
            cityTouristSection = Section(items)
            this.add(cityTouristSection!!)
            setOnItemClickListener(onItemClick)
        }
    }
    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, and the check below
        // then gives false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A network that uses only another transport, such as Bluetooth or VPN alone, counts as
        // unavailable here.
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
