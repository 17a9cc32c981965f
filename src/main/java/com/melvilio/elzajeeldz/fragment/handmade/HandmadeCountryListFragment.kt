/*
 * Shows the handmade items for one country, classification and handmade group as a clickable list.
 * It sets the action bar title from a localized field of the country's map document. onCreateView
 * attaches a Firestore snapshot listener whose results flow through servicesTypeListener into
 * initRecyclerView, which rebuilds the adapter on each update. onDestroyView removes that
 * listener. The fragment's arguments countryList, handmade and classification form the Firestore
 * path and are passed on unchanged when navigating back or to a seller. The shared aFragmentView
 * value gates the listener so the list is only built while this fragment is recorded as current.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeCountryListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeListItem

/**
 * Needs the arguments countryList, handmade and classification. Any missing one becomes the text
 * "null" through toString, both in Firestore paths and in outgoing bundles.
 */
class HandmadeCountryListFragment : Fragment() {
    /**
     * Used only for the one-time title lookup in onViewCreated. The listener path goes through
     * firestoreInstantiate.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private lateinit var binding: FragmentHandmadeCountryListBinding
    /**
     * Holds the section most recently built by initRecyclerView. Each snapshot replaces it.
     */
    private var handmadeListSection: Section? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the listener never outlives the
     * view whose binding it writes to.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Records this fragment as current. servicesTypeListener checks the same string before
        // building items, so the two values must stay identical.
        aFragmentView = "HandmadeCountryListFragment"
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The country argument is the document id in the maps collection. For example, countryList
        // "X" reads maps/X.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below. If the
                    // matching field is absent, getString gives null and toString makes the title
                    // "null". For example, language "fr" reads field "fr".
                    var userServicesList = "Country"

                    if (language == "ar") {userServicesList = document.getString("ar").toString()}
                    if (language == "en") {userServicesList = document.getString("en").toString()}
                    if (language == "es") {userServicesList = document.getString("es").toString()}
                    if (language == "fr") {userServicesList = document.getString("fr").toString()}
                    if (language == "pt") {userServicesList = document.getString("pt").toString()}
                    if (language == "zh") {userServicesList = document.getString("zh").toString()}
                    if (language == "hi") {userServicesList = document.getString("hi").toString()}
                    if (language == "fa") {userServicesList = document.getString("fa").toString()}
                    if (language == "it") {userServicesList = document.getString("it").toString()}
                    if (language == "vi") {userServicesList = document.getString("vi").toString()}
                    if (language == "jv") {userServicesList = document.getString("jv").toString()}
                    if (language == "pa") {userServicesList = document.getString("pa").toString()}
                    if (language == "bn") {userServicesList = document.getString("bn").toString()}
                    if (language == "ru") {userServicesList = document.getString("ru").toString()}
                    if (language == "ja") {userServicesList = document.getString("ja").toString()}
                    if (language == "tr") {userServicesList = document.getString("tr").toString()}
                    if (language == "de") {userServicesList = document.getString("de").toString()}
                    if (language == "ps") {userServicesList = document.getString("ps").toString()}
                    if (language == "ur") {userServicesList = document.getString("ur").toString()}
                    if (language == "ms") {userServicesList = document.getString("ms").toString()}
                    if (language == "th") {userServicesList = document.getString("th").toString()}
                    if (language == "te") {userServicesList = document.getString("te").toString()}
                    if (language == "ta") {userServicesList = document.getString("ta").toString()}
                    if (language == "mr") {userServicesList = document.getString("mr").toString()}
                    if (language == "in") {userServicesList = document.getString("in").toString()}
                    if (language == "uk") {userServicesList = document.getString("uk").toString()}
                    if (language == "am") {userServicesList = document.getString("am").toString()}
                    if (language == "sw") {userServicesList = document.getString("sw").toString()}
                    if (language == "ko") {userServicesList = document.getString("ko").toString()}
                    if (language == "el") {userServicesList = document.getString("el").toString()}
                    if (language == "sq") {userServicesList = document.getString("sq").toString()}
                    if (language == "pl") {userServicesList = document.getString("pl").toString()}

