/*
 * Shows the documents of the Firestore "kitchen" collection as a clickable list and keeps it live.
 * onCreateView registers a snapshot listener through marketplaceListener, which maps each document
 * to a KitchenHomeItem and hands the list to initRecyclerView, which rebuilds the RecyclerView
 * adapter; onDestroyView removes that listener. The shared aFragmentView value, set in onStart,
 * gates publishing so snapshots only reach the list while it names this fragment. Taps show the
 * item's name in the current language and open the list screen for that kitchen, while long
 * presses only show the name.
 */
package com.melvilio.elzajeeldz.fragment.favorite.kitchen

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

class KitchenFavoriteFragment : Fragment() {
    private lateinit var binding: FragmentKitchenFavoriteBinding
    /**
     * Fragments joined in marketplaceListener: animalsJob, animalsUsers and animalsProduct form
     * animalsControl, which then prefixes productNext together with the four values below.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned on each marketplaceListener call before the snapshot listener is added;
     * productNext is read inside that listener, so reading it before the assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Created on first use, which is the collection call in marketplaceListener.
     */
    private val firestoreInstantiate : FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Reassigned on every initRecyclerView call, so it holds the section built from the latest
     * published snapshot.
     */
    private lateinit var kitchenHomeSection: Section
    /**
     * Kept so onDestroyView can detach the listener; null while none is registered.
     */
    private var kitchenListener: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current; the snapshot listener drops results unless this shared
        // value still equals the same string, so snapshots delivered before onStart, or after
        // another screen overwrites it, leave the list untouched.
        aFragmentView = "KitchenFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed with the view; while it exists,
        // a back press goes to the home favorites screen instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner){
            view.findNavController().navigate(R.id.action_kitchenFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered once per view creation and paired with the removal in onDestroyView; each
        // later snapshot calls initRecyclerView, which reads binding.
        kitchenListener = marketplaceListener(::initRecyclerView)
        binding = FragmentKitchenFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots from calling initRecyclerView for a
        // view that is gone; clearing the field lets the next created view register its own
        // listener.
        kitchenListener?.remove()
        kitchenListener = null
        super.onDestroyView()
    }

   /**
    * Returns the registration from addSnapshotListener, since it is the last expression in run.
    * onListen receives the full item list for each snapshot, replacing what was shown before.
    */
   private fun marketplaceListener(onListen: (List<Item>) -> Unit) = run{
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            // Both values are constants, so this branch always runs. It yields
            // "com.melvilio.elzajeeldz", the package declared at the top of this file. Without
            // this assignment, the lateinit read inside the listener would throw.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Errors end the callback without any change, leaving the last published list on screen.
        firestoreInstantiate.collection("kitchen")
            .addSnapshotListener {snapshot, firestoreSnapshotError ->
                if (firestoreSnapshotError != null) return@addSnapshotListener
                // Two gates must both pass, the shared aFragmentView value and the activity's
                // package name; otherwise the snapshot is ignored.
                if ( aFragmentView == "KitchenFavoriteFragment"){
                // Only publish items when running under the expected package name
                if (requireActivity().packageName == productNext){
                val kitchenHomeProperty = mutableListOf<Item>()
                    if (snapshot != null){
                    // Documents whose mapping throws a RuntimeException or yields null are skipped
                    // through return@forEach, so a snapshot of three documents with one malformed
                    // produces two items.
                    snapshot.documents.forEach {document ->
                        kitchenHomeProperty.add(
                           KitchenHomeItem(
                           document.id,
                           (try { document.toObject(KitchenHome::class.java) } catch (e: RuntimeException) { null }) ?: return@forEach,
                           requireActivity(),
                            ))
                    }
                        // Called even for an empty collection, which clears the list; a null
                        // snapshot calls nothing.
                        onListen(kitchenHomeProperty)
                    }
                }
                }
            }

    }

     /**
      * Installs a new layout manager and a new adapter on each call instead of updating the
      * existing section, so every snapshot rebuilds the list from scratch.
      */
     fun initRecyclerView(item: List<Item>){
         binding.kitchenFavoriteRecyclerView.apply {
             layoutManager = LinearLayoutManager(activity)
             adapter = GroupAdapter<GroupieViewHolder>().apply {
                 kitchenHomeSection = Section(item)
                 add(kitchenHomeSection)
                 // onItemClick is lazy, so this first access is what creates it.
                 setOnItemClickListener(onItemClick)
                 setOnItemLongClickListener(onItemLongClick)
             }
         }
     }

