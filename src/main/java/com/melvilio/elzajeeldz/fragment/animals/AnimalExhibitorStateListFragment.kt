/*
 * Shows a live list of animal sellers read from a Firestore subcollection chosen by the fragment's
 * string arguments, and titles the action bar from one language field of another Firestore
 * document. onCreateView registers the snapshot listener, and each snapshot rebuilds the
 * RecyclerView adapter through initRecyclerView; onDestroyView removes the registration. Snapshots
 * are applied only while the shared global aFragmentView holds this fragment's name, which onStart
 * sets. A back press and an item click both navigate away, forwarding the same argument strings.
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalExhibitorStateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsSellerListItem

class AnimalExhibitorStateListFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * Replaced by a new Section on every snapshot; it is never updated in place.
     */
    private var animalsSellerListSection: Section? = null
    private lateinit var binding: FragmentAnimalExhibitorStateListBinding
    /**
     * Kept so onDestroyView can stop the snapshot listener that onCreateView starts.
     */
    private var animalsSellerListRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        aFragmentView = "AnimalExhibitorStateListFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing argument is interpolated as the text "null", so without "products" the path
        // becomes animals/null/animals/{productsType}.
        val ref = db.collection("animals").document("${arguments?.getString("products")}")
            .collection("animals").document("${arguments?.getString("productsType")}")
        ref.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // Picks the field named by the global language code. A listed code whose field is
                // absent yields the title "null", because getString returns null and is
                // interpolated; an unlisted code yields "Country".
                val countryState = when (language) { "ar" -> "${document.getString("ar")}"; "en" -> "${document.getString("en")}"; "es" -> "${document.getString("es")}"
                    "fr" -> "${document.getString("fr")}"; "pt" -> "${document.getString("pt")}"; "zh" -> "${document.getString("zh")}"; "hi" -> "${document.getString("hi")}"
                    "fa" -> "${document.getString("fa")}"; "it" -> "${document.getString("it")}"; "vi" -> "${document.getString("vi")}"; "jv" -> "${document.getString("jv")}"
                    "pa" -> "${document.getString("pa")}"; "bn" -> "${document.getString("bn")}"; "ru" -> "${document.getString("ru")}"; "ja" -> "${document.getString("ja")}"
                    "tr" -> "${document.getString("tr")}"; "de" -> "${document.getString("de")}"; "ps" -> "${document.getString("ps")}"; "ur" -> "${document.getString("ur")}"
                    "ms" -> "${document.getString("ms")}"; "th" -> "${document.getString("th")}"; "te" -> "${document.getString("te")}"; "ta" -> "${document.getString("ta")}"
                    "mr" -> "${document.getString("mr")}"; "in" -> "${document.getString("in")}"; "uk" -> "${document.getString("uk")}"; "am" -> "${document.getString("am")}"
                    "sw" -> "${document.getString("sw")}"; "ko" -> "${document.getString("ko")}"; "el" -> "${document.getString("el")}"; "sq" -> "${document.getString("sq")}"
                    "pl" -> "${document.getString("pl")}"; else -> { "Country" } }
                val myActivity = activity
                // The safe calls leave the title unchanged when the fragment is detached or the
                // activity has no support action bar.
                val actionBar = (myActivity as AppCompatActivity?)?.supportActionBar
                actionBar?.title = countryState
            } else {
                Log.d(ContentValues.TAG, "No such document")
            }
        }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // Bound to viewLifecycleOwner, so the callback is removed with this view. While active, it
        // replaces the default back behaviour with navigation to the state fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner)
        {
            val bundle = Bundle()
            // Argument strings are forwarded as read, so an absent value arrives at the next
            // screen as the text "null".
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("products", "${arguments?.getString("products")}")
            bundle.putString("productsType", "${arguments?.getString("productsType")}")
            bundle.putString("currentSellerId", "${arguments?.getString("currentSellerId")}")
            view.findNavController().navigate(R.id.action_animalExhibitorStateListFragment_to_animalExhibitorStateFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned. Its callback calls
        // initRecyclerView, which reads binding, so a snapshot must not be delivered before
        // inflation below finishes.
        animalsSellerListRegistration = animalsSellerListListener{item->initRecyclerView(item) }

        binding = FragmentAnimalExhibitorStateListBinding.inflate(inflater, container, false)

        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        // Removing the registration here stops later snapshots from touching a binding whose view
        // has been destroyed; nulling it prevents a second removal.
        animalsSellerListRegistration?.remove()
        animalsSellerListRegistration = null
        super.onDestroyView()
    }

    private fun animalsSellerListListener(onListen: (List<Item>) -> Unit):
            ListenerRegistration {
        // Listens to users/{currentSellerId}/{products}/{productsType}/animals, with the same
        // "null" substitution for absent arguments.
        return db.collection("users").document("${arguments?.getString("currentSellerId")}")
            .collection("${arguments?.getString("products")}").document("${arguments?.getString("productsType")}").collection("animals")
            .addSnapshotListener { querySnapshot, FirebaseFirestoreException ->
                if (FirebaseFirestoreException != null) {
                    // On a Firestore error the snapshot is dropped and the list shown keeps its
                    // previous contents.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView holds another value are ignored
                // entirely, not queued.
                if(aFragmentView=="AnimalExhibitorStateListFragment") {
                    val items = mutableListOf<Item>()
                    if (querySnapshot == null) return@addSnapshotListener
                    // For example, three documents where one fails to map give a two-item list.
                    querySnapshot.documents.forEach {
                        // Documents that toObject cannot map to AnimalsSellerList return null and
                        // are skipped; each kept item receives its document id.
                        it.toObject(AnimalsSellerList::class.java)?.let { it2 ->
                            items.add(AnimalsSellerListItem(it.id, it2, requireActivity()))
                        }
                    }
                    // Passes the complete list for every snapshot, not only the changes.
                    onListen(items)
                }
            }
    }

    internal fun initRecyclerView(item: List<Item>) {
        binding.AnimalExhibitorStateListRecyclerView.apply {
            // A new layout manager, adapter and Section are created on each call, so each update
            // replaces the whole displayed list.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsSellerListSection = Section(item)
                add(animalsSellerListSection!!)
                // Reattaches the same onItemClick listener to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only clicks on AnimalsSellerListItem navigate; other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsSellerListItem) {
            Toast.makeText(context, "list", Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // The "animalsBac" value names this fragment for the destination, alongside the
            // forwarded arguments.
            bundle.putString("animalsBac", "AnimalExhibitorStateListFragment")
            bundle.putString("currentSellerId", "${arguments?.getString("currentSellerId")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("products", "${arguments?.getString("products")}")
            bundle.putString("productsType", "${arguments?.getString("productsType")}")
            view.findNavController()
                .navigate(R.id.action_animalExhibitorStateListFragment_to_animalsSellerFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network's capabilities exist and include Wi-Fi, cellular
     * or Ethernet transport; no active network gives null capabilities and so false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        if (networkInfo != null
            && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            return true
        } else {
            return false
        }
    }

}