                    (activity as? AppCompatActivity)?.supportActionBar?.title = userServicesList
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        //go back to countries
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Passes classification and handmade back so the country fragment can rebuild its own
            // view. Because the callback is bound to viewLifecycleOwner, it is dropped together
            // with this view.
            val bundle = bundleOf(
                "classification" to arguments?.getString("classification").toString(),
                "handmade" to arguments?.getString("handmade").toString()
            )
            view.findNavController().navigate(R.id.action_handmadeCountryListFragment_to_handmadeCountryFragment,
                bundle)
        }


    }





    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // The listener is attached before binding is assigned. Firestore posts its callbacks to
        // the main thread, so they run after this method returns and binding is set. The returned
        // registration is kept and removed when the view is destroyed.
        servicesListenerRegistration = servicesTypeListener(this::initRecyclerView)


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHandmadeCountryListBinding.inflate(inflater, container, false)



        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot callbacks before the view goes away, so initRecyclerView is not called on
        // a stale binding. Nulling the field keeps a second destroy from removing it again; the
        // next onCreateView registers a fresh listener.
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }






    /**
     * Listens to a nested collection built from three arguments. For example, countryList "X",
     * handmade "Y" and classification "Z" give maps/X/handmade/Y/handmade/Z/handmade. The callback
     * fires once with the current contents and again on every change, each time passing the full
     * item list to onListen.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration{
        val docRef = firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade").document(arguments?.getString("classification").toString())
            .collection("handmade")

        return docRef.addSnapshotListener { snapshot, e ->


            if (e != null) {
                // On a listener error, nothing is built and the list already on screen stays as it
                // was.
                return@addSnapshotListener
            }

            // Snapshots that arrive while aFragmentView names another fragment are ignored, so no
            // items are built or shown for them.
            if (aFragmentView == "HandmadeCountryListFragment"){
                // Items need the host activity, so a callback arriving while the fragment is
                // detached is dropped.
                val hostActivity = activity ?: return@addSnapshotListener
                val items = mutableListOf<Item>()

                if (snapshot != null){
                    snapshot.documents.forEach {
                        // Documents that cannot be mapped to HandmadeList come back as null and
                        // are skipped. The rest keep their snapshot order.
                        val handmadeItem = it.toObject(HandmadeList::class.java)

                        if (handmadeItem != null){
                            // The Firestore document id is stored as the item's uid, which
                            // onItemClick later sends as currentSellerId.
                            items.add(HandmadeListItem(it.id,handmadeItem, hostActivity))
                        }
                    }

                    // Called even when the list is empty, so removing every document clears the
                    // screen rather than leaving old rows.
                    onListen(items)
                }
            }


        }

    }



    /**
     * Builds a new layout manager, adapter and section on every call instead of updating the
     * existing ones, so each snapshot fully replaces what was shown.
     */
    fun initRecyclerView(item: List<Item>){
        binding.handmadeCountryListRecycler.apply {
            layoutManager = LinearLayoutManager(this@HandmadeCountryListFragment.activity)
        }


        val groupAdapter = GroupAdapter<GroupieViewHolder>()

        handmadeListSection = Section(item)
        groupAdapter.add(handmadeListSection!!)

        // The click listener must be set on each new adapter, because the previous adapter and its
        // listener are discarded.
        groupAdapter.setOnItemClickListener(onItemClick)


        binding.handmadeCountryListRecycler.adapter = groupAdapter
    }



    fun isNetworkAvailable(): Boolean{
        val connectivityManager =  context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return if (capabilities != null){
            when{
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        else false
    }



    //click action for each list item
    val onItemClick = OnItemClickListener{item, view ->
        if (item is HandmadeListItem)
        {
            // Starts empty, so an unmatched language gives an empty toast. The code "in" reads the
            // field named ind; every other code reads the field of the same name.
            var service = ""

            if (language == "ar") {service = item.handmadeList.ar}
            if (language == "en") {service = item.handmadeList.en}
            if (language == "es") {service = item.handmadeList.es}
            if (language == "fr") {service = item.handmadeList.fr}
            if (language == "pt") {service = item.handmadeList.pt}
            if (language == "zh") {service = item.handmadeList.zh}
            if (language == "hi") {service = item.handmadeList.hi}
            if (language == "fa") {service = item.handmadeList.fa}
            if (language == "it") {service = item.handmadeList.it}
            if (language == "vi") {service = item.handmadeList.vi}
            if (language == "jv") {service = item.handmadeList.jv}
            if (language == "pa") {service = item.handmadeList.pa}
            if (language == "bn") {service = item.handmadeList.bn}
            if (language == "ru") {service = item.handmadeList.ru}
            if (language == "ja") {service = item.handmadeList.ja}
            if (language == "tr") {service = item.handmadeList.tr}
            if (language == "de") {service = item.handmadeList.de}
            if (language == "ps") {service = item.handmadeList.ps}
            if (language == "ur") {service = item.handmadeList.ur}
            if (language == "ms") {service = item.handmadeList.ms}
            if (language == "th") {service = item.handmadeList.th}
            if (language == "te") {service = item.handmadeList.te}
            if (language == "ta") {service = item.handmadeList.ta}
            if (language == "mr") {service = item.handmadeList.mr}
            if (language == "in") {service = item.handmadeList.ind}
            if (language == "am") {service = item.handmadeList.am}
            if (language == "sw") {service = item.handmadeList.sw}
            if (language == "ko") {service = item.handmadeList.ko}
            if (language == "uk") {service = item.handmadeList.uk}
            if (language == "sq") {service = item.handmadeList.sq}
            if (language == "pl") {service = item.handmadeList.pl}
            if (language == "el") {service = item.handmadeList.el}

            // Briefly shows the tapped item's name in the current language before navigating away.
            Toast.makeText(context, service, Toast.LENGTH_SHORT).show()

            // open the selected seller
            val bundle = bundleOf(
                "handmadeBac" to "HandmadeCountryListFragment",
                "countryList" to arguments?.getString("countryList").toString(),
                "classification" to arguments?.getString("classification").toString(),
                "handmade" to arguments?.getString("handmade").toString(),
                "currentSellerId" to item.uid
            )
            // The bundle carries this fragment's name under handmadeBac and the three path
            // arguments along with the seller id. This gives the next screen all the values this
            // list's path was built from.
            view.findNavController().navigate(R.id.action_servicesCategoryFragment_to_servicesCountryFragment,
                bundle)

        }

    }


}
