/*
 * Shows the mosques stored under one country and mosque group, read from the Firestore path named
 * by the countryList and mosque arguments, and sets the action bar title to the country name in
 * the current app language. onCreateView registers a live snapshot listener whose results rebuild
 * the RecyclerView through initRecyclerView, and onDestroyView removes that listener. onStart
 * writes this fragment's name into the shared aFragmentView, and the listener passes items on only
 * while that value still matches. A tap opens the mosque's information screen, a long press opens
 * the mosque list screen, and Back returns to the country screen, each passing the arguments on.
 */
package com.melvilio.elzajeeldz.fragment.mosque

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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListMosqueCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.MosqueList
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueListItem

class ListMosqueCountryFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so it must be set before any list is
     * shown.
     */
    private lateinit var binding : FragmentListMosqueCountryBinding
    /**
     * Holds the section built by the latest initRecyclerView call; each new snapshot replaces it.
     */
    private var mosqueCountryListSection: Section? = null
    /**
     * Kept so onDestroyView can stop the Firestore listener; null when no listener is active.
     */
    private var mosqueCountryListRegistration: ListenerRegistration? = null

    private val db = Firebase.firestore

    /**
     * Marks this fragment as the current screen in the shared aFragmentView, which the snapshot
     * listener checks before updating the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView =  "ListMosqueCountryFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Directly display the Country Name
        val docRef = db.collection("maps").document("${arguments?.getString("countryList")}")
        // One-time read of the country document, used only to pick the action bar title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Stays "Country" when language matches none of the codes below; at most one
                    // branch can match because each compares against a different code.
                    var countrytoShow = "Country" // English default

                    // Each branch reads the document field named by the language code, for example
                    // language "fr" sets the title from the document's "fr" field.
                    if ( language == "ar") { //Arabic
                        countrytoShow = "${document.getString("ar")}"
                    }
                    if ( language == "en") { //English
                        countrytoShow = "${document.getString("en")}"
                    }
                    if ( language == "es") { //Spanish
                        countrytoShow = "${document.getString("es")}"
                    }
                    if ( language == "fr") { //French
                        countrytoShow = "${document.getString("fr")}"
                    }
                    if ( language == "pt") { //Portuguese
                        countrytoShow = "${document.getString("pt")}"
                    }
                    if ( language == "zh") { //Mandarin (Simplified China)
                        countrytoShow = "${document.getString("zh")}"
                    }
                    if ( language == "hi") { //Hindi
                        countrytoShow = "${document.getString("hi")}"
                    }
                    if ( language == "fa") { //persian-farsi
                        countrytoShow = "${document.getString("fa")}"
                    }
                    if ( language == "it") { //italian
                        countrytoShow = "${document.getString("it")}"
                    }
                    if ( language == "vi") { //Vietnamese
                        countrytoShow = "${document.getString("vi")}"
                    }
                    if ( language == "jv") { //Javanese
                        countrytoShow = "${document.getString("jv")}"
                    }
                    if ( language == "pa") { //Punjabi
                        countrytoShow = "${document.getString("pa")}"
                    }
                    if ( language == "bn") { //Bengali
                        countrytoShow = "${document.getString("bn")}"
                    }
                    if ( language == "ru") { //Russian
                        countrytoShow = "${document.getString("ru")}"
                    }
                    if ( language == "ja") { //Japanese
                        countrytoShow = "${document.getString("ja")}"
                    }
                    if ( language == "tr") { //Turkish
                        countrytoShow = "${document.getString("tr")}"
                    }
                    if ( language == "de") { //German
                        countrytoShow = "${document.getString("de")}"
                    }
                    if ( language == "ps") { //Pushtu
                        countrytoShow = "${document.getString("ps")}"
                    }
                    if ( language == "ur") { //urdu
                        countrytoShow = "${document.getString("ur")}"
                    }
                    if ( language == "ms") { //malay
                        countrytoShow = "${document.getString("ms")}"
                    }
                    if ( language == "th") { //thai
                        countrytoShow = "${document.getString("th")}"
                    }
                    if ( language == "te") { //telugu
                        countrytoShow = "${document.getString("te")}"
                    }
                    if ( language == "ta") { //tamil
                        countrytoShow = "${document.getString("ta")}"
                    }
                    if ( language == "mr") { //marathi
                        countrytoShow = "${document.getString("mr")}"
                    }
                    if ( language == "in") { //Indonesia
                        countrytoShow = "${document.getString("in")}"
                    }
                    if ( language == "uk") { //ukrainian
                        countrytoShow = "${document.getString("uk")}"
                    }
                    if ( language == "am") { //amharic
                        countrytoShow = "${document.getString("am")}"
                    }
                    if ( language == "sw") { //swahili
                        countrytoShow = "${document.getString("sw")}"
                    }
                    if ( language == "ko") { //korean
                        countrytoShow = "${document.getString("ko")}"
                    }
                    if ( language == "el") { //greek
                        countrytoShow = "${document.getString("el")}"
                    }
                    if ( language == "sq") { //albanian
                        countrytoShow = "${document.getString("sq")}"
                    }
                    if ( language == "pl") { //polish
                        countrytoShow = "${document.getString("pl")}"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countrytoShow

                } else {
                    // The title is left unchanged in this case.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //endregion

//region Back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

                // Back rebuilds the country screen's arguments from this fragment's own arguments.
                // The callback is tied to viewLifecycleOwner, so it is dropped with the view.
                val bundle = Bundle().apply {
                    putString("countryList", "${arguments?.getString("countryList")}")
                    putString("mosque", "${arguments?.getString("mosque")}")

                }

                view.findNavController().navigate(R.id.action_listMosqueCountryFragment_to_mosqueCountryFragment, bundle)
            }


        //endregion

    }
    /**
     * Registers the listener before inflating; initRecyclerView runs from the listener's callback
     * and needs binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

  // Initializing the recyclerview mosque list country view
        mosqueCountryListRegistration = mosqueCountryListListener(::initRecyclerView)


        // Inflate the layout for this fragment
        binding = FragmentListMosqueCountryBinding.inflate(inflater,container,false)
        return binding.root

    }

    /**
     * Removing the registration stops snapshots from reaching a view that no longer exists;
     * clearing the field keeps a second removal from happening.
     */
    override fun onDestroyView() {
        mosqueCountryListRegistration?.remove()
        mosqueCountryListRegistration = null
        super.onDestroyView()
    }

    //region Mosque list country listener
    private fun mosqueCountryListListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // Listens on maps/{countryList}/mosque/{mosque}/mosqueList, so every add, change or delete
        // in that collection delivers a full new snapshot.
        return db.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("mosque")
            .document("${arguments?.getString("mosque")}").collection("mosqueList").addSnapshotListener{ snapshot, exception ->

                if (exception != null) {
                    // On a listener error nothing is shown or changed; the current list stays.
                    Log.w("error db", "listen failed", exception)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has written its name into
                // aFragmentView are ignored, so the list is not rebuilt then.
                if (aFragmentView == "ListMosqueCountryFragment") {

                val items = mutableListOf<Item>()

                (snapshot ?: return@addSnapshotListener).documents.forEach {

                        // The document id is passed to the item alongside the parsed fields.
                        val mosqueId = it.id

                        // Documents that toObject cannot turn into a MosqueList are skipped
                        // instead of added.
                        it.toObject(MosqueList::class.java)?.let {

                            items.add(MosqueListItem(mosqueId, it, requireActivity()))
                        }
                    }

                    // The whole list is rebuilt from each snapshot, not patched item by item.
                    onListen(items)
                }
            }
    }
    //endregion

