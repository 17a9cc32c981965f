/*
 * Shows the genus documents stored under a chosen nursery, order and family in Firestore as a
 * clickable list, and sets the action bar title to the family's name in the current language. The
 * three path keys come from the fragment arguments "nurseries", "order" and "family". The title is
 * read once in onViewCreated. A snapshot listener attached in onCreateView sends each change to
 * initRecyclerView and is removed in onDestroyView. onStart records this fragment as the shown one
 * in the shared aFragmentView and builds nameVal, and the listener fills the list only when both
 * checks pass. A click passes the three keys plus the clicked document's id on to the type screen.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesGenusBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

class NurseriesGenusFragment : Fragment() {
    private lateinit var binding: FragmentNurseriesGenusBinding

    /**
     * Holds the items of the latest snapshot only, because initRecyclerView replaces it with a new
     * Section on every call.
     */
    private var nurseriesFamilySection: Section ?= null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a listener is
     * attached to the current view.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    /**
     * onStart joins these five pieces in declaration order into nameVal, and the snapshot listener
     * compares the result with the running app's package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Keeps this placeholder until onStart first runs. A snapshot that arrives before then is
     * compared against the placeholder and ignored.
     */
    private var nameVal  = " TODO()"

    // WIre up our Firebase db component
    private val firestoreInstantiate:FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Firebase.firestore and the lazy FirebaseFirestore.getInstance() both give the default
     * instance. The title is read through db and the list through firestoreInstantiate.
     */
    val db = Firebase.firestore

    /**
     * Runs every time the fragment becomes visible again. Other screens can overwrite the shared
     * aFragmentView, and this resets it so this fragment's listener resumes filling the list.
     */
    override fun onStart() {
        super.onStart()


        // aFragmentView is shared top-level state. While another screen holds a different value,
        // this fragment's snapshots are dropped without updating the list.
        aFragmentView = "NurseriesGenusFragment"

        // The result is the same on every start, so rebuilding it here only matters for the first
        // start.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    // When the view is created we set the action bar title from the family document
    // and register the back-press callback that returns to the family list

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)


        // The path alternates the collection "nurseries" with a document id taken from the
        // arguments: nurseries/{nurseries}/nurseries/{order}/nurseries/{family}. A missing
        // argument becomes the text "null" through Kotlin's nullable toString, so the lookup then
        // targets a document with that id.
        val docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        // This is a single get rather than a listener, so the title does not follow later edits to
        // the family document.
        docRef.collection("nurseries").document(arguments?.getString("order").toString()).collection("nurseries").document(arguments?.getString("family").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" is kept only when language matches none of the codes below. The
                    // checks are separate ifs with distinct codes, so at most one assigns. For
                    // example, with language "fr" the title becomes the document's "fr" field.
                    var placeName: String = "Country"
                    if (language == "ar") {
                        // getString gives null for a missing or non-string field, and toString
                        // turns that into the text "null", which then becomes the title.
                        placeName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        placeName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        placeName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        placeName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        placeName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        placeName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        placeName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        placeName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        placeName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        placeName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        placeName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        placeName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        placeName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        placeName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        placeName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        placeName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        placeName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        placeName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        placeName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        placeName = document.getString("ms").toString()
                    }
                    // The title reads field "in" for code "in". The click handler matches the
                    // same code and reads the ind property.
                    if (language == "in") {
                        placeName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        placeName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        placeName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        placeName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        placeName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        placeName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        placeName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        placeName = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        placeName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        placeName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        placeName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        placeName = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = placeName
                } else {
                    // Also reached when the arguments point at a path that has no document. The
                    // title stays as it was.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The callback is registered with enabled set to false and is tied to viewLifecycleOwner,
        // so it is dropped with the view. While it is disabled, the dispatcher passes back presses
        // on to the other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                // Only the nursery and order keys are sent, which matches the family screen being
                // one level up in the path.
                val bundle = Bundle().apply {
                    putString("nurseries", arguments?.getString("nurseries").toString())
                    putString("order", arguments?.getString("order").toString())
                }
            // Uses the fragment's root view captured from onViewCreated to find the navigation
            // controller.
            view.findNavController().navigate(R.id.action_nurseriesGenusFragment_to_nurseriesFamilyFragment, bundle)
            }
    }

    // Creating our view and returning FragmentNurseriesGenusBinding.inflate
    // Pass inflater, ViewGroup as arguments and then the layout of the view we created will be the layout we inflate in our fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is attached before binding is assigned. initRecyclerView reads binding, so
        // this relies on snapshots being delivered after onCreateView has returned. Each call
        // replaces the previous listener, which is removed when the view is destroyed.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentNurseriesGenusBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener before the view goes away. Without this, a later snapshot would call
     * initRecyclerView and touch the binding of a destroyed view.
     */
    override fun onDestroyView() {
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }




    // The nurseriesFamilyListener() function listens to the genus collection of the selected family,
    // converts the documents to NurseriesFamilyItem and passes them to onListen

    // Nurseries family
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit) =
        firestoreInstantiate.collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("order").toString()).collection("nurseries").document(arguments?.getString("family").toString())
            .collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error the current list is left unchanged and the error is
                    // logged.
                    Log.w("NurseriesGenusFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }

                // Only fill the list while this fragment is shown and the package name matches the assembled one
                if (aFragmentView == "NurseriesGenusFragment" && requireActivity().packageName == nameVal) {
                    // Built fresh for every snapshot, so onListen always receives the whole
                    // current collection rather than only the changes.
                    val items = mutableListOf<Item>()

                    // A snapshot can only be null here with no error set. That case leaves the
                    // list as it was.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }

                    snapshot.documents.forEach {
                        // If a document does not map to NurseriesFamily, return@forEach skips only
                        // that document and carries on with the next one.
                        val family = it.toObject(NurseriesFamily::class.java) ?: return@forEach
                        // Keeps the document id alongside the mapped data. onItemClick sends this
                        // id as the "genus" key.
                        items.add(NurseriesFamilyItem(it.id, family, requireActivity()))
                    }

                    // onListen is initRecyclerView, as passed in onCreateView.
                    onListen(items)
                }
            }

    // The initRecyclerView() function will add the nurseriesFamilySection to the adapter
    // And set the nurseriesGenusRecyclerView adapter to the adapter
    fun initRecyclerView(item: List<Item>) {
        // Each call creates a new layout manager and a new adapter, so every snapshot replaces the
        // list wholesale instead of updating the old adapter.
        binding.nurseriesGenusRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                // The section was assigned on the line above, so the non-null assertion holds.
                add(nurseriesFamilySection!!)
                // onItemClick is a property initialised when the fragment is constructed, so it
                // already exists when this runs.
                setOnItemClickListener(onItemClick)
            }
        }
    }


    // onItemClick is our click listener that we pass to the adapter
    // For a NurseriesFamilyItem we show its name and navigate to the type list of the chosen genus

    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem) {
            // Stays empty when language matches none of the codes. The toast then shows only the
            // localised "clicked" text.
            var itemName: String = ""
            // The codes are the same as in the title lookup but in a different order. Each check
            // is a separate if with a distinct code, so at most one assigns.
            if (language == "ar") {
                itemName = item.nurseriesFamily.ar
            }
            if (language == "en") {
                itemName = item.nurseriesFamily.en
            }
            if (language == "es") {
                itemName = item.nurseriesFamily.es
            }
            if (language == "fr") {
                itemName = item.nurseriesFamily.fr
            }
            if (language == "pt") {
                itemName = item.nurseriesFamily.pt
            }
            if (language == "zh") {
                itemName = item.nurseriesFamily.zh
            }
            if (language == "hi") {
                itemName = item.nurseriesFamily.hi
            }
            if (language == "fa") {
                itemName = item.nurseriesFamily.fa
            }
            if (language == "de") {
                itemName = item.nurseriesFamily.de
            }
            if (language == "ps") {
                itemName = item.nurseriesFamily.ps
            }
            if (language == "tr") {
                itemName = item.nurseriesFamily.tr
            }
            if (language == "bn") {
                itemName = item.nurseriesFamily.bn
            }
            if (language == "ru") {
                itemName = item.nurseriesFamily.ru
            }
            if (language == "ja") {
                itemName = item.nurseriesFamily.ja
            }
            if (language == "jv") {
                itemName = item.nurseriesFamily.jv
            }
            if (language == "ms") {
                itemName = item.nurseriesFamily.ms
            }
            if (language == "pa") {
                itemName = item.nurseriesFamily.pa
            }
            if (language == "vi") {
                itemName = item.nurseriesFamily.vi
            }
            if (language == "it") {
                itemName = item.nurseriesFamily.it
            }
            if (language == "ur") {
                itemName = item.nurseriesFamily.ur
            }
            if (language == "in") {
                itemName = item.nurseriesFamily.ind
            }
            if (language == "am") {
                itemName = item.nurseriesFamily.am
            }
            if (language == "sw") {
                itemName = item.nurseriesFamily.sw
            }
            if (language == "ko") {
                itemName = item.nurseriesFamily.ko
            }
            if (language == "uk") {
                itemName = item.nurseriesFamily.uk
            }
            if (language == "sq") {
                itemName = item.nurseriesFamily.sq
            }
            if (language == "pl") {
                itemName = item.nurseriesFamily.pl
            }
            if (language == "el") {
                itemName = item.nurseriesFamily.el
            }
            if (language == "th") {
                itemName = item.nurseriesFamily.th
            }
            if (language == "ta") {
                itemName = item.nurseriesFamily.ta
            }
            if (language == "te") {
                itemName = item.nurseriesFamily.te
            }
            if (language == "mr") {
                itemName = item.nurseriesFamily.mr
            }
            // Combines the chosen localised name with the R.string.clicked resource, separated by
            // a space.
            Toast.makeText(context, "${itemName} ${getString(R.string.clicked)}", Toast.LENGTH_SHORT).show()
            // Passes on every key this screen received plus "genus". For example, clicking the
            // item with document id "g1" opens the type screen under
            // nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/g1.
            val bundle = Bundle().apply {
                putString("nurseries", arguments?.getString("nurseries").toString())
                putString("order", arguments?.getString("order").toString())
                putString("family", arguments?.getString("family").toString())
                putString("genus", item.uid)
            }
            // Here view is the clicked row. findNavController searches up from it to the hosting
            // navigation controller.
            view.findNavController().navigate(R.id.action_nurseriesGenusFragment_to_nurseriesTypeFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. The
     * fragment must be attached, because with a null context the cast to ConnectivityManager
     * throws.
     */
    fun isNetworkAvailable():Boolean
    {
        val connectivityManager:ConnectivityManager = (this.context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork

        // With no active network, getNetworkCapabilities returns null, so the method returns
        // false.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A network that reports only other transports, such as Bluetooth, also gives false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
