/*
 * Shows a seller's favorite health equipment in a RecyclerView and sets the action bar title to
 * the specialization's name in the current language. onCreateView registers a Firestore snapshot
 * listener on the seller's equipment collection. Each snapshot is turned into
 * AddHealthEquipmentItem rows and passed to initRecyclerView, which builds a fresh adapter.
 * onViewCreated reads the specialization document once for the title and installs a back handler
 * that returns to the favorite list. Rows render only while the shared aFragmentView value names
 * this fragment and the app's package name matches the value built in
 * healthSpecializationListener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.health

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
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentEquipmentHealthFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipment
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthEquipmentItem

class EquipmentHealthFavoriteFragment : Fragment() {
    /**
     * Both are lateinit and are first assigned in healthSpecializationListener, so reading either
     * one before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * These pieces are joined in a fixed order to form the value compared with the package name in
     * the snapshot listener, so changing any piece or the order changes that comparison.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Lazy, so a single listener is created on first use and reused by every adapter that
     * initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is AddHealthEquipmentItem) {
                // Each line replaces itemName only when language equals its code, so at most one
                // line takes effect. The code "in" reads the ind field. Any unlisted code leaves
                // the empty string, so the toast shows no text.
                var itemName = ""
                itemName = if (language == "en") item.addHealthEquipment.en else itemName
                itemName = if (language == "ar") item.addHealthEquipment.ar else itemName
                itemName = if (language == "es") item.addHealthEquipment.es else itemName
                itemName = if (language == "fr") item.addHealthEquipment.fr else itemName
                itemName = if (language == "pt") item.addHealthEquipment.pt else itemName
                itemName = if (language == "zh") item.addHealthEquipment.zh else itemName
                itemName = if (language == "hi") item.addHealthEquipment.hi else itemName
                itemName = if (language == "fa") item.addHealthEquipment.fa else itemName
                itemName = if (language == "de") item.addHealthEquipment.de else itemName
                itemName = if (language == "ps") item.addHealthEquipment.ps else itemName
                itemName = if (language == "tr") item.addHealthEquipment.tr else itemName
                itemName = if (language == "bn") item.addHealthEquipment.bn else itemName
                itemName = if (language == "ru") item.addHealthEquipment.ru else itemName
                itemName = if (language == "ja") item.addHealthEquipment.ja else itemName
                itemName = if (language == "jv") item.addHealthEquipment.jv else itemName
                itemName = if (language == "ms") item.addHealthEquipment.ms else itemName
                itemName = if (language == "pa") item.addHealthEquipment.pa else itemName
                itemName = if (language == "vi") item.addHealthEquipment.vi else itemName
                itemName = if (language == "it") item.addHealthEquipment.it else itemName
                itemName = if (language == "ur") item.addHealthEquipment.ur else itemName
                itemName = if (language == "in") item.addHealthEquipment.ind else itemName
                itemName = if (language == "am") item.addHealthEquipment.am else itemName
                itemName = if (language == "sw") item.addHealthEquipment.sw else itemName
                itemName = if (language == "ko") item.addHealthEquipment.ko else itemName
                itemName = if (language == "uk") item.addHealthEquipment.uk else itemName
                itemName = if (language == "sq") item.addHealthEquipment.sq else itemName
                itemName = if (language == "pl") item.addHealthEquipment.pl else itemName
                itemName = if (language == "el") item.addHealthEquipment.el else itemName
                itemName = if (language == "th") item.addHealthEquipment.th else itemName
                itemName = if (language == "ta") item.addHealthEquipment.ta else itemName
                itemName = if (language == "te") item.addHealthEquipment.te else itemName
                itemName = if (language == "mr") item.addHealthEquipment.mr else itemName
                Toast.makeText(
                    context, itemName, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    private lateinit var binding: FragmentEquipmentHealthFavoriteBinding
    /**
     * Replaced by a new Section on every snapshot delivered to initRecyclerView.
     */
    private lateinit var countrySection: Section
    /**
     * Kept so onDestroyView can detach the Firestore listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var equipmentListener: ListenerRegistration? = null
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Claims the shared aFragmentView value for this fragment. The snapshot listener checks
        // it, so it ignores snapshots that arrive while another fragment holds the value.
        aFragmentView = "EquipmentHealthFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads health/{health}/health/{specialization} using the navigation arguments. A missing
        // argument becomes the text "null" through toString.
        val docRef = db.collection("health").document(
            arguments?.getString("health").toString()
        ).collection("health").document(arguments?.getString("specialization").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The default title is kept for any language not listed. A listed language
                    // whose field is absent gets the text "null", because getString returns null
                    // and toString converts it.
                    var title = "specialization"
                    if (language == "en") title = document.getString("en").toString()
                    if (language == "ar") title = document.getString("ar").toString()
                    if (language == "es") title = document.getString("es").toString()
                    if (language == "fr") title = document.getString("fr").toString()
                    if (language == "pt") title = document.getString("pt").toString()
                    if (language == "zh") title = document.getString("zh").toString()
                    if (language == "hi") title = document.getString("hi").toString()
                    if (language == "fa") title = document.getString("fa").toString()
                    if (language == "it") title = document.getString("it").toString()
                    if (language == "vi") title = document.getString("vi").toString()
                    if (language == "jv") title = document.getString("jv").toString()
                    if (language == "pa") title = document.getString("pa").toString()
                    if (language == "bn") title = document.getString("bn").toString()
                    if (language == "ru") title = document.getString("ru").toString()
                    if (language == "ja") title = document.getString("ja").toString()
                    if (language == "tr") title = document.getString("tr").toString()
                    if (language == "de") title = document.getString("de").toString()
                    if (language == "ps") title = document.getString("ps").toString()
                    if (language == "ur") title = document.getString("ur").toString()
                    if (language == "ms") title = document.getString("ms").toString()
                    if (language == "th") title = document.getString("th").toString()
                    if (language == "te") title = document.getString("te").toString()
                    if (language == "ta") title = document.getString("ta").toString()
                    if (language == "mr") title = document.getString("mr").toString()
                    if (language == "in") title = document.getString("in").toString()
                    if (language == "uk") title = document.getString("uk").toString()
                    if (language == "am") title = document.getString("am").toString()
                    if (language == "sw") title = document.getString("sw").toString()
                    if (language == "ko") title = document.getString("ko").toString()
                    if (language == "el") title = document.getString("el").toString()
                    if (language == "sq") title = document.getString("sq").toString()
                    if (language == "pl") title = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view. Only "health" is
        // forwarded; currentSellerId and specialization are not put in the bundle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController().navigate(
                R.id.action_equipmentHealthFavoriteFragment_to_healthFavoriteListFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated. Firestore delivers snapshot callbacks on the main
        // thread, so none can run until this method has returned and binding is set.
        equipmentListener = healthSpecializationListener(this::initRecyclerView)
        binding = FragmentEquipmentHealthFavoriteBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView so that no later snapshot reaches initRecyclerView
        // after the view is gone. The field is nulled so a second call does nothing.
        equipmentListener?.remove()
        equipmentListener = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name, then listens on
     * users/{currentSellerId}/health/{health}/equipment. Each accepted snapshot becomes a full
     * item list that is handed to onListen. The returned registration is the caller's to remove.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, checked before the list is shown
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both literals are fixed, so this condition always holds and productNext is always
        // assigned before the listener below is registered.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("users").document(
            arguments?.getString("currentSellerId").toString()
        ).collection("health").document(
            arguments?.getString("health").toString()
        ).collection("equipment").addSnapshotListener { value, e ->
            if (e != null) {
                // On an error nothing is rendered, and the list from the last good snapshot stays
                // on screen.
                return@addSnapshotListener
            }
            // Both checks must pass, or the snapshot is dropped. For example, if another fragment
            // has set aFragmentView in its own onStart, updates to this collection no longer
            // change the list.
            if (aFragmentView == "EquipmentHealthFavoriteFragment" && requireActivity().packageName == productNext) {
                val items = mutableListOf<Item>()
                // A null snapshot also ends this callback without touching the list.
                val documents = (value ?: return@addSnapshotListener).documents
                documents.forEach {
                    val documentId = it.id
                    // toObject yields null for a document that cannot be mapped, and that document
                    // is skipped. The document id is kept next to the mapped equipment for the
                    // item.
                    it.toObject(AddHealthEquipment::class.java)?.also { equipment ->
                        items.add(
                            AddHealthEquipmentItem(documentId, equipment, requireActivity() as Context)
                        )
                    }
                }
                // The whole collection is sent on every change, not a diff, so initRecyclerView
                // always receives the complete current list.
                onListen(items)
            }
        }
    }

    private fun initRecyclerView(item: List<Item>) {
        // Every call sets a new layout manager and a new adapter. Each snapshot therefore rebuilds
        // the list from scratch and resets its scroll position.
        binding.equipmentHealthFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network or the network offers only other transports.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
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
}