//region on Click function
    val onItemClick =OnItemClickListener { item, view ->

        if (item is MosqueListItem) {

            // The toast shows the mosque name before navigating.
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_SHORT ).show()

            val bundle = Bundle().apply {

                // The mosque id comes from the model's currentMosqueId field, not from the
                // Firestore document id.
                putString("currentMosqueId", item.mosqueList.currentMosqueId)

                putString("countryList", "${arguments?.getString("countryList")}")

                putString("mosque", "${arguments?.getString("mosque")}")

                // Tells the target screen that this list screen was the caller.
                putString("mosqueBacList", "ListMosqueCountryFragment")
            }

            // A tap leads to the information screen; a long press with the same bundle leads to
            // the mosque list screen instead.
            view.findNavController().navigate(R.id.action_listMosqueCountryFragment_to_informationsMosqueFragment, bundle)
        }
    }
    //endregion

//region On Long Click function
    private val onItemLongClick = OnItemLongClickListener { item, view ->

        if(item is MosqueListItem) {

            // Same arguments as a tap, with a longer toast.
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_LONG ).show()

            val bundle = Bundle().apply {

                putString("currentMosqueId", item.mosqueList.currentMosqueId)

                putString("countryList", "${arguments?.getString("countryList")}")

                putString("mosque", "${arguments?.getString("mosque")}")

                putString("mosqueBacList", "ListMosqueCountryFragment")

            }

            view.findNavController().navigate(R.id.action_listMosqueCountryFragment_to_mosqueListFragment, bundle)

            // Returning true consumes the long press so it is not also handled as a tap.
            return@OnItemLongClickListener true

        } else{
            // Items that are not MosqueListItem are left unhandled.
            return@OnItemLongClickListener false}


    }
    //endregion

//region Initializing the recyclerview to display the list
    fun initRecyclerView(items: List<Item>) {

        // Called once per snapshot; each call installs a new layout manager, adapter and section,
        // replacing the old ones.
        binding.listMosqueCountryRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)
            // Both click listeners are attached to every new adapter, so items from later
            // snapshots stay clickable.
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueCountryListSection = Section(items)
                add(mosqueCountryListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            this.adapter = adapter
        }
    }
    //endregion displaying the List End Here

    //region Checking Network Connectivity
    fun isNetworkAvailable():Boolean {
        // Asks the system connectivity service for the capabilities of the active network.
        val connectivityManager =  context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Returns false when there is no active network, because the capabilities are then null;
        // otherwise true only for Wi-Fi, cellular or Ethernet transport.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
    //endregion End Of Network Check


}