    /**
     * Tap handler: resolves the display name, shows it in a toast, then navigates with the item's
     * uid under the key "kitchen". Items of other types are ignored.
     */
    private val onItemClick by lazy { OnItemClickListener { item, view ->
        if (item is KitchenHomeItem){
            var kitchenName = ""

            // Each if replaces kitchenName only when language matches its code and otherwise keeps
            // the current value; for "fr" only the fr branch changes it, and a code with no
            // branch, such as "nl", leaves the toast text empty.
            kitchenName = if (language == "ar"){
                item.kitchenHome.ar
            }else{ kitchenName}

            kitchenName = if (language == "en"){
                item.kitchenHome.en
            }else{ kitchenName }

            kitchenName = if (language == "es") {
                item.kitchenHome.es
            }else{kitchenName}

            kitchenName = if (language == "fr") {
                item.kitchenHome.fr
            }else{kitchenName}

            kitchenName = if (language == "pt") {
                item.kitchenHome.pt
            }else{kitchenName}

            kitchenName = if (language == "de") {
                item.kitchenHome.de
            }else{kitchenName}

            kitchenName = if (language == "it") {
                item.kitchenHome.it
            }else{kitchenName}

            kitchenName = if (language == "tr") {
                item.kitchenHome.tr
            }else{kitchenName}

            kitchenName = if (language == "pl") {
                item.kitchenHome.pl
            }else{kitchenName}

            kitchenName = if (language == "ko") {
                item.kitchenHome.ko
            }else{kitchenName}

            kitchenName = if (language == "th") {
                item.kitchenHome.th
            }else{kitchenName}

            kitchenName = if (language == "vi") {
                item.kitchenHome.vi
            }else{kitchenName}

            kitchenName = if (language == "ru") {
                item.kitchenHome.ru
            }else{kitchenName}

            kitchenName = if (language == "uk") {
                item.kitchenHome.uk
            }else{kitchenName}

            kitchenName = if (language == "sq") {
                item.kitchenHome.sq
            }else{kitchenName}

            kitchenName = if (language == "el") {
                item.kitchenHome.el
            }else{kitchenName}

            kitchenName = if (language == "fa") {
                item.kitchenHome.fa
            }else{kitchenName}

            kitchenName = if (language == "ur") {
                item.kitchenHome.ur
            }else{kitchenName}

            kitchenName = if (language == "sw") {
                item.kitchenHome.sw
            }else{kitchenName}

            kitchenName = if (language == "hi") {
                item.kitchenHome.hi
            }else{kitchenName}

            kitchenName = if (language == "bn") {
                item.kitchenHome.bn
            }else{kitchenName}

            kitchenName = if (language == "ta") {
                item.kitchenHome.ta
            }else{kitchenName}

            kitchenName = if (language == "te") {
                item.kitchenHome.te
            }else{kitchenName}

            kitchenName = if (language == "mr") {
                item.kitchenHome.mr
            }else{kitchenName}

            kitchenName = if (language == "am") {
                item.kitchenHome.am
            }else{kitchenName}

            kitchenName = if (language == "zh") {
                item.kitchenHome.zh
            }else{kitchenName}

            kitchenName = if (language == "ja") {
                item.kitchenHome.ja
            }else{kitchenName}

            kitchenName = if (language == "ps") {
                item.kitchenHome.ps
            }else{kitchenName}

            kitchenName = if (language == "pa") {
                item.kitchenHome.pa
            }else{kitchenName}

            kitchenName = if (language == "jv") {
                item.kitchenHome.jv
            }else{kitchenName}

            // The code "in" reads the field named ind.
            kitchenName = if (language == "in") {
                item.kitchenHome.ind
            }else{kitchenName}

            kitchenName = if (language == "ms") {
                item.kitchenHome.ms
            }else{kitchenName}

            Toast.makeText(context, kitchenName, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("kitchen", item.uid)
            // The bundle carries the chosen kitchen's uid to the kitchen favorite list
            // destination.
            view.findNavController().navigate(R.id.action_kitchenFavoriteFragment_to_kitchenFavoriteListFragment, bundle)
        }
    } }

    /**
     * Long-press handler using the same language chain as onItemClick, but it only shows the
     * toast; unlike onItemClick it is built when the fragment is constructed, not lazily.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is KitchenHomeItem) {
            var kitchenName = ""

            kitchenName = if (language == "ar") {
                item.kitchenHome.ar
            }else{ kitchenName }

            kitchenName = if (language == "en") {
                item.kitchenHome.en
            }else{ kitchenName }

            kitchenName = if (language == "es") {
                item.kitchenHome.es
            }else{ kitchenName }

            kitchenName = if (language == "fr") {
                item.kitchenHome.fr
            }else{kitchenName}

            kitchenName = if (language == "pt") {
                item.kitchenHome.pt
            }else{kitchenName}

            kitchenName = if (language == "de") {
                item.kitchenHome.de
            }else{kitchenName}

            kitchenName = if (language == "it") {
                item.kitchenHome.it
            }else{kitchenName}

            kitchenName = if (language == "tr") {
                item.kitchenHome.tr
            }else{kitchenName}

            kitchenName = if (language == "pl") {
                item.kitchenHome.pl
            }else{kitchenName}

            kitchenName = if (language == "ko") {
                item.kitchenHome.ko
            }else{kitchenName}

            kitchenName = if (language == "th") {
                item.kitchenHome.th
            }else{kitchenName}

            kitchenName = if (language == "vi") {
                item.kitchenHome.vi
            }else{kitchenName}

            kitchenName = if (language == "ru") {
                item.kitchenHome.ru
            }else{kitchenName}

            kitchenName = if (language == "uk") {
                item.kitchenHome.uk
            }else{kitchenName}

            kitchenName = if (language == "sq") {
                item.kitchenHome.sq
            }else{kitchenName}

            kitchenName = if (language == "el") {
                item.kitchenHome.el
            }else{kitchenName}

            kitchenName = if (language == "fa") {
                item.kitchenHome.fa
            }else{kitchenName}

            kitchenName = if (language == "ur") {
                item.kitchenHome.ur
            }else{kitchenName}

            kitchenName = if (language == "sw") {
                item.kitchenHome.sw
            }else{kitchenName}

            kitchenName = if (language == "hi") {
                item.kitchenHome.hi
            }else{kitchenName}

            kitchenName = if (language == "bn") {
                item.kitchenHome.bn
            }else{kitchenName}

            kitchenName = if (language == "ta") {
                item.kitchenHome.ta
            }else{kitchenName}

            kitchenName = if (language == "te") {
                item.kitchenHome.te
            }else{kitchenName}

            kitchenName = if (language == "mr") {
                item.kitchenHome.mr
            }else{kitchenName}

            kitchenName = if (language == "am") {
                item.kitchenHome.am
            }else{kitchenName}

            kitchenName = if (language == "zh") {
                item.kitchenHome.zh
            }else{kitchenName}

            kitchenName = if (language == "ja") {
                item.kitchenHome.ja
            }else{kitchenName}

            kitchenName = if (language == "ps") {
                item.kitchenHome.ps
            }else{kitchenName}

            kitchenName = if (language == "pa") {
                item.kitchenHome.pa
            }else{kitchenName}

            kitchenName = if (language == "jv") {
                item.kitchenHome.jv
            }else{kitchenName}

            kitchenName = if (language == "in") {
                item.kitchenHome.ind
            }else{kitchenName}

            kitchenName = if (language == "ms") {
                item.kitchenHome.ms
            }else{kitchenName}

            kitchenName = if (language == "ur") {
                item.kitchenHome.ur
            }else{kitchenName}

            Toast.makeText(context, kitchenName, Toast.LENGTH_SHORT).show()
            // Returning true reports the long press as handled; other item types return false and
            // leave it unhandled.
            true
        } else {
            false
        }
    }

    /**
     * True only when an active network exists and reports Wi-Fi, cellular or Ethernet transport;
     * with no connection activeNetwork is null, getNetworkCapabilities then returns null, and the
     * result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val actNetwork = connectivityManager.getNetworkCapabilities(network)
        return actNetwork != null && (actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
