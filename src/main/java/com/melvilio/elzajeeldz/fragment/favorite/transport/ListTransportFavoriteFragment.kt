/*
 * Shows one seller's saved transport entries in a live list and titles the screen in the user's
 * language. onCreateView starts a Firestore snapshot listener on the seller's transportType
 * subcollection. Each snapshot becomes MyListTransportItem rows, and initRecyclerView rebuilds the
 * adapter from them. onViewCreated separately reads the transport document named by the
 * transportType argument to set the action bar title, and installs a back handler that returns to
 * the transport favorites list. The shared global aFragmentView, set in onStart, decides whether
 * snapshots are rendered, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.transport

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
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentListTransportFavoriteBinding
import com.melvilio.elzajeeldz.model.transport.MyListTransport
import com.melvilio.elzajeeldz.recyclerview.transport.MyListTransportItem

class ListTransportFavoriteFragment : Fragment() {
    /**
     * Set in onCreateView. It is used only by initRecyclerView, which runs from snapshot callbacks
     * after onCreateView has returned.
     */
    private lateinit var binding: FragmentListTransportFavoriteBinding

    /**
     * Lazy, so the Firestore instance is fetched the first time transportListener registers.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Holds the section built from the latest snapshot. initRecyclerView replaces it on every call
     * rather than updating it in place.
     */
    private var transportSection: Section? = null
    /**
     * Non-null from onCreateView until onDestroyView clears it.
     */
    private var transportRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // Marks this screen as the current one. transportListener drops snapshots unless this
        // value still matches, so another screen that writes its own name here stops this list
        // from rendering.
        aFragmentView = "ListTransportFavoriteFragment"
    }

    /**
     * Separate from firestoreInstantiate and used only for the one-shot title read in
     * onViewCreated.
     */
    val db = Firebase.firestore
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Retrieve the title of the transportType stored in the transport collection
        val countryRef = db.collection("transport")
        // Fallback title. It stays when the document is missing, the read fails, or language
        // matches none of the codes below.
        var title = "Country"
        // A missing transportType argument becomes the document id "null", because toString is
        // called on the nullable argument.
        val myRef = countryRef.document(arguments?.getString("transportType").toString())
        myRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: "+ document.data)
                    // A chain of independent checks. At most one matches the single language
                    // value, and every other line keeps title unchanged. For example, language
                    // "fr" keeps "Country" through the ar, en and es lines, takes the document's
                    // fr field, then passes through unchanged. A missing field yields the text
                    // "null", since toString is applied to the nullable result.
                    title = if (language == "ar") document.getString("ar").toString()
                    else title
                    title = if (language == "en") document.getString("en").toString()
                    else title
                    title = if (language == "es") document.getString("es").toString()
                    else title
                    title = if (language == "fr") document.getString("fr").toString()
                    else title
                    title = if (language == "pt") document.getString("pt").toString()
                    else title
                    title = if (language == "zh") document.getString("zh").toString()
                    else title
                    title = if (language == "hi") document.getString("hi").toString()
                    else title
                    title = if (language == "fa") document.getString("fa").toString()
                    else title
                    title = if (language == "it") document.getString("it").toString()
                    else title
                    title = if (language == "vi") document.getString("vi").toString()
                    else title
                    title = if (language == "jv") document.getString("jv").toString()
                    else title
                    title = if (language == "pa") document.getString("pa").toString()
                    else title
                    title = if (language == "bn") document.getString("bn").toString()
                    else title
                    title = if (language == "ru") document.getString("ru").toString()
                    else title
                    title = if (language == "ja") document.getString("ja").toString()
                    else title
                    title = if (language == "tr") document.getString("tr").toString()
                    else title
                    title = if (language == "de") document.getString("de").toString()
                    else title
                    title = if (language == "ps") document.getString("ps").toString()
                    else title
                    title = if (language == "ur") document.getString("ur").toString()
                    else title
                    title = if (language == "ms") document.getString("ms").toString()
                    else title
                    title = if (language == "th") document.getString("th").toString()
                    else title
                    title = if (language == "te") document.getString("te").toString()
                    else title
                    title = if (language == "ta") document.getString("ta").toString()
                    else title
                    title = if (language == "mr") document.getString("mr").toString()
                    else title
                    // Language code "in" reads a document field also named "in" here, while
                    // onItemClick reads the model property ind for the same code.
                    title = if (language == "in") document.getString("in").toString()
                    else title
                    title = if (language == "uk") document.getString("uk").toString()
                    else title
                    title = if (language == "am") document.getString("am").toString()
                    else title
                    title = if (language == "sw") document.getString("sw").toString()
                    else title
                    title = if (language == "ko") document.getString("ko").toString()
                    else title
                    title = if (language == "el") document.getString("el").toString()
                    else title
                    title = if (language == "sq") document.getString("sq").toString()
                    else title
                    title = if (language == "pl") document.getString("pl").toString()
                    else title
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // The action bar title is left as it was when the document does not exist.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and a re-created
        // view adds a fresh one instead of stacking them.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val args = Bundle()
            // Passes transportType back so the list screen opens the same type. An absent argument
            // is sent as the text "null".
            args.putString("transportType",arguments?.getString("transportType").toString())
            view.findNavController().navigate(
                R.id.action_listTransportFavoriteFragment_to_transportFavoriteListFragment,args
            )
        }
    }

    /**
     * Only MyListTransportItem rows react to clicks; any other item type is ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MyListTransportItem){
            var toastMessage = ""
            // The first step resets the message to empty, so a language with no match shows an
            // empty toast. Each later line keeps the previous value unless its code matches. For
            // example, "de" ends with item.myListTransport.de.
            toastMessage = if (language == "ar") item.myListTransport.ar
            else ""
            toastMessage = if (language == "en") item.myListTransport.en
            else toastMessage
            toastMessage = if (language == "es") item.myListTransport.es
            else toastMessage
            toastMessage = if (language == "fr") item.myListTransport.fr
            else toastMessage
            toastMessage = if (language == "pt") item.myListTransport.pt
            else toastMessage
            toastMessage = if (language == "zh") item.myListTransport.zh
            else toastMessage
            toastMessage = if (language == "hi") item.myListTransport.hi
            else toastMessage
            toastMessage = if (language == "fa") item.myListTransport.fa
            else toastMessage
            toastMessage = if (language == "de") item.myListTransport.de
            else toastMessage
            toastMessage = if (language == "ps") item.myListTransport.ps
            else toastMessage
            toastMessage = if (language == "tr") item.myListTransport.tr
            else toastMessage
            toastMessage = if (language == "bn") item.myListTransport.bn
            else toastMessage
            toastMessage = if (language == "ru") item.myListTransport.ru
            else toastMessage
            toastMessage = if (language == "ja") item.myListTransport.ja
            else toastMessage
            toastMessage = if (language == "jv") item.myListTransport.jv
            else toastMessage
            toastMessage = if (language == "ms") item.myListTransport.ms
            else toastMessage
            toastMessage = if (language == "pa") item.myListTransport.pa
            else toastMessage
            toastMessage = if (language == "vi") item.myListTransport.vi
            else toastMessage
            toastMessage = if (language == "it") item.myListTransport.it
            else toastMessage
            toastMessage = if (language == "ur") item.myListTransport.ur
            else toastMessage
            // The code "in" maps to the model property ind.
            toastMessage = if (language == "in") item.myListTransport.ind
            else toastMessage
            toastMessage = if (language == "uk") item.myListTransport.uk
            else toastMessage
            toastMessage = if (language == "sq") item.myListTransport.sq
            else toastMessage
            toastMessage = if (language == "el") item.myListTransport.el
            else toastMessage
            toastMessage = if (language == "pl") item.myListTransport.pl
            else toastMessage
            toastMessage = if (language == "ko") item.myListTransport.ko
            else toastMessage
            toastMessage = if (language == "sw") item.myListTransport.sw
            else toastMessage
            toastMessage = if (language == "am") item.myListTransport.am
            else toastMessage
            toastMessage = if (language == "th") item.myListTransport.th
            else toastMessage
            toastMessage = if (language == "ta") item.myListTransport.ta
            else toastMessage
            toastMessage = if (language == "te") item.myListTransport.te
            else toastMessage
            toastMessage = if (language == "mr") item.myListTransport.mr
            else toastMessage
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // The snapshot listener is registered before binding is inflated. This relies on
         // Firestore delivering snapshots asynchronously, after this method has returned and
         // binding has been set. The returned registration is kept and removed in onDestroyView.
         transportRegistration = transportListener(::initRecyclerView)
        binding = FragmentListTransportFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery, so no callback reaches the binding after the view is gone. A
        // later onCreateView registers a new listener.
        transportRegistration?.remove()
        // Cleared so that a repeated onDestroyView does not call remove again on the same
        // registration.
        transportRegistration = null
        super.onDestroyView()
    }

    //function using listener with firestore database for auto update displayed datas
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens on users/{currentSellerId}/transportType; a missing seller id becomes the path
        // segment "null". Every change to that collection re-delivers the full set of documents,
        // not just the changed ones.
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("transportType")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null){
                    Log.w("error db", "listen failed", firebaseFirestoreException)
                    // On error nothing is rendered, and the list keeps its previous contents.
                    return@addSnapshotListener
                }
                // The isAdded check protects the requireActivity call below, which throws when the
                // fragment is detached. The aFragmentView check skips snapshots once another
                // screen has claimed the marker.
                if (aFragmentView == "ListTransportFavoriteFragment" && isAdded){
                    val items = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // Documents whose conversion returns null are skipped, so the list can
                        // show fewer rows than there are documents. Each item also carries its
                        // document id.
                        it.toObject(MyListTransport::class.java)?.let { myListTransport ->
                            items.add(MyListTransportItem(it.id, myListTransport, requireActivity()))
                        }
                    }
                    // An empty collection still calls onListen with an empty list, which clears
                    // the display.
                    onListen(items)
                }
            }
    }
    /**
     * Builds a new layout manager, section and adapter on every snapshot, replacing the whole list
     * instead of diffing against the old one.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.listTransportFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                // The non-null assertion holds because the section was assigned on the previous
                // line.
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
            }
            binding.listTransportFavoriteRecycler.adapter = adapter
        }
    }

    /**
     * Reports a connection only when the active network has Wi-Fi, cellular or Ethernet transport.
     * The fragment must have a context, or the cast to ConnectivityManager fails.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, and the elvis below turns it into false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val isConnected: Boolean = networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
        return isConnected
    }
}
