/*
 * Shows the child entries under one handmade type from a seller's favourites, read live from
 * Firestore, and sets the action bar title from the type's own document. The path comes from
 * fragment arguments: onCreateView registers a snapshot listener on it, and each snapshot becomes
 * a list of ListHandmadeTypeItem that initRecyclerView puts in a fresh adapter. The listener only
 * delivers items while the shared aFragmentView value equals this fragment's name, which onStart
 * sets. onDestroyView removes the listener, and a tapped item shows its name in the current
 * language.
 */
package com.melvilio.elzajeeldz.fragment.favorite.handmade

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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListTypeFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmadeType
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeTypeItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.xwray.groupie.OnItemClickListener

class HandmadeListTypeFavoriteFragment: Fragment() {
    /**
     * Both db and firestoreInstantiate resolve to the default Firestore instance: one is used for
     * the single title read, the other for the live listener.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    private lateinit var binding: FragmentHandmadeListTypeFavoriteBinding
    /**
     * Holds the Section from the latest snapshot; each call to initRecyclerView replaces it.
     */
    private var handmadeListSection: Section? = null
    /**
     * Kept so the listener can be removed when a new one is registered and when the view is
     * destroyed, so snapshots stop reaching a discarded binding.
     */
    private var handmadeTypeRegistration: ListenerRegistration? = null
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()

