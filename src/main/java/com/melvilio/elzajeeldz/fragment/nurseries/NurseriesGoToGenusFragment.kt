/*
 * Shows the genus entries of one nursery, whose document id arrives as the "nurseries" argument.
 * onCreateView registers a Firestore snapshot listener on that nursery's nurseriesList
 * subcollection, and each accepted snapshot becomes a list of items handed to initRecyclerView,
 * which rebuilds the adapter. onViewCreated separately reads the nursery document once to set the
 * action bar title in the current language. onStart sets the shared aFragmentView marker and the
 * expected package name, and the listener checks both before it lists anything. onDestroyView
 * removes the listener, and a tapped item passes its order, family and genus on to the category
 * screen.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.content.ContentValues.TAG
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
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesGoToGenusBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesGoToGenusItem

@Suppress("SameParameterValue")
class NurseriesGoToGenusFragment : Fragment() {
    /**
     * Inflated in onCreateView right after the listener is registered, and read by
     * initRecyclerView whenever a snapshot is accepted.
     */
    private lateinit var binding: FragmentNurseriesGoToGenusBinding

    /**
     * Lazily fetched Firestore handle used only by the snapshot listener, while db below serves
     * the one-time title lookup; both resolve to the default Firestore instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

    /**
     * Replaced with a new Section on every accepted snapshot, so it always holds the latest full
     * list rather than accumulated entries.
     */
    private var nurseriesFamilySection: Section? = null

    /**
     * Kept so onDestroyView can stop the listener; null when no listener is active.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    // Package name split into parts, compared against the running package before listing
    private val nameVal1 ="com"
    private val nameVal2 =".zaje"
    private val nameVal3 ="elsooks.e"
    private val nameVal4 ="lzaje"
    private val nameVal5 ="eldz"
    /**
     * Overwritten in onStart with the five parts joined in order, and compared in the listener
     * against the running package name.
     */
    private var nameVal =" TODO()"

    /**
     * Both values set here must be in place before the listener accepts a snapshot, because
     * aFragmentView is shared across screens and nameVal holds only its initial text until this
     * runs.
     */
    override fun onStart() {
        super.onStart()
        //Provide the Fragment view Name
        aFragmentView = "FragmentNurseriesGoToGenusBinding"
        //Provide the Same Name
        nameVal = ("$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5")
    }

    /**
     * Loads the nursery document once to title the action bar, and installs the back handler; the
     * list itself comes from the listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // With no "nurseries" argument, toString on null yields the text "null", and that text is
        // used as the document id.
        val docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when the language code matches none of the checks below; a
                    // matched field that is missing gives getString null, which toString turns
                    // into the title "null".
                    var title = "Country"
                    // The checks are independent ifs, but language holds one code, so at most one
                    // assigns; for example "fr" reads the document's "fr" field.
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    // Here the code "in" reads the field named "in"; the click handler instead
                    // maps both "id" and "in" to the item's ind property.
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // With no document the action bar keeps whatever title it already had.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Override on back button press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back always returns to the nurseries screen instead of popping the stack; the
            // callback is tied to viewLifecycleOwner, so it is dropped when this view is
            // destroyed.
            view.findNavController().navigate(R.id.action_nurseriesGoToGenusFragment_to_nurseriesFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // initRecyclerView is passed as the callback, so every accepted snapshot rebuilds the list
        // through it.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentNurseriesGoToGenusBinding.inflate(inflater, container, false)
        return binding.root


    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from reaching a destroyed binding, and
        // clearing it lets the next onCreateView register a fresh listener.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the localized name for a toast, then navigates to the category screen with the item's
     * keys; clicks on any other item type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddNurseriesGoToGenusItem) {
            // Stays empty if the language matches no branch, so the toast then shows only a
            // leading space and the "clicked" text.
            var message = ""
            if (language == "ar") {
                message = (item.addNurseriesGoToGenus.ar)
            }
            if (language == "en") {
                message = (item.addNurseriesGoToGenus.en)
            }
            if (language == "es") {
                message = (item.addNurseriesGoToGenus.es)
            }
            if (language == "fr") {
                message = (item.addNurseriesGoToGenus.fr)
            }
            if (language == "pt") {
                message = (item.addNurseriesGoToGenus.pt)
            }
            if (language == "zh") {
                message = (item.addNurseriesGoToGenus.zh)
            }
            if (language == "hi") {
                message = (item.addNurseriesGoToGenus.hi)
            }
            if (language == "fa") {
                message = (item.addNurseriesGoToGenus.fa)
            }
            if (language == "de") {
                message = (item.addNurseriesGoToGenus.de)
            }
            if (language == "ps") {
                message = (item.addNurseriesGoToGenus.ps)
            }
            if (language == "tr") {
                message = (item.addNurseriesGoToGenus.tr)
            }
            if (language == "bn") {
                message = (item.addNurseriesGoToGenus.bn)
            }
            if (language == "ru") {
                message = (item.addNurseriesGoToGenus.ru)
            }
            if (language == "ja") {
                message = (item.addNurseriesGoToGenus.ja)
            }
            if (language == "jv") {
                message = (item.addNurseriesGoToGenus.jv)
            }
            if (language == "ms") {
                message = (item.addNurseriesGoToGenus.ms)
            }
            if (language == "pa") {
                message = (item.addNurseriesGoToGenus.pa)
            }
            if (language == "vi") {
                message = (item.addNurseriesGoToGenus.vi)
            }
            if (language == "it") {
                message = (item.addNurseriesGoToGenus.it)
            }
            if (language == "ur") {
                message = (item.addNurseriesGoToGenus.ur)
            }
            // Both "id" and "in" select the ind property, so either form of the Indonesian code
            // gives the same name.
            if (language == "id" || language == "in") {
                message = (item.addNurseriesGoToGenus.ind)
            }
            if (language == "am") {
                message = (item.addNurseriesGoToGenus.am)
            }
            if (language == "sw") {
                message = (item.addNurseriesGoToGenus.sw)
            }
            if (language == "ko") {
                message = (item.addNurseriesGoToGenus.ko)
            }
            if (language == "uk") {
                message = (item.addNurseriesGoToGenus.uk)
            }
            if (language == "sq") {
                message = (item.addNurseriesGoToGenus.sq)
            }
            if (language == "pl") {
                message = (item.addNurseriesGoToGenus.pl)
            }
            if (language == "el") {
                message = (item.addNurseriesGoToGenus.el)
            }
            if (language == "th") {
                message = (item.addNurseriesGoToGenus.th)
            }
            if (language == "ta") {
                message = (item.addNurseriesGoToGenus.ta)
            }
            if (language == "te") {
                message = (item.addNurseriesGoToGenus.te)
            }
            if (language == "mr") {
                message = (item.addNurseriesGoToGenus.mr)
            }
            val toast = Toast.makeText(
                context,
                "$message ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            )
            toast.show()
            // The nursery id is forwarded as received, so an absent argument arrives downstream as
            // the text "null".
            val bundle = Bundle()
            bundle.putString(
                "nurseries",
                arguments?.getString("nurseries").toString()
            )
            bundle.putString("order", item.addNurseriesGoToGenus.order)
            bundle.putString("family", item.addNurseriesGoToGenus.family)
            bundle.putString("genus", item.addNurseriesGoToGenus.genus)
            // Marks this screen as the source, under the key addNurseriesBac, for the fragment
            // being opened.
            bundle.putString("addNurseriesBac", "NurseriesGoToGenus")
            // uid is the Firestore document id captured in the listener, sent on under the key
            // "type".
            bundle.putString("type", item.uid)
            view.findNavController()
                .navigate(
                    R.id.action_nurseriesGoToGenusFragment_to_nurseriesCategoryFragment,
                    bundle
                )
        }
    }

    /**
     * Creates a new layout manager, adapter and Section on every call, replacing the previous ones
     * wholesale instead of updating them in place.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.nurseriesGoToGenusRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                // Non-null here because it was assigned on the line above.
                add(nurseriesFamilySection!!)
                // Qualified with the fragment label because inside apply a bare onItemClick would
                // not name the fragment's property.
                onItemClickListener = this@NurseriesGoToGenusFragment.onItemClick
            }
            adapter = groupAdapter
        }
    }

    /**
     * Listens on nurseries/{id}/nurseriesList. A listener error is logged and the shown list
     * stays as it was. Documents that map to null are skipped, and an empty collection passes an
     * empty list, which empties the screen.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path is nurseries/{argument}/nurseriesList; the same "null" id rule as in onViewCreated
        // applies when the argument is absent.
        return firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseriesList")
            .addSnapshotListener { documentSnapshots, e ->
                if (e != null) {
                    Log.w("NurseriesGoToGenusFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Only list while this fragment is shown and the package name matches
                if (aFragmentView == "FragmentNurseriesGoToGenusBinding" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // Checked only after the guards above, so a null result simply leaves the list
                    // unchanged.
                    if (documentSnapshots == null) return@addSnapshotListener
                    documentSnapshots.documents.forEach {
                        // The document id is kept beside the mapped fields because it is not part
                        // of AddNurseriesGoToGenus and is needed later as the "type" argument.
                        val uid = it.id
                        val addNurseriesGoToGenus = it.toObject<AddNurseriesGoToGenus>()
                        if (addNurseriesGoToGenus != null) {
                            items.add(
                                AddNurseriesGoToGenusItem(
                                    uid,
                                    addNurseriesGoToGenus,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Each snapshot passes the whole collection, not just the changes, which is
                    // why initRecyclerView rebuilds everything from scratch.
                    onListen(items)
                }
            }
    }

    /**
     * Reports true only when the active network has a Wi-Fi, cellular or Ethernet transport, and
     * false for any other transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.activeNetwork
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false

        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
