/*
 * Shows the handmade entries stored under a Firestore path built from the navigation arguments,
 * and sets the action bar title from the localized fields of that path's parent document.
 * onCreateView starts a snapshot listener whose item lists go to initRecyclerView. onViewCreated
 * does a one-off read for the title and installs a back handler. onDestroyView detaches the
 * listener. The global aFragmentView, set in onStart, gates the listener so snapshots only rebuild
 * the list while it still names this fragment, and the global language picks which localized field
 * is shown in the title and in the click toast.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeCityListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeListItem

class HandmadeTypeCityListFragment: Fragment() {

    /**
     * Used only for the one-off title read; the listener goes through firestoreInstantiate
     * instead, and both come from the default Firestore instance.
     */
    private val db = Firebase.firestore
    /**
     * Replaced with a new Section on every snapshot, since initRecyclerView rebuilds the adapter
     * each time.
     */
    private var handmadeListSection: Section? = null
    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot is delivered.
     */
    private lateinit var binding: FragmentHandmadeTypeCityListBinding
    /**
     * Held so onDestroyView can detach the listener; it is null outside the span from onCreateView
     * to onDestroyView.
     */
    private var handmadeListRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Global marker checked by the snapshot listener; once another screen writes its own name
        // here, snapshots for this path are ignored.
        aFragmentView = "HandmadeTypeCityListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration starts before the view is inflated; each later snapshot hands its item list
        // to initRecyclerView, which fills the recycler in binding.
        handmadeListRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeTypeCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path alternates collection and document ids: maps, country, state, city, handmade,
        // classification, handmadeType, handmadeList. A missing argument turns into the text
        // "null" through toString and is used as a document id.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A snapshot for a document that does not exist still reaches this branch; its
                    // data logs as null, and each getString below yields null, which toString
                    // turns into the text "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" only when language matches none of the codes below. For
                    // example, with language "fr", only the "fr" line replaces it, so the title
                    // becomes the document's "fr" field.
                    var title = "Country"
                    // Each line overwrites title only when its code matches, and the codes are
                    // distinct, so at most one assignment takes effect.
                    title = if (language == "ar") document?.getString("ar").toString() else title
                    title = if (language == "en") document?.getString("en").toString() else title
                    title = if (language == "es") document?.getString("es").toString() else title
                    title = if (language == "fr") document?.getString("fr").toString() else title
                    title = if (language == "pt") document?.getString("pt").toString() else title
                    title = if (language == "zh") document?.getString("zh").toString() else title
                    title = if (language == "hi") document?.getString("hi").toString() else title
                    title = if (language == "it") document?.getString("it").toString() else title
                    title = if (language == "vi") document?.getString("vi").toString() else title
                    title = if (language == "jv") document?.getString("jv").toString() else title
                    title = if (language == "pa") document?.getString("pa").toString() else title
                    title = if (language == "bn") document?.getString("bn").toString() else title
                    title = if (language == "ru") document?.getString("ru").toString() else title
                    title = if (language == "ja") document?.getString("ja").toString() else title
                    title = if (language == "tr") document?.getString("tr").toString() else title
                    title = if (language == "de") document?.getString("de").toString() else title
                    title = if (language == "ps") document?.getString("ps").toString() else title
                    title = if (language == "ur") document?.getString("ur").toString() else title
                    title = if (language == "fa") document?.getString("fa").toString() else title
                    title = if (language == "ms") document?.getString("ms").toString() else title
                    title = if (language == "th") document?.getString("th").toString() else title
                    title = if (language == "te") document?.getString("te").toString() else title
                    title = if (language == "ta") document?.getString("ta").toString() else title
                    title = if (language == "mr") document?.getString("mr").toString() else title
                    // Here the code "in" reads the Firestore field named "in", while the click
                    // handler reads the model property ind for the same code.
                    title = if (language == "in") document?.getString("in").toString() else title
                    title = if (language == "uk") document?.getString("uk").toString() else title
                    title = if (language == "am") document?.getString("am").toString() else title
                    title = if (language == "sw") document?.getString("sw").toString() else title
                    title = if (language == "ko") document?.getString("ko").toString() else title
                    title = if (language == "el") document?.getString("el").toString() else title
                    title = if (language == "sq") document?.getString("sq").toString() else title
                    title = if (language == "pl") document?.getString("pl").toString() else title
                    (activity as AppCompatActivity?)?.supportActionBar?.title = title
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped along with the view. It hands
        // back all seven path keys so the previous screen can rebuild its own path; absent
        // arguments are passed on as the text "null".
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("handmadeList", arguments?.getString("handmadeList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            view.findNavController().navigate(R.id.action_handmadeTypeCityListFragment_to_handmadeTypeCityFragment, bundle)
        }
    }

    /**
     * Removing the listener before the view goes away keeps late snapshots from reaching a binding
     * whose view was destroyed.
     */
    override fun onDestroyView() {
        handmadeListRegistration?.remove()
        handmadeListRegistration = null
        super.onDestroyView()
    }

    /**
     * Created on first use, which is the listener registration in onCreateView.
     */
    private val firestoreInstantiate by lazy { // <-- Lazy
        FirebaseFirestore.getInstance()
    }

    /**
     * Listens to the "handmade" subcollection of the same document whose fields give the title.
     * Errors and null snapshots are dropped without updating the list, and a delivered snapshot is
     * used only while aFragmentView names this fragment. The caller owns the returned registration
     * and must remove it.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeList").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null)
                    return@addSnapshotListener

                // Snapshots can still arrive after navigation; this guard keeps them from touching
                // this fragment's view once another screen has taken over the marker.
                if (aFragmentView == "HandmadeTypeCityListFragment"){
                    val items = mutableListOf<Item>()
                    if (snapshot == null)
                        return@addSnapshotListener
                    snapshot.documents.forEach {
                        // documents that can't be mapped are skipped
                        val handmadeList = it.toObject(HandmadeList::class.java) ?: return@forEach
                        // The document id is passed to the item along with the mapped model, and
                        // the activity serves as the item's Context.
                        items.add(HandmadeListItem(it.id, handmadeList, requireActivity() as Context))
                    }
                    // Every snapshot carries the full current set of documents, so the list is
                    // replaced as a whole rather than patched.
                    onListen(items)
                }
            }
    }

    /**
     * Called once per snapshot. Each call installs a fresh layout manager, adapter and Section
     * holding the given items, and reattaches onItemClick.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.handmadeTypeCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection ?: return)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Acts only on HandmadeListItem rows. It toasts the row's name in the current language and
     * then opens the list screen for that row's seller.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is HandmadeListItem) {

            // Stays empty when language matches none of the codes, so the toast then shows blank
            // text. The code "in" maps to the property ind.
            var itemName = ""
            itemName = if (language == "ar") item.handmadeList.ar else itemName
            itemName = if (language == "en") item.handmadeList.en else itemName
            itemName = if (language == "es") item.handmadeList.es else itemName
            itemName = if (language == "fr") item.handmadeList.fr else itemName
            itemName = if (language == "pt") item.handmadeList.pt else itemName
            itemName = if (language == "zh") item.handmadeList.zh else itemName
            itemName = if (language == "hi") item.handmadeList.hi else itemName
            itemName = if (language == "it") item.handmadeList.it else itemName
            itemName = if (language == "vi") item.handmadeList.vi else itemName
            itemName = if (language == "jv") item.handmadeList.jv else itemName
            itemName = if (language == "pa") item.handmadeList.pa else itemName
            itemName = if (language == "bn") item.handmadeList.bn else itemName
            itemName = if (language == "ru") item.handmadeList.ru else itemName
            itemName = if (language == "ja") item.handmadeList.ja else itemName
            itemName = if (language == "tr") item.handmadeList.tr else itemName
            itemName = if (language == "de") item.handmadeList.de else itemName
            itemName = if (language == "ps") item.handmadeList.ps else itemName
            itemName = if (language == "ur") item.handmadeList.ur else itemName
            itemName = if (language == "fa") item.handmadeList.fa else itemName
            itemName = if (language == "ms") item.handmadeList.ms else itemName
            itemName = if (language == "th") item.handmadeList.th else itemName
            itemName = if (language == "te") item.handmadeList.te else itemName
            itemName = if (language == "ta") item.handmadeList.ta else itemName
            itemName = if (language == "mr") item.handmadeList.mr else itemName
            itemName = if (language == "in") item.handmadeList.ind else itemName
            itemName = if (language == "uk") item.handmadeList.uk else itemName
            itemName = if (language == "am") item.handmadeList.am else itemName
            itemName = if (language == "sw") item.handmadeList.sw else itemName
            itemName = if (language == "ko") item.handmadeList.ko else itemName
            itemName = if (language == "el") item.handmadeList.el else itemName
            itemName = if (language == "sq") item.handmadeList.sq else itemName
            itemName = if (language == "pl") item.handmadeList.pl else itemName
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            // handmadeBac names this fragment as the origin. The path keys are copied unchanged
            // from this fragment's arguments.
            val bundle = Bundle()
            bundle.putString("handmadeBac", "HandmadeTypeCityListFragment")
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("handmadeList", arguments?.getString("handmadeList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // The seller id comes from the clicked item's uid, the only value here that differs
            // between rows.
            bundle.putString("currentSellerId", item.uid)

            view.findNavController().navigate(R.id.action_handmadeTypeCityListFragment_to_handmadeListFragment2, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network, null capabilities or any other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