        // This is the same string the snapshot listener compares aFragmentView against, so
        // snapshots only turn into list items while that value matches.
        setAFragmentView("HandmadeListTypeFavoriteFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each segment is an argument passed through toString(), so a missing argument becomes the
        // literal id "null" rather than failing. The path alternates collection "handmade" and a
        // document id: handmade, then classification, then handmadeType.
        val docRef4 = db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("handmade").document(arguments?.getString("handmade").toString())
            .collection("handmade").document(arguments?.getString("classification").toString())
            .collection("handmade").document(arguments?.getString("handmadeType").toString())
        docRef4.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                (activity as? AppCompatActivity)?.supportActionBar?.apply {
                    // getString returns null when the field is absent, and toString() turns that
                    // into the title "null".
                    title = document.getString("name").toString()
                }
            } else {
                Log.d(TAG, "No such document")
            }
        }.addOnFailureListener{ exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // back button pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Handle the back button event

            val bundle = Bundle()
            // The bundle carries back only the keys the parent list screen needs; handmadeType is
            // left out because that screen sits one level up.
            bundle.putString("handmadeBac", arguments?.getString("handmadeBac").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())

            view.findNavController().navigate(R.id.action_handmadeListTypeFavoriteFragment_to_handmadeListFavoriteFragment, bundle)

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Drops any earlier listener before registering a new one, so a recreated view never has
        // two listeners feeding it.
        handmadeTypeRegistration?.remove()
        // The listener is registered before binding is assigned below. initRecyclerView reads
        // binding, so this relies on the first snapshot arriving after this method returns.
        handmadeTypeRegistration = servicesTypeListener {
            initRecyclerView(it)
        }
        binding = FragmentHandmadeListTypeFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Removing the listener here, before the view is torn down, stops later snapshots from
        // touching the old binding.
        handmadeTypeRegistration?.remove()
        handmadeTypeRegistration = null
        super.onDestroyView()
    }
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // This uses the same four path segments as the title read in onViewCreated, plus one more
        // "handmade" collection whose documents are the listed entries.
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("handmade").document(arguments?.getString("handmade").toString())
            .collection("handmade").document(arguments?.getString("classification").toString())
            .collection("handmade").document(arguments?.getString("handmadeType").toString())
            .collection("handmade").addSnapshotListener { snapshot, exception ->
                // log listener errors and skip the update
                if (exception != null) {
                    Log.w(TAG, "Handmade type listener failed", exception)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are ignored
                // entirely, so the list is not rebuilt in the background.
                if(aFragmentView == "HandmadeListTypeFavoriteFragment"){
                    val items = mutableListOf<Item>()
                    // A null snapshot without an exception ends the update with no change.
                    val data = snapshot ?: return@addSnapshotListener
                    data.documents.forEach {
                        val listRec = it.id
                        // The document id becomes the item's id. Documents that fail to map to
                        // ListHandmadeType are skipped, so the list can be shorter than the
                        // snapshot.
                        it.toObject(ListHandmadeType::class.java)?.let { tool ->
                            items.add(ListHandmadeTypeItem(listRec, tool, requireActivity()))
                        }
                    }

                    // The whole current result set is passed on each time, not only the changes,
                    // so the receiver rebuilds the list from scratch.
                    onListen.invoke(items)
                }
            }
    }
    fun initRecyclerView(item: List<Item>){
        binding.handmadeTypeListFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            // A new adapter and Section are built on every snapshot, which replaces the previous
            // list entirely and resets the click listener too.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    // item click shows the localized name
    val onItemClick = OnItemClickListener { item, _ ->
        if (item !is ListHandmadeTypeItem)
            return@OnItemClickListener

        // Each line keeps the previous result unless language matches its own code. Because the
        // codes are all different, at most one line matches. For example, with "fr" name2 takes
        // the fr field and every later line passes it on unchanged. A code not in the chain leaves
        // the empty string from this first line.
        val listName: String = if(language == "ar"){item.listHandmadeType.ar}else{""}
        val name: String = if(language == "en"){item.listHandmadeType.en}else{listName}
        val name1: String = if(language == "es"){item.listHandmadeType.es}else{name}
        val name2: String = if(language == "fr"){item.listHandmadeType.fr}else{name1}
        val name3: String = if(language == "pt"){item.listHandmadeType.pt}else{name2}
        val name4: String = if(language == "zh"){item.listHandmadeType.zh}else{name3}
        val name5: String = if(language == "hi"){item.listHandmadeType.hi}else{name4}
        val name6: String = if(language == "fa"){item.listHandmadeType.fa}else{name5}
        val name7: String = if(language == "de"){item.listHandmadeType.de}else{name6}
        val name8: String = if(language == "ps"){item.listHandmadeType.ps}else{name7}
        val name9: String = if(language == "tr"){item.listHandmadeType.tr}else{name8}
        val name10: String = if(language == "bn"){item.listHandmadeType.bn}else{name9}
        val name11: String = if(language == "ru"){item.listHandmadeType.ru}else{name10}
        val name12: String = if(language == "ja"){item.listHandmadeType.ja}else{name11}
        val name13: String = if(language == "jv"){item.listHandmadeType.jv}else{name12}
        val name14: String = if(language == "ms"){item.listHandmadeType.ms}else{name13}
        val name15: String = if(language == "pa"){item.listHandmadeType.pa}else{name14}
        val name16: String = if(language == "vi"){item.listHandmadeType.vi}else{name15}
        val name17: String = if(language == "it"){item.listHandmadeType.it}else{name16}
        val name18: String = if(language == "ur"){item.listHandmadeType.ur}else{name17}
        // The language code "in" reads the field named ind.
        val name19: String = if(language == "in"){item.listHandmadeType.ind}else{name18}
        val name20: String = if(language == "am"){item.listHandmadeType.am}else{name19}
        val name21: String = if(language == "sw"){item.listHandmadeType.sw}else{name20}
        val name22: String = if(language == "ko"){item.listHandmadeType.ko}else{name21}
        val name23: String = if(language == "uk"){item.listHandmadeType.uk}else{name22}
        val name24: String = if(language == "sq"){item.listHandmadeType.sq}else{name23}
        val name25: String = if(language == "pl"){item.listHandmadeType.pl}else{name24}
        val name26: String = if(language == "el"){item.listHandmadeType.el}else{name25}
        val name27: String = if(language == "th"){item.listHandmadeType.th}else{name26}
        val name28: String = if(language == "ta"){item.listHandmadeType.ta}else{name27}
        val name29: String = if(language == "te"){item.listHandmadeType.te}else{name28}

        val name30: String = if(language == "mr"){item.listHandmadeType.mr}else{name29}

        // context is nullable here, so the toast relies on the fragment still being attached when
        // the click arrives.
        Toast.makeText(context,  name30,  Toast.LENGTH_SHORT).show()


        // Copies the current arguments, where any missing key becomes the string "null". The
        // tapped item's uid is then set as handmadeType.
        val updatedArguments = Bundle()
        updatedArguments.putString("handmadeBac", arguments?.getString("handmadeBac").toString())
        updatedArguments.putString("countryList", arguments?.getString("countryList").toString())
        updatedArguments.putString("stateList", arguments?.getString("stateList").toString())
        updatedArguments.putString("cityList", arguments?.getString("cityList").toString())
        updatedArguments.putString("classification", arguments?.getString("classification").toString())
        updatedArguments.putString("handmade", arguments?.getString("handmade").toString())
        updatedArguments.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
        updatedArguments.putString("handmadeType", item.uid)
    }
    /**
     * Function to check the internet connectivity
     * Return: boolean True if the connection is available
     */
    fun isNetworkAvailable(): Boolean {
        // The fragment needs to be attached: if context is null, the cast to the non-null
        // ConnectivityManager throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Only Wi-Fi, cellular or Ethernet transports count as available. A missing active network
        // gives null capabilities and so returns false.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
